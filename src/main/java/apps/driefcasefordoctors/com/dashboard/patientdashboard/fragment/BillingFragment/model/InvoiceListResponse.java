/*
 * Carries a list of invoice rows in three levels: the response holds a Result wrapper, the wrapper
 * holds an ArrayList of InvoiceDetails, and each InvoiceDetails is a flat set of String fields for
 * one bill and its receipt. Both nested types are non-static inner classes. An InvoiceDetails can
 * therefore only be created through an existing InvoiceListWrapper, and that wrapper needs an
 * InvoiceListResponse. Nothing here computes or checks values, and every amount, date and id stays
 * a String.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class InvoiceListResponse extends ResponseBaseModel
{
    /**
     * Returns the wrapper as stored. The field has no initializer, so this is null until setResult
     * runs or Result is assigned directly, and callers reading the list should check for null
     * first.
     */
    public apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceListResponse.InvoiceListWrapper getResult() {
        return Result;
    }

    public void setResult(apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceListResponse.InvoiceListWrapper result) {
        Result = result;
    }

    /**
     * Public as well as wrapped by accessors, so code can bypass setResult. Both routes write the
     * same field.
     */
    public InvoiceListWrapper Result;

    /**
     * Non-static inner class, so creating one outside this type takes the form response.new
     * InvoiceListWrapper().
     */
    public class InvoiceListWrapper
    {
        /**
         * Returns the live list, not a copy, so adding or removing items through it changes this
         * wrapper's contents.
         */
        public ArrayList<InvoiceDetails> getInvoiceList() {
            return InvoiceList;
        }
        /**
         * Starts as an empty list, so a fresh wrapper reports size zero rather than null. If
         * setInvoiceList is passed null, getInvoiceList returns null from then on.
         */
        ArrayList<InvoiceDetails> InvoiceList=new ArrayList<>();
        public void setInvoiceList(ArrayList<InvoiceDetails> invoiceList) {
            InvoiceList = invoiceList;
        }

        /**
         * Each row needs an enclosing InvoiceListWrapper instance, as in wrapper.new
         * InvoiceDetails(). Creating a row this way does not add it to that wrapper's list.
         */
        public class  InvoiceDetails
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

            public String getBillMasterID() {
                return BillMasterID;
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
             * Every field starts as an empty string, so a getter for a value that was never set
             * returns empty text rather than null. A null passed to a setter is stored as is.
             */
            String BillMasterID="";
            String BillDates="";
            String InvoiceNumber="";
            String TotalAmount="";
            String AmountPaid="";
            String ReceiptAmount="";
            String ReceiptId="";
            String ReceiptDate="";
            String ReceiptNumber="";
            String Amount="";
            /**
             * Held as a String like the amounts. Nothing in this class interprets its text as true
             * or false.
             */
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

            public void setBillMasterID(String billMasterID) {
                BillMasterID = billMasterID;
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
