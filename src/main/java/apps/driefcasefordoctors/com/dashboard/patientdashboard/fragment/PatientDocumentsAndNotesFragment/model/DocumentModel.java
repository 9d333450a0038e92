/*
 * Holds one patient document or clinical note, with text fields, status flags and two dates. Each
 * date is kept both as a raw string and as a parsed Date. The document-date and upload-time
 * setters parse their input on the spot, so the Date getters match the string getters only when
 * the strings arrive through those setters. A parse failure never throws out of this class; the
 * matching Date is left null instead, so any sorting or comparing by these dates must handle null.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DocumentModel {

    private String Id;
    private String PatientName;
    private String ProcessDate;
    private int Type;
    private String DoctorName;
    private String ClinicalNote;
    private String Observation;
    private String Diagnosis;
    private String Tags;
    private String Complaints;
    private String LabName;
    private String TypeOfReport;
    private String TypeOfReportId;
    private String UploadedOn;
    private boolean IsDeleted;
    private boolean IsSynced;
    private boolean IsLinked;
    private boolean IsHealthDocument;
    private int CTStatus;
    private boolean isSelected;
    private String DocumentDate;
    /**
     * Derived from UploadedOn by setUploadDate; no public setter writes it directly.
     */
    private Date uploadDate;
    /**
     * Derived from DocumentDate by the String overload of setProcessDocumentDate, or set directly
     * through the Date overload.
     */
    private Date processDocumentDate;


    /**
     * Stores the raw string first and then parses it. A string that fails to parse is still kept
     * as DocumentDate, while processDocumentDate becomes null.
     */
    public void setDocumentDate(String documentDate) {
        DocumentDate = documentDate;
        setProcessDocumentDate(documentDate);
    }

    /**
     * Parses before storing. The two steps do not depend on each other, so their order does not
     * change the result.
     */
    public void setUploadedOn(String uploadedOn) {
        setUploadDate(uploadedOn);
        UploadedOn = uploadedOn;
    }

    private void setUploadDate(String dateString) {
        // Expects a two-digit day, a three-letter English month and a four-digit year, then a
        // comma, a 12-hour time and an AM or PM marker with no space before it. Locale.US keeps
        // the month names and the marker in English whatever the device locale is.
        // SimpleDateFormat is lenient by default, so a day of 32 rolls into the next month instead
        // of failing.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy,hh:mma", Locale.US);
        try {
            // A null string makes parse throw NullPointerException, which is caught here like a
            // ParseException and leaves uploadDate null. parse(String) reads from the start and
            // may stop early, so extra characters after the marker do not cause a failure.
            uploadDate = dateFormat.parse(dateString);
        } catch (ParseException | NullPointerException e) {
            e.fillInStackTrace();
            uploadDate = null;
        }
    }

    /**
     * Overwrites the parsed date without touching DocumentDate, so after this call the string and
     * the Date can disagree.
     */
    public void setProcessDocumentDate(Date processDocumentDate) {
        this.processDocumentDate = processDocumentDate;
    }

    public void setProcessDocumentDate(String processDocumentDate) {
        // Any exception other than ParseException is swallowed and leaves processDocumentDate
        // null.
        try {
            // Date-only pattern. Because parse may stop before the end of the text, a string with
            // a trailing time part still yields its date, while a string that does not start with
            // a date leaves the field null.
            DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            Date date = null;

            try {
                date = dateFormat.parse(processDocumentDate);
            } catch (ParseException e) {
                e.fillInStackTrace();
            }
            this.processDocumentDate = date;
        } catch (Exception e) {
            this.processDocumentDate = null;
        }
    }

    public int getCTStatus() {
        return CTStatus;
    }

    public void setCTStatus(int CTStatus) {
        this.CTStatus = CTStatus;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean isSynced() {
        return IsSynced;
    }

    public void setSynced(boolean synced) {
        IsSynced = synced;
    }

    public boolean isHealthDocument() {
        return IsHealthDocument;
    }

    public void setHealthDocument(boolean healthDocument) {
        IsHealthDocument = healthDocument;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getObservation() {
        return Observation;
    }

    public void setObservation(String observation) {
        Observation = observation;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        Diagnosis = diagnosis;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public String getComplaints() {
        return Complaints;
    }

    public void setComplaints(String complaints) {
        Complaints = complaints;
    }

    public String getLabName() {
        return LabName;
    }

    public void setLabName(String labName) {
        LabName = labName;
    }

    public String getTypeOfReport() {
        return TypeOfReport;
    }

    public void setTypeOfReport(String typeOfReport) {
        TypeOfReport = typeOfReport;
    }

    public String getTypeOfReportId() {
        return TypeOfReportId;
    }

    public void setTypeOfReportId(String typeOfReportId) {
        TypeOfReportId = typeOfReportId;
    }

    public boolean isLinked() {
        return IsLinked;
    }

    public void setLinked(boolean linked) {
        IsLinked = linked;
    }

    public String getClinicalNote() {
        return ClinicalNote;
    }

    public void setClinicalNote(String clinicalNote) {
        ClinicalNote = clinicalNote;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public void setProcessDate(String processDate) {
        ProcessDate = processDate;
    }

    public String getDocumentDate() {
        return DocumentDate;
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    public Date getProcessDocumentDate() {
        return processDocumentDate;
    }

    public String getUploadedOn() {
        return UploadedOn;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
