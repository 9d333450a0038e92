package apps.driefcasefordoctors.com.services;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;

import app.util2.AppUtils;
import app.util2.NetworkUtils;
import app.util2.S3UploadTask;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.callbacks2.UploadListener;
import app.evravo.network.ApiClientProvider;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads pending documents one request at a time. For the head of the queue it gets an AWS token,
 * starts an S3UploadTask for each file, then posts the request to the API and drops it from the
 * queue. The upload callbacks arrive through this listener.
 */
public class UploadDocumentJobService extends JobService implements UploadListener {
    private static final String TAG = UploadDocumentJobService.class.getSimpleName();
    private S3UploadTask uploadFileTask;
    boolean isWorking = false;
    boolean jobCancelled = false;
    JobParameters currentJob;

    ArrayList<UploadDocumentRequestModel> uploadDocumentRequestModels;

    /**
     * Each call starts one file upload. Without a network the job is cancelled and the service
     * stops instead.
     */
    private void beginUpload(String filePath, String key) {
        if (NetworkUtils.isNetworkConnected()) {
            File file = new File(filePath);
            uploadFileTask = new S3UploadTask(key, file, this, getApplicationContext());
            uploadFileTask.execute();
        } else {
            AppUtils.cancelUploadJob();
            stopSelf();
        }
    }

    /**
     * Deletes the files directly inside files dir +
     * "/.EvraVoDoctor/PendingUpload/<masterId>/<patientId>/<documentId>". Subfolder contents
     * and the folder itself are left in place.
     */
    private void deleteUploadeFolder(String masterId, String patientId, String documentId) {
        File delete = new File(getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/PendingUpload/" + masterId
                + "/" + patientId + "/" + documentId);
        if (delete.isDirectory()) {
            String[] children = delete.list();
            for (int i = 0; i < children.length; i++) {
                new File(delete, children[i]).delete();
            }
        }
    }

    /**
     * Only the head request is processed. File path i is paired with the KeyName of document i, so
     * both lists must be in the same order, and the document list must be at least as long as the
     * path list.
     */
    private void onUploadDocument() {
        if (!(uploadDocumentRequestModels != null && uploadDocumentRequestModels.size() > 0)) {
            AppUtils.cancelUploadJob();
            return;
        }
        for (int i = 0; i < uploadDocumentRequestModels.get(0).getmMultiFilePath().size(); i++) {
            beginUpload(uploadDocumentRequestModels.get(0).getmMultiFilePath().get(i),
                    uploadDocumentRequestModels.get(0).getDocumentList().get(i).KeyName);
        }
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        // retryDelay is used as the count of finished file uploads for the head request, so it
        // must start at 0 before the queue is loaded.
        EvraVoDoctorApplication.retryDelay = 0;
        currentJob = job;
        uploadDocumentRequestModels = MessagesDataSource.getmMessageDataSourceInstance(getApplicationContext()).getPendingUploadList();
        if (uploadDocumentRequestModels != null && uploadDocumentRequestModels.size() > 0) {
            int listSize = uploadDocumentRequestModels.size();
            onGetAWSTokenID();
        }

        // With pending uploads the job stays running while they carry on through async callbacks;
        // jobFinished is called once the last request is posted.
        return uploadDocumentRequestModels != null && uploadDocumentRequestModels.size() > 0;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false asks the dispatcher not to reschedule the stopped job.
        AppUtils.cancelUploadJob();
        return false;
    }

    @Override
    public void onUploadProgressChanged(long l, long l1) {
    }

    @Override
    public void onUploadSuccess() {
        // Counts finished files. When the count reaches the head's file count (for example, the
        // third success for 3 files), the request is posted to the API. An exception from an empty
        // list is swallowed.
        EvraVoDoctorApplication.retryDelay++;
        try {
            if (uploadDocumentRequestModels.get(0).getmMultiFilePath().size() == EvraVoDoctorApplication.retryDelay) {
                onUploadDocumentToApi();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void onUploadError(Exception e) {
        // A failed file cancels the job and stops the service, as a failed token request does; the
        // request stays pending for the next run. The counter goes back to 0, so the files of the
        // request still uploading cannot post it. A cancelled file restarts the whole head request
        // with a fresh token and the counter back at 0; finished files are uploaded again.
        EvraVoDoctorApplication.retryDelay = 0;
        AppUtils.cancelUploadJob();
        stopSelf();
    }

    @Override
    public void onUploadCanceled() {
        EvraVoDoctorApplication.retryDelay = 0;
        onGetAWSTokenID();
    }

    /**
     * Runs once every file of the head request is uploaded. An error response cancels the job and
     * stops the service, leaving the request pending for the next run. A response with a Result
     * clears the database row and the local files, drops the head, and moves on with a new token
     * while requests remain, or finishes the job when none do.
     */
    public void onUploadDocumentToApi() {
        if (NetworkUtils.isNetworkConnected()) {
            UploadDocumentRequestModel requestModel = uploadDocumentRequestModels.get(0);
            new Gson().toJson(requestModel);
            ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).onDocumentUpload(requestModel)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                String data = response.body();
                                UploadDocumentResponseModel responseModel = new UploadDocumentResponseModel();
                                responseModel = new Gson().fromJson(response.body(), UploadDocumentResponseModel.class);
                                if (responseModel.isError()) {
                                    AppUtils.cancelUploadJob();
                                    stopSelf();
                                } else if (responseModel.Result != null) {
                                    MessagesDataSource.getmMessageDataSourceInstance(UploadDocumentJobService.this.getApplicationContext())
                                            .deletePendingUpload(uploadDocumentRequestModels.get(0).getDocumentId());
                                    deleteUploadeFolder(uploadDocumentRequestModels.get(0).getMasterId(),
                                            uploadDocumentRequestModels.get(0).getPatientId(),
                                            uploadDocumentRequestModels.get(0).getDocumentId());
                                    // The head is removed only after its database row and folder
                                    // are deleted, because both of those steps read their ids from
                                    // element 0.
                                    uploadDocumentRequestModels.remove(0);
                                    EvraVoDoctorApplication.retryDelay = 0;
                                    if (uploadDocumentRequestModels.size() > 0)
                                        onGetAWSTokenID();
                                    else
                                        jobFinished(currentJob, false);
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                        }
                    });
        } else {
            AppUtils.cancelUploadJob();
            stopSelf();
        }
    }

    /**
     * Asks for a token for the current doctor. On success it stores the identity id and token in
     * the application and starts the uploads. A transport failure cancels the job and stops the
     * service, as a missing network does elsewhere here; the requests stay pending. Without a
     * network nothing happens.
     */
    public void onGetAWSTokenID() {
        if (NetworkUtils.isNetworkConnected()) {
            GetAWSTokenIdRequestModel model = new GetAWSTokenIdRequestModel();
            model.setCommandType("api_get_openid_token_for_aws");
            model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            new Gson().toJson(model);
            ObservationUtils.getAwsTokenId(model, ApiClientProvider.newInstance(), model).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        GetAWSTokenResponseModel responseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
                        new Gson().toJson(responseModel);
                        if (responseModel.Result != null) {
                            EvraVoDoctorApplication.setIdentityId(responseModel.Result.CognitoIdentityId);
                            EvraVoDoctorApplication.setToken(responseModel.Result.CognitoToken);
                            onUploadDocument();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    AppUtils.cancelUploadJob();
                    stopSelf();
                }
            });
        }
    }
}
