/*
 * Holds the fields of a request for creating a payment link: link text, type and name, amount,
 * expiry, whether to send SMS and email, customer contact details, invoice id, doctor name,
 * patient id and assistant id. It extends RequestBaseModel and exposes each field through a plain
 * getter and setter with no checks. Every field is a String, so numbers and flags are carried as
 * text.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PaytmPaymentLinkRequest extends RequestBaseModel {

    /**
     * String fields start as empty strings, so the getter of a field never set returns "" rather
     * than null; a setter can still store null.
     */
    private String linkDescription = "";
    private String linkType = "";
    private String linkName = "";
    /**
     * The amount defaults to the text "0.0" and is never parsed here, so whatever format is passed
     * to setAmount is kept exactly as given.
     */
    private String amount = "0.0";
    private String expiryDate = "";
    /**
     * Both notification flags default to the text "true"; setSendSms and setSendEmail accept any
     * string, not only "true" or "false".
     */
    private String sendSms = "true";
    private String sendEmail = "true";
    private String customerName = "";
    private String customerEmail = "";
    private String customerMobile = "";
    private String invoiceId = "";
    /**
     * These three fields begin with a capital letter, and their setters assign them without this,
     * which works only because each parameter name differs in case.
     */
    private String DoctorName = "";
    private String PatientId = "";
    private String DoctorAssistantId = "";

    public String getAmount() {
        return amount;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getSendEmail() {
        return sendEmail;
    }

    public String getSendSms() {
        return sendSms;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
    }

    public void setSendSms(String sendSms) {
        this.sendSms = sendSms;
    }
}
