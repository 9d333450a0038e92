/*
 * The Result wrapper declares no members, so this response adds nothing beyond ResponseBaseModel.
 * getResult returns null until a wrapper is assigned.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SaveProductInfoResponse extends ResponseBaseModel {
    public SaveProductInfoWrapper Result;

    public SaveProductInfoWrapper getResult() {
        return Result;
    }

    public void setResult(SaveProductInfoWrapper result) {
        Result = result;
    }

    public class SaveProductInfoWrapper
    {

    }
}
