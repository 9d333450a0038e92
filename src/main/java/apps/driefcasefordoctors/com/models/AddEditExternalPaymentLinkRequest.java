/*
 * Request model describing one external payment link: link text, amount, remark, doctor and
 * assistant ids, an encryption flag and short-link fields. Each field is public and has a matching
 * getter and setter, and both routes reach the same state. All fields are strings except
 * IsEncryptedPaymentLink, which defaults to false.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AddEditExternalPaymentLinkRequest extends RequestBaseModel {
    public String DoctorAssistantId ="";
    public String ExternalLink ="";
    /**
     * The amount is held as a string, so nothing here checks that it is numeric or formats it.
     */
    public String ExternalLinkAmount ="";
    /**
     * ExternalLinkId is the only field with a fixed non-empty default; every other string starts
     * empty.
     */
    public String ExternalLinkId ="00000000-0000-0000-0000-000000000000";
    public String ExternalLinkRemark ="";
    public boolean IsEncryptedPaymentLink;
    public String MasterDoctorId ="";
    /**
     * ForGeneral and IsShortLink read like flags but are strings, so callers pass text values, not
     * booleans. Their empty default is a string and is not a false value.
     */
    public String ForGeneral ="";
    public String ShortLink ="";
    public String IsShortLink ="";
    public String ShortenLinkKey ="";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public String getExternalLink() {
        return ExternalLink;
    }

    public void setExternalLink(String externalLink) {
        ExternalLink = externalLink;
    }

    public String getExternalLinkAmount() {
        return ExternalLinkAmount;
    }

    public void setExternalLinkAmount(String externalLinkAmount) {
        ExternalLinkAmount = externalLinkAmount;
    }

    public String getExternalLinkId() {
        return ExternalLinkId;
    }

    public void setExternalLinkId(String externalLinkId) {
        ExternalLinkId = externalLinkId;
    }

    public String getExternalLinkRemark() {
        return ExternalLinkRemark;
    }

    public void setExternalLinkRemark(String externalLinkRemark) {
        ExternalLinkRemark = externalLinkRemark;
    }

    public boolean isEncryptedPaymentLink() {
        return IsEncryptedPaymentLink;
    }

    public void setEncryptedPaymentLink(boolean encryptedPaymentLink) {
        IsEncryptedPaymentLink = encryptedPaymentLink;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getForGeneral() {
        return ForGeneral;
    }

    public void setForGeneral(String forGeneral) {
        ForGeneral = forGeneral;
    }

    public String getShortLink() {
        return ShortLink;
    }

    public void setShortLink(String shortLink) {
        ShortLink = shortLink;
    }

    public String getIsShortLink() {
        return IsShortLink;
    }

    public void setIsShortLink(String isShortLink) {
        IsShortLink = isShortLink;
    }

    public String getShortenLinkKey() {
        return ShortenLinkKey;
    }

    public void setShortenLinkKey(String shortenLinkKey) {
        ShortenLinkKey = shortenLinkKey;
    }
}
