/*
 * Request that sends a patient's medical information: patient id, allergies, existing condition,
 * medical history, current medication and blood group. It mirrors the fields of
 * PatientGetMedicalInfoResponse.Result. All fields are strings with no defaults, so any field
 * never set stays null.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientMedicalInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientMedicalInfoRequestModel extends RequestBaseModel {

    private String PatientId;
    private String Allergies;
    private String ExistingCondition;
    private String MedicalHistory;
    private String CurrentMedication;
    /**
     * BloodGroup is a String here but an int in the response's Result, so a value read from a
     * response must be turned into text before it is set here.
     */
    private String BloodGroup;

    public String getAllergies() {
        return Allergies;
    }

    public String getBloodGroup() {
        return BloodGroup;
    }

    public String getCurrentMedication() {
        return CurrentMedication;
    }

    public String getExistingCondition() {
        return ExistingCondition;
    }

    public String getMedicalHistory() {
        return MedicalHistory;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setAllergies(String allergies) {
        Allergies = allergies;
    }

    public void setBloodGroup(String bloodGroup) {
        BloodGroup = bloodGroup;
    }

    public void setCurrentMedication(String currentMedication) {
        CurrentMedication = currentMedication;
    }

    public void setExistingCondition(String existingCondition) {
        ExistingCondition = existingCondition;
    }

    public void setMedicalHistory(String medicalHistory) {
        MedicalHistory = medicalHistory;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
