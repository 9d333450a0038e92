/*
 * Holds the reply to a question update. Result is a public wrapper that declares no fields, so
 * only the base reply fields carry data.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class UpdateQuestionResponse extends ResponseBaseModel {

    public UpdateQuestionWrapper getResult() {
        return Result;
    }

    public void setResult(UpdateQuestionWrapper result) {
        Result = result;
    }

    /**
     * Public as well as exposed through the accessors, and null until it is assigned.
     */
    public UpdateQuestionWrapper Result;

    public class UpdateQuestionWrapper{

    }
}
