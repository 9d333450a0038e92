/*
 * Response for saving a clinical note; its Result type has no members, so only the base response
 * data carries information.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ClinicalNoteResponseModel extends ResponseBaseModel {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    class Result {
    }
}
