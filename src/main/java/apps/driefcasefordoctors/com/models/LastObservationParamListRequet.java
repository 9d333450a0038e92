/*
 * Request naming the master doctor, assistant and patient whose observation parameters are asked
 * for. All three identifiers are strings defaulting to empty, and the accessors read and write
 * those public fields without checks.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class LastObservationParamListRequet extends RequestBaseModel {

    public String MasterDoctorId = "";

    public String DoctorAssistantId = "";

    public String PatientId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
