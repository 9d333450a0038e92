/*
 * Reply model for saving an item order. Result's wrapper declares no fields, so only the inherited
 * ResponseBaseModel members carry data.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class MelreRoItemSortOrderResponse extends ResponseBaseModel {

	public MelreRoItemSortOrderWrapper Result;

	public MelreRoItemSortOrderWrapper getResult() {
		return Result;
	}

	public void setResult(MelreRoItemSortOrderWrapper result) {
		Result = result;
	}

	public class MelreRoItemSortOrderWrapper {

	}
}
