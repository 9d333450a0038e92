/*
 * Request body for fetching a patient's health details: the inherited command type plus patient,
 * doctor, master doctor and assistant ids, a calling-module number and a version flag. The
 * capitalised field names are the JSON keys Gson writes unless a naming policy changes them.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientHealthParameterRequest extends RequestBaseModel{
    String MasterDoctorId;
    String PatientId;
    String DoctorId;
    String DoctorAssistantId;
    /**
     * Has no assignment in the constructor, so it starts at Java's default of 0.
     */
    int CallFromModuleId;
    boolean IsNewVersion;

    /**
     * Ids start as empty strings rather than null, so unset ids still appear in the JSON; the
     * version flag starts true.
     */
    public PatientHealthParameterRequest() {
        this.MasterDoctorId="";
        this.PatientId="";
        this.DoctorId="";
        this.DoctorAssistantId="";
        this.IsNewVersion=true;
    }


    public int getCallFromModuleId() {
        return CallFromModuleId;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public boolean isNewVersion() {
        return IsNewVersion;
    }

    public void setCallFromModuleId(int callFromModuleId) {
        CallFromModuleId = callFromModuleId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setNewVersion(boolean newVersion) {
        IsNewVersion = newVersion;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
