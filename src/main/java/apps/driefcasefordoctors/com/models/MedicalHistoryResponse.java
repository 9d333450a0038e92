/*
 * Reply holding a patient's clinical notes: Result points to a wrapper whose PatientMedicalInfo
 * list has one inner MedicalInfo per note. Each entry holds an id, complaints, observation,
 * diagnosis and date. Because the classes are inner, entries are built through a wrapper instance,
 * and the wrapper through a response instance. Each accessor reads or writes one field.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class MedicalHistoryResponse extends ResponseBaseModel {

    /**
     * Null until set; getResult() returns null in that case.
     */
    public MedicalHistoryWrapper Result;

    public MedicalHistoryWrapper getResult() {
        return Result;
    }

    public void setResult(MedicalHistoryWrapper result) {
        Result = result;
    }

    public class MedicalHistoryWrapper {

        /**
         * Starts as an empty list. The setter replaces the reference, so the old list is no longer
         * reached through this wrapper.
         */
        public ArrayList<MedicalInfo> PatientMedicalInfo = new ArrayList<>();

        public ArrayList<MedicalInfo> getPatientMedicalInfo() {
            return PatientMedicalInfo;
        }

        public void setPatientMedicalInfo(ArrayList<MedicalInfo> patientMedicalInfo) {
            PatientMedicalInfo = patientMedicalInfo;
        }

        public class MedicalInfo {

            public String ClinicalNoteId = "";

            public String Complaints = "";

            public String Observation = "";

            public String Diagnosis = "";

            /**
             * The date is kept as text exactly as set, with no parsing or format check here.
             */
            public String ClinicalNoteDate = "";

            public String getClinicalNoteDate() {
                return ClinicalNoteDate;
            }

            public String getClinicalNoteId() {
                return ClinicalNoteId;
            }

            public String getComplaints() {
                return Complaints;
            }

            public String getDiagnosis() {
                return Diagnosis;
            }

            public String getObservation() {
                return Observation;
            }

            public void setClinicalNoteDate(String clinicalNoteDate) {
                ClinicalNoteDate = clinicalNoteDate;
            }

            public void setClinicalNoteId(String clinicalNoteId) {
                ClinicalNoteId = clinicalNoteId;
            }

            public void setComplaints(String complaints) {
                Complaints = complaints;
            }

            public void setDiagnosis(String diagnosis) {
                Diagnosis = diagnosis;
            }

            public void setObservation(String observation) {
                Observation = observation;
            }
        }


    }
}
