/*
 * Response extending ResponseBaseModel with a Result of an inner type that declares no members.
 * getResult() returns null until setResult is called, and a non-null Result carries no readable
 * values.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseSaveTokenSetting extends ResponseBaseModel {

    public SaveTokenSettingWrapper Result;

    public SaveTokenSettingWrapper getResult() {
        return Result;
    }

    public void setResult(SaveTokenSettingWrapper result) {
        Result = result;
    }

    public class SaveTokenSettingWrapper {

    }
}
