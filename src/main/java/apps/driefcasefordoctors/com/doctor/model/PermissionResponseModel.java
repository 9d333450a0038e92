/*
 * Wraps a PermissionResult in the shared response base, so the permission list and its
 * last-checked time arrive as one reply.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class PermissionResponseModel extends ResponseBaseModel {
    private PermissionResult Result;

    public PermissionResult getResult() {
        return Result;
    }

    public void setResult(PermissionResult result) {
        Result = result;
    }
}
