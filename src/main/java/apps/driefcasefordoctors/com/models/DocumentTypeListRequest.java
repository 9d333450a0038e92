/*
 * Requests document types for one doctor; MasterDoctorId starts empty and is the only field this
 * class adds beyond those of RequestBaseModel.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DocumentTypeListRequest extends RequestBaseModel {

    public String MasterDoctorId = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
