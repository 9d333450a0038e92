/*
 * Response wrapper that adds an empty Result object, as the result field, to whatever
 * ResponseBaseModel carries.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class MemberResponseModel extends ResponseBaseModel {

    public Result result;

    public class Result
    {

    }
}
