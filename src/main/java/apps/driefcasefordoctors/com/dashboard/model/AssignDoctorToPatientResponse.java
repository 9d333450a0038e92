/*
 * Response carrying one Result of the inner wrapper type, which declares no fields, so Result
 * holds no data of its own.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AssignDoctorToPatientResponse extends ResponseBaseModel {


    public AssignDoctorToPatientWrapper Result;

    public AssignDoctorToPatientWrapper getResult() {
        return Result;
    }

    public void setResult(AssignDoctorToPatientWrapper result) {
        Result = result;
    }

    public class AssignDoctorToPatientWrapper {


    }
}
