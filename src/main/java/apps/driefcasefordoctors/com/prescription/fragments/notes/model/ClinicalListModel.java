/*
 * Holds the complaints, observation and diagnosis text for one clinical entry. Each of the three
 * texts has a boolean that marks whether it should be added to the patient info. ExtraInfo is a
 * free text field that starts as an empty string. Only the three texts come through the
 * constructor, so a new instance has all three flags false until their setters are called.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

public class ClinicalListModel {
    /**
     * ExtraInfo alone has an initializer, so it reads as an empty string rather than null when it
     * is never set. The other three texts take whatever the constructor receives, null included.
     */
    String Complaints, Observation, Diagnosis,ExtraInfo="";
    /**
     * All three flags start false, and the constructor does not touch them.
     */
    boolean Compalints_AddToPatientInfo, Observation_AddToPatientInfo, Diagnosis_AddToPatientInfo;

    /**
     * Assigns the three texts as given, with no null or empty checks.
     */
    public ClinicalListModel(String complaints, String observation, String diagnosis) {
        Complaints = complaints;
        Observation = observation;
        Diagnosis = diagnosis;
    }

    public String getComplaints() {
        return Complaints;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public String getExtraInfo() {
        return ExtraInfo;
    }

    public String getObservation() {
        return Observation;
    }

    /**
     * The getter and setter keep the Compalints spelling of their field.
     */
    public boolean isCompalints_AddToPatientInfo() {
        return Compalints_AddToPatientInfo;
    }

    public boolean isDiagnosis_AddToPatientInfo() {
        return Diagnosis_AddToPatientInfo;
    }

    public boolean isObservation_AddToPatientInfo() {
        return Observation_AddToPatientInfo;
    }

    public void setCompalints_AddToPatientInfo(boolean compalints_AddToPatientInfo) {
        Compalints_AddToPatientInfo = compalints_AddToPatientInfo;
    }

    public void setComplaints(String complaints) {
        Complaints = complaints;
    }

    public void setDiagnosis(String diagnosis) {
        Diagnosis = diagnosis;
    }

    public void setDiagnosis_AddToPatientInfo(boolean diagnosis_AddToPatientInfo) {
        Diagnosis_AddToPatientInfo = diagnosis_AddToPatientInfo;
    }

    public void setExtraInfo(String extraInfo) {
        ExtraInfo = extraInfo;
    }

    public void setObservation(String observation) {
        Observation = observation;
    }

    public void setObservation_AddToPatientInfo(boolean observation_AddToPatientInfo) {
        Observation_AddToPatientInfo = observation_AddToPatientInfo;
    }
}
