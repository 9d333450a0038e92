/*
 * Describes a purchase invoice header together with its items. It holds ids for the invoice,
 * doctor, assistant and supplier, the invoice reference and date, tax values, discount, amount
 * unit and total, all as strings, plus an item list. Values are only stored and returned by plain
 * accessors; no totals or taxes are computed here.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class SaveInvoiceDetailRequest extends RequestBaseModel {

    /**
     * Every string starts empty, so PurchaseInvoiceId is "" unless set. Amounts and tax values
     * stay text, and nothing here checks that they agree with the item list.
     */
    String PurchaseInvoiceId = "",MasterDoctorId = "",AssistantId = "",SupplierId= "",InvoiceRefNo = "",InvoiceDate = "",
            CGST = "",SGST = "",IGST = "",Discount = "",AmountUnitId = "",TotalAmount = "";
    /**
     * The item list has no initializer and no element type, so getInvoiceItemList returns null
     * until setInvoiceItemList is called, and this class does not fix what the list may contain.
     */
    ArrayList InvoiceItemList;

    public String getAmountUnitId() {
        return AmountUnitId;
    }

    public String getAssistantId() {
        return AssistantId;
    }

    public String getCGST() {
        return CGST;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getIGST() {
        return IGST;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public ArrayList getInvoiceItemList() {
        return InvoiceItemList;
    }

    public String getInvoiceRefNo() {
        return InvoiceRefNo;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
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

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setAmountUnitId(String amountUnitId) {
        AmountUnitId = amountUnitId;
    }

    public void setAssistantId(String assistantId) {
        AssistantId = assistantId;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public void setInvoiceItemList(ArrayList invoiceItemList) {
        InvoiceItemList = invoiceItemList;
    }

    public void setInvoiceRefNo(String invoiceRefNo) {
        InvoiceRefNo = invoiceRefNo;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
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

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }
}
