/*
 * Holds the reply to a prescription request: a Result carrying a PDF URL, a bucket name and an
 * e-prescription id, on top of the ResponseBaseModel fields. Result has no initializer, so it
 * stays null until setResult stores one.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class PrescriptionResponseModel extends ResponseBaseModel {
	/**
	 * Result is a non-static inner class, so creating one needs an enclosing
	 * PrescriptionResponseModel instance; its three strings start null.
	 */
	public class Result{
		public String getBucketName() {
			return BucketName;
		}

		public String getEprescriptionId() {
			return EprescriptionId;
		}

		public String getPdfUrl() {
			return PdfUrl;
		}

		public void setBucketName(String bucketName) {
			BucketName = bucketName;
		}

		public void setEprescriptionId(String eprescriptionId) {
			EprescriptionId = eprescriptionId;
		}

		public void setPdfUrl(String pdfUrl) {
			PdfUrl = pdfUrl;
		}

		private String PdfUrl;
		private String BucketName;
		private String EprescriptionId;
	}

	private Result Result;

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		this.Result = result;
	}
}
