/*
 * Models a purchase invoice list response. The Result wrapper holds a list of InvoiceDetails
 * entries, each giving an invoice id, reference, date, total, tax values, supplier and amount unit
 * as strings. Data is reached outward from Result to the wrapper, then its list, then each entry,
 * all through plain getters and setters with no checks.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class PurchaseInvoiceListResponse extends ResponseBaseModel {
    /**
     * Result has no initializer, so getResult returns null until a wrapper is assigned.
     */
    public PurchaseInvoiceListWrapper Result;

    public PurchaseInvoiceListWrapper getResult() {
        return Result;
    }

    public void setResult(PurchaseInvoiceListWrapper result) {
        Result = result;
    }

    /**
     * As a non-static inner class, each wrapper is tied to an enclosing response instance and
     * cannot be created with a plain new outside one.
     */
    public class PurchaseInvoiceListWrapper
    {
        /**
         * Starts as an empty list, so a wrapper whose list was never assigned yields an empty list
         * instead of null. setPurchaseInvoiceList replaces the reference, and passing null makes
         * the getter return null.
         */
        ArrayList<InvoiceDetails> PurchaseInvoiceList = new ArrayList<>();

        public ArrayList<InvoiceDetails> getPurchaseInvoiceList() {
            return PurchaseInvoiceList;
        }

        public void setPurchaseInvoiceList(ArrayList<InvoiceDetails> purchaseInvoiceList) {
            PurchaseInvoiceList = purchaseInvoiceList;
        }

        /**
         * Also a non-static inner class, here nested in the wrapper, so each entry belongs to a
         * wrapper instance. Its fields all start as empty strings, and the total and tax values
         * are held as text without parsing.
         */
        public class InvoiceDetails
        {
            String PurchaseInvoiceId = "",InvoiceRefNo = "", InvoiceDate = "",TotalAmount = "",CGST = "",IGST = "",SGST = "",
                    SupplierId = "",SupplierName = "",AmountUnitId = "";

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
        }
    }
}
