/*
 * Request body for saving a product bill: doctor, assistant and patient ids, payment amounts, pay
 * type and mode ids, and a list of BillProductDetail line items, all added to RequestBaseModel.
 * Numbers are kept as Strings. CardCharges, BillAmount, ActualBillAmount and DiscountAmount
 * default to "0", and the rest default to empty. The class computes nothing, so BillAmount is
 * never derived from the list or from either discount field.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class SaveProductBillRequest extends RequestBaseModel
{
    /**
     * Returns the live list, so callers may add items to it directly instead of building a new
     * list and calling setInvoiceProductList.
     */
    public ArrayList<BillProductDetail> getInvoiceProductList() {
        return InvoiceProductList;
    }
    String MasterDoctorId="";
    String AssistantId="";
    String PatientId="";
    /**
     * Defaults to "0" rather than empty, so an unset card charge reads as zero text.
     */
    String CardCharges="0";
    /**
     * Discount and DiscountAmount are separate fields with different defaults: Discount starts
     * empty and DiscountAmount starts at "0". Setting one leaves the other unchanged.
     */
    String Discount="";
    String AmountPaid="";
    String BillAmount="0";
    String AmountUnitId="";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getAssistantId() {
        return AssistantId;
    }

    public void setAssistantId(String assistantId) {
        AssistantId = assistantId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getCardCharges() {
        return CardCharges;
    }

    public void setCardCharges(String cardCharges) {
        CardCharges = cardCharges;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getAmountPaid() {
        return AmountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        AmountPaid = amountPaid;
    }

    public String getBillAmount() {
        return BillAmount;
    }

    public void setBillAmount(String billAmount) {
        BillAmount = billAmount;
    }

    public String getAmountUnitId() {
        return AmountUnitId;
    }

    public void setAmountUnitId(String amountUnitId) {
        AmountUnitId = amountUnitId;
    }

    public String getServicePayTypeID() {
        return ServicePayTypeID;
    }

    public void setServicePayTypeID(String servicePayTypeID) {
        ServicePayTypeID = servicePayTypeID;
    }

    public String getPaymentModeId() {
        return PaymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        PaymentModeId = paymentModeId;
    }

    public String getActualBillAmount() {
        return ActualBillAmount;
    }

    public void setActualBillAmount(String actualBillAmount) {
        ActualBillAmount = actualBillAmount;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    /**
     * ServicePayTypeID and PaymentModeId start empty. ActualBillAmount starts at "0" and is
     * independent of BillAmount, which also starts at "0".
     */
    String ServicePayTypeID="";
    String PaymentModeId="";
    String ActualBillAmount="0";
    String DiscountAmount="0";

    public void setInvoiceProductList(ArrayList<BillProductDetail> invoiceProductList) {
        InvoiceProductList = invoiceProductList;
    }

    /**
     * Starts as an empty list. setInvoiceProductList replaces the reference, so passing null makes
     * getInvoiceProductList return null.
     */
    ArrayList<BillProductDetail> InvoiceProductList=new ArrayList<>();
}
