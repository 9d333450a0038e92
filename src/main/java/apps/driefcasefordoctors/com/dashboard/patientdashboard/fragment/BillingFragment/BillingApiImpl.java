/*
 * Talks to the billing backend for the patient dashboard's billing screen. Each request method
 * builds a request with a command type, sends it through ApiClientProvider with Retrofit, parses
 * the string body with Gson and hands the resulting lists to BillingViewPresenter. Several calls
 * chain into one another: getPatientInfo leads to getLetterHeadInfo and then getAWSTockenId, which
 * either starts DownloadFileService for the letterhead logo or asks the presenter to check storage
 * permission. getPaymentModeList runs on through payment types and product dropdown data to card
 * surcharges. Patient fields, doctor and clinic letterhead lists, the logo path, the decrypted
 * logo file and the current bill id and invoice number live in fields that insertBill,
 * saveProductBill and testPDF pass to printBillInPdf, and callStoreApi uploads a document tagged
 * with that bill id.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.evravo.network.ResourceIds;

import app.ui.MiscUtilsKt;
import app.util2.CryptoUtils;
import app.util2.NetworkUtils;

import app.util.MiscUtils;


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
import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargesRequest;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargesResponse;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;
import apps.driefcasefordoctors.com.Billing.model.ProductBean;
import apps.driefcasefordoctors.com.Billing.model.ProductDetailDropdownAllRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductDetailDropdownAllResponse;
import apps.driefcasefordoctors.com.Billing.model.ProductListRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductListResponse;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoResponse;
import apps.driefcasefordoctors.com.dashboard.model.PatientInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.PatientInfoResponse;
import apps.driefcasefordoctors.com.dashboard.model.ProductManuFacturerRequest;
import apps.driefcasefordoctors.com.dashboard.model.ProductManuFacturerResponse;
import apps.driefcasefordoctors.com.dashboard.model.ProductPriceModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BillInsertRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BillInsertResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeResponse;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.SaveProductBillRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.SaveProductBillResponse;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceNameByTextRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceNameByTextResponse;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceNameModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceProviderListModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceProviderListRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceProviderListResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentResponseModel;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the DownloadResultReceiver.Receiver for its own logo downloads, so results
 * come back to onReceiveResult on this same instance. Nearly every handler casts context to
 * Activity, so the object must be built with an Activity.
 */
public class BillingApiImpl implements BillingApi, DownloadResultReceiver.Receiver {

    /**
     * Created anew by setBroadcastReciever for each logo download and sent to DownloadFileService
     * as the receiver extra. It stays null until the first download.
     */
    private DownloadResultReceiver mReceiver;
    /**
     * Used for loaders, alerts, string resources and starting the download service.
     */
    Context context;
    /**
     * Receives every parsed list and each print request; this class never reads anything back from
     * it.
     */
    BillingViewPresenter billingViewPresenter;
    /**
     * Raw positional list filled by getPatientInfo: 0 first name, 1 last name, 2 age, 3 gender, 4
     * city. Each accepted patient response replaces it with a new empty list before verification,
     * so it can be empty when printing.
     */
    ArrayList alPatientInfo = new ArrayList();
    /**
     * InvoiceNumber and BillMasterID are overwritten by the last successful insertBill or
     * saveProductBill, and callStoreApi sends BillMasterID. Logo holds the logo name from the
     * first letterhead doctor entry. DocumentId is a random UUID made for each download; it names
     * the local folder and selects the decryption key.
     */
    String InvoiceNumber = "", BillMasterID = "", Logo = "", DocumentId = "";
    /**
     * Last file written by getLogo. It is passed to printBillInPdf and stays null until a
     * downloaded logo has been decrypted.
     */
    private File outfile = null;
    /**
     * Path taken from the pdfFile entry of the download result. It stays empty until
     * onReceiveResult runs.
     */
    String sLogoPath = "";
    /**
     * Both letterhead lists are replaced, not appended to, on each letterhead response, so they
     * hold only the latest data.
     */
    ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList = new ArrayList<>();
    ArrayList<LetterHeadClinicInfoModel> alClinicInfoList = new ArrayList<>();

    /**
     * Only stores its collaborators; no request is sent until a public method is called.
     */
    public BillingApiImpl(Context context, BillingViewPresenter billingViewPresenter) {
        this.context = context;
        this.billingViewPresenter = billingViewPresenter;
    }

    /**
     * Decrypts inputFile into fileToDecrypt with AES and returns the same File object it was
     * given. CryptoUtils.decodeKey turns the key string into raw bytes, and their length must be a
     * valid AES key size (16, 24 or 32 bytes) or init throws. Data moves through a
     * CipherOutputStream in 1 MiB chunks, so memory use does not grow with the file size.
     */
    public static File decryptFile(String key, File fileToDecrypt, InputStream inputFile) throws Exception {
        byte[] decodedKey = CryptoUtils.decodeKey(key);
        SecretKeySpec secret = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");
        // "AES" alone selects the provider's default mode and padding, so the encrypting side must
        // have used the same defaults.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secret);
        FileOutputStream outputStream = new FileOutputStream(fileToDecrypt);
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
        byte[] buffer = new byte[1024 * 1024];
        int bytesRead;
        // read returns -1 only at end of stream. Only bytesRead bytes are written from each chunk,
        // so a short final read does not push stale buffer bytes through the cipher.
        while ((bytesRead = inputFile.read(buffer, 0, 1024 * 1024)) != -1) {
            cipherOutputStream.write(buffer, 0, bytesRead);
        }
        // Closing the cipher stream runs the final cipher step, which emits the last block and
        // removes the padding, and it also closes the FileOutputStream. Returning before this
        // would leave a truncated output file.
        cipherOutputStream.close();
        inputFile.close();
        return fileToDecrypt;
    }

