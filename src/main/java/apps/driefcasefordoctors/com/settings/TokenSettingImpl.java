/*
 * Declares what a token-settings implementation must offer: saving a site's full token and booking
 * setup in one call, and loading the settings for a site.
 */
package apps.driefcasefordoctors.com.settings;

public interface TokenSettingImpl {

        /**
         * Takes every setting in one call, so all values are supplied together; many neighbouring
         * parameters share a type, so a swapped argument compiles without error.
         */
        public void saveTokenSetting(String siteId, boolean Tokens,
                                     String TokenTypeFourthSymbol, boolean EnableTimeBasedTokenNumber,
                                     String AppoitmentDurationValue, String TokenBasedBookingStartTime,
                                     boolean EnableTokenBasedBooking, String TokenBasedBookingValue,
                                     String TokenBasedBookingSlabDurationd, boolean EnableRegistrationOnAppoitment,
                                     String MaxAppoitmentsInTimeSlot, String ApplyCriteriaOnDays,
                                     boolean IsActive,boolean IsTripleServingEnable,boolean IsRegistrationFlowCorrect,boolean EnableOnlineBooking,String SiteName,boolean EnableTimeSlotCalender,boolean CheckAppointment);

        /**
         * Returns void, so loaded values can only reach the caller through some other callback.
         */
        public void getTokenSettings(String siteId);

}
