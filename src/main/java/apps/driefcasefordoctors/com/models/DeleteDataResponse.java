/*
 * Holds the delete reply's Result, which is null until set; DeleteDataWrapper has no members and,
 * as an inner class, needs a DeleteDataResponse instance to be created.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteDataResponse extends ResponseBaseModel
{
    public DeleteDataWrapper Result;

    public DeleteDataWrapper getResult()
    {
        return Result;
    }

    public void setResult(DeleteDataWrapper result)
    {
        Result = result;
    }

    public class DeleteDataWrapper
    {
    }
}
