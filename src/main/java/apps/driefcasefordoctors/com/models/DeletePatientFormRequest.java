/*
 * Names one form to delete along with a doctor ID; both start as empty strings, so a request built
 * without calling the setters carries "" for each.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeletePatientFormRequest extends RequestBaseModel
{
    public String MasterDoctorId = "";
    public String FormId ="";

    public String getFormId()
    {
        return FormId;
    }

    public String getMasterDoctorId()
    {
        return MasterDoctorId;
    }

    public void setFormId(String formId)
    {
        FormId = formId;
    }

    public void setMasterDoctorId(String masterDoctorId)
    {
        MasterDoctorId = masterDoctorId;
    }
}
