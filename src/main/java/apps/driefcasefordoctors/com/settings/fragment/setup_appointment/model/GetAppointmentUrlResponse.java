/*
 * Response carrying a doctor-assistant's appointment link in full and short form, plus a booking
 * flag, all inside the public Result wrapper.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GetAppointmentUrlResponse extends ResponseBaseModel{
   public GetAppointmentUrlWrapper Result;

   public GetAppointmentUrlWrapper getResult() {
      return Result;
   }

   public void setResult(GetAppointmentUrlWrapper result) {
      Result = result;
   }

   /**
    * Non-static inner class, so creating one directly needs an enclosing GetAppointmentUrlResponse
    * instance.
    */
   public class GetAppointmentUrlWrapper{
      String AppointmentURL;

      String AppointmentShortURL;

      /**
       * Kept as an int rather than a boolean. It reads 0 when never set, so an absent value cannot
       * be told apart from an explicit 0.
       */
      int IsUserCanBookAppointment;

      public String getAppointmentShortURL() {
         return AppointmentShortURL;
      }

      public void setAppointmentShortURL(String appointmentShortURL) {
         AppointmentShortURL = appointmentShortURL;
      }

      public String getAppointmentURL() {
         return AppointmentURL;
      }

      public void setAppointmentURL(String appointmentURL) {
         AppointmentURL = appointmentURL;
      }

      public int getIsUserCanBookAppointment() {
         return IsUserCanBookAppointment;
      }

      public void setIsUserCanBookAppointment(int isUserCanBookAppointment) {
         IsUserCanBookAppointment = isUserCanBookAppointment;
      }
   }
}
