/*
 * Response shape for loaded settings: the outer model extends the shared base response and holds a
 * Result, which holds a list of SettingList rows. Unlike the request model, the row keeps most
 * toggles as strings and one as a boolean, so code converting between the two must parse each
 * value. The toString methods give readable dumps of the nested structure.
 */
package apps.driefcasefordoctors.com.settings.model;

import app.util.MiscUtils;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class SettingResponseModel extends ResponseBaseModel {
    /**
     * Field and type share the name Result; the getter and setter pass the object through
     * unchanged, and it stays null until set.
     */
    private Result Result;

    /**
     * Declared as a non-static inner class, so each Result belongs to an enclosing
     * SettingResponseModel instance.
     */
    public class Result {
        /**
         * Null until set; the getter hands back this same list, so changes a caller makes to it
         * are seen by this object.
         */
        private ArrayList<SettingList> SettingList;

        public Result() {
        }

        public ArrayList<SettingList> getSettingList() {
            return this.SettingList;
        }

        public void setSettingList(ArrayList<SettingList> arrayList) {
            this.SettingList = arrayList;
        }

        @Override
        public String toString() {
            return "ClassPojo [SettingList = " + this.SettingList + "]";
        }
    }

    public class SettingList {
        private String ComplaintsShareClinicalNoteWithPatient;
        private String DignosisShareClinicalNoteWithPatient;
        private String DoctorAssistantId;
        /**
         * The only boolean in the row; every other toggle here is a String, unlike the int fields
         * of SettingRequestModel.
         */
        private boolean ExtraFieldShareWithPatient;
        /**
         * Kept as a string, so checking deletion means comparing text rather than testing a flag.
         */
        private String IsDeleted;
        private String ObservationShareClinicalNoteWithPatient;
        private String SendForm;
        private String UpdatedDtm;
        private String UploadDocumentOnlyOnwifi;
        private String Vaccination;

        public SettingList() {
        }

        public String getComplaintsShareClinicalNoteWithPatient() {
            return this.ComplaintsShareClinicalNoteWithPatient;
        }

        public String getDignosisShareClinicalNoteWithPatient() {
            return this.DignosisShareClinicalNoteWithPatient;
        }

        public String getDoctorAssistantId() {
            return this.DoctorAssistantId;
        }

        public String getIsDeleted() {
            return this.IsDeleted;
        }

        public String getObservationShareClinicalNoteWithPatient() {
            return this.ObservationShareClinicalNoteWithPatient;
        }

        public String getSendForm() {
            return this.SendForm;
        }

        public String getUpdatedDtm() {
            return this.UpdatedDtm;
        }

        public String getUploadDocumentOnlyOnwifi() {
            return this.UploadDocumentOnlyOnwifi;
        }

        public String getVaccination() {
            return this.Vaccination;
        }

        public boolean isExtraFieldShareWithPatient() {
            return this.ExtraFieldShareWithPatient;
        }

        public void setComplaintsShareClinicalNoteWithPatient(String str) {
            this.ComplaintsShareClinicalNoteWithPatient = str;
        }

        public void setDignosisShareClinicalNoteWithPatient(String str) {
            this.DignosisShareClinicalNoteWithPatient = str;
        }

        public void setDoctorAssistantId(String str) {
            this.DoctorAssistantId = str;
        }

        public void setExtraFieldShareWithPatient(boolean z) {
            this.ExtraFieldShareWithPatient = z;
        }

        public void setIsDeleted(String str) {
            this.IsDeleted = str;
        }

        public void setObservationShareClinicalNoteWithPatient(String str) {
            this.ObservationShareClinicalNoteWithPatient = str;
        }

        public void setSendForm(String str) {
            this.SendForm = str;
        }

        public void setUpdatedDtm(String str) {
            this.UpdatedDtm = str;
        }

        public void setUploadDocumentOnlyOnwifi(String str) {
            this.UploadDocumentOnlyOnwifi = str;
        }

        public void setVaccination(String str) {
            this.Vaccination = str;
        }

        /**
         * Lists seven of the ten fields in a fixed order; SendForm, Vaccination and
         * ExtraFieldShareWithPatient do not appear in the output.
         */
        @Override
        public String toString() {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("ClassPojo [ComplaintsShareClinicalNoteWithPatient = ");
            sb2.append(this.ComplaintsShareClinicalNoteWithPatient);
            sb2.append(", DignosisShareClinicalNoteWithPatient = ");
            sb2.append(this.DignosisShareClinicalNoteWithPatient);
            sb2.append(", ObservationShareClinicalNoteWithPatient = ");
            sb2.append(this.ObservationShareClinicalNoteWithPatient);
            sb2.append(", DoctorAssistantId = ");
            sb2.append(this.DoctorAssistantId);
            sb2.append(", UpdatedDtm = ");
            sb2.append(this.UpdatedDtm);
            sb2.append(", IsDeleted = ");
            sb2.append(this.IsDeleted);
            sb2.append(", UploadDocumentOnlyOnwifi = ");
            // The last value and the closing bracket go to MiscUtils.appendBoth along with the
            // builder, and whatever that call returns becomes the string result.
            return MiscUtils.appendBoth(sb2, this.UploadDocumentOnlyOnwifi, "]");
        }
    }

    public Result getResult() {
        return this.Result;
    }

    public void setResult(Result result2) {
        this.Result = result2;
    }
}
