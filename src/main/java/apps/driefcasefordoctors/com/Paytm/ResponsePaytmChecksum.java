/*
 * Response model, built on ResponseBaseModel, whose Result holds the values returned for a
 * checksum request. These are the checksum, the MID, the request type, the website name, an API
 * URL and a separate checksum for status queries. The fields are capitalised, so a name-based
 * mapper reads keys such as Result and Checksum unchanged.
 */
package apps.driefcasefordoctors.com.Paytm;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponsePaytmChecksum extends ResponseBaseModel
{

    /**
     * Public as well as reachable through its getter and setter; it stays null until set or
     * mapped.
     */
    public PaytmChecksumWrapper Result;

    public PaytmChecksumWrapper getResult() {
        return Result;
    }

    public void setResult(PaytmChecksumWrapper result) {
        Result = result;
    }


    /**
     * A non-static inner class, so creating it with new needs an enclosing ResponsePaytmChecksum
     * instance.
     */
    public class PaytmChecksumWrapper
    {
        /**
         * Every field starts as an empty string on an instance built through its constructor.
         */
        String Checksum = "";
        String MID = "";
        String RequestType = "";
        String WebsiteName = "";
        String PatmAPIUrl = "";
        /**
         * Kept apart from Checksum: one value is for the payment request, the other for status
         * queries.
         */
        String ChecksumForStatus = "";

        public String getChecksum() {
            return Checksum;
        }

        public String getChecksumForStatus() {
            return ChecksumForStatus;
        }

        public String getMID() {
            return MID;
        }

        public String getPatmAPIUrl() {
            return PatmAPIUrl;
        }

        public String getRequestType() {
            return RequestType;
        }

        public String getWebsiteName() {
            return WebsiteName;
        }

        public void setChecksum(String checksum) {
            Checksum = checksum;
        }

        public void setChecksumForStatus(String checksumForStatus) {
            ChecksumForStatus = checksumForStatus;
        }

        public void setMID(String MID) {
            this.MID = MID;
        }

        public void setPatmAPIUrl(String patmAPIUrl) {
            PatmAPIUrl = patmAPIUrl;
        }

        public void setRequestType(String requestType) {
            RequestType = requestType;
        }

        public void setWebsiteName(String websiteName) {
            WebsiteName = websiteName;
        }
    }
}
