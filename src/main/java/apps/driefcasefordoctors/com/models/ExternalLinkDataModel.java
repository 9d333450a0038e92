/*
 * Holds one external link with its remark, amount, assistant ID, short-link data and several
 * status flags. The strings start empty, the amount at 0, and the ints and booleans at Java's
 * defaults of 0 and false. Each getter returns its field and each setter assigns it, except that
 * setShortLink is overloaded, so the argument type decides which field changes.
 */
package apps.driefcasefordoctors.com.models;

public class ExternalLinkDataModel {
    public String ExternalLinkId = "";
    public String ExternalLink = "";
    public String ExternalLinkRemark = "";
    /**
     * Stored as a double, so fractional amounts follow binary floating-point rounding; for
     * example, 0.1 plus 0.2 gives 0.30000000000000004.
     */
    public double ExternalLinkAmount = 0;
    public String DoctorAssistantId = "";
    public boolean IsSelected;
    /**
     * Kept as an int here, while ExternalLinkRequest keeps a field of the same name as a String.
     */
    public int ForGeneral;
    public boolean IsMailSent;
    public boolean IsDeleted;
    public boolean IsVerified;
    /**
     * Holds whatever int is set; nothing in this class sorts by it or keeps values unique.
     */
    public int SortOrder;
    public boolean IsShortLink;
    public String ShortLink = "";
    public String ShortenLinkKey = "";

    /**
     * The String overload writes ShortLink; passing a boolean instead picks the overload below,
     * which writes IsShortLink, so setShortLink(true) leaves ShortLink unchanged.
     */
    public void setShortLink(String shortLink) {
        ShortLink = shortLink;
    }

    public void setShortLink(boolean shortLink) {
        IsShortLink = shortLink;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getExternalLink() {
        return ExternalLink;
    }

    public double getExternalLinkAmount() {
        return ExternalLinkAmount;
    }

    public String getExternalLinkId() {
        return ExternalLinkId;
    }

    public String getExternalLinkRemark() {
        return ExternalLinkRemark;
    }

    public int getForGeneral() {
        return ForGeneral;
    }

    public String getShortLink() {
        return ShortLink;
    }

    public String getShortenLinkKey() {
        return ShortenLinkKey;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public boolean isMailSent() {
        return IsMailSent;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public boolean isShortLink() {
        return IsShortLink;
    }

    public boolean isVerified() {
        return IsVerified;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setExternalLink(String externalLink) {
        ExternalLink = externalLink;
    }

    public void setExternalLinkAmount(double externalLinkAmount) {
        ExternalLinkAmount = externalLinkAmount;
    }

    public void setExternalLinkId(String externalLinkId) {
        ExternalLinkId = externalLinkId;
    }

    public void setExternalLinkRemark(String externalLinkRemark) {
        ExternalLinkRemark = externalLinkRemark;
    }

    public void setForGeneral(int forGeneral) {
        ForGeneral = forGeneral;
    }

    public void setMailSent(boolean mailSent) {
        IsMailSent = mailSent;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public void setShortenLinkKey(String shortenLinkKey) {
        ShortenLinkKey = shortenLinkKey;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public void setVerified(boolean verified) {
        IsVerified = verified;
    }
}
