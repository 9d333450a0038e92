/*
 * ResponseBaseModel plus a Result of a nested wrapper type that itself declares no fields.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class InsertPatientHealthCardResponseModel extends ResponseBaseModel {


    public InsertPatientHealthCardResponseWrapper getResult() {
        return Result;
    }

    public void setResult(InsertPatientHealthCardResponseWrapper result) {
        Result = result;
    }

    public InsertPatientHealthCardResponseWrapper Result;

    /**
     * An inner, non-static class with no members, so Result holds no readable data of its own.
     */
    public class InsertPatientHealthCardResponseWrapper {


    }

}
