/*
 * Request body naming one question option to delete by OptionId. The id starts as an empty string.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteQuestionOptionRequest extends RequestBaseModel {

	public String OptionId = "";


	public String getOptionId() {
		return OptionId;
	}

	public void setOptionId(String optionId) {
		OptionId = optionId;
	}
}
