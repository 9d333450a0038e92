/*
 * Builds the body of a prescription request on top of the shared request base: patient, doctor,
 * assistant and prescription IDs, dates, free-text complaints, diagnosis and observations,
 * follow-up details, print and letterhead options, and lists of medicines, investigations,
 * complaints, remark IDs, trackers and observations. Every accessor stores or returns its field
 * unchanged, with no validation or copying, so lists handed to a setter stay shared with the
 * caller. A fresh instance already has the diagnosis, complaints and observation print flags on,
 * letterhead type and language both 1, and empty strings for the prescription ID, document ID and
 * extra info.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;

import java.util.ArrayList;

public class PrescriptionRequestModel extends RequestBaseModel
{
    /**
     * Starts null, as do the other five lists, so reading any list before it is set gives null,
     * not an empty list.
     */
    private ArrayList<InvestigationList> InvestigationList;

    private String PrescriptionDate;

    /**
     * The three AddtoPatientCard flags start false, and each has two getters, a getX and an isX,
     * that return the same field.
     */
    private boolean ComplaintsAddtoPatientCard;

    private String Observations;

    private String InvestigationDate;

    private String ClinicalNoteDate;

    private String Type;

    /**
     * Each element describes one medicine; the list is held by reference, so changes a caller
     * makes to it after setting show up here.
     */
    private ArrayList<MedicationList> MedicationList;

    private String Diagnosis;

    private String MasterDoctorId;

    private String Parameter;

    private String PatientId;
    /**
     * Defaults to "" rather than null, so a prescription ID that was never set reads as empty; its
     * accessors are named getEprescriptionId and setEprescriptionId.
     */
    private String EPrescriptionId = "";
    /**
     * FollowUpDate and FollowUpValue start null and FollowUpType starts at 0; the three are set
     * separately and nothing here derives one from another.
     */
    private String FollowUpDate;
    private String FollowUpValue;
    private int FollowUpType;

    private boolean ObservationsAddtoPatientCard;

    private String DoctorAssistantId;

    private boolean DiagnosisAddtoPatientCard;

    private String Complaints;
    private String ParameterID;
    private String Remarks;
    /**
     * Starts false, as do isPrintSignature and IsCreateTornevia.
     */
    private boolean isTeleConsultationPrecription;
    private boolean isPrintSignature;
    /**
     * These three print flags start true, so they stay on unless a caller turns each one off
     * through its setter.
     */
    private boolean isPrintDiagnosis = true;
    private boolean isPrintComplains = true;
    private boolean isPrintObservation = true;
    private boolean IsCreateTornevia;
    /**
     * LetterheadType and LanguageId both default to 1; their setters check no range, so any int,
     * zero or negative included, is stored.
     */
    private int LetterheadType=1;
    /**
     * DocumentId and ExtraInfo default to "" instead of null, but their setters accept null and
     * store it, after which the getters return null.
     */
    private String DocumentId = "";
    private String ExtraInfo = "";
    private int LanguageId=1;

    /**
     * Structured complaint entries kept alongside the free-text Complaints string; the two are set
     * independently and nothing keeps them in step.
     */
    private ArrayList<ComplaintParameterDetail> ComplaintList;
    /**
     * Holds remark-ID wrappers; each PrescriptionRemarkDetail has to be given its ID when it is
     * constructed.
     */
    private ArrayList<PrescriptionRemarkDetail> DoctorPrescriptionRemarksIdList;
    private ArrayList<PatientHealthCardModel> trackerList;
    private ArrayList<ObservationListModel> observationList;

    public int getLetterheadType() {
        return LetterheadType;
    }

    public void setLetterheadType(int letterheadType) {
        LetterheadType = letterheadType;
    }

    public boolean isPrintComplains() {
        return isPrintComplains;
    }

    public void setPrintComplains(boolean printComplains) {
        isPrintComplains = printComplains;
    }

    public boolean isPrintDiagnosis() {
        return isPrintDiagnosis;
    }

    public void setPrintDiagnosis(boolean printDiagnosis) {
        isPrintDiagnosis = printDiagnosis;
    }

    public boolean isPrintObservation() {
        return isPrintObservation;
    }

    public void setPrintObservation(boolean printObservation) {
        isPrintObservation = printObservation;
    }

    public boolean isTeleConsultationPrecription() {
        return isTeleConsultationPrecription;
    }

    public void setTeleConsultationPrecription(boolean teleConsultationPrecription) {
        isTeleConsultationPrecription = teleConsultationPrecription;
    }

    public boolean isPrintSignature() {
        return isPrintSignature;
    }

    public void setPrintSignature(boolean printSignature) {
        isPrintSignature = printSignature;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public ArrayList<PrescriptionRemarkDetail> getDoctorPrescriptionRemarksIdList() {
        return DoctorPrescriptionRemarksIdList;
    }

    /**
     * Stores the caller's list itself, so adding remark IDs to that list afterwards changes what
     * this request holds.
     */
    public void setDoctorPrescriptionRemarksIdList(ArrayList<PrescriptionRemarkDetail> doctorPrescriptionRemarksIdList) {
        DoctorPrescriptionRemarksIdList = doctorPrescriptionRemarksIdList;
    }

    public String getParameterID() {
        return ParameterID;
    }

    public void setParameterID(String parameterID) {
        ParameterID = parameterID;
    }

    public String getParameter() {
        return Parameter;
    }

    public void setParameter(String parameter) {
        Parameter = parameter;
    }

    public ArrayList<ComplaintParameterDetail> getComplaintList() {
        return ComplaintList;
    }

    public void setComplaintList(ArrayList<ComplaintParameterDetail> complaintList) {
        ComplaintList = complaintList;
    }

    public ArrayList<InvestigationList> getInvestigationList ()
    {
        return InvestigationList;
    }

    public void setInvestigationList (ArrayList<InvestigationList> InvestigationList)
    {
        this.InvestigationList = InvestigationList;
    }

    public String getPrescriptionDate ()
    {
        return PrescriptionDate;
    }

    public void setPrescriptionDate (String PrescriptionDate)
    {
        this.PrescriptionDate = PrescriptionDate;
    }

    public String getEprescriptionId() {
        return EPrescriptionId;
    }

    public void setEprescriptionId(String eprescriptionId) {
        EPrescriptionId = eprescriptionId;
    }

    public boolean getComplaintsAddtoPatientCard ()
    {
        return ComplaintsAddtoPatientCard;
    }

    public void setComplaintsAddtoPatientCard (boolean ComplaintsAddtoPatientCard)
    {
        this.ComplaintsAddtoPatientCard = ComplaintsAddtoPatientCard;
    }

    public String getObservations ()
    {
        return Observations;
    }

    public void setObservations (String Observations)
    {
        this.Observations = Observations;
    }

    public String getInvestigationDate ()
    {
        return InvestigationDate;
    }

    public void setInvestigationDate (String InvestigationDate)
    {
        this.InvestigationDate = InvestigationDate;
    }

    public String getClinicalNoteDate ()
    {
        return ClinicalNoteDate;
    }

    public void setClinicalNoteDate (String ClinicalNoteDate)
    {
        this.ClinicalNoteDate = ClinicalNoteDate;
    }

    public String getType ()
    {
        return Type;
    }

    public void setType (String Type)
    {
        this.Type = Type;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes medicines through it
     * changes this request directly.
     */
    public ArrayList<MedicationList> getMedicationList ()
    {
        return MedicationList;
    }

    public void setMedicationList (ArrayList<MedicationList> MedicationList)
    {
        this.MedicationList = MedicationList;
    }

    public String getDiagnosis ()
    {
        return Diagnosis;
    }

    public void setDiagnosis (String Diagnosis)
    {
        this.Diagnosis = Diagnosis;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public boolean getObservationsAddtoPatientCard ()
    {
        return ObservationsAddtoPatientCard;
    }

    public void setObservationsAddtoPatientCard (boolean ObservationsAddtoPatientCard)
    {
        this.ObservationsAddtoPatientCard = ObservationsAddtoPatientCard;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public boolean getDiagnosisAddtoPatientCard ()
    {
        return DiagnosisAddtoPatientCard;
    }

    public void setDiagnosisAddtoPatientCard (boolean DiagnosisAddtoPatientCard)
    {
        this.DiagnosisAddtoPatientCard = DiagnosisAddtoPatientCard;
    }

    public String getComplaints ()
    {
        return Complaints;
    }

    public void setComplaints (String Complaints)
    {
        this.Complaints = Complaints;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public ArrayList<PatientHealthCardModel> getTrackerList() {
        return trackerList;
    }

    public void setTrackerList(ArrayList<PatientHealthCardModel> trackerList) {
        this.trackerList = trackerList;
    }

    public ArrayList<ObservationListModel> getObservationList() {
        return observationList;
    }

    public void setObservationList(ArrayList<ObservationListModel> observationList) {
        this.observationList = observationList;
    }

    public String getFollowUpDate() {
        return FollowUpDate;
    }

    public void setFollowUpDate(String followUpDate) {
        FollowUpDate = followUpDate;
    }

    public String getFollowUpValue() {
        return FollowUpValue;
    }

    public void setFollowUpValue(String followUpValue) {
        FollowUpValue = followUpValue;
    }

    public int getFollowUpType() {
        return FollowUpType;
    }

    public void setFollowUpType(int followUpType) {
        FollowUpType = followUpType;
    }

    public boolean isCreateTornevia() {
        return IsCreateTornevia;
    }

    public void setCreateTornevia(boolean createTornevia) {
        IsCreateTornevia = createTornevia;
    }

    public boolean isComplaintsAddtoPatientCard() {
        return ComplaintsAddtoPatientCard;
    }

    public boolean isDiagnosisAddtoPatientCard() {
        return DiagnosisAddtoPatientCard;
    }

    public boolean isObservationsAddtoPatientCard() {
        return ObservationsAddtoPatientCard;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public String getExtraInfo() {
        return ExtraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        ExtraInfo = extraInfo;
    }

    public int getLanguageId() {
        return LanguageId;
    }

    public void setLanguageId(int languageId) {
        LanguageId = languageId;
    }

    /**
     * Lists only part of the request. Left out are Type, Parameter, ParameterID, Remarks,
     * MasterDoctorId, EPrescriptionId, the follow-up, print, letterhead and language fields,
     * DocumentId, ExtraInfo, IsCreateTornevia and the remark, complaint, tracker and
     * observation lists.
     */
    @Override
    public String toString() {
        // Null fields and lists print as "null", and each list prints through its elements' own
        // toString, so every MedicationList entry shows only the subset its own toString includes.
        return "ClassPojo [InvestigationList = " + InvestigationList + ", ComplaintsAddtoPatientCard = " + ComplaintsAddtoPatientCard + ", PrescriptionDate = " + PrescriptionDate + ", InvestigationDate = " + InvestigationDate + ", Observations = " + Observations + ", ClinicalNoteDate = " + ClinicalNoteDate + ", MedicationList = " + MedicationList + ", DiagnosisAddtoPatientCard = " + DiagnosisAddtoPatientCard + ", Complaints = " + Complaints + ", Diagnosis = " + Diagnosis + ", ObservationsAddtoPatientCard = " + ObservationsAddtoPatientCard + ", DoctorAssistantId = " + DoctorAssistantId + ", PatientId = " + PatientId + "]";
    }
}
