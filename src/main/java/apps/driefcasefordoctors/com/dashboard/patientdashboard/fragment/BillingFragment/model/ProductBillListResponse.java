/*
 * Carries product bill rows in three levels: the response holds a Result wrapper, the wrapper
 * holds an ArrayList of ProductBillDetail, and each ProductBillDetail is a flat set of String
 * fields for one sales bill and its receipt. The wrapper and row types are non-static inner
 * classes, so a row can only be created through an existing wrapper, which needs an enclosing
 * response. No values are parsed or validated, and amounts, dates and ids all stay Strings.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ProductBillListResponse extends ResponseBaseModel
{
    /**
     * Returns the stored wrapper. The field has no initializer, so the result is null until
     * setResult runs or Result is assigned directly.
     */
    public apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillListResponse.ProductBillListWrapper getResult() {
        return Result;
    }

    public void setResult(apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillListResponse.ProductBillListWrapper result) {
        Result = result;
    }

    /**
     * Public as well as behind accessors, so direct assignment and setResult both write this same
     * field.
     */
    public ProductBillListWrapper Result;

    /**
     * Non-static inner class, so it is constructed as response.new ProductBillListWrapper().
     */
    public class ProductBillListWrapper
    {
        /**
         * Hands back the list itself rather than a copy, so changes made through the returned list
         * show up in this wrapper.
         */
        public ArrayList<ProductBillDetail> getProductBillList() {
            return ProductBillList;
        }
        /**
         * Starts empty, so a new wrapper reports zero rows instead of null. After
         * setProductBillList(null), the getter returns null.
         */
        ArrayList<ProductBillDetail> ProductBillList=new ArrayList<>();
        /**
         * The parameter has the same name as the field, so "this." is required. Without it the
         * parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setProductBillList(ArrayList<ProductBillDetail> ProductBillList) {
            this.ProductBillList = ProductBillList;
        }

        /**
         * Separate from the flat ProductBillDetails class. The two types are unrelated, so one
         * cannot be assigned to the other. Creating a row needs an enclosing wrapper, as in
         * wrapper.new ProductBillDetail(), and does not add the row to that wrapper's list.
         */
        public class  ProductBillDetail
        {
            public String getAmount() {
                return Amount;
            }

            public String getAmountPaid() {
                return AmountPaid;
            }

            public String getBillDates() {
                return BillDates;
            }

            public String getSalesBillMasterId() {
                return SalesBillMasterId;
            }

            public String getInvoiceNumber() {
                return InvoiceNumber;
            }

            public String getIsCardChargesAppllied() {
                return isCardChargesAppllied;
            }

            public String getReceiptAmount() {
                return ReceiptAmount;
            }

            public String getReceiptDate() {
                return ReceiptDate;
            }

            public String getReceiptId() {
                return ReceiptId;
            }

            public String getReceiptNumber() {
                return ReceiptNumber;
            }

            public String getTotalAmount() {
                return TotalAmount;
            }

            /**
             * All eleven fields default to empty strings, so a getter for any value never set
             * returns empty text. A null passed to a setter replaces that default.
             */
            String SalesBillMasterId="";
            String BillDates="";
            String InvoiceNumber="";
            String TotalAmount="";
            String AmountPaid="";
            String ReceiptAmount="";
            String ReceiptId="";
            String ReceiptDate="";
            String ReceiptNumber="";
            String Amount="";
            String isCardChargesAppllied="";

            public void setAmount(String amount) {
                Amount = amount;
            }

            public void setAmountPaid(String amountPaid) {
                AmountPaid = amountPaid;
            }

            public void setBillDates(String billDates) {
                BillDates = billDates;
            }

            public void setSalesBillMasterId(String salesBillMasterId) {
                SalesBillMasterId = salesBillMasterId;
            }

            public void setInvoiceNumber(String invoiceNumber) {
                InvoiceNumber = invoiceNumber;
            }

            public void setIsCardChargesAppllied(String isCardChargesAppllied) {
                this.isCardChargesAppllied = isCardChargesAppllied;
            }

            public void setReceiptAmount(String receiptAmount) {
                ReceiptAmount = receiptAmount;
            }

            public void setReceiptDate(String receiptDate) {
                ReceiptDate = receiptDate;
            }

            public void setReceiptId(String receiptId) {
                ReceiptId = receiptId;
            }

            public void setReceiptNumber(String receiptNumber) {
                ReceiptNumber = receiptNumber;
            }

            public void setTotalAmount(String totalAmount) {
                TotalAmount = totalAmount;
            }
        }
    }
}
