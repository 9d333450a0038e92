/*
 * Holds the reply's Result, which is null until setResult runs; the inner wrapper type is empty
 * and can only be created through a DeleteExternalLinkResponse instance.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteExternalLinkResponse extends ResponseBaseModel {

    public DeleteExternalLinkWrapper Result;

    public DeleteExternalLinkWrapper getResult() {
        return Result;
    }

    public void setResult(DeleteExternalLinkWrapper result) {
        Result = result;
    }

    public class DeleteExternalLinkWrapper
    {



    }

}
