/*
 * Response for the status update call; Result is typed as the inner UpdateMelreRoStatusWrapper,
 * which has no members, and is null until setResult is called.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class UpdateMelreRoStatusResponse extends ResponseBaseModel {

    public UpdateMelreRoStatusResponse.UpdateMelreRoStatusWrapper Result;

    public UpdateMelreRoStatusResponse.UpdateMelreRoStatusWrapper getResult() {
        return Result;
    }

    public void setResult(UpdateMelreRoStatusResponse.UpdateMelreRoStatusWrapper result) {
        Result = result;
    }

    public class UpdateMelreRoStatusWrapper {


    }
}
