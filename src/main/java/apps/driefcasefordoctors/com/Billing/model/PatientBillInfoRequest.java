/*
 * Extends the shared request base with a doctor id, a patient id, a from date, a to date and an
 * all-dates flag, all strings that start empty. The dates and the flag are plain text, and no
 * format is checked here, so whatever the caller sets is kept as is.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientBillInfoRequest extends RequestBaseModel {
    String MasterDoctorId="";
    String PatientId ="";
    String ToDate ="";
    String FromDate ="";
    /**
     * Text flag, not a boolean. Nothing here ties it to FromDate and ToDate, so any combination of
     * the three can be set.
     */
    String AllDates ="";

    public String getAllDates() {
        return AllDates;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setAllDates(String allDates) {
        AllDates = allDates;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
