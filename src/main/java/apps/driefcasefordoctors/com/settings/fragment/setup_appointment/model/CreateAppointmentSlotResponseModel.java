/*
 * Response for slot creation whose Result type is empty and has no accessor, so only the inherited
 * base data can be read.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class CreateAppointmentSlotResponseModel extends ResponseBaseModel {

    private Result Result;

    class Result {
    }
}
