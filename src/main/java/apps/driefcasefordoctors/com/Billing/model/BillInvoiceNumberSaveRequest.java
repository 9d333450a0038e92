/*
 * Request body for the invoice settings: doctor and assistant ids, invoice number, defined and GST
 * flags, GST number and a card surcharge list. Every string starts empty except the GST flag,
 * which starts as "false". The list starts empty rather than null.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class BillInvoiceNumberSaveRequest extends RequestBaseModel {
    String MasterDoctorId = "";
    String AssistantId = "";
    String InvoiceNumber = "";
    String IsDefined = "";
    String IsGSTApplicable = "false";
    String GSTNumber = "";
    /**
     * Raw ArrayList, so any element type can be added and the compiler checks none of them.
     */
    ArrayList CardSurchargeList = new ArrayList<>();

    public String getAssistantId() {
        return AssistantId;
    }

    /**
     * Returns the live list rather than a copy, so adding to the result changes what this request
     * holds.
     */
    public ArrayList getCardSurchargeList() {
        return CardSurchargeList;
    }

    public String getGSTNumber() {
        return GSTNumber;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public String getIsDefined() {
        return IsDefined;
    }

    public String getIsGSTApplicable() {
        return IsGSTApplicable;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setAssistantId(String assistantId) {
        AssistantId = assistantId;
    }

    /**
     * Stores the passed reference, so later changes to that list show up here, and passing null
     * makes the getter return null.
     */
    public void setCardSurchargeList(ArrayList cardSurchargeList) {
        CardSurchargeList = cardSurchargeList;
    }

    public void setGSTNumber(String GSTNumber) {
        this.GSTNumber = GSTNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public void setIsDefined(String isDefined) {
        IsDefined = isDefined;
    }

    public void setIsGSTApplicable(String isGSTApplicable) {
        IsGSTApplicable = isGSTApplicable;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
