/*
 * Holds a response whose public Result field has an empty wrapper type, so only the members
 * inherited from ResponseBaseModel carry data.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseSendDoctorFormLink extends ResponseBaseModel
{
    public SendDoctorFormLinkWrapper Result;

    public SendDoctorFormLinkWrapper getResult() {
        return Result;
    }

    public void setResult(SendDoctorFormLinkWrapper result) {
        Result = result;
    }

    public class SendDoctorFormLinkWrapper {}
}
