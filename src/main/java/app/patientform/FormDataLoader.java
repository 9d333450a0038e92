/*
 * Loads the data a patient form needs and hands it to PatientFormFragment: document-linking
 * settings, per-question table data, and decrypted downloaded files. Table data is fetched one
 * question at a time. loadNextFormTable requests the table for the question at questionIndex, and
 * FormTableCallback stores the reply in tableDataMap and calls loadNextFormTable again. Once no
 * questions remain, the fragment's list adapter is built. As a DownloadResultReceiver, the loader
 * decrypts the files in the form's download folder when a download result arrives, then asks the
 * fragment to continue. The view is cast to PatientFormFragment and the context to Activity, so
 * both must be those types.
 */
package app.patientform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.PatientFormTableDataModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestTableData;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.settings.model.RequestDocumentLinkingSetting;
import apps.driefcasefordoctors.com.settings.model.ResponseDocumentLinkingSetting;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.util2.AppUtils;
import app.util2.CryptoUtils;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;
import app.melrero.ui.DoctorQuestionForPatientExpListAdapter;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FormDataLoader implements DownloadResultReceiver.Receiver {
        /**
         * Logo taken from the first doctor entry of a letterhead reply; LetterHeadCallback sets
         * it, and it stays empty until a reply lists at least one doctor.
         */
        String logoUrl = "";
        /**
         * Replaced by LetterHeadCallback with one model per doctor entry; clinicInfoList below is
         * rebuilt the same way from clinic locations.
         */
        ArrayList<LetterHeadDoctorInfoModel> doctorInfoList = new ArrayList();
        ArrayList<LetterHeadClinicInfoModel> clinicInfoList = new ArrayList();
        /**
         * Names the last folder of the download path and, together with the patient and master
         * doctor ids, selects the AES key used in decryptDownloadedFiles.
         */
        String formId = "";
        /**
         * Questions whose tables are fetched in list order; questionIndex points at the next one
         * to request.
         */
        ArrayList<DoctorQuestionModel> questions = new ArrayList();
        /**
         * Filled by FormTableCallback under headerId + "_" + questionId, e.g. header "H1" and
         * question "Q7" give "H1_Q7"; handed to the fragment once every question has been
         * processed.
         */
        HashMap<String, PatientFormTableDataModel> tableDataMap = new HashMap();
        /**
         * Passed, together with headerTable, to the adapter and to prepareFollowupQueue when no
         * questions remain.
         */
        Hashtable cellTable = new Hashtable();
        Hashtable headerTable = new Hashtable();
        /**
         * Advanced by one on every loadNextFormTable call, including the final call that builds
         * the adapter.
         */
        int questionIndex = 0;
        /**
         * Sent as doctorFormListId in every table request.
         */
        String doctorFormListId = "";
        Context context;
        FollowupQuestionCallback view;

        /**
         * view is later cast to PatientFormFragment, and context is cast to Activity for dialogs.
         */
        public FormDataLoader(Context context, FollowupQuestionCallback view){
            this.context = context;
            this.view = view;
        }

/**
 * Fetches document-linking settings for DoctorAssistantId. On a verified, non-error reply it calls
 * submitWithTornevia on the fragment with the server's autolink flag and the caller's isSubmit;
 * offline, only a network alert is shown.
 */
public final void loadDocumentLinkingSettings(String DoctorAssistantId, Context context, boolean isSubmit) {
        if (NetworkUtils.isNetworkConnected()) {
        // Any loader already showing is dismissed before a loader is shown for this request.
        LoaderDialog loaderDialog = LoaderDialog.getInstance();
        loaderDialog.dismiss();
        loaderDialog = LoaderDialog.getInstance();
        loaderDialog.show();

final RequestDocumentLinkingSetting request = new RequestDocumentLinkingSetting();
        request.setDoctorAssistantId(DoctorAssistantId);
        request.setCommandType("get_document_linking_settings");
        String response1 = new Gson().toJson(request);
        AppUtils.logApiResponse(0, "Old API:PatientHistoryApiImpl: get_document_linking_settings Request",
                new Gson().toJson(request), "", "get_document_linking_settings", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
        // getClient receives the same JSON that is sent as the request body.
        Call<String> call1 = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getDocumentLinkingSetting(request);

        call1.enqueue(new Callback<String>() {
@Override
public final void onResponse(Call<String> call, Response<String> response) {
        String responseBody = (String) UiHelper.dismissLoaderAndGetBody(response);
        if(response.isSuccessful()) {
        ResponseDocumentLinkingSetting response2 = new ResponseDocumentLinkingSetting();
        response2 = new Gson().fromJson(response.body(), ResponseDocumentLinkingSetting.class);
        AppUtils.logApiResponse(0, "Old API:PatientHistoryApiImpl: get_document_linking_settings Reponse",
                new Gson().toJson(request), new Gson().toJson(response2), "get_document_linking_settings", EvraVoDoctorApplication.getPatientId(), "Reponse", EvraVoDoctorApplication.getPatientId());
        // The reply is acted on only if RequestSigner accepts its signature; otherwise nothing
        // further happens and no alert is shown.
        boolean isValid = (new RequestSigner()).verifyResponse(response, response.body());
        if(isValid) {
        // A server-side error is shown to the user as its message, and the fragment is not called.
        if (response2.isError()) {
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context, response2.getMessage());
        } else {
final boolean isDocProcessByDataEntryTeam = response2.getResult().isDocProcessByDataEntryTeam();
        // Only the autolink flag is passed on to the fragment.
        final boolean isAutolinkDocument = response2.getResult().isAutolinkDocument();
        ((PatientFormFragment) view).submitWithTornevia(isAutolinkDocument, isSubmit);
            }
                }

                }
                }

                        @Override
                        public final void onFailure(Call<String> call, Throwable t) {
                                // On a transport failure the loader is closed and a network alert
                                // is shown; the fragment is not called.
                                LoaderDialog.getInstance().dismiss();
                                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity)context);
                        }
                });
        } else {
        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity)context);
        }
        }

