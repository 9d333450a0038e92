/*
 * Reply that adds a single DoctorAssistantResult under Result to ResponseBaseModel's fields;
 * getResult returns null when none was set.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DoctorAssistantResponseModel extends ResponseBaseModel {
    private DoctorAssistantResult Result;

    public DoctorAssistantResult getResult() {
        return Result;
    }

    public void setResult(DoctorAssistantResult Result) {
        this.Result = Result;
    }
}
