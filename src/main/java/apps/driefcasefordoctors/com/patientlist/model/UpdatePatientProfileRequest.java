/*
 * Carries a patient id and a new PatientProfile string for a profile update, both null until set;
 * toString prints both under the ClassPojo label.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class UpdatePatientProfileRequest extends RequestBaseModel {

    private String PatientProfile, PatientId;

    @Override
    public String toString() {
        return "ClassPojo [PatientProfile = " + PatientProfile + ", PatientId = " + PatientId + "]";
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getPatientProfile() {
        return PatientProfile;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setPatientProfile(String patientProfile) {
        PatientProfile = patientProfile;
    }
}
