/*
 * Flat, single-level holder for one invoice row with a similar set of bill, payment and receipt
 * values to the nested invoice response rows. Unlike those rows, the main values are filled
 * through a six-argument constructor. The getter and setter pairs read and replace each field
 * directly, with no parsing or checking.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class InvoiceModel
{
    /**
     * Set only by the constructor or setBillMasterId. It has no default, so it holds null if null
     * is passed.
     */
    String BillMasterId;
    /**
     * ReceiptId through isCardChargesAppllied start as empty strings. BillDate through
     * ReceiptAmount have no initializer and hold whatever the constructor receives, including
     * null.
     */
    String BillDate,InvoiceNumber,TotalAmount,AmountPaid,ReceiptAmount,ReceiptId="",ReceiptDate="",ReceiptNumber="",Amount="",isCardChargesAppllied="";

    /**
     * Fills the six bill and payment values in argument order, and the receipt fields and Amount
     * keep their empty defaults until their setters run. For example, new InvoiceModel("7", d,
     * "INV1", "500", "200", "0") stores TotalAmount "500" and AmountPaid "200" verbatim, no
     * balance of 300 is worked out, and getReceiptId() returns an empty string.
     */
    public InvoiceModel(String billMasterId, String billDate, String invoiceNumber, String totalAmount, String amountPaid, String receiptAmount) {
        BillMasterId = billMasterId;
        BillDate = billDate;
        InvoiceNumber = invoiceNumber;
        TotalAmount = totalAmount;
        AmountPaid = amountPaid;
        ReceiptAmount = receiptAmount;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBillDate() {
        return BillDate;
    }

    public void setBillDate(String billDate) {
        BillDate = billDate;
    }

    public String getBillMasterId() {
        return BillMasterId;
    }

    public void setBillMasterId(String billMasterId) {
        BillMasterId = billMasterId;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public String getIsCardChargesAppllied() {
        return isCardChargesAppllied;
    }

    public void setIsCardChargesAppllied(String isCardChargesAppllied) {
        this.isCardChargesAppllied = isCardChargesAppllied;
    }

    public String getReceiptAmount() {
        return ReceiptAmount;
    }

    public void setReceiptAmount(String receiptAmount) {
        ReceiptAmount = receiptAmount;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        ReceiptDate = receiptDate;
    }

    public String getReceiptId() {
        return ReceiptId;
    }

    public void setReceiptId(String receiptId) {
        ReceiptId = receiptId;
    }

    public String getReceiptNumber() {
        return ReceiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        ReceiptNumber = receiptNumber;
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
}
