/*
 * Loads the billing screen's reference data and the material needed to print and store a patient's
 * bill receipt, and hands each result to the BillReceiptView. Two chains of asynchronous Retrofit
 * calls run through the class: payment modes lead to payment types and then card surcharges, while
 * patient info leads to letterhead info, then an AWS token request, an optional logo download and
 * decryption, and a second token request that ends in saveReceiptInfo. Results land in shared
 * fields (patient list, doctor and clinic lists, logo paths, DocumentId, ReceiptId), which
 * insertReceipt later passes to generateReceiptPdf. callStoreApi reads the ReceiptId that
 * insertReceipt stored, so it has to run after a successful insert.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.evravo.network.ResourceIds;
import app.util2.CryptoUtils;

import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;



import R.UiHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargesRequest;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargesResponse;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoResponse;
import apps.driefcasefordoctors.com.dashboard.model.PatientInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.PatientInfoResponse;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BilingInsertReceiptRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BilingInsertReceiptResponse;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentResponseModel;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the DownloadResultReceiver callback target, so the logo download started in
 * getAWSTockenId reports back through onReceiveResult on this same instance.
 */
public class BillReceiptApiImpl implements BillReceiptApi, DownloadResultReceiver.Receiver {

    /**
     * Receives every parsed result; none of the network methods return a value.
     */
    BillReceiptView billReceiptView;
    Context context;
    /**
     * Empty until insertReceipt gets a successful, verified reply; callStoreApi sends whatever
     * value is here at the time it runs.
     */
    String ReceiptId = "";
    /**
     * Raw list filled by getPatientInfo in a fixed positional order: first name, last name, age,
     * gender, city. The PDF builder receives it by position, so the add order must stay as it is.
     */
    ArrayList alPatientInfo = new ArrayList();
    /**
     * A fresh UUID for each logo download; it names the download folder that getLogo scans and is
     * also the document key for the secret-key lookup, so both must use the same value.
     */
    String DocumentId = "";
    /**
     * Holds the last file that getLogo decrypted, or null if no logo was processed; passed as-is
     * to generateReceiptPdf.
     */
    private File outfile = null;
    /**
     * Path of the downloaded (still encrypted) logo file reported by the download service; stays
     * empty when the letterhead has no logo.
     */
    String sLogoPath = "";
    ArrayList<LetterHeadClinicInfoModel> alClinicInfoList = new ArrayList<>();
    ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList = new ArrayList<>();

    /**
     * Logo name taken from the first doctor entry in the letterhead response; a non-empty value
     * decides that a download is needed.
     */
    String Logo;

    /**
     * The context is cast to Activity in most callbacks, so callers must pass an Activity or those
     * casts throw ClassCastException.
     */
    public BillReceiptApiImpl(Context context, BillReceiptView billReceiptView) {
        this.context = context;
        this.billReceiptView = billReceiptView;
    }


    /**
     * Last step of the payment-mode chain; called from getPaymentTypeList after a verified,
     * non-error payment type reply.
     */
    public void getCardSurcharges() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            CardSurchargesRequest query = new CardSurchargesRequest();

            query.setCommandType("get_card_surcharges");
            query.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The request is serialised with Gson once to build the client and is also passed as
            // the call body.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(query)).getCardSurcharges(query);

