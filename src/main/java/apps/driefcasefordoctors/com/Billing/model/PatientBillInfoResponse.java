/*
 * Extends the shared response base with a Result wrapper that holds two lists: bill detail rows
 * and receipts. A receipt and a bill row both carry a BillMasterID and a PatientID, so a caller
 * can pair the two lists on those values. Bill rows repeat patient and bill header fields beside
 * service and package fields, with the same seventeen fields as PatientBillDetailModel. Every
 * value is text and starts empty, and both lists start empty, so a fresh wrapper yields empty
 * values rather than nulls.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class PatientBillInfoResponse extends ResponseBaseModel {
    /**
     * Public and without an initializer, so it is null until set, unlike the lists inside it.
     */
    public PatientBillInfoWrapper Result;

    public PatientBillInfoWrapper getResult() {
        return Result;
    }

    public void setResult(PatientBillInfoWrapper result) {
        this.Result = result;
    }

    /**
     * Non-static inner class. It and the two row classes inside it each need an enclosing instance
     * to be created with new, e.g. wrapper.new ReceiptInfo().
     */
    public class PatientBillInfoWrapper
    {
        /**
         * Public as well as behind accessors, so it can be replaced directly. It starts empty, so
         * a loop over it before any data arrives runs zero times.
         */
        public ArrayList<PatientBillInfo> BillDetailInfoList  = new ArrayList<>() ;
        /**
         * Kept separate from the bill rows; nothing here links the two lists by position, only by
         * the ids each entry carries.
         */
        public ArrayList<ReceiptInfo> BillReceiptList = new ArrayList<>();

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<PatientBillInfo> getBillDetailInfoList() {
            return BillDetailInfoList;
        }

        public ArrayList<ReceiptInfo> getBillReceiptList() {
            return BillReceiptList;
        }

        /**
         * Stores the passed reference, so passing null makes the getter return null afterwards.
         */
        public void setBillDetailInfoList(ArrayList<PatientBillInfo> billDetailInfoList) {
            BillDetailInfoList = billDetailInfoList;
        }

        public void setBillReceiptList(ArrayList<ReceiptInfo> billReceiptList) {
            BillReceiptList = billReceiptList;
        }

        /**
         * One receipt: its own id, number and date, its amount, the bill master id it refers to,
         * and the patient's id, first and last name and email.
         */
        public class ReceiptInfo
        {
            String ReceiptID="";
            String PatientID="";
            String ReceiptDate="";
            String ReceiptNumber="";
            /**
             * Text amount, so summing the receipts for one BillMasterID means parsing each one;
             * "250" and "100.50", for example, add to 350.5. An unset "" throws
             * NumberFormatException under Double.parseDouble.
             */
            String Amount="";
            String BillMasterID="";
            /**
             * The name is split into FirstName and LastName here, while PatientBillInfo has a
             * single patientName field.
             */
            String FirstName="";
            String LastName="";
            String Email="";

            public String getAmount() {
                return Amount;
            }

            public String getBillMasterID() {
                return BillMasterID;
            }

            public String getEmail() {
                return Email;
            }

            public String getFirstName() {
                return FirstName;
            }

            public String getLastName() {
                return LastName;
            }

            public String getPatientID() {
                return PatientID;
            }

            public String getReceiptDate() {
                return ReceiptDate;
            }

            public String getReceiptID() {
                return ReceiptID;
            }

            public String getReceiptNumber() {
                return ReceiptNumber;
            }

            public void setAmount(String amount) {
                Amount = amount;
            }

            public void setBillMasterID(String billMasterID) {
                BillMasterID = billMasterID;
            }

            public void setEmail(String email) {
                Email = email;
            }

            public void setFirstName(String firstName) {
                FirstName = firstName;
            }

            public void setLastName(String lastName) {
                LastName = lastName;
            }

            public void setPatientID(String patientID) {
                PatientID = patientID;
            }

            public void setReceiptDate(String receiptDate) {
                ReceiptDate = receiptDate;
            }

            public void setReceiptID(String receiptID) {
                ReceiptID = receiptID;
            }

            public void setReceiptNumber(String receiptNumber) {
                ReceiptNumber = receiptNumber;
            }
        }
        /**
         * One bill row: bill header fields (master id, invoice number, date, total, amount paid)
         * repeated beside a detail id and service and package fields.
         */
        public class PatientBillInfo
        {
            /**
             * Lower-case first letter; the accessors are getPatientName and setPatientName.
             */
            String patientName="";
            String Email="";
            String MobileNumber ="";
            String BillMasterID ="";
            String PatientID ="";
            String InvoiceNumber ="";
            String BillDate ="";
            /**
             * TotalAmount and AmountPaid are text, so their difference needs both parsed; "1000"
             * and "600", for example, leave 400.
             */
            String TotalAmount ="";
            String AmountPaid ="";
            String BillDetailsID ="";
            String ServicesID ="";
            String ServiceName ="";
            /**
             * Per-row amount, kept separate from TotalAmount and packgeamount; all three are text.
             */
            String Amount ="";
            String ServiceProvider ="";
            String PackageID ="";
            /**
             * Spelled packgename and packgeamount, and the accessors keep that spelling.
             */
            String packgename="";
            String packgeamount ="";

            public String getAmount() {
                return Amount;
            }

            public String getAmountPaid() {
                return AmountPaid;
            }

            public String getBillDate() {
                return BillDate;
            }

            public String getBillDetailsID() {
                return BillDetailsID;
            }

            public String getBillMasterID() {
                return BillMasterID;
            }

            public String getEmail() {
                return Email;
            }

            public String getInvoiceNumber() {
                return InvoiceNumber;
            }

            public String getMobileNumber() {
                return MobileNumber;
            }

            public String getPackageID() {
                return PackageID;
            }

            public String getPackgeamount() {
                return packgeamount;
            }

            public String getPackgename() {
                return packgename;
            }

            public String getPatientID() {
                return PatientID;
            }

            public String getPatientName() {
                return patientName;
            }

            public String getServiceName() {
                return ServiceName;
            }

            public String getServiceProvider() {
                return ServiceProvider;
            }

            public String getServicesID() {
                return ServicesID;
            }

            public String getTotalAmount() {
                return TotalAmount;
            }

            public void setAmount(String amount) {
                Amount = amount;
            }

            public void setAmountPaid(String amountPaid) {
                AmountPaid = amountPaid;
            }

            public void setBillDate(String billDate) {
                BillDate = billDate;
            }

            public void setBillDetailsID(String billDetailsID) {
                BillDetailsID = billDetailsID;
            }

            public void setBillMasterID(String billMasterID) {
                BillMasterID = billMasterID;
            }

            public void setEmail(String email) {
                Email = email;
            }

            public void setInvoiceNumber(String invoiceNumber) {
                InvoiceNumber = invoiceNumber;
            }

            public void setMobileNumber(String mobileNumber) {
                MobileNumber = mobileNumber;
            }

            public void setPackageID(String packageID) {
                PackageID = packageID;
            }

            public void setPackgeamount(String packgeamount) {
                this.packgeamount = packgeamount;
            }

            public void setPackgename(String packgename) {
                this.packgename = packgename;
            }

            public void setPatientID(String patientID) {
                PatientID = patientID;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public void setServiceName(String serviceName) {
                ServiceName = serviceName;
            }

            public void setServiceProvider(String serviceProvider) {
                ServiceProvider = serviceProvider;
            }

            public void setServicesID(String servicesID) {
                ServicesID = servicesID;
            }

            public void setTotalAmount(String totalAmount) {
                TotalAmount = totalAmount;
            }
        }
    }
}
