/*
 * Response of the active/inactive save call; it adds nothing to the base response model.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public  class SaveInvestMediActiveInactiveResponseModel extends ResponseBaseModel 
{	
     	
	
}
