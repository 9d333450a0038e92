/*
 * Response object extending ResponseBaseModel whose only payload is result, an
 * UploadSignatureWrapper that is null until set.
 */
package apps.driefcasefordoctors.com.letterhead.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class UploadSignatureResponseModel extends ResponseBaseModel {
    // Result
    public UploadSignatureWrapper result;

    /**
     * Returns the same object as the public result field.
     */
    public UploadSignatureWrapper getResult() {
        return result;
    }

    public void setResult(UploadSignatureWrapper result) {
        this.result = result;
    }

    // Sub-model
    public class UploadSignatureWrapper {

    }
}
