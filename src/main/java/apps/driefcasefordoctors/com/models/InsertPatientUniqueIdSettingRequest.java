/*
 * Request that saves an assistant's patient ID settings. It mirrors the fields of the fetch reply
 * and adds the identifier of whoever created or updated them. Values are set through public fields
 * or accessors with no checks.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class InsertPatientUniqueIdSettingRequest extends RequestBaseModel {

    /**
     * Both flags are ints defaulting to 0, the same type the fetch reply uses, so values read
     * there can be copied across without conversion.
     */
    public int IsPredefinedPatientIDFormat;

    public int IsAutogeneratePatientID;

    public String DoctorAssistantId = "";

    public String CreatedOrUpdateBy = "";

    public String PatientIDFormat = "";

    public String getCreatedOrUpdateBy() {
        return CreatedOrUpdateBy;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public int getIsAutogeneratePatientID() {
        return IsAutogeneratePatientID;
    }

    public int getIsPredefinedPatientIDFormat() {
        return IsPredefinedPatientIDFormat;
    }

    public String getPatientIDFormat() {
        return PatientIDFormat;
    }

    public void setCreatedOrUpdateBy(String createdOrUpdateBy) {
        CreatedOrUpdateBy = createdOrUpdateBy;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setIsAutogeneratePatientID(int isAutogeneratePatientID) {
        IsAutogeneratePatientID = isAutogeneratePatientID;
    }

    public void setIsPredefinedPatientIDFormat(int isPredefinedPatientIDFormat) {
        IsPredefinedPatientIDFormat = isPredefinedPatientIDFormat;
    }

    public void setPatientIDFormat(String patientIDFormat) {
        PatientIDFormat = patientIDFormat;
    }
}
