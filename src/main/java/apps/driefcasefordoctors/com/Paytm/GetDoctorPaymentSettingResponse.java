/*
 * Response to the payment settings fetch. Result wraps a list of rows, each with an id, names,
 * amount, allow-edit flag and CTRole, the same shape as GetDoctorPaymentListInfoModel. Both nested
 * classes are inner, not static, so each of their instances needs an instance of its enclosing
 * class.
 */
package apps.driefcasefordoctors.com.Paytm;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class GetDoctorPaymentSettingResponse extends ResponseBaseModel {

    /**
     * Result stays null until it is set, and getResult returns it as is.
     */
    public GetDoctorPaymentWrapper Result;

    public GetDoctorPaymentWrapper getResult() {
        return Result;
    }

    public void setResult(GetDoctorPaymentWrapper result) {
        Result = result;
    }

    public class GetDoctorPaymentWrapper {
        /**
         * The field shares its name with its element type; Java keeps field names and type names
         * apart, so both resolve. It starts as an empty list, so a wrapper that is never filled
         * gives zero rows rather than null.
         */
        ArrayList<GetDoctorPaymentListInfo> GetDoctorPaymentListInfo = new ArrayList<>();

        public class GetDoctorPaymentListInfo {
            /**
             * The defaults of "" and 0 remain for any field that is never assigned.
             */
            String DoctorAssistantId = "";
            String FirstName = "";
            String LastName = "";
            String TeleconsultingAmount = "";
            int AllowToEditTeleconsultingAmount = 0;
            int CTRole = 0;

            public int getAllowToEditTeleconsultingAmount() {
                return AllowToEditTeleconsultingAmount;
            }

            public int getCTRole() {
                return CTRole;
            }

            public String getDoctorAssistantId() {
                return DoctorAssistantId;
            }

            public String getFirstName() {
                return FirstName;
            }

            public String getLastName() {
                return LastName;
            }

            public String getTeleconsultingAmount() {
                return TeleconsultingAmount;
            }

            public void setAllowToEditTeleconsultingAmount(int allowToEditTeleconsultingAmount) {
                AllowToEditTeleconsultingAmount = allowToEditTeleconsultingAmount;
            }

            public void setCTRole(int CTRole) {
                this.CTRole = CTRole;
            }

            public void setDoctorAssistantId(String doctorAssistantId) {
                DoctorAssistantId = doctorAssistantId;
            }

            public void setFirstName(String firstName) {
                FirstName = firstName;
            }

            public void setLastName(String lastName) {
                LastName = lastName;
            }

            public void setTeleconsultingAmount(String teleconsultingAmount) {
                TeleconsultingAmount = teleconsultingAmount;
            }
        }

        /**
         * Returns the live list, not a copy, so changes made by the caller show in this wrapper.
         */
        public ArrayList<GetDoctorPaymentListInfo> getGetDoctorPaymentListInfo() {
            return GetDoctorPaymentListInfo;
        }

        public void setGetDoctorPaymentListInfo(ArrayList<GetDoctorPaymentListInfo> getDoctorPaymentListInfo) {
            GetDoctorPaymentListInfo = getDoctorPaymentListInfo;
        }
    }


}
