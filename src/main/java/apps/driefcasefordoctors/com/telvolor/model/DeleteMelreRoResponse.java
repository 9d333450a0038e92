/*
 * Gson target for the delete reply. DeleteMelreRoCallback reads only the error flag and message
 * inherited from ResponseBaseModel.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteMelreRoResponse extends ResponseBaseModel {

	public DeleteMelreRoResponseWrapper Result;

	public DeleteMelreRoResponseWrapper getResult() {
		return Result;
	}

	public void setResult(DeleteMelreRoResponseWrapper result) {
		Result = result;
	}

	public class DeleteMelreRoResponseWrapper {

	}


}