            String str = new Gson().toJson(query);
            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {

                        CardSurchargesResponse getMedicineListResponse = new CardSurchargesResponse();
                        getMedicineListResponse = new Gson().fromJson(response.body(), CardSurchargesResponse.class);
                        String str = new Gson().toJson(getMedicineListResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        // The body is acted on only when verifyResponse returns true; on false
                        // neither an alert nor a result reaches the view.
                        boolean isValid = requestSigner.verifyResponse(response, response.body());
                        if (isValid) {
                            if (getMedicineListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, getMedicineListResponse.getMessage());
                            } else {

                                ArrayList<CardSurchargeModel> alCardName = new ArrayList<>();
                                ArrayList<CardSurchargesResponse.CardSurchargesWrapper.CardSurcharges> alCardSurcharges = new ArrayList<>();
                                // Copies each surcharge entry field by field into a
                                // CardSurchargeModel, keeping the server order.
                                for (int i = 0; i < getMedicineListResponse.getResult().getCardSurchargesList().size(); i++) {
                                    alCardName.add(new CardSurchargeModel(getMedicineListResponse.getResult().getCardSurchargesList().get(i).getCardSurchargeId(), getMedicineListResponse.getResult().getCardSurchargesList().get(i).getCardName(), getMedicineListResponse.getResult().getCardSurchargesList().get(i).getCharges(), getMedicineListResponse.getResult().getCardSurchargesList().get(i).getAmountUnitId(), getMedicineListResponse.getResult().getCardSurchargesList().get(i).getPaymentModeId()));
                                }
                                // An empty surcharge list is not sent to the view, so the view
                                // keeps whatever surcharges it had before.
                                if (alCardName.size() > 0) {
                                    billReceiptView.setCardSurcharges(alCardName);
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network failure: the loader is dismissed through MiscUtils and a generic
                    // error alert is shown.
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.error));

                }
            });

        } else {
            // Offline case; no request or loader is started.
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.no_internet));
        }

    }

    /**
     * Uploads the generated receipt as one stored document tied to ReceiptId, with the receipt
     * flag set and the bill flags cleared. The debugEnabled flag on the application is raised for
     * the whole call and lowered again in both the response and the failure path.
     */
    @Override
    public void callStoreApi(String documentName, String DocumentTags) {
        LoaderDialog.getInstance().show();
        EvraVoDoctorApplication.debugEnabled = true;
        UploadDocumentRequestModel query = new UploadDocumentRequestModel();
        query.setCommandType("api_upload_document");
        query.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
        query.setName(EvraVoDoctorApplication.getFirstName() + " " + EvraVoDoctorApplication.getLastName());
        query.setPatientId(EvraVoDoctorApplication.getPatientId());
        query.setIsShare("false");
        query.setIsStoredAsProccesed("true");
        query.setIsDietPlan("false");
        query.setIsBill("false");
        query.setBillMasterID("");
        query.setIsReceipt("true");
        // ReceiptId comes from the last successful insertReceipt; before that it is the empty
        // string.
        query.setReceiptId(ReceiptId);
        query.setTags(DocumentTags);


        // The document list always holds exactly one entry with order "1"; the inner-class wrapper
        // needs an enclosing UploadDocumentRequestModel instance, hence the extra throwaway model.
        ArrayList<UploadDocumentRequestModel.DocumentsWrapper> alDocumentsWrappers = new ArrayList<>();
        UploadDocumentRequestModel uploadDocumentRequestModel = new UploadDocumentRequestModel();
        UploadDocumentRequestModel.DocumentsWrapper documentModel = uploadDocumentRequestModel.new DocumentsWrapper();
        documentModel.DocumentName = documentName;
        documentModel.DocumentOrder = String.valueOf(1);
        alDocumentsWrappers.add(documentModel);

        query.setCreatedBy(EvraVoDoctorApplication.getMasterDoctorId());
        query.setDocumentList(alDocumentsWrappers);

        String strdata = new Gson().toJson(query);
        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(query)).onDocumentUpload(query);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Reset first so the flag is lowered even when the response check below fails.
                EvraVoDoctorApplication.debugEnabled = false;
                if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                    UploadDocumentResponseModel uploadDocument = new UploadDocumentResponseModel();
                    Gson gson = new Gson();
                    uploadDocument = gson.fromJson(response.body(), UploadDocumentResponseModel.class);

                    if (uploadDocument.isError()) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, uploadDocument.getMessage());
                    } else {
                        // A success message is shown only when the reply has no error and carries
                        // a non-null Result; otherwise the call ends silently.
                        if (uploadDocument.Result != null) {
                            EvraVoDoctorApplication.debugEnabled = false;
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Receipt saved successfully.");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                EvraVoDoctorApplication.debugEnabled = false;
                MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.error));
            }
        });
    }

    /**
     * Starts the payment reference chain: modes, then types, then card surcharges. When offline it
     * returns without any alert.
     */
    @Override
    public void getPaymentModeList() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            PaymentModeRequestModel query = new PaymentModeRequestModel();

            query.setCommandType("get_payment_mode");
            query.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(query)).getPaymentModeList(query);

            String str = new Gson().toJson(query);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess((Activity) context, response)) {

                        PaymentModeResponseModel getMedicineListResponse = new PaymentModeResponseModel();
                        getMedicineListResponse = new Gson().fromJson(response.body(), PaymentModeResponseModel.class);
                        String str = new Gson().toJson(getMedicineListResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        boolean isValid = requestSigner.verifyResponse(response, response.body());
                        if (isValid) {
                            if (getMedicineListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, getMedicineListResponse.getMessage());
                            } else {

                                ArrayList<PaymentModeModel> alPaymentMode = new ArrayList<>();
                                for (int i = 0; i < getMedicineListResponse.getResult().getPaymentModeList().size(); i++) {
                                    alPaymentMode.add(new PaymentModeModel(getMedicineListResponse.getResult().getPaymentModeList().get(i).getPaymentModeID(), getMedicineListResponse.getResult().getPaymentModeList().get(i).getPaymentMode()));
                                }

                                // Sent even when the list is empty, unlike the card surcharges.
                                billReceiptView.setPaymentMode(alPaymentMode);
                            }

                        }
                        // Runs whenever the HTTP response passed the success check, including when
                        // verification failed or an error alert was shown, so the type list is
                        // still requested in those cases.
                        getPaymentTypeList();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.error));
                }

            });
        }
    }

    /**
     * The request carries only the command type, with no doctor id.
     */
    @Override
    public void getPaymentTypeList() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            PaymentTypeRequest query = new PaymentTypeRequest();

            query.setCommandType("get_payment_type");
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(query)).getPaymentTypeList(query);

            String str = new Gson().toJson(query);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess((Activity) context, response)) {

                        PaymentTypeResponse getMedicineListResponse = new PaymentTypeResponse();
                        getMedicineListResponse = new Gson().fromJson(response.body(), PaymentTypeResponse.class);
                        String str = new Gson().toJson(getMedicineListResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        boolean isValid = requestSigner.verifyResponse(response, response.body());
                        if (isValid) {
                            if (getMedicineListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, getMedicineListResponse.getMessage());
                            } else {

                                ArrayList<PaymentTypeModel> alPaymentType = new ArrayList<>();
                                for (int i = 0; i < getMedicineListResponse.getResult().getPaymentTypeList().size(); i++) {
                                    alPaymentType.add(new PaymentTypeModel(getMedicineListResponse.getResult().getPaymentTypeList().get(i).getServicePayTypeID(), getMedicineListResponse.getResult().getPaymentTypeList().get(i).getServicePayTypeName()));
                                }

                                billReceiptView.setPaymentType(alPaymentType);
                                // Card surcharges are requested only after a verified, non-error
                                // type reply; an invalid or error reply ends the chain here.
                                getCardSurcharges();
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.error));
                }

            });
        }

    }

    /**
     * Creates a bill receipt on the server from the values chosen on screen, then asks the view to
     * build the receipt PDF from the state gathered by the patient and letterhead chain. The view
     * gets whatever lists and logo paths are stored at that moment, so if that chain has not
     * finished they may still be empty.
     */
    @Override
    public void insertReceipt(String BillMasterId, String InvoiceNumber, String AmountPaid, String PaymentType, String PaymentMode, String CardSurcharges, String BlankReceipt,String SalesBillMasterId, boolean isProduct) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            BilingInsertReceiptRequest query = new BilingInsertReceiptRequest();

            query.setCommandType("insert_bill_receipt");
            // Master doctor id and current doctor id go into separate fields; patient id is read
            // from the application at call time.
            query.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            query.setAssistantId(EvraVoDoctorApplication.getDoctorId());
            query.setPatientId(EvraVoDoctorApplication.getPatientId());
            query.setBillMasterId(BillMasterId);
            query.setInvoiceNumber(InvoiceNumber);
            query.setAmountPaid(AmountPaid);
            query.setServiceTypeId(PaymentType);
            query.setPaymentModeId(PaymentMode);
            query.setBlankReceipt(BlankReceipt);
            query.setCardSurCharges(CardSurcharges);
            query.setSalesBillMasterId(SalesBillMasterId);
            if(isProduct){
                query.setIsProduct("false");
            }else{
                query.setIsProduct("true");
            }
            // Amounts and ids are passed through as the strings received; no parsing or range
            // check happens here.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(query)).insertBillReceipt(query);

            String str = new Gson().toJson(query);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess((Activity) context, response)) {

                        BilingInsertReceiptResponse getMedicineListResponse = new BilingInsertReceiptResponse();
                        getMedicineListResponse = new Gson().fromJson(response.body(), BilingInsertReceiptResponse.class);
                        String str = new Gson().toJson(getMedicineListResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        boolean isValid = requestSigner.verifyResponse(response, response.body());
                        if (isValid) {
                            if (getMedicineListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, getMedicineListResponse.getMessage());
                            } else {

                            String strReceiptInvoiceNumber = getMedicineListResponse.getResult().getReceiptInvoiceNumber();
                            // Stored in the field so a later callStoreApi call can link the
                            // uploaded PDF to this receipt.
                            ReceiptId = getMedicineListResponse.getResult().getReceiptId();
                            // Passes the shared state by reference, for example the doctor list
                            // built in getLetterHeadInfo and the decrypted logo in outfile.
                            billReceiptView.generateReceiptPdf(ReceiptId, strReceiptInvoiceNumber, alDoctorInfoList, alClinicInfoList, alPatientInfo, sLogoPath, outfile);
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.error));
                }

            });
        } else {
            // Offline case: an alert built from the no_internet string resource is shown and
            // nothing is sent.
            MiscUtilsKt.showAlertFromResource(context, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }


    }

    // this function is for get aws tocken id
    @Override
    public void getAWSTockenId(final boolean isStringExits) {
        // Fetches an AWS identity id and token and stores both in the application. With
        // isStringExits true it then starts the logo download; with false it tells the view to
        // save receipt info. The logo path calls it twice: true from getLetterHeadInfo, then false
        // from onReceiveResult after the download.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();

            GetAWSTokenIdRequestModel getAWSTokenIdRequestModel = new GetAWSTokenIdRequestModel();
            getAWSTokenIdRequestModel.setCommandType("api_get_openid_token_for_aws");
            getAWSTokenIdRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
            // The call object is built through ObservationUtils.getAwsTokenId with the request
            // model and a new client provider rather than through getClient directly.
            Call<String> getAWSTokenIdRequest = ObservationUtils.getAwsTokenId(getAWSTokenIdRequestModel
                    , ApiClientProvider.newInstance(), getAWSTokenIdRequestModel);
            getAWSTokenIdRequest.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if(UiHelper.dismissAndCheckSuccess((Activity) context, response)) {

                        GetAWSTokenResponseModel getAwsTokenIdObj = new GetAWSTokenResponseModel();
                        Gson getAWSTokenIdResponseModel = TrackerUtils.newGson();
                        getAwsTokenIdObj = getAWSTokenIdResponseModel.fromJson(response.body(), GetAWSTokenResponseModel.class);
                        if (getAwsTokenIdObj.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, getAwsTokenIdObj.getMessage());
                        } else {
                            String strGetAwsTokenIdObj = getAwsTokenIdObj.Result + "";
                            if (getAwsTokenIdObj.Result != null) {
                                // Saved before the download starts because the download service
                                // runs separately and can only read the credentials from the
                                // application.
                                EvraVoDoctorApplication.setIdentityId(getAwsTokenIdObj.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(getAwsTokenIdObj.Result.CognitoToken);
                                // True means a non-empty logo name was found in the letterhead; it
                                // selects download instead of saving.
                                if (isStringExits) {

                                    // A new id for every download, so repeated runs write to
                                    // separate folders and getLogo reads only this run's files.
                                    DocumentId = UUID.randomUUID().toString();
                                    LoaderDialog.getInstance((Activity) context).show();
                                    setBroadcastReciever();

                                    Intent intent = new Intent(Intent.ACTION_SYNC, null, context, DownloadFileService.class);
                                    StringBuilder sbDocumentLink = new StringBuilder();
                                    // The remote path is the prefix built by
                                    // TrackerUtils.appendMasterDoctorId with the "/Letterhead/"
                                    // segment, followed by the logo name stored by
                                    // getLetterHeadInfo.
                                    TrackerUtils.appendMasterDoctorId(sbDocumentLink, "/Letterhead/");
                                    sbDocumentLink.append(Logo);
                                    intent.putExtra("DocumentPath", sbDocumentLink.toString());
                                    // mReceiver was created just above by setBroadcastReciever;
                                    // the service reports through it to onReceiveResult.
                                    intent.putExtra("receiver", mReceiver);
                                    intent.putExtra("DocumentId", DocumentId);
                                    intent.putExtra("BucketName", ResourceIds.textA);
                                    // A single file is expected, with zero downloaded so far,
                                    // which matches the one logo requested.
                                    intent.putExtra("TotalFileCount", 1);
                                    intent.putExtra("TotalFileDownloadCount", 0);
                                    context.startService(intent);
                                } else {

                                    // Reached directly when there is no logo, and again after the
                                    // logo has been downloaded and decrypted.
                                    billReceiptView.saveReceiptInfo();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.error));
                }
            });

        }
    }

    /**
     * Starts the receipt data chain: patient info, then letterhead, then token and optional logo.
     * Offline it shows the no_internet alert.
     */
    @Override
    public void getPatientInfo() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            PatientInfoRequest query = new PatientInfoRequest();

            query.setCommandType("get_patient_by_id");
            query.setPatientId(EvraVoDoctorApplication.getPatientId());
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(query)).getPatientInfo(query);

            String str = new Gson().toJson(query);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess((Activity) context, response)) {

                        PatientInfoResponse getMedicineListResponse = new PatientInfoResponse();
                        getMedicineListResponse = new Gson().fromJson(response.body(), PatientInfoResponse.class);
                        String str = new Gson().toJson(getMedicineListResponse);
                        // Replaced before verification, so a failed or error reply leaves an empty
                        // list rather than the previous patient's data.
                        alPatientInfo = new ArrayList<>();
                        RequestSigner requestSigner = new RequestSigner();
                        boolean isValid = requestSigner.verifyResponse(response, response.body());
                        if (isValid) {
                            if (getMedicineListResponse.isError()) {
                            } else {

                                // Positions matter: index 0 first name, 1 last name, 2 age, 3
                                // gender, 4 city.
                                alPatientInfo.add(getMedicineListResponse.getResult().getFirstName());
                                alPatientInfo.add(getMedicineListResponse.getResult().getLastName());
                                // Null fields become defaults so every position exists: age and
                                // city become "", and a null gender becomes "1".
                                alPatientInfo.add(getMedicineListResponse.getResult().getAge() != null ? getMedicineListResponse.getResult().getAge() : "");
                                alPatientInfo.add(getMedicineListResponse.getResult().getCTGender() != null ? getMedicineListResponse.getResult().getCTGender() : "1");
                                alPatientInfo.add(getMedicineListResponse.getResult().getCity() != null ? getMedicineListResponse.getResult().getCity() : "");
                                // Letterhead info is requested only after a verified, non-error
                                // patient reply; an error reply ends the chain with no alert.
                                getLetterHeadInfo();
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.error));
                }

            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }

    }

    /**
     * Builds the doctor and clinic lists for the letterhead and picks the logo, then continues to
     * the token request. Unlike the other calls it dismisses the loader itself and checks only
     * isSuccessful, and both the failure and error paths stop without an alert.
     */
    public void getLetterHeadInfo() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            LetterHeadInfoRequest query = new LetterHeadInfoRequest();

            query.setCommandType("get_doctor_info_for_letterhead");
            query.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(query)).getLetterHeadInfo(query);

            String str = new Gson().toJson(query);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    // Dismissed before any check so the loader closes whatever the outcome;
                    // getAWSTockenId shows it again.
                    LoaderDialog.getInstance((Activity) context).dismiss();
                    if (response.isSuccessful()) {

                        LetterHeadInfoResponse getLetterHeadInfoResponse = new LetterHeadInfoResponse();
                        getLetterHeadInfoResponse = new Gson().fromJson(response.body(), LetterHeadInfoResponse.class);
                        String str = new Gson().toJson(getLetterHeadInfoResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        boolean isValid = requestSigner.verifyResponse(response, response.body());
                        if (isValid) {
                            if (getLetterHeadInfoResponse.isError()) {
                            } else {

                                // The list is replaced only on a verified, non-error reply;
                                // otherwise the previous lists stay in place.
                                alDoctorInfoList = new ArrayList<>();
                                for (int i = 0; i < getLetterHeadInfoResponse.getResult().getDoctorInfoForLetterHeadList().size(); i++) {
                                    // Only the first doctor's logo is used; logos of the other
                                    // doctors are ignored.
                                    if (i == 0) {
                                        Logo = UiHelper.getDoctorInfoAt(getLetterHeadInfoResponse, i).getLogo();
                                    }
                                    LetterHeadDoctorInfoModel letterHeadDoctorInfoModel = new LetterHeadDoctorInfoModel(UiHelper.getDoctorInfoAt(getLetterHeadInfoResponse, i).getDoctorId(), UiHelper.getDoctorInfoAt(getLetterHeadInfoResponse, i).getDoctorName(), UiHelper.getDoctorInfoAt(getLetterHeadInfoResponse, i).getDegree(), UiHelper.getDoctorInfoAt(getLetterHeadInfoResponse, i).getTitle(),
                                            UiHelper.getDoctorInfoAt(getLetterHeadInfoResponse, i).getMedicalCouncilCode(),
                                            UiHelper.getDoctorInfoAt(getLetterHeadInfoResponse, i).getRegistration(), UiHelper.getDoctorInfoAt(getLetterHeadInfoResponse, i).getMobileNo(), UiHelper.getDoctorInfoAt(getLetterHeadInfoResponse, i).getEmail());
                                    alDoctorInfoList.add(letterHeadDoctorInfoModel);
                                }

                                alClinicInfoList = new ArrayList<>();
                                for (int i = 0; i < getLetterHeadInfoResponse.getResult().getClinicLocationInfoList().size(); i++) {
                                    LetterHeadClinicInfoModel letterHeadClinicInfoModel = new LetterHeadClinicInfoModel(MiscUtilsKt.clinicLocationAt(getLetterHeadInfoResponse, i).getLocationId(), MiscUtilsKt.clinicLocationAt(getLetterHeadInfoResponse, i).getLocationName(), MiscUtilsKt.clinicLocationAt(getLetterHeadInfoResponse, i).getAddress1(),
                                            MiscUtilsKt.clinicLocationAt(getLetterHeadInfoResponse, i).getAddress2(), MiscUtilsKt.clinicLocationAt(getLetterHeadInfoResponse, i).getAddress3(), MiscUtilsKt.clinicLocationAt(getLetterHeadInfoResponse, i).getMobileNo());
                                    alClinicInfoList.add(letterHeadClinicInfoModel);
                                }

                                // Null and "" both count as no logo; for example a first entry
                                // with logo "" leads to getAWSTockenId(false) and straight to
                                // saveReceiptInfo.
                                if (Logo != null && !Logo.equals("")) {
                                    getAWSTockenId(true);
                                } else {
                                    getAWSTockenId(false);

                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Failure only closes the loader; the chain stops and no token request is
                    // made.
                    LoaderDialog.getInstance((Activity) context).dismiss();
                }

            });
        }
    }

    /**
     * Created fresh by setBroadcastReciever before each download and handed to the service in the
     * intent.
     */
    private DownloadResultReceiver mReceiver;

    //this is reciver to catch downlaoded files.
    public void setBroadcastReciever() {
        // The Handler binds to the looper of the calling thread, so results are delivered on that
        // thread.
        mReceiver = new DownloadResultReceiver(new Handler());
        mReceiver.setReceiver(this);
    }

    //this method is for set downloaded documents.
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Closes the loader shown before the download was started.
        LoaderDialog.getInstance((Activity) context).dismiss();
        // Expects the service to put the downloaded file path under "pdfFile"; a missing key gives
        // a null string and the File constructor throws NullPointerException.
        File doc = new File(resultData.getString("pdfFile"));

        int totalFiles = resultData.getInt("TotalFileCount");
        int documentDownloadRemaining = resultData.getInt("ImageDownloadCount");

        // The path is kept even if decryption below fails, so the PDF still receives the encrypted
        // file's path.
        sLogoPath = doc.getPath();
        // Any exception from listing or decrypting is swallowed, so the flow goes on to saving
        // even without a decrypted logo.
        try {
            getLogo();
        } catch (Exception e) {
        }
        // The second token request takes the no-download branch and ends in saveReceiptInfo.
        getAWSTockenId(false);

    }

    /**
     * Decrypts every file in this download's folder into a sibling file and leaves outfile
     * pointing at the last one. When the folder does not exist no file is touched and outfile
     * keeps its earlier value.
     */
    public void getLogo() throws Exception {

        ArrayList<String> alImagesForEncription = new ArrayList<>();
        ArrayList<String> alImagesForDecryption = new ArrayList<>();
        String DstDirectory = Environment.getExternalStorageDirectory()
                .toString();
        // Folder layout is external storage, then ".EvraVoDoctor/Download/", master doctor id,
        // patient id and DocumentId, so it depends on DocumentId from the current download.
        File DocumentFolder = new File(DstDirectory,
                ObservationUtils.newBuilder(".EvraVoDoctor/Download/").append(EvraVoDoctorApplication.getMasterDoctorId()).append("/")
                        .append(EvraVoDoctorApplication.getPatientId()).append("/").append(DocumentId).toString()
        );
        // listFiles returns null for a missing folder; the loop below runs only inside the exists
        // check.
        File[] documentList = DocumentFolder.listFiles();
        if (DocumentFolder.exists()) {
            for (int i = 0; i < documentList.length; i++) {
                alImagesForEncription.add(documentList[i].getPath());
                // The output name inserts "-dec" before the last extension; for example
                // "/x/logo.png" becomes "/x/logo-dec.png". A path with no dot gives lastIndexOf
                // -1, and substring then throws, which ends the method.
                String strNewName = documentList[i].getPath();
                int pos = strNewName.lastIndexOf(".");
                strNewName = strNewName.substring(0, pos) + "-dec." + strNewName.substring(pos + 1);
                alImagesForDecryption.add(i, strNewName);
            }
        }
        MessagesDataSource dataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        // Input and output lists are filled in the same order, so index i pairs each encrypted
        // file with its output name.
        for (int i = 0; i < alImagesForDecryption.size(); i++) {
            outfile = new File(alImagesForDecryption.get(i));

            FileInputStream in = new FileInputStream(alImagesForEncription.get(i));
            // The key is looked up by patient id, DocumentId and master doctor id; each file in
            // the folder uses the same key.
            outfile = decryptFile(dataSource
                    .getSecretKey(EvraVoDoctorApplication.getPatientId(), DocumentId, EvraVoDoctorApplication.getMasterDoctorId())
                    , outfile, in);
        }
    }

    /**
     * Streams the input through an AES decrypting cipher into outfile and returns the same File.
     * It closes both streams on success; if an exception is thrown part way, they are left open.
     */
    public static File decryptFile(String strKey, File outfile, InputStream in) throws Exception {
        Cipher cipher = null;
        // The stored key string is turned into raw bytes by CryptoUtils.decodeKey; its length must
        // be a valid AES key size (16, 24 or 32 bytes) or init throws.
        byte[] keyBytes = CryptoUtils.decodeKey(strKey);
        SecretKeySpec key = new SecretKeySpec(keyBytes, 0,
                keyBytes.length, "AES");
        // "AES" without mode or padding uses the provider's default transformation, so the
        // encrypting side must use the same default.
        cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // The bufferSize is, obviously, arbitrary
        FileOutputStream oos = new FileOutputStream(outfile);
        CipherOutputStream cos = new CipherOutputStream(oos, cipher);
        // Chunks of 1048576 bytes, which is 1024 times 1024, or 1 MiB.
        byte[] buffer = new byte[1048576];
        int read;
        while ((read = in.read(buffer, 0, buffer.length)) != -1)
            cos.write(buffer, 0, read);
        // Closing the cipher stream finishes the cipher, writing the final block and checking the
        // padding, so the output is incomplete until this line runs.
        cos.close();
        in.close();
        return outfile;
    }

}
