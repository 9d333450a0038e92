/*
 * Holds one doctor's token and appointment settings as plain strings, filled field by field by
 * TokenAppointmentSettingImpl from each server entry and then passed to the view in a list. Every
 * field starts as an empty string, so a field that is never set reads back as "" rather than null.
 * The setters store whatever they are given without checks, so a null from the response replaces
 * that default.
 */
package apps.driefcasefordoctors.com.settings;

public class TokenAppointmentSettingModel {

    /**
     * Field names and their getter and setter names match the accessors of the server entry that
     * TokenAppointmentSettingImpl copies from, so renaming one means changing that copy code too.
     */
    String DoctorAssistantId = "";
    String Salutation = "";
    String DoctorName = "";
    /**
     * Fields whose names start with Is are kept as the raw strings from the response, not
     * booleans, so reading them as flags is left to the code that uses the model.
     */
    String IsActiveTokenSystem = "";
    String IsAllowPartialPaymentInToken = "";
    /**
     * MaxToken and the amount fields are strings as well; nothing here checks that they hold
     * numbers.
     */
    String MaxToken = "";
    String FullAmountForToken = "";
    String PartialAmountForToken = "";
    /**
     * The start and end booking times are stored in whatever text format the server sends.
     */
    String TokenBookingSartTime = "";
    String TokenBookingEndTime = "";
    String IsTakeAmountForToken = "";
    String IsUserCanBookAppointment = "";
    String FullAmountForBookAppointment = "";
    String PartialAmountForBookAppointment = "";
    String IsAllowPartialPaymentInBookAppointment = "";
    String IsTakeAmountForAppointment = "";

    /**
     * Each getter returns its field directly, giving "" until the matching setter runs.
     */
    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getSalutation() {
        return Salutation;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public String getIsActiveTokenSystem() {
        return IsActiveTokenSystem;
    }

    public String getIsAllowPartialPaymentInToken() {
        return IsAllowPartialPaymentInToken;
    }

    public String getMaxToken() {
        return MaxToken;
    }

    public String getFullAmountForToken() {
        return FullAmountForToken;
    }

    public String getPartialAmountForToken() {
        return PartialAmountForToken;
    }

    public String getTokenBookingSartTime() {
        return TokenBookingSartTime;
    }

    public String getTokenBookingEndTime() {
        return TokenBookingEndTime;
    }

    public String getIsTakeAmountForToken() {
        return IsTakeAmountForToken;
    }



    /**
     * The appointment fields below parallel the token fields above: booking allowed, full and
     * partial amounts, partial payment allowed and whether an amount is taken.
     */
    public String getIsUserCanBookAppointment() {
        return IsUserCanBookAppointment;
    }

    public String getFullAmountForBookAppointment() {
        return FullAmountForBookAppointment;
    }

    public String getPartialAmountForBookAppointment() {
        return PartialAmountForBookAppointment;
    }

    public String getIsAllowPartialPaymentInBookAppointment() {
        return IsAllowPartialPaymentInBookAppointment;
    }

    public String getIsTakeAmountForAppointment() {
        return IsTakeAmountForAppointment;
    }

    /**
     * Each setter assigns its argument as is, so calling one twice keeps only the second value.
     */
    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setSalutation(String salutation) {
        Salutation = salutation;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public void setIsActiveTokenSystem(String isActiveTokenSystem) {
        IsActiveTokenSystem = isActiveTokenSystem;
    }

    public void setIsAllowPartialPaymentInToken(String isAllowPartialPaymentInToken) {
        IsAllowPartialPaymentInToken = isAllowPartialPaymentInToken;
    }

    public void setMaxToken(String maxToken) {
        MaxToken = maxToken;
    }

    public void setFullAmountForToken(String fullAmountForToken) {
        FullAmountForToken = fullAmountForToken;
    }

    public void setPartialAmountForToken(String partialAmountForToken) {
        PartialAmountForToken = partialAmountForToken;
    }

    /**
     * The setter keeps the spelling of its field and of the source accessor, so callers must use
     * this exact name.
     */
    public void setTokenBookingSartTime(String tokenBookingSartTime) {
        TokenBookingSartTime = tokenBookingSartTime;
    }

    public void setTokenBookingEndTime(String tokenBookingEndTime) {
        TokenBookingEndTime = tokenBookingEndTime;
    }

    public void setIsTakeAmountForToken(String isTakeAmountForToken) {
        IsTakeAmountForToken = isTakeAmountForToken;
    }



    public void setIsUserCanBookAppointment(String isUserCanBookAppointment) {
        IsUserCanBookAppointment = isUserCanBookAppointment;
    }

    public void setFullAmountForBookAppointment(String fullAmountForBookAppointment) {
        FullAmountForBookAppointment = fullAmountForBookAppointment;
    }

    public void setPartialAmountForBookAppointment(String partialAmountForBookAppointment) {
        PartialAmountForBookAppointment = partialAmountForBookAppointment;
    }

    public void setIsAllowPartialPaymentInBookAppointment(String isAllowPartialPaymentInBookAppointment) {
        IsAllowPartialPaymentInBookAppointment = isAllowPartialPaymentInBookAppointment;
    }

    /**
     * TokenAppointmentSettingImpl calls this setter last for each entry, just before adding the
     * model to its list.
     */
    public void setIsTakeAmountForAppointment(String isTakeAmountForAppointment) {
        IsTakeAmountForAppointment = isTakeAmountForAppointment;
    }
}
