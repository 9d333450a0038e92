/*
 * Response extending ResponseBaseModel whose Result type declares no members. The only thing a
 * caller can check on Result is whether it is null, and it stays null until setResult is called.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseSaveDefaultTab extends ResponseBaseModel {
    public SaveDefaultTabWrapper Result;

    public SaveDefaultTabWrapper getResult() {
        return Result;
    }

    public void setResult(SaveDefaultTabWrapper result) {
        Result = result;
    }

    public class SaveDefaultTabWrapper {

    }
}
