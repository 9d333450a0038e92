/*
 * Response wrapper that adds one AssistantResult to ResponseBaseModel; getResult returns null
 * until something sets it.
 */
package apps.driefcasefordoctors.com.assistant.listassistant.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AssistantResponseModel extends ResponseBaseModel {

    private AssistantResult Result;

    public AssistantResult getResult() {
        return Result;
    }

    public void setResult(AssistantResult result) {
        Result = result;
    }
}
