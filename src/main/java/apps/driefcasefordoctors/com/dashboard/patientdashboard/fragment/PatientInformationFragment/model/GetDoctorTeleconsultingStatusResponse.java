/*
 * Response model whose Result holds a teleconsulting amount and four boolean flags.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GetDoctorTeleconsultingStatusResponse extends ResponseBaseModel {
    /**
     * The field and its type share the name Result; the getter and setter spell the type as
     * GetDoctorTeleconsultingStatusResponse.Result, which makes plain that the nested class is
     * meant.
     */
    private Result Result;

    public GetDoctorTeleconsultingStatusResponse.Result getResult() {
        return Result;
    }

    public void setResult(GetDoctorTeleconsultingStatusResponse.Result result) {
        Result = result;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing response instance, as
     * in response.new Result().
     */
    public class Result {
        /**
         * Kept as a String, not a number, so any arithmetic on the amount needs it parsed first.
         */
        private String TeleConsultingAmount;
        /**
         * Each boolean flag reads false when never set.
         */
        private boolean AllowAssistantToEditAmount;
        private boolean AllowTeleConsulting;
        private boolean AllowToEditTeleconsultingAmount;
        private boolean EnablePayment;

        public String getTeleConsultingAmount() {
            return TeleConsultingAmount;
        }

        public boolean isAllowAssistantToEditAmount() {
            return AllowAssistantToEditAmount;
        }

        public boolean isAllowTeleConsulting() {
            return AllowTeleConsulting;
        }

        public boolean isAllowToEditTeleconsultingAmount() {
            return AllowToEditTeleconsultingAmount;
        }

        public boolean isEnablePayment() {
            return EnablePayment;
        }

        public void setAllowAssistantToEditAmount(boolean allowAssistantToEditAmount) {
            AllowAssistantToEditAmount = allowAssistantToEditAmount;
        }

        public void setAllowTeleConsulting(boolean allowTeleConsulting) {
            AllowTeleConsulting = allowTeleConsulting;
        }

        public void setAllowToEditTeleconsultingAmount(boolean allowToEditTeleconsultingAmount) {
            AllowToEditTeleconsultingAmount = allowToEditTeleconsultingAmount;
        }

        public void setEnablePayment(boolean enablePayment) {
            EnablePayment = enablePayment;
        }

        public void setTeleConsultingAmount(String teleConsultingAmount) {
            TeleConsultingAmount = teleConsultingAmount;
        }
    }
}
