/*
 * Flat holder for one product sales bill row, keyed by SalesBillMasterId and otherwise carrying
 * the same bill, payment and receipt Strings as InvoiceModel. The constructor fills the id and
 * five amount and date values. The receipt fields, Amount and isCardChargesAppllied start empty
 * and are filled through setters. Accessors read and replace fields directly without any checks.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class ProductBillDetails
{
    String SalesBillMasterId;
    /**
     * The first five names have no initializer and hold exactly what the constructor was given,
     * including null. The rest default to empty strings.
     */
    String BillDate,InvoiceNumber,TotalAmount,AmountPaid,ReceiptAmount,ReceiptId="",ReceiptDate="",ReceiptNumber="",Amount="",isCardChargesAppllied="";

    /**
     * Arguments map in order to salesBillMasterId, billDate, invoiceNumber, totalAmount,
     * amountPaid and receiptAmount. All six share one type, so swapping two of them still
     * compiles. For example, "300" and "100" passed as totalAmount and amountPaid are stored
     * verbatim, and no balance is derived.
     */
    public ProductBillDetails(String salesBillMasterId, String billDate, String invoiceNumber, String totalAmount, String amountPaid, String receiptAmount) {
        SalesBillMasterId = salesBillMasterId;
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

    /**
     * Replaced freely by setSalesBillMasterId. Nothing in the class keeps this id in step with
     * InvoiceNumber.
     */
    public String getSalesBillMasterId() {
        return SalesBillMasterId;
    }

    public void setSalesBillMasterId(String salesBillMasterId) {
        SalesBillMasterId = salesBillMasterId;
    }
}
