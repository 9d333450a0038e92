/*
 * Holds one purchase invoice row as strings: supplier id and name, invoice id, reference number,
 * date, total, three tax amounts named CGST, IGST and SGST, and an amount unit id. The only
 * constructor sets every field, and each setter replaces one field.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class InvoiceDetailBean {
    /**
     * Parameter order differs from field order: supplier id and name come first, then invoice id,
     * reference number, date, total, CGST, IGST, SGST and amount unit id. All ten are strings, so
     * a swapped argument compiles unnoticed; passing the invoice id first, for example, would
     * store it as SupplierId.
     */
    public InvoiceDetailBean(String supplierId, String supplierName, String purchaseInvoiceId, String invoiceRefNo, String invoiceDate, String totalAmount, String CGST, String IGST, String SGST, String amountUnitId) {
        PurchaseInvoiceId = purchaseInvoiceId;
        InvoiceRefNo = invoiceRefNo;
        InvoiceDate = invoiceDate;
        TotalAmount = totalAmount;
        // this. is required here because the parameter names CGST, IGST and SGST match the field
        // names exactly.
        this.CGST = CGST;
        this.IGST = IGST;
        this.SGST = SGST;
        SupplierId = supplierId;
        SupplierName = supplierName;
        AmountUnitId = amountUnitId;
    }

    public String getAmountUnitId() {
        return AmountUnitId;
    }

    public String getCGST() {
        return CGST;
    }

    public String getIGST() {
        return IGST;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public String getInvoiceRefNo() {
        return InvoiceRefNo;
    }

    public String getPurchaseInvoiceId() {
        return PurchaseInvoiceId;
    }

    public String getSGST() {
        return SGST;
    }

    public String getSupplierId() {
        return SupplierId;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setAmountUnitId(String amountUnitId) {
        AmountUnitId = amountUnitId;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public void setInvoiceRefNo(String invoiceRefNo) {
        InvoiceRefNo = invoiceRefNo;
    }

    public void setPurchaseInvoiceId(String purchaseInvoiceId) {
        PurchaseInvoiceId = purchaseInvoiceId;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public void setSupplierId(String supplierId) {
        SupplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    /**
     * Package-private with no initializer. The constructor assigns all ten fields, so a getter
     * returns null only if null was passed in or set later.
     */
    String PurchaseInvoiceId  ;
     String InvoiceRefNo;
     String InvoiceDate;
     String TotalAmount;
     String CGST ;
     String IGST ;
     String SGST ;
     String SupplierId ;
     String SupplierName ;
    String AmountUnitId;

}
