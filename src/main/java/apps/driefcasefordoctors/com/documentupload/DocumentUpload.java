/*
 * Collects images, photos, PDFs, audio and video for one patient into a horizontal preview list,
 * uploads each file to a storage bucket, and then registers the whole batch with the server as one
 * document. Each added file is copied into app storage under .EvraVoDoctor/Upload. Its local path,
 * remote key and name are appended at the same index to EvraVoDoctorApplication.stringList,
 * uploadFilePaths and uploadFileNames, and a preview goes into thumbnails when one can be made.
 * The save button does one of two things. If only Wi-Fi uploads are allowed and Wi-Fi is down, it
 * stores the batch as pending rows. Otherwise it fetches linking settings and a bucket token, then
 * starts one S3UploadTask per file. Each finished task calls onUploadSuccess, and the last one
 * sends the api_upload_document request with the form values and ABHA linking flags. Permission,
 * picker and capture results return through onRequestPermissionsResult and onActivityResult, keyed
 * by request code.
 */
package apps.driefcasefordoctors.com.documentupload;

import R.UiHelper;
import app.evravo.network.ApiClientProvider;
import app.prescription.callbacks.ObservationUtils;
import app.util.MiscUtils;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.DateUtils;
import app.util2.ImageDirectory;
import app.util2.NetworkUtils;
import app.util2.S3UploadTask;
import app.util2.UriRealPathResolver;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.activity.ScanActivity;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.SelectPhotoOptionDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.dialogs.YesNoDialog;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.models.DocumentType;
import apps.driefcasefordoctors.com.settings.model.ResponseDocumentLinkingSetting;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.callbacks2.ConfirmListener;
import callbacks.PhotoOptionListener;
import app.callbacks2.UploadListener;
import app.databinding.DetailScreenBinding;
import app.dragdrop.ItemTouchAdapter;
import app.dragdrop.ItemTouchCallback;
import app.dragdrop.DragAwareViewHolder;
import app.callbacks2.StepListener;
import app.tornevia.NoOpDialogCallback;
import R.ResponseHelper;
import app.prescription.callbacks.TrackerUtils;
import app.evravo.network.ResourceIds;
import storage.PathCallback;

import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import eu.janmuller.android.simplecropimage.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener, as the StepListener handed to ImageAdapter, as the
 * PhotoOptionListener given to SelectPhotoOptionDialog, and as the UploadListener passed to every
 * S3UploadTask. The choice callbacks start the different pickers: chooseFromCamera,
 * chooseFromGallery, pickVideo, onLoad, onSave and onReset. The upload callbacks
 * (onUploadProgressChanged, onUploadSuccess, onUploadError, onUploadCanceled) move the screen
 * between editing and uploading.
 */
