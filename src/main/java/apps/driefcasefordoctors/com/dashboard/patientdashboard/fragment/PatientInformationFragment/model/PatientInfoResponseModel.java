/*
 * Response model whose Result is a PatientInfoResponseResult, a Parcelable patient record.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class PatientInfoResponseModel extends ResponseBaseModel {
    private PatientInfoResponseResult Result;

    /**
     * Returns null if no result was ever set.
     */
    public PatientInfoResponseResult getResult() {
        return Result;
    }

    public void setResult(PatientInfoResponseResult result) {
        Result = result;
    }
}
