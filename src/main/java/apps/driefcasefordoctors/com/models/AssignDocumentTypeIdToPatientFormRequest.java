/*
 * Request model linking a form to a document type for a doctor. MasterDoctorId, FormId and
 * DocumentTypeId are strings that each start empty, with a plain getter and setter.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AssignDocumentTypeIdToPatientFormRequest extends RequestBaseModel {
    public String MasterDoctorId ="";
    public String FormId ="";
    public String DocumentTypeId ="";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getFormId() {
        return FormId;
    }

    public void setFormId(String formId) {
        FormId = formId;
    }

    public String getDocumentTypeId() {
        return DocumentTypeId;
    }

    public void setDocumentTypeId(String documentTypeId) {
        DocumentTypeId = documentTypeId;
    }
}
