/*
 * The Result wrapper declares no members, so this response carries nothing beyond
 * ResponseBaseModel. Result stays null until assigned.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SaveProductDetailsResponse extends ResponseBaseModel {
    public SaveProductDetailsWrapper Result;

    public SaveProductDetailsWrapper getResult() {
        return Result;
    }

    public void setResult(SaveProductDetailsWrapper result) {
        Result = result;
    }

    public class SaveProductDetailsWrapper
    {

    }
}
