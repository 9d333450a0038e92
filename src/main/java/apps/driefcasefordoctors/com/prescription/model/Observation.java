/*
 * A Serializable pair of an observation text and a patient_Card flag; the flag starts false and is
 * read through getPatient_Card rather than an isX getter.
 */
package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;

public class Observation implements Serializable
{
    private String data;

    private boolean patient_Card;

    public String getData ()
    {
        return data;
    }

    public void setData (String data)
    {
        this.data = data;
    }

    public boolean getPatient_Card ()
    {
        return patient_Card;
    }

    public void setPatient_Card (boolean patient_Card)
    {
        this.patient_Card = patient_Card;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [data = "+data+", patient_Card = "+patient_Card+"]";
    }
}
