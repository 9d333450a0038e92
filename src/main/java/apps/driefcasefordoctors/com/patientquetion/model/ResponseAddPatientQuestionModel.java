/*
 * Response holder whose Result is an AddPatientQuestionWrapper, an inner class with no members.
 * Result stays null until setResult is called, and any result fields in a reply have nowhere to
 * land in this class.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseAddPatientQuestionModel extends ResponseBaseModel
{

    private AddPatientQuestionWrapper Result;

    public AddPatientQuestionWrapper getResult()
    {
        return Result;
    }

    public void setResult(AddPatientQuestionWrapper result)
    {
        Result = result;
    }

    public class AddPatientQuestionWrapper
    {
    }
}
