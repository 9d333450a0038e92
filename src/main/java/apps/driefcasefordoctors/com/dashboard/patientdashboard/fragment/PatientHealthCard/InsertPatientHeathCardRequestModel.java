/*
 * Request body for inserting health card entries. It carries patient, doctor and master doctor
 * ids, the list of PatientHealthCardModel entries and an IsNewVersion flag, on top of
 * RequestBaseModel. The id strings start empty, and the list starts null until
 * setRecentHealthDetailList is called.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class InsertPatientHeathCardRequestModel extends RequestBaseModel {

    String PatientId = "";
    String DoctorId = "";
    String MasterDoctorId = "";
    ArrayList<PatientHealthCardModel> RecentHealthDetailList;
    /**
     * Starts true and stays true unless setNewVersion(false) is called.
     */
    boolean IsNewVersion = true;

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public ArrayList<PatientHealthCardModel> getRecentHealthDetailList() {
        return RecentHealthDetailList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through this
     * request.
     */
    public void setRecentHealthDetailList(ArrayList<PatientHealthCardModel> recentHealthDetailList) {
        RecentHealthDetailList = recentHealthDetailList;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public boolean isNewVersion() {
        return IsNewVersion;
    }

    public void setNewVersion(boolean newVersion) {
        IsNewVersion = newVersion;
    }
}
