/*
 * Pairs a payment mode id with its display text. Both are set once by the constructor and exposed
 * only through getters, since no setters are defined.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class PaymentModeModel
{
    String PaymentModeId,PaymentMode;

    public PaymentModeModel(String paymentModeId, String paymentMode) {
        PaymentModeId = paymentModeId;
        PaymentMode = paymentMode;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getPaymentModeId() {
        return PaymentModeId;
    }


}
