/*
 * Response for the document delete call, adding no fields to ResponseBaseModel.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteDocumentResponseModel extends ResponseBaseModel {
}
