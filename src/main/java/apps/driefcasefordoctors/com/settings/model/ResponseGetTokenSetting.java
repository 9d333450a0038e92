/*
 * Response extending ResponseBaseModel whose Result holds the token, appointment, payment-link,
 * teleconsulting and general-amount settings. Every flag, MaxToken and the four token and
 * appointment amounts are ints. The two booking times, TeleconsultingAmount and GeneralAmount are
 * strings. Each field has a plain getter and setter with no checks. RequestSaveTokenSetting stores
 * most of the same settings as booleans and strings, so copying from this wrapper into that
 * request converts types field by field.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseGetTokenSetting extends ResponseBaseModel {

    /**
     * Public and null until set, so getResult() may return null.
     */
    public GetTokenSettingWrapper Result;

    public GetTokenSettingWrapper getResult() {
        return Result;
    }

    public void setResult(GetTokenSettingWrapper result) {
        Result = result;
    }

    /**
     * A non-static inner class whose fields are package-private, so code outside this package uses
     * the getters. Unset ints read as 0, which a caller cannot tell apart from a value explicitly
     * set to 0.
     */
    public class GetTokenSettingWrapper {

        /**
         * The flags in this wrapper are ints, not booleans, and nothing here limits their range. A
         * caller turning one into a boolean for RequestSaveTokenSetting must decide how each int
         * value maps.
         */
        int IsActiveTokenSystem;

        int IsAllowToEdit;

        int IsUserCanBookAppointment;

        int IsTakeAmountForToken;

        /**
         * MaxToken and the four amounts below are ints, whereas the request stores them as
         * strings. Copying one across takes String.valueOf, which turns 20 into "20".
         */
        int MaxToken;

        /**
         * Whole numbers only: an int cannot hold a fractional amount such as 99.50.
         */
        int FullAmountForToken;

        int IsAllowPartialPaymentInToken;

        int PartialAmountForToken;

        int IsTakeAmountForAppointment;

        int FullAmountForBookAppointment;

        int IsAllowPartialPaymentInBookAppointment;

        int PartialAmountForBookAppointment;

        /**
         * TokenBookingSartTime and TokenBookingEndTime start as empty strings, so their getters
         * return "" rather than null when unset. Their names differ from the request's StartTime
         * and EndTime.
         */
        String TokenBookingSartTime = "";

        String TokenBookingEndTime = "";

        int IsEnablePaymentLink;

        /**
         * EnableGeneralPaymentLink, AllowToEditGeneralAmount, AllowAssistantToEditGeneralAmount
         * and EnableExternalGeneralPaymentLink have no counterpart field in
         * RequestSaveTokenSetting, so these values cannot be carried through that request.
         */
        int EnableGeneralPaymentLink;

        int AllowToEditGeneralAmount;

        int AllowAssistantToEditGeneralAmount;

        int EnableExternalGeneralPaymentLink;

        int IsTeleconsultingEnable;

        int IsAssistantAllowToEdit;

        /**
         * Separate from IsEnablePaymentLink; each has its own getter and setter and neither
         * affects the other. Like the general-amount flags, it has no field in
         * RequestSaveTokenSetting.
         */
        int EnableExternalPaymentLink;

        /**
         * TeleconsultingAmount and GeneralAmount are strings starting empty, unlike the int
         * amounts above. They can go to a request string field without conversion, but only
         * TeleconsultingAmount has such a field.
         */
        String TeleconsultingAmount = "";

        String GeneralAmount = "";

        public int getFullAmountForBookAppointment() {
            return FullAmountForBookAppointment;
        }

        public int getFullAmountForToken() {
            return FullAmountForToken;
        }

        public int getIsTakeAmountForAppointment() {
            return IsTakeAmountForAppointment;
        }

        public int getIsTakeAmountForToken() {
            return IsTakeAmountForToken;
        }

        public int getMaxToken() {
            return MaxToken;
        }

        public int getPartialAmountForBookAppointment() {
            return PartialAmountForBookAppointment;
        }

        public int getPartialAmountForToken() {
            return PartialAmountForToken;
        }

        public int getIsActiveTokenSystem() {
            return IsActiveTokenSystem;
        }

        public int getIsAllowPartialPaymentInBookAppointment() {
            return IsAllowPartialPaymentInBookAppointment;
        }

        public int getIsAllowPartialPaymentInToken() {
            return IsAllowPartialPaymentInToken;
        }

        public int getIsAllowToEdit() {
            return IsAllowToEdit;
        }

        public int getIsUserCanBookAppointment() {
            return IsUserCanBookAppointment;
        }

        public void setFullAmountForBookAppointment(int fullAmountForBookAppointment) {
            FullAmountForBookAppointment = fullAmountForBookAppointment;
        }

        public void setFullAmountForToken(int fullAmountForToken) {
            FullAmountForToken = fullAmountForToken;
        }

        public void setIsActiveTokenSystem(int isActiveTokenSystem) {
            IsActiveTokenSystem = isActiveTokenSystem;
        }

        public void setIsAllowPartialPaymentInBookAppointment(int isAllowPartialPaymentInBookAppointment) {
            IsAllowPartialPaymentInBookAppointment = isAllowPartialPaymentInBookAppointment;
        }

        public void setIsAllowPartialPaymentInToken(int isAllowPartialPaymentInToken) {
            IsAllowPartialPaymentInToken = isAllowPartialPaymentInToken;
        }

        public void setIsAllowToEdit(int isAllowToEdit) {
            IsAllowToEdit = isAllowToEdit;
        }

        public void setIsTakeAmountForAppointment(int isTakeAmountForAppointment) {
            IsTakeAmountForAppointment = isTakeAmountForAppointment;
        }

        public void setIsTakeAmountForToken(int isTakeAmountForToken) {
            IsTakeAmountForToken = isTakeAmountForToken;
        }

        public void setIsUserCanBookAppointment(int isUserCanBookAppointment) {
            IsUserCanBookAppointment = isUserCanBookAppointment;
        }

        public void setMaxToken(int maxToken) {
            MaxToken = maxToken;
        }

        public void setPartialAmountForBookAppointment(int partialAmountForBookAppointment) {
            PartialAmountForBookAppointment = partialAmountForBookAppointment;
        }

        public void setPartialAmountForToken(int partialAmountForToken) {
            PartialAmountForToken = partialAmountForToken;
        }

        public String getTokenBookingEndTime() {
            return TokenBookingEndTime;
        }

        /**
         * Returns the booking start string. This wrapper has no getter named after StartTime, so
         * callers use getTokenBookingSartTime.
         */
        public String getTokenBookingSartTime() {
            return TokenBookingSartTime;
        }

        public void setTokenBookingEndTime(String tokenBookingEndTime) {
            TokenBookingEndTime = tokenBookingEndTime;
        }

        public void setTokenBookingSartTime(String tokenBookingSartTime) {
            TokenBookingSartTime = tokenBookingSartTime;
        }

        public int getIsEnablePaymentLink() {
            return IsEnablePaymentLink;
        }

        public void setIsEnablePaymentLink(int isEnablePaymentLink) {
            IsEnablePaymentLink = isEnablePaymentLink;
        }

        public int getIsTeleconsultingEnable() {
            return IsTeleconsultingEnable;
        }

        public void setIsTeleconsultingEnable(int isTeleconsultingEnable) {
            IsTeleconsultingEnable = isTeleconsultingEnable;
        }

        public int getIsAssistantAllowToEdit() {
            return IsAssistantAllowToEdit;
        }

        public void setIsAssistantAllowToEdit(int isAssistantAllowToEdit) {
            IsAssistantAllowToEdit = isAssistantAllowToEdit;
        }

        public String getTeleconsultingAmount() {
            return TeleconsultingAmount;
        }

        public void setTeleconsultingAmount(String teleconsultingAmount) {
            TeleconsultingAmount = teleconsultingAmount;
        }

        public int getEnableExternalPaymentLink() {
            return EnableExternalPaymentLink;
        }

        public void setEnableExternalPaymentLink(int enableExternalPaymentLink) {
            EnableExternalPaymentLink = enableExternalPaymentLink;
        }

        public int getEnableGeneralPaymentLink() {
            return EnableGeneralPaymentLink;
        }

        public void setEnableGeneralPaymentLink(int enableGeneralPaymentLink) {
            EnableGeneralPaymentLink = enableGeneralPaymentLink;
        }

        public int getAllowAssistantToEditGeneralAmount() {
            return AllowAssistantToEditGeneralAmount;
        }

        public void setAllowAssistantToEditGeneralAmount(int allowAssistantToEditGeneralAmount) {
            AllowAssistantToEditGeneralAmount = allowAssistantToEditGeneralAmount;
        }

        public int getAllowToEditGeneralAmount() {
            return AllowToEditGeneralAmount;
        }

        public void setAllowToEditGeneralAmount(int allowToEditGeneralAmount) {
            AllowToEditGeneralAmount = allowToEditGeneralAmount;
        }

        public int getEnableExternalGeneralPaymentLink() {
            return EnableExternalGeneralPaymentLink;
        }

        public void setEnableExternalGeneralPaymentLink(int enableExternalGeneralPaymentLink) {
            EnableExternalGeneralPaymentLink = enableExternalGeneralPaymentLink;
        }

        /**
         * Returns "" when unset because GeneralAmount starts empty; setGeneralAmount can still
         * store null.
         */
        public String getGeneralAmount() {
            return GeneralAmount;
        }

        public void setGeneralAmount(String generalAmount) {
            GeneralAmount = generalAmount;
        }
    }
}
