/*
 * Reply model for deleting a question. Result's wrapper has no fields, so any content lives in the
 * inherited ResponseBaseModel members.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteQuestionResponse extends ResponseBaseModel {

	public DeleteQuestionWrapper Result;


	public DeleteQuestionWrapper getResult() {
		return Result;
	}

	public void setResult(DeleteQuestionWrapper result) {
		Result = result;
	}

	public class DeleteQuestionWrapper {

	}
}
