/*
 * Patient entry with a name, phone number, email, appointment date, picture URL and a checked
 * flag, all private and reached through plain accessors. It implements Serializable, so a whole
 * instance can be written and read back with Java object serialization.
 */
package apps.driefcasefordoctors.com.models;

import java.io.Serializable;

public class PatientModel implements Serializable {
    private String patientName;
    private String patientNumber;
    private String patientemailaddress;
    private String appointmentDate;
    private String patientUrlPic;
    /**
     * Defaults to false, and only setChecked changes it.
     */
    private boolean isChecked;

    public PatientModel(){}

    /**
     * Sets only the name, the appointment date and the picture URL; the number and email stay null
     * and isChecked stays false until their setters run.
     */
    public PatientModel(String patientName, String appointmentDate, String patientUrlPic){

        this.patientName = patientName;
        this.appointmentDate = appointmentDate;
        this.patientUrlPic = patientUrlPic;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public String getPatientUrlPic() {
        return patientUrlPic;
    }

    public String getPatientemailaddress() {
        return patientemailaddress;
    }

    /**
     * The getter is named isChecked and the setter setChecked, the JavaBeans form for a boolean,
     * even though the field itself is also named isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public void setPatientUrlPic(String patientUrlPic) {
        this.patientUrlPic = patientUrlPic;
    }

    public void setPatientemailaddress(String patientemailaddress) {
        this.patientemailaddress = patientemailaddress;
    }
}
