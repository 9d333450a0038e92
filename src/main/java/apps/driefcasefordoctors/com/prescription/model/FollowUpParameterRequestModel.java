/*
 * Request body naming an assistant and a master doctor, along with active and deleted flags. It
 * only has setters, so its values can be written but not read back through this class.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class FollowUpParameterRequestModel extends RequestBaseModel {

	private String DoctorAssistantId;
	private boolean IsActive;
	private boolean IsDeleted;
	private String MasterDoctorId;
	
	
	
	public void setActive(boolean isActive) {
		IsActive = isActive;
	}
	public void setDeleted(boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	public void setDoctorAssistantId(String doctorAssistantId) {
		DoctorAssistantId = doctorAssistantId;
	}
	public void setMasterDoctorId(String masterDoctorId) {
		MasterDoctorId = masterDoctorId;
	}

}
