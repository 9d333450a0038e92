/*
 * Callback contract for showing token settings: a plain message, and the loaded configuration.
 */
package apps.driefcasefordoctors.com.settings;

public interface TokenSettingPresenter {

    public void showSuccessMsg(String message);

    /**
     * Flags arrive as ints, not booleans, and the fourth-symbol value is an int here but a String
     * in saveTokenSetting. Start time comes after slab duration here but before it there, so
     * arguments must be mapped by name, not by position.
     */
    public void setTokenSetting(int intTokens, int intTokenTypeFourthSymbol,
                                int intEnableTimeBasedTokenNumber, int intAppoitmentDurationValue,
                                int intEnableTokenBasedBooking, int intTokenBasedBookingValue,
                                int intTokenBasedBookingSlabDurationd, int intTokenBasedBookingStartTime,
                                int intEnableRegistrationOnAppoitment, String strMaxAppoitmentsInTimeSlot,
                                String strApplyCriteriaOnDays, int intIsActive,int intIsTripleServingEnable,int intAllowOpdRegistration,int intEnableOnlineBooking,String strSiteName
    ,int intEnableTimeSlotCalender,int intAllowOpdRegistrationIfPatientHasOPDAppoitment);

}
