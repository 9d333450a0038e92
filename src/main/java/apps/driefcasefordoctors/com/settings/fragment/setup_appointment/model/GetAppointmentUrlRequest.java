/*
 * Request for one doctor-assistant's appointment link, given as a String id.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetAppointmentUrlRequest extends RequestBaseModel {
   /**
    * Package access, so same-package code can bypass the accessors.
    */
   String DoctorAssistantId;

   public String getDoctorAssistantId() {
      return DoctorAssistantId;
   }

   public void setDoctorAssistantId(String doctorAssistantId) {
      DoctorAssistantId = doctorAssistantId;
   }
}
