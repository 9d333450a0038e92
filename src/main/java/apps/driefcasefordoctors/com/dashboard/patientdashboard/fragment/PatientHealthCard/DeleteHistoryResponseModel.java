/*
 * Adds no members to ResponseBaseModel; it only gives this response its own type.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteHistoryResponseModel extends ResponseBaseModel {
}
