package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to send_paytm_payment_link. Only IsError and Message are read.
 */
public class PaytmPaymentLinkResponse extends ResponseBaseModel {
}
