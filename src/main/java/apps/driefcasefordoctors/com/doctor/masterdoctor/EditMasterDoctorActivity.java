/*
 * Edits an existing master doctor-assistant record. It loads registration states, then the record,
 * then its locations, fills the form, and on save validates through the presenter and sends the
 * update. The presenter answers through the view callbacks below, so loading runs as a chain:
 * setRegisteredStates requests the record, setDoctorAssistantData fills the form and requests
 * locations, and setLocationList fills the location grid. A new photo goes through camera and
 * storage permission, the cropper and onActivityResult. At save time it then goes through a token
 * request, a local image file and an S3 upload whose success callback sends the update. The
 * pending-upload lists in this class and the application class's shared stringList stay parallel
 * by index, with index 0 the image that is uploaded.
 */
package apps.driefcasefordoctors.com.doctor.masterdoctor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.util.Log;

import app.evravo.network.ApiClientProvider;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.databinding.EditMasterDoctorBinding;
import app.callbacks2.ConfirmListener;
import apps.driefcasefordoctors.com.listeners.ProfileView;
import app.callbacks2.UploadListener;
import apps.driefcasefordoctors.com.listeners.DoctorFormCallback;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.doctor.juniordoctor.AssistantGridAdapter;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResult;
import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;
import apps.driefcasefordoctors.com.register.model.RegisterStateResponseModel;
import apps.driefcasefordoctors.com.register.model.SalutationModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.util2.NetworkUtils;
import app.util2.ListItemAdapter;
import apps.driefcasefordoctors.com.utils.UiUtils;
import app.util2.S3UploadTask;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.features.ImagePicker;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One activity serves as the view for the presenter, the listener for the S3 upload task, the
 * delete-confirmation listener and the location grid's callback target. All of these callbacks
 * read and write the same fields below, so the state each one leaves is what the next one sees.
 */
public class EditMasterDoctorActivity extends BaseActivity implements View.OnClickListener, ProfileView, UploadListener, DoctorFormCallback, ConfirmForDeleteDialog.ConfirmForDeleteDialogListner, MasterDoctorView {

    /**
     * 1 by default. init sets it to 2 when a masterAssistantId extra is present, and only 2
     * creates the locations adapter and allows saving.
     */
    public int requestType = 1;
    /**
     * Remote object keys for pending uploads, built as doctorId/Master/doctorId/uuid plus
     * extension. uploadProfileImageToAws sends entry 0.
     */
    public ArrayList<String> imagePaths;

    /**
     * Stays 0 until a real gender row is picked. It is then position + 1, so Male gives 1 and
     * Female 2, which fillForm turns back into a row with getGender() - 1.
     */
    public int genderId = 0;
    /**
     * File names only, uuid plus extension, with no folder. Entry 0 is the name handed to
     * updateDoctorAssistant once the upload succeeds.
     */
    public ArrayList<String> imageNames;
    /**
     * Static, so the last key built here stays set on the class after this activity finishes.
     */
    public static String profileImagePath;
    Context context;
    EditMasterDoctorBinding binding;
    private Handler handler;
    /**
     * Reports progress, success, cancel and error back through this activity's UploadListener
     * methods.
     */
    private S3UploadTask uploadTask;
    /**
     * Built once in init and used when fillForm shows the stored server photo. The add-photo icon
     * serves as placeholder and error image, and a circle crop is applied.
     */
    private RequestOptions imageRequestOptions;
    /**
     * Uri of the last successful crop. It is only read later, by saveCroppedImage at save time,
     * not when the crop returns.
     */
    private Uri imageUri;
    private boolean isNewRecord = true;
    /**
     * "-1" is the id given to the placeholder row in setupStateSpinner, so the value stays "-1"
     * until a real state is chosen.
     */
    String regStateId = "-1";
    /**
     * False while the "Gender" hint row is selected, true once Male or Female is picked.
     */
    boolean genderSelected = false;
    /**
     * The same list object as regStates, with the placeholder row appended to its end.
     */
    ArrayList<RegisterStateResponseModel.RegStateList> stateList;
    /**
     * Read from the intent in init. getStringExtra returns null when the extra is absent, which
     * replaces this empty initial value.
     */
    private String masterAssistantId = "";
    /**
     * Created only when requestType becomes 2. It is built over locationList, so both share the
     * same rows.
     */
    private AssistantGridAdapter assistantAdapter;
    private String firstName = "";

    private EditMasterDoctorPresenter presenter;
    private String imageUuid;
    /**
     * Record returned by the presenter. The salutation and specialization getters read from it,
     * and it is passed whole to updateDoctorAssistant.
     */
    private DoctorAssistantResult doctorAssistantResult;
    private ArrayList<RegisterStateResponseModel.RegStateList> regStates;
    private ArrayList<SalutationModel> salutations;
    private ArrayList<DoctorSpecialitiesModel> specialities;

    private String profilePicUrl = "";

    private String pendingTitle = "";

    private Boolean pendingFlagA = true;
    private Boolean permissionGranted = false;
    /**
     * True only after a crop succeeds in this session. It decides whether save uploads a photo
     * first, and it keeps the remove button visible.
     */
    private Boolean hasPhoto = false;

    private boolean pendingFlagB = false;
    private boolean pendingFlagC = false;
    private boolean pendingFlagD = false;
    private boolean storagePermissionPending = false;

    /**
     * Its size is the number of uploads that onUploadSuccess waits for. saveCroppedImage leaves
     * one entry, so the first successful upload triggers the update.
     */
    private ArrayList<Bitmap> thumbnails;
    /**
     * Row of the last tapped location. It is set before the check request so that
     * showLocationCheckError can restore that same row.
     */
    private int selectedAssistantIndex;

