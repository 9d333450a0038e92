/*
 * Plain holder that pairs a doctor id with an ABHA address for a patient search;
 * SearchAbhaCallback fills both fields and passes the holder to searchPatientByABHAAddress.
 */
package apps.driefcasefordoctors.com.models;

public class SearchPatientByABHAModel {
    public String MasterDoctorID = "";
    public String ABHAAddress = "";

    public String getABHAAddress() {
        return ABHAAddress;
    }

    public String getMasterDoctorID() {
        return MasterDoctorID;
    }

    public void setABHAAddress(String ABHAAddress) {
        this.ABHAAddress = ABHAAddress;
    }

    public void setMasterDoctorID(String masterDoctorID) {
        MasterDoctorID = masterDoctorID;
    }
}
