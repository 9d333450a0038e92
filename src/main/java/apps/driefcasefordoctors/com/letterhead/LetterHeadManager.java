/*
 * Fetches and saves a doctor's letterhead over Retrofit calls whose responses must pass a
 * signature check, and pushes each result into SetupLetterHeadActivity. Loading is a chain:
 * loadAssistants stores the assistant list and asks the activity's presenter to load locations,
 * and loadLocations stores locations and then calls loadLetterHead. validateAndSave checks the
 * chosen letterhead type and the lists before the activity's saveLetterHead runs, and
 * uploadLetterHead builds and sends the save request from the activity's current assistants and
 * locations. Downloaded files arrive through the DownloadResultReceiver, and onReceiveResult
 * decrypts them with a stored AES key and shows them in the activity's photo view.
 */
package apps.driefcasefordoctors.com.letterhead;

import app.prescription.callbacks.ObservationUtils;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import util.AppUrls;
import app.util2.AppUtils2;
import app.util2.CryptoUtils;
import app.util2.NetworkUtils;
import views.SetupLetterHeadView;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.assistant.listassistant.model.AssistantRequestModel;
import apps.driefcasefordoctors.com.assistant.listassistant.model.AssistantResponseModel;
import apps.driefcasefordoctors.com.letterhead.model.AddLetterHeadResponseBaseModel;
import apps.driefcasefordoctors.com.letterhead.model.GetLetterHeadRequestModel;
import apps.driefcasefordoctors.com.letterhead.model.GetLetterHeadResponseModel;
import apps.driefcasefordoctors.com.letterhead.model.LetterHeadModel;
import apps.driefcasefordoctors.com.login.model.LocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.models.AssistantModel;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class to manage logic for Letter Head
 */
public final class LetterHeadManager implements DownloadResultReceiver.Receiver {
    /**
     * Supplies the app's files directory when decryptDownloadedFiles builds the download folder
     * path, so it must be set before a download result arrives.
     */
    Context context;
    DownloadResultReceiver downloadReceiver;
    /**
     * Names the last folder level of the download directory and is also the document key passed to
     * the secret-key lookup during decryption.
     */
    String documentId = "";
    /**
     * Used for reads such as the letterhead type, the assistant and location lists and the option
     * checkbox, while the callbacks reach the activity through view instead.
     */
    private SetupLetterHeadActivity activity;
    /**
     * Every callback casts this to SetupLetterHeadActivity, so it must be that activity; any other
     * implementation would fail with a ClassCastException on the first response.
     */
    private SetupLetterHeadView view;
    /**
     * Cleared and refilled from the local database after each successful assistant fetch, then
     * handed to the activity.
     */
    private ArrayList<AssistantModel> assistants = new ArrayList<>();
    /**
     * Cleared and refilled from the local database after each successful location fetch, filtered
     * by the current doctor id.
     */
    private ArrayList<LocationResponseModel.LocationList> locations = new ArrayList<>();
    /**
     * Points at the file most recently written by decryptDownloadedFiles.
     */
    private File decryptedFile = null;

