/*
 * Adds nothing to ResponseBaseModel; it only gives that base a distinct type.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class PatientAddHealthResponse extends ResponseBaseModel {
}
