/*
 * Response carrying one Result of the inner wrapper type, which declares no fields. The wrapper is
 * non-static, so an instance can only be created through an enclosing response.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteMelreRoResponse extends ResponseBaseModel {


    public DeleteMelreRoWrapper Result;

    public DeleteMelreRoWrapper getResult() {
        return Result;
    }

    public void setResult(DeleteMelreRoWrapper result) {
        Result = result;
    }

    public class DeleteMelreRoWrapper {


    }
}
