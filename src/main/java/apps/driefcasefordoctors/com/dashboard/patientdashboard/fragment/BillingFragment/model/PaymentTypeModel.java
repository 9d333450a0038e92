/*
 * Holds one payment type's id and label, both fixed by the constructor and readable through
 * getters. No setters are defined, so same-package code can change the values only through the
 * fields.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class PaymentTypeModel
{
    String PaymentTypeId,PaymentType;

    public PaymentTypeModel(String paymentTypeId, String paymentType) {
        PaymentTypeId = paymentTypeId;
        PaymentType = paymentType;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public String getPaymentTypeId() {
        return PaymentTypeId;
    }
}
