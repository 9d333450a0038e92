/*
 * Reply for a health card update: Result is a wrapper with no fields, so only the status and
 * message inherited from ResponseBaseModel carry data.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class UpdateHealthCardResponseModel extends ResponseBaseModel {

    public UpdateHealthCardResponseWrapper Result;

    public UpdateHealthCardResponseWrapper getResult() {
        return Result;
    }

    public void setResult(UpdateHealthCardResponseWrapper result) {
        Result = result;
    }

    public class UpdateHealthCardResponseWrapper {
    }
}
