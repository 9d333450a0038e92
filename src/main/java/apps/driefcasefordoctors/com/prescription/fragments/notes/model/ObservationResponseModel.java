/*
 * Holds a response whose Result field bundles one prescription's data. That means lists of
 * observations, clinical notes, tracker readings, investigations, medications, dose times, remark
 * IDs, complaint parameters and medicine time intervals, plus follow-up, draft, remarks, sharing
 * and parameter fields. EPrescriptionWrapper owns the lists. Four of the entry types are declared
 * inside it as inner classes, so each entry is tied to an enclosing wrapper instance. Result can
 * be reached both as a public field and through its getter and setter, and it stays null until one
 * of them assigns it.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.models.MedicineTimeInterval;

import java.util.ArrayList;

public class ObservationResponseModel extends ResponseBaseModel {

    public EPrescriptionWrapper getResult() {
        return Result;
    }

    public void setResult(EPrescriptionWrapper result) {
        Result = result;
    }

    /**
     * This field is public and mutable, so code can read or replace it without the accessors.
     * Nothing here creates a wrapper, so code that reads Result needs a null check.
     */
    public EPrescriptionWrapper Result;

    /**
     * This is a non-static inner class, so creating one outside ObservationResponseModel needs an
     * enclosing response, as in response.new EPrescriptionWrapper(). Its own inner classes need a
     * wrapper in the same way, as in wrapper.new ObservationListModel(...).
     */
    public class EPrescriptionWrapper {
        /**
         * Every list starts as an empty ArrayList, so its getter returns a non-null list unless a
         * setter has been given null. The lists are also public, so they can be read or replaced
         * directly, around the accessors.
         */
        public ArrayList<ObservationListModel> ObservationList = new ArrayList<>();
        public ArrayList<ClinicalListModel> ClinicalNoteList = new ArrayList<>();
        /**
         * Inside this class the simple name TrackerListModel resolves to the nested
         * TrackerListModel below, not to the top-level class of the same name in this package.
         * This list therefore holds nested instances, and the two types can only be exchanged by
         * copying field by field.
         */
        public ArrayList<TrackerListModel> TrackerList = new ArrayList<>();
        public ArrayList<InvestigationModel> InvestigationList = new ArrayList<>();
        public ArrayList<MedicationModel> MedicationList = new ArrayList<>();
        /**
         * TimeListModel has no nested counterpart here, so this list uses the top-level class of
         * that name in this package.
         */
        public ArrayList<TimeListModel> TimesList = new ArrayList<>();
        /**
         * Each element is an EprescriptioRemark, which carries only a remark ID string.
         */
        public ArrayList<EprescriptioRemark> EprescriptioRemarksIdList = new ArrayList<>();
        public ArrayList<ComplaintParameterDetail> ComplaintParameterList = new ArrayList<>();
        public ArrayList<MedicineTimeInterval> medicineTimeIntervals = new ArrayList<>();

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this
         * wrapper. Every list getter here works the same way.
         */
        public ArrayList<ClinicalListModel> getClinicalNoteList() {
            return ClinicalNoteList;
        }

        public ArrayList<ComplaintParameterDetail> getComplaintParameterList() {
            return ComplaintParameterList;
        }

        public String getEPrescriptionId() {
            return EPrescriptionId;
        }

        public ArrayList<EprescriptioRemark> getEprescriptioRemarksIdList() {
            return EprescriptioRemarksIdList;
        }

        public String getFollowUpDate() {
            return FollowUpDate;
        }

        /**
         * FollowUpType and FollowUpValue are plain ints that stay 0 until set. Nothing here checks
         * their range or ties them to FollowUpDate.
         */
        public int getFollowUpType() {
            return FollowUpType;
        }

        public int getFollowUpValue() {
            return FollowUpValue;
        }

        public ArrayList<InvestigationModel> getInvestigationList() {
            return InvestigationList;
        }

        public ArrayList<MedicationModel> getMedicationList() {
            return MedicationList;
        }

        public ArrayList<MedicineTimeInterval> getMedicineTimeIntervals() {
            return medicineTimeIntervals;
        }

        public ArrayList<ObservationListModel> getObservationList() {
            return ObservationList;
        }

        /**
         * ParameterID is a single String on the wrapper, separate from the ComplaintParameterList
         * entries.
         */
        public String getParameterID() {
            return ParameterID;
        }

        public String getRemarks() {
            return Remarks;
        }

        public ArrayList<TimeListModel> getTimesList() {
            return TimesList;
        }

        public ArrayList<TrackerListModel> getTrackerList() {
            return TrackerList;
        }

        public boolean isExtraFieldShareWithPatient() {
            return ExtraFieldShareWithPatient;
        }

        public boolean isSaveAsDraft() {
            return IsSaveAsDraft;
        }

        /**
         * This setter, like every list setter here, replaces the list reference outright. Passing
         * null makes the getter return null, which undoes the empty-list default.
         */
        public void setClinicalNoteList(ArrayList<ClinicalListModel> clinicalNoteList) {
            ClinicalNoteList = clinicalNoteList;
        }

        public void setComplaintParameterList(ArrayList<ComplaintParameterDetail> complaintParameterList) {
            ComplaintParameterList = complaintParameterList;
        }

        public void setEPrescriptionId(String EPrescriptionId) {
            this.EPrescriptionId = EPrescriptionId;
        }

        public void setEprescriptioRemarksIdList(ArrayList<EprescriptioRemark> eprescriptioRemarksIdList) {
            EprescriptioRemarksIdList = eprescriptioRemarksIdList;
        }

        public void setExtraFieldShareWithPatient(boolean extraFieldShareWithPatient) {
            ExtraFieldShareWithPatient = extraFieldShareWithPatient;
        }

        public void setFollowUpDate(String followUpDate) {
            FollowUpDate = followUpDate;
        }

        public void setFollowUpType(int followUpType) {
            FollowUpType = followUpType;
        }

        public void setFollowUpValue(int followUpValue) {
            FollowUpValue = followUpValue;
        }

        public void setInvestigationList(ArrayList<InvestigationModel> investigationList) {
            InvestigationList = investigationList;
        }

        public void setIsSaveAsDraft(boolean isSaveAsDraft) {
            IsSaveAsDraft = isSaveAsDraft;
        }

        public void setMedicationList(ArrayList<MedicationModel> medicationList) {
            MedicationList = medicationList;
        }

        public void setMedicineTimeIntervals(ArrayList<MedicineTimeInterval> medicineTimeIntervals) {
            this.medicineTimeIntervals = medicineTimeIntervals;
        }

        public void setObservationList(ArrayList<ObservationListModel> observationList) {
            ObservationList = observationList;
        }

        public void setParameterID(String parameterID) {
            ParameterID = parameterID;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public void setTimesList(ArrayList<TimeListModel> timesList) {
            TimesList = timesList;
        }

        public void setTrackerList(ArrayList<TrackerListModel> trackerList) {
            TrackerList = trackerList;
        }

        /**
         * Until their setters run, the String fields here are null, the ints are 0 and the
         * booleans are false.
         */
        private String FollowUpDate;
        private int FollowUpType;
        private int FollowUpValue;
        private boolean IsSaveAsDraft;
        private String EPrescriptionId;
        private String Remarks;
        private boolean ExtraFieldShareWithPatient;
        private String ParameterID;

        /**
         * Observation entry as it appears in this response. Unlike ObservationModel it also
         * carries ObservationValuesId, and its constructor takes the deleted flag before the
         * prescription ID.
         */
        public class ObservationListModel {
            /**
             * Because this explicit constructor exists there is no no-argument constructor, so an
             * entry can only be built with all six values.
             */
            public ObservationListModel(String observationValuesId, String observationMasterId, String observationTitle, String observationValue, boolean isDeleted, String ePrescriptionId) {
                ObservationValuesId = observationValuesId;
                ObservationMasterId = observationMasterId;
                ObservationTitle = observationTitle;
                ObservationValue = observationValue;
                IsDeleted = isDeleted;
                EPrescriptionId = ePrescriptionId;
            }

            public String getEPrescriptionId() {
                return EPrescriptionId;
            }

            public String getObservationMasterId() {
                return ObservationMasterId;
            }

            public String getObservationTitle() {
                return ObservationTitle;
            }

            public String getObservationValue() {
                return ObservationValue;
            }

            public String getObservationValuesId() {
                return ObservationValuesId;
            }

            public boolean isDeleted() {
                return IsDeleted;
            }

            public void setDeleted(boolean deleted) {
                IsDeleted = deleted;
            }

            public void setEPrescriptionId(String EPrescriptionId) {
                this.EPrescriptionId = EPrescriptionId;
            }

            public void setObservationMasterId(String observationMasterId) {
                ObservationMasterId = observationMasterId;
            }

            public void setObservationTitle(String observationTitle) {
                ObservationTitle = observationTitle;
            }

            public void setObservationValue(String observationValue) {
                ObservationValue = observationValue;
            }

            public void setObservationValuesId(String observationValuesId) {
                ObservationValuesId = observationValuesId;
            }

            /**
             * The fields have package access, so other code in this package can read and write
             * them directly, around the accessors.
             */
            String ObservationValuesId;
            String ObservationMasterId;
            String ObservationTitle;
            String ObservationValue;
            boolean IsDeleted;
            String EPrescriptionId;
        }

        /**
         * Clinical note with three text parts (complaints, observation, diagnosis), each paired
         * with a boolean flag. The flags are only stored here, and nothing in this class acts on
         * them.
         */
        public class ClinicalListModel {
            public String getComplaints() {
                return Complaints;
            }

            public String getDiagnosis() {
                return Diagnosis;
            }

            public String getExtraInfo() {
                return ExtraInfo;
            }

            public String getObservation() {
                return Observation;
            }

            public boolean isCompalints_AddToPatientInfo() {
                return Compalints_AddToPatientInfo;
            }

            public boolean isDiagnosis_AddToPatientInfo() {
                return Diagnosis_AddToPatientInfo;
            }

            public boolean isObservation_AddToPatientInfo() {
                return Observation_AddToPatientInfo;
            }

            public void setCompalints_AddToPatientInfo(boolean compalints_AddToPatientInfo) {
                Compalints_AddToPatientInfo = compalints_AddToPatientInfo;
            }

            public void setComplaints(String complaints) {
                Complaints = complaints;
            }

            public void setDiagnosis(String diagnosis) {
                Diagnosis = diagnosis;
            }

            public void setDiagnosis_AddToPatientInfo(boolean diagnosis_AddToPatientInfo) {
                Diagnosis_AddToPatientInfo = diagnosis_AddToPatientInfo;
            }

            public void setExtraInfo(String extraInfo) {
                ExtraInfo = extraInfo;
            }

            public void setObservation(String observation) {
                Observation = observation;
            }

            public void setObservation_AddToPatientInfo(boolean observation_AddToPatientInfo) {
                Observation_AddToPatientInfo = observation_AddToPatientInfo;
            }

            /**
             * Sets only the three text fields. The three flags stay false and ExtraInfo stays an
             * empty string until their setters are called.
             */
            public ClinicalListModel(String complaints, String observation, String diagnosis) {
                Complaints = complaints;
                Observation = observation;
                Diagnosis = diagnosis;
            }

            /**
             * Unlike the other text fields, ExtraInfo starts as an empty string rather than null,
             * so getExtraInfo returns non-null on a freshly built entry.
             */
            String ExtraInfo = "";
            String Complaints;
            boolean Compalints_AddToPatientInfo;
            String Observation;
            boolean Observation_AddToPatientInfo;
            String Diagnosis;
            boolean Diagnosis_AddToPatientInfo;
        }

        /**
         * Health tracker reading with seven String fields (detail, master and type IDs, a type
         * name, a value, a date-time and a parameter key) plus the prescription ID. It has the
         * same fields and constructor as the top-level TrackerListModel, but it is a separate
         * type.
         */
        public class TrackerListModel {
            /**
             * The arguments follow field order: detail ID, master ID, type ID, type, value,
             * date-time, parameter key, prescription ID. All eight are Strings, so a swapped pair
             * still compiles.
             */
            public TrackerListModel(String healthDetailId, String healthMasterId, String healthTypeId, String healthType, String healthDetailValue, String healthDateTime, String healthParameterKey, String ePrescriptionId) {
                HealthDetailId = healthDetailId;
                HealthMasterId = healthMasterId;
                HealthTypeId = healthTypeId;
                HealthType = healthType;
                HealthDetailValue = healthDetailValue;
                HealthDateTime = healthDateTime;
                HealthParameterKey = healthParameterKey;
                EPrescriptionId = ePrescriptionId;
            }

            public String getEPrescriptionId() {
                return EPrescriptionId;
            }

            public String getHealthDateTime() {
                return HealthDateTime;
            }

            public String getHealthDetailId() {
                return HealthDetailId;
            }

            public String getHealthDetailValue() {
                return HealthDetailValue;
            }

            public String getHealthMasterId() {
                return HealthMasterId;
            }

            public String getHealthParameterKey() {
                return HealthParameterKey;
            }

            public String getHealthType() {
                return HealthType;
            }

            public String getHealthTypeId() {
                return HealthTypeId;
            }

            public void setEPrescriptionId(String EPrescriptionId) {
                this.EPrescriptionId = EPrescriptionId;
            }

            public void setHealthDateTime(String healthDateTime) {
                HealthDateTime = healthDateTime;
            }

            public void setHealthDetailId(String healthDetailId) {
                HealthDetailId = healthDetailId;
            }

            public void setHealthDetailValue(String healthDetailValue) {
                HealthDetailValue = healthDetailValue;
            }

            public void setHealthMasterId(String healthMasterId) {
                HealthMasterId = healthMasterId;
            }

            public void setHealthParameterKey(String healthParameterKey) {
                HealthParameterKey = healthParameterKey;
            }

            public void setHealthType(String healthType) {
                HealthType = healthType;
            }

            public void setHealthTypeId(String healthTypeId) {
                HealthTypeId = healthTypeId;
            }

            String HealthDetailId;
            String HealthMasterId;
            String HealthTypeId;
            String HealthType;
            String HealthDetailValue;
            /**
             * The date-time is kept as a raw String, and no parsing or format check happens here.
             */
            String HealthDateTime;
            String HealthParameterKey;
            String EPrescriptionId;
        }

        /**
         * Wraps a single remark ID string. It has only the implicit no-argument constructor, so it
         * is built empty and filled through the setter.
         */
        public class EprescriptioRemark {

            public String getDoctorPrescriptionRemarkID() {
                return DoctorPrescriptionRemarkID;
            }

            public void setDoctorPrescriptionRemarkID(String doctorPrescriptionRemarkID) {
                DoctorPrescriptionRemarkID = doctorPrescriptionRemarkID;
            }

            /**
             * This defaults to an empty string, not null, so getDoctorPrescriptionRemarkID returns
             * non-null unless a setter passes null.
             */
            String DoctorPrescriptionRemarkID = "";
        }
    }

}
