/*
 * Holds one row of a patient bill as seventeen strings: patient name, email and mobile number,
 * bill master and patient ids, invoice number, bill date, total and paid amounts, a detail id, and
 * service and package fields. Every field starts as an empty string, and each has exactly one
 * getter and one setter that read or replace it directly. The field set matches PatientBillInfo in
 * the bill info response, so a row from there can be copied into this model field by field.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class PatientBillDetailModel
{
    /**
     * Lower-case first letter, unlike most fields here; the accessors are getPatientName and
     * setPatientName.
     */
    String patientName="";
    String Email="";
    String MobileNumber ="";
    String BillMasterID ="";
    String PatientID ="";
    String InvoiceNumber ="";
    String BillDate ="";
    /**
     * Amounts are text, so summing or comparing them means parsing first. An unset amount is "",
     * which throws NumberFormatException under Double.parseDouble.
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
     * Spelled packgename and packgeamount, and the accessors keep that spelling, e.g.
     * getPackgename.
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
