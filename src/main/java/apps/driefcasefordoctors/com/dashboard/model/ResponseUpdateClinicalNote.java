/*
 * Pairs ResponseBaseModel with an empty UpdateClinicalNoteWrapper held in a package-private Result
 * field, so only inherited members carry data.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseUpdateClinicalNote extends ResponseBaseModel
{
	UpdateClinicalNoteWrapper			Result;


	/**
	 * @return the result
	 */
	public UpdateClinicalNoteWrapper getResult() {
		return Result;
	}


	/**
	 * @param result the result to set
	 */
	public void setResult(UpdateClinicalNoteWrapper result) {
		Result = result;
	}
	
	public class UpdateClinicalNoteWrapper
	{
	}
}
