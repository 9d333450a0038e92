/*
 * Declares billing data operations, all returning void. They cover lookups for patient, products,
 * payment types and modes, service providers and names, and manufacturers, plus bill inserts,
 * product-bill saves, a token request, a store call with a file and name, and testPDF.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BillInsertRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.SaveProductBillRequest;

import java.io.File;

public interface BillingApi  {
    void getPatientInfo();
    void getProductList();
    void getPaymentTypeList();
    void getPaymentModeList();
    void getServiceProvider(String categoryName, String ResultSetID);
    void getServiceName(String ResultSetID);
    void insertBill(BillInsertRequestModel saveReceipt);

    void getAWSTockenId(boolean isViewFile);
    void saveProductBill(SaveProductBillRequest saveProductData);
    void getManufacturer(String chipName);
    void callStoreApi(File s3File, String fileName);
    void testPDF();
}
