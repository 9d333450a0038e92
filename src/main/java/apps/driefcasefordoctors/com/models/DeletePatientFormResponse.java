/*
 * Exposes the reply's Result, which is null until set; DeletePatientFormWrapper declares no
 * members and, being an inner class, needs an enclosing DeletePatientFormResponse to be created.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeletePatientFormResponse extends ResponseBaseModel
{
    public DeletePatientFormWrapper Result;

    public DeletePatientFormWrapper getResult()
    {
        return Result;
    }

    public void setResult(DeletePatientFormWrapper result)
    {
        Result = result;
    }

    public class DeletePatientFormWrapper
    {

    }

}
