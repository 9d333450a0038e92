/*
 * Serializable holder for one diagnosis's text and a patient-card flag, with the same shape as
 * Complaints minus ExtraInfo.
 */
package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;

public class Diagonsis implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Defaults to false; data defaults to null, and toString prints both.
     */
    private boolean patient_Card;

    public boolean getPatient_Card() {
        return patient_Card;
    }

    public void setPatient_Card(boolean patient_Card) {
        this.patient_Card = patient_Card;
    }

    @Override
    public String toString() {
        return "ClassPojo [data = "+data+", patient_Card = "+patient_Card+"]";
    }
}
