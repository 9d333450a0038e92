/*
 * Response holder with a public Result of type AddQuestionInDoctorFormWrapper, an empty non-static
 * inner class, so creating one needs an enclosing response instance; Result stays null until
 * assigned.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseAddQuestionInDoctorForm extends ResponseBaseModel
{
    public AddQuestionInDoctorFormWrapper Result;

    public AddQuestionInDoctorFormWrapper getResult()
    {
        return Result;
    }

    public void setResult(AddQuestionInDoctorFormWrapper result)
    {
        Result = result;
    }

    public class AddQuestionInDoctorFormWrapper
    {
    }
}
