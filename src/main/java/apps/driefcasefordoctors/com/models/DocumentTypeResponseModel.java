/*
 * Carries a DocumentTypeResult in a private Result field that is reachable only through its getter
 * and stays null until setResult is called.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DocumentTypeResponseModel extends ResponseBaseModel {

    private DocumentTypeResult Result;

    public DocumentTypeResult getResult() {
        return Result;
    }

    public void setResult(DocumentTypeResult result) {
        Result = result;
    }
}
