/*
 * Response model for a doctor's form list. Result holds a wrapper whose list has one
 * DoctorFormList entry per form, each with an id, a name, a document type and two flags stored as
 * text. Both nested types are non-static inner classes, so creating one directly needs an
 * enclosing response instance.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class DoctorFormListResponse extends ResponseBaseModel
{
    /**
     * Null until set, so callers must check it before reading the list.
     */
    public DoctorFormListWrapper Result;
    public class DoctorFormListWrapper
    {
        /**
         * Starts empty rather than null, so iterating a wrapper with no entries yields nothing
         * instead of failing; the setter replaces the list reference outright.
         */
        ArrayList<DoctorFormList> doctorFormList = new ArrayList<>();

        public ArrayList<DoctorFormList> getDoctorFormList() {
            return doctorFormList;
        }

        public void setDoctorFormList(ArrayList<DoctorFormList> doctorFormList) {
            this.doctorFormList = doctorFormList;
        }
    }
    public class DoctorFormList
    {
        String FormId = "";
        String FormName = "";
        /**
         * These flags are held as text defaulting to "false", so reading one as a flag needs a
         * string comparison such as "true".equals(getIsActive()).
         */
        String IsActive = "false";
        String IsDefault = "false";
        String DocumentTypeId="";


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

        public String getIsDefault() {
            return IsDefault;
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

        public void setIsDefault(String isDefault) {
            IsDefault = isDefault;
        }
    }

    public DoctorFormListWrapper getResult() {
        return Result;
    }

    public void setResult(DoctorFormListWrapper result) {
        Result = result;
    }
}
