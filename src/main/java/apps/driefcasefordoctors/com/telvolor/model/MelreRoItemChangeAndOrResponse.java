/*
 * Reply model for changing an answer's AndOr value. The Result wrapper is empty, leaving the
 * inherited ResponseBaseModel members as the only content.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class MelreRoItemChangeAndOrResponse extends ResponseBaseModel {

	public MelreRoItemChangeAndOr Result;

	public MelreRoItemChangeAndOr getResult() {
		return Result;
	}

	public void setResult(MelreRoItemChangeAndOr result) {
		Result = result;
	}

	public class MelreRoItemChangeAndOr {

	}

}
