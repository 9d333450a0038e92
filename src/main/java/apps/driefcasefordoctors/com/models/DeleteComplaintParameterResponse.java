/*
 * Wraps the delete result in a Result field that stays null until it is set; the nested wrapper
 * declares no members, so it carries nothing beyond its presence.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteComplaintParameterResponse extends ResponseBaseModel
{
    public DeleteComplaintParameterWrapper Result;

    public DeleteComplaintParameterWrapper getResult()
    {
        return Result;
    }

    public void setResult(DeleteComplaintParameterWrapper result)
    {
        Result = result;
    }

    public class DeleteComplaintParameterWrapper
    {

    }

}
