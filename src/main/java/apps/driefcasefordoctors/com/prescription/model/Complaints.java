/*
 * Serializable holder for one complaint's text, a patient-card flag and extra info.
 */
package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;

public class Complaints implements Serializable {
    private String data;
    /**
     * Starts as an empty string, unlike data, which stays null until set.
     */
    private String ExtraInfo = "";

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    private boolean patient_Card;

    public boolean getPatient_Card() {
        return patient_Card;
    }

    public void setPatient_Card(boolean patient_Card) {
        this.patient_Card = patient_Card;
    }

    /**
     * Shows data and patient_Card only; ExtraInfo is not included.
     */
    @Override
    public String toString() {
        return "ClassPojo [data = " + data + ", patient_Card = " + patient_Card + "]";
    }

    public String getExtraInfo() {
        return ExtraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        ExtraInfo = extraInfo;
    }
}
