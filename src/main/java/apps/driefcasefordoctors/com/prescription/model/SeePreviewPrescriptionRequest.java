/*
 * Serializable holder for a patient id plus arrays of Medication, Investigation and Notes entries;
 * unlike the other requests here it does not extend RequestBaseModel. Every field starts null, and
 * the setters store the given array references without copying.
 */
package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;

public class SeePreviewPrescriptionRequest implements Serializable {
    public String getPatientID() {
        return PatientID;
    }

    public void setPatientID(String patientID) {
        PatientID = patientID;
    }

    private String PatientID;


    private Medication[] medication;

    private Investigation[] investigation;

    private Notes[] notes;

    /**
     * Concatenating an array into a string prints its type and hash code, not its elements, and
     * PatientID is left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [medication = " + medication + ", investigation = " + investigation + ", notes = " + notes + "]";
    }

    public Investigation[] getInvestigation() {
        return investigation;
    }

    public Medication[] getMedication() {
        return medication;
    }

    public Notes[] getNotes() {
        return notes;
    }

    public void setInvestigation(Investigation[] investigation) {
        this.investigation = investigation;
    }

    public void setMedication(Medication[] medication) {
        this.medication = medication;
    }

    public void setNotes(Notes[] notes) {
        this.notes = notes;
    }


}
