/*
 * Response model whose Result wrapper declares no members, so Result carries no data of its own.
 * Result starts null.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AssignDocumentTypeIdToPatientFormResponse extends ResponseBaseModel {
    public AssignDocumentTypeIdToPatientFormWrapper Result;

    public AssignDocumentTypeIdToPatientFormWrapper getResult() {
        return Result;
    }

    public void setResult(AssignDocumentTypeIdToPatientFormWrapper result) {
        Result = result;
    }

    public class AssignDocumentTypeIdToPatientFormWrapper {

    }
}