    /**
     * Both arguments are expected to be the same SetupLetterHeadActivity instance: list and type
     * reads use activity, while results are delivered through the cast view.
     */
    LetterHeadManager(SetupLetterHeadActivity activity, SetupLetterHeadView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Sends the save request for the letterhead. Type 1 gives a plain "P" letterhead with every
     * numbered assistant and location slot blank. Any other type gives an "S" letterhead filled
     * from the activity's lists. Results go to showError, or to onLetterHeadSaved followed by
     * onSaveSuccess.
     */
    public final void uploadLetterHead(final String logo) {
        // Without a view nothing is sent and no callback fires; without a network connection only
        // onNetworkError is called.
        if (this.view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                // checkLocation holds the assistant count and checkAddress the location count.
                // Both are read before the model is built, so padding starts right after the last
                // filled slot.
                int checkLocation = activity.getAssistants().size();
                int checkAddress = activity.getLocations().size();
                LetterHeadModel letterHeadModel = new LetterHeadModel();
                // All eight assistant slots and all eight location slots, each with three address
                // lines, are blanked explicitly, so the request always carries every numbered
                // field.
                if (activity.getLetterHeadType() == 1) {
                    letterHeadModel.setCommandType("api_add_letterhead");
                    letterHeadModel.setLetterheadType("P");
                    letterHeadModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    letterHeadModel.setDoctorQualification(false);
                    letterHeadModel.setLogo(logo);
                    letterHeadModel.setDoctorAssistantId1("");
                    letterHeadModel.setDoctorName1("");
                    letterHeadModel.setDoctorAssistantId2("");
                    letterHeadModel.setDoctorName2("");
                    letterHeadModel.setDoctorAssistantId3("");
                    letterHeadModel.setDoctorName3("");
                    letterHeadModel.setDoctorAssistantId4("");
                    letterHeadModel.setDoctorName4("");
                    letterHeadModel.setDoctorAssistantId5("");
                    letterHeadModel.setDoctorName5("");
                    letterHeadModel.setDoctorAssistantId6("");
                    letterHeadModel.setDoctorName6("");
                    letterHeadModel.setDoctorAssistantId7("");
                    letterHeadModel.setDoctorName7("");
                    letterHeadModel.setDoctorAssistantId8("");
                    letterHeadModel.setDoctorName8("");
                    letterHeadModel.setLocationId1("");
                    letterHeadModel.setLocationId2("");
                    letterHeadModel.setLocationId3("");
                    letterHeadModel.setLocationId4("");
                    letterHeadModel.setLocationId5("");
                    letterHeadModel.setLocationId6("");
                    letterHeadModel.setLocationId7("");
                    letterHeadModel.setLocationId8("");
                    letterHeadModel.setLocationName1("");
                    letterHeadModel.setLocationName2("");
                    letterHeadModel.setLocationName3("");
                    letterHeadModel.setLocationName4("");
                    letterHeadModel.setLocationName5("");
                    letterHeadModel.setLocationName6("");
                    letterHeadModel.setLocationName7("");
                    letterHeadModel.setLocationName8("");
                    letterHeadModel.setAddress1_1("");
                    letterHeadModel.setAddress1_2("");
                    letterHeadModel.setAddress1_3("");
                    letterHeadModel.setAddress2_1("");
                    letterHeadModel.setAddress2_2("");
                    letterHeadModel.setAddress2_3("");
                    letterHeadModel.setAddress3_1("");
                    letterHeadModel.setAddress3_2("");
                    letterHeadModel.setAddress3_3("");
                    letterHeadModel.setAddress4_1("");
                    letterHeadModel.setAddress4_2("");
                    letterHeadModel.setAddress4_3("");
                    letterHeadModel.setAddress5_1("");
                    letterHeadModel.setAddress5_2("");
                    letterHeadModel.setAddress5_3("");
                    letterHeadModel.setAddress6_1("");
                    letterHeadModel.setAddress6_2("");
                    letterHeadModel.setAddress6_3("");
                    letterHeadModel.setAddress7_1("");
                    letterHeadModel.setAddress7_2("");
                    letterHeadModel.setAddress7_3("");
                    letterHeadModel.setAddress8_1("");
                    letterHeadModel.setAddress8_2("");
                    letterHeadModel.setAddress8_3("");
                    // A plain letterhead never sends qualification or the one-Rx selection flag as
                    // true.
                    letterHeadModel.setShowLetterheadSelectionOneRx(false);
                } else {
                    // The "S" request is built as a JSONObject so that numbered keys can be
                    // generated in loops, and it is then mapped onto LetterHeadModel below.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("CommandType", "api_add_letterhead");
                        jsonObject.put("LetterheadType", "S");
                        jsonObject.put("Logo", logo);
                        jsonObject.put("MasterDoctorId", EvraVoDoctorApplication.getMasterDoctorId());
                        jsonObject.put("isDoctorQualification", activity.isDoctorQualification());
                        // The one-Rx selection flag is read straight from the activity's option
                        // checkbox at send time.
                        jsonObject.put("isShowLetterheadSelectionOneRx", activity.binding.optionCheckBox.isChecked());
                        // Keys are 1-based while list indices are 0-based: the assistant at index
                        // 0 fills DoctorAssistantId1, DoctorName1 and the rest of slot 1. The name
                        // is first and last name joined by a single space.
                        for (int i = 1; i <= activity.getAssistants().size(); i++) {
                            jsonObject.put("DoctorAssistantId" + i, activity.getAssistants().get(i - 1).getDoctorAssistantId());
                            jsonObject.put("DoctorName" + i, activity.getAssistants().get(i - 1).getFirstName() + " " + activity.getAssistants().get(i - 1).getLastName());
                            jsonObject.put("IsEmail" + i, activity.getAssistants().get(i - 1).isEmail());
                            jsonObject.put("IsMobile" + i, activity.getAssistants().get(i - 1).isMobileNo());
                            jsonObject.put("IsTitle" + i, activity.getAssistants().get(i - 1).isTitle());
                            jsonObject.put("Title" + i, activity.getAssistants().get(i - 1).getTitle());
                        }
                        // Pads the unused assistant slots up to 8. For example, with 3 assistants,
                        // slots 4 through 8 get empty strings and false flags; with 8 or more
                        // assistants no padding is added.
                        if (checkLocation < 8) {
                            for (int i = (checkLocation + 1); i <= 8; i++) {
                                jsonObject.put("DoctorAssistantId" + i, "");
                                jsonObject.put("DoctorName" + i, "");
                                jsonObject.put("IsEmail" + i, false);
                                jsonObject.put("IsMobile" + i, false);
                                jsonObject.put("IsTitle" + i, false);
                                jsonObject.put("Title" + i, "");
                            }
                        }
                        // Same 1-based numbering for locations: index i fills LocationId(i+1),
                        // LocationName(i+1) and Address(i+1)_1 to _3.
                        for (int i = 0; i < activity.getLocations().size(); i++) {
                            jsonObject.put("LocationId" + (i + 1), activity.getLocations().get(i).getLocationId());
                            jsonObject.put("LocationName" + (i + 1), activity.getLocations().get(i).getLocation());
                            // A null address line is sent as an empty string so every address key
                            // is present for each filled location.
                            if (activity.getLocations().get(i).getAddress1() != null) {
                                jsonObject.put("Address" + (i + 1) + "_1", activity.getLocations().get(i).getAddress1());
                            } else {
                                jsonObject.put("Address" + (i + 1) + "_1", "");
                            }
                            if (activity.getLocations().get(i).getAddress2() != null) {
                                jsonObject.put("Address" + (i + 1) + "_2", activity.getLocations().get(i).getAddress2());
                            } else {
                                jsonObject.put("Address" + (i + 1) + "_2", "");
                            }
                            if (activity.getLocations().get(i).getAddress3() != null) {
                                jsonObject.put("Address" + (i + 1) + "_3", activity.getLocations().get(i).getAddress3());
                            } else {
                                jsonObject.put("Address" + (i + 1) + "_3", "");
                            }
                        }
                        // Pads the location slots after the last filled one up to 8. For example,
                        // 2 locations leave slots 3 through 8 blank.
                        if (checkAddress < 8) {
                            for (int i = (checkAddress + 1); i <= 8; i++) {
                                jsonObject.put("LocationId" + i, "");
                                jsonObject.put("LocationName" + i, "");
                                jsonObject.put("Address" + i + "_1", "");
                                jsonObject.put("Address" + i + "_2", "");
                                jsonObject.put("Address" + i + "_3", "");
                            }
                        }
                    } catch (JSONException e) {
                        e.fillInStackTrace();
                        int environment = AppUrls.LIVE;
                    }
                    // Gson maps the JSON keys onto LetterHeadModel, so each key must match a field
                    // or serialized name there. After a JSONException, the keys put before the
                    // failure are still converted.
                    letterHeadModel = new Gson().fromJson(jsonObject.toString(), LetterHeadModel.class);
                }
                // The client is created from the JSON of the same model that is sent. The call
                // runs asynchronously, and the callbacks below fire later.
                ApiClientProvider.newInstance().getClient(new Gson().toJson(letterHeadModel)).addLetterHead(letterHeadModel).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An unsuccessful HTTP status is ignored here, and no view callback fires.
                        if (response.isSuccessful()) {
                                AddLetterHeadResponseBaseModel addLetterHeadResponseBaseModel = new AddLetterHeadResponseBaseModel();
                                RequestSigner requestSigner = new RequestSigner();
                                addLetterHeadResponseBaseModel = new Gson().fromJson(response.body(), AddLetterHeadResponseBaseModel.class);
                                // The body is parsed before the signature check, but the parsed
                                // result is acted on only when verifyResponse accepts the response
                                // and its body.
                                boolean isvalidSignBoolean = requestSigner.verifyResponse(response, response.body());
                                // When verification fails, the response is dropped silently and
                                // the view hears nothing.
                                if (isvalidSignBoolean) {
                                    // A reply flagged as an error shows its message; otherwise the
                                    // saved result is passed to the activity before the success
                                    // message is shown.
                                    if (addLetterHeadResponseBaseModel.isError()) {
                                        ((SetupLetterHeadActivity) view).showError(addLetterHeadResponseBaseModel.getMessage());
                                    } else {
                                        ((SetupLetterHeadActivity) view).onLetterHeadSaved(addLetterHeadResponseBaseModel.getResult());
                                        ((SetupLetterHeadActivity) view).onSaveSuccess(addLetterHeadResponseBaseModel.getMessage());
                                    }
                                }

                        }
                    }

                    // Transport failures and exceptions raised while processing the call end up
                    // here as a generic error.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((SetupLetterHeadActivity) view).onGenericError();
                    }
                });
            } else {
                ((SetupLetterHeadActivity) view).onNetworkError();
            }
        }
    }

    /**
     * First step of the load chain: fetches the assistant list for the master doctor, stores it
     * locally, shows it, and then starts loading locations through the activity's presenter.
     */
    public final void loadAssistants() {
        if (this.view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                AssistantRequestModel assistantRequestModel = new AssistantRequestModel();
                assistantRequestModel.setCommandType("get_list_by_masterdoctorassistant_id");
                assistantRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                assistantRequestModel.setLastCheckedDtm("");
                ApiClientProvider.newInstance().getClient(new Gson().toJson(assistantRequestModel)).getAssistant(assistantRequestModel).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // As with the save call, an unsuccessful status or a failed signature
                        // check ends the chain without any callback, so locations and the
                        // letterhead are not loaded either.
                        if (response.isSuccessful()) {
                                AssistantResponseModel assistantResponseModel = new AssistantResponseModel();
                                RequestSigner requestSigner = new RequestSigner();
                                assistantResponseModel = new Gson().fromJson(response.body(), AssistantResponseModel.class);
                                boolean isvalidSignBoolean = requestSigner.verifyResponse(response, response.body());
                                if (isvalidSignBoolean) {
                                    if (assistantResponseModel.isError()) {
                                        ((SetupLetterHeadActivity) view).showError(assistantResponseModel.getMessage());
                                    } else {
                                        // The list is cleared and then refilled from the database
                                        // instead of the response, so it reflects the stored
                                        // records after the response has been merged in.
                                        assistants.clear();
                                        // Stores the server's last-checked time for the assistant
                                        // list in the application object.
                                        EvraVoDoctorApplication.setLastCheckedDtmAssistantList(assistantResponseModel.getResult().getLastCheckedDtm());
                                        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).addAssistantList(assistantResponseModel.getResult().getDoctorAssistantList());
                                        // Locations are requested only after assistants are
                                        // loaded, so the activity receives both lists before the
                                        // letterhead arrives.
                                        assistants.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getDoctorList());
                                        ((SetupLetterHeadActivity) view).onAssistantsLoaded(assistants);
                                        ((SetupLetterHeadActivity) view).presenter.loadLocations();
                                    }
                                }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((SetupLetterHeadActivity) view).onGenericError();
                    }
                });
            } else {
                ((SetupLetterHeadActivity) view).onNetworkError();
            }
        }
    }

    /**
     * Second step of the load chain: fetches work locations, stores them locally, shows them for
     * the current doctor, and then loads the letterhead itself.
     */
    public final void loadLocations() {
        if (this.view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                LocationRequestModel locationRequestModel = new LocationRequestModel();
                // Role "1" sends the doctor id as DoctorAssistantId and role "2" sends the master
                // doctor id. For any other role the field is left unset.
                if (EvraVoDoctorApplication.getRole().equals("1")) {
                    locationRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                } else if (EvraVoDoctorApplication.getRole().equals("2")) {
                    locationRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                }
                locationRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                locationRequestModel.setLastCheckedDtm("");
                locationRequestModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
                locationRequestModel.setCommandType("get_list_location");
                String location = new Gson().toJson(locationRequestModel);
                int type = AppUrls.LIVE;
                ApiClientProvider.newInstance().getClient(new Gson().toJson(locationRequestModel)).getLocationList(locationRequestModel).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                                LocationResponseModel locationResponseModel = new LocationResponseModel();
                                RequestSigner requestSigner = new RequestSigner();
                                locationResponseModel = new Gson().fromJson(response.body(), LocationResponseModel.class);
                                boolean isvalidSignBoolean = requestSigner.verifyResponse(response, response.body());
                                // Unlike the other calls, this one also checks that the parsed
                                // response is not null before reading its error flag.
                                if (locationResponseModel != null && isvalidSignBoolean) {
                                    if (!locationResponseModel.isError()) {
                                        locations.clear();
                                        EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(locationResponseModel.getResult().getLastCheckedDtm());
                                        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).addLocationList(locationResponseModel.getResult().getLocationList());
                                        // The shown list comes from the database, filtered by the
                                        // current doctor id, not from the raw response.
                                        locations.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getLocationList(EvraVoDoctorApplication.getDoctorId()));
                                        ((SetupLetterHeadActivity) view).onLocationsLoaded(locations);
                                        // Last step of the chain, started only after locations
                                        // were stored and shown.
                                        loadLetterHead();
                                    } else {
                                        ((SetupLetterHeadActivity) view).showError(locationResponseModel.getMessage());
                                    }
                                }
                        } else {
                            // Here an unsuccessful HTTP status reports a generic error, whereas
                            // the other calls in this class ignore it.
                            int locationPosition = response.code();
                            ((SetupLetterHeadActivity) view).onGenericError();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((SetupLetterHeadActivity) view).onGenericError();
                    }
                });
            } else {
                ((SetupLetterHeadActivity) view).onNetworkError();
            }
        }
    }

    /**
     * Fetches the saved letterhead for the master doctor and passes its result to
     * onLetterHeadLoaded, or shows the server's error message.
     */
    public final void loadLetterHead() {
        if (this.view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                GetLetterHeadRequestModel letterHeadRequestModel = new GetLetterHeadRequestModel();
                letterHeadRequestModel.setCommandType("letter_head_get_by_id");
                letterHeadRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                ApiClientProvider.newInstance().getClient(new Gson().toJson(letterHeadRequestModel)).getLetterHead(letterHeadRequestModel).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                                GetLetterHeadResponseModel getLetterHeadResponseModel = new GetLetterHeadResponseModel();
                                RequestSigner requestSigner = new RequestSigner();
                                getLetterHeadResponseModel = new Gson().fromJson(response.body(), GetLetterHeadResponseModel.class);
                                boolean isvalidSignBoolean = requestSigner.verifyResponse(response, response.body());
                                if (isvalidSignBoolean) {
                                    if (getLetterHeadResponseModel.isError()) {
                                        ((SetupLetterHeadActivity) view).showError(getLetterHeadResponseModel.getMessage());
                                    } else {
                                        ((SetupLetterHeadActivity) view).onLetterHeadLoaded(getLetterHeadResponseModel.getResult());
                                    }
                                }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((SetupLetterHeadActivity) view).onGenericError();
                    }
                });
            } else {
                ((SetupLetterHeadActivity) view).onNetworkError();
            }
        }
    }


    /**
     * Decrypts every downloaded letterhead file for documentId into a sibling file and shows each
     * one in the activity's photo view, so the last file decrypted stays on screen. I/O and cipher
     * errors propagate to the caller.
     */
    public final void decryptDownloadedFiles() throws Exception {
        ArrayList<String> downloadedFileList = new ArrayList<String>();
        ArrayList<String> encryptedFileList = new ArrayList<String>();

        String downloadDirPath = context.getFilesDir().getAbsolutePath();
        // The folder is <files dir>/.MedFolioApp/Download/<master doctor id>/<doctor
        // id>/<documentId>.
        File downloadedDir = new File(downloadDirPath, ObservationUtils.newBuilder(".MedFolioApp/Download/").append(EvraVoDoctorApplication.getMasterDoctorId()).append("/").append(EvraVoDoctorApplication.getDoctorId()).append("/").append(documentId).toString());
        File[] encryptedFileArray = downloadedDir.listFiles();
        int totalFileCount = encryptedFileArray != null ? encryptedFileArray.length : 0;
        // A missing folder, or one that cannot be listed, leaves both lists empty, and the method
        // then does nothing.
        if (downloadedDir.exists() && encryptedFileArray != null) {

            for (int i = 0; i < encryptedFileArray.length; i++) {
                // Files already ending in "-dec" before their extension are outputs of an earlier
                // run, so they are skipped rather than decrypted again.
                if (encryptedFileArray[i].getName().matches(".*-dec\\.[^.]*")) {
                    continue;
                }
                downloadedFileList.add(encryptedFileArray[i].getPath());
                String fileName = encryptedFileArray[i].getPath();
                // The output path puts "-dec" before the last dot: for example, ".../img.png"
                // becomes ".../img-dec.png".
                int indexOfLastExpression = fileName.lastIndexOf('.');
                encryptedFileList.add(fileName.substring(0, indexOfLastExpression) + "-dec." + fileName.substring(indexOfLastExpression + 1));
            }
        }
        MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext());
        // downloadedFileList and encryptedFileList are parallel: entry i of the first is the
        // encrypted source, and entry i of the second is where its decrypted copy is written.
        for (int fileCount = 0; fileCount < encryptedFileList.size(); fileCount++) {
            encryptedFileList.get(fileCount).toString();
            decryptedFile = new File(encryptedFileList.get(fileCount).toString());
            InputStream is = new FileInputStream(downloadedFileList.get(fileCount).toString());
            File file = decryptedFile;
            try {
            // The key is looked up for the same doctor, document and master doctor on each pass,
            // so every file in the folder is decrypted with one key.
            String secretKey = messagesDataSource.getSecretKey(EvraVoDoctorApplication.getDoctorId(), documentId, EvraVoDoctorApplication.getMasterDoctorId());
            byte[] b = CryptoUtils.decodeKey(secretKey);
            SecretKeySpec key = new SecretKeySpec(b, 0, b.length, "AES");
            // Cipher.getInstance("AES") uses the provider's default mode and padding, so the files
            // must have been encrypted with the same defaults.
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, key);
            FileOutputStream fos = new FileOutputStream(file);

            CipherOutputStream cos = new CipherOutputStream(fos, c);

            try {
                // Copies through a 1 MiB buffer (1 << 20 = 1,048,576 bytes), so large files are
                // never held in memory whole.
                byte[] b1 = new byte[1 << 20];
                int cnt;
                while ((cnt = is.read(b1, 0, 1 << 20)) != -1) {
                    cos.write(b1, 0, cnt);
                }
            } finally {
                try {
                    // Closing the CipherOutputStream first finishes the cipher and writes the
                    // final block. The nested finally still closes the file stream if that step
                    // throws.
                    cos.close();
                } finally {
                    fos.close();
                }
            }
            } finally {
                // The input stream is closed even when key lookup, cipher setup or the copy
                // throws.
                is.close();
            }
            decryptedFile = file;
            String path = decryptedFile.getAbsolutePath();
            SetupLetterHeadActivity activity = this.activity;
            File letterHeadFile = decryptedFile;
                        // Throws NullPointerException if the manager was built without an
                        // activity, before the image is touched.
                        Objects.requireNonNull(activity);
            final Uri selectedImage = Uri.fromFile(letterHeadFile);

            // The image is set inside the loop, so with several files each one replaces the last.
            activity.binding.photoView.setImageURI(selectedImage);
        }
    }

    /**
     * Must run before the receiver is handed to a download. The Handler binds to the calling
     * thread's looper, so onReceiveResult, and with it decryption and the image update, runs on
     * that thread.
     */
    public final void initDownloadReceiver() {
        downloadReceiver = new DownloadResultReceiver(new Handler());
        DownloadResultReceiver mReceiver = downloadReceiver;
        mReceiver.setReceiver(this);
    }

    @Override //Download results receiver for letter head
    public final void onReceiveResult(int resultCode, Bundle data) {
        try {
            decryptDownloadedFiles();
        } catch (Exception e) {
            e.printStackTrace();
            ((SetupLetterHeadActivity) view).onGenericError();
        }
    }
    /**
     * Checks the chosen letterhead type before saving. Type 0 shows an alert asking for a format;
     * type 1 saves at once; type 2 saves only when at least one assistant and one location exist.
     * Any other type does nothing.
     */
    public final void validateAndSave() {
        if (this.view != null) {
            if (activity.getLetterHeadType() == 0) {
                // This local activity shadows the field and is the cast view, while the message
                // strings below are still read through this.activity.
                SetupLetterHeadActivity activity = (SetupLetterHeadActivity) view;
                        Objects.requireNonNull(activity);
                AppUtils2.showAlertAndFinish("Please Select Letter Head Format", activity);
            } else {
                if (activity.getLetterHeadType() == 1) {
                    ((SetupLetterHeadActivity) this.view).saveLetterHead();
                } else if (activity.getLetterHeadType() == 2) {
                    // The assistant check comes first, so with both lists empty only the
                    // missing-assistant message is shown.
                    if (activity.getAssistants().size() == 0) {
                        SetupLetterHeadActivity activity = (SetupLetterHeadActivity) view;
                                Objects.requireNonNull(activity);
                        AppUtils2.showAlertAndFinish(this.activity.getString(R.string.add_assistant_msg), activity);
                    } else if (activity.getLocations().size() == 0) {
                        SetupLetterHeadActivity activity = (SetupLetterHeadActivity) view;
                                Objects.requireNonNull(activity);
                        AppUtils2.showAlertAndFinish(this.activity.getString(R.string.add_location_msg), activity);
                    } else {
                        ((SetupLetterHeadActivity) this.view).saveLetterHead();
                    }
                }
            }
        }
    }
}
