/*
 * Response for a form-name insert, whose public Result field, also reached through its accessors,
 * is typed as an inner class with no fields.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class InsertDoctorFormNameResponse extends ResponseBaseModel {

    public InsertDoctorFormNameWrapper Result;

    public InsertDoctorFormNameWrapper getResult() {
        return Result;
    }

    public void setResult(InsertDoctorFormNameWrapper result) {
        Result = result;
    }

    public class InsertDoctorFormNameWrapper {

    }
}
