/*
 * Request naming the time slot to delete and who records the change, both Strings stored as given.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteTimeSlotRequestModel extends RequestBaseModel {

    private String TimeSlotId;

    /**
     * Set independently of TimeSlotId; neither setter fills in the other.
     */
    private String UpdatedBy;

    public String getTimeSlotId ()
    {
        return TimeSlotId;
    }

    public void setTimeSlotId (String TimeSlotId)
    {
        this.TimeSlotId = TimeSlotId;
    }

    public String getUpdatedBy ()
    {
        return UpdatedBy;
    }

    public void setUpdatedBy (String UpdatedBy)
    {
        this.UpdatedBy = UpdatedBy;
    }
}
