/*
 * Fetches a patient's service invoices and product bills from the server, deletes a bill or its
 * receipt and then reloads the matching list, and downloads and opens a bill PDF. Each server call
 * shows the shared loader and sends a request whose JSON is also handed to the client factory. It
 * passes the reply through a success helper and, for the bill calls, a signature check, then gives
 * rows to the view or shows an alert. The view-bill path starts in getAWSTockenId, which starts
 * the download service with this object as receiver. onReceiveResult then opens the viewer, with
 * DocumentId shared between these steps.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.evravo.network.ResourceIds;

import app.util2.AppUtils;
import app.util2.CryptoUtils;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;

import app.util.MiscUtils;


import R.UiHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.PdfViewerActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.DeleteBillInfoModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.DeleteBillInfoResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceListReqiest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceListResponse;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillDetails;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillListResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the download result receiver, so the download service's reply comes back to
 * onReceiveResult on this same instance.
 */
public class BillingDisplayAllInvoiceApiImpl implements BillingDisplayAllInvoiceApi, DownloadResultReceiver.Receiver{
    BillingDisplayAllInvoiceView billingDisplayAllInvoiceView;
    /**
     * Cast to Activity for every alert and loader here, so callers must pass an Activity context;
     * any other Context would throw ClassCastException at the first dialog.
     */
    Context context;
    /**
     * Created by setBroadcastReciever just before a download starts and placed in the service
     * intent; null until the first download.
     */
    private DownloadResultReceiver mReceiver;
    /**
     * Holds the file last returned by decryptFile inside getFile.
     */
    private File outfile = null;
    /**
     * Id of the document being viewed; set by getAWSTockenId and used to build the remote PDF
     * path, the local folder path in deleteFiles and getFile, the key lookup and the viewer extra.
     * Empty until the first getAWSTockenId call.
     */
    String DocumentId ="";

    public BillingDisplayAllInvoiceApiImpl(Context context, BillingDisplayAllInvoiceView billingDisplayAllInvoiceView) {
        this.context = context;
        this.billingDisplayAllInvoiceView = billingDisplayAllInvoiceView;
    }

    /**
     * Streams fis through an AES decrypting stream into fileToDec, overwriting it, with the key
     * bytes produced by CryptoUtils.decodeKey from passKey. It reads 1 MiB (1048576-byte) chunks
     * and returns the same File it was given. Both streams are closed only when every step
     * succeeds; an exception skips the close calls.
     */
    public static File decryptFile(String passKey, File fileToDec, InputStream fis)
            throws Exception {
        File file = fileToDec;
        SecretKeySpec sks = new SecretKeySpec(CryptoUtils.decodeKey(passKey), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sks);
        FileOutputStream fos = new FileOutputStream(file);
        CipherOutputStream cos = new CipherOutputStream(fos, cipher);
        byte[] buffer = new byte[1048576];
        int len;
        while ((len = fis.read(buffer, 0, buffer.length)) != -1) {
            cos.write(buffer, 0, len);
        }
        // Closing the cipher stream runs the final cipher step and writes the last block; without
        // it the output file would be cut short.
        cos.close();
        fis.close();
        return fileToDec;
    }


