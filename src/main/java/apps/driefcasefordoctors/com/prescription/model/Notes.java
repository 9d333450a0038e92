/*
 * Groups a visit's observation, diagnosis and complaints objects with a date string and three
 * add-to-patient-card flags, as a Java-serializable bean whose accessors store and return values
 * unchanged.
 */
package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;

/**
 * Serializing a Notes also writes each non-null referenced object, so Observation, Diagonsis and
 * Complaints must be Serializable or writeObject throws NotSerializableException; with no
 * serialVersionUID declared, the JVM derives one from the class shape, so changing the fields can
 * make earlier serialized copies fail to load.
 */
public class Notes implements Serializable
{
    private Observation observation;

    private Diagonsis diagonsis;

    private Complaints complaints;

    private String date;

    /**
     * These three flags start false and are separate from the patient_Card flag inside
     * Observation; no setter here updates the other.
     */
    private boolean isAddToPatientCardComplaints;

    private boolean isAddToPatientCardDiagnosis;

    private boolean isAddToPatientCardObservation;

    public Observation getObservation ()
    {
        return observation;
    }

    public void setObservation (Observation observation)
    {
        this.observation = observation;
    }

    public Diagonsis getDiagonsis ()
    {
        return diagonsis;
    }

    public void setDiagonsis (Diagonsis diagonsis)
    {
        this.diagonsis = diagonsis;
    }

    public Complaints getComplaints ()
    {
        return complaints;
    }

    public void setComplaints (Complaints complaints)
    {
        this.complaints = complaints;
    }

    public String getDate ()
    {
        return date;
    }

    public void setDate (String date)
    {
        this.date = date;
    }

    public boolean isAddToPatientCardComplaints() {
        return isAddToPatientCardComplaints;
    }

    public void setAddToPatientCardComplaints(boolean addToPatientCardComplaints) {
        isAddToPatientCardComplaints = addToPatientCardComplaints;
    }

    public boolean isAddToPatientCardDiagnosis() {
        return isAddToPatientCardDiagnosis;
    }

    public void setAddToPatientCardDiagnosis(boolean addToPatientCardDiagnosis) {
        isAddToPatientCardDiagnosis = addToPatientCardDiagnosis;
    }

    public boolean isAddToPatientCardObservation() {
        return isAddToPatientCardObservation;
    }

    public void setAddToPatientCardObservation(boolean addToPatientCardObservation) {
        isAddToPatientCardObservation = addToPatientCardObservation;
    }

    @Override
    public String toString()
    {
        // Leaves out the date and the three flags.
        return "ClassPojo [observation = "+observation+", diagonsis = "+diagonsis+", complaints = "+complaints+"]";
    }
}