public class DocumentUpload extends BaseActivity implements View.OnClickListener, StepListener, PhotoOptionListener, UploadListener, PathCallback {
    /**
     * Set at the end of wiring in init. The upload callbacks and the offline save loop reach the
     * binding and the launching intent through it rather than through this, so it must point at
     * the screen whose upload is running.
     */
    public static DocumentUpload activeInstance;
    private String currentPhotoPath;
    /**
     * The single read-storage permission. It is requested by checkStoragePermission (code 111),
     * requestStoragePermission, onSave and onReset, and by startCameraActivity2 (code 2). The
     * different codes let onRequestPermissionsResult tell which flow asked.
     */
    public static String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Raw list of DocumentType entries, indexed by the genderSpinner position in its selection
     * listener. The spinner must list the types in exactly this order, or a selection picks the id
     * and health-information flag of a different type.
     */
    ArrayList documentTypes = new ArrayList<>();
    private String patientId = "";
    private String abhaAddress = "";
    private String patientName = "";
    /**
     * Id of the DocumentType chosen in the spinner. The panel form refuses to submit while it
     * equals "0", and submitDocument copies it into documentModel as the report type id sent with
     * the upload request.
     */
    private String documentTypeId = "";
    /**
     * Built by submitDocument from the panel form and read by onUploadSuccess when the upload
     * request is assembled. While it is null, that request keeps its default date, lab name, tags
     * and type id instead of the form values.
     */
    DocumentModel documentModel;
    /**
     * When false, the request 3 handler removes the preview at previousPosition after storing the
     * new capture, so a recapture replaces a page instead of adding one. chooseFromCamera sets it
     * back to true before each new camera session.
     */
    private Boolean isAddingNew = Boolean.TRUE;
    /**
     * Chooses the branch of the request 3 handler. True means a camera capture that is stored as a
     * new file and then reopens the camera. False means a re-edit, which only rebuilds the preview
     * of the file at previousPosition.
     */
    Boolean isFromCamera = Boolean.FALSE;
    /**
     * uploadFilePaths holds remote keys, uploadFileNames the <uuid>.<ext> names and the shared
     * EvraVoDoctorApplication.stringList the local copies. They gain one entry per picked file
     * and are read in parallel by index, so every add, swap or clear has to act on all of them at
     * the same position. thumbnails holds the previews the adapter shows.
     */
    public ArrayList<String> uploadFilePaths;
    public ArrayList<String> uploadFileNames;
    /**
     * One of four linking flags set by handleLinkingSetting and the panel buttons. onUploadSuccess
     * copies them into the request: this one as IsStoredAsProccesed, isAutolinkPending as
     * WantToProcessDoc, isLinkToAbha as CreateTornevia, and isLinkAfterProcess as the flag given
     * to UploadDocumentCallback.
     */
    boolean isLinkOnProcess;
    /**
     * Copied from DocumentType.isHiType when a type is selected. When true, the submit button
     * skips the prompt that asks the user to pick a type shown in red before linking.
     */
    private boolean isHealthDocumentType;
    /**
     * Random id of the file being added, regenerated for each file. The file's local name and its
     * remote key are both built from it, so it must be refreshed before either is built, and it is
     * overwritten by the next file.
     */
    private String currentUuid;
    /**
     * Absolute path of the empty MP4 target created by setUpVideoFile. The REQUEST_CAMERA_IMAGE
     * handler reads the recording from this path and uses the returned URI only as a presence
     * check.
     */
    private String currentVideoPath;
    /**
     * Runnable most recently posted by postRunnable. It is kept so that the camera-return thread
     * can take it off uiHandler again with removeCallbacks.
     */
    private Runnable pendingRunnable;
    ActivityResultLauncher<Intent> pickAudioLauncher;
    ActivityResultLauncher<Intent> pickPdfLauncher;
    private Handler uiHandler;
    /**
     * Null until handleLinkingSetting stores a reply. The panel's submit listener calls getResult
     * on it without a null check, so the side panel may only be shown after a setting has arrived,
     * which is how handleLinkingSetting opens it.
     */
    private ResponseDocumentLinkingSetting linkingSetting;
    boolean isAutolinkPending;
    boolean isLinkToAbha;
    boolean isLinkAfterProcess;
    /**
     * Static flags that onUploadSuccess sends as IsVideoDocument and IsAudioDocument. Adding audio
     * sets the audio flag and clears the video flag. Recorded or picked video does the opposite.
     * PDF, photo and gallery picking clear both.
     */
    static boolean isVideoUpload = false;
    static boolean isAudioUpload = false;
    private Uri videoUri;
    /**
     * The adapter's item count is this list's size, so only files that produced a preview get a
     * row, while the upload loops walk stringList.
     */
    ArrayList<Bitmap> thumbnails;
    /**
     * Holds the most recently started per-file upload task. The btnSubmit case cancels this task
     * when the user stops an upload.
     */
    private S3UploadTask uploadTask;
    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult.
     * REQUEST_CAMERA_IMAGE is the video-recorder result. REQUEST_STORAGE_PERMISSION is used both
     * as a permission request code and as an activity-result branch that re-enters
     * requestStoragePermission.
     */
    private int REQUEST_CAMERA_IMAGE = 223;
    private int REQUEST_AUDIO = 224;
    private int REQUEST_PDF = 225;
    private int REQUEST_ANDROID13_IMAGE = 0x1a0a;
    private int REQUEST_STORAGE_PERMISSION = 0x1e61;
    private int REQUEST_PICK_MEDIA = 0xde;
    /**
     * Local copies of picked PDFs, appended by handleMultipleFilesResult alongside the shared
     * lists and read back by index in the multi-select loop.
     */
    private ArrayList<String> selectedPdfNames = new ArrayList<>();
    /**
     * Set before a storage permission request made from a camera path, so that a grant with code 2
     * restarts the photo camera instead of opening a picker. It is cleared when used.
     */
    private boolean permissionfromCamera = false;
    /**
     * storagepermissionforAudio and storagepermissionforDocuments record whether onSave or onLoad
     * asked for storage, so a later grant resumes that flow. The two Granted flags are set
     * synchronously by checkStoragePermission when storage is already held.
     */
    private boolean storagepermissionforAudio = false;
    private boolean audioPermissionGranted = false;
    private boolean storagepermissionforDocuments = false;
    private boolean documentsPermissionGranted = false;
    /**
     * Index into thumbnails and stringList that the request 3 handler replaces or rebuilds. It
     * must stay within both lists when that handler runs.
     */
    int previousPosition;
    private LinearLayoutManager layoutManager;
    /**
     * True while checkStoragePermission runs from init. In that case the code 7878 permission
     * result is only logged and shows no toast.
     */
    private Boolean isFromInit;
    /**
     * Checked only on API 33 and above. Any missing entry is requested with code 7878, whose
     * result handler only logs and shows a toast.
     */
    private static String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
    /**
     * Registered in a field initializer, so the launcher exists during construction, before
     * pickImage can run. PickMultipleVisualMedia lets the user choose several images in one pick.
     * Results go to ResultCallbackAdapter with argument 0.
     */
    ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickMultipleVisualMedia(), new ResultCallbackAdapter(this, 0));
    /**
     * Registered the same way for pickVideo with the multi-item contract. Its results are handed
     * to UploadCallbackHandler.
     */
    ActivityResultLauncher<PickVisualMediaRequest> videoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickMultipleVisualMedia(), (ActivityResultCallback) new UploadCallbackHandler(this));
    Bitmap placeholderBitmap;
    ImageAdapter imageAdapter;
    /**
     * Its fetchLinkingSettings is called with the master doctor id when an ABDM-enabled save has
     * an ABHA address. handleLinkingSetting takes the ResponseDocumentLinkingSetting that the save
     * flow then acts on.
     */
    private DocumentSettingsLoader presenter;
    DetailScreenBinding binding;

    /**
     * Receives the inflated binding, wires every button of the screen, registers the two
     * StartActivityForResult launchers, fills the doctor and patient names and ends by checking
     * storage permission. The shared local-path list is cleared first, so the screen starts
     * without files left from an earlier visit. The key and name lists are recreated below.
     */
    @Override
    public final void init(ViewDataBinding binding) {
        this.binding = (DetailScreenBinding) binding;
        EvraVoDoctorApplication.initAnalytics(this);
        ViewGroup contentView = findViewById(R.id.content_container);
        AppUtils2.applyTypeface(contentView, EvraVoDoctorApplication.getSecondaryTypeface());
        EvraVoDoctorApplication.stringList.clear();
        ViewGroup headerContainer = findViewById(R.id.header_container);
        TextView cancelButton = headerContainer.findViewById(R.id.header_back_button);
        TextView headerText = headerContainer.findViewById(R.id.header_text);
        headerText.setText(getString(R.string.documents));
        cancelButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // 0 is View.VISIBLE; the 4 and 8 used below are View.INVISIBLE and View.GONE.
        cancelButton.setVisibility(0);
        cancelButton.setOnClickListener(new ExitClickListener(this));
        this.presenter = new DocumentSettingsLoader(this, this);
        if (getIntent().hasExtra("patientId")) {
            this.patientId = getIntent().getStringExtra("patientId");
        }
        // The doctor-assistant id and name fall back to the logged-in doctor's id when the
        // launching intent lacks the seletedDocAssisId or docAssisName extras.
        String selectedDocAssisId = getIntent().hasExtra("seletedDocAssisId") ? this.getIntent().getStringExtra("seletedDocAssisId") : EvraVoDoctorApplication.getDoctorId();
        String selectedDocAssisName = getIntent().hasExtra("docAssisName") ? this.getIntent().getStringExtra("docAssisName") : EvraVoDoctorApplication.getDoctorId();
        // Missing abha_address or patientName extras become empty strings. An empty ABHA address
        // later makes the save button skip the linking-setting fetch.
        this.abhaAddress = getIntent() == null || !this.getIntent().hasExtra("abha_address") ? "" : this.getIntent().getStringExtra("abha_address");
        this.patientName = getIntent() == null || !this.getIntent().hasExtra("patientName") ? "" : this.getIntent().getStringExtra("patientName");
        AppUtils.logToStream("DocumentUpload", "AbhaAddress: " + this.abhaAddress + " | sPatientName: " + this.patientName);
        AppUtils.logToStream("Document upload inint(): | EvraVoDoctorApplication.getAwsBucketName(): " + EvraVoDoctorApplication.getAwsBucketName() + " | APIConstants.BUCKET_NAME: " + ResourceIds.textA, EvraVoDoctorApplication.getPatientId());
        // A Handler made with no argument is bound to the looper of the thread running init.
        // postRunnable posts to it.
        this.uiHandler = new Handler();
        this.uploadFileNames = new ArrayList<>();
        this.uploadFilePaths = new ArrayList<>();
        this.thumbnails = new ArrayList<>();
        this.imageAdapter = new ImageAdapter(this, this);
        this.binding.itemList.setAdapter(this.imageAdapter);
        this.binding.itemList.setItemAnimator(new DefaultItemAnimator());
        // 0 is HORIZONTAL, not reversed. findFirstVisibleItemPosition on this manager drives the
        // scroll-arrow logic below.
        this.layoutManager = new LinearLayoutManager(this, 0, false);
        this.binding.itemList.setLayoutManager(this.layoutManager);
        this.binding.secondaryText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        this.binding.tertiaryText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // The two scroll arrows start INVISIBLE, which keeps their space. The add paths show them
        // once more than three previews exist.
        this.binding.secondaryText.setVisibility(4);
        this.binding.tertiaryText.setVisibility(4);
        this.binding.moreButton.setText("Cancel");
        this.binding.moreButton.setOnClickListener(this);
        this.binding.infoButton.setOnClickListener(this);
        this.binding.infoButton.setVisibility(4);
        // Drag gestures reach ImageAdapter.onItemMove through ItemTouchCallback, which swaps the
        // same two positions in all four parallel lists.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(this.imageAdapter));
        itemTouchHelper.attachToRecyclerView(this.binding.itemList);
        this.binding.iconImage.setOnClickListener(this);
        activeInstance = this;
        this.binding.editButton.setOnClickListener(this);
        this.binding.saveButton.setOnClickListener(this);
        // debugEnabled acts as the upload-running flag: beginUpload2 sets it, and onBackPressed
        // ignores back presses while it is true. It is cleared here so a freshly opened screen can
        // be left.
        EvraVoDoctorApplication.debugEnabled = false;
        // Forward arrow. It scrolls to one past the first visible preview and shows the back
        // arrow. It hides itself once the first visible position plus two reaches the preview
        // count. With five previews and position 3 first visible, 3 + 2 = 5 hides it.
        this.binding.tertiaryText.setOnClickListener(n -> {
            this.binding.itemList.smoothScrollToPosition(this.layoutManager.findFirstVisibleItemPosition() + 1);
            this.binding.secondaryText.setVisibility(0);
            if (this.layoutManager.findFirstVisibleItemPosition() + 2 >= this.thumbnails.size()) {
                this.binding.tertiaryText.setVisibility(4);
            }
        });
        // Back arrow. It scrolls to the first preview, hides itself and shows the forward arrow
        // again.
        this.binding.secondaryText.setOnClickListener(n -> {
            this.binding.itemList.smoothScrollToPosition(0);
            this.binding.secondaryText.setVisibility(4);
            this.binding.tertiaryText.setVisibility(0);
        });
        this.binding.footerContainer.setVisibility(8);
        // Dumps the logcat into a file and hands it to a viewer
        this.binding.deleteButton.setOnClickListener(view -> {
            // The previous dump in the app's files folder is deleted before a new one is
            // requested, so the viewer does not open an old log.
            String sdCardPath = getFilesDir().getAbsolutePath();
            String filepath = sdCardPath + File.separator + "DfcApp.txt";
            try {
                File file = new File(filepath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String boundPath = getFilesDir().getAbsolutePath();
            boundPath = boundPath + File.separator + "DfcApp.txt";
            // -d dumps the current buffer and exits, -f names the output file, -v time prefixes
            // each line with its timestamp, and *:V includes every tag at verbose level.
            String cmd = "logcat -d -f " + boundPath + " -v time *:V";
            try {
                // exec returns as soon as the process starts, and logcat -d exits once the current
                // log is written. The viewer may therefore open the file while it is still growing
                // or before it exists.
                Runtime.getRuntime().exec(cmd);
            } catch (IOException e) {
                e.printStackTrace();
            }
            File file = new File(boundPath);
            AppUtils.openFileInViewer(this, file);
        });
        // Result of the single-PDF GET_CONTENT started by pickPdfFile. A cancelled pick carries no
        // data and is ignored. Otherwise handleMultipleFilesResult adds the file.
        this.pickPdfLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent resultData = result.getData();
            if (resultData != null) {
                this.handleMultipleFilesResult(resultData);
            }
        });
        // Result of pickAudioFile. Each resolved path goes through addSelectedFile, which copies
        // the file and grows all parallel lists by one entry.
        this.pickAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent resultData = result.getData();
            if (resultData != null) {
                List path = this.getSelectedAudioMedia(resultData);
                for (int i = 0; i < ((ArrayList) path).size(); ++i) {
                    this.addSelectedFile((String) ((ArrayList) path).get(i));
                }
            }
        });
        // A no-op listener makes the panel clickable, so taps on its background are consumed
        // instead of reaching the views behind it.
        this.binding.sideContainer.setOnClickListener(new NoOpClickListener());
        // Skips the linking panel. Without a linking setting it uploads at once. With auto-link
        // on, a confirmation uploads with isLinkAfterProcess set and the other link flags cleared.
        // With only data-entry processing on, the tap does nothing. With neither setting, a
        // confirmation uploads with all link flags cleared. The negative button leaves the panel
        // open in both dialogs.
        this.binding.cancelButton.setOnClickListener(v -> {
            if (this.linkingSetting != null) {
                if (this.linkingSetting.getResult().isAutolinkDocument() || this.linkingSetting.getResult().isDocProcessByDataEntryTeam()) {
                    if (this.linkingSetting.getResult().isAutolinkDocument()) {
                        YesNoDialog yesNoDialog = new YesNoDialog(this, new ConfirmListener() {
                            @Override
                            public void onPositive() {
                                DocumentUpload.this.isLinkAfterProcess = true;
                                DocumentUpload.this.isLinkToAbha = false;
                                DocumentUpload.this.isAutolinkPending = false;
                                DocumentUpload.this.isLinkOnProcess = false;
                                DocumentUpload.this.binding.sideContainer.setVisibility(8);
                                DocumentUpload.this.startUpload();
                            }

                            @Override
                            public void onNegative() {
                            }
                        }, "Cancelling this page will not Link the record with Patient's ABHA Address.\nDo you want to Cancel this Page?");
                        yesNoDialog.setPositiveBtnText("Ok");
                        yesNoDialog.setNegativeBtnText("Cancel");
                        yesNoDialog.openDialog();
                    }
                } else {
                    YesNoDialog yesNoDialog = new YesNoDialog(this, new ConfirmListener() {
                        @Override
                        public void onPositive() {
                            DocumentUpload.this.isLinkToAbha = false;
                            DocumentUpload.this.isAutolinkPending = false;
                            DocumentUpload.this.isLinkOnProcess = false;
                            DocumentUpload.this.binding.sideContainer.setVisibility(8);
                            DocumentUpload.this.startUpload();
                        }

                        @Override
                        public void onNegative() {
                        }
                    }, "Cancelling this page will not process your document");
                    yesNoDialog.setPositiveBtnText("Ok");
                    yesNoDialog.setNegativeBtnText("Cancel");
                    yesNoDialog.openDialog();
                }
            } else {
                this.startUpload();
            }
        });
        // Submit button of the linking panel. It checks the form in order and shows only the first
        // failing message. Patient name, doctor name, document date and lab must be filled, and a
        // type other than "0" must be chosen. The lab and tag fields are then rejected when
        // AppUtils.containsSpecialChar finds a listed symbol.
        this.binding.shareButton.setOnClickListener(v -> {
            if (app.util2.MiscUtils.isTextEqual(this.binding.nameInput, "")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please enter Patient Name");
                return;
            }
            if (app.reports.UiHelper.textEquals(this.binding.nameText, "")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please enter Doctor Name");
                return;
            }
            if (app.reports.UiHelper.textEquals(this.binding.phoneText, "")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Select Document Date");
                return;
            }
            if (app.util2.MiscUtils.isTextEqual(this.binding.emailInput, "")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please enter Lab / Hospital / Clinic");
                return;
            }
            if (this.documentTypeId.equals("0")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Select Document Type");
                return;
            }
            if (UiHelper.trimmedLength(this.binding.emailInput) > 0 && AppUtils.containsSpecialChar(this.binding.emailInput.getText().toString().trim())) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "In Lab/Hospital/Clinic field special characters like '~,!@#$%^&*()[]+/?:;' are not allowed");
                return;
            }
            if (UiHelper.trimmedLength(this.binding.phoneInput) > 0) {
                if (AppUtils.containsSpecialChar(this.binding.phoneInput.getText().toString().trim())) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this, "In Tag field special characters like '~,!@#$%^&*()[]+/?:;' are not allowed");
                    return;
                }
                // The tag typed in phoneInput is copied into notesInput, which submitDocument
                // stores as tags and onUploadSuccess sends as the request tags.
                this.binding.notesInput.setText(this.binding.phoneInput.getText().toString().trim());
            }
            // A health-information type submits directly. Otherwise, showDocumentTypeDialog first
            // asks for a red type when linking would apply. That is the case when the link box is
            // checked with neither setting on, or when auto-link is on without data-entry
            // processing. Every other case submits. linkingSetting must be non-null here.
            boolean isHealthDoc = this.isHealthDocumentType;
            boolean chkLinkToAbha = this.binding.linkCheckBox.isChecked();
            boolean isAutoLink = this.linkingSetting.getResult().isAutolinkDocument();
            AppUtils.logToStream("isHealthDocumentType: " + this.isHealthDocumentType + " | chkLinkToAbha: " + this.binding.linkCheckBox.isChecked() + " | isAutolinkDocument: " + this.linkingSetting.getResult().isAutolinkDocument(), EvraVoDoctorApplication.getPatientId());
            if (!this.isHealthDocumentType) {
                if (this.binding.linkCheckBox.isChecked() && !this.linkingSetting.getResult().isAutolinkDocument() && !this.linkingSetting.getResult().isDocProcessByDataEntryTeam()) {
                    this.linkingSetting.getResult().isAutolinkDocument();
                    this.linkingSetting.getResult().isDocProcessByDataEntryTeam();
                    this.showDocumentTypeDialog();
                } else if (this.linkingSetting.getResult().isAutolinkDocument() && !this.linkingSetting.getResult().isDocProcessByDataEntryTeam()) {
                    this.linkingSetting.getResult().isAutolinkDocument();
                    this.linkingSetting.getResult().isDocProcessByDataEntryTeam();
                    this.showDocumentTypeDialog();
                } else {
                    this.submitDocument();
                }
            } else {
                this.submitDocument();
            }
        });
        // A selection updates both the type id that submit checks and the health-information flag
        // that decides whether submit prompts for a red type.
        this.binding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                DocumentType selectedType = (DocumentType) documentTypes.get(position);
                documentTypeId = selectedType.getDocumentTypeId();
                isHealthDocumentType = selectedType.isHiType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Opens a date picker on today's date and writes the chosen date into phoneText as
        // dd/MM/yyyy. submitDocument later reads it as the document date.
        this.binding.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog picker = new DatePickerDialog(DocumentUpload.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                String sAppointmentDate = "";
                                try {
                                    // monthOfYear is zero-based, hence the + 1. Day 5 of the first
                                    // month becomes "5/1/<year>", and the parse-and-format round
                                    // trip pads it to "05/01/<year>". A parse failure leaves the
                                    // field empty.
                                    String sSelectedDateFormat = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                                    Date date = formatter.parse(sSelectedDateFormat);
                                    sAppointmentDate = formatter.format(date);
                                } catch (Exception e) {
                                    e.getMessage();
                                    sAppointmentDate = "";
                                }
                                DocumentUpload.this.binding.phoneText.setText(sAppointmentDate);
                            }
                        }, mYear, mMonth, mDay);
                picker.show();
            }
        });
        // Closes the panel without uploading. The batch stays selected and the save button can
        // start again.
        this.binding.avatarImage.setOnClickListener(v -> this.binding.sideContainer.setVisibility(8));
        // Null first or last names become empty strings, and the others are trimmed before joining
        // with "Dr. " and a space.
        this.binding.nameText.setText("Dr. " +
                (EvraVoDoctorApplication.getFirstName() != null ? EvraVoDoctorApplication.getFirstName().trim() : "") + " " +
                (EvraVoDoctorApplication.getLastName() != null ? EvraVoDoctorApplication.getLastName().trim() : ""));
        this.binding.nameInput.setText(this.patientName.trim());
        this.binding.sideContainer.setVisibility(8);
        AppUtils.logToStream("Document upload inint()===> EvraVoDoctorApplication.getAwsBucketName(): " + EvraVoDoctorApplication.getAwsBucketName() + " | APIConstants.BUCKET_NAME: " + ResourceIds.textA, EvraVoDoctorApplication.getPatientId());
        // Passing true marks the call as coming from init, so the API 33 camera-permission result
        // that may follow shows no toast.
        this.checkStoragePermission(true);
    }

    /**
     * Adds one audio file. phNo holds a local path; null is ignored. The file is copied into
     * .EvraVoDoctor/Upload as <uuid>.<ext>, and the remote key is the appendMasterDoctorId prefix, the
     * patient id and that name.
     */
    private void addSelectedFile(String phNo) {
        if (phNo == null) {
            return;
        }
        // A fresh uuid per audio file keeps local copies and remote keys unique, even when two
        // picked files share a name.
        this.currentUuid = UUID.randomUUID().toString();
        AppUtils.logInfo("DocumentUpload: SelectedFilePath ==> " + phNo, EvraVoDoctorApplication.getPatientId());
        // The extension comes from getFileExtension, so "/music/a.mp3" gives "<uuid>.mp3". This
        // name is used for both the copy in Upload and the end of the remote key.
        String uuid = this.currentUuid + "." + this.getFileExtension(phNo);
        AppUtils.logInfo("DocumentUpload: Audio FileName ==> " + uuid, EvraVoDoctorApplication.getPatientId());
        StringBuilder builder = new StringBuilder();
        // The key is the appendMasterDoctorId prefix, then patientId, "/" and the file name. The
        // same string is also stored in AppUtils2.lastValue.
        TrackerUtils.appendMasterDoctorId(builder, "/");
        String k = AppUtils2.lastValue = builder.append(this.patientId).append("/").append(uuid).toString();
        // Marks the batch as audio for the upload request. The photo, gallery, video and PDF entry
        // points refuse to add to a batch that already holds audio.
        isAudioUpload = true;
        isVideoUpload = false;
        // The key and name are added before the copy runs, so they stay in the lists even when the
        // copy below fails.
        this.uploadFilePaths.add(k);
        this.uploadFileNames.add(uuid);
        File file = new File(phNo);
        String path = file.getAbsolutePath();
        long booksize = file.length();
        long nob = booksize / 1048576;
        String destination = this.getFilesDir().getAbsolutePath();
        File destDir = new File(destination + "/.EvraVoDoctor/Upload");
        destDir.mkdirs();
        File dest = new File(destDir, uuid);
        AppUtils.logInfo("DocumentUpload Audio: <--- file created --->", this.patientId);
        try {
            // FileProvider.getUriForFile throws for a file outside the provider's configured
            // paths. Because the call sits inside the try, such a file skips the copy and only the
            // error is logged.
            FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", file);
            FileInputStream fromFile = new FileInputStream(file);
            FileOutputStream toFile = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            long flagofread = 1024;
            int offset = 0;
            // Copies in 1 KiB chunks until read returns -1. flagofread starts at 1024 only so that
            // the loop body runs at least once.
            while (flagofread > 0) {
                flagofread = fromFile.read(buffer);
                offset = (int) flagofread;
                if (flagofread > 0) {
                    toFile.write(buffer, 0, offset);
                }
            }
            fromFile.close();
            toFile.close();
            AppUtils.logInfo("DocumentUpload <--- copied audio file --->", this.patientId);
            AppUtils.logInfo("DocumentUpload Audio: file.getAbsolutePath() audio = " + dest.getAbsolutePath(), this.patientId);
            nob = dest.length() / 1048576;
            AppUtils.logInfo("DocumentUpload Audio: file size audio = " + nob + "mb", this.patientId);
        } catch (Exception e) {
            AppUtils.logInfo("DocumentUpload Audio: Error : " + e.getMessage() + " | " +
                    AppUtils.getStackTraceString(e), this.patientId);
        }
        // From here on the lists hold the copy's path in app storage, not the picked file's
        // original location.
        phNo = dest.getAbsolutePath();
        try {
            int dimension = 150;
            // Audio has no frame to show, so the bundled audio placeholder drawable is turned into
            // a bitmap and center-cropped to 150 by 150 as its preview.
            Bitmap source = drawableToBitmap(this.getResources().getDrawable(R.drawable.audio_placeholder));
            thumbnails.add(ThumbnailUtils.extractThumbnail(source, dimension, dimension));
        } catch (Exception ex) {
        }
        EvraVoDoctorApplication.stringList.add(phNo);
        // The loader is dismissed and the list is refreshed on the UI thread. More than three
        // previews reveal both scroll arrows.
        runOnUiThread(() -> {
            LoaderDialog.getInstance(DocumentUpload.this).dismiss();
            if (this.thumbnails.size() > 3) {
                this.binding.secondaryText.setVisibility(View.VISIBLE);
                this.binding.tertiaryText.setVisibility(View.VISIBLE);
            }
            this.refreshImageList();
        });
    }

    /**
     * Collects the panel form into documentModel, which onUploadSuccess reads when it builds the
     * request, then hides the panel. With the Wi-Fi-only setting it goes straight to the token
     * fetch. Otherwise it goes through startUpload, which locks the inputs before the same fetch.
     */
    public final void submitDocument() {
        this.documentModel = new DocumentModel();
        this.documentModel.setPatientName(this.patientName);
        this.documentModel.setDoctorName(EvraVoDoctorApplication.getFirstName() + " " + EvraVoDoctorApplication.getLastName());
        this.documentModel.setProcessDate(this.binding.phoneText.getText().toString().trim());
        this.documentModel.setLabName(this.binding.emailInput.getText().toString().trim());
        this.documentModel.setTags(this.binding.notesInput.getText().toString().trim());
        this.documentModel.setTypeOfReportId(this.documentTypeId);
        Gson gson = new Gson();
        String json = gson.toJson(this.documentModel);
        this.binding.sideContainer.setVisibility(8);
        if (EvraVoDoctorApplication.isUploadWithWifi()) {
            this.fetchAwsTokenAndUpload();
        } else {
            this.startUpload();
        }
    }

    /**
     * Requests READ_EXTERNAL_STORAGE with code 111 when it is not held. When it is held, it sets
     * audioPermissionGranted and documentsPermissionGranted at once, and onSave and onLoad test
     * those right after calling here. On API 33 and above it also requests any missing camera
     * permission with code 7878.
     */
    public final void checkStoragePermission(boolean isFromInit) {
        this.isFromInit = isFromInit;
        // A result other than 0 means the permission is not PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 111);
            } else {
                ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 111);
            }
        } else {
            this.audioPermissionGranted = true;
            this.documentsPermissionGranted = true;
        }
        String versionMessage = "Android version: " + Build.VERSION.SDK_INT;
        EvraVoDoctorApplication.getMasterDoctorId();
        AppUtils.logToStream(versionMessage, EvraVoDoctorApplication.getPatientId());
        if (Build.VERSION.SDK_INT >= 33) {
            List<String> listPermissionNeeded = new ArrayList<>();
            for (int i = 0; i < CAMERA_PERMISSIONS.length; ++i) {
                String permission = CAMERA_PERMISSIONS[i];
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    listPermissionNeeded.add(permission);
                }
            }

            String sizeMessage = "checkStoragePermission: listPermissionNeeded.size(): " + listPermissionNeeded.size();
            EvraVoDoctorApplication.getMasterDoctorId();
            AppUtils.logToStream(sizeMessage, EvraVoDoctorApplication.getPatientId());
            if (listPermissionNeeded.size() > 0) {
                ActivityCompat.requestPermissions(this, listPermissionNeeded.toArray(new String[listPermissionNeeded.size()]), 7878);
            }
        }
    }

    /**
     * Asks the server for a bucket identity token and stores the identity id, token and bucket
     * name. It then starts one upload per local file. Local path i is paired with key i, so
     * stringList and uploadFilePaths must have the same order and at least as many keys as paths.
     * Without a network connection it only shows an alert.
     */
    public final void fetchAwsTokenAndUpload() {
        if (NetworkUtils.isNetworkConnected()) {
            GetAWSTokenIdRequestModel requestModel = new GetAWSTokenIdRequestModel();
            requestModel.setCommandType("api_get_openid_token_for_aws");
            requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            Gson gson = new Gson();
            String json = gson.toJson(requestModel);
            Call<String> call = ObservationUtils.getAwsTokenId(requestModel, ApiClientProvider.newInstance(), requestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only a successful HTTP reply is parsed. A reply that reports isError shows
                    // the server's message and starts no upload.
                    if (response.isSuccessful()) {
                        GetAWSTokenResponseModel tokenResponse = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
                        Gson gson = new Gson();
                        String json = gson.toJson(tokenResponse);
                        AppUtils.logToStream("DocumentUpload: --1--> onGetAWSTokenID Response: isError: " + tokenResponse.isError(), EvraVoDoctorApplication.getPatientId());
                        if (tokenResponse.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(DocumentUpload.this, tokenResponse.getMessage());
                        } else {
                            GetAWSTokenResponseModel.CheckAccessResponseModelWrapper wrapper = tokenResponse.Result;
                            if (wrapper != null) {
                                EvraVoDoctorApplication.setIdentityId(wrapper.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(tokenResponse.Result.CognitoToken);
                                AppUtils.logToStream("DocumentUpload: --1--> EvraVoDoctorApplication.getAwsBucketName(): " + EvraVoDoctorApplication.getAwsBucketName() + " | APIConstants.BUCKET_NAME: " + ResourceIds.textA, EvraVoDoctorApplication.getPatientId());
                                // The bucket name from the token reply overwrites the shared
                                // ResourceIds.textA before any upload task is started.
                                ResourceIds.textA = tokenResponse.Result.BucketName;
                                AppUtils.logToStream("DocumentUpload: --2--> EvraVoDoctorApplication.getAwsBucketName(): " + EvraVoDoctorApplication.getAwsBucketName() + " | APIConstants.BUCKET_NAME: " + ResourceIds.textA, EvraVoDoctorApplication.getPatientId());

                                // An exception for one file is swallowed and the loop moves on. An
                                // index past the end of uploadFilePaths lands in the same catch.
                                for (int i = 0; i < EvraVoDoctorApplication.stringList.size(); ++i) {
                                    try {
                                        DocumentUpload.this.beginUpload2(EvraVoDoctorApplication.stringList.get(i).toString(), DocumentUpload.this.uploadFilePaths.get(i).toString());
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                    }
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failed call dismisses the loader and shows the network alert. No upload
                    // starts.
                    app.util2.MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(DocumentUpload.this, "Please Check Your Network Connection, try again");
                }
            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Check Your Network Connection, try again");
        }
    }

    /**
     * Starts one S3UploadTask for a local file and its remote key, with this screen as listener.
     * It sets the upload-running flag that blocks back navigation, shows the progress views and
     * executes the task. A null path only shows a toast. No network only shows an alert.
     */
    private void beginUpload2(String path, String sPath) {
        File file;
        if (path == null) {
            Toast.makeText(this.getApplicationContext(), "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show();

        } else if (NetworkUtils.isNetworkConnected()) {
            EvraVoDoctorApplication.debugEnabled = true;
            file = new File(path);
            AppUtils.logInfo("beginUpload(): file.getAbsolutePath(): " + file.getAbsolutePath(), EvraVoDoctorApplication.getPatientId());
            activeInstance.binding.saveButton.setVisibility(View.VISIBLE);
            AppUtils.logInfo("beginUpload(): mArraySelectedImageBitmap.size(): " + this.thumbnails.size(), EvraVoDoctorApplication.getPatientId());
            // Here the bar's maximum is the number of previews. onUploadProgressChanged later
            // replaces both maximum and progress with the task's own current and total values.
            activeInstance.binding.loadingBar.setMax(this.thumbnails.size());
            activeInstance.binding.progressText.setText(String.valueOf(this.thumbnails.size()));
            AppUtils.logInfo("beginUpload(): APIConstants.BUCKET_NAME: " + ResourceIds.textA, EvraVoDoctorApplication.getPatientId());
            AppUtils.logInfo("beginUpload(): now go to UploadFileTask...", EvraVoDoctorApplication.getPatientId());
            this.uploadTask = new S3UploadTask(sPath, file, this, this.getApplicationContext());
            this.uploadTask.execute(new Void[0]);
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Check Network Connection");
        }
    }

    /**
     * Adds each PDF from a picker result. Several choices arrive as ClipData, a single one as
     * getData. Each gets a new uuid name, a copy in Upload, a remote key, a first-page preview and
     * a stringList entry. A result with neither form shows a hint to long-press a file.
     */
    private void handleMultipleFilesResult(Intent data) {
        String filePath;
        String fileName;
        if (data == null) {
            return;
        }
        // PDFs are neither audio nor video, so both request flags are cleared for this batch.
        isVideoUpload = false;
        isAudioUpload = false;
        if (data.getClipData() != null) {
            int items = data.getClipData().getItemCount();
            for (int i = 0; i < items; i++) {
                this.currentUuid = UUID.randomUUID().toString();
                Uri uri = data.getClipData().getItemAt(i).getUri();
                // appendBoth receives the uuid and ".pdf" for the name. The same name is used for
                // the copy in Upload and the end of the remote key.
                fileName = MiscUtils.appendBoth(new StringBuilder(), this.currentUuid, ".pdf");
                this.uploadFileNames.add(fileName);
                filePath = copyUriToFile(uri, fileName);
                this.selectedPdfNames.add(filePath);
                String pdfPath = this.selectedPdfNames.get(i);
                StringBuilder builder = new StringBuilder();
                TrackerUtils.appendMasterDoctorId(builder, "/");
                String path = AppUtils2.lastValue = builder.append(this.patientId).append("/").append(fileName).toString();
                this.uploadFilePaths.add(path);
                String name = this.uploadFileNames.get(i);
                // The preview is rendered from the picked URI, not from the copy, and is appended
                // to thumbnails only if rendering succeeds.
                renderPdfPages(uri);
                EvraVoDoctorApplication.stringList.add(filePath);
            }
        } else if (data.getData() != null) {
            this.currentUuid = UUID.randomUUID().toString();
            Uri uri = data.getData();
            fileName = MiscUtils.appendBoth(new StringBuilder(), this.currentUuid, ".pdf");
            filePath = copyUriToFile(uri, fileName);
            this.selectedPdfNames.add(filePath);
            StringBuilder builder = new StringBuilder();
            TrackerUtils.appendMasterDoctorId(builder, "/");
            String p = AppUtils2.lastValue = builder.append(this.patientId).append("/").append(fileName).toString();
            this.uploadFilePaths.add(p);
            this.uploadFileNames.add(fileName);
            this.renderPdfPages(uri);
            EvraVoDoctorApplication.stringList.add(filePath);
            this.refreshImageList();
            Log.e("REQUEST MULTIPLE FILE", "SINGLE FILE = " + filePath);
        } else {
            Toast.makeText(this, "Long press to select a file", Toast.LENGTH_LONG).show();
            Log.e("REQUEST MULTIPLE PDF", "SIZE = 0");
        }
        // The loader is dismissed and the list refreshed on the UI thread. More than three
        // previews reveal both scroll arrows.
        runOnUiThread(() -> {
            LoaderDialog.getInstance(DocumentUpload.this).dismiss();
            if (this.thumbnails.size() > 3) {
                this.binding.secondaryText.setVisibility(View.VISIBLE);
                this.binding.tertiaryText.setVisibility(View.VISIBLE);
            }
            this.refreshImageList();
        });
    }

    /**
     * Empties a directory depth first: subdirectories go through recursion and files are deleted
     * directly. It then deletes the directory itself and returns the result of that last delete.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {
                return true;
            }
            int idx = 0;
            int len = files.length;

            while (true) {
                if (idx >= len) {
                    break;
                }

                int i = idx++;
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return file.delete();
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable holding one. Otherwise it
     * draws the drawable onto a new ARGB_8888 bitmap of its intrinsic size. A drawable without an
     * intrinsic size, such as a plain colour, is drawn into 1 by 1 pixels.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Resolves a content URI to a file path with UriRealPathResolver, first giving it patientId.
     * Any exception is logged with its stack trace and the empty string is returned instead.
     */
    private String getAudioPath(Uri audioURI) {
        String filePath = "";

        try {
            UriRealPathResolver uriRealPathResolver = new UriRealPathResolver();
            uriRealPathResolver.setPath(this.patientId);
            filePath = uriRealPathResolver.getRealPath(this, audioURI);
            AppUtils.logInfo("getAudioPath: filePath:" + filePath, this.patientId);
        } catch (Exception e) {
            e.toString();
            AppUtils.logInfo("getAudioPath: filePath: Error: " + AppUtils.getStackTraceString(e), this.patientId);
        }

        return filePath;
    }

    /**
     * Collects one resolved path per chosen audio item. It uses ClipData for several choices and
     * getData for one. A null intent yields an empty list, so the caller's loop adds nothing.
     */
    private List getSelectedAudioMedia(Intent data) {
        ArrayList result = new ArrayList();
        if (data == null) {
            return result;
        } else {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                clipData.getItemCount();
                AppUtils.logToStream("getSelectedAudioMedia clipData.getItemCount(): " + clipData.getItemCount(), this.patientId);

                for (int i = 0; i < clipData.getItemCount(); ++i) {
                    Uri audioURI = clipData.getItemAt(i).getUri();
                    Objects.toString(audioURI);
                    AppUtils.logToStream("getSelectedAudioMedia: Audio URI: " + audioURI, this.patientId);
                    String filePath = this.getAudioPath(audioURI);
                    AppUtils.logToStream("getSelectedAudioMedia filePath = " + filePath, this.patientId);
                    result.add(filePath);
                }
            } else {
                Uri audioURI = data.getData();
                String filePath = this.getAudioPath(audioURI);
                AppUtils.logToStream("getSelectedAudioMedia: FILE PATH VIDEO URI = " + filePath, this.patientId);
                result.add(filePath);
                audioURI.getPath();
                AppUtils.logToStream("getSelectedAudioMedia: audioURI.getPath() = " + audioURI.getPath(), this.patientId);
            }

            AppUtils.logToStream("getSelectedAudioMedia: result.size(): " + result.size(), this.patientId);
            return result;
        }
    }

    /**
     * Renders page 0 at its size in PDF points into a new ARGB_8888 bitmap and appends it to
     * thumbnails. An A4 page of 595 by 842 points gives a 595 by 842 bitmap. Any exception, such
     * as a URI that cannot be opened, is swallowed and no preview is added.
     */
    final void renderPdfPages(Uri fileUri) {
        PdfiumCore pdfiumCore = new PdfiumCore(this);

        try {
            PdfDocument pdfDocument = pdfiumCore.newDocument(this.getContentResolver().openFileDescriptor(fileUri, "r"), null);
            pdfiumCore.openPage(pdfDocument, 0);
            int width = pdfiumCore.getPageWidthPoint(pdfDocument, 0);
            int height = pdfiumCore.getPageHeightPoint(pdfDocument, 0);
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pdfiumCore.renderPageBitmap(pdfDocument, bmp, 0, 0, 0, width, height, false);
            this.thumbnails.add(bmp);
            pdfiumCore.closeDocument(pdfDocument);
        } catch (Exception e) {
        }

    }

    /**
     * Deletes every file directly inside .EvraVoDoctor/Upload but keeps that folder. It then
     * deletes the files of the .EvraVoDoctor/images/.EvraVo cache and the cache folder itself.
     * Only direct children are removed, and File.delete leaves a non-empty subfolder in place.
     */
    final void clearUploadCache() {
        File uploadDir = new File(this.getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/Upload");
        if (uploadDir.isDirectory()) {
            String[] children = uploadDir.list();

            for (int i = 0; i < children.length; ++i) {
                (new File(uploadDir, children[i])).delete();
            }
        }

        File imgcache = new File(this.getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/images/.EvraVo");
        if (imgcache.isDirectory()) {
            String[] children = imgcache.list();

            for (int i = 0; i < children.length; ++i) {
                (new File(imgcache, children[i])).delete();
            }

            imgcache.delete();
        }

    }

    /**
     * Copies file into .EvraVoDoctor/Upload/fileName with a 1 KiB buffer and returns the
     * destination path. Errors are swallowed, and the path is returned even when nothing was
     * written.
     */
    static String copyFileToUploadDir(DocumentUpload upload, File file, String fileName) {
        Objects.requireNonNull(upload);
        file.getAbsolutePath();
        long sizeInMb = file.length() / 1048576L;
        String destination = upload.getFilesDir().getAbsolutePath();
        File destDir = new File(destination + "/.EvraVoDoctor/Upload");
        destDir.mkdirs();
        File dest = new File(destDir, fileName);
        try {
            InputStream fromFile = new FileInputStream(file);
            OutputStream toFile = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fromFile.read(buffer);
                if (read <= 0) {
                    break;
                }
                toFile.write(buffer, 0, read);
            }
            fromFile.close();
            toFile.close();
            dest.getAbsolutePath();
            long copiedSizeInMb = dest.length() / 1048576L;
        } catch (Exception e) {
            e.getMessage();
        }
        return dest.getAbsolutePath();
    }

    /**
     * A back press is ignored while debugEnabled is true, which beginUpload2 sets for a running
     * upload. Otherwise the cached copies, the name list and the shared local-path list are
     * cleared before the screen closes.
     */
    @Override
    public final void onBackPressed() {
        AppUtils2.hideKeyboard(this);
        if (!EvraVoDoctorApplication.debugEnabled) {
            this.clearUploadCache();
            activeInstance.uploadFileNames.clear();
            EvraVoDoctorApplication.stringList.clear();
            this.finish();
        }

    }

    /**
     * Clears the shared local-path list held by EvraVoDoctorApplication, so no paths from this
     * screen remain for the next one after destruction.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EvraVoDoctorApplication.stringList.clear();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Closes the screen, first clearing the shared paths and the keys. Only those two
            // lists are cleared here.
            case R.id.cancel_button:
                if (EvraVoDoctorApplication.stringList.size() > 0 || this.uploadFilePaths.size() > 0) {
                    EvraVoDoctorApplication.stringList.clear();
                    this.uploadFilePaths.clear();
                }

                this.finish();
                break;
            // Opens SelectPhotoOptionDialog with this screen as its listener, so the user's choice
            // comes back through the picker callbacks below.
            case R.id.icon_image:
                (new SelectPhotoOptionDialog(this, this)).openDialog();
                break;
            // Stops an upload. It cancels the task held in uploadTask, resets the finished-file
            // counter and its label, unlocks the inputs, clears the upload-running flag and
            // rebinds the edit and save buttons, returning the screen to editing.
            case R.id.btnSubmit:
                if (this.uploadTask != null) {
                    this.uploadTask.cancel(true);
                }
                EvraVoDoctorApplication.retryCount = 0;
                activeInstance.binding.uploadedCountText.setText(String.valueOf(0));
                this.binding.uploadProgressContainer.setVisibility(View.GONE);
                this.binding.notesInput.setEnabled(true);
                this.binding.shareCheckBox.setEnabled(true);
                this.binding.iconImage.setEnabled(true);
                EvraVoDoctorApplication.debugEnabled = false;
                this.binding.editButton.setOnClickListener(this);
                this.binding.saveButton.setOnClickListener(this);
                break;
            // Starts saving the batch. An empty shared list stops with an alert. With the
            // Wi-Fi-only setting, an active Wi-Fi connection leads to the linking fetch or
            // straight to the token fetch, and no Wi-Fi leads to the offline copy below. Without
            // that setting, a connection leads to the linking fetch, or to startUpload for audio
            // or video batches and when no ABHA address is known.
            case R.id.save_button: {
                EvraVoDoctorApplication.retryCount = 0;
                setLoadingState(true);
                if (EvraVoDoctorApplication.stringList.size() == 0) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please select Files");
                    setLoadingState(false);
                    break;
                }
                EvraVoDoctorApplication.isUploadWithWifi();
                if (EvraVoDoctorApplication.isUploadWithWifi()) {
                    setLoadingState(true);
                    if (NetworkUtils.isWifiConnected()) {
                        this.binding.uploadProgressContainer.setVisibility(View.VISIBLE);
                        this.binding.notesInput.setEnabled(false);
                        this.binding.shareCheckBox.setEnabled(false);
                        this.binding.iconImage.setEnabled(false);
                        String isAbdmSettingEnabled = EvraVoDoctorApplication.getAbdmSettingEnabled() != null ? EvraVoDoctorApplication.getAbdmSettingEnabled() : "";
                        // Boolean.parseBoolean accepts "true" in any letter case. Anything else,
                        // including a missing setting turned into "", counts as ABDM being off.
                        if (!isAbdmSettingEnabled.trim().equals("") && Boolean.parseBoolean(isAbdmSettingEnabled)) {
                            if (this.abhaAddress != null && !this.abhaAddress.trim().equals("")) {
                                this.presenter.fetchLinkingSettings(EvraVoDoctorApplication.getMasterDoctorId());
                            } else {
                                this.fetchAwsTokenAndUpload();
                            }
                        } else {
                            this.fetchAwsTokenAndUpload();
                        }
                    } else {
                        // No wifi: keep the files as pending uploads in local storage
                        String uuid = UUID.randomUUID().toString();
                        String destination = this.getFilesDir().getAbsolutePath();
                        Calendar calendar = Calendar.getInstance();
                        // The device's current time in a fixed US-locale pattern, computed once
                        // per save and stored as the upload date of every pending row.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mma", Locale.US);
                        String strDate = simpleDateFormat.format(calendar.getTime());

                        // All files of one save share a single uuid folder,
                        // PendingUpload/<appendMasterDoctorId prefix><patientId>/<uuid>/, so they stay
                        // together as one pending document. Each file keeps its uploadFileNames
                        // entry as its name.
                        boolean offlineSaveFailed = false;
                        for (int i = 0; i < EvraVoDoctorApplication.stringList.size(); ++i) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(destination);
                            builder.append("/.EvraVoDoctor/PendingUpload/");
                            TrackerUtils.appendMasterDoctorId(builder, "/");
                            String destDir = builder.append(this.patientId).append("/").append(uuid).toString();
                            File destDirectory = new File(destDir);
                            destDirectory.mkdirs();
                            // Each file keeps the uuid name chosen when it was added. The stored
                            // copy, the pending row and the remote key therefore all use the same
                            // name.
                            String fileName = this.uploadFileNames.get(i);
                            File dest = new File(destDirectory, fileName);
                            if (dest.exists()) {
                                dest.delete();
                            }

                            FileInputStream fromFile = null;
                            FileOutputStream toFile = null;
                            try {
                                String filePath = EvraVoDoctorApplication.stringList.get(i);
                                fromFile = new FileInputStream(filePath);
                                toFile = new FileOutputStream(dest);
                                // Copies in chunks of up to 1 MiB. At end of stream both streams
                                // are closed and exactly one pending row is written for this file
                                // before the loop breaks.
                                int maxBufferSize = 1048576;
                                byte[] buffer = new byte[maxBufferSize];
                                int flagofread = 0;

                                while (true) {
                                    int flagofread2 = fromFile.read(buffer, 0, maxBufferSize);
                                    flagofread = flagofread2;
                                    if (flagofread2 == -1) {
                                        toFile.close();
                                        fromFile.close();
                                        // Each pending row takes the shared uuid as document id
                                        // and the upload date from above. The assistant id and
                                        // name come from the extras, or else from the logged-in
                                        // doctor. The share flag, patient id, creator and tags
                                        // come from the screen.
                                        UploadDocumentRequestModel docUploadOffline = new UploadDocumentRequestModel();
                                        docUploadOffline.setDocumentId(uuid);
                                        docUploadOffline.setOnUploadedDate(strDate);
                                        if (activeInstance.getIntent().hasExtra("seletedDocAssisId")) {
                                            docUploadOffline.setDoctorAssistantId(activeInstance.getIntent().getStringExtra("seletedDocAssisId"));
                                        } else {
                                            docUploadOffline.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                                        }

                                        if (activeInstance.getIntent().hasExtra("docAssisName")) {
                                            docUploadOffline.setName(activeInstance.getIntent().getStringExtra("docAssisName"));
                                        } else {
                                            docUploadOffline.setName("Dr. " + EvraVoDoctorApplication.getFirstName() + " " + EvraVoDoctorApplication.getLastName());
                                        }

                                        if (activeInstance.binding.shareCheckBox.isChecked()) {
                                            docUploadOffline.setIsShare("true");
                                        } else {
                                            docUploadOffline.setIsShare("false");
                                        }

                                        if (activeInstance.getIntent().hasExtra("patientId")) {
                                            docUploadOffline.setPatientId(activeInstance.getIntent().getStringExtra("patientId"));
                                        }

                                        docUploadOffline.setCreatedBy(EvraVoDoctorApplication.getDoctorId());
                                        if (binding.shareCheckBox.isChecked()) {
                                            docUploadOffline.setIsShare("true");
                                        } else {
                                            docUploadOffline.setIsShare("false");
                                        }
                                        docUploadOffline.setTags(activeInstance.binding.notesInput.getText().toString());
                                        String sFileName = uploadFilePaths.get(i);
                                        // The row also stores the file name, its list index as
                                        // text, the stored copy's path and the remote key, all
                                        // read by the same index i from the parallel lists.
                                        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).createPendingDocument(docUploadOffline, activeInstance.uploadFileNames.get(i), String.valueOf(i), dest.getAbsolutePath(), activeInstance.uploadFilePaths.get(i));
                                        break;
                                    }

                                    toFile.write(buffer, 0, flagofread);
                                }
                            } catch (FileNotFoundException e) {
                                e.fillInStackTrace();
                                offlineSaveFailed = true;
                            } catch (IOException e) {
                                e.fillInStackTrace();
                                offlineSaveFailed = true;
                            } finally {
                                // closeSilently in finally closes both streams on every path,
                                // including after the explicit closes on success and after a
                                // failed open.
                                Util.closeSilently(fromFile);
                                Util.closeSilently(toFile);
                            }

                            String chkFile = EvraVoDoctorApplication.stringList.get(i);
                            destDirectory.toString();
                        }

                        DocumentUpload upload = activeInstance;
                        NoOpDialogCallback dialogCallback = new NoOpDialogCallback();
                        // One dialog covers the whole save. It reports failure if any file failed
                        // to open or copy, even when the other files were stored.
                        ShowAlertDialog dialog = new ShowAlertDialog(upload, offlineSaveFailed ? "Document could not be saved offline." : "Document saved offline.", dialogCallback);
                        dialog.openDialog();
                    }

                    // Both Wi-Fi-only branches clear the loading overlay here. On the online paths
                    // the upload callbacks clear it instead.
                    setLoadingState(false);
                    break;
                }
                if (NetworkUtils.isNetworkConnected()) {
                    String isAbdmSettingEnabled = EvraVoDoctorApplication.getAbdmSettingEnabled() != null ? EvraVoDoctorApplication.getAbdmSettingEnabled() : "";
                    // hasFileOfType matches extensions ignoring case, so names ending .mp3 or .MP4
                    // count. Batches with such files skip the linking fetch and upload directly.
                    boolean IsUploadAudioVideoFile = this.hasFileOfType("Audio") || this.hasFileOfType("video");
                    AppUtils.logToStream("DocumentUpload: AbhaAddress: " + this.abhaAddress + " | isAbdmSettingEnabled: " + isAbdmSettingEnabled + " | IsUploadAudioVideoFile: " + IsUploadAudioVideoFile, this.patientId);
                    if (!isAbdmSettingEnabled.trim().equals("") && Boolean.parseBoolean(isAbdmSettingEnabled) && this.abhaAddress != null && !this.abhaAddress.trim().equals("") && !IsUploadAudioVideoFile) {
                        this.presenter.fetchLinkingSettings(EvraVoDoctorApplication.getMasterDoctorId());
                    } else {
                        this.startUpload();
                    }
                    break;
                }
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Check Your Network Connection");
                setLoadingState(false);
                break;
            }
            // Retries the upload under fresh keys. The key and name lists are rebuilt from the
            // local paths by extension with new uuids, and each file is started again with
            // beginUpload2. Only paths containing .png, .jpg or .jpeg get a new key and name.
            case R.id.save_cancel_button:
                if (NetworkUtils.isNetworkConnected()) {
                    this.uploadFilePaths = new ArrayList<>();
                    this.uploadFileNames = new ArrayList<>();
                    this.binding.infoButton.setVisibility(View.GONE);

                    for (int i = 0; i < EvraVoDoctorApplication.stringList.size(); ++i) {
                        if (EvraVoDoctorApplication.stringList.get(i).contains(".png")) {
                            this.currentUuid = UUID.randomUUID().toString();
                            StringBuilder builder = new StringBuilder();
                            TrackerUtils.appendMasterDoctorId(builder, "/");
                            String k = AppUtils2.lastValue = MiscUtils.appendBoth(builder.append(this.patientId).append("/"), this.currentUuid, ".png");
                            this.uploadFilePaths.add(k);
                            this.uploadFileNames.add(this.currentUuid + ".png");
                        } else if (EvraVoDoctorApplication.stringList.get(i).contains(".jpg")) {
                            this.currentUuid = UUID.randomUUID().toString();
                            StringBuilder builder = new StringBuilder();
                            TrackerUtils.appendMasterDoctorId(builder, "/");
                            String k = AppUtils2.lastValue = MiscUtils.appendBoth(builder.append(this.patientId).append("/"), this.currentUuid, ".jpg");
                            this.uploadFilePaths.add(k);
                            this.uploadFileNames.add(this.currentUuid + ".jpg");
                        } else if (EvraVoDoctorApplication.stringList.get(i).contains(".jpeg")) {
                            this.currentUuid = UUID.randomUUID().toString();
                            StringBuilder builder = new StringBuilder();
                            TrackerUtils.appendMasterDoctorId(builder, "/");
                            String k = AppUtils2.lastValue = MiscUtils.appendBoth(builder.append(this.patientId).append("/"), this.currentUuid, ".jpeg");
                            this.uploadFilePaths.add(k);
                            this.uploadFileNames.add(this.currentUuid + ".jpeg");
                        }

                        try {
                            this.beginUpload2(EvraVoDoctorApplication.stringList.get(i), this.uploadFilePaths.get(i));
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                    break;
                }
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Check Network Connection");
                break;
            default:
                break;
        }

    }

    /**
     * Copies the content at uri into .EvraVoDoctor/Upload/fName, replacing an earlier file of
     * that name, and returns its absolute path. The content is copied in 1 KiB chunks until the
     * end of the stream.
     */
    public final String copyUriToFile(Uri uri, String fName) {
        InputStream in = null;
        File outputFile = null;
        FileOutputStream fos = null;
        try {
            in = this.getContentResolver().openInputStream(uri);
            String type = this.getContentResolver().getType(uri);
            Log.e("type", type);
            String destination = this.getFilesDir().getAbsolutePath();
            byte[] data = new byte[1024];
            File destDir = new File(destination + "/.EvraVoDoctor/Upload");
            destDir.mkdirs();
            outputFile = new File(destDir, fName);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            fos = new FileOutputStream(outputFile);
            int numberOfBytestoread;
            while ((numberOfBytestoread = in.read(data)) != -1) {
                fos.write(data, 0, numberOfBytestoread);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Util.closeSilently(in);
            Util.closeSilently(fos);
        }
        // When opening the input stream failed before the file object was made, the same
        // destination path is still built and returned, although nothing was written there.
        if (outputFile == null) {
            outputFile = new File(this.getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/Upload", fName);
        }
        Log.e("getPdfFilePath()", "ABSOLUTE PATH = " + outputFile.getAbsolutePath());
        return outputFile.getAbsolutePath();
    }

    /**
     * Looks up the _data column of a content URI to get a file path. A null cursor falls back to
     * uri.getPath(). So does any exception, including a missing column, where getColumnIndex gives
     * -1 and getString throws.
     */
    public final String getFilePathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            Objects.toString(cursor);
            if (cursor == null) {
                return uri.getPath();
            }
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            cursor.close();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return uri.getPath();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Used on API 33 and above. GET_CONTENT without the multiple-selection extra returns a single
     * PDF through pickPdfLauncher.
     */
    public final void pickPdfFile() {
        Intent pdfIntent = new Intent("android.intent.action.GET_CONTENT");
        pdfIntent.setType("application/pdf");
        this.pickPdfLauncher.launch(pdfIntent);
    }

    /**
     * Single-file audio pick used on API 33 and above. The result is handled by
     * pickAudioLauncher's callback in init.
     */
    public final void pickAudioFile() {
        Intent audioIntent = new Intent();
        audioIntent.setType("audio/*");
        audioIntent.setAction("android.intent.action.GET_CONTENT");
        this.pickAudioLauncher.launch(audioIntent);
    }

    /**
     * Returns the text after the last dot of the last path segment: "/a/b/scan.v2.jpg" gives
     * "jpg". A name without a dot comes back whole, so "/a/b/readme" gives "readme". A trailing
     * dot is dropped by split, so "name." gives "name".
     */
    public final String getFileExtension(String strFile) {
        String[] typeArray = Pattern.compile("[/]").split(strFile);
        String fileName = typeArray[typeArray.length - 1];
        String[] extArray = Pattern.compile("[.]").split(fileName);
        String strExt = extArray[extArray.length - 1];
        return strExt;
    }

    /**
     * true hides the edit button and shows overlayContainer during a save. false restores both.
     * The save flow, the upload callbacks and the offline branch pair these calls.
     */
    public final void setLoadingState(boolean SetLoadingFlag) {
        if (SetLoadingFlag) {
            this.binding.editButton.setVisibility(View.GONE);
            this.binding.overlayContainer.setVisibility(View.VISIBLE);
        } else {
            this.binding.editButton.setVisibility(View.VISIBLE);
            this.binding.overlayContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the setting and sets the link flags from its two switches. Both on: link to ABHA and
     * upload at once. Auto-link only: the panel opens without the link checkbox, and the upload
     * waits for the panel's buttons. Data-entry processing only: a yes/no dialog sets isLinkToAbha
     * and uploads on either answer. Neither: the panel opens with the checkbox so the user
     * decides.
     */
    public final void handleLinkingSetting(ResponseDocumentLinkingSetting linkingSetting) {
        AppUtils.logToStream("EvraVoDoctorApplication.getUploadOnWifi(): " + EvraVoDoctorApplication.isUploadWithWifi(), EvraVoDoctorApplication.getPatientId());
        this.linkingSetting = linkingSetting;
        this.isAutolinkPending = false;
        this.isLinkToAbha = false;
        this.isLinkAfterProcess = false;
        this.binding.linkCheckBox.setVisibility(View.GONE);
        YesNoDialog yesNoDialog;
        if (linkingSetting.getResult().isAutolinkDocument() && linkingSetting.getResult().isDocProcessByDataEntryTeam()) {
            this.isAutolinkPending = false;
            this.isLinkOnProcess = false;
            this.isLinkToAbha = true;
            // With the Wi-Fi-only setting the token fetch is called directly, skipping the
            // progress display and input locking that startUpload adds.
            if (EvraVoDoctorApplication.isUploadWithWifi()) {
                this.fetchAwsTokenAndUpload();
            } else {
                this.startUpload();
            }
        } else if (linkingSetting.getResult().isAutolinkDocument()) {
            this.isAutolinkPending = true;
            this.isLinkOnProcess = true;
            this.isLinkToAbha = true;
            this.binding.sideContainer.setVisibility(View.VISIBLE);
            this.binding.linkCheckBox.setVisibility(View.GONE);
        } else if (linkingSetting.getResult().isDocProcessByDataEntryTeam()) {
            yesNoDialog = new YesNoDialog(this, new ConfirmListener() {
                @Override
                public void onPositive() {
                    DocumentUpload.this.isLinkToAbha = true;
                    DocumentUpload.this.isAutolinkPending = false;
                    DocumentUpload.this.isLinkOnProcess = false;
                    DocumentUpload.this.binding.sideContainer.setVisibility(8);
                    if (EvraVoDoctorApplication.isUploadWithWifi()) {
                        DocumentUpload.this.fetchAwsTokenAndUpload();
                    } else {
                        DocumentUpload.this.startUpload();
                    }

                }

                @Override
                public void onNegative() {
                    DocumentUpload.this.isLinkToAbha = false;
                    DocumentUpload.this.isAutolinkPending = false;
                    DocumentUpload.this.isLinkOnProcess = false;
                    DocumentUpload.this.binding.sideContainer.setVisibility(8);
                    if (EvraVoDoctorApplication.isUploadWithWifi()) {
                        DocumentUpload.this.fetchAwsTokenAndUpload();
                    } else {
                        DocumentUpload.this.startUpload();
                    }

                }
            }, "Do you want to link the record with Patient's ABHA address once its processed?");
            yesNoDialog.setPositiveBtnText("Yes");
            yesNoDialog.setNegativeBtnText("No");
            yesNoDialog.openDialog();
        } else if (!linkingSetting.getResult().isAutolinkDocument() && !linkingSetting.getResult().isDocProcessByDataEntryTeam()) {
            this.binding.sideContainer.setVisibility(View.VISIBLE);
            this.binding.linkCheckBox.setVisibility(View.VISIBLE);
            this.isAutolinkPending = true;
            this.isLinkOnProcess = true;
            this.isLinkToAbha = false;
        } else {
            this.startUpload();
        }
    }

    /**
     * Shows the progress views and disables the tag field, the share box and the add button, then
     * fetches the token, which starts one upload per file.
     */
    public final void startUpload() {
        this.binding.uploadProgressContainer.setVisibility(View.VISIBLE);
        this.binding.notesInput.setEnabled(false);
        this.binding.shareCheckBox.setEnabled(false);
        this.binding.iconImage.setEnabled(false);
        int filenames = this.uploadFileNames.size();
        int filepaths = this.uploadFilePaths.size();
        this.fetchAwsTokenAndUpload();
    }

    /**
     * Asks whether to switch to a document type shown in red so the document can be linked. The
     * answer is handled by AutoLinkDialogCallback with this screen.
     */
    public final void showDocumentTypeDialog() {
        YesNoDialog yesNoDialog = new YesNoDialog(this, new AutoLinkDialogCallback(this), "To link Document to patient's ABHA please select Document type showing in red.\nDo you want to select Document type in Red color?");
        yesNoDialog.setPositiveBtnText("Yes");
        yesNoDialog.setNegativeBtnText("No");
        yesNoDialog.openDialog();
    }

    /**
     * On API 33 and above it opens the single-PDF picker, requesting READ_EXTERNAL_STORAGE first
     * only when a rationale is due. Below API 33 it opens a multi-select PDF chooser with
     * REQUEST_PDF, which onActivityResult hands to handleMultipleFilesResult.
     */
    private void requestStoragePermission() {
        Intent chooseFile;
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, this.REQUEST_STORAGE_PERMISSION);
                } else {
                    this.pickPdfFile();
                }
            } else {
                this.pickPdfFile();
            }
        } else {
            chooseFile = new Intent();
            chooseFile.setType("application/pdf");
            chooseFile.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            chooseFile.setAction("android.intent.action.GET_CONTENT");
            this.startActivityForResult(chooseFile, this.REQUEST_PDF);
        }

    }

    /**
     * Dispatches legacy results by request code: 3 for the ScanActivity crop, 553 for the image
     * picker library, 0 for the photo camera and REQUEST_PICK_MEDIA for picked media.
     * REQUEST_CAMERA_IMAGE is the recorded video, and REQUEST_AUDIO, REQUEST_PDF and
     * REQUEST_ANDROID13_IMAGE are picks. Afterwards the arrows appear for more than three
     * previews, and only RESULT_OK reaches the base class.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Objects.toString(data);
        AppUtils.logToStream("onActivityResult: requestCode: " + requestCode + " | resultCode: " + resultCode + " | data: " + data, EvraVoDoctorApplication.getPatientId());
        String cropImagePath = null;
        ArrayList images = null;
        if (requestCode == 3) {
            if (data == null) {
                return;
            }

            try {
                // A missing or empty image-path extra means no cropped image came back, and the
                // handler returns without changing anything.
                if (data.getStringExtra("image-path") == null) {
                    return;
                }

                if (data.getStringExtra("image-path").equalsIgnoreCase("")) {
                    return;
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }

            try {
                cropImagePath = data.getStringExtra("image-path");
            } catch (Exception e) {
                e.fillInStackTrace();
                Objects.toString(e.fillInStackTrace());
            }

            // A new camera page is downscaled, stored in Upload under the new uuid with the crop's
            // extension, keyed, given a preview and appended to the shared list. The camera then
            // reopens for the next page.
            if (this.isFromCamera) {
                Bitmap temp = BitmapFactory.decodeFile(cropImagePath);
                this.currentUuid = UUID.randomUUID().toString();

                // Only images with a side over 2048 pixels go through scaleBitmap, which brings
                // the longer side to 2048 and keeps the aspect ratio.
                if (temp.getWidth() > 2048 || temp.getHeight() > 2048) {
                    temp = this.scaleBitmap(temp, 2048, 2048);
                }

                AppUtils.logToStream("DocumentUpload startCameraActivity from REQUEST_CODE_CROP_IMAGE cropImagePath: ==@@==> " + cropImagePath + " | mArraySelectedImageBitmap.size(): " + this.thumbnails.size() + " | EvraVoDoctorApplication.mMultiFilePath.size(): " + EvraVoDoctorApplication.stringList.size(), EvraVoDoctorApplication.getPatientId());
                if (cropImagePath != null) {
                    // .png is tested first, then .jpg, then .jpeg. ".jpeg" does not contain
                    // ".jpg", so each path reaches at most one branch. A path with none of the
                    // three adds nothing.
                    if (cropImagePath.contains(".png")) {
                        StringBuilder builder = new StringBuilder();
                        TrackerUtils.appendMasterDoctorId(builder, "/");
                        String k = AppUtils2.lastValue = MiscUtils.appendBoth(builder.append(this.patientId).append("/"), this.currentUuid, ".png");
                        this.uploadFilePaths.add(k);
                        String path = this.saveBitmapToFile(temp, MiscUtils.appendBoth(ResponseHelper.appendAndFlush(new StringBuilder(), this.currentUuid, ".png", this.uploadFileNames), this.currentUuid, ".png"));
                        this.thumbnails.add(this.createThumbnail(path));
                        EvraVoDoctorApplication.stringList.add(path);
                    } else if (cropImagePath.contains(".jpg")) {
                        StringBuilder builder = new StringBuilder();
                        TrackerUtils.appendMasterDoctorId(builder, "/");
                        String k = AppUtils2.lastValue = MiscUtils.appendBoth(builder.append(this.patientId).append("/"), this.currentUuid, ".jpg");
                        this.uploadFilePaths.add(k);
                        String path = this.saveBitmapToFile(temp, MiscUtils.appendBoth(ResponseHelper.appendAndFlush(new StringBuilder(), this.currentUuid, ".jpg", this.uploadFileNames), this.currentUuid, ".jpg"));
                        this.thumbnails.add(this.createThumbnail(path));
                        EvraVoDoctorApplication.stringList.add(path);
                    } else if (cropImagePath.contains(".jpeg")) {
                        StringBuilder builder = new StringBuilder();
                        TrackerUtils.appendMasterDoctorId(builder, "/");
                        String k = AppUtils2.lastValue = MiscUtils.appendBoth(builder.append(this.patientId).append("/"), this.currentUuid, ".jpeg");
                        this.uploadFilePaths.add(k);
                        String path = this.saveBitmapToFile(temp, MiscUtils.appendBoth(ResponseHelper.appendAndFlush(new StringBuilder(), this.currentUuid, ".jpeg", this.uploadFileNames), this.currentUuid, ".jpeg"));
                        this.thumbnails.add(this.createThumbnail(path));
                        EvraVoDoctorApplication.stringList.add(path);
                    }
                }

                this.thumbnails.size();
                AppUtils.logToStream("DocumentUpload startCameraActivity from REQUEST_CODE_CROP_IMAGE isaddedNew: ==@@==> " + this.isAddingNew + " | mArraySelectedImageBitmap.size(): " + this.thumbnails.size() + " | EvraVoDoctorApplication.mMultiFilePath.size(): " + EvraVoDoctorApplication.stringList.size(), EvraVoDoctorApplication.getPatientId());
                // A replacement capture drops the old preview at previousPosition. The new preview
                // stays at the end of thumbnails.
                if (!this.isAddingNew) {
                    int position = this.previousPosition;
                    this.thumbnails.remove(position);
                }

                this.refreshImageList();
                // Reopens the photo camera at once so the next page can be captured. The loop ends
                // when the capture returns no image.
                this.startCameraActivity2();
            } else if (this.thumbnails != null && this.thumbnails.size() > 0) {
                this.thumbnails.remove(this.previousPosition);
                AppUtils.logToStream("DocumentUpload startCameraActivity from REQUEST_CODE_CROP_IMAGE remove Img inside if mPreviousPosition: ==@@==> " + this.previousPosition, EvraVoDoctorApplication.getPatientId());
                int position = this.previousPosition;
                this.thumbnails.add(position, this.createThumbnail(EvraVoDoctorApplication.stringList.get(position)));
                this.imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode != this.REQUEST_PICK_MEDIA && resultCode == -1 && (resultCode == -1 && requestCode == 553 && data != null)) {
            if (data != null) {
                images = data.getParcelableArrayListExtra("selectedImages");
            }
            ArrayList imgPathList = new ArrayList<>();
            for (int i = 0; i < images.size(); ++i) {
                imgPathList.add(((Image) images.get(i)).getPath());
            }
            new ProcessBitmapsTask(imgPathList).execute(new Void[0]);
        } else if (requestCode == 0) {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    DocumentUpload.postRunnable(DocumentUpload.this);
                    AppUtils.logToStream("DocumentUpload: | EvraVoDoctorApplication.getAwsBucketName(): " + EvraVoDoctorApplication.getAwsBucketName() + " | APIConstants.BUCKET_NAME: " + ResourceIds.textA, EvraVoDoctorApplication.getPatientId());
                    Boolean fromCamera = DocumentUpload.this.isFromCamera;
                    EvraVoDoctorApplication.getUploadImagePath();
                    String photoPath = DocumentUpload.this.currentPhotoPath;
                    DocumentUpload.postRunnable(DocumentUpload.this);
                    DocumentUpload.this.uiHandler.removeCallbacks(DocumentUpload.this.pendingRunnable);
                    File imageFile = new File(EvraVoDoctorApplication.getUploadImagePath());
                    imageFile.getAbsolutePath();
                    imageFile.exists();
                    imageFile.length();
                    if (imageFile.exists()) {
                        if (imageFile.length() > 0L) {
                            DocumentUpload.this.isFromCamera = Boolean.TRUE;
                            Intent intent = new Intent(DocumentUpload.this, ScanActivity.class);
                            intent.putExtra("image-path", EvraVoDoctorApplication.getUploadImagePath());
                            DocumentUpload.this.startActivityForResult(intent, 3);
                        }
                    } else {
                        DocumentUpload.this.startCameraActivity2();
                    }

                }
            })).start();
        } else if (requestCode == this.REQUEST_PICK_MEDIA) {
            ArrayList<String> stringsArrayList = new ArrayList<>();
            if (data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    clipData.getItemCount();

                    for (int i = 0; i < clipData.getItemCount(); ++i) {
                        Uri contentURI = clipData.getItemAt(i).getUri();
                        Objects.toString(contentURI);
                        stringsArrayList.add(new UriRealPathResolver().getRealPath(this, contentURI));
                    }
                } else {
                    stringsArrayList.add(new UriRealPathResolver().getRealPath(this, data.getData()));
                }
            }

            stringsArrayList.size();
            new UploadFilesTask(stringsArrayList).execute(new String[]{""});
        } else if (requestCode == this.REQUEST_CAMERA_IMAGE) {
            if (data == null) {
                return;
            }

            this.currentUuid = UUID.randomUUID().toString();
            Objects.toString(this.videoUri);
            Objects.toString(this.videoUri);
            Uri contentURI = data.getData();
            if (contentURI == null) {
                return;
            }

            contentURI.getAuthority();
            contentURI.getScheme();
            String videoPath = this.currentVideoPath;
            // Compares the recording's size with the free space in app storage, both in whole MiB.
            // A 300 MiB clip with 200 MiB free shows the storage alert. A clip under 1 MiB counts
            // as 0 and always passes.
            long length = Math.abs(new File(videoPath).length() / 1048576L);
            StatFs subStats = new StatFs(this.getFilesDir().getAbsolutePath());
            long blockSize = subStats.getBlockSizeLong();
            long subfreefreem = subStats.getAvailableBlocksLong() * blockSize / 1048576L;
            if (length <= subfreefreem) {
                // The loader shown here is dismissed by the worker's UI-thread callback once the
                // copy and preview are done.
                LoaderDialog.getInstance(this).show();
                isVideoUpload = true;
                isAudioUpload = false;
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Copying, key and preview creation all run on this worker thread. Only
                        // adding the preview, the loader dismissal and list refresh are posted
                        // back with runOnUiThread.
                        File file = new File(videoPath);
                        long nob = file.length() / 1048576L;

                        try {
                            FileProvider.getUriForFile(DocumentUpload.this, DocumentUpload.this.getApplicationContext().getPackageName() + ".provider", file);
                        } catch (Exception e) {
                        }

                        String uuid = DocumentUpload.this.currentUuid + "." + DocumentUpload.this.getFileExtension(videoPath);
                        StringBuilder builder = new StringBuilder();
                        TrackerUtils.appendMasterDoctorId(builder, "/");
                        Log.e("KeyName", AppUtils2.lastValue = builder.append(DocumentUpload.this.patientId).append("/").append(uuid).toString());
                        DocumentUpload.this.uploadFilePaths.add(AppUtils2.lastValue);
                        DocumentUpload.this.uploadFileNames.add(uuid);
                        String path = DocumentUpload.copyFileToUploadDir(DocumentUpload.this, file, uuid);
                        ArrayList<Bitmap> preview = new ArrayList<>();

                        try {
                            preview.add(ThumbnailUtils.createVideoThumbnail(path, 1));
                        } catch (Exception e) {
                        }

                        EvraVoDoctorApplication.stringList.add(path);
                        DocumentUpload.this.runOnUiThread(() -> {
                            DocumentUpload.this.thumbnails.addAll(preview);
                            LoaderDialog.getInstance(DocumentUpload.this).dismiss();
                            if (DocumentUpload.this.thumbnails.size() > 3) {
                                DocumentUpload.this.binding.secondaryText.setVisibility(View.VISIBLE);
                                DocumentUpload.this.binding.tertiaryText.setVisibility(View.VISIBLE);
                            }

                            DocumentUpload.this.refreshImageList();
                        });
                    }
                })).start();
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Storage space running out!");
            }

            Log.e("Video Capture is run", "yes");
        } else if (requestCode == this.REQUEST_AUDIO) {
            List selectedPath = this.getSelectedAudioMedia(data);
            ArrayList selectedPathList = (ArrayList) selectedPath;
            AppUtils.logToStream("OnActivityResult: SelectedAudioPath.size(): " + selectedPathList.size(), this.patientId);

            for (int i = 0; i < selectedPathList.size(); ++i) {
                this.addSelectedFile((String) selectedPathList.get(i));
            }
        } else if (requestCode == this.REQUEST_PDF) {
            this.handleMultipleFilesResult(data);
        } else if (requestCode == this.REQUEST_ANDROID13_IMAGE) {
            if (data != null && data.getClipData() != null) {
                AppUtils.logToStream("onActivityResult: <==== ANDROID_13_PICK_IMG ====> data.getClipData().getItemCount(): " + data.getClipData().getItemCount(), EvraVoDoctorApplication.getPatientId());
                data.getClipData().getItemCount();
                ArrayList<String> imgPathList = new ArrayList<>();
                new ArrayList<>();

                for (int i = 0; i < data.getClipData().getItemCount(); ++i) {
                    String chkImgPath = this.getFilePathFromUri(this, data.getClipData().getItemAt(i).getUri());
                    AppUtils.logToStream("onActivityResult: <==== ANDROID_13_PICK_IMG ====> imgPath: " + chkImgPath, EvraVoDoctorApplication.getPatientId());
                    imgPathList.add(chkImgPath);
                }

                AppUtils.logToStream("onActivityResult: <==== ANDROID_13_PICK_IMG ====> imgs.size(): " + imgPathList.size(), EvraVoDoctorApplication.getPatientId());
                imgPathList.size();
                if (imgPathList.size() > 0) {
                    ProcessBitmapsTask processBitmapsTask = new ProcessBitmapsTask(imgPathList);
                    processBitmapsTask.execute(new Void[0]);
                }
            }
        } else if (requestCode == this.REQUEST_STORAGE_PERMISSION) {
            this.requestStoragePermission();
        }

        if (this.thumbnails.size() > 3) {
            this.binding.secondaryText.setVisibility(View.VISIBLE);
            this.binding.tertiaryText.setVisibility(View.VISIBLE);
        }
        if (resultCode != -1) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the whole file and center-crops it to 150 by 150 for the list row.
     */
    private Bitmap createThumbnail(String path) {
        Bitmap bitmapTemp = BitmapFactory.decodeFile(path);
        return ThumbnailUtils.extractThumbnail(bitmapTemp, 150, 150);
    }

    /**
     * Writes the bitmap into .EvraVoDoctor/Upload under name s, replacing any file of that name.
     * The format is PNG when the name contains ".png" and JPEG at quality 95 otherwise; PNG
     * ignores the quality value. Write errors are swallowed, and the path is returned either way.
     */
    private String saveBitmapToFile(Bitmap bitmap, String s) {
        String destination = this.getFilesDir().getAbsolutePath();
        File destDir = new File(destination + "/.EvraVoDoctor/Upload");
        destDir.mkdirs();
        File file = new File(destDir, s);
        file.getAbsolutePath();
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            if (s.contains(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }

            out.flush();
            out.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        file.getAbsolutePath();
        return file.getAbsolutePath();
    }

    /**
     * Builds a copy whose longer side is 2048 pixels, with the aspect ratio kept, and draws the
     * source through a scale matrix with bitmap filtering (Paint flag 2). For 4000 by 3000 the
     * height becomes (int)(3000 / (4000 / 2048f)) = 1536 and both ratios are 0.512. The source is
     * placed at (1024 - 2000, 768 - 1500), so the scale about (1024, 768) maps it onto 0..2048 by
     * 0..1536.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The longer side is scaled to 2048 and the other keeps the aspect ratio
        int scaledWidth = 2048;
        int scaledHeight;
        if (width > height) {
            scaledHeight = (int) (height / ((float) width / 2048));
        } else if (height > width) {
            scaledWidth = (int) (width / ((float) height / 2048));
            scaledHeight = 2048;
        } else {
            scaledHeight = 2048;
        }

        Bitmap output = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        float ratioX = (float) scaledWidth / bitmap.getWidth();
        float ratioY = (float) scaledHeight / bitmap.getHeight();
        float middleX = (float) scaledWidth / 2.0F;
        float middleY = (float) scaledHeight / 2.0F;

        Matrix m = new Matrix();
        m.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(output);
        canvas.setMatrix(m);
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(2));
        return output;
    }

    /**
     * Redraws every row and scrolls toward the end, so the newest preview becomes visible.
     */
    final void refreshImageList() {
        AppUtils.logInfo("DocumentUpload onSetImagesToRecyclerView mArraySelectedImageBitmap.size(): " + this.thumbnails.size(), EvraVoDoctorApplication.getPatientId());
        this.imageAdapter.notifyDataSetChanged();
        this.binding.itemList.smoothScrollToPosition(this.thumbnails.size());
    }

    /**
     * Reports whether any name in uploadFileNames ends with an extension from one group: video
     * (mp4, 3gp, mkv, avi), image (png, jpg, jpeg), Audio (nine audio extensions) or Documents
     * (pdf). Group names and extensions are compared ignoring case, and an unknown group returns
     * false. For "x.MP4" and "y.pdf", "video" and "Documents" are true and "image" is false.
     */
    public final boolean hasFileOfType(String FileType) {
        String[] video = new String[]{"mp4", "3gp", "mkv", "avi"};
        String[] image = new String[]{"png", "jpg", "jpeg"};
        String[] audio = new String[]{"mp3", "wma", "wav", "mp2", "aac", "ac3", "au", "ogg", "flac"};
        String[] pdf = new String[]{"pdf"};
        int len = 0;
        if (FileType.equalsIgnoreCase("video")) {
            len = video.length;
        } else if (FileType.equalsIgnoreCase("image")) {
            len = image.length;
        } else if (FileType.equalsIgnoreCase("Audio")) {
            len = audio.length;
        } else if (FileType.equalsIgnoreCase("Documents")) {
            len = pdf.length;
        }

        boolean flag = false;
        int flcount = this.uploadFileNames.size();

        for (int i = 0; i < this.uploadFileNames.size(); ++i) {
            String fpath = this.uploadFileNames.get(i).toString();
            String[] extArray = Pattern.compile("[.]").split(fpath);
            String strExt = extArray[extArray.length - 1];

            for (int j = 0; j < len; ++j) {
                String extName = null;
                if (FileType.equalsIgnoreCase("video")) {
                    extName = video[j];
                } else if (FileType.equalsIgnoreCase("image")) {
                    extName = image[j];
                } else if (FileType.equalsIgnoreCase("Audio")) {
                    extName = audio[j];
                } else if (FileType.equalsIgnoreCase("Documents")) {
                    extName = pdf[j];
                }

                if (extName != null && extName.equalsIgnoreCase(strExt)) {
                    flag = true;
                    break;
                }
            }

            if (flag) {
                break;
            }
        }

        return flag;
    }

    /**
     * Opens the system video recorder writing to a fresh MP4 from setUpVideoFile. The file is
     * shared through the FileProvider with read and write URI grants (flags 3). If the file cannot
     * be made, the saved path is cleared and nothing is launched. Otherwise the result arrives as
     * REQUEST_CAMERA_IMAGE.
     */
    public final void startCameraActivity() {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        File f = null;
        Uri videoURI = null;

        try {
            f = this.setUpVideoFile();
            this.currentVideoPath = f.getAbsolutePath();
            EvraVoDoctorApplication.saveString("upload_video_path", f.getAbsolutePath());
            f.getAbsolutePath();
            intent.addFlags(3);
            videoURI = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", f);
            Objects.toString(videoURI);
            this.videoUri = videoURI;
            intent.putExtra("output", videoURI);
        } catch (IOException e) {
            e.fillInStackTrace();
            if (f != null && f.exists()) {
                f.delete();
            }

            EvraVoDoctorApplication.saveString("upload_video_path", "");
        }

        try {
            if (videoURI != null && f.exists()) {
                this.startActivityForResult(intent, this.REQUEST_CAMERA_IMAGE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Resumes the flow that asked, by request code. REQUEST_STORAGE_PERMISSION reopens onSave or
     * onLoad, 1 restarts the photo camera, 2 resumes whichever pending flag is set, and 3 reopens
     * onReset. 7878 only logs, plus a toast outside init. Except for 7878, a refusal ends the flow
     * without a message.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (this.storagepermissionforAudio) {
                    this.onSave();
                } else if (this.storagepermissionforDocuments) {
                    this.onLoad();
                }
            }
            return;
        }
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    this.isFromCamera = Boolean.TRUE;
                    this.startCameraActivity2();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    this.logDebug("WRITE_EXTERNAL_STORAGE permission granted");
                    this.logDebug("inside doActionOnGrantStoragePermission()...");
                    // The first storage grant also deletes the img_folder_name folder in app
                    // files. markDeleted stops this from running on later grants.
                    if (!EvraVoDoctorApplication.isDeleted()) {
                        String filepath = this.getFilesDir().getAbsolutePath();
                        File dir = new File(filepath, this.getString(R.string.img_folder_name));
                        deleteRecursively(dir);
                        EvraVoDoctorApplication.markDeleted();
                    }

                    this.logDebug("doActionOnGrantStoragePermission: permissionfromCamera: " + this.permissionfromCamera + " | storagepermissionforAudio: " + this.storagepermissionforAudio + " | storagepermissionforDocuments: " + this.storagepermissionforDocuments);
                    if (this.permissionfromCamera) {
                        this.permissionfromCamera = false;
                        this.isFromCamera = Boolean.TRUE;
                        this.startCameraActivity2();
                    } else if (this.storagepermissionforAudio) {
                        this.audioPermissionGranted = true;
                        this.onSave();
                    } else if (this.storagepermissionforDocuments) {
                        this.documentsPermissionGranted = true;
                        this.onLoad();
                    } else {
                        this.isFromCamera = Boolean.FALSE;
                        this.pickImage();
                    }

                    this.logDebug("doActionOnGrantStoragePermission: IsFromCamera: " + this.isFromCamera);
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    this.onReset();
                }
                break;
            case 7878:
                String message = " Permission Approved for Android 13: IsFromInit: " + this.isFromInit;
                EvraVoDoctorApplication.getMasterDoctorId();
                AppUtils.logToStream(message, EvraVoDoctorApplication.getPatientId());
                if (!this.isFromInit) {
                    Toast.makeText(this, "Permission granted.\nNow you can upload the files", Toast.LENGTH_LONG).show();
                }
                break;
            default:
        }

    }

    /**
     * Returns the screen to editing after a cancelled upload. The overlay and progress views are
     * hidden, the inputs unlocked, and the upload-running flag, finished-file counter and bar
     * reset.
     */
    @Override
    public final void onUploadCanceled() {
        setLoadingState(false);
        this.binding.uploadProgressContainer.setVisibility(8);
        this.binding.notesInput.setEnabled(true);
        this.binding.shareCheckBox.setEnabled(true);
        this.binding.iconImage.setEnabled(true);
        EvraVoDoctorApplication.debugEnabled = false;
        this.binding.infoButton.setVisibility(0);
        this.binding.infoButton.setVisibility(8);
        EvraVoDoctorApplication.retryCount = 0;
        activeInstance.binding.editButton.setOnClickListener(this);
        activeInstance.binding.uploadedCountText.setText("0");
        activeInstance.binding.loadingBar.setProgress(0);
        activeInstance.binding.infoButton.setVisibility(0);
    }

    /**
     * Resets like a cancel, but the progress container stays visible and the tag, share and add
     * inputs stay disabled.
     */
    @Override
    public final void onUploadError(Exception e) {
        setLoadingState(false);
        EvraVoDoctorApplication.debugEnabled = false;
        this.binding.infoButton.setVisibility(0);
        this.binding.infoButton.setVisibility(8);
        EvraVoDoctorApplication.retryCount = 0;
        activeInstance.binding.editButton.setOnClickListener(this);
        activeInstance.binding.uploadedCountText.setText("0");
        activeInstance.binding.loadingBar.setProgress(0);
        activeInstance.binding.infoButton.setVisibility(0);
    }

    /**
     * Both the maximum and the progress come from the running task's own counts, replacing the
     * per-file maximum set in beginUpload2.
     */
    @Override
    public final void onUploadProgressChanged(long current, long total) {
        activeInstance.binding.loadingBar.setMax((int) total);
        activeInstance.binding.loadingBar.setProgress((int) current);
    }

    /**
     * Each call counts one more finished file in EvraVoDoctorApplication.retryCount. The batch
     * is treated as complete only when that count equals the number of local files in
     * EvraVoDoctorApplication.stringList, one per file being uploaded.
     */
    @Override
    public final void onUploadSuccess() {
        setLoadingState(false);
        int uploadedCount = ++EvraVoDoctorApplication.retryCount;
        activeInstance.binding.loadingBar.setProgress(uploadedCount);
        activeInstance.binding.uploadedCountText.setText(String.valueOf(EvraVoDoctorApplication.retryCount));
        // Once every file is on the bucket, the document itself is registered with the server
        if (EvraVoDoctorApplication.retryCount == EvraVoDoctorApplication.stringList.size()) {
            activeInstance.binding.uploadProgressContainer.setVisibility(8);
            this.binding.notesInput.setEnabled(true);
            this.binding.shareCheckBox.setEnabled(true);
            this.binding.iconImage.setEnabled(true);
            EvraVoDoctorApplication.retryCount = 0;
            boolean linkToAbhaChecked = this.binding.linkCheckBox.isChecked();
            DocumentUpload upload = this;
            ArrayList<String> fileNames = this.uploadFileNames;
            DocumentModel model = this.documentModel;
            // The linking flags are copied before the request is built. A checked linkCheckBox
            // then forces createTorneVia and wantToProcessDoc to true, whatever
            // handleLinkingSetting chose.
            boolean createTorneVia = this.isLinkToAbha;
            boolean wantToProcessDoc = this.isAutolinkPending;
            boolean storedAsProcessed = this.isLinkOnProcess;
            boolean linkAfterProcess = this.isLinkAfterProcess;
            ResponseDocumentLinkingSetting setting = this.linkingSetting;
            if (NetworkUtils.isNetworkConnected()) {
                LoaderDialog.getInstance().show();
                EvraVoDoctorApplication.debugEnabled = false;
                UploadDocumentRequestModel request = new UploadDocumentRequestModel();
                request.setCommandType("api_upload_document");
                if (activeInstance.getIntent().hasExtra("seletedDocAssisId")) {
                    request.setDoctorAssistantId(activeInstance.getIntent().getStringExtra("seletedDocAssisId"));
                } else {
                    request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                }
                if (activeInstance.getIntent().hasExtra("docAssisName")) {
                    request.setName(activeInstance.getIntent().getStringExtra("docAssisName"));
                } else {
                    request.setName(EvraVoDoctorApplication.getFirstName() + " " + EvraVoDoctorApplication.getLastName());
                }
                if (activeInstance.binding.shareCheckBox.isChecked()) {
                    request.setIsShare("true");
                } else {
                    request.setIsShare("false");
                }
                if (activeInstance.getIntent().hasExtra("patientId")) {
                    request.setPatientId(activeInstance.getIntent().getStringExtra("patientId"));
                }
                // DocumentOrder is 1-based: the index is incremented before it becomes text, so
                // three names get "1", "2" and "3" in list order.
                ArrayList<UploadDocumentRequestModel.DocumentsWrapper> documents = new ArrayList<>();
                int i = 0;
                while (i < fileNames.size()) {
                    UploadDocumentRequestModel.DocumentsWrapper wrapper = new UploadDocumentRequestModel().new DocumentsWrapper();
                    wrapper.DocumentName = fileNames.get(i);
                    i++;
                    wrapper.DocumentOrder = String.valueOf(i);
                    documents.add(wrapper);
                }
                request.setCreatedBy(EvraVoDoctorApplication.getDoctorId());
                request.setDocumentList(documents);
                request.setTags(activeInstance.binding.notesInput.getText().toString());
                if (isVideoUpload) {
                    request.setIsVideoDocument("true");
                } else {
                    request.setIsVideoDocument("false");
                }
                if (isAudioUpload) {
                    request.setIsAudioDocument("true");
                } else {
                    request.setIsAudioDocument("false");
                }
                // Defaults used when submitDocument never ran. A documentModel overrides the
                // doctor and patient names, the date, the lab, the tags and the type.
                request.setDocumentDate("");
                request.setLabName("");
                request.setDocumentTypeId("");
                request.setDocumentLinkToAbha(false);
                request.setCreateTornevia(false);
                request.setDocumentTypeId("00000000-0000-0000-0000-000000000000");
                if (model != null) {
                    request.setDoctorName(model.getDoctorName());
                    request.setPatientName(model.getPatientName());
                    try {
                        // Converts the form date from dd/MM/yyyy to yyyy-MM-dd. On failure the
                        // empty default stays.
                        request.setDocumentDate(DateUtils.reformatDate(model.getProcessDate(), "dd/MM/yyyy", "yyyy-MM-dd"));
                    } catch (Exception e) {
                    }
                    // Any ampersand in the lab name or tags is replaced with the word "And" before
                    // sending.
                    request.setLabName(model.getLabName().replace("&", "And"));
                    request.setTags(model.getTags().replace("&", "And"));
                    request.setDocumentTypeId(model.getTypeOfReportId());
                }
                request.setDocumentLinkToAbha(linkToAbhaChecked);
                if (linkToAbhaChecked) {
                    createTorneVia = true;
                    wantToProcessDoc = true;
                }
                request.setCreateTornevia(createTorneVia);
                request.setWantToProcessDoc(wantToProcessDoc);
                request.setIsStoredAsProccesed("" + storedAsProcessed);
                AppUtils.logApiResponse(0, "Old API: api_upload_document Request", new Gson().toJson(request), "",
                        "api_upload_document", EvraVoDoctorApplication.getPatientId(), "Request",
                        EvraVoDoctorApplication.getPatientId());
                new Gson().toJson(request);
                // The request is serialised for the client factory and enqueued.
                // UploadDocumentCallback receives the request, the linking setting and the
                // link-after-process flag to handle the reply.
                ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).onDocumentUpload(request)
                        .enqueue(new UploadDocumentCallback(upload, request, setting, linkAfterProcess));
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(upload, "Please Check Your Network Connection");
            }
        }
    }

    /**
     * Logs the message under the current patient id.
     */
    public final void logDebug(String message) {
        EvraVoDoctorApplication.getMasterDoctorId();
        AppUtils.logToStream(message, EvraVoDoctorApplication.getPatientId());
    }

    /**
     * Checks permissions in order before the photo camera opens. On API 33 and above, a missing
     * camera permission is requested with code 7878. Below 33, a missing camera permission uses
     * code 1, and missing storage uses code 2 with permissionfromCamera set. With all held, it
     * creates the target file and launches IMAGE_CAPTURE with request 0.
     */
    public final void startCameraActivity2() {
        this.logDebug("Inside startCameraActivity()...");
        List<String> listPermissionNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {
            for (int i = 0; i < CAMERA_PERMISSIONS.length; ++i) {
                String permission = CAMERA_PERMISSIONS[i];
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    listPermissionNeeded.add(permission);
                }
            }
        }

        this.logDebug("listPermissionNeeded.size()==@==> " + listPermissionNeeded.size());
        if (listPermissionNeeded.size() > 0) {
            ActivityCompat.requestPermissions(this, listPermissionNeeded.toArray(new String[listPermissionNeeded.size()]), 7878);
        } else if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            this.logDebug("Inside esle if startCameraActivity()...");
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                ActivityCompat.requestPermissions(this, AppUtils2.cameraPermissions, 1);
            } else {
                ActivityCompat.requestPermissions(this, AppUtils2.cameraPermissions, 1);
            }
        } else {
            this.logDebug("startCameraActivity() <======= 123 =======>");
            if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                this.logDebug("startCameraActivity() check READ_EXTERNAL_STORAGE permission....");
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    this.permissionfromCamera = true;
                    ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 2);
                } else {
                    this.permissionfromCamera = true;
                    ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 2);
                }
            } else {
                this.logDebug("startCameraActivity: here 1 ....EvraVoDoctorApplication.getAwsBucketName(): " + EvraVoDoctorApplication.getAwsBucketName() + " | APIConstants.BUCKET_NAME: " + ResourceIds.textA);
                new ImageDirectory();
                this.logDebug("startCameraActivity: here 2 ....");
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                this.logDebug("startCameraActivity: here 3 ....");
                File f = null;
                Uri photoURI = null;

                try {
                    this.logDebug("startCameraActivity: before setUpPhotoFile....");
                    File photoFile = this.setUpPhotoFile();
                    this.logDebug("startCameraActivity: after setUpPhotoFile....");
                    this.currentPhotoPath = photoFile.getAbsolutePath();
                    this.logDebug("startCameraActivity: here mCurrentPhotoPath: " + this.currentPhotoPath);
                    // The path is saved under upload_image_path. The request 0 handler reads the
                    // target back through EvraVoDoctorApplication.getUploadImagePath.
                    EvraVoDoctorApplication.saveString("upload_image_path", photoFile.getAbsolutePath());
                    photoFile.getAbsolutePath();
                    // Flags 3 grant the camera app read and write access to the content URI of the
                    // target file.
                    intent.addFlags(3);
                    photoURI = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", photoFile.getAbsoluteFile());
                    intent.putExtra("output", photoURI);
                    f = photoFile;
                } catch (IOException e) {
                    e.printStackTrace();
                    this.logDebug("Exception Msg==" + e.fillInStackTrace());
                    e.fillInStackTrace();
                    Log.getStackTraceString(e);
                    this.logDebug("startCameraActivity: Error: " + Log.getStackTraceString(e));
                    EvraVoDoctorApplication.saveString("upload_image_path", "");
                    this.startCameraActivity2();
                }

                Objects.toString(photoURI);
                f.exists();
                this.logDebug("mSaveUri: " + photoURI + " | f.exists(): " + f.exists());
                // The camera launches with request 0 only when a content URI was made and the
                // target file exists.
                if (photoURI != null && f.exists()) {
                    this.startActivityForResult(intent, 0);
                } else {
                    this.startCameraActivity2();
                }
            }

        }
    }

    /**
     * Opens the system photo picker limited to images. Any exception from the launch is swallowed.
     */
    public final void pickImage() {
        try {
            Toast.makeText(this, "pick image...", Toast.LENGTH_SHORT).show();
            ActivityResultLauncher<PickVisualMediaRequest> launcher = this.imagePickerLauncher;
            PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
            builder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
            launcher.launch(builder.build());
        } catch (Exception e) {
        }
    }

    /**
     * Creates the IMAGE_CAPTURE target IMG_<yyyyMMdd_HHmmss>_.jpg under .EvraVo/images in app
     * storage. It is created empty so the request 0 handler can tell an unwritten target (length
     * 0) from a taken photo. Any failure is only logged and null is returned; no IOException
     * leaves this method.
     */
    private File setUpPhotoFile() throws IOException {
        this.logDebug("start setUpPhotoFile....");
        String strImageFolderName = "/.EvraVo/images";
        File f = null;

        try {
            // Uses a timestamp to the second. Two captures in the same second give the same name,
            // and createNewFile then keeps the existing file.
            String imageFileName = "IMG_" + (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)).format(new Date()) + "_";
            String SdCardPath = this.getFilesDir().getAbsolutePath();
            String destPath = SdCardPath + strImageFolderName;
            File directory = new File(destPath);
            directory.exists();
            if (!directory.exists()) {
                directory.mkdirs();
            }

            f = new File(directory, imageFileName + ".jpg");
            f.createNewFile();
            this.currentPhotoPath = f.getAbsolutePath();
            EvraVoDoctorApplication.saveString("upload_image_path", f.getAbsolutePath());
            f.getAbsolutePath();
            this.logDebug("end setUpPhotoFile....f.getAbsolutePath():" + f.getAbsolutePath());
        } catch (Exception e) {
            Log.getStackTraceString(e);
            this.logDebug("setUpPhotoFile: Error: " + e.getMessage() + "  " + e.fillInStackTrace());
            this.logDebug("setUpPhotoFile: Error: " + e.fillInStackTrace());
            this.logDebug("setUpPhotoFile: Error: " + Log.getStackTraceString(e));
        }

        return f;
    }

    /**
     * Empties and removes .EvraVoDoctor/videocapture, recreates it and creates an empty
     * MP4_<yyyyMMdd_HHmmss>.mp4 there, also stored in currentVideoPath. Only one recording is
     * kept, so a capture must be copied into Upload before the next recording starts.
     */
    private File setUpVideoFile() throws IOException {
        String strImageFolderName = "/.EvraVoDoctor/videocapture";
        String SdCardPath = this.getFilesDir().getAbsolutePath();
        String destPath = SdCardPath + strImageFolderName;
        File FileSdcard = new File(destPath);
        if (!FileSdcard.isDirectory()) {
            FileSdcard.mkdirs();
        }

        int i;
        if (FileSdcard.isDirectory()) {
            String[] children = FileSdcard.list();

            for (i = 0; i < children.length; ++i) {
                (new File(FileSdcard, children[i])).delete();
            }

            FileSdcard.delete();
        }

        SdCardPath = this.getFilesDir().getAbsolutePath();
        destPath = SdCardPath + strImageFolderName;
        FileSdcard = new File(destPath);
        if (!FileSdcard.isDirectory()) {
            FileSdcard.mkdirs();
        }

        String imageFileName = app.reports.UiHelper.concatThree("MP4_", (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)).format(new Date()), ".mp4");
        File f = new File(FileSdcard, imageFileName);
        f.createNewFile();
        this.currentVideoPath = f.getAbsolutePath();
        return f;
    }

    /**
     * Photo capture entry. When no image is in the batch yet, it refuses if audio, video or PDFs
     * are present, keeping one kind of file per batch. Once an image exists, those checks are
     * skipped. It marks the capture as a new page and clears both media flags.
     */
    @Override
    public final void chooseFromCamera() {
        boolean isImageSelected = this.hasFileOfType("image");
        this.logDebug("chooseFromCamera: IMAGE SELECTION = " + isImageSelected);
        // isAddingNew is true, so the next capture is appended instead of replacing the page at
        // previousPosition.
        this.isFromCamera = this.isAddingNew = Boolean.TRUE;
        isVideoUpload = false;
        isAudioUpload = false;
        if (!isImageSelected) {
            isImageSelected = this.hasFileOfType("Audio");
            if (isImageSelected) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and audio can not be uploaded simultaneously.");
                return;
            }
        }
        if (!isImageSelected) {
            isImageSelected = this.hasFileOfType("video");
            if (isImageSelected) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and video can not be uploaded simultaneously.");
                return;
            }
        }
        if (!isImageSelected && this.hasFileOfType("Documents")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and documents can not be uploaded simultaneously.");
            return;
        }
        this.logDebug("chooseFromCamera: IsFromCamera: " + this.isFromCamera);
        this.startCameraActivity2();
    }

    /**
     * Gallery entry with the same one-kind rule as chooseFromCamera. isFromCamera is false and the
     * photo picker opens.
     */
    @Override
    public final void chooseFromGallery() {
        boolean isImageSelected = this.hasFileOfType("image");
        this.logDebug("chooseFromGallery: IMAGE SELECTION = " + isImageSelected);
        this.isFromCamera = Boolean.FALSE;
        isVideoUpload = false;
        isAudioUpload = false;
        if (!isImageSelected) {
            isImageSelected = this.hasFileOfType("Audio");
            if (isImageSelected) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and audio can not be uploaded simultaneously.");
                return;
            }
        }
        if (!isImageSelected) {
            isImageSelected = this.hasFileOfType("video");
            if (isImageSelected) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and video can not be uploaded simultaneously.");
                return;
            }
        }
        if (!isImageSelected && this.hasFileOfType("Documents")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and documents can not be uploaded simultaneously.");
            return;
        }
        this.logDebug("chooseFromGallery: <------- Here 01 ----->");
        this.pickImage();
    }

    /**
     * Video pick entry. When no video is in the batch yet, it refuses if images, audio or PDFs are
     * present. Otherwise it opens the photo picker limited to videos.
     */
    @Override
    public final void pickVideo() {
        boolean isVideoSize = this.hasFileOfType("video");
        if (!isVideoSize) {
            isVideoSize = this.hasFileOfType("image");
            if (isVideoSize) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and video can not be uploaded simultaneously.");
                return;
            }
        }
        if (!isVideoSize) {
            isVideoSize = this.hasFileOfType("Audio");
            if (isVideoSize) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Audio and video can not be uploaded simultaneously.");
                return;
            }
        }
        if (!isVideoSize && this.hasFileOfType("Documents")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Documents and video can not be uploaded simultaneously.");
            return;
        }
        Toast.makeText(this, "pick Video...", Toast.LENGTH_SHORT).show();
        ActivityResultLauncher<PickVisualMediaRequest> launcher = this.videoPickerLauncher;
        PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
        builder.setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
        launcher.launch(builder.build());
    }

    @Override
    public final void onPrevious() {
    }

    @Override
    public final void onNext() {
    }

    @Override
    public final void onFinish() {
    }

    /**
     * PDF entry. It marks documents as the pending flow and clears documentsPermissionGranted,
     * which checkStoragePermission sets back only when storage is already held. With storage, the
     * one-kind rule is checked and requestStoragePermission opens a picker. Without it, API 33 and
     * above still go to requestStoragePermission.
     */
    @Override
    public final void onLoad() {
        this.storagepermissionforDocuments = true;
        this.storagepermissionforAudio = false;
        this.documentsPermissionGranted = false;
        this.checkStoragePermission(false);
        if (this.documentsPermissionGranted) {
            boolean isVideoSize = this.hasFileOfType("Documents");

            if (!isVideoSize) {
                isVideoSize = this.hasFileOfType("video");
                if (isVideoSize) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Documents and video can not be uploaded simultaneously.");
                    return;
                }
            }
            if (!isVideoSize) {
                isVideoSize = this.hasFileOfType("image");
                if (isVideoSize) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and Documents can not be uploaded simultaneously.");
                    return;
                }
            }
            if (!isVideoSize && this.hasFileOfType("Audio")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Audio and Documents can not be uploaded simultaneously.");
                return;
            }
            this.requestStoragePermission();
        } else if (Build.VERSION.SDK_INT >= 33) {
            this.requestStoragePermission();
        }

    }

    @Override
    public final void onSave() {
        this.storagepermissionforAudio = true;
        this.storagepermissionforDocuments = false;
        this.audioPermissionGranted = false;
        this.checkStoragePermission(false);
        if (this.audioPermissionGranted) {
            boolean isVideoSize = this.hasFileOfType("Audio");
            if (!isVideoSize) {
                isVideoSize = this.hasFileOfType("video");
                if (isVideoSize) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Audio and video can not be uploaded simultaneously.");
                    return;
                }
            }

            if (!isVideoSize) {
                isVideoSize = this.hasFileOfType("image");
                if (isVideoSize) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and audio can not be uploaded simultaneously.");
                    return;
                }
            }

            if (!isVideoSize && this.hasFileOfType("Documents")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Documents and audio can not be uploaded simultaneously.");
                return;
            }

            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            intent.setType("audio/*");
            this.startActivityForResult(intent, this.REQUEST_AUDIO);
        } else if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, this.REQUEST_STORAGE_PERMISSION);
                } else {
                    this.pickAudioFile();
                }
            } else {
                this.pickAudioFile();
            }
        }

    }

    /**
     * Video recording entry. On API 33 and above it checks camera and storage with request code 3
     * and then calls startCameraActivity. Below 33 it needs a camera, the camera permission (code
     * 3) and storage (code 2). It then applies the one-kind rule and launches the recorder inline
     * with REQUEST_CAMERA_IMAGE.
     */
    @Override
    public final void onReset() {
        if (Build.VERSION.SDK_INT >= 33) {
            boolean hasCameraPerm = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0;
            boolean canProceed = true;

            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                    ActivityCompat.requestPermissions(this, AppUtils2.cameraPermissions, 3);
                } else {
                    ActivityCompat.requestPermissions(this, AppUtils2.cameraPermissions, 3);
                    canProceed = hasCameraPerm;
                }
            } else {
                canProceed = hasCameraPerm;
            }

            if (canProceed) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 3);
                    } else {
                        this.startCameraActivity();
                    }
                } else {
                    this.startCameraActivity();
                }

            }
        } else {
            Log.e("Camera", "Available");
            if (this.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                        ActivityCompat.requestPermissions(this, AppUtils2.cameraPermissions, 3);
                    } else {
                        ActivityCompat.requestPermissions(this, AppUtils2.cameraPermissions, 3);
                    }
                } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                        this.permissionfromCamera = true;
                        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 2);
                    } else {
                        this.permissionfromCamera = true;
                        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 2);
                    }
                } else {
                    boolean isVideoSize = this.hasFileOfType("video");
                    if (!isVideoSize) {
                        isVideoSize = this.hasFileOfType("image");
                        if (isVideoSize) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Image and video can not be uploaded simultaneously.");
                            return;
                        }
                    }

                    if (!isVideoSize) {
                        isVideoSize = this.hasFileOfType("Audio");
                        if (isVideoSize) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Audio and video can not be uploaded simultaneously.");
                            return;
                        }
                    }

                    if (!isVideoSize && this.hasFileOfType("Documents")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Documents and video can not be uploaded simultaneously.");
                    } else {
                        new ImageDirectory();
                        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                        File f = null;
                        Uri videoURI = null;

                        try {
                            f = this.setUpVideoFile();
                            this.currentVideoPath = f.getAbsolutePath();
                            EvraVoDoctorApplication.saveString("upload_video_path", f.getAbsolutePath());
                            f.getAbsolutePath();
                            intent.addFlags(3);
                            videoURI = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", f);
                            Objects.toString(videoURI);
                            this.videoUri = videoURI;
                            intent.putExtra("output", videoURI);
                        } catch (IOException e) {
                            e.fillInStackTrace();
                            if (f != null && f.exists()) {
                                f.delete();
                            }

                            EvraVoDoctorApplication.saveString("upload_video_path", "");
                        }

                        if (videoURI != null && f.exists()) {
                            this.startActivityForResult(intent, this.REQUEST_CAMERA_IMAGE);
                        }
                    }
                }
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Camera Not Available");
            }
        }

    }

    /**
     * Shows the previews in the horizontal list, one row per entry in thumbnails. Each row's image
     * gets a click listener bound to its position and a long-click listener bound to its holder,
     * and its label gets a click listener for its position. Moves from the drag helper swap the
     * same positions in every parallel list.
     */
    public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> implements ItemTouchAdapter {
        private Context context;
        final StepListener listener;
        final DocumentUpload documentUpload = DocumentUpload.this;

        public ImageAdapter(Context context, StepListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            View view = inflater.inflate(R.layout.list_item_image, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, @SuppressLint({"RecyclerView"}) int position1) {
            // Positions past the end of thumbnails are left unbound.
            if (position1 < DocumentUpload.this.thumbnails.size()) {
                Bitmap placeholder = DocumentUpload.this.thumbnails.get(position1);
                holder.image.setImageBitmap(placeholder);
                holder.label.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
                holder.image.setOnClickListener(new ScanImageClickListener(this, position1));
                holder.image.setOnLongClickListener(new ImageLongClickListener(this, holder));
                holder.label.setOnClickListener(new DeleteImageClickListener(this, position1));
            }
        }

        @Override
        public int getItemCount() {
            return DocumentUpload.this.thumbnails.size();
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            for (int j = 0; j < EvraVoDoctorApplication.stringList.size(); ++j) {
                String filePath = EvraVoDoctorApplication.stringList.get(j);
            }

            for (int k = 0; k < DocumentUpload.this.uploadFilePaths.size(); ++k) {
                String keyPath = DocumentUpload.this.uploadFilePaths.get(k);
            }

            for (int k = 0; k < DocumentUpload.this.uploadFileNames.size(); ++k) {
                String fileName = DocumentUpload.this.uploadFileNames.get(k);
            }

            // The same two positions are swapped in thumbnails, keys, local paths and names, so
            // index i keeps pointing at one file in all four lists.
            Collections.swap(DocumentUpload.this.thumbnails, fromPosition, toPosition);
            Collections.swap(DocumentUpload.this.uploadFilePaths, fromPosition, toPosition);
            Collections.swap(EvraVoDoctorApplication.stringList, fromPosition, toPosition);
            Collections.swap(DocumentUpload.this.uploadFileNames, fromPosition, toPosition);
            this.notifyItemMoved(fromPosition, toPosition);
            DocumentUpload.this.imageAdapter.notifyDataSetChanged();
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            DocumentUpload.this.thumbnails.remove(position);
            this.notifyItemRemoved(position);
        }

        /**
         * Highlights the row in light grey while it is dragged and clears the background when
         * released.
         */
        public final class ImageViewHolder extends RecyclerView.ViewHolder implements DragAwareViewHolder {
            public final ImageView image;
            public final TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                this.image = itemView.findViewById(R.id.image);
                this.label = itemView.findViewById(R.id.label);
            }

            @Override
            public void onItemSelected() {
                this.itemView.setBackgroundColor(Color.LTGRAY);
            }

            @Override
            public void onItemClear() {
                this.itemView.setBackgroundColor(0);
            }
        }
    }

    /**
     * Copies picked videos into Upload in the background. Each path gets a uuid name, a key made
     * from getMasterDoctorId, patientId and that name, a copy, a MINI_KIND frame preview and a
     * stringList entry. Previews join thumbnails on the UI thread. Any exception ends the loop and
     * shows an error, and entries added before it stay.
     */
    final class UploadFilesTask extends AsyncTask<String, Integer, String> {
        List<String> paths;
        ArrayList<Bitmap> previews = new ArrayList<>();

        public UploadFilesTask(List<String> filePaths) {
            this.paths = filePaths;
        }

        @Override
        protected void onPreExecute() {
            // The loader is shown before the background work starts, and onPostExecute dismisses
            // it.
            LoaderDialog.getInstance(EvraVoDoctorApplication.getAnalyticsContext()).show();
        }

        @Override
        protected String doInBackground(String... params) {
            boolean res = true;

            int a;
            String piccutrDirPath;
            File filePiccutr;
            try {
                for (a = 0; a < this.paths.size(); ++a) {
                    piccutrDirPath = this.paths.get(a).toString();
                    DocumentUpload.this.currentUuid = UUID.randomUUID().toString();
                    new File(piccutrDirPath);
                    DocumentUpload.isVideoUpload = true;
                    DocumentUpload.isAudioUpload = false;
                    filePiccutr = new File(piccutrDirPath);
                    long nob = filePiccutr.length() / 1048576L;

                    try {
                        FileProvider.getUriForFile(DocumentUpload.this, DocumentUpload.this.getApplicationContext().getPackageName() + ".provider", filePiccutr);
                    } catch (Exception e) {
                    }

                    String uuid = DocumentUpload.this.currentUuid + "." + DocumentUpload.this.getFileExtension(piccutrDirPath);
                    String k = AppUtils2.lastValue = EvraVoDoctorApplication.getMasterDoctorId() + "/" + DocumentUpload.this.patientId + "/" + uuid;
                    DocumentUpload.this.uploadFilePaths.add(k);
                    DocumentUpload.this.uploadFileNames.add(uuid);
                    String path = copyFileToUploadDir(DocumentUpload.this, filePiccutr, uuid);

                    try {
                        // Kind 1 is MINI_KIND. An exception here only loses this file's preview,
                        // while its key, name and path remain.
                        this.previews.add(ThumbnailUtils.createVideoThumbnail(path, 1));
                    } catch (Exception e) {
                    }

                    EvraVoDoctorApplication.stringList.add(path);
                }
            } catch (Exception e) {
                e.getMessage();
                res = false;
            }

            if (res) {
                return "true";
            } else {
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            DocumentUpload.this.thumbnails.addAll(this.previews);
            LoaderDialog.getInstance(EvraVoDoctorApplication.getAnalyticsContext()).dismiss();
            if (result.equals("true")) {
                if (DocumentUpload.this.thumbnails.size() > 3) {
                    DocumentUpload.this.binding.secondaryText.setVisibility(View.VISIBLE);
                    DocumentUpload.this.binding.tertiaryText.setVisibility(View.VISIBLE);
                }

                DocumentUpload.this.refreshImageList();
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(DocumentUpload.this, "Something went wrong!");
            }

        }
    }

    /**
     * Turns picked image paths into stored files and then rebuilds every preview. Each image is
     * decoded, scaled when a side exceeds 2048 and saved into Upload under a uuid name with its
     * extension. Its key, name and copy path join the parallel lists. Previews are rebuilt for the
     * whole shared list and replace thumbnails on the UI thread.
     */
    final class ProcessBitmapsTask extends AsyncTask<Void, Void, Void> {
        ArrayList<String> imagePaths;
        ArrayList<Bitmap> previews;

        ProcessBitmapsTask(ArrayList<String> imagePaths) {
            this.imagePaths = imagePaths;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader cannot be dismissed by the user while the images are processed.
            LoaderDialog.getInstance().setCancelable(false);
            LoaderDialog.getInstance().show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                AppUtils.logInfo("DocumentUpload ProcessBitmaps images.size(): " + imagePaths.size(), EvraVoDoctorApplication.getPatientId());
                for (int i = 0; i < imagePaths.size(); i++) {
                    String path = imagePaths.get(i);
                    Bitmap temp = BitmapFactory.decodeFile(path);
                    if (temp.getWidth() > 2048 || temp.getHeight() > 2048) {
                        temp = scaleBitmap(temp, 2048, 2048);
                    }
                    AppUtils.logInfo("DocumentUpload ProcessBitmaps images path: " + imagePaths.get(i), EvraVoDoctorApplication.getPatientId());
                    currentUuid = UUID.randomUUID().toString();
                    String p;
                    String fileName;
                    // Only .png, .jpg and .jpeg paths, in lower or upper case, are stored. Other
                    // paths add nothing to any list.
                    if (imagePaths.get(i).contains(".png") || imagePaths.get(i).contains(".PNG")) {
                        p = AppUtils2.lastValue = EvraVoDoctorApplication.getMasterDoctorId() + "/"
                                + patientId + "/" + currentUuid + ".png";
                        uploadFilePaths.add(p);
                        uploadFileNames.add(currentUuid + ".png");
                        fileName = currentUuid + ".png";
                        fileName = saveBitmapToFile(temp, fileName);
                        EvraVoDoctorApplication.stringList.add(fileName);
                    } else if (imagePaths.get(i).contains(".jpg") || imagePaths.get(i).contains(".JPG")) {
                        p = AppUtils2.lastValue = EvraVoDoctorApplication.getMasterDoctorId() + "/"
                                + patientId + "/" + currentUuid + ".jpg";
                        uploadFilePaths.add(p);
                        uploadFileNames.add(currentUuid + ".jpg");
                        fileName = currentUuid + ".jpg";
                        fileName = saveBitmapToFile(temp, fileName);
                        EvraVoDoctorApplication.stringList.add(fileName);
                    } else if (imagePaths.get(i).contains(".jpeg") || imagePaths.get(i).contains(".JPEG")) {
                        p = AppUtils2.lastValue = EvraVoDoctorApplication.getMasterDoctorId() + "/"
                                + patientId + "/" + currentUuid + ".jpeg";
                        uploadFilePaths.add(p);
                        uploadFileNames.add(currentUuid + ".jpeg");
                        fileName = currentUuid + ".jpeg";
                        fileName = saveBitmapToFile(temp, fileName);
                        EvraVoDoctorApplication.stringList.add(fileName);
                    }
                }
                // previews is created only after every image has been stored. An exception in the
                // first loop therefore leaves it null, and the list on screen unchanged.
                previews = new ArrayList<>();
                AppUtils.logInfo("DocumentUpload ProcessBitmaps EvraVoDoctorApplication.mMultiFilePath.size(): " + EvraVoDoctorApplication.stringList.size(), EvraVoDoctorApplication.getPatientId());

                for (int p = 0; p < EvraVoDoctorApplication.stringList.size(); p++) {
                    String chkFile = EvraVoDoctorApplication.stringList.get(p);
                    AppUtils.logInfo("DocumentUpload ProcessBitmaps file path --> " + EvraVoDoctorApplication.stringList.get(p), EvraVoDoctorApplication.getPatientId());
                    // Paths of video files get a MINI_KIND frame. Every other path is decoded and
                    // cropped as an image.
                    if (EvraVoDoctorApplication.stringList.get(p).toString().toLowerCase().indexOf(".mp4") != -1
                            || EvraVoDoctorApplication.stringList.get(p).toString().toLowerCase().indexOf(".mkv") != -1
                            || EvraVoDoctorApplication.stringList.get(p).toString().toLowerCase().indexOf(".3gp") != -1
                            || EvraVoDoctorApplication.stringList.get(p).toString().toLowerCase().indexOf(".avi") != -1) {
                        previews.add(ThumbnailUtils.createVideoThumbnail(EvraVoDoctorApplication.stringList.get(p), 1));
                    } else {
                        previews.add(createThumbnail(EvraVoDoctorApplication.stringList.get(p)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A non-null previews replaces thumbnails completely, since it was built from the
            // whole shared list and not only the new images.
            if (previews != null) {
                thumbnails.clear();
                thumbnails.addAll(previews);
            }
            AppUtils.logInfo("DocumentUpload ProcessBitmaps onPostExecute mArraySelectedImageBitmap.size(): " + thumbnails.size(), EvraVoDoctorApplication.getPatientId());
            LoaderDialog.getInstance().dismiss();
            refreshImageList();
            // Only the back arrow is made visible here.
            if (thumbnails.size() > 3) {
                binding.secondaryText.setVisibility(View.VISIBLE);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Returns the detail_screen layout id for the base activity, whose binding arrives in init.
     */
    @Override
    public final int getLayoutResId() {
        return R.layout.detail_screen;
    }

    /**
     * Posts a NoOpRunnable on d's uiHandler and keeps it in pendingRunnable, so removeCallbacks
     * can later take it off the queue.
     */
    static void postRunnable(DocumentUpload d) {
        d.uiHandler.post(d.pendingRunnable = new NoOpRunnable());
    }
}
