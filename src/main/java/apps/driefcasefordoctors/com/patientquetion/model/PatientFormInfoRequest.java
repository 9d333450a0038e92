/*
 * Request selecting patient form data by assistant, form, date range and patient ids. Every text
 * field starts as "" and the id list starts empty.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class PatientFormInfoRequest extends RequestBaseModel
{
    /**
     * The dates are plain strings, and no format is checked here.
     */
    String DoctorAssistantId = "",DoctorFormListId = "",FromDate = "",ToDate = "";
    /**
     * Raw ArrayList, so any element type can be added. The getter returns this same list, so
     * adding to it changes the request directly; the setter swaps the reference.
     */
    ArrayList PatientIdList = new ArrayList();

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public ArrayList getPatientIdList() {
        return PatientIdList;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setPatientIdList(ArrayList patientIdList) {
        PatientIdList = patientIdList;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
