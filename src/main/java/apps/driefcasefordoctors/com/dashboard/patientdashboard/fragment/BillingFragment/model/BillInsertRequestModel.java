/*
 * Carries a bill-insert request as strings: patient, doctor and assistant ids, the invoice number,
 * amounts, discount, payment and unit ids, and card surcharges, plus a list of service line items.
 * Text fields default to empty strings rather than null. Nothing here checks that amounts parse or
 * add up, so any consistency between the totals, the discount fields and the line items is the
 * caller's to keep.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class BillInsertRequestModel extends RequestBaseModel
{
    String MasterDoctorId = "";
    String PatientId = "";
    String AssistantDoctorId = "";
    String InvoiceNumber = "";
    /**
     * TotalAmount, AmountPaid and ActualBillAmount are separate values; setting one never updates
     * the others.
     */
    String TotalAmount = "";
    String AmountPaid = "";
    String ServicePayTypeId = "";
    String PaymentModeID = "";
    String ActualBillAmount = "";
    String Discount = "";
    /**
     * Discount and DiscountAmount are set independently; nothing here derives one from the other.
     */
    String DiscountAmount = "";
    String AmountUnitID = "";
    String CardSurcharges = "";
    /**
     * Starts as an empty list, so getBillItem returns a list even when no items were set.
     */
    ArrayList<BillingServicesModel> BillItem = new ArrayList<>();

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

    public String getAssistantDoctorId() {
        return AssistantDoctorId;
    }

    public void setAssistantDoctorId(String assistantDoctorId) {
        AssistantDoctorId = assistantDoctorId;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getAmountPaid() {
        return AmountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        AmountPaid = amountPaid;
    }

    public String getServicePayTypeId() {
        return ServicePayTypeId;
    }

    public void setServicePayTypeId(String servicePayTypeId) {
        ServicePayTypeId = servicePayTypeId;
    }

    public String getPaymentModeID() {
        return PaymentModeID;
    }

    public void setPaymentModeID(String paymentModeID) {
        PaymentModeID = paymentModeID;
    }

    public String getActualBillAmount() {
        return ActualBillAmount;
    }

    public void setActualBillAmount(String actualBillAmount) {
        ActualBillAmount = actualBillAmount;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getAmountUnitID() {
        return AmountUnitID;
    }

    public void setAmountUnitID(String amountUnitID) {
        AmountUnitID = amountUnitID;
    }

    public String getCardSurcharges() {
        return CardSurcharges;
    }

    public void setCardSurcharges(String cardSurcharges) {
        CardSurcharges = cardSurcharges;
    }

    /**
     * Returns the stored list itself, so adding to the result adds to this request.
     */
    public ArrayList<BillingServicesModel> getBillItem() {
        return BillItem;
    }

    /**
     * Keeps the given list itself, so the caller's later changes to it show up here; passing null
     * leaves BillItem null.
     */
    public void setBillItem(ArrayList<BillingServicesModel> billItem) {
        BillItem = billItem;
    }
}
