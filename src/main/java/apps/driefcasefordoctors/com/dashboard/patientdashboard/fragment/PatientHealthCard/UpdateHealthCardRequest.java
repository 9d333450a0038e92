/*
 * Request body carrying a list of PatientHealthCardModel entries for a patient, with doctor and
 * master doctor ids and a version flag. It has the same shape as the insert request and inherits
 * its command type from RequestBaseModel, so callers set that separately.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class UpdateHealthCardRequest extends RequestBaseModel{

    String PatientId;
    String DoctorId;
    ArrayList<PatientHealthCardModel> RecentHealthDetailList;
    String MasterDoctorId;
    boolean IsNewVersion;

    /**
     * The three ids start empty and the version flag true; RecentHealthDetailList gets no default
     * and stays null until setRecentHealthDetailList is called.
     */
    public UpdateHealthCardRequest() {
        this.PatientId="";
        this.DoctorId="";
        this.MasterDoctorId="";
        this.IsNewVersion=true;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public ArrayList<PatientHealthCardModel> getRecentHealthDetailList() {
        return RecentHealthDetailList;
    }

    public boolean isNewVersion() {
        return IsNewVersion;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setNewVersion(boolean newVersion) {
        IsNewVersion = newVersion;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setRecentHealthDetailList(ArrayList<PatientHealthCardModel> recentHealthDetailList) {
        RecentHealthDetailList = recentHealthDetailList;
    }
}
