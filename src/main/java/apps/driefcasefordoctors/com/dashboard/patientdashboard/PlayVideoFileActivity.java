/*
 * Shows a screen that plays a patient's video or audio document streamed from S3 through a
 * presigned URL, with previous and next buttons to move between documents. The document list comes
 * from PatientDocumentsFragment.videoDocuments, and the starting name comes from the docName
 * intent extra. Opening a document follows a fixed order. First, requestAwsToken fetches an
 * identity id and token and stores them in the application. Then VideoUploadTask resizes the
 * player for audio or video in onPreExecute, signs a URL for the key
 * masterDoctorId/patientId/documentName on a worker thread, and hands that URL to the VideoView.
 * onPause and onResume keep the playback position across interruptions, and onResume also sends
 * one name request per document.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dashboard.model.RequestDocumentName;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;
import app.tornevia.DocumentNavButtonListener;
import app.tornevia.DocumentNavigator;
import app.tornevia.LoadingDialogHolder;
import app.tornevia.PatientDocumentsFragment;
import app.databinding.VideoPlayerBinding;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.ResourceIds;
import app.util2.MiscUtils;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.google.gson.Gson;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayVideoFileActivity extends BaseActivity {
    VideoPlayerBinding binding;
    MediaController mediaController;
    String videoUrl = "";
    ProgressDialog progressDialog;
    /**
     * Static, so it holds the fragment's list reference across instances; init reassigns it each
     * time the screen starts.
     */
    public static ArrayList<DocumentModel> documents;
    /**
     * Name of the document being shown; it forms the last part of the S3 key and is looked up in
     * documentNames for navigation.
     */
    String documentName = "", placeholder = "xyz";
    /**
     * Cleared at each onResume; previous and next only move when the neighbouring index exists in
     * this list.
     */
    ArrayList<String> documentNames;
    /**
     * Set only in onActivityResult; it is the file given to the PutObjectRequest built in
     * VideoUploadTask.
     */
    File selectedFile = null;
    /**
     * Tracks whether the header container and system bars are shown; each touch on the video flips
     * it.
     */
    boolean controlsVisible = true;
    /**
     * Playback position in milliseconds, saved in onPause and restored by seekTo in onResume; 0
     * starts from the beginning.
     */
    int savedPosition = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.play_video_activity;
    }

    @Override
    public final void init(ViewDataBinding dataBinding) {
        // The dialog shown here is dismissed in onResume.
        LoadingDialogHolder.getInstance().showDialog();
        this.binding = (VideoPlayerBinding) dataBinding;
        documentNames = new ArrayList<>();
        EvraVoDoctorApplication.initAnalytics(this);
        // A missing extra gives an empty name, which skips the automatic token request at the end
        // of init.
        documentName = getIntent().getStringExtra("docName") != null ? getIntent().getStringExtra("docName") : "";
        documents = PatientDocumentsFragment.videoDocuments;
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Connecting server");
        progressDialog.setMessage("Please Wait... ");
        binding.title.setOnClickListener(new DocumentNavButtonListener(PlayVideoFileActivity.this));
        binding.subtitle.setOnClickListener(new DocumentNavButtonListener(PlayVideoFileActivity.this));
        Uri vidUri = Uri.parse(videoUrl);
        mediaController = new MediaController(this);
        mediaController.setMediaPlayer(binding.video);
        binding.video.setMediaController(mediaController);
        // Both handlers follow one rule: find documentName in documentNames, step one place, and
        // load only if the new index is in range.
        mediaController.setPrevNextListeners(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //..........Requesting Next document name...........
                        int currIndex = documentNames.indexOf(documentName);
                        // For names [a, b, c] with b current, next gives index 2 and loads c. With
                        // c current, 3 is past the end and nothing happens. If documentName is not
                        // in the list, indexOf gives -1 and next loads the first entry.
                        int nextIndex = currIndex + 1;
                        if (nextIndex <= (documentNames.size() - 1)) {
                            if (binding.video.isPlaying()) {
                                binding.video.stopPlayback();
                            }
                            // Clears the audio placeholder background set in onPreExecute, so the
                            // next document starts from a plain view.
                            binding.video.setBackgroundResource(0);
                            documentName = documentNames.get(nextIndex);
                            requestAwsToken();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //..........Requesting Previous document name...........
                        int currIndex = documentNames.indexOf(documentName);
                        int previousIndex = currIndex - 1;
                        // From a name not in the list, -1 - 1 = -2 fails this check, so previous
                        // does nothing.
                        if (previousIndex >= 0) {
                            if (binding.video.isPlaying()) {
                                binding.video.stopPlayback();
                            }
                            binding.video.setBackgroundResource(0);
                            documentName = documentNames.get(previousIndex);
                            requestAwsToken();

                        }
                    }
                });
        binding.video.requestFocus();
        // Returning false leaves the touch unconsumed, so the VideoView still handles it after the
        // fullscreen toggle.
        binding.video.setOnTouchListener((view, motionEvent) -> {
            if (controlsVisible) {
                controlsVisible = false;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                binding.container.setVisibility(View.GONE);
            } else {
                controlsVisible = true;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                binding.container.setVisibility(View.VISIBLE);
            }
            return false;
        });

        // With an empty name nothing is requested until navigation sets one.
        if (documentName != null && !documentName.equals("")) {
            requestAwsToken();
        }

    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is handled: the returned Uri's path becomes selectedFile, and a
        // new token request then loads documentName again.
        if (requestCode == 999) {
            String filePath = data.getData().getPath();
            if (filePath != null) {
                selectedFile = new File(filePath);
                FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", selectedFile);
                requestAwsToken();
            }
        }
    }

    /**
     * Does nothing when offline, with no alert. Otherwise it shows the loader, which onResponse
     * dismisses first, whatever the reply.
     */
    public final void requestAwsToken() {
        if (NetworkUtils.isNetworkConnected()) {
            (LoaderDialog.getInstance(this)).show();
            GetAWSTokenIdRequestModel awsTokenIdRequestModel = new GetAWSTokenIdRequestModel();
            awsTokenIdRequestModel.setCommandType("api_get_openid_token_for_aws");
            awsTokenIdRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
            Call<String> tokenCall = ObservationUtils.getAwsTokenId(awsTokenIdRequestModel, ApiClientProvider.newInstance(), awsTokenIdRequestModel);
            tokenCall.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    (LoaderDialog.getInstance(PlayVideoFileActivity.this)).dismiss();
                    // A non-2xx reply, or one with neither an error flag nor a Result, ends here
                    // with no alert and no playback.
                    if (response.isSuccessful()) {
                        GetAWSTokenResponseModel getAWSTokenResponseModel = (GetAWSTokenResponseModel) TrackerUtils.newGson().fromJson((String) response.body(), GetAWSTokenResponseModel.class);
                        if (getAWSTokenResponseModel.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(PlayVideoFileActivity.this, getAWSTokenResponseModel.getMessage());
                        } else if (getAWSTokenResponseModel.Result != null) {
                            // The identity id and token are stored application-wide before
                            // VideoUploadTask runs, so they are in place before the S3 client is
                            // built.
                            EvraVoDoctorApplication.setIdentityId(getAWSTokenResponseModel.Result.CognitoIdentityId);
                            EvraVoDoctorApplication.setToken(getAWSTokenResponseModel.Result.CognitoToken);
                            new VideoUploadTask().execute(new String[]{""});
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure dismisses the loader and shows a generic error alert.
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(PlayVideoFileActivity.this, getString(R.string.err_something_wrong));
                }
            });
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // progressDialog is nulled so that a VideoUploadTask still running after destruction skips
        // it in its callbacks.
        mediaController = null;
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
        if (LoaderDialog.getInstance(this) != null)
            LoaderDialog.getInstance(this).dismiss();
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // The position is saved only while playing, so pausing an already paused video keeps the
        // earlier savedPosition.
        if (binding.video != null && binding.video.isPlaying()) {
            savedPosition = binding.video.getCurrentPosition();
            binding.video.pause();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        if (LoadingDialogHolder.getInstance() != null)
            LoadingDialogHolder.getInstance().dismissDialog();
        // Title and subtitle act as the document navigation buttons. Title is hidden at index 0,
        // and subtitle is hidden at index selectedCount - 1.
        if (DocumentNavigator.getCurrentIndex() == 0) {
            binding.title.setVisibility(View.INVISIBLE);
        }
        if (EvraVoDoctorApplication.getKeyHandler() != null && DocumentNavigator.getCurrentIndex() == EvraVoDoctorApplication.getKeyHandler().selectedCount - 1)
            binding.subtitle.setVisibility(View.INVISIBLE);

        // Any activity registered with DocumentNavigator is finished once this screen is in front.
        if (DocumentNavigator.getActivity() != null)
            DocumentNavigator.getActivity().finish();

        // Request the name of each document
        documentNames.clear();
        // One request goes out per document id, each handled by a DocumentNameCallback tied to
        // this activity; offline, the loop sends nothing.
        for (int i = 0; i < documents.size(); i++) {
            String documentId = documents.get(i).getId();
            if (NetworkUtils.isNetworkConnected()) {
                RequestDocumentName requestDocumentName = new RequestDocumentName();
                requestDocumentName.setCommandType("get_document_by_documentId");
                requestDocumentName.setDocumentId(documentId);
                requestDocumentName.setPatientId(EvraVoDoctorApplication.getPatientId());
                Gson gson = new Gson();
                String json = gson.toJson(requestDocumentName);
                Call<String> stringCall = ApiClientProvider.newInstance().getClient(json).getDocumentName(requestDocumentName);
                stringCall.enqueue(new DocumentNameCallback(this));
            }
        }
        // Playback restarts from savedPosition on every resume, including the first, where it is
        // 0.
        if (binding.video != null) {
            binding.video.seekTo(savedPosition);
            binding.video.start();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground runs on a worker
     * thread, so only the first two touch the views.
     */
    public final class VideoUploadTask extends AsyncTask {

        final PlayVideoFileActivity activity = PlayVideoFileActivity.this;
        /**
         * Written by doInBackground and read by onPostExecute when the result is true.
         */
        Uri presignedUri;

        /**
         * Takes the part after the last slash, then the part after the last dot:
         * docs/clip.final.MP4 gives MP4. A name with no dot, such as clip, comes back whole.
         */
        public final String getFileExtension(String path) {
            String[] pathParts = Pattern.compile("[/]").split(path);
            String fileName = pathParts[pathParts.length - 1];
            String[] nameParts = Pattern.compile("[.]").split(fileName);
            String extension = nameParts[nameParts.length - 1];
            return extension;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            String[] stringParams = (String[]) params;
            // Relaxes StrictMode checks for this worker thread before the S3 client work.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            AmazonS3Client amazonS3Client = new AmazonS3Client(AppUtils.getCredentialsProvider(PlayVideoFileActivity.this));
            String keyName = "";
            // For master doctor 12, patient 345 and clip.mp4 the key is 12/345/clip.mp4; the put
            // request and the signed URL use the same key.
            keyName = EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + documentName;
            PutObjectRequest putObjectRequest = new PutObjectRequest(ResourceIds.textA, keyName, selectedFile);
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setSSEAlgorithm(ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION);
            putObjectRequest.setMetadata(metadata);
            // The region is fixed; the endpoint can be overridden with the driefcase.s3.endpoint
            // system property.
            amazonS3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
            amazonS3Client.setEndpoint(System.getProperty("driefcase.s3.endpoint", "s3.ap-south-1.amazonaws.com"));
            try {
                // A default presigned request, so the URL is for reading the object. Any exception
                // from signing turns into false.
                GeneratePresignedUrlRequest generatePresignedUrlRequest = new GeneratePresignedUrlRequest(ResourceIds.textA, keyName);
                URL url = amazonS3Client.generatePresignedUrl(generatePresignedUrlRequest);
                presignedUri = Uri.parse(url.toString());
                return "true";
            } catch (Exception ex) {
                return "false";
            }
        }

        @Override
        protected final void onPostExecute(Object o) {
            // On success the progress dialog from onPreExecute is left showing, and the VideoView
            // gets the signed Uri plus a VideoPreparedListener built from this task.
            if (((String) o).equals("true")) {
                binding.video.setVideoURI(presignedUri);
                binding.video.setOnPreparedListener(new VideoPreparedListener(this));
            } else {
                // progressDialog may already be null after onDestroy.
                if (progressDialog != null)
                    progressDialog.dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog(PlayVideoFileActivity.this, "Error : Something went wrong!");
            }
        }

        @Override
        protected final void onPreExecute() {
            // Nothing is resized or shown when progressDialog is null, as after onDestroy.
            if (progressDialog != null) {
                // Any extension other than mp4, mkv, 3gp or avi, compared without case, is treated
                // as audio; a name like clip with no dot lands here too.
                if (!getFileExtension(documentName).equalsIgnoreCase("mp4") && !getFileExtension(documentName).equalsIgnoreCase("mkv")
                        && !getFileExtension(documentName).equalsIgnoreCase("3gp") && !getFileExtension(documentName).equalsIgnoreCase("avi")) {
                    progressDialog.setTitle("Preparing Audio");
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.video.getLayoutParams();
                    // Audio gets a fixed box of 345 by 41*8 = 328 pixels with a placeholder
                    // background, instead of the full-width video layout below.
                    layoutParams.width = 345;
                    layoutParams.height = 41*8;
                    binding.video.setLayoutParams(layoutParams);
                    binding.video.setBackgroundResource(R.drawable.pading_top);
                    progressDialog.show();
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.video.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    binding.video.setLayoutParams(layoutParams);
                    progressDialog.setTitle("Preparing Video");
                    progressDialog.show();
                    // The background is cleared after the dialog is shown, removing any audio
                    // placeholder left from a previous document.
                    binding.video.setBackgroundResource(0);
                }
            }
        }

    }
}
