/*
 * Runs as a scheduled job that uploads pending documents from local storage to S3 and then
 * registers each one with the backend API, one document at a time. onStartJob loads the pending
 * list from MessagesDataSource and calls onGetAWSTokenID, whose response stores an identity id and
 * token in the application class before onUploadDocument starts one S3UploadTask per file of the
 * first pending document. Each onUploadSuccess call bumps the shared counter
 * EvraVoDoctorApplication.retryDelay; once it equals that document's file count,
 * onUploadDocumentToApi posts the document, and on success the pending row and local files are
 * removed and the cycle repeats for the next one. Lost connection, upload errors and failed token
 * calls cancel the job and stop the service.
 */
package apps.driefcasefordoctors.com.services;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;

import app.util2.AppUtils;
import app.util2.NetworkUtils;
import app.util2.S3UploadTask;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.evravo.network.ApiClientProvider;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks2.UploadListener;

public class JobUploadDocumentOnWifi extends JobService implements UploadListener {

    private static final String TAG = "JobUploadDocumentOnWifi";
    private S3UploadTask uploadFileTask;
    ArrayList<UploadDocumentRequestModel> uploadDocumentRequestModels;
    /**
     * Kept so jobFinished can be called from the API callback once the last document is done.
     */
    JobParameters currentJob;

    /**
     * Starts one asynchronous upload that reports back through this class's UploadListener
     * methods; without a connection the whole job is cancelled instead.
     */
    private void beginUpload(String filePath, String fileName) {
        int noFlags = AppUtils.NO_FLAGS;

        if (NetworkUtils.isNetworkConnected()) {
            File file = new File(filePath);
            uploadFileTask = new S3UploadTask(fileName, file, this, getApplicationContext());
            uploadFileTask.execute();
        } else {
            AppUtils.cancelUploadJob();
            stopSelf();
        }
    }

    /**
     * Deletes only the files directly inside the document's pending-upload folder; the folder
     * itself is left, and deleting a non-empty subfolder fails quietly.
     */
    private void deleteUploadeFolder(String mMasterID, String patientId, String documentId) {
        File dir = new File(getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/PendingUpload/" + mMasterID + "/" + patientId + "/" + documentId);

        if (dir.isDirectory()) {

            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }

        }
    }

    // region: Business Logic

    private void onUploadDocument() {

        if (uploadDocumentRequestModels != null && uploadDocumentRequestModels.size() > 0) {

            // Only the first pending document is uploaded; the path at each index is paired with
            // the KeyName of the document-list entry at the same index, so the document list needs
            // at least as many entries as there are paths.
            for (int index = 0; index < uploadDocumentRequestModels.get(0).getmMultiFilePath().size(); index++) {
                beginUpload(uploadDocumentRequestModels.get(0).getmMultiFilePath().get(index), uploadDocumentRequestModels.get(0).getDocumentList().get(index).KeyName);
            }

        } else {
            AppUtils.cancelUploadJob();
        }
    }


