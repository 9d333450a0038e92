/*
 * Request type that adds no fields or methods of its own to RequestBaseModel.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PaymentTypeRequest extends RequestBaseModel
{
}
