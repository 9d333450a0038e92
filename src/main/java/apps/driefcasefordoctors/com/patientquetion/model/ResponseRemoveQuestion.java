/*
 * Holds the reply to a question removal. Apart from the base reply fields it carries only a Result
 * wrapper, which declares no fields.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseRemoveQuestion extends ResponseBaseModel
{

    private RemoveQuestionWrapper Result;

    public RemoveQuestionWrapper getResult() {
        return Result;
    }

    public void setResult(RemoveQuestionWrapper result) {
        Result = result;
    }

    /**
     * Has no members, so Result can only be null or an empty marker object.
     */
    public class RemoveQuestionWrapper{

    }

}
