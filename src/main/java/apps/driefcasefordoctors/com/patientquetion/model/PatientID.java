/*
 * Wraps a single patient id in an object, with a getter and setter and no checks on the value.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class PatientID {
    String PatientId;


    public PatientID(String patientId) {

        PatientId = patientId;
    }

    public String getPatientId() {

        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

}
