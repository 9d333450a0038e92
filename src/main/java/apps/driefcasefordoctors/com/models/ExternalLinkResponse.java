/*
 * Holds a server reply that lists external links. The response's Result points to one
 * ExternalLinkWrapper. The wrapper's list holds ExternalLinkDetail entries, each carrying a link,
 * an optional short form, an amount and status flags. All three classes are plain data holders
 * with public fields and matching accessors, and no method checks or transforms a value. The
 * nested classes are inner (non-static), so a detail can only be created through a wrapper
 * instance, and a wrapper only through a response instance, for example response.new
 * ExternalLinkWrapper().
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ExternalLinkResponse extends ResponseBaseModel {

    /**
     * Null until setResult is called or the field is assigned directly. No default wrapper is
     * created, so getResult() returns null in that case.
     */
    public ExternalLinkWrapper Result;

    public ExternalLinkWrapper getResult() {
        return Result;
    }

    public void setResult(ExternalLinkWrapper result) {
        Result = result;
    }

    public class ExternalLinkWrapper {

        /**
         * Starts as an empty list, so a fresh wrapper iterates zero entries instead of throwing.
         * setAppointmentExternalLinkList replaces the list reference, and passing null there
         * brings back the null case.
         */
        public ArrayList<ExternalLinkDetail> AppointmentExternalLinkList = new ArrayList<>();

        public ArrayList<ExternalLinkDetail> getAppointmentExternalLinkList() {
            return AppointmentExternalLinkList;
        }

        public void setAppointmentExternalLinkList(ArrayList<ExternalLinkDetail> appointmentExternalLinkList) {
            AppointmentExternalLinkList = appointmentExternalLinkList;
        }

        public class ExternalLinkDetail {

            /**
             * The String fields default to the empty string, so a getter returns "" rather than
             * null unless a setter or a direct assignment stores null.
             */
            public String ExternalLinkId = "";

            public String ExternalLink = "";

            public String ExternalLinkRemark = "";

            /**
             * Held as a double and defaults to 0.
             */
            public double ExternalLinkAmount = 0;

            public boolean IsDeleted;

            public boolean IsVerified;

            public String DoctorAssistantId = "";

            public boolean IsMailSent;

            public int SortOrder;

            public String ShortLink = "";

            public boolean IsShortLink;

            public int ForGeneral;

            public String ShortenLinkKey = "";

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

            public void setShortLink(String shortLink) {
                ShortLink = shortLink;
            }

            /**
             * Overload of setShortLink: a boolean argument sets the IsShortLink flag read by
             * isShortLink(), while the String overload above sets the ShortLink text read by
             * getShortLink(). The argument type alone decides which field changes.
             */
            public void setShortLink(boolean shortLink) {
                IsShortLink = shortLink;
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
    }
}
