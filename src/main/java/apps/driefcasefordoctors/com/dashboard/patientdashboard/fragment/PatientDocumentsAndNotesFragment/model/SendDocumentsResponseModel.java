/*
 * Response for the send-documents call, adding no fields to ResponseBaseModel.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SendDocumentsResponseModel extends ResponseBaseModel {
}
