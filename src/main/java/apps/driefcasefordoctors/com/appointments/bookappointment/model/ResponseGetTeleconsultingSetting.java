/*
 * Response model whose Result wraps the teleconsulting settings: allow and payment flags, an int
 * amount, and two flags about editing the amount. Every wrapper field is a plain primitive with a
 * getter and setter. A wrapper whose fields were never set therefore reads false and 0, never
 * null.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseGetTeleconsultingSetting extends ResponseBaseModel {
    /**
     * Public and also exposed through a getter and setter. It is null until assigned.
     */
    public GetTeleconsultingSettingWrapper Result;

    public GetTeleconsultingSettingWrapper getResult() {
        return Result;
    }

    public void setResult(GetTeleconsultingSettingWrapper result) {
        Result = result;
    }

    /**
     * As a non-static inner class, each wrapper belongs to an enclosing response. Code outside
     * that class must create one as outer.new GetTeleconsultingSettingWrapper().
     */
    public class GetTeleconsultingSettingWrapper {
        boolean AllowTeleConsulting;
        boolean EnablePayment;
        /**
         * An int here, whereas AddAppointmentRequestModel holds TeleConsultingAmount as a String.
         * A value of 500 must become "500" when copied into a booking request.
         */
        int TeleConsultingAmount;
        boolean AllowAssistantToEditAmount;
        /**
         * This is a separate flag from AllowAssistantToEditAmount. Each has its own getter and
         * setter and is never derived from the other.
         */
        boolean AllowToEditTeleconsultingAmount;

        public int getTeleConsultingAmount() {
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

        public void setTeleConsultingAmount(int teleConsultingAmount) {
            TeleConsultingAmount = teleConsultingAmount;
        }

    }
}
