/*
 * Request body holding the assistant, patient and prescribed-medicine ids for checking whether a
 * medicine is SOS. All three fields are public and start as empty strings.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class CheckIsSOSMedicineRequest extends RequestBaseModel {
    public String DoctorAssistantId;
    public String EprescriptionMedicineId;

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String PatientId;

    /**
     * Every id starts as an empty string rather than null, so a request sent without calling the
     * setters still carries all three values.
     */
    public CheckIsSOSMedicineRequest() {
        DoctorAssistantId = "";
        PatientId = "";
        EprescriptionMedicineId = "";
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getEprescriptionMedicineId() {
        return EprescriptionMedicineId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setEprescriptionMedicineId(String eprescriptionMedicineId) {
        EprescriptionMedicineId = eprescriptionMedicineId;
    }
}
