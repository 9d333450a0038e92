/*
 * Holds the fields of a receipt-insert request as plain strings, on top of whatever
 * RequestBaseModel adds. Every field starts as a non-null value, so a field left unset reads as an
 * empty string rather than null. IsProduct is the one field with a non-empty default, and that
 * default is the text "false", not a boolean.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class BilingInsertReceiptRequest extends RequestBaseModel{

    String MasterDoctorId = "";
    String PatientId = "";
    /**
     * BillMasterId and SalesBillMasterId are separate fields that both default to empty, so a
     * caller filling one leaves the other empty.
     */
    String BillMasterId = "";
    String AssistantId = "";
    String InvoiceNumber = "";
    /**
     * The amount is kept as text; nothing here checks that it parses as a number.
     */
    String AmountPaid = "";
    String ServiceTypeId = "";
    String PaymentModeId = "";
    String BlankReceipt = "";
    /**
     * CardSurCharges is likewise text and defaults to empty, not zero.
     */
    String CardSurCharges = "";
    String SalesBillMasterId = "";
    /**
     * Stored as text, so any string is accepted; nothing here checks that it is a boolean word.
     */
    String IsProduct = "false";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getBillMasterId() {
        return BillMasterId;
    }

    public void setBillMasterId(String billMasterId) {
        BillMasterId = billMasterId;
    }

    public String getAssistantId() {
        return AssistantId;
    }

    public void setAssistantId(String assistantId) {
        AssistantId = assistantId;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public String getAmountPaid() {
        return AmountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        AmountPaid = amountPaid;
    }

    public String getServiceTypeId() {
        return ServiceTypeId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        ServiceTypeId = serviceTypeId;
    }

    public String getPaymentModeId() {
        return PaymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        PaymentModeId = paymentModeId;
    }

    public String getBlankReceipt() {
        return BlankReceipt;
    }

    public void setBlankReceipt(String blankReceipt) {
        BlankReceipt = blankReceipt;
    }

    public String getCardSurCharges() {
        return CardSurCharges;
    }

    public void setCardSurCharges(String cardSurCharges) {
        CardSurCharges = cardSurCharges;
    }

    public String getSalesBillMasterId() {
        return SalesBillMasterId;
    }

    public void setSalesBillMasterId(String salesBillMasterId) {
        SalesBillMasterId = salesBillMasterId;
    }

    public String getIsProduct() {
        return IsProduct;
    }

    public void setIsProduct(String isProduct) {
        IsProduct = isProduct;
    }
}
