/*
 * Request payload for saving settings: it extends the shared base request and adds int-valued
 * toggles plus creation and update audit strings. Each value has a plain getter and setter with no
 * checks, so defaults are only Java's 0 and null.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SettingRequestModel extends RequestBaseModel {
    /**
     * Flags are held as int, not boolean, so callers pass numeric values; an unset flag stays 0.
     */
    private int ComplaintsShareClinicalNoteWithPatient;

    /**
     * Audit fields are plain strings; this class does no date formatting or validation, so
     * whatever the caller supplies goes out unchanged.
     */
    private String CreatedBy;

    private String CreatedDtm;

    private int DignosisShareClinicalNoteWithPatient;

    private String DoctorAssistantId;

    private int ObservationShareClinicalNoteWithPatient;

    private int SendForm;

    private int ShowExtraField;

    private String UpdatedBy;

    private String UpdatedDtm;

    private int UploadDocumentOnlyOnwifi;

    private int Vaccination;

    public String getCreatedBy() {
        return this.CreatedBy;
    }

    public String getCreatedDtm() {
        return this.CreatedDtm;
    }

    public String getDoctorAssistantId() {
        return this.DoctorAssistantId;
    }

    public int getShowExtraField() {
        return this.ShowExtraField;
    }

    public String getUpdatedBy() {
        return this.UpdatedBy;
    }

    public String getUpdatedDtm() {
        return this.UpdatedDtm;
    }

    /**
     * The is-prefixed accessors return the raw int rather than a boolean, so a caller must compare
     * against a number instead of using the result as a condition.
     */
    public int isComplaintsShareClinicalNoteWithPatient() {
        return this.ComplaintsShareClinicalNoteWithPatient;
    }

    public int isDignosisShareClinicalNoteWithPatient() {
        return this.DignosisShareClinicalNoteWithPatient;
    }

    public int isObservationShareClinicalNoteWithPatient() {
        return this.ObservationShareClinicalNoteWithPatient;
    }

    public int isSendForm() {
        return this.SendForm;
    }

    public int isUploadDocumentOnlyOnwifi() {
        return this.UploadDocumentOnlyOnwifi;
    }

    /**
     * Reads the Vaccination field; the paired setter is setVaccination, so the two names differ
     * even though they touch the same field.
     */
    public int isVaccinationOn() {
        return this.Vaccination;
    }

    public void setComplaintsShareClinicalNoteWithPatient(int i) {
        this.ComplaintsShareClinicalNoteWithPatient = i;
    }

    public void setCreatedBy(String str) {
        this.CreatedBy = str;
    }

    public void setCreatedDtm(String str) {
        this.CreatedDtm = str;
    }

    public void setDignosisShareClinicalNoteWithPatient(int i) {
        this.DignosisShareClinicalNoteWithPatient = i;
    }

    public void setDoctorAssistantId(String str) {
        this.DoctorAssistantId = str;
    }

    public void setObservationShareClinicalNoteWithPatient(int i) {
        this.ObservationShareClinicalNoteWithPatient = i;
    }

    public void setSendForm(int i) {
        this.SendForm = i;
    }

    public void setShowExtraField(int i) {
        this.ShowExtraField = i;
    }

    public void setUpdatedBy(String str) {
        this.UpdatedBy = str;
    }

    public void setUpdatedDtm(String str) {
        this.UpdatedDtm = str;
    }

    public void setUploadDocumentOnlyOnwifi(int i) {
        this.UploadDocumentOnlyOnwifi = i;
    }

    public void setVaccination(int i) {
        this.Vaccination = i;
    }
}
