/*
 * Declares the calls the receipt screen makes to its backend layer: loading payment modes and
 * types, inserting a receipt, fetching patient info, storing the generated PDF's name, and
 * getAWSTockenId with a retry flag.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

public interface BillReceiptApi {
    public void getPaymentModeList();

    public void getPaymentTypeList();

    public void callStoreApi(String compressedPdfFileName, String pdfFileName);

    public void insertReceipt(String billMasterId, String invoiceNumber, String paidAmount, String paymentTypeId, String paymentModeId, String s, String trimmedText, String salesBillMasterId, boolean isBillingTabSelected);

    public void getPatientInfo();

    public void getAWSTockenId(boolean isRetry);
}