/**
 * Decrypts every file in the form's download folder with the AES key stored for this patient, form
 * and master doctor. Each result is written next to its source with "-dec" before the extension,
 * e.g. scan.pdf becomes scan-dec.pdf. Returns the last file written, or null if none was.
 */
public final File decryptDownloadedFiles() throws Exception {
        ArrayList enFile = new ArrayList();
        ArrayList decReceiver = new ArrayList();
        String root = context.getFilesDir().getAbsolutePath();
        // The folder is filesDir/.EvraVoDoctor/Download/<masterDoctorId>/<patientId>/<formId>.
        File folder = new File(root, ObservationUtils.newBuilder(".EvraVoDoctor/Download/").append(EvraVoDoctorApplication.getMasterDoctorId()).append("/").append(EvraVoDoctorApplication.getPatientId()).append("/").append(formId).toString());
        File[] folderReceiver = folder.listFiles();

        if (folder.exists()) {
        for (int fileIndex = 0; fileIndex < folderReceiver.length; ++fileIndex) {
        enFile.add(folderReceiver[fileIndex].getPath());
        String decRe = folderReceiver[fileIndex].getPath();
        // The suffix goes before the last dot of the full path. enFile and decReceiver grow
        // together, so entry i of each describes the same file.
        int dotIndex = decRe.lastIndexOf('.');
        decReceiver.add(fileIndex, decRe.substring(0, dotIndex) + "-dec." + decRe.substring(dotIndex + 1));
        }
        }

final MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        File outputFile = null;

        // Pairs each encrypted path with its decrypted target through their shared index.
        for (int fileIndex = 0; fileIndex < decReceiver.size(); ++fileIndex) {
        outputFile = new File(decReceiver.get(fileIndex).toString());
        InputStream inputStream = new FileInputStream(enFile.get(fileIndex).toString());
        FileOutputStream cine = null;
        try {
        // The key is looked up again for each file, but the same three ids are used, so every file
        // in the folder is decrypted with the same key.
        final byte[] key = CryptoUtils.decodeKey(messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), formId, EvraVoDoctorApplication.getMasterDoctorId()));
        SecretKeySpec secretKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // mode 2 is Cipher.DECRYPT_MODE
        cipher.init(2, secretKey);
        cine = new FileOutputStream(outputFile);
        CipherOutputStream out = new CipherOutputStream(cine, cipher);
        // The 1 MiB buffer streams the input through the cipher, so a whole file is never held in
        // memory.
        byte[] buffer = new byte[1048576];

        while(true) {
        int read = inputStream.read(buffer, 0, 1048576);
        if (read == -1) {
        break;
        }

        out.write(buffer, 0, read);
        }

        // Closing the CipherOutputStream finishes the cipher and writes its final block; skipping
        // it would lose the last bytes of each file.
        out.close();
        } finally {
        // This runs in finally, so the input and the raw output stream are closed even when
        // decryption throws.
        inputStream.close();
        if (cine != null) {
        cine.close();
        }
        }
        }

        return outputFile;
        }

