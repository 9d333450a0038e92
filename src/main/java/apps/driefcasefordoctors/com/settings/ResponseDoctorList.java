/*
 * Response model for a doctor list: the base response fields plus a Result wrapper holding one
 * TokenAppointmentConfig per doctor. Each config carries one doctor assistant's token and
 * appointment settings, all kept as strings. Flags, counts, amounts and times therefore have to be
 * parsed by whoever reads them. The nesting of Result, DoctorList and the config fields follows
 * the shape of the reply. When the model is mapped from JSON by field name, the capitalised field
 * names act as the keys.
 */
package apps.driefcasefordoctors.com.settings;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseDoctorList extends ResponseBaseModel {

    /**
     * Public and without a default, so it stays null until it is set or filled from a reply that
     * carries it.
     */
    public DoctorListWrapper Result;

    public DoctorListWrapper getResult() {
        return Result;
    }

    public void setResult(DoctorListWrapper result) {
        Result = result;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ResponseDoctorList.
     */
    public class DoctorListWrapper{
        /**
         * Starts as an empty list, so a wrapper built through its constructor yields an empty list
         * rather than null; the setter can still replace it with null.
         */
        ArrayList<TokenAppointmentConfig> DoctorList=new ArrayList<>();

        public ArrayList<TokenAppointmentConfig> getDoctorList() {
            // Returns the stored list itself, so changes the caller makes are seen by this
            // wrapper.
            return DoctorList;
        }

        public void setDoctorList(ArrayList<TokenAppointmentConfig> doctorList) {
            DoctorList = doctorList;
        }

        /**
         * Also an inner class, so each config belongs to a DoctorListWrapper instance.
         */
        public class TokenAppointmentConfig {

            /**
             * Every field defaults to an empty string, so a value that is never set reads as empty
             * rather than null when the object is built through its constructor.
             */
            String DoctorAssistantId="",Salutation="",DoctorName="",IsActiveTokenSystem="",IsAllowPartialPaymentInToken="";
            /**
             * MaxToken and the amount fields are numbers held as text. Arithmetic needs parsing
             * first, and an empty string throws NumberFormatException in Integer.parseInt.
             */
            String MaxToken="",FullAmountForToken="",PartialAmountForToken="",TokenBookingSartTime="",TokenBookingEndTime="";
            /**
             * The Is-prefixed fields are flags held as strings, so any check on them is a text
             * comparison.
             */
            String IsTakeAmountForToken="",IsUserCanBookAppointment="",FullAmountForBookAppointment="",PartialAmountForBookAppointment="",IsAllowPartialPaymentInBookAppointment="",IsTakeAmountForAppointment="";

            public String getDoctorAssistantId() {
                return DoctorAssistantId;
            }

            public void setDoctorAssistantId(String doctorAssistantId) {
                DoctorAssistantId = doctorAssistantId;
            }

            public String getSalutation() {
                return Salutation;
            }

            public void setSalutation(String salutation) {
                Salutation = salutation;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String doctorName) {
                DoctorName = doctorName;
            }

            public String getIsActiveTokenSystem() {
                return IsActiveTokenSystem;
            }

            public void setIsActiveTokenSystem(String isActiveTokenSystem) {
                IsActiveTokenSystem = isActiveTokenSystem;
            }

            public String getIsAllowPartialPaymentInToken() {
                return IsAllowPartialPaymentInToken;
            }

            public void setIsAllowPartialPaymentInToken(String isAllowPartialPaymentInToken) {
                IsAllowPartialPaymentInToken = isAllowPartialPaymentInToken;
            }

            public String getMaxToken() {
                return MaxToken;
            }

            public void setMaxToken(String maxToken) {
                MaxToken = maxToken;
            }

            public String getFullAmountForToken() {
                return FullAmountForToken;
            }

            public void setFullAmountForToken(String fullAmountForToken) {
                FullAmountForToken = fullAmountForToken;
            }

            public String getPartialAmountForToken() {
                return PartialAmountForToken;
            }

            public void setPartialAmountForToken(String partialAmountForToken) {
                PartialAmountForToken = partialAmountForToken;
            }

            public String getTokenBookingSartTime() {
                return TokenBookingSartTime;
            }

            public void setTokenBookingSartTime(String tokenBookingSartTime) {
                TokenBookingSartTime = tokenBookingSartTime;
            }

            /**
             * Start and end times are plain strings; nothing here checks their format or their
             * order.
             */
            public String getTokenBookingEndTime() {
                return TokenBookingEndTime;
            }

            public void setTokenBookingEndTime(String tokenBookingEndTime) {
                TokenBookingEndTime = tokenBookingEndTime;
            }

            public String getIsTakeAmountForToken() {
                return IsTakeAmountForToken;
            }

            public void setIsTakeAmountForToken(String isTakeAmountForToken) {
                IsTakeAmountForToken = isTakeAmountForToken;
            }

            public String getIsUserCanBookAppointment() {
                return IsUserCanBookAppointment;
            }

            public void setIsUserCanBookAppointment(String isUserCanBookAppointment) {
                IsUserCanBookAppointment = isUserCanBookAppointment;
            }

            public String getFullAmountForBookAppointment() {
                return FullAmountForBookAppointment;
            }

            public void setFullAmountForBookAppointment(String fullAmountForBookAppointment) {
                FullAmountForBookAppointment = fullAmountForBookAppointment;
            }

            public String getPartialAmountForBookAppointment() {
                return PartialAmountForBookAppointment;
            }

            public void setPartialAmountForBookAppointment(String partialAmountForBookAppointment) {
                PartialAmountForBookAppointment = partialAmountForBookAppointment;
            }

            public String getIsAllowPartialPaymentInBookAppointment() {
                return IsAllowPartialPaymentInBookAppointment;
            }

            public void setIsAllowPartialPaymentInBookAppointment(String isAllowPartialPaymentInBookAppointment) {
                IsAllowPartialPaymentInBookAppointment = isAllowPartialPaymentInBookAppointment;
            }

            public String getIsTakeAmountForAppointment() {
                return IsTakeAmountForAppointment;
            }

            public void setIsTakeAmountForAppointment(String isTakeAmountForAppointment) {
                IsTakeAmountForAppointment = isTakeAmountForAppointment;
            }
        }
    }
}
