/*
 * Request model with one MasterDoctorID string that starts empty. Unlike most requests here, it
 * does not extend RequestBaseModel.
 */
package apps.driefcasefordoctors.com.models;

public class AwsKeysRequest {
    public String MasterDoctorID = "";

    public String getMasterDoctorID() {
        return MasterDoctorID;
    }

    public void setMasterDoctorID(String masterDoctorID) {
        MasterDoctorID = masterDoctorID;
    }
}
