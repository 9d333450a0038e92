/*
 * Request body that sends the patient, doctor and assistant ids together with two lists. One list
 * holds observation rows built from ObservationListModel, and the other holds health-card entries.
 * Unlike the medication request, neither list is created up front, so both getters return null
 * until a setter is called. The setters store the caller's list reference, so changes made to that
 * list after it is set still reach this request.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;

import java.util.ArrayList;

public class AddPresciptionsRequestModel  extends RequestBaseModel {


    private String MasterDoctorId;
    private String DoctorAssistantId;
    private String PatientId;

    /**
     * Returns the stored reference itself, or null when setUdtObservationDetails has not been
     * called yet.
     */
    public ArrayList<ObservationListModel> getUdtObservationDetails() {
        return UdtObservationDetails;
    }

    /**
     * Both lists start as null. Rows can only be attached by passing a whole list to a setter,
     * because there is no method that adds a single row.
     */
    private ArrayList<ObservationListModel> UdtObservationDetails;
    private ArrayList<PatientHealthCardModel> UdtHealthDetails;


    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public ArrayList<PatientHealthCardModel> getUdtHealthDetails() {
        return UdtHealthDetails;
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

    /**
     * Replaces the list reference rather than copying it, and passing null clears it.
     */
    public void setUdtHealthDetails(ArrayList<PatientHealthCardModel> udtHealthDetails) {
        UdtHealthDetails = udtHealthDetails;
    }
    public void setUdtObservationDetails(ArrayList<ObservationListModel> udtObservationDetails) {
        UdtObservationDetails = udtObservationDetails;
    }
}
