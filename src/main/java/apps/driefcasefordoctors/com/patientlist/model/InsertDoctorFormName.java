/*
 * Carries a form id, form name and doctor id as a RequestBaseModel; all three start as empty
 * strings, so an unset field holds "" rather than null.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class InsertDoctorFormName extends RequestBaseModel {

    String FormId = "";
    String FormName = "";
    String DoctorId = "";

    public String getDoctorId() {
        return DoctorId;
    }

    public String getFormId() {
        return FormId;
    }

    public String getFormName() {
        return FormName;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setFormId(String formId) {
        FormId = formId;
    }

    public void setFormName(String formName) {
        FormName = formName;
    }
}