    /**
     * Fetches fresh upload credentials before each document. Without a connection no request is
     * made and no callback follows.
     */
    public void onGetAWSTokenID() {

        if (NetworkUtils.isNetworkConnected()) {

            GetAWSTokenIdRequestModel delett = new GetAWSTokenIdRequestModel();
            delett.setCommandType("api_get_openid_token_for_aws");
            delett.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            String delete = new Gson().toJson(delett);


            ObservationUtils.getAwsTokenId(delett, ApiClientProvider.newInstance(), delett)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                Gson gson = TrackerUtils.newGson();
                                GetAWSTokenResponseModel getPatientListResponseModel = gson.fromJson(response.body(), GetAWSTokenResponseModel.class);

                                String getLogin = new Gson().toJson(getPatientListResponseModel);
                                // Only a response carrying a Result continues; an unsuccessful
                                // HTTP reply or a missing Result ends the chain here without
                                // finishing or cancelling the job.
                                if (getPatientListResponseModel.Result != null) {
                                    EvraVoDoctorApplication.setIdentityId(getPatientListResponseModel.Result.CognitoIdentityId);
                                    EvraVoDoctorApplication.setToken(getPatientListResponseModel.Result.CognitoToken);
                                    onUploadDocument();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            int noFlags = AppUtils.NO_FLAGS;
                            AppUtils.cancelUploadJob();
                            stopSelf();

                        }
                    });
        }
    }

    /**
     * Sends the first pending document's metadata once all its files are on S3; it reads index 0,
     * so the list must not be empty.
     */
    public void onUploadDocumentToApi() {

        if (NetworkUtils.isNetworkConnected()) {

            final UploadDocumentRequestModel uploadDocumentRequestModel = uploadDocumentRequestModels.get(0);
            String getLogin = new Gson().toJson(uploadDocumentRequestModel);
            int noFlags = AppUtils.NO_FLAGS;


            ApiClientProvider.newInstance()
                    .getClient(new Gson().toJson(uploadDocumentRequestModel))
                    .onDocumentUpload(uploadDocumentRequestModel)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                String f = null;
                                f = response.body();
                                int noFlags = AppUtils.NO_FLAGS;
                                UploadDocumentResponseModel uploadDocumentResponseModel = new UploadDocumentResponseModel();
                                uploadDocumentResponseModel = new Gson().fromJson(response.body(), UploadDocumentResponseModel.class);

                                if (uploadDocumentResponseModel.isError()) {
                                    AppUtils.cancelUploadJob();
                                    stopSelf();
                                } else {
                                    if (uploadDocumentResponseModel.Result != null) {
                                        // Success order: drop the pending row and local files,
                                        // remove the model from the list, reset the file counter
                                        // for the next document, then either fetch a token for the
                                        // next document or finish the job without asking for a
                                        // reschedule.
                                        MessagesDataSource.getmMessageDataSourceInstance(getApplicationContext()).deletePendingUpload(uploadDocumentRequestModels.get(0).getDocumentId());
                                        deleteUploadeFolder(uploadDocumentRequestModels.get(0).getMasterId(), uploadDocumentRequestModels.get(0).getPatientId(), uploadDocumentRequestModels.get(0).getDocumentId());
                                        uploadDocumentRequestModels.remove(0);
                                        EvraVoDoctorApplication.retryDelay = 0;
                                        if (uploadDocumentRequestModels.size() > 0) {
                                            onGetAWSTokenID();
                                        } else {
                                            jobFinished(currentJob, false);
                                        }
                                    }
                                }
                            }
                        }


                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                        }
                    });
        }
        else {
            AppUtils.cancelUploadJob();
            stopSelf();
        }
    }

    /**
     * Returning true tells the scheduler the work goes on in callbacks and ends through
     * jobFinished; with nothing pending it returns false and the job ends at once.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        int noFlags = AppUtils.NO_FLAGS;
        EvraVoDoctorApplication.retryDelay = 0;
        currentJob = params;
        uploadDocumentRequestModels = MessagesDataSource.getmMessageDataSourceInstance(getApplicationContext()).getPendingUploadList();
        if (uploadDocumentRequestModels != null && uploadDocumentRequestModels.size() > 0) {
            uploadDocumentRequestModels.size();
            onGetAWSTokenID();
        }
        return uploadDocumentRequestModels != null && uploadDocumentRequestModels.size() > 0;
    }

    /**
     * Cancels the upload job and returns false, asking the scheduler not to reschedule it.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        AppUtils.cancelUploadJob();

        int noFlags = AppUtils.NO_FLAGS;

        return false;
    }

    @Override
    public void onUploadProgressChanged(long bytesCurrent, long bytesTotal) {
        int noFlags = AppUtils.NO_FLAGS;

    }

    @Override
    public void onUploadSuccess() {
        int noFlags = AppUtils.NO_FLAGS;

        // Counts finished file uploads for the current document. Example: a document with three
        // file paths needs three successes before onUploadDocumentToApi runs. Exceptions such as
        // an empty list are caught and ignored.
        EvraVoDoctorApplication.retryDelay++;
        try {
            if (uploadDocumentRequestModels.get(0).getmMultiFilePath().size() == EvraVoDoctorApplication.retryDelay) {
                onUploadDocumentToApi();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            int errorFlags = AppUtils.NO_FLAGS;
        }
    }


    @Override
    public void onUploadError(Exception ex) {
        int noFlags = AppUtils.NO_FLAGS;
        // A single file failure resets the count and cancels the job; files of this document
        // already uploaded are not removed here.
        EvraVoDoctorApplication.retryDelay = 0;
        AppUtils.cancelUploadJob();
        stopSelf();
    }

    @Override
    public void onUploadCanceled() {
        int noFlags = AppUtils.NO_FLAGS;
        // A cancelled upload restarts the current document from its first file with a new token,
        // since the counter is back at 0.
        EvraVoDoctorApplication.retryDelay = 0;
        onGetAWSTokenID();
    }
    // endregion

}
