/*
 * Mutable form record built from an id, a name and an active flag. The document type is not a
 * constructor argument and starts as "", so it must be set separately when needed.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class DoctorFormModel
{
    String DocumentTypeId="";
    String FormId;
    String FormName;
    /**
     * The active state is a string, not a boolean, like the flag fields of the form list response.
     */
    String IsActive;

    public DoctorFormModel(String formId, String formName, String isActive) {
        FormId = formId;
        FormName = formName;
        IsActive = isActive;
    }

    public String getDocumentTypeId() {
        return DocumentTypeId;
    }

    public String getFormId() {
        return FormId;
    }

    public String getFormName() {
        return FormName;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setDocumentTypeId(String documentTypeId) {
        DocumentTypeId = documentTypeId;
    }

    public void setFormId(String formId) {
        FormId = formId;
    }

    public void setFormName(String formName) {
        FormName = formName;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }
}
