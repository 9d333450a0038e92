/*
 * Response for slot deletion whose Result type is empty and package-private, so outside code can
 * call getResult but cannot name its type.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteTimeSlotResponseModel extends ResponseBaseModel {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    class Result {
    }
}
