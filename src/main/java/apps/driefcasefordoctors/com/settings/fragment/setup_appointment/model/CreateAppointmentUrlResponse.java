/*
 * Response for creating an appointment link. Its public Result wrapper has no fields, so callers
 * can at most test whether Result is present.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class CreateAppointmentUrlResponse extends ResponseBaseModel {
   public CreateAppointmentUrlWrapper Result;

   public CreateAppointmentUrlWrapper getResult() {
      return Result;
   }

   public void setResult(CreateAppointmentUrlWrapper result) {
      Result = result;
   }

   public class CreateAppointmentUrlWrapper {

   }
}
