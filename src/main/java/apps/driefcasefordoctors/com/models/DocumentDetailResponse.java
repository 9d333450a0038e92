/*
 * Returns a document's details inside a Result wrapper that stays null until set. The wrapper
 * keeps four strings, an int status and a boolean flag, each read by a getter and replaced by a
 * setter with no checks. Because the wrapper is an inner class, building one needs an existing
 * DocumentDetailResponse.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DocumentDetailResponse extends ResponseBaseModel {

    public DocumentDetailResponseWrapper Result;

    public DocumentDetailResponseWrapper getResult() {
        return Result;
    }

    public void setResult(DocumentDetailResponseWrapper result) {
        Result = result;
    }

    public class DocumentDetailResponseWrapper {

        public String DoctorName = "";
        public String LabName = "";
        public String DocumentDate = "";
        public String FileName = "";
        /**
         * Starts at 0 and accepts any int; setCTStatus uses this. to tell the field apart from its
         * same-named parameter.
         */
        public int CTStatus=0;
        /**
         * Has no initializer, so it starts false; it is read through isHealthDocument().
         */
        public boolean IsHealthDocument;

        public int getCTStatus() {
            return CTStatus;
        }

        public boolean isHealthDocument() {
            return IsHealthDocument;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public String getDocumentDate() {
            return DocumentDate;
        }

        public String getFileName() {
            return FileName;
        }

        public String getLabName() {
            return LabName;
        }

        public void setCTStatus(int CTStatus) {
            this.CTStatus = CTStatus;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public void setDocumentDate(String documentDate) {
            DocumentDate = documentDate;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public void setHealthDocument(boolean healthDocument) {
            IsHealthDocument = healthDocument;
        }

        public void setLabName(String labName) {
            LabName = labName;
        }
    }
}
