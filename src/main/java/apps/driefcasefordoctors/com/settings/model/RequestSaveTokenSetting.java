/*
 * Request body extending RequestBaseModel that carries a full set of token, appointment,
 * payment-link and teleconsulting settings for one DoctorAssistantID. Flags are booleans except
 * IsTakeAmountForToken and IsTakeAmountForAppointment, which are ints; MaxToken and the amounts
 * are strings. Every field is package-private, so code outside this package fills them only
 * through the setters. The getters and setters are plain reads and writes with no checks.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestSaveTokenSetting extends RequestBaseModel {

    String DoctorAssistantID = "";

    public String getDoctorAssistantID() {
        return DoctorAssistantID;
    }

    public void setDoctorAssistantID(String doctorAssistantID) {
        DoctorAssistantID = doctorAssistantID;
    }

    boolean IsActiveTokenSystem;

    boolean IsAllowToEdit;

    boolean IsUserCanBookAppointment;

    /**
     * An int rather than a boolean like its neighbours. It defaults to 0, and
     * setIsTakeAmountForToken stores whatever int it is given with no range check.
     */
    int IsTakeAmountForToken;

    /**
     * MaxToken and the amount strings below have no initializer, so they stay null until set.
     * ResponseGetTokenSetting holds these values as ints, so copying one across takes
     * String.valueOf, which turns a MaxToken of 50 into "50".
     */
    String MaxToken;

    String FullAmountForToken;

    boolean IsAllowPartialPaymentInToken;

    String PartialAmountForToken;

    /**
     * An int like IsTakeAmountForToken, defaulting to 0. The matching response field is also an
     * int, so it copies across without conversion.
     */
    int IsTakeAmountForAppointment;

    String FullAmountForBookAppointment;

    boolean IsAllowPartialPaymentInBookAppointment;

    String PartialAmountForBookAppointment;

    /**
     * StartTime and EndTime start as empty strings, unlike the amount strings above. The
     * response's time fields are named TokenBookingSartTime and TokenBookingEndTime, so the names
     * do not match between the two types.
     */
    String StartTime = "";

    String EndTime = "";

    /**
     * A boolean here, but the response holds IsEnablePaymentLink as an int, so copying it needs an
     * int-to-boolean step.
     */
    boolean IsEnablePaymentLink;

    boolean IsTeleconsultingEnable;

    boolean IsAssistantAllowToEdit;

    /**
     * Starts as an empty string. It is one of the few amounts that is a String in both this
     * request and the response.
     */
    String TeleconsultingAmount = "";

    public String getFullAmountForBookAppointment() {
        return FullAmountForBookAppointment;
    }

    public String getFullAmountForToken() {
        return FullAmountForToken;
    }

    public int getIsTakeAmountForAppointment() {
        return IsTakeAmountForAppointment;
    }

    public int getIsTakeAmountForToken() {
        return IsTakeAmountForToken;
    }

    public String getMaxToken() {
        return MaxToken;
    }

    public String getPartialAmountForBookAppointment() {
        return PartialAmountForBookAppointment;
    }

    public String getPartialAmountForToken() {
        return PartialAmountForToken;
    }

    public boolean isActiveTokenSystem() {
        return IsActiveTokenSystem;
    }

    public boolean isAllowPartialPaymentInBookAppointment() {
        return IsAllowPartialPaymentInBookAppointment;
    }

    public boolean isAllowPartialPaymentInToken() {
        return IsAllowPartialPaymentInToken;
    }

    public boolean isAllowToEdit() {
        return IsAllowToEdit;
    }

    public boolean isUserCanBookAppointment() {
        return IsUserCanBookAppointment;
    }

    public void setActiveTokenSystem(boolean activeTokenSystem) {
        IsActiveTokenSystem = activeTokenSystem;
    }

    public void setAllowPartialPaymentInBookAppointment(boolean allowPartialPaymentInBookAppointment) {
        IsAllowPartialPaymentInBookAppointment = allowPartialPaymentInBookAppointment;
    }

    public void setAllowPartialPaymentInToken(boolean allowPartialPaymentInToken) {
        IsAllowPartialPaymentInToken = allowPartialPaymentInToken;
    }

    public void setAllowToEdit(boolean allowToEdit) {
        IsAllowToEdit = allowToEdit;
    }

    public void setFullAmountForBookAppointment(String fullAmountForBookAppointment) {
        FullAmountForBookAppointment = fullAmountForBookAppointment;
    }

    public void setFullAmountForToken(String fullAmountForToken) {
        FullAmountForToken = fullAmountForToken;
    }

    public void setIsTakeAmountForAppointment(int isTakeAmountForAppointment) {
        IsTakeAmountForAppointment = isTakeAmountForAppointment;
    }

    public void setIsTakeAmountForToken(int isTakeAmountForToken) {
        IsTakeAmountForToken = isTakeAmountForToken;
    }

    public void setMaxToken(String maxToken) {
        MaxToken = maxToken;
    }

    public void setPartialAmountForBookAppointment(String partialAmountForBookAppointment) {
        PartialAmountForBookAppointment = partialAmountForBookAppointment;
    }

    public void setPartialAmountForToken(String partialAmountForToken) {
        PartialAmountForToken = partialAmountForToken;
    }

    public void setUserCanBookAppointment(boolean userCanBookAppointment) {
        IsUserCanBookAppointment = userCanBookAppointment;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public boolean isEnablePaymentLink() {
        return IsEnablePaymentLink;
    }

    public void setEnablePaymentLink(boolean enablePaymentLink) {
        IsEnablePaymentLink = enablePaymentLink;
    }

    public boolean isTeleconsultingEnable() {
        return IsTeleconsultingEnable;
    }

    public void setTeleconsultingEnable(boolean teleconsultingEnable) {
        IsTeleconsultingEnable = teleconsultingEnable;
    }

    /**
     * IsAssistantAllowToEdit is a separate flag from IsAllowToEdit; each has its own setter and
     * neither affects the other.
     */
    public boolean isAssistantAllowToEdit() {
        return IsAssistantAllowToEdit;
    }

    public void setAssistantAllowToEdit(boolean assistantAllowToEdit) {
        IsAssistantAllowToEdit = assistantAllowToEdit;
    }

    public String getTeleconsultingAmount() {
        return TeleconsultingAmount;
    }

    public void setTeleconsultingAmount(String teleconsultingAmount) {
        TeleconsultingAmount = teleconsultingAmount;
    }
}
