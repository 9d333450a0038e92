/*
 * Request that stores general payment link settings for one assistant: an identifier, four on/off
 * switches and an amount. Every member is a public field with a plain accessor. Nothing validates
 * the switches or links them to each other or to the amount.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class InsertGeneralpaymentSettingRequest extends RequestBaseModel {

    /**
     * Spelled with a capital ID, unlike the DoctorAssistantId fields in the other requests. Code
     * copying values between these classes must therefore use the matching accessor name.
     */
    public String DoctorAssistantID = "";

    public boolean IsEnableGeneralPaymentLink;

    public boolean IsEnableExternalGeneralPaymentLink;

    public boolean IsAllowToEditGeneralAmount;

    public boolean IsAssistantToEditGeneralAmount;

    /**
     * The amount travels as text and defaults to empty; no parsing or number check happens here.
     */
    public String GeneralAmount = "";

    public String getDoctorAssistantID() {
        return DoctorAssistantID;
    }

    public String getGeneralAmount() {
        return GeneralAmount;
    }

    public boolean isAllowToEditGeneralAmount() {
        return IsAllowToEditGeneralAmount;
    }

    public boolean isAssistantToEditGeneralAmount() {
        return IsAssistantToEditGeneralAmount;
    }

    public boolean isEnableExternalGeneralPaymentLink() {
        return IsEnableExternalGeneralPaymentLink;
    }

    public boolean isEnableGeneralPaymentLink() {
        return IsEnableGeneralPaymentLink;
    }

    public void setAllowToEditGeneralAmount(boolean allowToEditGeneralAmount) {
        IsAllowToEditGeneralAmount = allowToEditGeneralAmount;
    }

    public void setAssistantToEditGeneralAmount(boolean assistantToEditGeneralAmount) {
        IsAssistantToEditGeneralAmount = assistantToEditGeneralAmount;
    }

    public void setDoctorAssistantID(String doctorAssistantID) {
        DoctorAssistantID = doctorAssistantID;
    }

    public void setEnableExternalGeneralPaymentLink(boolean enableExternalGeneralPaymentLink) {
        IsEnableExternalGeneralPaymentLink = enableExternalGeneralPaymentLink;
    }

    public void setEnableGeneralPaymentLink(boolean enableGeneralPaymentLink) {
        IsEnableGeneralPaymentLink = enableGeneralPaymentLink;
    }

    public void setGeneralAmount(String generalAmount) {
        GeneralAmount = generalAmount;
    }
}
