/*
 * Holds one patient receipt as plain text fields: receipt and bill identifiers, date, number,
 * amount and the patient's name and email. Each field is read and written through its own getter
 * and setter pair, with no validation or conversion.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class PatientReceiptModel {

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until its
     * setter runs. A setter given null stores null, and the getter then returns it.
     */
    String ReceiptID = "";
    String PatientID = "";
    String ReceiptDate ="";
    String ReceiptNumber = "";
    /**
     * Amount is text, not a number, so any sum or comparison needs parsing, and the default ""
     * does not parse as a number.
     */
    String Amount = "";
    String BillMasterID = "";
    String FirstName = "";
    String LastName = "";
    String Email = "";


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
