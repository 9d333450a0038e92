/*
 * Response model whose Result wraps a HealthResult, so the health list is reached through
 * getResult().getLstHealthType().
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class PatientGetHealthResponse extends ResponseBaseModel {
    private HealthResult Result;

    public HealthResult getResult() {
        return Result;
    }

    public void setResult(HealthResult result) {
        Result = result;
    }
}
