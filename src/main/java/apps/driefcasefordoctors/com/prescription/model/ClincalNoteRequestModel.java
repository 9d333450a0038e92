/*
 * Request body for saving one clinical note. It holds a date, complaint, diagnosis and observation
 * text, and each text is paired with a flag saying whether it is also added to the patient's info.
 * It also carries the assistant and patient ids and two lists of observation and tracker models.
 * Only getters and setters are provided, no value is checked, and every field is null or false
 * until its setter runs.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;

import java.util.ArrayList;

public class ClincalNoteRequestModel extends RequestBaseModel {
    private String ClinicalNoteDate;
    /**
     * Each _AddToPatientInfo flag pairs with the text field named just before it and defaults to
     * false.
     */
    private boolean Compalints_AddToPatientInfo;
    private String Complaints;
    private String Diagnosis;
    private boolean Diagnosis_AddToPatientInfo;
    private String DoctorAssistantId;
    private String Observation;
    private boolean Observation_AddToPatientInfo;
    private String PatientId;
    /**
     * Both lists are stored by reference, so changes the caller makes to a list after setting it
     * show up in this request; they stay null when never set.
     */
    private ArrayList<ObservationListModel> observationsList;
    private ArrayList<PatientHealthCardModel> trackersList;

    public String getClinicalNoteDate() {
        return ClinicalNoteDate;
    }

    public boolean getCompalints_AddToPatientInfo() {
        return Compalints_AddToPatientInfo;
    }

    public String getComplaints() {
        return Complaints;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public boolean getDiagnosis_AddToPatientInfo() {
        return Diagnosis_AddToPatientInfo;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getObservation() {
        return Observation;
    }

    public boolean getObservation_AddToPatientInfo() {
        return Observation_AddToPatientInfo;
    }

    public ArrayList<ObservationListModel> getObservationsList() {
        return observationsList;
    }

    public String getPatientId() {
        return PatientId;
    }

    public ArrayList<PatientHealthCardModel> getTrackersList() {
        return trackersList;
    }

    /**
     * The date is kept as an unparsed string, so its format is whatever the caller supplies.
     */
    public void setClinicalNoteDate(String clinicalNoteDate) {
        ClinicalNoteDate = clinicalNoteDate;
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

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setObservation(String observation) {
        Observation = observation;
    }

    public void setObservation_AddToPatientInfo(boolean observation_AddToPatientInfo) {
        Observation_AddToPatientInfo = observation_AddToPatientInfo;
    }

    public void setObservationsList(ArrayList<ObservationListModel> observationsList) {
        this.observationsList = observationsList;
    }

    /**
     * Ids are taken as given; empty or null values are not rejected here.
     */
    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setTrackersList(ArrayList<PatientHealthCardModel> trackersList) {
        this.trackersList = trackersList;
    }

    /**
     * The text covers the eight scalar fields only and leaves out observationsList and
     * trackersList, so no list contents appear in it. For example, complaints "fever" with no
     * diagnosis set gives output beginning ClassPojo [Complaints = fever, Diagnosis = null.
     */
    @Override
    public String toString() {
        return "ClassPojo [Complaints = " +
                Complaints +
                ", Diagnosis = " +
                Diagnosis +
                ", Observation_AddToPatientInfo = " +
                Observation_AddToPatientInfo +
                ", Compalints_AddToPatientInfo = " +
                Compalints_AddToPatientInfo +
                ", DoctorAssistantId = " +
                DoctorAssistantId +
                ", Observation = " +
                Observation +
                ", ClinicalNoteDate = " +
                ClinicalNoteDate +
                ", PatientId = " +
                PatientId +
                ", Diagnosis_AddToPatientInfo = " +
                Diagnosis_AddToPatientInfo +
                "]";
    }

}
