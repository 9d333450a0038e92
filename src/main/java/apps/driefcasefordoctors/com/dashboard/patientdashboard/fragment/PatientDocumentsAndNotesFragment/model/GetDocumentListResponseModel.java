/*
 * Response for the document list call; its Result is a DocumentListResult and is null until set.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GetDocumentListResponseModel extends ResponseBaseModel {

    private DocumentListResult Result;

    public DocumentListResult getResult() {
        return Result;
    }

    public void setResult(DocumentListResult result) {
        Result = result;
    }

}
