/*
 * Response holding one patient's medical information inside a nested Result. Result stores
 * allergies, current medication, existing condition and medical history as strings and the blood
 * group as an int.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientMedicalInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class PatientGetMedicalInfoResponse extends ResponseBaseModel {

    private Result Result;

    /**
     * The return type is written with the outer class name because the field and the nested class
     * share the name Result.
     */
    public PatientGetMedicalInfoResponse.Result getResult() {
        return Result;
    }

    public void setResult(PatientGetMedicalInfoResponse.Result result) {
        Result = result;
    }

    /**
     * Result is a non-static inner class, so building one directly needs an enclosing response
     * instance, as in response.new Result().
     */
    public class Result {

        private String Allergies;
        /**
         * The blood group is an int and reads as 0 when it was never set, while the string fields
         * read as null.
         */
        private int BloodGroup;
        private String CurrentMedication;
        private String ExistingCondition;
        private String MedicalHistory;

        public String getAllergies() {
            return Allergies;
        }

        public int getBloodGroup() {
            return BloodGroup;
        }

        public String getCurrentMedication() {
            return CurrentMedication;
        }

        public String getExistingCondition() {
            return ExistingCondition;
        }

        public String getMedicalHistory() {
            return MedicalHistory;
        }

        public void setAllergies(String allergies) {
            Allergies = allergies;
        }

        public void setBloodGroup(int bloodGroup) {
            BloodGroup = bloodGroup;
        }

        public void setCurrentMedication(String currentMedication) {
            CurrentMedication = currentMedication;
        }

        public void setExistingCondition(String existingCondition) {
            ExistingCondition = existingCondition;
        }

        public void setMedicalHistory(String medicalHistory) {
            MedicalHistory = medicalHistory;
        }
    }
}
