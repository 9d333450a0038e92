/*
 * Response model for adding a letterhead: besides the ResponseBaseModel fields, it carries a
 * Result holding the bucket name, letterhead id and PDF URL as strings. The capitalized field
 * names are what a reflective JSON mapper with default naming would use as keys.
 */
package apps.driefcasefordoctors.com.letterhead.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AddLetterHeadResponseBaseModel extends ResponseBaseModel
{
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        this.Result = result;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing response object.
     */
    public class Result
    {
        private String BucketName;

        private String LetterheadId;

        private String PdfUrl;

        public String getBucketName() {
            return this.BucketName;
        }

        public String getLetterheadId() {
            return this.LetterheadId;
        }

        public String getPdfUrl() {
            return this.PdfUrl;
        }

        public void setBucketName(String bucketName) {
            this.BucketName = bucketName;
        }

        public void setLetterheadId(String letterheadId) {
            this.LetterheadId = letterheadId;
        }

        public void setPdfUrl(String pdfUrl) {
            this.PdfUrl = pdfUrl;
        }
    }
}
