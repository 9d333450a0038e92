/*
 * Typed result for the add-prescriptions request; it adds nothing to the shared response base.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AddPrescriptionsResponseModel  extends ResponseBaseModel {
}
