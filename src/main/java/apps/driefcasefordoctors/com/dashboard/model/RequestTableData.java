/*
 * Request model holding five string identifiers on top of the base request, each defaulting to an
 * empty string. Its DoctorFormListId, HeaderId and QuestionId fields share their names with fields
 * of the table data response model in this package.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestTableData extends RequestBaseModel {

    /**
     * Fields are public as well as having accessors. The accessors only read and assign, so they
     * add no checks over direct field access.
     */
    public String QuestionId = "";

    public String DoctorFormListId = "";

    public String MasterDoctorId = "";

    public String PatientId = "";

    public String HeaderId = "";

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public String getHeaderId() {
        return HeaderId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public void setHeaderId(String headerId) {
        HeaderId = headerId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }
}
