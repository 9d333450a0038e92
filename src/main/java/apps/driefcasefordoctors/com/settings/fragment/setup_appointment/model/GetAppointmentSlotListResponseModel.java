/*
 * Response whose Result is a SlotList, which in turn holds the SlotModel entries. Result stays
 * null until set.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GetAppointmentSlotListResponseModel extends ResponseBaseModel {


    private SlotList Result;

    public SlotList getResult() {
        return Result;
    }

    public void setResult(SlotList result) {
        Result = result;
    }

}
