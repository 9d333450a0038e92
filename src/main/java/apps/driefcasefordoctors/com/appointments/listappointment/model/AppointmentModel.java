/*
 * Response model that wraps one AppointMentListResult in Result. Result has a getter but no setter
 * here.
 */
package apps.driefcasefordoctors.com.appointments.listappointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AppointmentModel extends ResponseBaseModel {

    private AppointMentListResult Result;

    public AppointMentListResult getResult() {
        return Result;
    }
}
