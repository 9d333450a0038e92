/*
 * Request body carrying the time of the last investigation-list check, stored as a string without
 * any format check.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class InvestigationListRequestModel extends RequestBaseModel {

	private String LastCheckedDtm;

	public String getLastCheckedDtm() {
		return LastCheckedDtm;
	}

	public void setLastCheckedDtm(String patientsCheckedDtm) {
		LastCheckedDtm = patientsCheckedDtm;
	}


}
