/*
 * Response for the save-name call; Result is typed as the inner SaveMelreRo, which has no members,
 * and is null until setResult is called.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SaveMelreRoResponse extends ResponseBaseModel {

    public SaveMelreRoResponse.SaveMelreRo Result;

    public SaveMelreRoResponse.SaveMelreRo getResult() {
        return Result;
    }

    public void setResult(SaveMelreRoResponse.SaveMelreRo result) {
        Result = result;
    }

    public class SaveMelreRo {


    }
}
