/*
 * Lets a doctor choose one of two letterhead formats, a qualification flag and an optional cropped
 * logo, shows the assistants and locations that the letterhead covers, and saves the result
 * through LetterHeadManager. init builds both lists, creates the presenter and asks it for
 * assistants, and the presenter calls back into the view and data-callback methods here. A save
 * starts at the action button with presenter.validateAndSave and ends in saveLetterHead. For
 * format 2 with a newly cropped logo, a token request, prepareLogoFile, uploadFile and
 * onUploadSuccess run in that order before presenter.uploadLetterHead. The form state lives in
 * letterHeadType, logoSelected, doctorQualification and letterHead, and the upload also uses
 * application-wide state in EvraVoDoctorApplication.stringList, retryCount and
 * UiUtils.currentLetterHeadPath.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.evravo.network.ApiClientProvider;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.PdfViewActivity;
import apps.driefcasefordoctors.com.base.BaseActivity;
import app.databinding.BaseDetailBinding;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.doctor.juniordoctor.AddJuniorDoctorActivity;
import apps.driefcasefordoctors.com.doctor.masterdoctor.EditMasterDoctorActivity;
import app.callbacks2.ConfirmListener;
import apps.driefcasefordoctors.com.interfaces.LetterHeadDataCallback;
import apps.driefcasefordoctors.com.interfaces.LetterHeadSaveCallback;
import app.callbacks2.UploadListener;
import app.callbacks2.ResultCallback;
import callbacks.SelectionCallback;
import views.SetupLetterHeadView;
import apps.driefcasefordoctors.com.letterhead.model.AddLetterHeadResponseBaseModel;
import apps.driefcasefordoctors.com.letterhead.model.LetterHeadModel;
import apps.driefcasefordoctors.com.locationmodel.AddLocationActivity;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.models.AssistantModel;
import app.util2.AppUtils;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.util2.S3UploadTask;
import app.util2.NetworkUtils;
import apps.driefcasefordoctors.com.utils.UiUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupLetterHeadActivity extends BaseActivity
        implements UploadListener, LetterHeadSaveCallback, LetterHeadDataCallback, ResultCallback, SelectionCallback, SetupLetterHeadView {
    /**
     * Created in init with this activity passed as both of its callbacks. Every load and save
     * request goes through it, and its replies come back to the callback methods below.
     */
    LetterHeadManager presenter;
    /** Read by the list adapters, which skip applying the saved letterhead while it is set. */
    static boolean isBusy;
    /**
     * Static, so the value is shared by every instance. onPause sets it, onDestroy clears it, and
     * onResume reloads the letterhead while it is true.
     */
    public static boolean wasPaused;
    private RequestOptions requestOptions;
    /**
     * Uri of the last successful crop, set in onActivityResult and turned into a saved file by
     * prepareLogoFile.
     */
    private Uri imageUri;
    /**
     * A new random name is made on every prepareLogoFile call, so repeated saves never overwrite
     * an earlier upload key.
     */
    private String fileUuid;
    /**
     * Remote key of the prepared logo, in the form masterDoctorId/Letterhead/uuid.ext.
     * prepareLogoFile clears it before adding, so it holds at most one entry.
     */
    public ArrayList<String> filePaths;
    /**
     * The bare uuid.ext name of the same logo. Its first entry is what onUploadSuccess passes to
     * the presenter.
     */
    public ArrayList<String> fileNames;
    /**
     * Thumbnails of the prepared files. Its size is the number of successful uploads that
     * onUploadSuccess waits for before it saves.
     */
    private ArrayList<Bitmap> bitmaps;
    private LetterHeadModel letterHead;
    /**
     * Filled by onLetterHeadSaved and read when the finish dialog's positive button is pressed, to
     * decide whether to open the PDF.
     */
    AddLetterHeadResponseBaseModel.Result letterHeadResult;
    /**
     * Matched in onActivityResult, but nothing in this class starts an activity with this code.
     */
    private int pickRequestCode = 3;
    /**
     * True only after a crop succeeded in this session. Deleting through the badge resets it, and
     * saveLetterHead uploads a new file only while it is true.
     */
    private boolean logoSelected = false;
    /**
     * Mirrors binding.thirdCheckBox and is set from the loaded model in onLetterHeadLoaded.
     */
    private boolean doctorQualification = false;
    /**
     * Backing list of locationAdapter. onLocationsLoaded refills it in place so the adapter keeps
     * the same reference.
     */
    private  ArrayList<LocationResponseModel.LocationList> locationList = new ArrayList<>();
    private LocationAdapter locationAdapter;
    /**
     * Selection list handed to locationAdapter at construction. setLocations replaces this field
     * only, so afterwards getLocations returns the new list while the adapter keeps the old one.
     */
    private ArrayList<LocationResponseModel.LocationList> locations;
    private ArrayList<AssistantModel> assistantList = new ArrayList<>();
    private AssistantAdapter assistantAdapter;
    private ArrayList<AssistantModel> assistants;
    private boolean storagePermissionRequested = false;
    private int position = 0;
    BaseDetailBinding binding;

    /**
     * Depth-first delete: children are removed before the directory itself, and their results are
     * ignored. The return value is that of the final delete of fileOrDirectory alone.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            File[] dirFiles = fileOrDirectory.listFiles();
            // listFiles gives null for an existing path that is not a directory or cannot be
            // listed. In that case the method returns true and deletes nothing.
            if (null == dirFiles) {
                return true;
            }
            for (File child : dirFiles) {
                if (child.isDirectory()) {
                    deleteRecursive(child);
                }else {
                    child.delete();
                }
            }
        }
        // Also reached when the path does not exist, in which case delete returns false.
        return fileOrDirectory.delete();
    }

    /**
     * Reads letterHead when onLetterHeadLoaded has set it. binding.badgeView
     * is shown when a non-empty stored URL exists or an image was cropped in this session.
     */
    private void updateLogoVisibility() {
        if(letterHead != null && letterHead.getLogoUrl()!= null && !letterHead.getLogoUrl().equalsIgnoreCase("")) {
            binding.badgeView.setVisibility(View.VISIBLE);
        }else{
            if(logoSelected){
                binding.badgeView.setVisibility(View.VISIBLE);
            }else{
                binding.badgeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setup_letter_head;
    }

    @Override
    public void init(ViewDataBinding dataBinding) {
        // The cast ties this activity to a layout whose binding is BaseDetailBinding. Every
        // binding.* field below depends on it.
        binding = (BaseDetailBinding) dataBinding;
        // Created before the two setup calls because each adapter is constructed with one of these
        // lists.
        assistants = new ArrayList<>();
        locations = new ArrayList<>();
        // letterHead is still null here, so both adapters start without a model.
        // onLetterHeadUpdated binds it later.
        setupLocationList();
        setupAssistantList();
        // The add_photo drawable doubles as placeholder and error image for every Glide load into
        // binding.photoView.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.add_photo);
        requestOptions.error(R.drawable.add_photo);
        filePaths = new ArrayList<>();
        fileNames = new ArrayList<>();
        bitmaps = new ArrayList<>();
        setupActionBar();
        // Built after the adapters exist, because its callbacks such as onAssistantsLoaded write
        // straight into them.
        presenter = new LetterHeadManager(this,this);
        // Dismissed later by onLetterHeadUpdated, onGenericError or onNetworkError.
        LoaderDialog.getInstance(this).show();
        presenter.loadAssistants();
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation and the choice of save path happen in the presenter, which reads the
                // form through the package-private getters below.
                presenter.validateAndSave();
            }
        });
        binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionsAndPickImage();
            }
        });
        // binding.secondCheckBox and binding.firstCheckBox act as two exclusive choices: checking
        // one unchecks the other. binding.secondCheckBox gives type 1, binding.firstCheckBox gives
        // type 2, and unchecking either gives 0. binding.actionButton is enabled in every branch,
        // so a type of 0 is handled when saving.
        binding.secondCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.secondCheckBox.isChecked()){
                    binding.firstCheckBox.setChecked(false);
                    letterHeadType = 1;
                    binding.actionButton.setEnabled(true);
                }else{
                    letterHeadType = 0;
                    binding.actionButton.setEnabled(true);
                }
            }
        });
        binding.firstCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.firstCheckBox.isChecked()){
                    binding.secondCheckBox.setChecked(false);
                    letterHeadType = 2;
                    binding.actionButton.setEnabled(true);
                }else{
                    letterHeadType = 0;
                    binding.actionButton.setEnabled(true);
                }
            }
        });
        // Only the flag changes here. The action button is not touched, unlike the two format
        // checkboxes.
        binding.thirdCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.thirdCheckBox.isChecked()){
                    doctorQualification = true;
                }else{
                    doctorQualification = false;
                }

            }
        });
        // Two branches pick the dialog text. A loaded model with a non-null logo URL, even an
        // empty one, uses the letterhead-logo message. Otherwise a crop from this session uses the
        // profile-picture message, and with neither the tap does nothing.
        binding.badgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(letterHead != null && letterHead.getLogoUrl()!= null){
                    ConfirmForDeleteDialog confirmForDeleteDialog =
                            new ConfirmForDeleteDialog(SetupLetterHeadActivity.this, new ConfirmForDeleteDialog.ConfirmForDeleteDialogListner() {
                                @Override
                                public void shouldDelete(boolean shouldDelete) {
                                    if (shouldDelete) {
                                        logoSelected = false;
                                        binding.photoView.setImageResource(R.drawable.add_photo);
                                        // Blanking the stored logo makes a later format-2 save
                                        // without a new crop send an empty logo name, because
                                        // saveLetterHead then passes letterHead.getLogo().
                                        letterHead.setLogo("");
                                        letterHead.setLogoUrl("");
                                        updateLogoVisibility();
                                    }
                                }
                            }, "Delete", getResources().getString(R.string.txt_remove_letter_head_logo), "Confirm", "Cancel", "Deleted Successfully");
                    confirmForDeleteDialog.openDialog();
                }else{
                    // letterHead may be null in this branch, hence the extra check before clearing
                    // its fields.
                    if(logoSelected){
                        ConfirmForDeleteDialog confirmForDeleteDialog =
                                new ConfirmForDeleteDialog(SetupLetterHeadActivity.this, new ConfirmForDeleteDialog.ConfirmForDeleteDialogListner() {
                                    @Override
                                    public void shouldDelete(boolean shouldDelete) {
                                        if (shouldDelete) {
                                            logoSelected = false;
                                            binding.photoView.setImageResource(R.drawable.add_photo);
                                            if (letterHead != null) {
                                                letterHead.setLogo("");
                                                letterHead.setLogoUrl("");
                                            }
                                            updateLogoVisibility();
                                        }
                                    }
                                }, "Delete", getResources().getString(R.string.txt_remove_profile_pic), "Confirm", "Cancel", "Deleted Successfully");
                        confirmForDeleteDialog.openDialog();
                    }
                }
            }
        });
    }

    /**
     * Reads views by id from the inflated layout, not through binding, so the layout must contain
     * R.id.actionbar with both child ids.
     */
    private void setupActionBar() {
        ViewGroup actionBar = findViewById(R.id.actionbar);
        TextView backButton = actionBar.findViewById(R.id.actionbar_leftMost);
        TextView title = actionBar.findViewById(R.id.tv_actionbar_tiitle);
        title.setText(getString(R.string.title_letterhead));
        backButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow clears the cached files as onBackPressed does, but it leaves
                // fileNames and EvraVoDoctorApplication.stringList as they are.
                clearLetterheadCache();
                UiUtils.applyBackTransition(SetupLetterHeadActivity.this);
                finish();
            }
        });
    }

    private void setupAssistantList() {
        // This activity is passed three times as the adapter's callbacks. Item taps come back
        // through onResult.
        assistantAdapter = new AssistantAdapter(getApplicationContext(), assistantList, this, this, assistants,this,letterHead);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());

        binding.listView.setLayoutManager(manager);
        // Fixed size lets RecyclerView skip re-measuring the list when items change, as the list's
        // bounds do not depend on its contents.
        binding.listView.setHasFixedSize(true);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setAdapter(assistantAdapter);
    }

    private void setupLocationList() {
        locationAdapter = new LocationAdapter(getApplicationContext(), locationList, this, this, locations, this,letterHead);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());

        binding.gridView.setLayoutManager(manager);
        binding.gridView.setHasFixedSize(true);
        binding.gridView.setItemAnimator(new DefaultItemAnimator());
        binding.gridView.setAdapter(locationAdapter);
    }

    /**
     * A 400 by 400 ratio forces a square crop. The cropper reports back to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void startCropper() {
        CropImage.activity().
                setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Crop").
                setCropShape(CropImageView.CropShape.RECTANGLE).
                setAspectRatio(400, 400).start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // On success the crop is shown at once from its Uri. Nothing is uploaded until the
            // user saves.
            if (resultCode == Activity.RESULT_OK) {
                Glide.with(this)
                        .load(result.getUri())
                        .apply(requestOptions)
                        .into(binding.photoView);
                // Both lines must run for saveLetterHead to take the upload path. imageUri feeds
                // prepareLogoFile and logoSelected feeds hasLogo.
                imageUri = result.getUri();
                logoSelected = true;
                updateLogoVisibility();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }

        } else if(requestCode == pickRequestCode){
            if (data != null) {
                if(resultCode == 0) {
                }
            }
        }
    }

    /**
     * Package-private accessors over the form state. letterHeadType is 0 for no format, 1 for the
     * plain format and 2 for the logo format.
     */
    int getLetterHeadType() {
        return letterHeadType;
    }

    boolean hasLogo() {
        return logoSelected;
    }

    ArrayList<AssistantModel> getAssistants() {
        return assistants;
    }

    ArrayList<LocationResponseModel.LocationList> getLocations() {
        return locations;
    }

    boolean isDoctorQualification() {
        return doctorQualification;
    }

    /**
     * Written by the two format checkbox listeners and by onLetterHeadLoaded.
     */
    int letterHeadType = 0;

    @Override
    public void showFormatRequired() {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Select Letter Head Format");
    }


    @Override
    public void saveLetterHead() {
        if (letterHeadType == 1){
            presenter.uploadLetterHead("");

        }else if(letterHeadType == 2){
            LoaderDialog.getInstance(SetupLetterHeadActivity.this).show();
            if (hasLogo()){
                // The save continues asynchronously: token, file preparation, S3 upload, then
                // onUploadSuccess calls the presenter.
                fetchAwsTokenAndUpload();
            }else{
                // With no new crop, the stored logo name is sent back unchanged so an existing
                // logo survives the save, and an empty name is sent when none exists.
                if(letterHead != null ) {
                    if (letterHead.getLogo() != null) {
                        presenter.uploadLetterHead(letterHead.getLogo());
                    }else {
                        presenter.uploadLetterHead("");
                    }
                }else{
                    presenter.uploadLetterHead("");
                }
            }
        }
    }

    @Override
    public void onSaveSuccess(String message) {
        LoaderDialog.getInstance(this).dismiss();
        showFinishAlert(message, this);

    }

    @Override
    public void showError(String error) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, error);
    }

    @Override
    public void onGenericError() {
        LoaderDialog.getInstance(this).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getResources().getString(R.string.txt_something_went_wrong));
    }

    @Override
    public void onNetworkError() {
        LoaderDialog.getInstance(this).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getResources().getString(R.string.alert_network_error));
    }

    @Override
    public void onLetterHeadSaved(AddLetterHeadResponseBaseModel.Result result) {
        LoaderDialog.getInstance(this).dismiss();
        this.letterHeadResult = result;
    }

    @Override
    public void reloadLetterHead() {
        presenter.loadLetterHead();
    }

    @Override
    public void onLetterHeadUpdated() {
        assistantAdapter.bindLetterHead(letterHead);
        locationAdapter.bindLetterHead(letterHead);
        LoaderDialog.getInstance().dismiss();
    }


    @Override
    public void onAssistantsLoaded(ArrayList<AssistantModel> assistantsList) {
        assistantList.clear();
        // Raw Comparator over Objects. It casts each element to AssistantModel, so the list must
        // hold nothing else.
        Collections.sort(assistantsList, new Comparator() {
            public int compare(Object objectOne, Object objectTwo) {
                return compareByRole((AssistantModel) objectOne, (AssistantModel) objectTwo);
            }
            public int compareByRole(AssistantModel objectOne, AssistantModel objectTwo) {
                return objectOne.getRole() - objectTwo.getRole();
            }
        });
        // Copied into the adapter's own list rather than replacing it, so the adapter's reference
        // stays valid.
        assistantList.addAll(assistantsList);
        assistantAdapter.notifyDataSetChanged();
    }


    @Override
    public void onLocationsLoaded(ArrayList<LocationResponseModel.LocationList> locationList) {
        this.locationList.clear();
        this.locationList.addAll(locationList);
        locationAdapter.setVisibleLocations(locationList);
        locationAdapter.notifyDataSetChanged();
    }

    /**
     * The new model is stored and then handed to the adapters by onLetterHeadUpdated. A letterhead
     * type of "2" checks binding.firstCheckBox and sets type 2. Any other non-null value checks
     * binding.secondCheckBox and sets type 1. A null type leaves both unchecked and the type at 0.
     */
    @Override
    public void onLetterHeadLoaded(LetterHeadModel letterHead) {
        this.letterHead = letterHead;
        // Only a non-null model updates the form. The adapter refresh at the end runs in both
        // cases.
        if(this.letterHead!=null) {
            if(this.letterHead.getLetterheadType()!= null ) {
                if(this.letterHead.getLetterheadType().equals("2")){
                    binding.firstCheckBox.setChecked(true);
                    letterHeadType = 2;
                }else{
                    binding.secondCheckBox.setChecked(true);
                    letterHeadType = 1;
                }
            }
            if(this.letterHead.isDoctorQualification()){
                binding.thirdCheckBox.setChecked(this.letterHead.isDoctorQualification());
                doctorQualification = true;
            }else{
                binding.thirdCheckBox.setChecked(this.letterHead.isDoctorQualification());
                doctorQualification = false;
            }
            // A crop made in this session takes priority over the stored URL, so a reload after
            // returning from another screen does not replace it.
            if (!hasLogo() && this.letterHead.getLogoUrl() != null) {
                Glide.with(this)
                        .load(this.letterHead.getLogoUrl())
                        .apply(requestOptions)
                        .into(binding.photoView);
                updateLogoVisibility();
            }
        }
        // Runs even when no model was loaded, so the loader is closed either way.
        onLetterHeadUpdated();
    }


    /**
     * This method is to check and request required permissions for opening
     * Image picker . All permissions are requested asynchronously.
     */
    public void checkPermissionsAndPickImage() {
        // Camera permission is requested first with code 1, and storage second with code 2.
        // onRequestPermissionsResult re-enters this method after each grant until both are held
        // and the cropper opens. Both rationale branches make the same request.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this,
                        UiUtils.CAMERA_PERMISSIONS,
                        1);
            } else {
                ActivityCompat.requestPermissions(this,
                        UiUtils.CAMERA_PERMISSIONS,
                        1);
            }
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    storagePermissionRequested = true;
                    ActivityCompat.requestPermissions(this,
                            UiUtils.STORAGE_PERMISSIONS,
                            2);
                } else {
                    storagePermissionRequested = true;
                    ActivityCompat.requestPermissions(this,
                            UiUtils.STORAGE_PERMISSIONS,
                            2);
                }
            } else {
                // Reached only when camera and storage permission are both granted.
                startCropper();
            }
        }
    }
     /**
     * This method fetches an AWS token id first and, if that succeeds,
     * uploads the selected logo file.
     */
    public void fetchAwsTokenAndUpload() {
        // When offline, the loader shown by saveLetterHead is dismissed here, because no callback
        // will follow.
        if (NetworkUtils.isNetworkConnected()) {
            GetAWSTokenIdRequestModel getTokenRequestModel = new GetAWSTokenIdRequestModel();
            // The command type names the server operation and must match what the API expects.
            getTokenRequestModel.setCommandType("api_get_openid_token_for_aws");
            getTokenRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            Gson gson = new Gson();
            Log.d("TokenPoolId Request", gson.toJson(getTokenRequestModel));
            ApiClientProvider.newInstance().getClient(gson.toJson(getTokenRequestModel)).
                    onGetAWSTokenID(getTokenRequestModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        GetAWSTokenResponseModel getAWSTokenResponseModel = new GetAWSTokenResponseModel();
                        Gson gson = new Gson();
                        // The body arrives as a raw String and is parsed here with Gson into the
                        // response model.
                        getAWSTokenResponseModel = gson.fromJson(response.body(), getAWSTokenResponseModel.getClass());
                        if (getAWSTokenResponseModel.isError()) {
                            LoaderDialog.getInstance(SetupLetterHeadActivity.this).dismiss();
                            EvravoAlertDialog.getInstance().onShowAlertDialog(
                                    SetupLetterHeadActivity.this, getAWSTokenResponseModel.getMessage());
                        } else {
                            if (getAWSTokenResponseModel.Result != null) {
                                // The identity id and token are stored application-wide before the
                                // upload begins.
                                EvraVoDoctorApplication.setIdentityId(getAWSTokenResponseModel.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(getAWSTokenResponseModel.Result.CognitoToken);
                                // Must run before the next line, because it fills
                                // EvraVoDoctorApplication.stringList and filePaths, whose first
                                // entries are read there.
                                prepareLogoFile();
                                // Arguments are the local saved file, for example external
                                // storage/.EvraVoDoctor/Letterhead/uuid.png, and its remote key
                                // masterDoctorId/Letterhead/uuid.png.
                                uploadFile(EvraVoDoctorApplication.stringList.get(0),filePaths.get(0));
                            }
                        }
                    } else {
                        // Both an HTTP failure and a transport failure end in the same generic
                        // alert, which also closes the loader.
                        onGenericError();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    onGenericError();
                }
            });
        }else{
            LoaderDialog.getInstance(this).dismiss();
            EvravoAlertDialog.getInstance().onShowAlertDialog(this,
                    getString(R.string.alert_network_error));
        }
    }

    /**
     * path is the local file to send and fileName is the remote key. S3UploadTask reports back
     * through the UploadListener methods of this activity.
     */
    void uploadFile(String path,String fileName) {

        if (path == null) {

            Toast.makeText(
                    getApplicationContext(),
                    "Could not find the filepath of the selected file",
                    Toast.LENGTH_LONG).show();
            return;

        }
        if (NetworkUtils.isNetworkConnected()) {
            // Sets the application-wide debug flag before every upload.
            EvraVoDoctorApplication.debugEnabled = true;
            File file = new File(path);
            new S3UploadTask(fileName, file, this, getApplicationContext()).execute();
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Check Network Connection");
        }
    }

    /**
     * Builds the upload inputs from imageUri. It decodes the bitmap, scales it down if it is
     * large, writes a local copy, and records the local path, remote key, bare name and a
     * thumbnail. The extension is chosen by the first substring found in the Uri among .png, .jpg
     * and .jpeg. For example, a Uri ending in x.jpg with uuid u gives key
     * masterDoctorId/Letterhead/u.jpg and name u.jpg. It returns the first remote key.
     */
    String prepareLogoFile() {
        Bitmap bitmap = null;
        String path = null;
        String isfilePng = "png";
        // With no crop in this session every list is left untouched.
        if (imageUri != null) {
            try {
                path = imageUri.toString();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "Msg==", e.fillInStackTrace());
            }
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                        Uri.parse(path));
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), "Msg==", e.fillInStackTrace());
            }
            // A fresh uuid per call keeps each prepared file name unique.
            fileUuid = UUID.randomUUID().toString();
            // A bitmap wider or taller than 2048 pixels is passed to AppUtils.scaleBitmap. For
            // example, 3000 by 1000 is scaled, while 2048 by 2048 is kept as is.
            if ((bitmap.getWidth() > 2048) || (bitmap.getHeight() > 2048)) {
                bitmap = AppUtils.scaleBitmap(bitmap);
            }
            if (path != null) {
                // Clearing all four lists first keeps exactly one entry in each, which
                // onUploadSuccess relies on when it compares the success count to bitmaps.size().
                fileNames.clear();
                filePaths.clear();
                EvraVoDoctorApplication.stringList.clear();
                bitmaps.clear();
                // The key is also stored in UiUtils.currentLetterHeadPath, a static that outlives
                // this activity.
                if (path.contains(".png")){
                    UiUtils.currentLetterHeadPath =EvraVoDoctorApplication.getMasterDoctorId()+"/Letterhead/"+fileUuid+".png";
                    filePaths.add(UiUtils.currentLetterHeadPath);
                    fileNames.add(fileUuid+".png");
                    isfilePng = ".png";
                    String localPath = saveBitmap(bitmap, fileUuid+isfilePng);
                    bitmaps.add(AppUtils.createThumbnail(localPath));
                    EvraVoDoctorApplication.stringList.add(localPath);
                }else if(path.contains(".jpg")){
                    UiUtils.currentLetterHeadPath= EvraVoDoctorApplication.getMasterDoctorId()+"/Letterhead/"+fileUuid+".jpg";
                    filePaths.add(UiUtils.currentLetterHeadPath);
                    fileNames.add(fileUuid+".jpg");
                    isfilePng = ".jpg";
                    String localPath = saveBitmap(bitmap, fileUuid+isfilePng);
                    bitmaps.add(AppUtils.createThumbnail(localPath));
                    EvraVoDoctorApplication.stringList.add(localPath);
                }else if(path.contains(".jpeg")){
                    UiUtils.currentLetterHeadPath =  EvraVoDoctorApplication.getMasterDoctorId()+"/Letterhead/"+fileUuid+".jpeg";
                    filePaths.add(UiUtils.currentLetterHeadPath);
                    fileNames.add(fileUuid+".jpeg");
                    isfilePng = ".jpeg";
                    String localPath = saveBitmap(bitmap, fileUuid+isfilePng);
                    bitmaps.add(AppUtils.createThumbnail(localPath));
                    EvraVoDoctorApplication.stringList.add(localPath);
                }
            }

        }
        // If the Uri held none of the three extensions, the lists stay empty at this point.
        return filePaths.get(0);
    }


    /**
     * Both buttons close only the dialog until positive is pressed, and then the activity always
     * finishes. Only format 2 with a saved result that carries a PDF URL first opens
     * PdfViewActivity, passing the bucket, PDF path and letterhead id.
     */
    public void showFinishAlert(String text, Activity activity) {
        ConfirmListener actionListener;
        actionListener = new ConfirmListener() {
            @Override
            public void onPositive() {
                if(letterHeadType == 2) {
                    if (letterHeadResult != null) {
                        if (letterHeadResult.getPdfUrl() != null) {
                            Intent intent = new Intent(SetupLetterHeadActivity.this, PdfViewActivity.class);
                            intent.putExtra("isFromDocumentList", false);
                            intent.putExtra("isFromPrescription", false);
                            intent.putExtra("bucketName", letterHeadResult.getBucketName());
                            intent.putExtra("pdfPath", letterHeadResult.getPdfUrl());
                            intent.putExtra("letterHeadId",letterHeadResult.getLetterheadId());
                            startActivity(intent);
                            UiUtils.applyBackTransition(SetupLetterHeadActivity.this);
                            finish();
                        } else {
                            UiUtils.applyBackTransition(SetupLetterHeadActivity.this);
                            finish();
                        }
                    } else {
                        UiUtils.applyBackTransition(SetupLetterHeadActivity.this);
                        finish();
                    }
                }else{
                    UiUtils.applyBackTransition(SetupLetterHeadActivity.this);
                    finish();
                }
            }

            // Negative leaves the user on the form with the saved state in place.
            @Override
            public void onNegative() {
            }
        };
        ShowAlertDialog dialog = new ShowAlertDialog(activity, text, actionListener);
        dialog.openDialog();
    }

    /**
     * Empties the local folder written by saveBitmap and removes the images/.EvraVo folder. Above
     * API 21 this needs storage write permission and does nothing without it. At API 21 and below
     * it runs without the check.
     */
    void clearLetterheadCache() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(SetupLetterHeadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                File dir = new File(Environment.getExternalStorageDirectory() + "/.EvraVoDoctor/Letterhead");
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    // Only direct children are deleted, and the Letterhead folder itself is kept.
                    // File.delete fails on a non-empty subfolder, so nested folders survive.
                    for (String child : children) {
                        new File(dir, child).delete();
                    }
                }
                File cameraFiles = new File(Environment.getExternalStorageDirectory() + "/.EvraVoDoctor/images/.EvraVo");
                if (cameraFiles.isDirectory()) {
                    String[] children = cameraFiles.list();
                    for (String child : children) {
                        new File(cameraFiles, child).delete();
                    }
                    // This folder, unlike the Letterhead one, is removed after it has been
                    // emptied.
                    cameraFiles.delete();
                }
            }
        }else {
            File dir = new File(Environment.getExternalStorageDirectory() + "/.EvraVoDoctor/Letterhead");
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (String aChildren : children) {
                    new File(dir, aChildren).delete();
                }
            }
            File cameraFiles = new File(Environment.getExternalStorageDirectory() + "/.EvraVoDoctor/images/.EvraVo");
            if (cameraFiles.isDirectory()) {
                String[] children = cameraFiles.list();
                for (String aChildren : children) {
                    new File(cameraFiles, aChildren).delete();
                }
                cameraFiles.delete();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissionsAndPickImage();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Runs once per setting of the application's album flag. The first storage
                    // grant deletes the folder named by R.string.album_name under external storage
                    // and then sets the flag.
                    if(!EvraVoDoctorApplication.isAlbumCreated()){
                        File pictureRoot = new File(Environment.getExternalStorageDirectory().toString() , getString(R.string.album_name));
                        deleteRecursive(pictureRoot);
                        EvraVoDoctorApplication.setAlbumCreated(true);
                    }
                    checkPermissionsAndPickImage();
                }
                break;
        }
    }
    /**
     * Writes to external storage/.EvraVoDoctor/Letterhead, replacing any file of the same name. A
     * name containing .png is written as PNG, where the quality value has no effect, and any other
     * name as JPEG at quality 95.
     */
    private String saveBitmap(Bitmap bitmap, String fileName) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/.EvraVoDoctor/Letterhead");
        myDir.mkdirs();
        File file = new File(myDir, fileName);
        // Creating the stream on an existing file would truncate it anyway. The delete only makes
        // the replacement explicit.
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            if(fileName.contains(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
            }else{
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Msg==", e.fillInStackTrace());
        }
        // The path is returned even when the write failed, because the exception is only logged.
        return file.getAbsolutePath();
    }

    @Override
    public void onUploadProgressChanged(long currentBytes, long totalBytes) {

    }

    @Override
    public void onUploadSuccess() {
        EvraVoDoctorApplication.retryCount ++;
        if (EvraVoDoctorApplication.retryCount == bitmaps.size() ){
            EvraVoDoctorApplication.retryCount = 0;
            // Passes the bare uuid.ext name, not the remote key in filePaths.
            presenter.uploadLetterHead(fileNames.get(0));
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
        LoaderDialog.getInstance(this).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.image_upload_failed));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearLetterheadCache();
        fileNames.clear();
        EvraVoDoctorApplication.stringList.clear();
        UiUtils.applyBackTransition(this);
        finish();
    }

    @Override
    public void setAssistants(ArrayList<AssistantModel> assistants) {
        this.assistants = assistants;
    }

    @Override
    public void setLocations(ArrayList<LocationResponseModel.LocationList> locations) {
        this.locations = locations;
    }

    @Override
    public void onResult(Object object, int position, int actionId) {
        if(object instanceof AssistantModel){
                Intent activityIntent = null;
                if (((AssistantModel) object).getRole() == 1) {
                    /* MasterDoctor Edit*/
                    activityIntent = new Intent(SetupLetterHeadActivity.this, EditMasterDoctorActivity.class);
                    activityIntent.putExtra("masterAssistantId", ((AssistantModel) object).getDoctorAssistantId());
                } else if (((AssistantModel) object).getRole() == 2) {
                    /* JuniorDoctor Edit*/
                    activityIntent = new Intent(SetupLetterHeadActivity.this, AddJuniorDoctorActivity.class);
                    activityIntent.putExtra("masterAssistantId", ((AssistantModel) object).getDoctorAssistantId());
                }
                startActivity(activityIntent);

        }else if(object instanceof LocationResponseModel.LocationList){
            // Leaving for this screen triggers onPause, so the letterhead is reloaded on return.
            Intent addLocationIntent = new Intent(this,AddLocationActivity.class);
            startActivity(addLocationIntent);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    /**
     * The letterhead is reloaded only after a pause, for example on return from the edit screens
     * opened by onItemClick. The first resume skips it, because init already started
     * loadInitialData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(wasPaused){
            // The loader shown here is closed by onLetterHeadUpdated or one of the error handlers.
            LoaderDialog.getInstance(SetupLetterHeadActivity.this).show();
            presenter.loadLetterHead();
        }
    }

    /**
     * Clearing the static flag means the next instance's first onResume does not reload.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wasPaused = false;
    }

}