    /**
     * Uploads a single bill document entry named documentName for the current patient, linked by
     * BillMasterID. A success alert is shown when the server returns a Result. There is no
     * connectivity check here, so an offline call goes straight to Retrofit.
     */
    @Override
    public void callStoreApi(File image, final String documentName) {
        LoaderDialog.getInstance().show();
        // Set true before the upload and set back to false only on a response without error that
        // carries a non-null Result; any other outcome leaves it true.
        EvraVoDoctorApplication.debugEnabled = true;
        UploadDocumentRequestModel requestModel = new UploadDocumentRequestModel();
        requestModel.setCommandType("api_upload_document");
        requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
        requestModel.setName(EvraVoDoctorApplication.getFirstName() + " " + EvraVoDoctorApplication.getLastName());
        requestModel.setPatientId(EvraVoDoctorApplication.getPatientId());
        // Flags are sent as strings: not shared, stored as processed, not a diet plan, and marked
        // as a bill.
        requestModel.setIsShare("false");
        requestModel.setIsStoredAsProccesed("true");
        requestModel.setIsDietPlan("false");
        requestModel.setIsBill("true");
        // Stays empty unless insertBill or saveProductBill has completed first, so those calls
        // must come before this one.
        requestModel.setBillMasterID(BillMasterID);

        ArrayList<UploadDocumentRequestModel.DocumentsWrapper> documentsWrapper = new ArrayList<>();
        // Runs exactly once and produces one entry with DocumentOrder "1". DocumentsWrapper is an
        // inner class, so each entry needs an enclosing UploadDocumentRequestModel instance to be
        // created.
        for (int i = 0; i < 1; i++) {
            UploadDocumentRequestModel uploadDocumentRequestModel = new UploadDocumentRequestModel();
            UploadDocumentRequestModel.DocumentsWrapper entity = uploadDocumentRequestModel.new DocumentsWrapper();
            entity.DocumentName = documentName;
            entity.DocumentOrder = String.valueOf(i + 1);
            documentsWrapper.add(entity);
        }
        requestModel.setCreatedBy(EvraVoDoctorApplication.getMasterDoctorId());
        requestModel.setDocumentList(documentsWrapper);
        requestModel.setTags("");
        Gson gson = new Gson();
        String param = gson.toJson(requestModel);
        // The request JSON goes to getClient as well as to the endpoint, and a fresh client
        // provider is created for every call.
        ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).onDocumentUpload(requestModel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Goes on only when MiscUtilsKt.dismissAndCheck accepts the response. Unlike most
                // handlers here, this one does not pass through RequestSigner.verifyResponse.
                if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                    UploadDocumentResponseModel utils2 = new UploadDocumentResponseModel();
                    Gson gson = new Gson();
                    utils2 = gson.fromJson(response.body(), UploadDocumentResponseModel.class);
                    String json = gson.toJson(utils2);
                    // Server-side errors arrive inside a successful HTTP response and are shown
                    // using the server's own message.
                    if (utils2.isError()) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, utils2.getMessage());
                    } else {
                        if (utils2.Result != null) {
                            EvraVoDoctorApplication.debugEnabled = false;
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Bill/Invoices saved successfully.");
                        }
                    }
                }
            }

            // A transport failure shows no alert here.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches a Cognito identity id and token and stores them in EvraVoDoctorApplication. When
     * isdownload is true it then downloads the letterhead logo; otherwise it asks the presenter to
     * check storage permission. When offline it does nothing at all, not even an alert. After a
     * download, onReceiveResult calls this again with false, so a run with a logo makes two token
     * requests and ends at checkStoragePermission.
     */
    @Override
    public void getAWSTockenId(final boolean isdownload) {
        // No else branch exists, so with no network the letterhead chain simply stops at this
        // point.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            GetAWSTokenIdRequestModel getAWSTokenIdRequestModel = new GetAWSTokenIdRequestModel();
            getAWSTokenIdRequestModel.setCommandType("api_get_openid_token_for_aws");
            getAWSTokenIdRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());

            // ObservationUtils.getAwsTokenId builds the Call from the request and a new
            // ApiClientProvider.
            Call<String> responseCall = ObservationUtils.getAwsTokenId(getAWSTokenIdRequestModel, ApiClientProvider.newInstance(), getAWSTokenIdRequestModel);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure dismisses the loader through the helper and shows the
                    // generic error_occured text.
                    app.util2.MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getResources().getString(R.string.error_occured));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtils.dismissAndCheckSuccess((Activity) context, response)) {
                        GetAWSTokenResponseModel getAWSTockenModel = new GetAWSTokenResponseModel();
                        Gson gson = TrackerUtils.newGson();
                        getAWSTockenModel = gson.fromJson(response.body(), GetAWSTokenResponseModel.class);
                        // The error flag is checked before Result is read, so an error response
                        // never touches the stored credentials.
                        if (getAWSTockenModel.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, getAWSTockenModel.getMessage());
                        } else {
                            if (getAWSTockenModel.Result != null) {
                                // Both credentials are stored on the application before either
                                // branch runs.
                                EvraVoDoctorApplication.setIdentityId(getAWSTockenModel.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(getAWSTockenModel.Result.CognitoToken);
                                if (isdownload) {
                                    // A fresh id for each download; getLogo later reads the folder
                                    // named by this same id and looks up the decryption key with
                                    // it.
                                    DocumentId = UUID.randomUUID().toString();
                                    // The loader is shown again for the download and is dismissed
                                    // in onReceiveResult.
                                    LoaderDialog.getInstance((Activity) context).show();
                                    // The receiver must exist before the intent is filled, because
                                    // mReceiver is put into it as the receiver extra.
                                    setBroadcastReciever();
                                    Intent msgIntent = new Intent(Intent.ACTION_SYNC, null, context, DownloadFileService.class);
                                    StringBuilder pathBuilder = new StringBuilder();
                                    // appendMasterDoctorId writes its part into the builder, and
                                    // then /Letterhead/ and the Logo name from getLetterHeadInfo
                                    // are appended.
                                    TrackerUtils.appendMasterDoctorId(pathBuilder, "/Letterhead/");
                                    msgIntent.putExtra("DocumentPath", pathBuilder.append(Logo).toString());
                                    msgIntent.putExtra("receiver", mReceiver);
                                    msgIntent.putExtra("DocumentId", DocumentId);
                                    msgIntent.putExtra("BucketName", ResourceIds.textA);
                                    // Tells the service to expect one file with none downloaded
                                    // yet.
                                    msgIntent.putExtra("TotalFileCount", 1);
                                    msgIntent.putExtra("TotalFileDownloadCount", 0);
                                    context.startService(msgIntent);
                                } else {
                                    // This branch is also the last step after a logo download,
                                    // reached through onReceiveResult.
                                    billingViewPresenter.checkStoragePermission();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads card surcharges and passes them to the presenter; it is the last link of the chain
     * started by getPaymentModeList. An empty result is not passed on, so the presenter keeps
     * whatever surcharges it already had. When offline it shows the no_internet alert.
     */
    public void getCardSurcharges() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            CardSurchargesRequest cardSurchargesRequest = new CardSurchargesRequest();
            cardSurchargesRequest.setCommandType("get_card_surcharges");
            cardSurchargesRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            Call<String> responseCall;
            responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(cardSurchargesRequest)).getCardSurcharges(cardSurchargesRequest);
            new Gson().toJson(cardSurchargesRequest);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // UiHelper.dismissAndCheckSuccess must accept the response before anything is
                    // parsed.
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        CardSurchargesResponse cardSurchargesResponse = new CardSurchargesResponse();
                        Gson gson = new Gson();
                        cardSurchargesResponse = gson.fromJson(response.body(), CardSurchargesResponse.class);
                        String json = gson.toJson(cardSurchargesResponse);
                        // Like most handlers here, it parses first and acts only if
                        // RequestSigner.verifyResponse accepts the response together with its
                        // body. A rejected response is dropped without any alert.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (cardSurchargesResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, cardSurchargesResponse.getMessage());
                            } else {
                                ArrayList<CardSurchargeModel> arrCardSurcharges = new ArrayList<>();
                                ArrayList<PaymentModeModel> arrPaymentModes = new ArrayList<>();
                                // Copies five fields from each entry in constructor order:
                                // surcharge id, card name, charges, amount unit id and payment
                                // mode id.
                                for (int i = 0; i < cardSurchargesResponse.getResult().getCardSurchargesList().size(); i++) {
                                    arrCardSurcharges.add(new CardSurchargeModel(cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getCardSurchargeId(),
                                            cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getCardName(), cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getCharges(),
                                            cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getAmountUnitId(), cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getPaymentModeId()));
                                }
                                // Skipping an empty list means a server result with no surcharges
                                // leaves the presenter's earlier data in place.
                                if (arrCardSurcharges.size() > 0) {
                                    billingViewPresenter.setCardSurcharges(arrCardSurcharges);
                                }

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getResources().getString(R.string.no_internet));
        }
    }

    public Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();
        return gsonBuilder.create();
    }

    /**
     * Loads doctor and clinic details for the letterhead, records the first doctor's logo name and
     * then continues with getAWSTockenId. getPatientInfo calls it once patient data has arrived.
     * When offline it does nothing.
     */
    public void getLetterHeadInfo() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            LetterHeadInfoRequest requestModel = new LetterHeadInfoRequest();
            requestModel.setCommandType("get_doctor_info_for_letterhead");
            requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            Call<String> responseCall;
            responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getLetterHeadInfo(requestModel);
            new Gson().toJson(requestModel);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Checks only the HTTP status, not the loader helper that most other handlers
                    // use.
                    if (response.isSuccessful()) {
                        LetterHeadInfoResponse letterHeadInfoResponse = new LetterHeadInfoResponse();
                        Gson gson = new Gson();
                        letterHeadInfoResponse = gson.fromJson(response.body(), LetterHeadInfoResponse.class);
                        String jsonResponse = gson.toJson(letterHeadInfoResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // On a server error nothing is shown and the chain stops here, so
                            // getAWSTockenId is never reached.
                            if (!letterHeadInfoResponse.isError()) {
                                alDoctorInfoList = new ArrayList<LetterHeadDoctorInfoModel>();
                                for (int i = 0; i < letterHeadInfoResponse.getResult().getDoctorInfoForLetterHeadList().size(); i++) {
                                    // Only the first doctor's logo is kept. An empty doctor list
                                    // leaves Logo at its previous value, which starts out empty.
                                    if (i == 0) {
                                        Logo = ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getLogo();
                                    }
                                    // Each field comes from the entry that
                                    // UiHelper.getDoctorInfoAt returns for index i, cast to
                                    // LetterHeadInfo. Constructor order is id, name, degree,
                                    // title, council code, registration, mobile, email.
                                    LetterHeadDoctorInfoModel letterHeadDoctorInfoModel = new LetterHeadDoctorInfoModel(((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getDoctorId(),
                                            ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getDoctorName(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getDegree(),
                                            ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getTitle(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getMedicalCouncilCode(),
                                            ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getRegistration(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getMobileNo(),
                                            ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getEmail());
                                    alDoctorInfoList.add(letterHeadDoctorInfoModel);
                                }

                                alClinicInfoList = new ArrayList<LetterHeadClinicInfoModel>();
                                for (int i = 0; i < letterHeadInfoResponse.getResult().getClinicLocationInfoList().size(); i++) {
                                    // Each field comes from the entry that
                                    // MiscUtilsKt.clinicLocationAt returns for index i, cast to
                                    // LocationInfo. Constructor order is location id, name, three
                                    // address lines, mobile.
                                    LetterHeadClinicInfoModel letterHeadLocationInfoModel = new LetterHeadClinicInfoModel(((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getLocationId(),
                                            ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getLocationName(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getAddress1(),
                                            ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getAddress2(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getAddress3(),
                                            ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getMobileNo());
                                    alClinicInfoList.add(letterHeadLocationInfoModel);
                                }
                                // A non-empty logo name takes the download branch; otherwise the
                                // flow goes straight to the storage permission check. For example,
                                // a Logo of logo.png leads to getAWSTockenId(true).
                                if (!Logo.equals("")) {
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
                    // Only the loader is closed; no alert is shown and no token request follows.
                    LoaderDialog.getInstance((Activity) context).dismiss();
                }
            });
        }
    }

    /**
     * Decrypts every file in the local folder named by the current DocumentId and writes each one
     * beside its source with -dec before the extension. Every file uses the key that
     * MessagesDataSource returns for the patient id, DocumentId and master doctor id. outfile ends
     * up pointing at the last file decrypted. Exceptions from I/O or the cipher propagate to
     * onReceiveResult.
     */
    public void getLogo() throws Exception {
        ArrayList<String> deListPaths = new ArrayList<>();
        ArrayList<String> deListOutPut = new ArrayList<>();
        /* Create a list of File */
        String PATH = Environment.getExternalStorageDirectory().toString();
        // The folder path is the external storage root, then .EvraVoDoctor/Download/, the master
        // doctor id, the patient id and DocumentId, joined with slashes.
        File f = new File(PATH, ObservationUtils.newBuilder(".EvraVoDoctor/Download/").append(EvraVoDoctorApplication.getMasterDoctorId()).append("/")
                .append(EvraVoDoctorApplication.getPatientId()).append("/").append(DocumentId).toString());
        File file[] = f.listFiles();
        // If the folder is absent, both lists stay empty, nothing is decrypted and outfile keeps
        // its earlier value.
        if (f.exists()) {
            for (int i = 0; i < file.length; i++) {
                deListPaths.add(file[i].getPath());
                String input = file[i].getPath();
                // The last dot in the whole path decides the split. For example, /x/abc/logo.png
                // becomes /x/abc/logo-dec.png.
                int dotAt = input.lastIndexOf('.');
                String source = input.substring(0, dotAt);
                String filePath = source + "-" + "dec." + input.substring(dotAt + 1);
                // Inserting at index i keeps deListOutPut aligned with deListPaths, and the loop
                // below pairs the two lists by index.
                deListOutPut.add(i, filePath);
            }
        }
        MessagesDataSource mMessageDataSourceInstance = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        for (int i = 0; i < deListOutPut.size(); i++) {
            outfile = new File(deListOutPut.get(i));
            InputStream inputStream = new FileInputStream(deListPaths.get(i));
            // The key is looked up for each file, always with the same three ids.
            outfile = decryptFile(mMessageDataSourceInstance.getSecretKey(EvraVoDoctorApplication.getPatientId(), DocumentId, EvraVoDoctorApplication.getMasterDoctorId()), outfile, inputStream);
        }
    }

    /**
     * Loads the manufacturers and in-stock price rows for one product, together with the product's
     * CGST, SGST and IGST values, and passes them all to setManufacturer. When offline it shows
     * the no_internet alert.
     */
    @Override
    public void getManufacturer(String ProductId) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            ProductManuFacturerRequest requestModel = new ProductManuFacturerRequest();
            requestModel.setCommandType("get_manufacturer_by_productid");
            requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            requestModel.setProductId(ProductId);

            String param = new Gson().toJson(requestModel);

            ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getManufacturerList(requestModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        ProductManuFacturerResponse productManuFacturerResponse = new ProductManuFacturerResponse();
                        Gson gson = new Gson();
                        productManuFacturerResponse = gson.fromJson(response.body(), ProductManuFacturerResponse.class);
                        String json = gson.toJson(productManuFacturerResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (productManuFacturerResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, productManuFacturerResponse.getMessage());
                            } else {
                                HashMap<String, ArrayList<ProductPriceModel>> hmManufacturerPrice = new HashMap<>();
                                ArrayList<ManufacturerModel> alManufacturerList = new ArrayList<>();
                                // Ids and names are trimmed so they match the trimmed manufacturer
                                // keys of the price map built below.
                                for (int i = 0; i < productManuFacturerResponse.getResult().getProductManufacturerList().size(); i++) {
                                    ManufacturerModel manufacturerModel = new ManufacturerModel(productManuFacturerResponse.getResult().getProductManufacturerList().get(i).getManufacturerId().trim(),
                                            productManuFacturerResponse.getResult().getProductManufacturerList().get(i).getManufacturerName().trim());
                                    alManufacturerList.add(manufacturerModel);
                                }
                                for (int i = 0; i < productManuFacturerResponse.getResult().getProductPriceList().size(); i++) {
                                    // Keeps only price rows whose available quantity is above
                                    // zero; that value must parse as a double or parseDouble
                                    // throws inside the callback. For example, rows (M1, 5), (M1,
                                    // 0) and (M2, 2.5) give {M1: [first row], M2: [third row]}.
                                    if (Double.parseDouble(productManuFacturerResponse.getResult().getProductPriceList().get(i).getAvailableQnt().trim()) > 0) {
                                        ProductPriceModel productPriceModel = new ProductPriceModel(productManuFacturerResponse.getResult().getProductPriceList().get(i).getPriceID().trim(),
                                                productManuFacturerResponse.getResult().getProductPriceList().get(i).getPrice().trim(),
                                                productManuFacturerResponse.getResult().getProductPriceList().get(i).getManufacturerId().trim(),
                                                productManuFacturerResponse.getResult().getProductPriceList().get(i).getTotalQnty().trim(),
                                                productManuFacturerResponse.getResult().getProductPriceList().get(i).getSellQnty().trim(),
                                                productManuFacturerResponse.getResult().getProductPriceList().get(i).getAvailableQnt().trim(),
                                                productManuFacturerResponse.getResult().getProductPriceList().get(i).getNetPrice().trim());
                                        // Groups rows by trimmed manufacturer id: the first row
                                        // for an id creates its list and later rows are appended
                                        // to it. A manufacturer with no stocked rows still appears
                                        // in alManufacturerList but has no key in the map.
                                        if (hmManufacturerPrice.get(productManuFacturerResponse.getResult().getProductPriceList().get(i).getManufacturerId().trim()) != null) {
                                            hmManufacturerPrice.get(productManuFacturerResponse.getResult().getProductPriceList().get(i).getManufacturerId().trim()).add(productPriceModel);
                                        } else {
                                            ArrayList<ProductPriceModel> arPricesList = new ArrayList<>();
                                            arPricesList.add(productPriceModel);
                                            hmManufacturerPrice.put(productManuFacturerResponse.getResult().getProductPriceList().get(i).getManufacturerId().trim(), arPricesList);
                                        }
                                    }
                                }

                                billingViewPresenter.setManufacturer(productManuFacturerResponse.getResult().getCGST(), productManuFacturerResponse.getResult().getSGST(),
                                        productManuFacturerResponse.getResult().getIGST(), alManufacturerList, hmManufacturerPrice);

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    /**
     * Loads the current patient's name, age, gender and city into alPatientInfo and then starts
     * the letterhead chain. It has no connectivity check and no failure handling.
     */
    @Override
    public void getPatientInfo() {
        LoaderDialog.getInstance((Activity) context).show();
        PatientInfoRequest patientInfoRequest = new PatientInfoRequest();
        patientInfoRequest.setCommandType("get_patient_by_id");
        patientInfoRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
        Call<String> responseCall;
        responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(patientInfoRequest)).getPatientInfo(patientInfoRequest);
        new Gson().toJson(patientInfoRequest);
        responseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (MiscUtils.dismissAndCheckSuccess((Activity) context, response)) {
                    PatientInfoResponse patientInfoResponse = new PatientInfoResponse();
                    Gson gson = new Gson();
                    patientInfoResponse = gson.fromJson(response.body(), PatientInfoResponse.class);
                    String json = gson.toJson(patientInfoResponse);
                    // The list is replaced before signature verification, so a rejected or error
                    // response leaves it empty and getLetterHeadInfo is not called.
                    alPatientInfo = new ArrayList();
                    if (new RequestSigner().verifyResponse(response, response.body())) {
                        if (!patientInfoResponse.isError()) {
                            // Positions are fixed because readers use indexes. A missing age or
                            // city becomes an empty string, and a missing gender becomes "1".
                            alPatientInfo.add(0, patientInfoResponse.getResult().getFirstName());
                            alPatientInfo.add(1, patientInfoResponse.getResult().getLastName());
                            alPatientInfo.add(2, (patientInfoResponse.getResult().getAge() != null ? patientInfoResponse.getResult().getAge() : ""));
                            alPatientInfo.add(3, (patientInfoResponse.getResult().getCTGender() != null ? patientInfoResponse.getResult().getCTGender() : "1"));
                            alPatientInfo.add(4, (patientInfoResponse.getResult().getCity() != null ? patientInfoResponse.getResult().getCity() : ""));

                            getLetterHeadInfo();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Loads payment modes with a "Select" entry first. Once the helper accepts the response it
     * goes on to getPaymentTypeList, even if verification fails or the server reports an error.
     * When offline nothing happens.
     */
    @Override
    public void getPaymentModeList() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            PaymentModeRequestModel paymentModeRequestModel = new PaymentModeRequestModel();
            paymentModeRequestModel.setCommandType("get_payment_mode");
            paymentModeRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            Call<String> responseCall;
            responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(paymentModeRequestModel)).getPaymentModeList(paymentModeRequestModel);
            new Gson().toJson(paymentModeRequestModel);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtils.dismissAndCheckSuccess((Activity) context, response)) {
                        PaymentModeResponseModel paymentModeResponse = new PaymentModeResponseModel();
                        Gson gson = new Gson();
                        paymentModeResponse = gson.fromJson(response.body(), PaymentModeResponseModel.class);
                        String json = gson.toJson(paymentModeResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (paymentModeResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, paymentModeResponse.getMessage());
                            } else {
                                ArrayList<PaymentModeModel> arrPaymentModes = new ArrayList<>();
                                // The placeholder with id "0" sits at index 0, so the server's
                                // modes start at index 1.
                                arrPaymentModes.add(new PaymentModeModel("0", "Select"));

                                for (int i = 0; i < paymentModeResponse.getResult().getPaymentModeList().size(); i++) {
                                    arrPaymentModes.add(new PaymentModeModel(paymentModeResponse.getResult().getPaymentModeList().get(i).getPaymentModeID(),
                                            paymentModeResponse.getResult().getPaymentModeList().get(i).getPaymentMode()));
                                }

                                billingViewPresenter.setPaymentMode(arrPaymentModes);
                            }
                        }
                        // Placed outside the verification check, so the chain goes on after a
                        // rejected or error response.
                        getPaymentTypeList();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }


    }

    /**
     * Loads service payment types, with no placeholder entry and no doctor id in the request. It
     * then continues to getProductDetailDropdownAll in the same way getPaymentModeList continues
     * to this method. When offline nothing happens.
     */
    @Override
    public void getPaymentTypeList() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            PaymentTypeRequest paymentModeRequestModel = new PaymentTypeRequest();
            paymentModeRequestModel.setCommandType("get_payment_type");


            Call<String> responseCall;
            responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(paymentModeRequestModel)).getPaymentTypeList(paymentModeRequestModel);
            new Gson().toJson(paymentModeRequestModel);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtils.dismissAndCheckSuccess((Activity) context, response)) {
                        PaymentTypeResponse paymentModeResponse = new PaymentTypeResponse();
                        Gson gson = new Gson();
                        paymentModeResponse = gson.fromJson(response.body(), PaymentTypeResponse.class);
                        String json = gson.toJson(paymentModeResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (paymentModeResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, paymentModeResponse.getMessage());
                            } else {
                                ArrayList<PaymentTypeModel> arrPaymentModes = new ArrayList<>();

                                for (int i = 0; i < paymentModeResponse.getResult().getPaymentTypeList().size(); i++) {
                                    // Each entry keeps only the pay type id and name, in that
                                    // order.
                                    arrPaymentModes.add(new PaymentTypeModel(paymentModeResponse.getResult().getPaymentTypeList().get(i).getServicePayTypeID(),
                                            paymentModeResponse.getResult().getPaymentTypeList().get(i).getServicePayTypeName()));
                                }

                                billingViewPresenter.setPaymentType(arrPaymentModes);
                            }
                        }
                        getProductDetailDropdownAll();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }


    }

    /**
     * Loads amount units with a "Select" placeholder at index 0. Once the helper accepts the
     * response it calls getCardSurcharges, whatever the verification or error outcome. When
     * offline it shows the no_internet alert.
     */
    public void getProductDetailDropdownAll() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            ProductDetailDropdownAllRequest productDetailDropdownAll = new ProductDetailDropdownAllRequest();
            productDetailDropdownAll.setCommandType("get_all_products_detail_dropdown_data");
            productDetailDropdownAll.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            Call<String> responseCall;
            responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(productDetailDropdownAll)).getProductDropdownList(productDetailDropdownAll);
            new Gson().toJson(productDetailDropdownAll);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        ProductDetailDropdownAllResponse productDetailDropdownAllResponse = new ProductDetailDropdownAllResponse();
                        Gson gson = new Gson();
                        productDetailDropdownAllResponse = gson.fromJson(response.body(), ProductDetailDropdownAllResponse.class);
                        String json = gson.toJson(productDetailDropdownAllResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (productDetailDropdownAllResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, productDetailDropdownAllResponse.getMessage());
                            } else {
                                ArrayList<AmountUnitModel> arrAmountUnitList = new ArrayList<>();
                                // The placeholder id "0" puts the server's units at index 1 and
                                // after.
                                arrAmountUnitList.add(new AmountUnitModel("0", "Select"));
                                for (int i = 0; i < productDetailDropdownAllResponse.getResult().getAmountUnitList().size(); i++) {
                                    arrAmountUnitList.add(new AmountUnitModel(productDetailDropdownAllResponse.getResult().getAmountUnitList().get(i).getAmountUnitId(),
                                            productDetailDropdownAllResponse.getResult().getAmountUnitList().get(i).getAmountUnitType()));
                                }
                                billingViewPresenter.setAmountUnitSpinner(arrAmountUnitList);
                            }
                        }
                        getCardSurcharges();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    /**
     * Loads all products with id, name, minimum quantity and GST flag. An empty result is not
     * passed on, so the presenter keeps its earlier list.
     */
    @Override
    public void getProductList() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            ProductListRequest productListRequest = new ProductListRequest();
            productListRequest.setCommandType("get_all_products");
            productListRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            Call<String> responseCall;
            responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(productListRequest)).getProductList(productListRequest);
            new Gson().toJson(productListRequest);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        ProductListResponse productListResponse = new ProductListResponse();
                        Gson gson = new Gson();
                        productListResponse = gson.fromJson(response.body(), ProductListResponse.class);
                        String json = gson.toJson(productListResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (productListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, productListResponse.getMessage());
                            } else {
                                ArrayList<ProductBean> arrProductBeans = new ArrayList<>();
                                for (int i = 0; i < productListResponse.getResult().getProductList().size(); i++) {
                                    ProductBean productBean = new ProductBean(productListResponse.getResult().getProductList().get(i).getProductId(),
                                            productListResponse.getResult().getProductList().get(i).getProductName(),
                                            productListResponse.getResult().getProductList().get(i).getMinQnty());
                                    // Boolean.parseBoolean gives true only for "true" in any
                                    // letter case; null, "1" or "yes" give false.
                                    productBean.setGSTApplied(Boolean.parseBoolean(productListResponse.getResult().getProductList().get(i).getIsGSTApplied()));
                                    arrProductBeans.add(productBean);
                                }
                                if (arrProductBeans.size() > 0) {
                                    billingViewPresenter.setProductList(arrProductBeans);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    /**
     * Searches services by text and passes the matches, with amount and GST fields, to
     * showServiceList. It shows no loader, and on a server error it passes nothing, so the
     * presenter keeps its previous list.
     */
    @Override
    public void getServiceName(String searchText) {
        if (NetworkUtils.isNetworkConnected()) {
            ServiceNameByTextRequest serviceNameRequest = new ServiceNameByTextRequest();
            serviceNameRequest.setCommandType("search_service_by_text");
            serviceNameRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            serviceNameRequest.setSearchText(searchText);
            Call<String> responseCall;
            responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(serviceNameRequest)).getServiceNameList(serviceNameRequest);
            new Gson().toJson(serviceNameRequest);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        ServiceNameByTextResponse serviceNameResponse = new ServiceNameByTextResponse();
                        Gson gson = new Gson();
                        serviceNameResponse = gson.fromJson(response.body(), ServiceNameByTextResponse.class);
                        String json = gson.toJson(serviceNameResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (!serviceNameResponse.isError()) {
                                ArrayList<ServiceNameModel> arrServiceList = new ArrayList<>();
                                for (int i = 0; i < serviceNameResponse.getResult().getServiceList().size(); i++) {
                                    // Amount and the GST values are set afterwards through
                                    // setters, because the constructor takes only id and name.
                                    ServiceNameModel serviceNameModel = new ServiceNameModel(serviceNameResponse.getResult().getServiceList().get(i).getServicesID(),
                                            serviceNameResponse.getResult().getServiceList().get(i).getServiceName());
                                    serviceNameModel.setAmount(serviceNameResponse.getResult().getServiceList().get(i).getAmount());
                                    serviceNameModel.setIsGSTApplicable(serviceNameResponse.getResult().getServiceList().get(i).getIsGSTApplicable());
                                    serviceNameModel.setCGST(serviceNameResponse.getResult().getServiceList().get(i).getCGST());
                                    serviceNameModel.setSGST(serviceNameResponse.getResult().getServiceList().get(i).getSGST());
                                    serviceNameModel.setIGST(serviceNameResponse.getResult().getServiceList().get(i).getIGST());
                                    arrServiceList.add(serviceNameModel);
                                }
                                billingViewPresenter.showServiceList(arrServiceList);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });

        }
    }

    /**
     * Searches the providers of one service by text. Unlike getServiceName, the presenter gets a
     * list even on a server error; that list is empty, so the view is cleared.
     */
    @Override
    public void getServiceProvider(String searchText, String serviceId) {
        if (NetworkUtils.isNetworkConnected()) {
            ServiceProviderListRequest serviceProviderListRequest = new ServiceProviderListRequest();
            serviceProviderListRequest.setCommandType("search_service_provider_by_text");
            serviceProviderListRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            serviceProviderListRequest.setServiceId(serviceId);
            serviceProviderListRequest.setSearchText(searchText);
            Call<String> responseCall;
            responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(serviceProviderListRequest)).getServiceProviderList(serviceProviderListRequest);
            new Gson().toJson(serviceProviderListRequest);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        ServiceProviderListResponse serviceProviderListResponse = new ServiceProviderListResponse();
                        Gson gson = new Gson();
                        serviceProviderListResponse = gson.fromJson(response.body(), ServiceProviderListResponse.class);
                        String json = gson.toJson(serviceProviderListResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            ArrayList<ServiceProviderListModel> arrServiceProviderList = new ArrayList<>();
                            if (!serviceProviderListResponse.isError()) {
                                // Reads the ServiceProviderList field directly rather than through
                                // a getter.
                                for (int i = 0; i < serviceProviderListResponse.getResult().ServiceProviderList.size(); i++) {
                                    ServiceProviderListModel serviceProviderListModel = new ServiceProviderListModel(serviceProviderListResponse.getResult().ServiceProviderList.get(i).getServiceProviderID(),
                                            serviceProviderListResponse.getResult().ServiceProviderList.get(i).getServiceProviderName());
                                    serviceProviderListModel.setAmount(serviceProviderListResponse.getResult().ServiceProviderList.get(i).getAmount());
                                    serviceProviderListModel.setIsGSTApplicable(serviceProviderListResponse.getResult().ServiceProviderList.get(i).getIsGSTApplicable());
                                    serviceProviderListModel.setIGST(serviceProviderListResponse.getResult().ServiceProviderList.get(i).getIGST());
                                    serviceProviderListModel.setSGST(serviceProviderListResponse.getResult().ServiceProviderList.get(i).getSGST());
                                    serviceProviderListModel.setCGST(serviceProviderListResponse.getResult().ServiceProviderList.get(i).getCGST());

                                    arrServiceProviderList.add(serviceProviderListModel);
                                }
                            }
                            // Reached on both error and success once verification passes; a
                            // rejected response shows nothing.
                            billingViewPresenter.showServiceProviderList(arrServiceProviderList);
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Sends a prepared bill, stores the returned invoice number and bill master id, and asks the
     * presenter to print it with the letterhead, patient and logo state held in this object. A
     * transport failure and no connectivity both show the no_internet alert.
     */
    @Override
    public void insertBill(BillInsertRequestModel billInsertRequestModel) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) context).show();
            String param = new Gson().toJson(billInsertRequestModel);
            ApiClientProvider.newInstance().getClient(new Gson().toJson(billInsertRequestModel)).insertBill(billInsertRequestModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtils.dismissAndCheckSuccess((Activity) context, response)) {
                        BillInsertResponseModel billInsertResponseModel = new BillInsertResponseModel();
                        Gson gson = new Gson();
                        billInsertResponseModel = gson.fromJson(response.body(), BillInsertResponseModel.class);
                        String jsonResponse = gson.toJson(billInsertResponseModel);
                        // The returned ids are stored only after verification, so a rejected
                        // response leaves the previous bill's ids in place.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (billInsertResponseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, billInsertResponseModel.getMessage());
                            } else {
                                InvoiceNumber = billInsertResponseModel.getResult().getInvoiceNumber();
                                BillMasterID = billInsertResponseModel.getResult().getBillMasterID();
                                // Prints with whatever letterhead and logo state exists at this
                                // moment. If the getPatientInfo chain has not finished, the lists
                                // may be empty and outfile null.
                                billingViewPresenter.printBillInPdf(BillMasterID, InvoiceNumber, alDoctorInfoList, alClinicInfoList, alPatientInfo, sLogoPath, outfile);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MiscUtilsKt.showAlertFromResource(context, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    /**
     * Handles the download result. It records the reported file path as sLogoPath, decrypts the
     * downloaded files, and then requests a token again with isdownload false, which ends in
     * checkStoragePermission.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        LoaderDialog.getInstance((Activity) context).dismiss();
        File pdfFile = new File(resultData.getString("pdfFile"));
        int totalFileCount = resultData.getInt("TotalFileCount");
        int totalFileDownloadCount = resultData.getInt("ImageDownloadCount");
        // sLogoPath holds the downloaded file's path; the decrypted copy is held in outfile.
        sLogoPath = pdfFile.getPath();
        try {
            getLogo();
        } catch (Exception e) {
            // the bill is still printed without a decrypted logo
        }
        // Runs whether or not decryption succeeded.
        getAWSTockenId(false);
    }

    /**
     * Saves a product bill with command save_product_invoice_data, overwriting the command type on
     * the caller's object. It then prints the bill using the returned sales bill id and invoice
     * number. When offline it shows the no_internet alert; a transport failure shows nothing.
     */
    @Override
    public void saveProductBill(SaveProductBillRequest saveProductBillRequest) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            saveProductBillRequest.setCommandType("save_product_invoice_data");
            String param = new Gson().toJson(saveProductBillRequest);

            Call<String> responseCall;
            responseCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(saveProductBillRequest)).saveProductBill(saveProductBillRequest);

            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        SaveProductBillResponse saveProductBillResponse = new SaveProductBillResponse();
                        Gson gson = new Gson();
                        saveProductBillResponse = gson.fromJson(response.body(), SaveProductBillResponse.class);
                        String json = gson.toJson(saveProductBillResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (saveProductBillResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, saveProductBillResponse.getMessage());
                            } else {
                                // The sales bill id goes into the same BillMasterID field that
                                // insertBill fills, so a later callStoreApi links its upload to
                                // whichever bill was saved last.
                                BillMasterID = saveProductBillResponse.getResult().getSalesBillMasterId();
                                InvoiceNumber = saveProductBillResponse.getResult().getInvoiceNumber();
                                billingViewPresenter.printBillInPdf(BillMasterID, InvoiceNumber, alDoctorInfoList, alClinicInfoList, alPatientInfo, sLogoPath, outfile);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Binds a new receiver to a Handler on the calling thread's Looper, so results are delivered
     * on that thread, which must have a Looper. Each call replaces the previous receiver.
     */
    public void setBroadcastReciever() {
        mReceiver = new DownloadResultReceiver(new Handler());
        mReceiver.setReceiver(this);
    }

    @Override
    public void testPDF() {
        // Prints with a random bill id and fixed invoice text using the current state, without any
        // server call.
        billingViewPresenter.printBillInPdf(UUID.randomUUID().toString(), "InvoiceNumber-XYZ", alDoctorInfoList, alClinicInfoList, alPatientInfo, sLogoPath, outfile);
    }
}
