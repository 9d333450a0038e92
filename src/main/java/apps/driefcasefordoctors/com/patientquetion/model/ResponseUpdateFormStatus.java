/*
 * Holds the reply to a form-status update. It consists of the base reply fields plus a Result
 * wrapper that declares no fields.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseUpdateFormStatus extends ResponseBaseModel {

    public ResponseUpdateFormStatusWrapper getResult() {
        return Result;
    }

    public void setResult(ResponseUpdateFormStatusWrapper result) {
        Result = result;
    }

    /**
     * Public, so callers can bypass the accessors and read or write it directly. It is null until
     * it is assigned.
     */
    public ResponseUpdateFormStatusWrapper Result;

    public class ResponseUpdateFormStatusWrapper {
    }
}
