/*
 * Typed result for the investigation-detail save; all of its content comes from the shared
 * response base.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SaveInvestigationDetailsResponseModel  extends ResponseBaseModel {
}
