/*
 * Holds the inputs for fetching a doctor's patients: a master doctor id, start and end limits and
 * a last-checked timestamp, all as strings and null until set. IsNewVersion starts true, so each
 * request carries true unless setNewVersion(false) is called.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientListRequestModel extends RequestBaseModel {

    /**
     * The limits are strings, so callers pass numbers already formatted, and nothing here checks
     * that StartLimit is below EndLimit.
     */
    private String MasterDoctorId, StartLimit, EndLimit, LastCheckedDtm;
    private boolean IsNewVersion = true;

    public String getEndLimit() {
        return EndLimit;
    }

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getStartLimit() {
        return StartLimit;
    }

    public boolean isNewVersion() {
        return IsNewVersion;
    }

    public void setEndLimit(String endLimit) {
        EndLimit = endLimit;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setNewVersion(boolean newVersion) {
        IsNewVersion = newVersion;
    }

    public void setStartLimit(String startLimit) {
        StartLimit = startLimit;
    }
}
