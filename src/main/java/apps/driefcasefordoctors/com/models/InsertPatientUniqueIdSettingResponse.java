/*
 * Reply to saving patient ID settings. Its wrapper declares no members, so Result, which is null
 * until set, carries no data of its own.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class InsertPatientUniqueIdSettingResponse extends ResponseBaseModel {

    public InsertPatientUniqueIdSettingWrapper Result;

    public InsertPatientUniqueIdSettingWrapper getResult() {
        return Result;
    }

    public void setResult(InsertPatientUniqueIdSettingWrapper result) {
        Result = result;
    }

    public class InsertPatientUniqueIdSettingWrapper {


    }
}
