/*
 * Reply model for deleting a question option. Its Result wrapper declares no fields, so only the
 * inherited ResponseBaseModel members hold data.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteQuestionOptionResponse extends ResponseBaseModel {

	public DeleteQuestionOptionWrapper Result;

	public DeleteQuestionOptionWrapper getResult() {
		return Result;
	}

	public void setResult(DeleteQuestionOptionWrapper result) {
		Result = result;
	}

	public class DeleteQuestionOptionWrapper {

	}
}