    /**
     * Requests the "get_all_invoice" command for the current patient and, when the reply passes
     * the success helper and signature check, turns each row into a trimmed InvoiceModel and
     * passes the list to the view.
     */
    @Override
    public void getAllInvoice(final boolean isBillingTabSelected) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
         InvoiceListReqiest invoiceListReqiest = new InvoiceListReqiest();
            invoiceListReqiest.setCommandType("get_all_invoice");
            invoiceListReqiest.setPatientId(EvraVoDoctorApplication.getPatientId());
            // The serialized request goes to getClient as well as being sent as the call body, so
            // a client is built for each request from that JSON.
            Call<String> callGetInvoiceList = ApiClientProvider.newInstance().getClient(new Gson().toJson(invoiceListReqiest)).getInvoiceList(invoiceListReqiest);
            new Gson().toJson(invoiceListReqiest);
            callGetInvoiceList.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NotNull Call<String> call, @NotNull Response<String> response) {
                    // The body is parsed only when this helper reports success; otherwise the
                    // callback ends here.
                    if (UiHelper.dismissAndCheckSuccess(context,response)) {
                        InvoiceListResponse invoiceListResponse = new InvoiceListResponse();
                        invoiceListResponse = new Gson().fromJson(response.body(), InvoiceListResponse.class);
                        new Gson().toJson(invoiceListResponse);

                        // The parsed data is used only if RequestSigner accepts the raw body; a
                        // rejected reply shows nothing.
                        boolean verified = new RequestSigner().verifyResponse(response, response.body());
                        if (verified) {
                            // A server error flag shows the server's message instead of updating
                            // the list.
                            if (invoiceListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, invoiceListResponse.getMessage());
                            } else {
                                ArrayList<InvoiceModel> invoiceArrayList = new ArrayList<>();
                                // BillMasterID and ReceiptId fall back to an empty string when
                                // null, but the other fields are trimmed directly, so a null in
                                // any of them throws NullPointerException.
                                for (int i = 0; i < invoiceListResponse.getResult().getInvoiceList().size(); i++) {
                                    InvoiceModel invoice = new InvoiceModel(
                                            invoiceListResponse.getResult().getInvoiceList().get(i).getBillMasterID() != null ? invoiceListResponse.getResult().getInvoiceList().get(i).getBillMasterID().trim() : "",
                                            invoiceListResponse.getResult().getInvoiceList().get(i).getBillDates().trim(),
                                            invoiceListResponse.getResult().getInvoiceList().get(i).getInvoiceNumber().trim(),
                                            invoiceListResponse.getResult().getInvoiceList().get(i).getTotalAmount().trim(),
                                            invoiceListResponse.getResult().getInvoiceList().get(i).getAmountPaid().trim(),
                                            invoiceListResponse.getResult().getInvoiceList().get(i).getReceiptAmount().trim()
                                    );
                                    // An empty ReceiptId is what deleteBillInfo later reads to
                                    // delete the bill rather than the receipt.
                                    invoice.setReceiptId(invoiceListResponse.getResult().getInvoiceList().get(i).getReceiptId() != null ? invoiceListResponse.getResult().getInvoiceList().get(i).getReceiptId().trim() : "");
                                    invoice.setReceiptDate(invoiceListResponse.getResult().getInvoiceList().get(i).getReceiptDate().trim());
                                    invoice.setReceiptNumber(invoiceListResponse.getResult().getInvoiceList().get(i).getReceiptNumber().trim());
                                    invoice.setAmount(invoiceListResponse.getResult().getInvoiceList().get(i).getAmount().trim());
                                    invoice.setIsCardChargesAppllied(invoiceListResponse.getResult().getInvoiceList().get(i).getIsCardChargesAppllied());
                                    invoiceArrayList.add(invoice);
                                }
                                // An empty server list still reaches the view, as an empty
                                // ArrayList.
                                billingDisplayAllInvoiceView.showInvoiceList(invoiceArrayList);
                            }
                        }
                        }
                }

                @Override
                public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {

                }
            });
        } else {
            // Offline, nothing is sent and only the network-error alert appears.
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
        }

    }

    /**
     * Same flow as getAllInvoice but with command "get_all_product_bill" through the same
     * getInvoiceList endpoint, parsed as ProductBillListResponse into ProductBillDetails rows for
     * showProductBillList.
     */
    @Override
    public void getProductBillList(final boolean isBillingTabSelected) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            InvoiceListReqiest invoiceListReqiest = new InvoiceListReqiest();
            invoiceListReqiest.setCommandType("get_all_product_bill");
            invoiceListReqiest.setPatientId(EvraVoDoctorApplication.getPatientId());
            Call<String> callGetInvoiceList = ApiClientProvider.newInstance().getClient(new Gson().toJson(invoiceListReqiest)).getInvoiceList(invoiceListReqiest);
            new Gson().toJson(invoiceListReqiest);
            callGetInvoiceList.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NotNull Call<String> call, @NotNull Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context,response)) {
                        ProductBillListResponse productBillListResponse = new ProductBillListResponse();
                        productBillListResponse = new Gson().fromJson(response.body(), ProductBillListResponse.class);
                        new Gson().toJson(productBillListResponse);

                        boolean verified = new RequestSigner().verifyResponse(response, response.body());
                        if (verified) {
                            if (productBillListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, productBillListResponse.getMessage());
                            } else {
                                ArrayList<ProductBillDetails> productBillArrayList = new ArrayList<>();
                                for (int i = 0; i < productBillListResponse.getResult().getProductBillList().size(); i++) {
                                    // SalesBillMasterId falls back to empty on null and is passed
                                    // untrimmed; the remaining strings are trimmed and throw
                                    // NullPointerException if null.
                                    ProductBillDetails invoice = new ProductBillDetails(
                                            productBillListResponse.getResult().getProductBillList().get(i).getSalesBillMasterId() != null ? productBillListResponse.getResult().getProductBillList().get(i).getSalesBillMasterId() : "",
                                            productBillListResponse.getResult().getProductBillList().get(i).getBillDates().trim(),
                                            productBillListResponse.getResult().getProductBillList().get(i).getInvoiceNumber().trim(),
                                            productBillListResponse.getResult().getProductBillList().get(i).getTotalAmount().trim(),
                                            productBillListResponse.getResult().getProductBillList().get(i).getAmountPaid().trim(),
                                            productBillListResponse.getResult().getProductBillList().get(i).getReceiptAmount().trim()
                                    );
                                    // An empty receipt id here makes deleteProductBillInfo delete
                                    // the sales bill itself.
                                    invoice.setReceiptId(productBillListResponse.getResult().getProductBillList().get(i).getReceiptId() != null ? productBillListResponse.getResult().getProductBillList().get(i).getReceiptId().trim() : "");
                                    invoice.setReceiptDate(productBillListResponse.getResult().getProductBillList().get(i).getReceiptDate().trim());
                                    invoice.setReceiptNumber(productBillListResponse.getResult().getProductBillList().get(i).getReceiptNumber().trim());
                                    invoice.setAmount(productBillListResponse.getResult().getProductBillList().get(i).getAmount().trim());
                                    invoice.setIsCardChargesAppllied(productBillListResponse.getResult().getProductBillList().get(i).getIsCardChargesAppllied());
                                    productBillArrayList.add(invoice);
                                }
                                billingDisplayAllInvoiceView.showProductBillList(productBillArrayList);
                            }
                        }


                    }
                }

                @Override
                public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {

                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
        }

    }

    /**
     * Sends "delete_bill_info" for a product bill, with the doctor id as assistant id and
     * IsProduct "true". On a verified success it shows the server message and reloads product
     * bills.
     */
    @Override
    public void deleteProductBillInfo(ProductBillDetails invoice, final boolean isBillingTabSelected) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            DeleteBillInfoModel deleteBillInfoModel = new DeleteBillInfoModel();
            deleteBillInfoModel.setCommandType("delete_bill_info");
            deleteBillInfoModel.setAssistantId(EvraVoDoctorApplication.getDoctorId());
            // BillMasterid is cleared so only the sales-side id or the receipt id identifies the
            // target.
            deleteBillInfoModel.setBillMasterid("");
            // getReceiptId must not be null, since equals on null throws; the list loaders store
            // an empty string when it is missing. Example: receipt id "" and sales id "S7" sends
            // SalesBillMasterId S7 with IsReceipt "0"; receipt id "R3" sends Receiptid R3 with
            // IsReceipt "1".
            if (invoice.getReceiptId().equals("")){
                deleteBillInfoModel.setSalesBillMasterId(invoice.getSalesBillMasterId());
                deleteBillInfoModel.setIsReceipt("0");
            }
            else{
                deleteBillInfoModel.setReceiptid(invoice.getReceiptId());
                deleteBillInfoModel.setIsReceipt("1");
            }
            deleteBillInfoModel.setIsProduct("true");
            Call<String> deleteApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(deleteBillInfoModel)).deleteBillInfo(deleteBillInfoModel);

            Gson gson = new Gson();
            String json = gson.toJson(deleteBillInfoModel);
            int debugLevel = AppUtils.logLevel;

            deleteApi.enqueue(new Callback<String>() {
                // The anonymous callback keeps its own response model field, which the parsed body
                // replaces.
                ResponseBaseModel responseBaseModel = new DeleteBillInfoResponseModel();

                @Override
                public void onResponse(@NotNull Call<String> call, @NotNull Response<String> response) {
                    // This path checks the reply with MiscUtilsKt.dismissLoaderAndCheck, which
                    // takes only the response, instead of the context-based UiHelper helper used
                    // by the list loaders.
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        responseBaseModel = new Gson().fromJson(response.body(), DeleteBillInfoResponseModel.class);
                            String json = new Gson().toJson(responseBaseModel);

                            boolean verified = new RequestSigner().verifyResponse(response, response.body());
                            if (verified) {
                                if (responseBaseModel.isError()) {
                                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, responseBaseModel.getMessage());
                                } else {
                                    // Success shows the server message too, then reloads product
                                    // bills with false; that reload shows the loader again.
                                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, responseBaseModel.getMessage());
                                    getProductBillList(false);
                                }
                            }

                    }
                }

                @Override
                public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {

                }
            });
        } else {
            // Offline, this path shows the request-failed string rather than the network-error
            // string used by the list loaders.
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.request_failed_try_again));
        }

    }

    /**
     * Service-invoice version of deleteProductBillInfo: IsProduct "false", SalesBillMasterId
     * cleared, and an empty receipt id sends BillMasterid with IsReceipt "0" while a non-empty one
     * sends Receiptid with IsReceipt "1". On success it reloads invoices, passing the same tab
     * flag through.
     */
    @Override
    public void deleteBillInfo(InvoiceModel invoice, final boolean isBillingTabSelected) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            DeleteBillInfoModel deleteBillInfoModel = new DeleteBillInfoModel();
            deleteBillInfoModel.setCommandType("delete_bill_info");
            deleteBillInfoModel.setAssistantId(EvraVoDoctorApplication.getDoctorId());
            deleteBillInfoModel.setSalesBillMasterId("");
            // getReceiptId must be non-null for equals; getAllInvoice stores an empty string when
            // the server omits it.
            if (invoice.getReceiptId().equals("")){
                deleteBillInfoModel.setBillMasterid(invoice.getBillMasterId());
                deleteBillInfoModel.setIsReceipt("0");
            }
            else{
                deleteBillInfoModel.setReceiptid(invoice.getReceiptId());
                deleteBillInfoModel.setIsReceipt("1");
            }
            deleteBillInfoModel.setIsProduct("false");
            Call<String> deleteApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(deleteBillInfoModel)).deleteBillInfo(deleteBillInfoModel);

            Gson gson = new Gson();
            String json = gson.toJson(deleteBillInfoModel);
            int debugLevel = AppUtils.logLevel;

            deleteApi.enqueue(new Callback<String>() {
                ResponseBaseModel responseBaseModel = new DeleteBillInfoResponseModel();

                @Override
                public void onResponse(@NotNull Call<String> call, @NotNull Response<String> response) {
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        responseBaseModel = new Gson().fromJson(response.body(), DeleteBillInfoResponseModel.class);
                            String json = new Gson().toJson(responseBaseModel);

                            boolean verified = new RequestSigner().verifyResponse(response, response.body());
                            if (verified) {
                                if (responseBaseModel.isError()) {
                                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, responseBaseModel.getMessage());
                                } else {
                                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, responseBaseModel.getMessage());
                                    getAllInvoice(isBillingTabSelected);
                                }
                            }

                    }
                }

                @Override
                public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {

                }
            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.request_failed_try_again));
        }

    }

    /**
     * Starts the view-bill flow: it stores DocId, sends "api_get_openid_token_for_aws" for the
     * master doctor, and on success saves the returned identity id and token on the application.
     * Then it starts DownloadFileService for the bill PDF. Offline, nothing happens and no alert
     * is shown.
     */
    @Override
    public void getAWSTockenId(String DocId) {
        if (NetworkUtils.isNetworkConnected()) {
            // Set before the request so the callback, the file helpers and the later receiver all
            // see this id; a second call before the first finishes overwrites it.
            DocumentId = DocId;
            LoaderDialog.getInstance((Activity) context).show();
            GetAWSTokenIdRequestModel getAWSTokenIdRequestModel = new GetAWSTokenIdRequestModel();
            getAWSTokenIdRequestModel.setCommandType("api_get_openid_token_for_aws");
            getAWSTokenIdRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());

            Call<String> callGetAWSTokenID = ObservationUtils.getAwsTokenId(getAWSTokenIdRequestModel, ApiClientProvider.newInstance(), getAWSTokenIdRequestModel);
            callGetAWSTokenID.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NotNull Call<String> call, @NotNull Response<String> response) {
                    if (MiscUtils.dismissAndCheckSuccess((Activity) context, response)) {
                        GetAWSTokenResponseModel responseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);

                        if (responseModel.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, responseModel.getMessage());
                        } else {
                            Objects.toString(responseModel.Result);
                            GetAWSTokenResponseModel.CheckAccessResponseModelWrapper identityid = responseModel.Result;

                            // A non-error reply with no Result skips the download without any
                            // message.
                            if (identityid != null) {
                                EvraVoDoctorApplication.setIdentityId(responseModel.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(responseModel.Result.CognitoToken);
                                // The loader is shown again for the download; onReceiveResult
                                // dismisses it.
                                LoaderDialog.getInstance((Activity) context).show();
                                // Clears the local folder for this document before downloading it
                                // again.
                                deleteFiles();
                                // The receiver has to exist before it goes into the intent; called
                                // later, the extra would be null.
                                setBroadcastReciever();
                                Intent intent = new Intent(Intent.ACTION_SYNC, null, context, DownloadFileService.class);
                                // Remote key is masterDoctorId/patientId/DocumentId.pdf, for
                                // example D1/P9/42.pdf for document 42.
                                intent.putExtra("DocumentPath", EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + DocumentId + ".pdf");
                                intent.putExtra("receiver", mReceiver);
                                intent.putExtra("DocumentId", DocumentId);
                                intent.putExtra("BucketName", ResourceIds.textA);
                                // A total of 1 and a downloaded count of 1 describe a single-file
                                // job.
                                intent.putExtra("TotalFileCount", 1);
                                intent.putExtra("TotalFileDownloadCount", 1);//total files downloaded
                                context.startService(intent);

                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {
                    // On a transport failure the loader is dismissed and the request-failed alert
                    // is shown.
                    app.util2.MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.request_failed_try_again));
                }
            });
        }

    }

    /**
     * Deletes every file directly inside the external-storage folder
     * .EvraVoDoctor/Download/masterDoctorId/patientId/DocumentId. The folder itself stays, and a
     * non-empty subfolder is not removed because File.delete fails on it. listFiles returns null
     * when the folder is missing or is not a directory, so nothing is deleted then. Delete results
     * are not checked.
     */
    public void deleteFiles() {
        String rootPath = Environment.getExternalStorageDirectory().toString();

        File file = new File(rootPath, ".EvraVoDoctor/Download/" + EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + DocumentId);

        File[] files = file.listFiles();
        if (files != null) {
            Boolean fileExists = file.exists();
            if (fileExists) {
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Decrypts each file in the document's local folder into a sibling with "-dec" before the
     * extension, so .../42/bill.pdf becomes .../42/bill-dec.pdf. The key comes from
     * MessagesDataSource by patient, document and master doctor id. A missing folder leaves both
     * lists empty, so nothing is decrypted; an existing non-directory makes listFiles null and the
     * loop throws.
     */
    public void getFile() throws Exception {
        ArrayList<String> filenamearray = new ArrayList<String>();
        ArrayList<String> filePathList = new ArrayList<String>();

        String rootPath = Environment.getExternalStorageDirectory().toString();

        File file = new File(rootPath, ".EvraVoDoctor/Download/" + EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + DocumentId);

        File[] files = file.listFiles();
        if (file.exists()) {
            for (int i = 0; i < files.length; i++) {
                String filename = files[i].getName();
                filenamearray.add(files[i].getPath());

                String filePath = files[i].getPath();
                // The dot is searched in the whole path: a name with no dot gives -1 and
                // substring(0, -1) throws StringIndexOutOfBoundsException, and a dot only in a
                // parent folder splits the path there.
                int j = filePath.lastIndexOf('.');
                String firstPart = filePath.substring(0, j);
                String lastPart = filePath.substring(j + 1);
                // Output paths are stored at the same index as their source paths so the second
                // loop can pair them by position.
                filePathList.add(i, firstPart + "-dec" + "." + lastPart);
            }
        }
        MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        for (int j = 0; j < filePathList.size(); j++) {
            FileInputStream fs1 = null;
            File fileToDec;
            outfile = new File(filePathList.get(j).toString());
            fs1 = new FileInputStream(filenamearray.get(j).toString());
            fileToDec = new File(filePathList.get(j).toString());
            // The key is looked up again for every file; after the loop outfile refers to the last
            // decrypted file.
            outfile = decryptFile(messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), DocumentId, EvraVoDoctorApplication.getMasterDoctorId()), fileToDec, fs1);

        }
    }

    /**
     * Creates a new receiver whose Handler is bound to the calling thread's Looper and points it
     * at this object, so each download replaces the previous receiver.
     */
    public void setBroadcastReciever() {
        mReceiver = new DownloadResultReceiver(new Handler());
        mReceiver.setReceiver(this);
    }

    /**
     * The download service reports through mReceiver; this dismisses the loader and opens
     * PdfViewerActivity on the "pdfFile" path, marked as coming from a document list and not a
     * prescription. Every resultCode takes this same path, and a missing "pdfFile" makes new
     * File(null) throw NullPointerException.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        LoaderDialog.getInstance((Activity) context).dismiss();
        File f = new File(resultData.getString("pdfFile"));
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("DocumentID", DocumentId);
        intent.putExtra("pdfPath", f.getPath());
        intent.putExtra("isFromDocumentList", true);
        intent.putExtra("isFromPrescription",false);
        context.startActivity(intent);
    }
}