/**
 * Requests the table for the current question and advances questionIndex. FormTableCallback calls
 * back here after each reply or failure, so tables load strictly one after another. When no
 * questions remain, this gives tableDataMap to the fragment, builds its expandable list adapter
 * and starts the follow-up queue.
 */
public final void loadNextFormTable() {
        if (questionIndex < questions.size()) {
final String questionId = questions.get(questionIndex).getQuestionId();

final String doctorFormListId = this.doctorFormListId;

final String headerId = questions.get(questionIndex).getQuestionHeaderId();

        if (NetworkUtils.isNetworkConnected()) {
LoaderDialog.getInstance(context).show();
final RequestTableData requestTableData = new RequestTableData();
        requestTableData.setCommandType("get_patient_form_table_data");
        requestTableData.setQuestionId(questionId);
        requestTableData.setDoctorFormListId(doctorFormListId);
        requestTableData.setPatientId(EvraVoDoctorApplication.getPatientId());
        requestTableData.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        requestTableData.setHeaderId(headerId);

        new Gson().toJson(requestTableData);
        Call<String> call1 = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestTableData)).getPatientFormTableData(requestTableData);
        call1.enqueue(new FormTableCallback(this));
                } else {
        // When offline, no callback will run after this alert, so the chain stops here even though
        // questionIndex still advances.
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context, context.getString(R.string.request_failed_try_again));
        }
        } else {
// All questions are done: the collected tables and the fragment's header, question and choice data
// feed a new adapter.
final PatientFormFragment fragment = (PatientFormFragment)view;
        fragment.tableDataByQuestion = tableDataMap;
        fragment.getContext();
final Context fragmentContext = fragment.getContext();
        Hashtable patientFormId = headerTable;
        Hashtable selectControlIdandvalue = cellTable;
        DoctorQuestionForPatientExpListAdapter adapter = fragment.adapter = new DoctorQuestionForPatientExpListAdapter(fragmentContext, fragment.headerIds, fragment.questionsByHeader, fragment.headerNames, fragment.choicesByQuestion, patientFormId, selectControlIdandvalue, fragment.doctorFormListId, fragment.tableDataByQuestion);
        fragment.expandableList.setAdapter(adapter);
                    // Runs after the adapter is set, with the same two tables the adapter
                    // received.
                    fragment.prepareFollowupQueue(patientFormId, selectControlIdandvalue);
                }

                // enqueue returns before its callback runs, so the callback's re-entry already
                // sees the next question; after the final pass this moves the index past the list
                // size.
                ++questionIndex;
        }

/**
 * Called with a download result. It decrypts the form's folder and then asks the fragment to fetch
 * a token and continue downloading. Any exception becomes an alert, and the loader is dismissed in
 * either case.
 */
@Override
public final void onReceiveResult(int resultCode, Bundle resultData) {
        File pdfFile = new File(resultData.getString("pdfFile"));
        int totalFileCount = resultData.getInt("TotalFileCount");
        int imageDownloadCount = resultData.getInt("ImageDownloadCount");
        String pdfPath = pdfFile.getPath();
        try {
        decryptDownloadedFiles();
        Objects.requireNonNull(view);
        ((PatientFormFragment) view).fetchAwsTokenAndDownload();
        } catch (Exception e) {
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context, e.toString());
        }

        LoaderDialog.getInstance((Activity)context).dismiss();
        }

        }
