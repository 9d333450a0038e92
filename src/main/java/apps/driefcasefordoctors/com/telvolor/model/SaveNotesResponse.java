/*
 * Response for the notes call; its Result is the inner SaveNotesResponseWrapper, which declares no
 * members, and stays null until set.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SaveNotesResponse extends ResponseBaseModel {

    public SaveNotesResponseWrapper Result;

    public SaveNotesResponseWrapper getResult() {
        return Result;
    }

    public void setResult(SaveNotesResponseWrapper result) {
        Result = result;
    }

    public class SaveNotesResponseWrapper {

    }
}
