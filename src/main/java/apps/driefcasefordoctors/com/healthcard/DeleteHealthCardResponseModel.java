/*
 * Reply type for a health-card delete request. It adds to ResponseBaseModel a result of an empty
 * nested wrapper class, so only the base fields carry data from the reply.
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteHealthCardResponseModel extends ResponseBaseModel {

    /**
     * Declares no fields, so a parsed result is either null or an empty object.
     */
    public class DeleteHealthCardResponseWrapper{

    }

    public DeleteHealthCardResponseWrapper result;

    /**
     * @return the result
     */
    public DeleteHealthCardResponseWrapper getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(DeleteHealthCardResponseWrapper result) {
        this.result = result;
    }


}