    /**
     * Requested with code 1 in requestCameraPermission, and the storage array with code 2.
     * onRequestPermissionsResult switches on these two codes.
     */
    private static String[] cameraPermissions = {Manifest.permission.CAMERA};
    private static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int requestCodeGallery = 3;
    /**
     * URL of the photo stored on the server, taken from fillForm. A non-empty value routes the
     * remove button to a remote delete, and onProfilePicUpdated sets it to null.
     */
    private String profilePicPath = "";

    /**
     * Handed to the adapter's constructor, so setLocationList refills this list in place with
     * clear and addAll rather than replacing it. onLocationSelected and showLocationCheckError
     * index into it by position.
     */
    private ArrayList<LocationResponseModel.LocationList> locationList = new ArrayList<>();
    private ArrayList<LocationResponseModel.LocationList> locationListCopy = new ArrayList<>();



    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_master_doctor;
    }

    /**
     * Depth-first: files and subfolders are removed before the folder itself, and only the result
     * of that final delete is returned, since child results are ignored. When listFiles gives null
     * for an existing path, such as a plain file, it returns true without deleting anything. A
     * path that does not exist yields false from the final delete.
     */
    public static boolean deleteRecursively(File deleteDir) {
        if (deleteDir.exists()) {
            File[] files = deleteDir.listFiles();
            if (files == null) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (deleteDir.delete());
    }

    @Override
    public void init(ViewDataBinding dataBinding) {
        // The context field is set to the activity because the nested password-change listeners
        // use it, and inside those listeners this refers to the listener.
        binding = (EditMasterDoctorBinding) dataBinding;
        context = EditMasterDoctorActivity.this;
        setupActionBar();

        // Email is shown from the record but cannot be edited here. getEmail still returns the
        // filled value for validation.
        binding.edtEmail.setEnabled(false);

        imageRequestOptions = new RequestOptions();
        imageRequestOptions.placeholder(R.drawable.ic_addphoto);
        imageRequestOptions.error(R.drawable.ic_addphoto);
        imageRequestOptions.transform(new CircleCrop());

        EvraVoDoctorApplication.initAnalytics(this);

        binding.edtRegistrationNo.requestFocus();
        AppUtils2.setupHideKeyboardOnTouch(binding.layoutRoot, this);
        AppUtils2.applyTypeface(binding.layoutRoot, EvraVoDoctorApplication.getPrimaryTypeface());
        AppUtils2.setupHideKeyboardOnTouch(binding.layoutContent, this);
        imagePaths = new ArrayList<>();
        imageNames = new ArrayList<>();
        thumbnails = new ArrayList<>();
        handler = new Handler();
        binding.imgProfile.setOnClickListener(this);
        presenter = new EditMasterDoctorPresenter(this, this);
        setupGenderSpinner();

        binding.txtRegStateIcon.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        binding.txtGenderIcon.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        binding.txtDobIcon.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        AppUtils.setSpinnerHeight(binding.spinnerRegState);
        AppUtils.setSpinnerHeight(binding.spinnerGender);

        SpannableString str = new SpannableString("DOB (dd/mm/yyyy)");
        // The span covers all 16 characters of the hint at relative size 1, so the text keeps its
        // normal size. The end index must not exceed the string length, or setSpan throws.
        str.setSpan(new RelativeSizeSpan((float) 1), 0, 16, 0);

        binding.edtDob.setHint(str);
        AppUtils2.setupDatePicker(this, binding.layoutDob, binding.edtDob);

        binding.btnSave.setOnClickListener(this);
        binding.imgRemoveProfile.setOnClickListener(this);
        // Starts the load chain. The record is requested only after the states arrive, because
        // fillForm selects the state by searching regStates.
        presenter.loadRegisteredStates();

        masterAssistantId = getIntent().getStringExtra("masterAssistantId");
        // A non-empty id switches the screen to request type 2 and builds a two-column location
        // grid. Without it requestType stays 1 and no adapter exists, so code that uses
        // assistantAdapter must not run in that mode.
        if (masterAssistantId != null && !masterAssistantId.equalsIgnoreCase("")) {
            requestType = 2;
            assistantAdapter = new AssistantGridAdapter(this, locationList, this, requestType);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            binding.recyclerLocations.setLayoutManager(mLayoutManager);
            binding.recyclerLocations.setHasFixedSize(true);
            binding.recyclerLocations.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerLocations.setAdapter(assistantAdapter);
        }
    }


    /**
     * Gone only when there is neither a server photo path nor a local crop. It is called after a
     * crop, after fillForm, after a remote delete and after a local discard.
     */
    private void updateDeleteButtonVisibility() {
        if (profilePicPath != null && !profilePicPath.equalsIgnoreCase("")) {
            binding.imgRemoveProfile.setVisibility(View.VISIBLE);
        } else {
            if (hasPhoto) {
                binding.imgRemoveProfile.setVisibility(View.VISIBLE);
            } else {
                binding.imgRemoveProfile.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The back button is icon-font text. Its click clears the cached images and finishes, but
     * unlike onBackPressed it leaves imageNames and the shared list as they are.
     */
    private void setupActionBar() {
        ViewGroup actionbar = findViewById(R.id.actionbar);
        TextView backButton = actionbar.findViewById(R.id.actionbar_leftMost);
        TextView titleView = actionbar.findViewById(R.id.tv_actionbar_tiitle);
        titleView.setText(getString(R.string.title_edit_master));
        backButton.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCachedImages();
                EditMasterDoctorActivity.this.finish();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results under request code 203 are read as cropper results. Only RESULT_OK and 204 are
        // acted on, so a cancel leaves the previous photo and hasPhoto unchanged.
        switch (requestCode) {
            case 203:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    // Shows the crop at once, circle-cropped. The actual file is not written until
                    // save, in saveCroppedImage.
                    Glide.with(this).load(result.getUri()).apply(
                            new RequestOptions().transform(new CircleCrop())).into(binding.imgProfile);
                    imageUri = result.getUri();
                    hasPhoto = true;
                    updateDeleteButtonVisibility();
                } else if (resultCode == 204) {
                    Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
                break;
        }


        if (requestCode == requestCodeGallery && data != null && resultCode == RESULT_CANCELED) {
        }

        // The superclass still receives every result, including the cropper's.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Gates the cropper. Camera permission is checked first and requested with code 1, then
     * storage with code 2, and the cropper opens only when both are held. Each grant in
     * onRequestPermissionsResult calls back here or opens the cropper, so a user granting both
     * sees the camera dialog, then the storage dialog, then the cropper.
     */
    public void requestCameraPermission() {

        if (ContextCompat.checkSelfPermission(EditMasterDoctorActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(EditMasterDoctorActivity.this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(EditMasterDoctorActivity.this,
                        cameraPermissions,
                        1);

            } else {

                ActivityCompat.requestPermissions(EditMasterDoctorActivity.this,
                        cameraPermissions,
                        1);
            }
        } else {
            if (ContextCompat.checkSelfPermission(EditMasterDoctorActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


                if (ActivityCompat.shouldShowRequestPermissionRationale(EditMasterDoctorActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    storagePermissionPending = true;
                    ActivityCompat.requestPermissions(EditMasterDoctorActivity.this,
                            storagePermissions,
                            2);

                } else {
                    storagePermissionPending = true;
                    ActivityCompat.requestPermissions(EditMasterDoctorActivity.this,
                            storagePermissions,
                            2);
                }
            } else {
                openImageCropper();
            }
        }
    }

    // Copies the cropped image into the local profile folder and records its upload path
    String saveCroppedImage() {
        Bitmap selectedBitmap = null;

        if (imageUri != null) {
            String imageString = null;
            try {
                imageString = imageUri.toString();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "Msg==", e.fillInStackTrace());
            }


            try {
                selectedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                        Uri.parse(imageString));
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), "Msg==", e.fillInStackTrace());
            }

            // A fresh UUID on every call means a second save writes a new file and a new remote
            // key instead of overwriting the earlier ones.
            imageUuid = UUID.randomUUID().toString();

            // A side over 2048 triggers scaling that keeps the aspect ratio. For example 4000x3000
            // becomes 2048x1536 and 1000x3000 becomes 682x2048.
            if (selectedBitmap.getWidth() > 2048 || selectedBitmap.getHeight() > 2048) {
                selectedBitmap = scaleBitmap(selectedBitmap, 2048, 2048);
            }

            if (imageString != null) {
                // All pending lists are cleared first, so only one image is ever pending and index 0
                // is the one uploaded.
                imageNames.clear();
                imagePaths.clear();
                thumbnails.clear();
                EvraVoDoctorApplication.stringList.clear();
                // The extension is chosen by searching the crop URI for ".png", then ".jpg", then
                // ".jpeg". A URI containing none of these adds nothing to the lists.
                if (imageString.contains(".png")) {

                    // Doctor id "17" and uuid u give the key "17/Master/17/u.png". The doctor id
                    // appears twice, around the literal "Master" segment.
                    profileImagePath = EvraVoDoctorApplication.getDoctorId() + "/" + "Master" + "/" + EvraVoDoctorApplication.getDoctorId() + "/" + imageUuid + ".png";

                    imagePaths.add(profileImagePath);
                    imageNames.add(imageUuid + ".png");

                    String fileName = saveBitmapToFile(selectedBitmap, imageUuid + ".png");
                    Bitmap thumbnail = createThumbnail(fileName);
                    thumbnails.add(thumbnail);
                    // selectedImagePaths (local file) and imagePaths (remote key) are parallel by
                    // index. uploadProfileImageToAws pairs them that way.
                    EvraVoDoctorApplication.stringList.add(fileName);
                } else if (imageString.contains(".jpg")) {
                    profileImagePath = EvraVoDoctorApplication.getDoctorId() + "/" + "Master" + "/" + EvraVoDoctorApplication.getDoctorId() + "/" + imageUuid + ".jpg";
                    imagePaths.add(profileImagePath);
                    imageNames.add(imageUuid + ".jpg");
                    String fileName = saveBitmapToFile(selectedBitmap, imageUuid + ".jpg");
                    Bitmap thumbnail = createThumbnail(fileName);
                    thumbnails.add(thumbnail);
                    EvraVoDoctorApplication.stringList.add(fileName);
                } else if (imageString.contains(".jpeg")) {
                    profileImagePath = EvraVoDoctorApplication.getDoctorId() + "/" + "Master" + "/" + EvraVoDoctorApplication.getDoctorId() + "/" + imageUuid + ".jpeg";
                    imagePaths.add(profileImagePath);
                    imageNames.add(imageUuid + ".jpeg");
                    String fileName = saveBitmapToFile(selectedBitmap, imageUuid + ".jpeg");
                    Bitmap thumbnail = createThumbnail(fileName);
                    thumbnails.add(thumbnail);
                    EvraVoDoctorApplication.stringList.add(fileName);

                }
            }


        }

        // Returns the remote key of the single pending image.
        return imagePaths.get(0);

    }

    /**
     * First asks the backend, with command "api_get_openid_token_for_aws" and the current doctor
     * id, for an identity id and token. The body arrives as a JSON string parsed with Gson. On
     * success both values are stored in application state before the local file is built and
     * upload of pair index 0 starts. When offline it closes the loader and alerts without sending
     * anything.
     */
    public void uploadProfileImageToAws() {
        if (NetworkUtils.isNetworkConnected()) {
            GetAWSTokenIdRequestModel getAWSTokenIdRequestModel = new GetAWSTokenIdRequestModel();
            getAWSTokenIdRequestModel.setCommandType("api_get_openid_token_for_aws");
            getAWSTokenIdRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            Log.d("TokenPoolId Request", new Gson().toJson(getAWSTokenIdRequestModel));
            ApiClientProvider.newInstance().getClient(new Gson().toJson(getAWSTokenIdRequestModel))
                    .onGetAWSTokenID(getAWSTokenIdRequestModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {
                        GetAWSTokenResponseModel getAWSTokenResponseModel = new GetAWSTokenResponseModel();
                        getAWSTokenResponseModel = new Gson().fromJson(response.body(), getAWSTokenResponseModel.getClass());
                        // An error flag inside a successful HTTP reply closes the loader and shows
                        // the server's message. Non-2xx replies and transport failures go to
                        // onRequestFailed and its generic toast.
                        if (getAWSTokenResponseModel.isError()) {
                            LoaderDialog.getInstance().dismiss();
                            EvravoAlertDialog.getInstance().onShowAlertDialog(EditMasterDoctorActivity.this, getAWSTokenResponseModel.getMessage());
                        } else {
                            if (getAWSTokenResponseModel.Result != null) {
                                EvraVoDoctorApplication.setIdentityId(getAWSTokenResponseModel.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(getAWSTokenResponseModel.Result.CognitoToken);
                                saveCroppedImage();
                                uploadImage(EvraVoDoctorApplication.stringList.get(0),
                                        imagePaths.get(0));
                            }
                        }
                    } else {
                        EditMasterDoctorActivity.this.onRequestFailed();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    EditMasterDoctorActivity.this.onRequestFailed();
                }
            });
        } else {
            LoaderDialog.getInstance().dismiss();
            EvravoAlertDialog.getInstance().onShowAlertDialog(EditMasterDoctorActivity.this,
                    getString(R.string.alert_network_error));
        }
    }

    /**
     * filePath is the local file and fileName is the remote key it is stored under. The network is
     * checked again because time has passed since the token call.
     */
    void uploadImage(String filePath, String fileName) {

        //upload the image to web server
        if (filePath == null) {
            Toast.makeText(getApplicationContext(), "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show();
            return;
        } else {
            if (NetworkUtils.isNetworkConnected()) {
                // Turned on globally before each upload and never reset in this class.
                EvraVoDoctorApplication.debugEnabled = true;
                File file = new File(filePath);
                uploadTask = new S3UploadTask(fileName, file, this, getApplicationContext());
                uploadTask.execute();
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(EditMasterDoctorActivity.this,
                        "Please Check Network Connection");
            }
        }
    }

    /**
     * Deletes the files in the Profile folder but keeps the folder, and empties and removes the
     * .EvraVo folder. Deletion is one level only, so a non-empty subfolder stays.
     */
    void clearCachedImages() {

        // On API levels above 21 the folders are cleared only while write permission is currently
        // granted, otherwise nothing is deleted. On older levels the deletion runs without a
        // check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(EditMasterDoctorActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The Profile folder is where saveBitmapToFile writes the crops.
                File dir = new File(Environment.getExternalStorageDirectory() + "/.EvraVoDoctor/Profile");
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();
                    }
                }
                File dir1 = new File(Environment.getExternalStorageDirectory() + "/.EvraVoDoctor/images/.EvraVo");
                if (dir1.isDirectory()) {
                    String[] children = dir1.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir1, children[i]).delete();
                    }

                    dir1.delete();
                }
            }
        } else {
            File dir = new File(Environment.getExternalStorageDirectory() + "/.EvraVoDoctor/Profile");
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    new File(dir, children[i]).delete();
                }
            }
            File dir1 = new File(Environment.getExternalStorageDirectory() + "/.EvraVoDoctor/images/.EvraVo");
            if (dir1.isDirectory()) {
                String[] children = dir1.list();
                for (int i = 0; i < children.length; i++) {
                    new File(dir1, children[i]).delete();
                }
                dir1.delete();
            }

        }


    }

    /**
     * A denial in either case does nothing here. The user has to start the photo flow again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = true;
                    if (ContextCompat.checkSelfPermission(EditMasterDoctorActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        openImageCropper();

                    } else {
                        // With camera now granted, requestCameraPermission moves on to the storage
                        // request, code 2.
                        requestCameraPermission();
                    }

                }
                break;
            }

            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Storage access granted while the application's album flag is unset deletes
                    // the folder named by R.string.album_name under external storage, then sets
                    // the flag so this is skipped afterwards.
                    if (!EvraVoDoctorApplication.isAlbumCreated()) {
                        final String dir = Environment.getExternalStorageDirectory().toString();
                        final File albumDir = new File(dir, getString(R.string.album_name));
                        deleteRecursively(albumDir);
                        EvraVoDoctorApplication.setAlbumCreated(true);
                    }
                    if (ContextCompat.checkSelfPermission(EditMasterDoctorActivity.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        openImageCropper();

                    } else {
                        requestCameraPermission();
                    }

                }
                break;
            }

        }
    }

    /**
     * Opens the library's single-image gallery picker with the camera tile hidden. The shared list
     * is cleared first so no path from an earlier upload remains.
     */
    public void openImagePicker() {
        EvraVoDoctorApplication.stringList.clear();

        ImagePicker.create(this)
                .showCamera(false)
                .single()
                .start();

    }

    /**
     * Decodes the saved file and center-crops it to 150x150. Only the number of thumbnails matters
     * to the upload count.
     */
    private Bitmap createThumbnail(String path) {
        final int THUMBNAIL_SIZE = 150;

        Bitmap imageBitmap = BitmapFactory.decodeFile(path);

        //set thumbnail size
        Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(imageBitmap, THUMBNAIL_SIZE, THUMBNAIL_SIZE);

        return ThumbImage;
    }

    /**
     * Writes into /.EvraVoDoctor/Profile on external storage and replaces any file with the
     * same name. A name containing ".png" is written as PNG, anything else as JPEG. For PNG the
     * quality of 95 has no effect.
     */
    private String saveBitmapToFile(Bitmap mImageBitmap, String imageName) {


        // Writes under the external storage root, which needs the storage permission obtained by
        // requestCameraPermission before the cropper opened.
        String dir = Environment.getExternalStorageDirectory().toString();
        final File albumDir = new File(dir + "/.EvraVoDoctor/Profile");
        albumDir.mkdirs();

        String fileName = imageName;
        FileOutputStream fOut = null;
        File file = new File(albumDir, fileName);
        // An existing file with the same name is deleted first. Because the names are UUIDs, a
        // clash happens only if the same name is reused.
        if (file.exists()) {
            file.delete();
        }
        try {
            fOut = new FileOutputStream(file);
            if (imageName.contains(".png")) {
                mImageBitmap.compress(Bitmap.CompressFormat.PNG, 95, fOut);
            } else {
                mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fOut);
            }

            fOut.flush();
            fOut.close();

        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Msg==", e.fillInStackTrace());
        }

        return file.getAbsolutePath();
    }

    /**
     * Fits the bitmap inside maxWidth x maxHeight: the longer side becomes its maximum and the
     * other scales by the same ratio, and a square goes to exactly max by max. It always returns a
     * new ARGB_8888 bitmap, and in this class it is only called for images over 2048.
     */
    public Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {

        int width = bm.getWidth();

        int height = bm.getHeight();

        if (width > height) {
            // landscape

            float ratio = (float) width / maxWidth;

            height = (int) (height / ratio);

            width = maxWidth;

        } else if (height > width) {
            // portrait

            float ratio = (float) height / maxHeight;

            width = (int) (width / ratio);

            height = maxHeight;

        } else {
            // square

            height = maxHeight;

            width = maxWidth;

        }

        // The canvas is scaled by ratioX and ratioY about its centre, and the source is drawn with
        // its centre on that point, so the scale shrinks it to fill the new bitmap exactly.
        // bm.getWidth() / 2 is integer division, so odd sizes sit half a pixel off. The filter
        // flag smooths the downscale.
        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        float ratioX = (float)width / bm.getWidth();

        float ratioY = (float)height / bm.getHeight();

        float middleX = width /2.0f;

        float middleY = height /2.0f;

        Matrix scaleMatrix = new Matrix();

        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);

        canvas.setMatrix(scaleMatrix);

        canvas.drawBitmap(bm, middleX - bm.getWidth() / 2, middleY - bm.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));



        return scaledBitmap;

    }

    @Override
    public void onUploadProgressChanged(long current, long total) {

    }

    @Override
    public void onUploadSuccess() {
        // retryCount lives in shared application state and counts successful uploads. When it
        // equals the number of pending thumbnails (one after saveCroppedImage), it is reset to 0
        // so the next save starts fresh, and the update goes out with the uploaded file name and
        // the selected locations.
        EvraVoDoctorApplication.retryCount = EvraVoDoctorApplication.retryCount + 1;
        if (EvraVoDoctorApplication.retryCount == thumbnails.size()) {
            EvraVoDoctorApplication.retryCount = 0;

            presenter.updateDoctorAssistant(masterAssistantId, doctorAssistantResult, imageNames.get(0),
                    assistantAdapter.getSelectedLocations());
        }
    }

    @Override
    public void onUploadCanceled() {

    }

    /**
     * A failed upload closes the loader and is reported; it is not sent again.
     */
    @Override
    public void onUploadError(Exception ex) {
        LoaderDialog.getInstance().dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.image_upload_failed));
    }

    /**
     * Another way in to choosing a photo. It clears the shared list and then runs the same
     * permission chain as the photo tap.
     */
    @Override
    public void onPickImageRequested() {
        EvraVoDoctorApplication.stringList.clear();
        pendingFlagA = true;
        permissionGranted = true;
        requestCameraPermission();

    }

    /**
     * Falls back to the gallery picker when permission is refused.
     */
    @Override
    public void onPermissionDenied() {
        permissionGranted = false;
        openImagePicker();

    }

    /**
     * Called by the confirm dialog opened for a server photo. profilePicPath is cleared only
     * later, in onProfilePicUpdated, so the remove button stays visible until then.
     */
    @Override
    public void shouldDelete(boolean isDeleteConfirmed) {
        if (isDeleteConfirmed) {
            binding.imgProfile.setImageResource(R.drawable.ic_addphoto);
            hasPhoto = false;
            LoaderDialog.getInstance().show();
            presenter.uploadProfilePicture(masterAssistantId);
        }
    }

    /**
     * Appends a "Reg.State" row with id "-1" to the end of the server's list, which changes
     * regStates as well since it is the same object. The first selection is the adapter's count,
     * the same pattern the gender spinner uses with its hint row last.
     */
    private void setupStateSpinner(ArrayList<RegisterStateResponseModel.RegStateList> regStateLists) {
        stateList = regStateLists;

        RegisterStateResponseModel.RegStateList regStateList = new RegisterStateResponseModel().new RegStateList();
        regStateList.setRegState("Reg.State");
        regStateList.setRegStateId("-1");
        stateList.add(regStateList);

        ListItemAdapter spinnerAdapter = new ListItemAdapter(getApplicationContext(), stateList, true);
        binding.spinnerRegState.setAdapter(spinnerAdapter);
        setSpinnerDropDownHeight(binding.spinnerRegState);
        binding.spinnerRegState.setSelection(spinnerAdapter.getCount());

        binding.spinnerRegState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Maps the chosen row to regStateId. The placeholder row keeps "-1".
                if (stateList.get(position).getRegStateId().equals("-1")) {
                    regStateId = "-1";
                } else {
                    regStateId = "" + stateList.get(position).getRegStateId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Opens the cropper with its own source chooser and guidelines, and the 400:400 aspect ratio
     * fixes the crop at 1:1. The result comes back to onActivityResult.
     */
    public void openImageCropper() {
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Crop").setCropShape(CropImageView.CropShape.RECTANGLE).setAspectRatio(400, 400).start(this);
    }

    int getRequestType() {
        return requestType;
    }

    String getRegStateId() {
        return regStateId;
    }

    /**
     * Form getters trim whitespace, so a field holding only spaces reads as empty. The password
     * fields are trimmed as well, so leading and trailing spaces never reach validation.
     */
    String getFirstName() {
        return binding.edtFirstName.getText().toString().trim();
    }

    String getLastName() {
        return binding.edtLastName.getText().toString().trim();
    }

    String getRegistrationNo() {
        return binding.edtRegistrationNo.getText().toString().trim();
    }

    String getDegree() {
        return binding.edtDegree.getText().toString().trim();
    }

    String getEmail() {
        return binding.edtEmail.getText().toString().trim();
    }

    String getMobileNo() {
        return binding.edtMobile.getText().toString().trim();
    }

    String getPassword() {
        return binding.edtPassword.getText().toString().trim();
    }

    String getAddressText() {
        return binding.edtAddress.getText().toString().trim();
    }

    String getConfirmPassword() {
        return binding.edtConfirmPassword.getText().toString().trim();
    }

    String getBirthDate() {
        return binding.edtDob.getText().toString().trim();
    }

    // This screen has no salutation or speciality fields: the loaded record's values are sent back unchanged.
    String getSalutationId() {
        return doctorAssistantResult != null ? doctorAssistantResult.getSalutationID() : "";
    }

    String getSpecialization() {
        return doctorAssistantResult != null ? doctorAssistantResult.getSpecialization() : "";
    }

    void fillSalutationsList(ArrayList<SalutationModel> list) {
        salutations = list;
    }

    void setSpecialities(ArrayList<DoctorSpecialitiesModel> list) {
        specialities = list;
    }

    boolean isGenderSelected() {
        return genderSelected;
    }

    int getGenderId() {
        return genderId;
    }

    /**
     * Needs assistantAdapter, which exists only in request type 2.
     */
    ArrayList<String> getSelectedLocations() {
        return assistantAdapter.getSelectedLocationIds();
    }

    private void setupGenderSpinner() {
        ArrayList<String> genderList = new ArrayList<>();
        genderList.add("Male");
        genderList.add("Female");
        genderList.add("Gender");
        ListItemAdapter adapter = new ListItemAdapter(this, genderList, true);
        binding.spinnerGender.setAdapter(adapter);
        binding.spinnerGender.setSelection(adapter.getCount());
        binding.spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (binding.spinnerGender.getSelectedItem() == "Gender") {
                    genderSelected = false;
                } else {
                    genderSelected = true;
                    // Row 0, Male, gives 1 and row 1, Female, gives 2.
                    genderId = position + 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * The validation error callbacks only show a toast and leave the loader alone. The loader is
     * shown only in onValidationSuccess, after every check has passed.
     */
    @Override
    public void showRegStateError() {
        UiUtils.showToast("Please Select Registration State", this);
    }

    @Override
    public void showRegNoError() {
        UiUtils.showToast("Please Enter Registration No", this);
    }

    @Override
    public void showFirstNameError() {
        UiUtils.showToast("Please Enter First Name", this);
    }

    @Override
    public void showLastNameError() {
        UiUtils.showToast("Please Enter Last Name", this);
    }

    @Override
    public void showFirstNameResError() {
        UiUtils.showToast(getResources().getString(R.string.first_name_error), this);
    }

    @Override
    public void showLastNameResError() {
        UiUtils.showToast(getResources().getString(R.string.last_name_error), this);
    }

    @Override
    public void showPasswordError() {
        UiUtils.showToast("Please Enter Password", this);
    }

    @Override
    public void showConfirmPasswordError() {
        UiUtils.showToast("Please Enter Confirm Password", this);
    }

    @Override
    public void showEmailError() {
        UiUtils.showToast("Please Enter Email", this);
    }

    @Override
    public void showMobileError() {
        UiUtils.showToast("Please Enter Mobile Number", this);
    }

    @Override
    public void showInvalidPasswordError() {
        UiUtils.showToast("Password is required to have minimum 8 characters with atleast 1 number", this);
    }

    @Override
    public void showInvalidEmailError() {
        UiUtils.showToast("Please Enter Valid Email", this);
    }

    @Override
    public void showPasswordMismatchError() {
        UiUtils.showToast("Required Password and Confirm password must be same", this);
    }

    @Override
    public void showDobError() {
        UiUtils.showToast("Please Enter date of birth", this);
    }

    @Override
    public void showGenderError() {
        UiUtils.showToast("Please Select Gender", this);
    }

    /**
     * With a new photo, the update is deferred to onUploadSuccess once the upload completes.
     * Without one, the update is sent straight away. The loader stays up until a later callback
     * closes it.
     */
    @Override
    public void onValidationSuccess() {
        LoaderDialog.getInstance().show();
        if (requestType == 2) {
            if (hasPhoto) {
                uploadProfileImageToAws();
            } else {
                presenter.updateDoctorAssistant(masterAssistantId, doctorAssistantResult, firstName,
                        assistantAdapter.getSelectedLocations());
            }
        }
    }

    @Override
    public void showPasswordPolicyMessageError() {
        UiUtils.showToast(getString(R.string.password_policy_error), this);
    }

    @Override
    public void showNoInternet() {
        UiUtils.showToast(getResources().getString(R.string.alert_network_error), this);
        LoaderDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        UiUtils.showToast(message, this);
        LoaderDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorRes(int messageRes) {
        UiUtils.showToast(getString(messageRes), this);
        LoaderDialog.getInstance().dismiss();
    }

    @Override
    public void hideLoader() {
        LoaderDialog.getInstance().dismiss();
    }

    public void showLocationSelectionError() {

        UiUtils.showToast(getString(R.string.location_selection_error), this);
    }

    /**
     * The server refused the change for row selectedAssistantIndex, so that row is ticked again
     * and the grid redrawn, restoring the state before the tap. The loader is closed through the
     * same context-taking instance that onLocationSelected used to show it.
     */
    @Override
    public void showLocationCheckError(String errorMessage) {
        locationList.get(selectedAssistantIndex).setChecked(true);
        assistantAdapter.notifyDataSetChanged();
        UiUtils.showToast(errorMessage, this);
        LoaderDialog.getInstance(EditMasterDoctorActivity.this).dismiss();
    }

    @Override
    public void hideLoaderWithContext() {
        LoaderDialog.getInstance(EditMasterDoctorActivity.this).dismiss();
    }

    /**
     * Locations are requested only after the form is filled, so the grid is the last part to load.
     */
    @Override
    public void setDoctorAssistantData(DoctorAssistantResult doctorAssistantData) {
        doctorAssistantResult = doctorAssistantData;
        fillForm(doctorAssistantResult);
        presenter.loadLocations();
    }

    /**
     * Request type 1 has no record to load, so the chain ends here and the loader is closed.
     */
    @Override
    public void setRegisteredStates(ArrayList<RegisterStateResponseModel.RegStateList> states) {
        regStates = states;
        setupStateSpinner(regStates);
        if (requestType == 2) {
            presenter.loadDoctorAssistant(masterAssistantId);
        } else {
            LoaderDialog.getInstance().dismiss();
        }
    }

    /**
     * A null path hides the remove button unless a new crop is still pending. If the record
     * belongs to the logged-in doctor, the application's cached profile picture is cleared too.
     */
    @Override
    public void onProfilePicUpdated() {
        profilePicPath = null;
        updateDeleteButtonVisibility();
        if (masterAssistantId.equals(EvraVoDoctorApplication.getDoctorId())) {
            EvraVoDoctorApplication.setProfilePic(null);
        }
    }

    @Override
    public void showErrorAndFinish(String message) {
        LoaderDialog.getInstance().dismiss();
        showAlertAndFinish(message, this);
    }

    /**
     * Reads the Spinner's private mPopup field by reflection. In dropdown mode it is a
     * ListPopupWindow and its height is set to 220 pixels. In dialog mode, or when the field is
     * missing, one of the caught exceptions leaves the default height in place.
     */
    public static void setSpinnerDropDownHeight(Spinner spinner) {
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinner);

            // Set popupWindow height
            popupWindow.setHeight(220);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }
    }


    /**
     * Two alerts are chained: first the server's message, then a prompt to log in again. Only the
     * positive answer on the second alert starts the login screen, clears prefs, marks logout,
     * deletes the cached locations, last-check time and dashboard doctor list, and closes the data
     * source. finishAffinity then closes every activity of this task, and a negative answer leaves
     * the user on this screen.
     */
    @Override
    public void onPasswordChanged(String message) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, message,
                new ConfirmListener() {
                    @Override
                    public void onPositive() {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(EditMasterDoctorActivity.this
                                , getString(R.string.txt_password_change_login_again), new ConfirmListener() {
                                    @Override
                                    public void onPositive() {
                                        try {
                                            startActivity(new Intent(context, LoginActivity.class));
                                            EvraVoDoctorApplication.clearAllPrefs();
                                            EvraVoDoctorApplication.setLogout(true);
                                            MessagesDataSource.getmMessageDataSourceInstance(context).deleteAllLocation();
                                            MessagesDataSource.getmMessageDataSourceInstance(context).deleteLastCheckDTM();
                                            MessagesDataSource.getmMessageDataSourceInstance(context).deleteDoctorListDashboard();
                                            MessagesDataSource.getmMessageDataSourceInstance(context).close();
                                            finishAffinity();

                                        } catch (Exception ex) {
                                            Log.e(getClass().getSimpleName(), "Exception", ex.fillInStackTrace());
                                        }
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                });
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    @Override
    public void showDobValidationError() {
        UiUtils.showToast(getString(R.string.text_dob_validation_error), this);
    }

    @Override
    public void onRequestFailed() {
        LoaderDialog.getInstance().dismiss();
        UiUtils.showToast(getResources().getString(R.string.txt_something_went_wrong), this);
    }

    /**
     * Static so any activity can use it. The activity finishes only on the positive button.
     */
    public static void showAlertAndFinish(String message, final Activity activity) {
        ConfirmListener alertActionListener = new ConfirmListener() {
            @Override
            public void onPositive() {
                activity.finish();
            }

            @Override
            public void onNegative() {

            }
        };
        ShowAlertDialog dialog = new ShowAlertDialog(activity, message, alertActionListener);
        dialog.openDialog();
    }

    /**
     * An empty list hides the header and the grid. A non-empty one refills locationList and also
     * hands the list to the adapter, showing the section the first time.
     */
    @Override
    public void setLocationList(ArrayList<LocationResponseModel.LocationList> list) {

        if (list.size() > 0) {
            if (binding.txtLocationsHeader.getVisibility() != View.VISIBLE) {
                binding.txtLocationsHeader.setVisibility(View.VISIBLE);
                binding.recyclerLocations.setVisibility(View.VISIBLE);
            }
            locationList.clear();
            locationList.addAll(list);
            assistantAdapter.setLocations(list);
            assistantAdapter.notifyDataSetChanged();
        } else {
            binding.txtLocationsHeader.setVisibility(View.GONE);
            binding.recyclerLocations.setVisibility(View.GONE);
        }
    }


    /**
     * The password is not filled in; only its hint changes. The stored gender 1 or 2 selects row 0
     * or 1, and the state row is found by matching ids, so an unmatched id keeps the placeholder.
     * This needs regStates to be set, which the load chain ensures.
     */
    private void fillForm(DoctorAssistantResult data) {
        binding.edtRegistrationNo.setText(data.getRegistrationNo());
        binding.edtFirstName.setText(data.getFirstName());
        binding.edtLastName.setText(data.getLastName());
        binding.edtDegree.setText(data.getDegree());
        binding.edtEmail.setText(data.getEmail());
        binding.edtPassword.setHint(getResources().getString(R.string.newpass));
        binding.edtAddress.setText(data.getAddress());
        binding.edtMobile.setText(data.getMobileNumber());
        binding.edtDob.setText(data.getBirthDate());
        binding.spinnerGender.setSelection(data.getGender() - 1);

        profilePicPath = data.getProfilePic();
        if (profilePicPath != null && !profilePicPath.equalsIgnoreCase("")) {
            Glide.with(this).load(profilePicPath).apply(imageRequestOptions)
                    .into(binding.imgProfile);
        }
        updateDeleteButtonVisibility();
        for (int i = 0; i < regStates.size(); i++) {
            if (data.getRegStateId().equals(regStates.get(i).getRegStateId())) {
                binding.spinnerRegState.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // The presenter answers either with one of the show*Error callbacks or with
                // onValidationSuccess.
                presenter.validateAndSubmit();
                break;
            case R.id.txtAddPhoto:
                requestCameraPermission();
                break;
            case R.id.imgRemoveProfile:
                // A non-empty profilePicPath means a photo is stored on the server, so this
                // activity is the listener and shouldDelete removes it remotely. Otherwise only
                // the local crop is discarded.
                if (profilePicPath != null && !profilePicPath.equalsIgnoreCase("")) {
                    ConfirmForDeleteDialog confirmForDeleteDialog = new ConfirmForDeleteDialog(EditMasterDoctorActivity.this, EditMasterDoctorActivity.this, "Delete", getResources().getString(R.string.txt_remove_profile_pic), "Confirm", "Cancel", "Deleted Successfully");
                    confirmForDeleteDialog.openDialog();
                } else if (hasPhoto) {
                    // Local-only discard: a separate listener is used so this activity's
                    // shouldDelete, which deletes on the server, is not called. Clearing hasPhoto
                    // means save skips the upload, and imageUri is no longer read.
                    ConfirmForDeleteDialog confirmForDeleteDialog = new ConfirmForDeleteDialog(EditMasterDoctorActivity.this, new ConfirmForDeleteDialog.ConfirmForDeleteDialogListner() {
                        @Override
                        public void shouldDelete(boolean isDelete) {

                            if (isDelete) {
                                hasPhoto = false;
                                binding.imgProfile.setImageResource(R.drawable.ic_addphoto);
                                updateDeleteButtonVisibility();
                            }
                        }
                    }, "Delete", getResources().getString(R.string.txt_remove_profile_pic), "Confirm", "Cancel", "Deleted Successfully");

                    confirmForDeleteDialog.openDialog();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Clears the cached images, the pending names and the shared list, then finishes directly
     * without calling super.
     */
    @Override
    public void onBackPressed() {
        clearCachedImages();
        imageNames.clear();
        EvraVoDoctorApplication.stringList.clear();
        AppUtils2.hideKeyboard(this);
        finish();
    }

    /**
     * The grid adapter reports the tapped row. The index is stored before the request so the error
     * callback can restore that row, and the loader stays up until showLocationCheckError or
     * hideLoaderWithContext closes it.
     */
    @Override
    public void onLocationSelected(int index) {
        selectedAssistantIndex = index;
        LoaderDialog.getInstance(EditMasterDoctorActivity.this).show();
        presenter.checkLocation(locationList.get(index).getLocationId(), masterAssistantId);
    }
}
