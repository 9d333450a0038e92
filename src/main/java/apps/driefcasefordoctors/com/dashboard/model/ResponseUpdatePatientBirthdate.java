/*
 * Pairs ResponseBaseModel with an empty UpdatePatientBirthdateWrapper held in a private Result
 * field, which stays null until setResult is called.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseUpdatePatientBirthdate extends ResponseBaseModel
{
    private UpdatePatientBirthdateWrapper Result;

    public UpdatePatientBirthdateWrapper getResult() {
        return Result;
    }

    public void setResult(UpdatePatientBirthdateWrapper result) {
        Result = result;
    }

    public class UpdatePatientBirthdateWrapper {}
}
