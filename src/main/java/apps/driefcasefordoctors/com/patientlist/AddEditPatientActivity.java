/*
 * Form screen for adding a new patient or editing an existing one, bound to FormBinding3. It uses
 * PatientApiPresenter for patient requests and HrpViewModel for ABHA lookups. init reads intent
 * extras to prefill the form and pick the mode: patientMode 1 adds, and 2 edits when a
 * PatientInfoResponseResult extra is present. Saving validates the form and sends a create or
 * update request; the follow-up step (onPasswordChanged or onQueueAdded) then queues the patient,
 * starts a profile image upload through an AWS token request, or clears the stored picture, and
 * showMessageRes closes the screen. Shared fields such as doctorId, imageUri and uploadFailed
 * carry results between these asynchronous steps.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.bookappointment.model.PatientCreateEvent;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseResult;
import apps.driefcasefordoctors.com.dialogs.AbhaProfileDialog;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.FamilyAccountDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.doctor.juniordoctor.AddJuniorDoctorActivity;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.hrp.ConsentRequestListModel;
import apps.driefcasefordoctors.com.hrp.HrpApiImpl;
import apps.driefcasefordoctors.com.hrp.HrpApiView;
import apps.driefcasefordoctors.com.hrp.IUserAuthToken;
import apps.driefcasefordoctors.com.hrp.UserAuthTokenUtility;
import apps.driefcasefordoctors.com.hrp.api.IHrpApi;
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi;
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse;
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientRequest;
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest;
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse;
import apps.driefcasefordoctors.com.hrp.model.HealthIdDetail;
import apps.driefcasefordoctors.com.hrp.model.UserAuthToken;
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaAddressRequest;
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository;
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel;
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory;
import apps.driefcasefordoctors.com.login.model.LoginResponseModel;
import apps.driefcasefordoctors.com.models.BloodGroupModel;
import apps.driefcasefordoctors.com.models.MemberDetails;
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientResponseModel;
import apps.driefcasefordoctors.com.patientlist.model.ClearData;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;
import apps.driefcasefordoctors.com.register.model.GetCityFromPincodeRequestModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.databinding.FormBinding3;
import app.callbacks2.ConfirmListener;
import app.callbacks2.DateSelectListener;
import app.callbacks2.StepListener;
import app.callbacks2.UploadListener;
import org.greenrobot.eventbus.EventBus;
import R.ResponseHelper;
import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.util.MiscUtils;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.DateSelectDialog;
import app.util2.DateUtils;
import app.util2.ImageDirectory;
import app.util2.ListItemAdapter;
import app.util2.NetworkUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import app.evravo.network.ApiClientProvider;
import com.github.dhaval2404.imagepicker.ImagePicker;
import app.patientlist.PatientApiPresenter;
import app.patientlist.PatientListView;
import app.patientlist.PatientSearchRequester;
import app.patientlist.PatientView;
import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Implements listener and view interfaces so the presenter, the HRP API helpers, dialogs and
 * upload code can all call back into this one screen; many of those callbacks are left empty.
 */
public class AddEditPatientActivity extends BaseActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener, ConfirmListener, StepListener,
        UploadListener, PatientView, View.OnTouchListener, IUserAuthToken, HrpApiView {
    /**
     * Set by any cancelled or failed upload and cleared by a failed save. It makes the next save skip the
     * server request and rerun only the follow-up step.
     */
    private boolean uploadFailed;
    /**
     * True when the patient being edited, or the member chosen from a search, already has a stored
     * profile picture. When it is false and no new image is pending, onPasswordChanged sends an
     * empty picture name to clear the picture.
     */
    private boolean hasPatientProfile;
    /**
     * Location of the existing profile picture, which init loads into the image view with Glide;
     * removing the photo sets it to an empty string.
     */
    private String patientProfilePath;
    private ListItemAdapter bloodGroupAdapter;
    private ListItemAdapter genderAdapter;
    /**
     * True when the birth date was estimated from a typed age rather than picked. It goes into the
     * create and update requests, picking a date sets it to false, and edit mode starts it from
     * the record's age-added flag.
     */
    private boolean enterAge;
    /**
     * One-shot flag set just before code writes the age field, so the age watcher does not turn
     * that value back into an estimated birth date. The watcher clears it after every change,
     * whatever triggered it.
     */
    private boolean dateSetByAge;
    /**
     * Works like dateSetByAge, but for the age that init writes from the patient record, so the
     * stored birth date is not replaced by an estimate.
     */
    private boolean ageFromPatient;
    /**
     * Set by lockFields once ABHA data has filled the form. While an ABHA address is typed and
     * this is still false, the save branch stops and asks the user to run the search first.
     */
    private boolean fieldsLocked;
    boolean pincodeChanged;
    HrpApiImpl hrpApi;
    Dialog otpDialog;
    /**
     * Reset to false before each mobile OTP validation request and each time the OTP dialog is
     * built.
     */
    boolean otpSent;
    /**
     * When true, the saved ABHA address comes from abhaProfile's health id instead of the typed
     * text, and fillFormFromAbha labels the displayed value as an ABHA address rather than a
     * number.
     */
    boolean abhaLinked;
    /**
     * Set when the form was filled from an ABHA profile; setAgeFromYears then keeps an existing
     * birth date instead of overwriting it with an estimate.
     */
    private boolean profileFromAbha;
    /**
     * Upload keys for the profile image. submitImage rebuilds the list on every call, with at most
     * one entry.
     */
    public ArrayList<String> imagePaths;
    /**
     * Local file names that match imagePaths; onUploadSuccess sends the first entry to the server
     * as the new profile picture name.
     */
    public ArrayList<String> imageFileNames;
    /**
     * Create response stored by onPatientCreated and passed into PatientCreateEvent when the
     * screen was opened from an appointment.
     */
    private AddEditPatientResponseModel responseModel;
    private ArrayList<BloodGroupModel> bloodGroups;
    private ArrayList genders;
    AddEditPatientActivity activityContext;
    AddEditPatientActivity alertActivity;
    transient FormBinding3 binding;
    /**
     * Set when a field check has already shown its own alert, so the save branch skips the generic
     * "fill required details" alert. The same branch clears it at the end.
     */
    private boolean validationFailed;
    /**
     * Server id of the resolved pincode. It comes from the patient record in edit mode, is cleared
     * when offline, and is passed to the create, update and stored update requests.
     */
    String pincodeId;
    private PatientInfoResponseResult patientInfo;
    /**
     * Random UUID that names the profile image, used in both the upload key and the local file
     * name so the two refer to the same image.
     */
    private String imageUuid;
    /**
     * Read from the intent. When true, the follow-up step adds the patient to a queue instead of
     * uploading the image, and after a failed upload a retry goes to onQueueAdded. It is forced to
     * false when the screen was opened from an appointment.
     */
    private boolean isAddedPatientQueue;
    private PatientSearchResponseModel.MemberList memberInfo;
    private ArrayList<LoginResponseModel.PermissionList> permissions;
    private RequestOptions requestOptions;
    private PatientApiPresenter presenter;
    /**
     * Set once submitImage has prepared an image, and cleared when the photo is removed. It gates
     * the upload request, which then still requires a saved local path.
     */
    private boolean imageSelected;
    private boolean isToAddMember;
    private boolean fromAppointment;
    private TextView titleView;
    /**
     * Cropped or captured image waiting to be uploaded after the patient is saved; null means
     * there is no new image.
     */
    private Uri imageUri;
    /**
     * FileProvider Uri the camera app writes to, kept so onActivityResult can read the captured
     * image back.
     */
    private Uri cameraImageUri;
    /**
     * Starts as the assistant id. In edit mode init replaces it with the patient id, and
     * onPasswordChanged replaces it with the newly created patient's id. It prefixes the upload key
     * and is the target of updateProfileImage and addToQueue, so it must be switched before
     * submitImage runs.
     */
    private String doctorId = "";
    /**
     * 1 means add and 2 means edit; init switches to 2 in edit mode. It selects the success
     * message, the PatientCreateEvent case and the mode passed to updatePatientProfilePic.
     */
    private int patientMode = 1;
    /**
     * User detail id of an integrated member, copied in init and passed to createPatient.
     */
    private String userDetailId = "";
    HrpViewModel hrpViewModel = null;
    /**
     * Latest token delivered to getAccessToken; authonticateABhaAddress reuses it for its OTP
     * requests.
     */
    String accessToken = "";
    /**
     * Set by the OTP radio group to AADHAAR_OTP or MOBILE_OTP and passed on when the proceed
     * button is tapped. It stays empty until a choice is made, and authonticateABhaAddress treats
     * an empty value as mobile OTP.
     */
    private String selectedOtpMode = "";
    /**
     * Id of the patient being edited, set from patientInfo in init and empty when adding;
     * saveUpdatePatientRequest sends it.
     */
    String patientId = "";
    /**
     * The timer thread checks this after each one-second sleep so a running countdown can stop
     * early.
     */
    boolean timerCancelled = false;
    String abhaSearchText = "";
    /**
     * ABHA profile from the last lookup. It supplies the health id and health id number for saves,
     * and setAbhaProfile reuses it.
     */
    AbhaProfileResponse abhaProfile = null;
    ShowOtpDialog showOtpDialog = null;
    FamilyAccountDialog familyAccountDialog = null;

    /**
     * Deletes each file directly inside the hidden profile folder on external storage, where
     * saveBitmap writes images; subfolders are not walked. It does nothing unless write permission
     * is granted (0 is PERMISSION_GRANTED) and the folder exists. Both the toolbar back button and
     * onBackPressed call it.
     */
    private void deleteProfileImages() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            File dir = new File(Environment.getExternalStorageDirectory() + "/.MedCaseDoctor/Profile");
            if (dir.isDirectory()) {
                for (String child : dir.list()) {
                    new File(dir, child).delete();
                }
            }
        }
    }

    /**
     * Fills the blood-group and gender lists and binds them to the spinners; each list ends with a
     * hint entry. Stored codes map to positions as code minus one, so gender 1 selects Male and 2
     * Female, and blood group 1 to 8 select O+ through AB-. activityContext and binding must
     * already be set, and init calls this before any code that selects positions.
     */
    private void initSpinners() {
        this.bloodGroups = new ArrayList<>();
        BloodGroupModel bloodGroupModela = new BloodGroupModel();
        bloodGroupModela.setBloodGroup("O+");
        this.bloodGroups.add(bloodGroupModela);
        BloodGroupModel bloodGroupModelb = new BloodGroupModel();
        bloodGroupModelb.setBloodGroup("O-");
        this.bloodGroups.add(bloodGroupModelb);
        BloodGroupModel bloodGroupModelc = new BloodGroupModel();
        bloodGroupModelc.setBloodGroup("A+");
        this.bloodGroups.add(bloodGroupModelc);
        BloodGroupModel bloodGroupModeld = new BloodGroupModel();
        bloodGroupModeld.setBloodGroup("A-");
        this.bloodGroups.add(bloodGroupModeld);
        BloodGroupModel bloodGroupModele = new BloodGroupModel();
        bloodGroupModele.setBloodGroup("B+");
        this.bloodGroups.add(bloodGroupModele);
        BloodGroupModel bloodGroupModelf = new BloodGroupModel();
        bloodGroupModelf.setBloodGroup("B-");
        this.bloodGroups.add(bloodGroupModelf);
        BloodGroupModel bloodGroupModelg = new BloodGroupModel();
        bloodGroupModelg.setBloodGroup("AB+");
        this.bloodGroups.add(bloodGroupModelg);
        BloodGroupModel bloodGroupModelh = new BloodGroupModel();
        bloodGroupModelh.setBloodGroup("AB-");
        this.bloodGroups.add(bloodGroupModelh);
        BloodGroupModel bloodGroupModeli = new BloodGroupModel();
        bloodGroupModeli.setBloodGroup("Blood Group");
        this.bloodGroups.add(bloodGroupModeli);
        ArrayList arrayList = new ArrayList<>();
        this.genders = arrayList;
        arrayList.add("Male");
        this.genders.add("Female");
        this.genders.add("Gender");
        this.genderAdapter = new ListItemAdapter(this.activityContext, this.genders, true);
        this.binding.spinnerGender.setAdapter(this.genderAdapter);
        this.bloodGroupAdapter = new ListItemAdapter(this.activityContext, this.bloodGroups, true);
        this.binding.spinnerBloodGroup.setAdapter(this.bloodGroupAdapter);
        // The last item ("Gender" / "Blood Group") acts as the hint
        this.binding.spinnerGender.setSelection(this.genderAdapter.getCount());
        this.binding.spinnerBloodGroup.setSelection(this.bloodGroupAdapter.getCount());
        // Blood group reports to its own listener class, while gender reports to this activity's
        // onItemSelected, which does nothing; the positions are read only when saving.
        this.binding.spinnerBloodGroup.setOnItemSelectedListener(new AddEditPatientItemSelectedListener());
        this.binding.spinnerGender.setOnItemSelectedListener(this);
        // The touch listener hides the keyboard only for the country and state spinner ids and
        // returns false, so the spinner still handles the touch.
        this.binding.spinnerGender.setOnTouchListener(this);
        this.binding.spinnerBloodGroup.setOnTouchListener(this);
        // Applies a stored gender only if patientInfo or memberInfo is already set when this runs;
        // init reads them from the intent later and selects the gender again.
        PatientInfoResponseResult patientInfoResponseResult = this.patientInfo;
        if (patientInfoResponseResult != null) {
            this.binding.spinnerGender.setSelection(patientInfoResponseResult.getCTGender() - 1);
        }
        PatientSearchResponseModel.MemberList memberList = this.memberInfo;
        if (memberList != null && memberList.getCTGender() != null) {
            this.binding.spinnerGender.setSelection(Integer.valueOf(this.memberInfo.getCTGender()).intValue() - 1);
        }
        this.genderAdapter.notifyDataSetChanged();
        AppUtils.adjustDropDownOffset(this.binding.spinnerBloodGroup);
        AppUtils.adjustDropDownOffset(this.binding.spinnerGender);
    }

    /**
     * Applies the regular typeface, wires the email and mobile edit links, and configures the save
     * button by role. Role "1" gets an enabled button and its Add or Update text at once. Any
     * other role starts with save disabled and asks the presenter for permissions, and
     * showPermissions is the only method here that can enable it again.
     */
    private void setupViews() {
        Typeface typeFaceNeue = EvraVoDoctorApplication.getRegularTypeface();
        this.binding.textFooterTitle.setTypeface(typeFaceNeue);
        this.binding.textFooterSubtitle.setTypeface(typeFaceNeue);
        this.binding.textFooterNote.setTypeface(typeFaceNeue);
        this.binding.textEditEmail.setTypeface(typeFaceNeue);
        this.binding.textEditMobile.setTypeface(typeFaceNeue);
        this.binding.textEditEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Email can be edited when adding a patient or when editing a master patient; for
                // a family member the link only shows a toast.
                if (AddEditPatientActivity.this.patientInfo == null) {
                    AddEditPatientActivity.this.binding.editEmail.setFocusable(true);
                    AddEditPatientActivity.this.focusAndShowKeyboard(AddEditPatientActivity.this.binding.editEmail);
                    AddEditPatientActivity.this.binding.editEmail.requestFocus();
                } else if (AddEditPatientActivity.this.patientInfo != null && AddEditPatientActivity.this.patientInfo.isMasterPatient()) {
                    AddEditPatientActivity.this.binding.editEmail.setFocusable(true);
                    AddEditPatientActivity.this.focusAndShowKeyboard(AddEditPatientActivity.this.binding.editEmail);
                    AddEditPatientActivity.this.binding.editEmail.requestFocus();
                } else {
                    Toast.makeText(AddEditPatientActivity.this, "Family member email can not be edited", Toast.LENGTH_LONG).show();
                }
            }
        });
        this.binding.textEditMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AddEditPatientActivity.this.patientInfo == null) {
                    // While an ABHA address is typed, tapping the mobile edit link does nothing,
                    // in both add mode and master-patient edit mode.
                    if (UiHelper.trimmedLength(AddEditPatientActivity.this.binding.editAbhaAddress) > 0) {
                        return;
                    }
                    AddEditPatientActivity.this.binding.editMobile.setFocusable(true);
                    AddEditPatientActivity.this.focusAndShowKeyboard(AddEditPatientActivity.this.binding.editMobile);
                    AddEditPatientActivity.this.binding.editMobile.requestFocus();
                } else if (AddEditPatientActivity.this.patientInfo != null && AddEditPatientActivity.this.patientInfo.isMasterPatient()) {
                    if (UiHelper.trimmedLength(AddEditPatientActivity.this.binding.editAbhaAddress) > 0) {
                        return;
                    }
                    AddEditPatientActivity.this.binding.editMobile.setFocusable(true);
                    AddEditPatientActivity.this.focusAndShowKeyboard(AddEditPatientActivity.this.binding.editMobile);
                    AddEditPatientActivity.this.binding.editMobile.requestFocus();
                } else {
                    Toast.makeText(AddEditPatientActivity.this, "Family member mobile number can not be edited", Toast.LENGTH_LONG).show();
                }
            }
        });
        if (!EvraVoDoctorApplication.getRole().equals("1")) {
            this.binding.btnSave.setEnabled(false);
            if (this.permissions == null) {
                this.presenter.fetchPermissions();
            } else {
                this.presenter.fetchPermissions();
            }
        } else {
            this.binding.btnSave.setEnabled(true);
            // The title and button text matter beyond display: the save branch of onClick tells
            // update from add by comparing the save button's text with the update string.
            if (this.patientInfo != null) {
                this.titleView.setText(getString(R.string.update) + " Patient");
                this.binding.btnSave.setText(R.string.update);
            } else {
                this.titleView.setText(getString(R.string.add) + " Patient");
                this.binding.btnSave.setText(R.string.add);
            }
        }
    }

    /**
     * Writes the bitmap into the hidden profile folder on external storage, first deleting any
     * file with the same name, and returns the absolute path. Names that contain .png are saved as
     * PNG and all others as JPEG, both at quality 95. A write error is caught, and the path is
     * still returned.
     */
    private String saveBitmap(Bitmap bitmap, String imageFileName) {
        String externalStorageDirectoryPath = Environment.getExternalStorageDirectory().toString();
        File file = new File(MiscUtilsKt.concatWith(externalStorageDirectoryPath, "/.MedCaseDoctor/Profile"));
        // mkdirs creates any missing parent folders and simply returns false when they already
        // exist.
        file.mkdirs();
        File outFile = new File(file, imageFileName);
        if (outFile.exists()) {
            outFile.delete();
        }
        try {
            FileOutputStream fout = new FileOutputStream(outFile);
            if (imageFileName.contains(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, fout);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fout);
            }
            fout.flush();
            fout.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return outFile.getAbsolutePath();
    }

    /**
     * A null message shows the generic required-details text. The dialog reports back to this
     * activity's onPositive and onNegative, which do nothing.
     */
    private void showAlert(String message) {
        if (message == null) {
            new ShowAlertDialog(this.activityContext, getString(R.string.please_fill_required_details), this).openDialog();
        } else {
            new ShowAlertDialog(this.activityContext, message, this).openDialog();
        }
    }

    /**
     * Turns the pending imageUri into a saved local file and an upload key, then starts the upload
     * by requesting an AWS token. onPasswordChanged and onQueueAdded call it after the patient is
     * saved, so doctorId already names the target patient. The extension is chosen by searching
     * the Uri text for .png, then .jpg, then .jpeg, in either case. A Uri that contains none of
     * them adds no path, so the size check below shows "Please select Image".
     */
    private void submitImage() {
        Uri uri = this.imageUri;
        if (uri != null) {
            String contentString = uri.toString();
            // If decoding fails, bitmap stays null and no new file, key or path is prepared.
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(contentString));
            } catch (IOException ex) {
                ex.fillInStackTrace();
            }
            if (bitmap != null) {
                // Images wider or taller than 2048 pixels are shrunk with AppUtils.scaleBitmap
                // before saving; for example 4000x3000 is scaled, while 2048x1536 is kept as is.
                if (bitmap.getWidth() > 2048 || bitmap.getHeight() > 2048) {
                    bitmap = AppUtils.scaleBitmap(bitmap);
                }
                this.imageFileNames = new ArrayList<>();
                new ArrayList<>();
                this.imagePaths = new ArrayList<>();
                // The shared path list is cleared so that onUploadSuccess counts only this image
                // against its size.
                EvraVoDoctorApplication.stringList.clear();
                this.imageUuid = UUID.randomUUID().toString();
                if (!contentString.contains(".png") && !contentString.contains(".PNG")) {
                    if (!contentString.contains(".jpg") && !contentString.contains(".JPG")) {
                        if (contentString.contains(".jpeg") || contentString.contains(".JPEG")) {
                            StringBuilder builder = new StringBuilder();
                            TrackerUtils.appendMasterDoctorId(builder, "/");
                            // The upload key is the text TrackerUtils.appendMasterDoctorId writes
                            // with a slash, followed by doctorId, "/Profile/", the UUID and
                            // ".jpeg". The same key is also stored in AppUtils2.lastValue.
                            String uploadKey = AppUtils2.lastValue = MiscUtils.appendBoth(builder.append(this.doctorId).append("/Profile/"), this.imageUuid, ".jpeg");
                            this.imagePaths.add(uploadKey);
                            ArrayList<String> fileNames = this.imageFileNames;
                            // The local file name is built from the same UUID and extension, and
                            // ResponseHelper.appendAndFlush also receives imageFileNames. The
                            // saved absolute path goes into the shared list that the upload uses.
                            String savedPath = saveBitmap(bitmap, MiscUtils.appendBoth(ResponseHelper.appendAndFlush(new StringBuilder(), this.imageUuid, ".jpeg", fileNames), this.imageUuid, ".jpeg"));
                            EvraVoDoctorApplication.stringList.add(savedPath);
                        }
                    } else {
                        // Same steps as the .jpeg case, with the .jpg extension.
                        StringBuilder builder = new StringBuilder();
                        TrackerUtils.appendMasterDoctorId(builder, "/");
                        String uploadKey = AppUtils2.lastValue = MiscUtils.appendBoth(builder.append(this.doctorId).append("/Profile/"), this.imageUuid, ".jpg");
                        this.imagePaths.add(uploadKey);
                        ArrayList<String> fileNames = this.imageFileNames;
                        String savedPath = saveBitmap(bitmap, MiscUtils.appendBoth(ResponseHelper.appendAndFlush(new StringBuilder(), this.imageUuid, ".jpg", fileNames), this.imageUuid, ".jpg"));
                        EvraVoDoctorApplication.stringList.add(savedPath);
                    }
                } else {
                    // Same steps with the .png extension, so saveBitmap writes a PNG for this
                    // name.
                    StringBuilder builder = new StringBuilder();
                    TrackerUtils.appendMasterDoctorId(builder, "/");
                    String uploadKey = AppUtils2.lastValue = MiscUtils.appendBoth(builder.append(this.doctorId).append("/Profile/"), this.imageUuid, ".png");
                    this.imagePaths.add(uploadKey);
                    ArrayList<String> fileNames = this.imageFileNames;
                    String savedPath = saveBitmap(bitmap, MiscUtils.appendBoth(ResponseHelper.appendAndFlush(new StringBuilder(), this.imageUuid, ".png", fileNames), this.imageUuid, ".png"));
                    EvraVoDoctorApplication.stringList.add(savedPath);
                }
                // Marks an image as prepared whenever a bitmap was decoded, even if no extension
                // matched and no path was added.
                this.imageSelected = true;
            }
        }
        if (this.imageSelected) {
            // Reset so that onUploadSuccess counts completed uploads from zero against
            // stringList.size().
            EvraVoDoctorApplication.retryCount = 0;
            if (EvraVoDoctorApplication.stringList.size() == 0) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please select Image");
            } else if (NetworkUtils.isNetworkConnected()) {
                GetAWSTokenIdRequestModel getAWSTokenIdRequestModel = new GetAWSTokenIdRequestModel();
                getAWSTokenIdRequestModel.setCommandType("api_get_openid_token_for_aws");
                getAWSTokenIdRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                new Gson().toJson(getAWSTokenIdRequestModel);
                // The AWS token request is sent with the assistant id, and AwsTokenCallback,
                // created with this activity, handles the reply.
                ObservationUtils.getAwsTokenId(getAWSTokenIdRequestModel, ApiClientProvider.newInstance(), getAWSTokenIdRequestModel).enqueue(new AwsTokenCallback(this));
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.alertActivity, getString(R.string.network_error_check_connection));
            }
        }
    }

    /**
     * Creates an empty temporary .jpg in the app's private images folder, named from "IMG_", a
     * timestamp and a random part added by createTempFile, and records its path under the
     * upload_image_path key. The folder must already exist, or createTempFile throws IOException,
     * which openCamera catches.
     */
    private File createImageFile() throws IOException {
        File image = File.createTempFile(app.reports.UiHelper.concatThree("IMG_",
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()), "_"), ".jpg",
                new File(getFilesDir().getAbsolutePath() + "/.MedCase/images" + getString(R.string.app_folder_name)));
        image.getAbsolutePath();
        EvraVoDoctorApplication.saveString("upload_image_path", image.getAbsolutePath());
        image.getAbsolutePath();
        return image;
    }

    /**
     * Static helper that the pincode watcher runs when the field reaches six characters. It shows
     * the loader, then either asks the server for the city of the trimmed pincode, with
     * PincodeCityCallback handling the reply, or, when offline, clears pincodeId, hides the loader
     * and shows a network alert. An empty city field later fails the save check with a Pincode
     * message.
     */
    static void fetchCityFromPincode(AddEditPatientActivity activity) {
        LoaderDialog.getInstance().show();
        if (NetworkUtils.isNetworkConnected()) {
            GetCityFromPincodeRequestModel getCityFromPincodeRequestModel = new GetCityFromPincodeRequestModel();
            getCityFromPincodeRequestModel.setCommandType("get_all_city");
            getCityFromPincodeRequestModel.setPincode(activity.binding.editPincode.getText().toString().trim());
            ApiClientProvider.newInstance().getClient(new Gson().toJson(getCityFromPincodeRequestModel)).getCityFromPincode(getCityFromPincodeRequestModel).enqueue(new PincodeCityCallback(activity));
        } else {
            activity.pincodeId = "";
            LoaderDialog.getInstance().dismiss();
            EvravoAlertDialog.getInstance().onShowAlertDialog(activity.alertActivity, activity.getString(R.string.network_error_check_connection));
        }
    }

    /**
     * Builds and shows the full-screen OTP dialog for an ABHA session. Window feature 1 is
     * FEATURE_NO_TITLE, and the -1 sizes are MATCH_PARENT. It starts the 60-second countdown and
     * wires resend, cancel and submit to listener classes that receive this activity, the session
     * id and the views they need. Any exception while building the dialog is only printed, so the
     * dialog may not appear.
     */
    static void showTimerDialog(AddEditPatientActivity activity, String sessionId, String message) {
        try {
            activity.otpSent = false;
            activity.otpDialog = new Dialog(activity.activityContext);
            activity.otpDialog.requestWindowFeature(1);
            activity.otpDialog.setContentView(R.layout.otp_dialog);
            activity.otpDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            AppUtils2.applyTypeface((ViewGroup) activity.otpDialog.findViewById(R.id.dialog_root_layout), EvraVoDoctorApplication.getRegularTypeface());
            TextView txtMessage = activity.otpDialog.findViewById(R.id.tv_footer);
            EditText txtOneTimePassword = activity.otpDialog.findViewById(R.id.otp_input);
            View txtAccept = activity.otpDialog.findViewById(R.id.dialog_submit_text);
            View txtCancel = activity.otpDialog.findViewById(R.id.dialog_cancel_text);
            TextView txtTimer = activity.otpDialog.findViewById(R.id.txt_timer);
            TextView txtResendOtp = activity.otpDialog.findViewById(R.id.txt_resend_otp);
            // A non-blank message, trimmed, replaces the layout's footer text.
            if (message != null && message.trim().length() > 0) {
                txtMessage.setText(message.trim());
            }
            activity.setTimer(txtTimer, txtResendOtp);
            txtResendOtp.setOnClickListener(new ValidateAbhaAddressClickListener(activity, sessionId, txtTimer, txtResendOtp));
            txtCancel.setOnClickListener(new DismissDialogClickListener(activity));
            txtAccept.setOnClickListener(new OtpSubmitClickListener(activity, txtOneTimePassword, sessionId));
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            Window window = activity.otpDialog.getWindow();
            wmlp.copyFrom(window.getAttributes());
            wmlp.width = -1;
            wmlp.height = -1;
            window.setAttributes(wmlp);
            activity.otpDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures a photo into a private temp file through the camera app. If camera permission is
     * missing, it requests both camera (code 1) and storage (code 2); if only storage is missing,
     * it requests storage. With both granted, the file's FileProvider Uri (authority: package name
     * plus ".provider") is passed as the output extra and kept in cameraImageUri, and the result
     * returns to onActivityResult with request code 0. If the file cannot be created, it clears
     * the saved path and calls itself again.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                ActivityCompat.requestPermissions(this, AppUtils2.cameraPermissions, 1);
            } else {
                ActivityCompat.requestPermissions(this, AppUtils2.cameraPermissions, 1);
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this, AppUtils2.storagePermissions, 2);
            } else {
                ActivityCompat.requestPermissions(this, AppUtils2.storagePermissions, 2);
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this, AppUtils2.storagePermissions, 2);
            } else {
                ActivityCompat.requestPermissions(this, AppUtils2.storagePermissions, 2);
            }
        } else {
            new ImageDirectory();
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            File image = null;
            Uri uri = null;
            try {
                File createdImage = createImageFile();
                createdImage.getAbsolutePath();
                EvraVoDoctorApplication.saveString("upload_image_path", createdImage.getAbsolutePath());
                createdImage.getAbsolutePath();
                uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider",
                        createdImage.getAbsoluteFile());
                takePictureIntent.putExtra("output", uri);
                this.cameraImageUri = uri;
                image = createdImage;
            } catch (IOException ex) {
                ex.fillInStackTrace();
                EvraVoDoctorApplication.saveString("upload_image_path", "");
                openCamera();
            }
            // The camera app is started only when both a Uri and an existing file are present;
            // otherwise the method calls itself again.
            if (uri != null && image.exists()) {
                startActivityForResult(takePictureIntent, 0);
            } else {
                openCamera();
            }
        }
    }

    /**
     * Opens the crop screen with guidelines, an empty title and a rectangular crop shape; its
     * result arrives in onActivityResult under the library's request code 203.
     */
    private void onSelectImageClick() {
        CropImage.ActivityBuilder activityBuilder = CropImage.activity();
        activityBuilder.setGuidelines(CropImageView.Guidelines.ON);
        activityBuilder.setActivityTitle("");
        activityBuilder.setCropShape(CropImageView.CropShape.RECTANGLE);
        activityBuilder.d();
        activityBuilder.start(this);
    }

    /**
     * Sets up the toolbar's back button and finds the title view. init calls this before
     * setupViews, which, like showPermissions, writes to titleView.
     */
    private void setActionBar() {
        Toolbar toolbar = findViewById(R.id.top_divider);
        TextView btnBack = toolbar.findViewById(R.id.toolbar_action_left);
        View view = toolbar.findViewById(R.id.toolbar_action_right);
        this.titleView = toolbar.findViewById(R.id.toolbar_title);
        btnBack.setTypeface(EvraVoDoctorApplication.getRegularTypeface());
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Back posts a ClearData event with the clear flag set on the default EventBus,
                // removes local profile images and then runs onBackPressed.
                ClearData clearData = new ClearData();
                clearData.setClearData(true);
                EventBus.getDefault().post(clearData);
                AddEditPatientActivity.this.deleteProfileImages();
                AddEditPatientActivity.this.onBackPressed();
            }
        });
        view.setVisibility(View.GONE);
        View topHeader = toolbar.findViewById(R.id.toolbar_inset_view);
        topHeader.setVisibility(View.GONE);
        // On API level 34 and above, the inset view hidden just above is shown again.
        if (Build.VERSION.SDK_INT >= 34) {
            topHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts the assigned permissions into PermissionList entries, each marked checked, replaces
     * the stored list in MessagesDataSource and keeps a copy. Save is enabled only when some entry
     * is named "All" or "Create New Patient". Otherwise save is hidden and btnSubmit is shown with
     * this activity as its click listener. The title and button texts are then set to Update or
     * Add depending on patientInfo.
     */
    @Override
    public final void showPermissions(ArrayList<PermissionModel> assignPermissionList) {
        ArrayList<LoginResponseModel.PermissionList> permissionLists = new ArrayList<>();
        for (PermissionModel permissionModel : assignPermissionList) {
            LoginResponseModel.PermissionList permissionListModelOne = new LoginResponseModel.PermissionList();
            permissionListModelOne.setPermissionName(permissionModel.getPermissionName());
            permissionListModelOne.setPermissionId(permissionModel.getPermissionId());
            permissionListModelOne.setIsChecked("true");
            permissionLists.add(permissionListModelOne);
        }
        // Deleting before adding makes the stored list match this response exactly, with no
        // leftovers from an earlier login.
        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).deleteAllAssignPermissionList();
        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance())
                .addAssignedPermissionList(permissionLists);
        this.permissions = new ArrayList<>();
        this.permissions.addAll(permissionLists);
        this.binding.btnSave.setEnabled(false);
        // With an empty list, the loop never runs and save stays disabled.
        for (LoginResponseModel.PermissionList permissionListModel : this.permissions) {
            if ("All".equals(permissionListModel.getPermissionName())) {
                this.binding.btnSave.setEnabled(true);
                break;
            }
            if ("Create New Patient".equals(permissionListModel.getPermissionName())) {
                this.binding.btnSave.setEnabled(true);
                break;
            }
        }
        if (!this.binding.btnSave.isEnabled()) {
            this.binding.btnSubmit.setVisibility(View.VISIBLE);
            this.binding.btnSave.setVisibility(View.GONE);
            this.binding.btnSubmit.setOnClickListener(this);
        }
        if (this.patientInfo != null) {
            this.titleView.setText(getString(R.string.update) + " Patient");
            this.binding.btnSave.setText(R.string.update);
            if (this.binding.btnSubmit.getVisibility() == View.VISIBLE) {
                this.binding.btnSubmit.setText(R.string.update);
            }
        } else {
            this.titleView.setText(getString(R.string.add) + " Patient");
            this.binding.btnSave.setText(R.string.add);
            if (this.binding.btnSubmit.getVisibility() == View.VISIBLE) {
                this.binding.btnSubmit.setText(R.string.add);
            }
        }
    }

    /**
     * Receives the pending create request for a mobile number that already belongs to patients. It
     * searches patients by the trimmed mobile under this assistant and master doctor. When the
     * search returns at least one patient, the family dialog lets the user attach the new patient
     * to one of them; an empty result shows nothing.
     */
    @Override
    public final void showDuplicatePatient(AddEditPatientRequestModel pcRequest) {
        PatientSearchRequestModel requestModel = new PatientSearchRequestModel();
        requestModel.setCommandType("api_patient_search");
        requestModel.setMobileNo(this.binding.editMobile.getText().toString().trim());
        requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
        requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        requestModel.setEmail("");
        new PatientSearchRequester(this.activityContext, new PatientListView() {
            @Override
            public final void setPatientList(ArrayList<MemberDetails> patientDetails,
                    HashMap<String, ArrayList<MemberDetails>> patientMap) {
                if (patientDetails.size() > 0) {
                    AddEditPatientActivity.this.showFamilyAccountDialog(patientDetails, patientMap, pcRequest);
                }
            }
        }).searchPatients(requestModel);
    }

    /**
     * Final step after a save. It hides the loader and shows the message with an OK action. OK
     * posts ClearData, and for a new patient created from an appointment outside a queue it also
     * posts a PatientCreateEvent with responseModel and the trimmed form values. It then closes
     * the screen. The title is "Mr." when gender position 0 (Male) is selected and "Ms."
     * otherwise.
     */
    @Override
    public final void showMessageRes(int resId) {
        app.util2.MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(this.alertActivity, getString(resId), new ConfirmListener() {
            @Override
            public final void onPositive() {
                ClearData clearData = new ClearData();
                clearData.setClearData(true);
                EventBus.getDefault().post(clearData);
                if (!AddEditPatientActivity.this.isAddedPatientQueue && AddEditPatientActivity.this.patientMode == 1
                        && AddEditPatientActivity.this.fromAppointment) {
                    EventBus dispatcher = EventBus.getDefault();
                    PatientCreateEvent event = new PatientCreateEvent(AddEditPatientActivity.this.responseModel,
                            app.reports.UiHelper.getTrimmedText(AddEditPatientActivity.this.binding.editFirstName),
                            app.reports.UiHelper.getTrimmedText(AddEditPatientActivity.this.binding.editLastName),
                            AddEditPatientActivity.this.binding.spinnerGender.getSelectedItemPosition() == 0 ? "Mr." : "Ms.",
                            app.reports.UiHelper.getTrimmedText(AddEditPatientActivity.this.binding.editEmail),
                            app.reports.UiHelper.getTrimmedText(AddEditPatientActivity.this.binding.editMobile));
                    dispatcher.post(event);
                }
                AddEditPatientActivity.this.onBackPressed();
            }

            @Override
            public final void onNegative() {
            }
        });
    }

    /**
     * Builds an update request from the form and stores it in the application with
     * setPatientRequest instead of sending it. patientId must already be set, which init does in
     * edit mode; the ABHA address is always sent empty.
     */
    public final void saveUpdatePatientRequest() {
        AddEditPatientRequestModel model = new AddEditPatientRequestModel();
        model.setCommandType("update_patient_information");
        model.setPatientId(this.patientId);
        model.setFirstName(this.binding.editFirstName.getText().toString().trim());
        model.setLastName(this.binding.editLastName.getText().toString().trim());
        model.setAddress(this.binding.editAddress.getText().toString().trim());
        model.setPatientUniqueId(this.binding.editPatientUniqueId.getText().toString().trim());
        model.setReferenceDoctor(this.binding.editReferenceDoctor.getText().toString().trim());
        model.setAbhaAddress("");
        // pincodeId is forwarded only when it is non-null, non-empty and not the all-zero id; in
        // every other case an empty id is sent.
        String pincode = this.pincodeId;
        if (pincode != null && !pincode.equals("00000000-0000-0000-0000-000000000000") && !this.pincodeId.isEmpty()) {
            model.setPincodeId(this.pincodeId);
        } else {
            model.setPincodeId("");
        }
        model.setEmail(this.binding.editEmail.getText().toString().trim());
        model.setMobileNo(this.binding.editMobile.getText().toString().trim());
        String birthDate = app.reports.UiHelper.getTrimmedText(this.binding.textDob);
        // An empty date stays empty; otherwise AppUtils2.toApiDate converts the displayed
        // dd-MMM-yyyy text.
        if (birthDate != null && !birthDate.isEmpty()) {
            model.setBirthDate(AppUtils2.toApiDate(birthDate));
        } else {
            model.setBirthDate("");
        }
        // Position 0 sends M; every other position, including the hint, sends F.
        model.setGender(this.binding.spinnerGender.getSelectedItemPosition() == 0 ? "M" : "F");
        model.setAadharNumber(this.binding.editAadhaar.getText().toString().trim());
        // Blood group is sent as position plus one; for example A+ at position 2 is sent as "3",
        // which matches the code-minus-one mapping used when loading.
        model.setBloodGroup(String.valueOf(this.binding.spinnerBloodGroup.getSelectedItemPosition() + 1));
        model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
        model.setAge(this.binding.editAge.getText().toString().trim());
        model.setEnterAge(this.enterAge);
        model.setPincode(this.binding.editPincode.getText().toString());
        EvraVoDoctorApplication.setPatientRequest(model);
    }

    /**
     * Keeps only MOBILE_OTP and AADHAAR_OTP from the response's auth methods, compared after
     * upper-casing, and shows a radio button for each one present. For example, "mobile_otp" and
     * "PASSWORD" leave only the mobile option. If neither is offered, or the response or its list
     * is null or empty, it hides the chooser and starts mobile OTP verification directly.
     */
    public final void showAuthMethods(AbhaAddressSearchResponse response) {
        ArrayList list = new ArrayList<>();
        if (response != null && response.getAuthMethods() != null && response.getAuthMethods().length > 0) {
            for (int i = 0; i < response.getAuthMethods().length; i++) {
                String method = response.getAuthMethods()[i];
                if (method.toUpperCase().equals("MOBILE_OTP") || method.toUpperCase().equals("AADHAAR_OTP")) {
                    list.add(method.toUpperCase());
                }
            }
        }
        if (list.size() > 0) {
            if (list.contains("AADHAAR_OTP")) {
                this.binding.radioAadhaarOtp.setVisibility(View.VISIBLE);
            } else {
                this.binding.radioAadhaarOtp.setVisibility(View.GONE);
            }
            if (list.contains("MOBILE_OTP")) {
                this.binding.radioMobileOtp.setVisibility(View.VISIBLE);
            } else {
                this.binding.radioMobileOtp.setVisibility(View.GONE);
            }
            this.binding.layoutOtpMode.setVisibility(View.VISIBLE);
        } else {
            this.binding.layoutOtpMode.setVisibility(View.GONE);
            authonticateABhaAddress("MOBILE_OTP");
        }
    }

    /**
     * When showID is 1 the unique id field is disabled; any other value lets the user type it.
     */
    @Override
    public final void showPatientIdSetting(int showID, int minLength, String patientIDPrefix) {
        if (showID == 1) {
            this.binding.editPatientUniqueId.setEnabled(false);
        } else {
            this.binding.editPatientUniqueId.setEnabled(true);
        }
    }

    public final void fetchAbhaProfile(String authToken, String txnId) {
        try {
            this.binding.layoutOtpMode.setVisibility(View.GONE);
            AbhaProfileRequest request = new AbhaProfileRequest(this.binding.editAbhaAddress.getText().toString() + "@abdm", "", txnId);
            new Gson().toJson(request);
            this.hrpViewModel.getAbhaProfile(authToken, request);
            LoaderDialog.getInstance().show();
            if (!this.hrpViewModel.getAbhaProfileResponseData().hasObservers()) {
                this.hrpViewModel.getAbhaProfileResponseData().observe(this, new AbhaProfileCallback(this));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches the birth-date picker to layoutDob, but only if no ABHA address is typed when it is
     * called. init calls it once, after filling a stored ABHA address in edit mode, so such a
     * patient never gets a picker. lockFields also removes this listener.
     */
    public final void setupDatePicker(Activity activity, RelativeLayout layoutDob, TextView dateInput) {
        if (UiHelper.trimmedLength(this.binding.editAbhaAddress) > 0) {
            return;
        }
        AppUtils2.hideKeyboard(activity);
        layoutDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the date already shown, parsed as dd-MMM-yyyy; empty or
                // unparseable text falls back to today.
                if (!TextUtils.isEmpty(dateInput.getText().toString())) {
                    DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                    try {
                        calendar.setTime(formatter.parse(dateInput.getText().toString()));
                    } catch (ParseException ex) {
                        ex.fillInStackTrace();
                    }
                }
                DateSelectDialog dialog = new DateSelectDialog(activity, new DateSelectListener() {
                    @Override
                    public final void onDateSelect(DatePicker picker) {
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
                        calendar.set(1, picker.getYear());
                        calendar.set(2, picker.getMonth());
                        calendar.set(5, picker.getDayOfMonth());
                        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        dateInput.setText(dateFormat.format(calendar.getTime()));
                        // dateSetByAge is set before the age is written so the age watcher does
                        // not replace this picked date with an estimate; enterAge becomes false
                        // because the date was picked, not estimated.
                        AddEditPatientActivity.this.dateSetByAge = true;
                        AddEditPatientActivity.this.enterAge = false;
                        int dob = calendar.get(1);
                        // Age is the difference in years only, so a birthday later this year is
                        // not considered; someone born in December of last year gets age 1.
                        int age = Calendar.getInstance().get(1) - dob;
                        AddEditPatientActivity.this.binding.editAge.setText("" + age);
                    }
                }, calendar.get(1), calendar.get(2), calendar.get(5));
                // Dates after today cannot be picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                AppUtils2.hideKeyboard(activity);
            }
        });
    }

    /**
     * Shows a summary of the ABHA profile and fills the form only if the user confirms. Nothing is
     * shown unless the response code is 200. Gender M or F, trimmed and in either case, becomes
     * Male or Female, and anything else, including null, is shown blank.
     */
    public final void showAbhaProfileDialog(AbhaProfileResponse profile) {
        AbhaProfileDialog dialog = new AbhaProfileDialog(this.activityContext, new ConfirmListener() {
            @Override
            public final void onNegative() {
            }

            @Override
            public final void onPositive() {
                AddEditPatientActivity.this.fillFormFromAbha(profile);
            }
        });
        if (profile.getResponseCode() == 200) {
            String gender = profile.getGender();
            String dob = "";
            String genderLabel;
            if (gender != null) {
                if (gender.trim().toUpperCase().equals("M")) {
                    genderLabel = "Male";
                } else if (gender.trim().toUpperCase().equals("F")) {
                    genderLabel = "Female";
                } else {
                    genderLabel = "";
                }
            } else {
                genderLabel = "";
            }
            if (profile.getYearOfBirth() != null && !profile.getYearOfBirth().trim().equals("") && profile.getMonthOfBirth() != null
                    && !profile.getMonthOfBirth().trim().equals("") && profile.getDayOfBirth() != null
                    && !profile.getDayOfBirth().trim().equals("")) {
                // The birth date is assembled as day-month-year with only the month padded to two
                // digits, so day 7 and month 3 give "7-03-" plus the year. It is then reformatted
                // to dd-MMM-yyyy; if reformatting fails, the assembled text is shown as is.
                dob = new StringBuilder().append(profile.getDayOfBirth().trim()).append("-")
                        .append(Integer.parseInt(profile.getMonthOfBirth()) < 10
                        ? ObservationUtils.newBuilder("0").append(profile.getMonthOfBirth()).toString() : profile.getMonthOfBirth()).append("-")
                        .append(profile.getYearOfBirth()).toString();
                try {
                    dob = DateUtils.reformatDate(dob, "dd-MM-yyyy", "dd-MMM-yyyy");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            dialog.openDialog();
            String name = profile.getName();
            // When the full name is missing or blank, it is built from the first, middle and last
            // names, joined by spaces and skipping blank middle or last parts.
            if (name == null || name.trim().length() == 0) {
                name = profile.getFirstName();
                if (profile.getMiddleName() != null && profile.getMiddleName().trim().length() > 0) {
                    name = new StringBuilder(name).append(" ").append(profile.getMiddleName()).toString();
                }
                if (profile.getLastName() != null && profile.getLastName().trim().length() > 0) {
                    name = new StringBuilder(name).append(" ").append(profile.getLastName()).toString();
                }
            }
            dialog.setName("Name   : " + name);
            dialog.setGender("Gender : " + genderLabel);
            dialog.setDob("DOB      : " + dob);
            // A missing mobile or pincode is shown as a dash.
            dialog.setMobile(profile.getMobile() != null ? ObservationUtils.newBuilder("Mobile  :").append(profile.getMobile()).toString()
                    : "Mobile  : - ");
            dialog.setPincode(profile.getPincode() != null ? ObservationUtils.newBuilder("Pincode:").append(profile.getPincode()).toString()
                    : "Pincode: -");
        }
    }

    public final void addAbhaConnectPatient(String authToken, String patientUserId) {
        LoaderDialog.getInstance().show();
        AbhaConnectPatientRequest request = new AbhaConnectPatientRequest(UUID.randomUUID().toString(), patientUserId,
                this.binding.editAbhaAddress.getText().toString().trim() + "@abdm",
                this.binding.editFirstName.getText().toString().trim() + " " + this.binding.editLastName.getText().toString().trim());
        this.hrpViewModel.abhaConnectPatient(authToken, request);
        LoaderDialog.getInstance().show();
        this.hrpViewModel.getAbhaConnectPatientRespData().observe(this, new AbhaConnectCallback());
    }

    public final void authonticateABhaAddress(String otpMode) {
        if (otpMode.equals("AADHAAR_OTP")) {
            String address = this.binding.editAbhaAddress.getText().toString().trim() + "@abdm";
            ConsentRequestListModel model = new ConsentRequestListModel();
            model.setAbhaAddress(address);
            this.hrpViewModel.validateAbhaWithAadhaar(this.accessToken, model);
            this.binding.layoutOtpMode.setVisibility(View.GONE);
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
        } else {
            this.otpSent = false;
            String address = this.binding.editAbhaAddress.getText().toString().trim() + "@abdm";
            ValidateAbhaAddressRequest request = new ValidateAbhaAddressRequest(address);
            this.hrpViewModel.validateAbhaAddress(this.accessToken, request);
            this.binding.layoutOtpMode.setVisibility(View.GONE);
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
        }
    }

    /**
     * Checks the typed ABHA text: it must be non-empty and at least three characters after
     * trimming, or an alert is shown and the method stops. It then asks UserAuthTokenUtility for a
     * token with request code 1122 and gives the trimmed text to AbhaAddressLookupAuthListener.
     */
    public final void searchAbhaAddress() {
        if (!app.util2.MiscUtils.isTextEqual(this.binding.editAbhaAddress, "")) {
            if (UiHelper.trimmedLength(this.binding.editAbhaAddress) < 3) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please enter valid Abha address");
                return;
            }
            int adrLen = 0;
            // Counts hyphen-separated parts, and text without a hyphen keeps 0. For example
            // "ab-cd-ef-gh" has 4 parts and is sent without a suffix, while "ab-cd" has 2 and gets
            // "@abdm".
            if (this.binding.editAbhaAddress.getText().toString().trim().indexOf("-") != -1) {
                String[] adrparts = Pattern.compile("[-]").split(this.binding.editAbhaAddress.getText().toString().trim());
                int length = adrparts.length;
                adrLen = adrparts.length == 4 ? adrparts.length : length;
            }
            SearchPatientByABHAModel abhaModel = new SearchPatientByABHAModel();
            abhaModel.setABHAAddress(this.binding.editAbhaAddress.getText().toString() + "@abdm");
            // A four-part hyphenated value is an ABHA number, sent without the suffix
            if (adrLen == 4) {
                abhaModel.setABHAAddress(this.binding.editAbhaAddress.getText().toString());
            }
            abhaModel.setMasterDoctorID(EvraVoDoctorApplication.getMasterDoctorId());
            String healthcard = app.reports.UiHelper.getTrimmedText(this.binding.editAbhaAddress);
            new UserAuthTokenUtility().getAccessToken(new AbhaAddressLookupAuthListener(this, healthcard), this, this, this, 1122);
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please enter Abha address");
        }
    }

    /**
     * Starts the ImagePicker library with its crop, compress and maximum result size options, each
     * called without arguments.
     */
    public final void openImagePicker() {
        ImagePicker.Builder builder = new ImagePicker.Builder(this);
        builder.crop();
        builder.compress();
        builder.maxResultSize();
        builder.start();
    }

    /**
     * Turns a typed age into an estimated birth date of 1 June and sets enterAge. For example, age
     * 30 gives 01-06-(current year minus 30), shown as dd-MMM-yyyy. Zero or negative ages are
     * ignored. If the form came from ABHA and already has a date, that date is kept. The text must
     * parse as an integer, since parsing happens first.
     */
    public final void setAgeFromYears(String yearOfAge) {
        int years = Integer.parseInt(yearOfAge);
        if (years <= 0) {
            return;
        }
        this.enterAge = true;
        // Age entered without a date: assume 1 June of the birth year
        String dob = "01-06-" + (Calendar.getInstance().get(1) - years);
        try {
            if (!this.profileFromAbha || this.binding.textDob.getText().toString().trim().length() == 0) {
                String birthDate = DateUtils.reformatDate(dob, "dd-MM-yyyy", "dd-MMM-yyyy");
                this.binding.textDob.setText(birthDate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Freezes the ABHA-filled values. Each name, mobile, birth-date and pincode field that has
     * text is disabled, gender is disabled only when it is M or F, and the birth-date click
     * listener is removed. It sets fieldsLocked, which the save branch requires when an ABHA
     * address is typed, and shows the verified label in green. gender must not be null.
     */
    public final void lockFields(String gender) {
        this.fieldsLocked = true;
        if (UiHelper.trimmedLength(this.binding.editFirstName) > 0) {
            this.binding.editFirstName.setEnabled(false);
        }
        if (UiHelper.trimmedLength(this.binding.editLastName) > 0) {
            this.binding.editLastName.setEnabled(false);
        }
        if (UiHelper.trimmedLength(this.binding.editMiddleName) > 0) {
            this.binding.editMiddleName.setEnabled(false);
        }
        if (UiHelper.trimmedLength(this.binding.editMobile) > 0) {
            this.binding.editMobile.setEnabled(false);
        }
        if (this.binding.textDob.getText().toString().trim().length() > 0) {
            this.binding.textDob.setEnabled(false);
        }
        if (gender.toUpperCase().equals("F") || gender.toUpperCase().equals("M")) {
            this.binding.spinnerGender.setEnabled(false);
        }
        if (UiHelper.trimmedLength(this.binding.editPincode) > 0) {
            this.binding.editPincode.setEnabled(false);
        }
        this.binding.textAbhaVerified.setVisibility(View.VISIBLE);
        this.binding.textAbhaVerified.setTextColor(this.activityContext.getResources().getColor(R.color.verified_green));
        this.binding.layoutDob.setOnClickListener(null);
    }

    @Override
    public final void getAccessToken(String token, int requestCode) {
        this.accessToken = token;
        if (100 == requestCode) {
            if (!NetworkUtils.isNetworkConnected()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, getResources().getString(R.string.network_error_check_connection));
                return;
            }
            if (this.hrpViewModel == null) {
                setViewModel();
            }
            String address = this.binding.editAbhaAddress.getText().toString() + "@abdm";
            if (this.binding.editAbhaAddress.getText().toString().trim().indexOf("-") != -1) {
                String[] adrparts = Pattern.compile("[-]").split(this.binding.editAbhaAddress.getText().toString().trim());
                int length = adrparts.length;
                if (adrparts.length == 4) {
                    address = this.binding.editAbhaAddress.getText().toString();
                }
            }
            this.otpSent = false;
            ValidateAbhaAddressRequest request = new ValidateAbhaAddressRequest(address);
            this.hrpViewModel.validateAbhaAddress(token, request);
            LoaderDialog.getInstance().show();
        }
    }

    /**
     * Lets the user pick which family account the new patient joins. Choosing an id marks
     * pcRequest as a family member with that memberOfUserId and addMember set, sends it again
     * through createPatientFromModel and closes the dialog. A blank choice shows an alert and
     * leaves the dialog open; cancel does nothing.
     */
    public final void showFamilyAccountDialog(ArrayList<MemberDetails> patientDetails, HashMap<String, ArrayList<MemberDetails>> patientMap,
            AddEditPatientRequestModel pcRequest) {
        String mobileNumber = app.reports.UiHelper.getTrimmedText(this.binding.editMobile);
        this.familyAccountDialog = new FamilyAccountDialog(this.activityContext, mobileNumber, patientDetails, patientMap, new FamilyAccountDialog.IPatientDetailListener() {
            @Override
            public final void onClickOk(String memberOfUserId) {
                if (memberOfUserId != null && memberOfUserId.trim().length() > 0) {
                    pcRequest.setPatientCreateAsFamilyMember(true);
                    pcRequest.setMemberOfUserId(memberOfUserId);
                    pcRequest.setAddMember(true);
                    AddEditPatientActivity.this.presenter.createPatientFromModel(pcRequest);
                    AddEditPatientActivity.this.familyAccountDialog.dismissDialog();
                } else {
                    EvravoAlertDialog.getInstance()
                            .onShowAlertDialog(AddEditPatientActivity.this.alertActivity, "Please select Family account");
                }
            }

            @Override
            public final void onClickCancel() {
            }
        });
        this.familyAccountDialog.openDialog();
    }

    /**
     * Focuses and enables the field, and allows focus by touch. The keyboard request is posted 100
     * ms later, after the focus request. The flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY,
     * and the call is logged.
     */
    public final void focusAndShowKeyboard(EditText input) {
        input.requestFocus();
        input.setEnabled(true);
        input.setFocusableInTouchMode(true);
        input.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((InputMethodManager) AddEditPatientActivity.this.getSystemService("input_method"))
                        .toggleSoftInput(2, 1);
                Log.v("AddEditPatientActivity", "show Keyboard ");
            }
        }, 100L);
    }

    /**
     * Override that receives the data binding and prepares the whole screen. The order matters:
     * fields and presenter first, then spinners before any position is selected, then intent
     * extras that prefill the form and set the mode, then toolbar, views, date picker and
     * listeners, and last the unique-id setting request.
     */
    @Override
    public final void init(ViewDataBinding viewDataBinding) {
        this.activityContext = this;
        this.binding = (FormBinding3) viewDataBinding;
        this.alertActivity = this;
        EvraVoDoctorApplication.initAnalytics(this);
        this.presenter = new PatientApiPresenter(this);
        this.requestOptions = new RequestOptions();
        this.requestOptions.placeholder(R.drawable.ic_patient_profile_placeholder);
        this.requestOptions.error(R.drawable.ic_patient_profile_placeholder);
        this.requestOptions.transform(new CircleCrop());
        this.doctorId = EvraVoDoctorApplication.getDoctorId();
        this.imageFileNames = new ArrayList<>();
        this.imagePaths = new ArrayList<>();
        this.imagePaths = new ArrayList<>();
        new ArrayList<>();
        this.binding.checkNoEmail.setOnClickListener(this);
        initSpinners();
        String gender = "";
        this.patientId = "";
        this.abhaLinked = false;
        try {
            // ABHA creation and lookup controls are shown only when the stored ABDM setting parses
            // as true; a null or blank setting hides them.
            if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null && !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("")
                    && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
                this.binding.btnCreateAbha.setVisibility(View.VISIBLE);
                this.binding.layoutAbha.setVisibility(View.VISIBLE);
            } else {
                this.binding.btnCreateAbha.setVisibility(View.GONE);
                this.binding.layoutAbha.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.binding.textAbhaVerified.setVisibility(View.GONE);
        if (getIntent() != null) {
            try {
                // From an appointment, a digits-only appointmentEmail value goes into the mobile
                // field, a null value is written to the email field, and a non-digit value is not
                // used. Outside an appointment, a non-null value goes into the email field.
                this.fromAppointment = getIntent().getBooleanExtra("intent_is_from_appointment", false);
                String appointmentEmail = getIntent().getStringExtra("appointmentEmail");
                if (this.fromAppointment) {
                    if (appointmentEmail != null) {
                        if (TextUtils.isDigitsOnly(appointmentEmail)) {
                            this.binding.editMobile.setText(appointmentEmail);
                        }
                    } else {
                        this.binding.editEmail.setText(appointmentEmail);
                    }
                } else if (appointmentEmail != null) {
                    this.binding.editEmail.setText(appointmentEmail);
                }
                // Later extras overwrite earlier ones: mbNumber, then EmailId and MobileNo,
                // replace whatever the appointment values set, and the member and patient data
                // below can replace them again.
                String appointmentMbNumber = getIntent().getStringExtra("mbNumber");
                if (appointmentMbNumber != null) {
                    this.binding.editMobile.setText(appointmentMbNumber);
                }
            } catch (Exception ex) {
            }
            String mobileNo = getIntent().getStringExtra("MobileNo") != null ? getIntent().getStringExtra("MobileNo") : "";
            String emailId = getIntent().getStringExtra("EmailId") != null ? getIntent().getStringExtra("EmailId") : "";
            if (!emailId.isEmpty()) {
                this.binding.editEmail.setText(emailId);
            }
            if (!mobileNo.isEmpty()) {
                this.binding.editMobile.setText(mobileNo);
            }
            this.isToAddMember = getIntent().getBooleanExtra("isToAddMember", false);
            this.isAddedPatientQueue = getIntent().getBooleanExtra("isAddedPatientQueue", false);
            // A screen opened from an appointment never takes the queue path.
            if (this.fromAppointment) {
                this.isAddedPatientQueue = false;
            }
            this.permissions = getIntent().getParcelableArrayListExtra("assignpermissnlist");
            this.memberInfo = (PatientSearchResponseModel.MemberList) getIntent().getParcelableExtra("pateintuserfound");
            this.patientInfo = (PatientInfoResponseResult) getIntent().getParcelableExtra("PatientInfoResponseResult");
            Objects.toString(this.memberInfo);
            PatientSearchResponseModel.MemberList memberList = this.memberInfo;
            if (memberList != null) {
                memberList.getFirstName();
                this.memberInfo.getPatientId();
                // A first name that contains spaces is split. "A B" becomes first A and last B,
                // and "A B C" becomes first A and last "B C"; words after the third are dropped.
                if (this.memberInfo.getFirstName() != null && !this.memberInfo.getFirstName().isEmpty()) {
                    String[] namearray = this.memberInfo.getFirstName().split(" ");
                    if (namearray.length > 1) {
                        this.memberInfo.setFirstName(namearray[0]);
                        if (namearray.length > 2) {
                            this.memberInfo.setLastName(namearray[1] + " " + namearray[2]);
                        } else {
                            this.memberInfo.setLastName(namearray[1]);
                        }
                    }
                }
                if (this.memberInfo.getPatientProfile() != null) {
                    this.patientProfilePath = this.memberInfo.getPatientProfile();
                    this.hasPatientProfile = !this.memberInfo.getPatientProfile().isEmpty();
                }
                try {
                    // Non-integrated members fill every field from the search result. Master email
                    // and mobile are written first, so the member's own email and mobile win when
                    // present. Integrated members follow the separate branch below with read-only
                    // rules.
                    if (!this.memberInfo.isIntegrated()) {
                        if (this.memberInfo.getMasterEmail() != null && !this.memberInfo.getMasterEmail().isEmpty()) {
                            this.binding.editEmail.setText(this.memberInfo.getMasterEmail());
                        }
                        if (this.memberInfo.getMasterMBNumber() != null && !this.memberInfo.getMasterMBNumber().isEmpty()) {
                            this.binding.editMobile.setText(this.memberInfo.getMasterMBNumber());
                        }
                        if (this.memberInfo.getFirstName() != null && !this.memberInfo.getFirstName().isEmpty()) {
                            this.binding.editFirstName.setText(this.memberInfo.getFirstName());
                        }
                        if (this.memberInfo.getLastName() != null && !this.memberInfo.getLastName().isEmpty()) {
                            this.binding.editLastName.setText(this.memberInfo.getLastName());
                        }
                        if (this.memberInfo.getEmail() != null && !this.memberInfo.getEmail().isEmpty()) {
                            this.binding.editEmail.setText(this.memberInfo.getEmail());
                        }
                        if (this.memberInfo.getMobileNumber() != null && !this.memberInfo.getMobileNumber().isEmpty()) {
                            this.binding.editMobile.setText(this.memberInfo.getMobileNumber());
                        }
                        if (this.memberInfo.getBirthDate() != null && !TextUtils.isEmpty(this.memberInfo.getBirthDate().trim())) {
                            this.binding.textDob.setText(this.memberInfo.getBirthDate());
                        }
                        if (this.memberInfo.getBloodGroup() != null && !this.memberInfo.getBloodGroup().isEmpty()) {
                            // Blood group 0 selects the hint; any other code selects code minus
                            // one, so 1 selects O+.
                            int selectbloodgroup = Integer.valueOf(this.memberInfo.getBloodGroup());
                            if (selectbloodgroup == 0) {
                                this.binding.spinnerBloodGroup.setSelection(this.bloodGroupAdapter.getCount());
                            } else {
                                this.binding.spinnerBloodGroup.setSelection(selectbloodgroup - 1);
                            }
                        }
                        if (this.memberInfo.getMiddleName() != null) {
                            this.binding.editMiddleName.setText(this.memberInfo.getMiddleName().trim());
                        }
                        if (this.memberInfo.getCTGender() != null && !this.memberInfo.getCTGender().isEmpty()) {
                            this.binding.spinnerGender.setSelection(Integer.valueOf(this.memberInfo.getCTGender()).intValue() - 1);
                        }
                        if (this.memberInfo.getPincode() != null && !this.memberInfo.getPincode().isEmpty()) {
                            this.binding.editPincode.setText(this.memberInfo.getPincode());
                        }
                        if (this.memberInfo.getAadhaarNumber() != null && !this.memberInfo.getAadhaarNumber().isEmpty()) {
                            this.binding.editAadhaar.setText(this.memberInfo.getAadhaarNumber());
                        }
                        if (this.memberInfo.getCity() != null && !this.memberInfo.getCity().isEmpty()) {
                            this.binding.editCity.setText(this.memberInfo.getCity());
                        }
                        if (this.memberInfo.getMiddleName() != null) {
                            this.binding.editMiddleName.setText(this.memberInfo.getMiddleName().trim());
                        }
                        this.binding.editFirstName.requestFocus();
                    } else {
                        if (this.memberInfo.getFirstName() != null && !this.memberInfo.getFirstName().isEmpty()) {
                            this.binding.editFirstName.setText(this.memberInfo.getFirstName());
                        }
                        if (this.memberInfo.getLastName() != null && !this.memberInfo.getLastName().isEmpty()) {
                            this.binding.editLastName.setText(this.memberInfo.getLastName());
                        }
                        if (this.memberInfo.getMiddleName() != null) {
                            this.binding.editMiddleName.setText(this.memberInfo.getMiddleName().trim());
                        }
                        if (this.memberInfo.getEmail() != null && !this.memberInfo.getEmail().isEmpty()) {
                            this.binding.editEmail.setText(this.memberInfo.getEmail());
                        }
                        if (this.memberInfo.getMobileNumber() != null && !this.memberInfo.getMobileNumber().isEmpty()) {
                            this.binding.editMobile.setText(this.memberInfo.getMobileNumber());
                        }
                        if (this.memberInfo.getBirthDate() != null && !TextUtils.isEmpty(this.memberInfo.getBirthDate().trim())) {
                            this.binding.textDob.setText(this.memberInfo.getBirthDate());
                        }
                        if (this.memberInfo.getBloodGroup() != null && !this.memberInfo.getBloodGroup().isEmpty()) {
                            int selectbloodgroup2 = Integer.valueOf(this.memberInfo.getBloodGroup());
                            if (selectbloodgroup2 == 0) {
                                this.binding.spinnerBloodGroup.setSelection(this.bloodGroupAdapter.getCount());
                            } else {
                                this.binding.spinnerBloodGroup.setSelection(selectbloodgroup2 - 1);
                            }
                        }
                        if (this.memberInfo.getCTGender() != null && !this.memberInfo.getCTGender().isEmpty()) {
                            this.binding.spinnerGender.setSelection(Integer.valueOf(this.memberInfo.getCTGender()).intValue() - 1);
                        }
                        if (this.memberInfo.getPincode() != null && !this.memberInfo.getPincode().isEmpty()) {
                            this.binding.editPincode.setText(this.memberInfo.getPincode());
                        }
                        if (this.memberInfo.getAadhaarNumber() != null && !this.memberInfo.getAadhaarNumber().isEmpty()) {
                            this.binding.editAadhaar.setText(this.memberInfo.getAadhaarNumber());
                        }
                        if (this.memberInfo.getCity() != null && !this.memberInfo.getCity().isEmpty()) {
                            this.binding.editCity.setText(this.memberInfo.getCity());
                        }
                        // A master member's first and last names stay read-only, and a toast says
                        // so.
                        if (this.memberInfo.isMaster()) {
                            Toast.makeText(this.activityContext, getString(R.string.master_member_name_read_only), Toast.LENGTH_SHORT).show();
                            this.binding.editFirstName.setFocusable(false);
                            this.binding.editLastName.setFocusable(false);
                        } else {
                            this.binding.editFirstName.setFocusable(true);
                            this.binding.editLastName.setFocusable(true);
                        }
                        if (TextUtils.isEmpty(this.binding.editEmail.getText().toString().trim())) {
                            if (this.memberInfo.isMaster()) {
                                this.binding.editEmail.setFocusable(false);
                            } else {
                                this.binding.editEmail.setText(this.memberInfo.getEmail());
                                this.binding.editEmail.setFocusable(false);
                            }
                        } else if (!this.memberInfo.isMaster()) {
                            this.binding.editEmail.setFocusable(false);
                        } else {
                            this.binding.editEmail.setFocusable(false);
                        }
                        // When adding (no patientInfo), email stays focusable whatever the rules
                        // above decided; mobile gets the same treatment below.
                        if (this.patientInfo == null) {
                            this.binding.editEmail.setFocusable(true);
                        }
                        if (TextUtils.isEmpty(this.binding.editMobile.getText().toString().trim())) {
                            if (this.memberInfo.isMaster()) {
                                this.binding.editMobile.setFocusable(false);
                            } else {
                                this.binding.editMobile.setText(this.memberInfo.getMobileNumber());
                                this.binding.editMobile.setFocusable(false);
                            }
                        } else if (this.memberInfo.isMaster()) {
                            if (!this.memberInfo.getCTGender().isEmpty()) {
                                this.binding.editMobile.setFocusable(false);
                            } else {
                                this.binding.editMobile.setFocusable(false);
                            }
                        } else {
                            this.binding.editMobile.setFocusable(false);
                        }
                        if (this.patientInfo == null) {
                            this.binding.editMobile.setFocusable(true);
                        }
                        if (this.memberInfo.isMaster()) {
                            this.binding.spinnerGender.setEnabled(false);
                        } else {
                            this.binding.spinnerGender.setEnabled(true);
                        }
                        // Gender can be changed when the member has no gender code or has code 3.
                        if (this.memberInfo.getCTGender() == null || this.memberInfo.getCTGender().trim().equalsIgnoreCase("3")) {
                            this.binding.spinnerGender.setEnabled(true);
                        }
                        // For integrated members, master email and mobile are written last, so
                        // they override the member's own values, the reverse of the non-integrated
                        // order.
                        if (this.memberInfo.getMasterEmail() != null && !this.memberInfo.getMasterEmail().isEmpty()) {
                            this.binding.editEmail.setText(this.memberInfo.getMasterEmail());
                        }
                        if (this.memberInfo.getMasterMBNumber() != null && !this.memberInfo.getMasterMBNumber().isEmpty()) {
                            this.binding.editMobile.setText(this.memberInfo.getMasterMBNumber());
                        }
                        this.binding.editPincode.requestFocus();
                        this.memberInfo.getUserDetailID();
                        this.userDetailId = this.memberInfo.getUserDetailID();
                    }
                    // The stored picture loads with the round placeholder options, and the remove
                    // button appears only if the load succeeds.
                    com.bumptech.glide.RequestBuilder<Drawable> requestBuilders = com.bumptech.glide.Glide.with(this).load(this.memberInfo.getPatientProfile()).apply(this.requestOptions);
                    requestBuilders.listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            AddEditPatientActivity.this.binding.imageRemove.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    });
                    requestBuilders.into(this.binding.imageProfile);
                } catch (Exception ex2) {
                    ex2.fillInStackTrace();
                }
            }
            // Edit mode: patientInfo fills the form, switches patientMode to 2 and sets doctorId
            // to the patient's id, so uploads and profile updates target this patient.
            PatientInfoResponseResult patientInfoResponseResult = this.patientInfo;
            if (patientInfoResponseResult != null) {
                this.binding.editAddress.setText(patientInfoResponseResult.getAddress());
                this.binding.editReferenceDoctor.setText(this.patientInfo.getReferenceDoctor());
                this.binding.editPatientUniqueId.setText(this.patientInfo.getPatientUniqueId());
                this.binding.textAbhaNumber.setVisibility(View.GONE);
                if (this.patientInfo.getAbhaNumber() != null && this.patientInfo.getAbhaNumber().trim().length() > 0) {
                    this.binding.textAbhaNumber.setText(ObservationUtils.newBuilder("ABHA Number: ").append(this.patientInfo.getAbhaNumber().trim()).toString());
                    this.binding.textAbhaNumber.setVisibility(View.VISIBLE);
                }
                if (this.patientInfo.getPatientProfile() != null) {
                    this.hasPatientProfile = !this.patientInfo.getPatientProfile().isEmpty();
                    this.patientProfilePath = this.patientInfo.getPatientProfile();
                }
                this.patientId = this.patientInfo.getPatientId();
                if (this.patientInfo.getAbhaAddress() != null && this.patientInfo.getAbhaAddress().trim().length() > 0) {
                    String abhaAddr = this.patientInfo.getAbhaAddress().trim();
                    // The ABHA address is shown without the part from "@" on, because the suffix
                    // label supplies "@abdm", and the field is disabled.
                    String abhaName = abhaAddr.indexOf("@") != -1 ? abhaAddr.substring(0, abhaAddr.indexOf("@")) : abhaAddr;
                    this.binding.editAbhaAddress.setText(abhaName);
                    this.binding.editAbhaAddress.setEnabled(false);
                }
                this.patientMode = 2;
                this.binding.editFirstName.setText(this.patientInfo.getFirstName());
                this.binding.editLastName.setText(this.patientInfo.getLastName());
                this.binding.editEmail.setText(this.patientInfo.getEmail());
                if (!this.patientInfo.isMasterPatient()) {
                    this.binding.editEmail.setFocusable(false);
                } else {
                    this.binding.editEmail.setFocusable(false);
                }
                this.binding.editPincode.setText(this.patientInfo.getPinCode());
                this.binding.editCity.setText(this.patientInfo.getCity());
                this.binding.editMobile.setText(this.patientInfo.getMobileNumber());
                if (this.patientInfo.getMiddleName() != null) {
                    this.binding.editMiddleName.setText(this.patientInfo.getMiddleName().trim());
                }
                // In edit mode the mobile field cannot take focus; the edit link enables it again
                // for master patients.
                this.binding.editMobile.setFocusable(false);
                if (MiscUtils.isTextEmpty(this.binding.editMobile)) {
                    this.binding.editMobile.setFocusable(false);
                }
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this).load(this.patientInfo.getPatientProfile()).apply(this.requestOptions);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable = (Drawable) resource;
                        AddEditPatientActivity.this.binding.imageRemove.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                });
                requestBuilder.into(this.binding.imageProfile);
                if (this.patientInfo.getBirthDate() != null && !TextUtils.isEmpty(this.patientInfo.getBirthDate().trim())) {
                    this.binding.textDob.setText(this.patientInfo.getBirthDate());
                }
                if (this.patientInfo.getAadhaarNumber() != null && !TextUtils.isEmpty(this.patientInfo.getAadhaarNumber())) {
                    this.binding.editAadhaar.setText(this.patientInfo.getAadhaarNumber());
                }
                this.pincodeId = this.patientInfo.getPinCodeId();
                this.doctorId = this.patientInfo.getPatientId();
                int selectbloodgroup3 = this.patientInfo.getBloodGroup();
                if (selectbloodgroup3 == 0) {
                    this.binding.spinnerBloodGroup.setSelection(this.bloodGroupAdapter.getCount());
                } else {
                    this.binding.spinnerBloodGroup.setSelection(selectbloodgroup3 - 1);
                }
                // Gender code 0 selects the hint, the same way blood group 0 does above.
                int ctgender = this.patientInfo.getCTGender();
                if (ctgender == 0) {
                    this.binding.spinnerGender.setSelection(this.genderAdapter.getCount());
                } else {
                    this.binding.spinnerGender.setSelection(ctgender - 1);
                }
                // A stored non-zero age sets ageFromPatient before it is written, so writing it
                // does not produce an estimated birth date.
                if (this.patientInfo.getPatientAge() != 0) {
                    this.ageFromPatient = true;
                    this.binding.editAge.setText(ObservationUtils.newBuilder("").append(this.patientInfo.getPatientAge()).toString());
                }
                if (this.patientInfo.getIsPatientAgeAdded() == 1) {
                    this.enterAge = true;
                } else {
                    this.enterAge = false;
                }
                // With a birth date but no stored age, the age is computed from the third "-"
                // separated part, which is the year in dd-MMM-yyyy text. enterAge is set to false
                // because the date is real.
                if (this.patientInfo.getBirthDate() != null && this.patientInfo.getPatientAge() == 0 && !this.patientInfo.getBirthDate().trim().equals("")) {
                    String[] splitstr = Pattern.compile("[-]").split(this.patientInfo.getBirthDate().trim());
                    int length = splitstr.length;
                    if (splitstr.length > 1) {
                        int dob = Integer.parseInt(splitstr[2]);
                        int age = Calendar.getInstance().get(1) - dob;
                        this.binding.editAge.setText("" + age);
                        this.enterAge = false;
                        this.dateSetByAge = true;
                    }
                }
                // A patient already linked to ABHA gets its fields locked; gender code 1 is passed
                // as M, 2 as F, and anything else as an empty string.
                if (this.patientInfo.getAbhaAddress() != null && this.patientInfo.getAbhaAddress().trim().length() > 0) {
                    if (this.patientInfo.getCTGender() == 1) {
                        gender = "M";
                    } else if (this.patientInfo.getCTGender() == 2) {
                        gender = "F";
                    }
                    lockFields(gender);
                    this.binding.textAbhaVerified.setVisibility(View.VISIBLE);
                }
            }
            this.binding.editFirstName.requestFocus();
        }
        setActionBar();
        setupViews();
        FormBinding3 formBinding = this.binding;
        setupDatePicker(this, formBinding.layoutDob, formBinding.textDob);
        this.binding.btnSave.setOnClickListener(this);
        this.binding.imageProfile.setOnClickListener(this);
        this.binding.imageRemove.setOnClickListener(this);
        // Exactly six characters triggers a city lookup; fewer clears the city, so save fails
        // until a full pincode resolves. Longer text does neither.
        this.binding.editPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                if (editable.length() == 6) {
                    AppUtils2.hideKeyboard(AddEditPatientActivity.this);
                    AddEditPatientActivity.fetchCityFromPincode(AddEditPatientActivity.this);
                }
                if (editable.length() < 6) {
                    AddEditPatientActivity.this.binding.editCity.setText("");
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Only an age the user types produces an estimated birth date; the two one-shot flags skip
        // changes made by code and are cleared after every change.
        this.binding.editAge.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                editable.toString();
                if (!editable.toString().trim().equals("") && !AddEditPatientActivity.this.dateSetByAge
                        && !AddEditPatientActivity.this.ageFromPatient) {
                    AddEditPatientActivity.this.setAgeFromYears(editable.toString());
                }
                AddEditPatientActivity.this.dateSetByAge = false;
                AddEditPatientActivity.this.ageFromPatient = false;
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The age watcher is attached after init writes the stored age, so it never saw that
        // write; clearing the flag here keeps the user's first age edit from being skipped.
        this.ageFromPatient = false;
        this.hrpApi = new HrpApiImpl(this, this);
        this.binding.textAbhaSuffix.setText("@abdm");
        this.binding.imageSearchAbha.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AddEditPatientActivity.this.searchAbhaAddress();
            }
        });
        // Create ABHA opens a bottom sheet with Aadhaar and mobile options, both unchecked, and
        // AbhaCreationTypeListener reacts to the choice.
        this.binding.btnCreateAbha.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AddEditPatientActivity activity = AddEditPatientActivity.this;
                View mView = activity.getLayoutInflater().inflate(R.layout.abha_creation_type_sheet, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                bottomSheetDialog.setContentView(mView);
                CompoundButton aadhaarBtn = bottomSheetDialog.findViewById(R.id.rb_aadhaar);
                CompoundButton mobileBtn = bottomSheetDialog.findViewById(R.id.rb_mobile);
                aadhaarBtn.setChecked(false);
                mobileBtn.setChecked(false);
                ((RadioGroup) bottomSheetDialog.findViewById(R.id.abha_create_option_group)).setOnCheckedChangeListener(new AbhaCreationTypeListener(activity));
                bottomSheetDialog.show();
            }
        });
        // first_radio selects Aadhaar OTP and second_radio selects mobile OTP; proceed then passes
        // the choice to authonticateABhaAddress.
        this.binding.radioGroupOtpMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (R.id.first_radio == checkedId) {
                    AddEditPatientActivity.this.selectedOtpMode = "AADHAAR_OTP";
                } else if (R.id.second_radio == checkedId) {
                    AddEditPatientActivity.this.selectedOtpMode = "MOBILE_OTP";
                }
            }
        });
        this.binding.btnProceedOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AddEditPatientActivity activity = AddEditPatientActivity.this;
                activity.authonticateABhaAddress(activity.selectedOtpMode);
            }
        });
        this.binding.btnCancelOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AddEditPatientActivity.this.binding.layoutOtpMode.setVisibility(View.GONE);
            }
        });
        this.binding.layoutOtpMode.setOnClickListener(new AddEditPatientClickListener());
        this.presenter.fetchPatientUniqueIdSetting();
    }

    /**
     * Decides how ABHA data reaches the form. Gender and last name are re-enabled first. If the
     * screen came from a member search with a user member id or member-of id that is neither blank
     * nor the all-zero id, the user confirms through showAbhaProfileDialog; otherwise the form is
     * filled directly.
     */
    public final void fillAbhaProfile(AbhaProfileResponse abhaProfile) {
        this.binding.spinnerGender.setEnabled(true);
        this.binding.editLastName.setEnabled(true);
        PatientSearchResponseModel.MemberList memberList = this.memberInfo;
        if (memberList != null && memberList.getUserMemberId() != null && !this.memberInfo.getUserMemberId().trim().equals("")
                && !this.memberInfo.getUserMemberId().trim().equals("00000000-0000-0000-0000-000000000000")) {
            showAbhaProfileDialog(abhaProfile);
        } else {
            PatientSearchResponseModel.MemberList memberList2 = this.memberInfo;
            if (memberList2 != null && memberList2.getMemberOfUserId() != null && !this.memberInfo.getMemberOfUserId().trim().equals("")
                    && !this.memberInfo.getMemberOfUserId().trim().equals("00000000-0000-0000-0000-000000000000")) {
                showAbhaProfileDialog(abhaProfile);
            } else {
                fillFormFromAbha(abhaProfile);
            }
        }
    }

    /**
     * Shows the string resource in an alert and, unlike showMessageRes, leaves the screen open.
     */
    @Override
    public final void showMessage(int resId) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.alertActivity, getString(resId));
    }

    /**
     * With response code 200, copies the ABHA profile into the form, disables the ABHA field, sets
     * profileFromAbha and ends with lockFields. Gender M selects position 0 and F position 1; any
     * other or missing value leaves the spinner as it is and passes an empty gender, so gender
     * stays editable. The ABHA number line below is updated whatever the response code.
     */
    public final void fillFormFromAbha(AbhaProfileResponse resbhaProfile) {
        if (resbhaProfile.getResponseCode() == 200) {
            this.profileFromAbha = true;
            this.binding.editAbhaAddress.setEnabled(false);
            this.binding.editFirstName.setText(resbhaProfile.getFirstName());
            this.binding.editLastName.setText(resbhaProfile.getLastName());
            this.binding.editEmail.setText(resbhaProfile.getEmail() != null ? resbhaProfile.getEmail() : "");
            this.binding.editMobile.setText(resbhaProfile.getMobile() != null ? resbhaProfile.getMobile() : "");
            this.binding.editPincode.setText(resbhaProfile.getPincode() != null ? resbhaProfile.getPincode() : "");
            this.binding.spinnerGender.setEnabled(true);
            String profileGender = resbhaProfile.getGender();
            // gender starts as "F", so the F branch needs no assignment of its own.
            String gender = "F";
            if (profileGender != null && !resbhaProfile.getGender().trim().equals("")) {
                if (resbhaProfile.getGender().trim().toUpperCase().equals("M")) {
                    this.binding.spinnerGender.setSelection(0);
                    gender = "M";
                } else if (resbhaProfile.getGender().trim().toUpperCase().equals("F")) {
                    this.binding.spinnerGender.setSelection(1);
                } else {
                    gender = "";
                }
            } else {
                gender = "";
            }
            this.binding.editMiddleName.setText(resbhaProfile.getMiddleName() != null ? resbhaProfile.getMiddleName().trim() : "");
            if (resbhaProfile.getYearOfBirth() != null && !resbhaProfile.getYearOfBirth().trim().equals("")
                    && resbhaProfile.getMonthOfBirth() != null && !resbhaProfile.getMonthOfBirth().trim().equals("")
                    && resbhaProfile.getDayOfBirth() != null && !resbhaProfile.getDayOfBirth().trim().equals("")) {
                try {
                    // Day and month are padded to two digits, so 7 and 3 become "07-03-" plus the
                    // year, which is then reformatted to dd-MMM-yyyy. A non-numeric part throws,
                    // and the date and age are left unchanged.
                    String date = DateUtils.reformatDate(new StringBuilder()
                            .append(Integer.parseInt(resbhaProfile.getDayOfBirth().trim()) < 10
                            ? "0" + resbhaProfile.getDayOfBirth().trim() : resbhaProfile.getDayOfBirth().trim()).append("-")
                            .append(Integer.parseInt(resbhaProfile.getMonthOfBirth()) < 10 ? "0" + resbhaProfile.getMonthOfBirth()
                            : resbhaProfile.getMonthOfBirth()).append("-").append(resbhaProfile.getYearOfBirth()).toString(),
                            "dd-MM-yyyy", "dd-MMM-yyyy");
                    AppUtils.logInfo("DOB: " + date, "");
                    this.binding.textDob.setText(date);
                    int age = Calendar.getInstance().get(1) - Integer.parseInt(resbhaProfile.getYearOfBirth());
                    // Writing the age fires the age watcher, but setAgeFromYears keeps this date
                    // because profileFromAbha is already set and the date field is not empty.
                    this.binding.editAge.setText("" + age);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            this.binding.editPincode.setText(resbhaProfile.getPincode() != null ? resbhaProfile.getPincode() : "");
            this.binding.spinnerGender.setEnabled(true);
            lockFields(gender);
        }
        if (resbhaProfile.getHealthIdNumber() != null && resbhaProfile.getHealthIdNumber().trim().length() > 0) {
            this.binding.textAbhaNumber.setText(ObservationUtils.newBuilder("ABHA Number: ").append(resbhaProfile.getHealthIdNumber().trim()).toString());
            this.binding.textAbhaNumber.setVisibility(View.VISIBLE);
            // Once the address is linked, the line shows the ABHA address (health id) instead of
            // the number.
            if (this.abhaLinked) {
                this.binding.textAbhaNumber.setText(ObservationUtils.newBuilder("ABHA Address: ").append(resbhaProfile.getHealthId().trim()).toString());
            }
        } else {
            this.binding.textAbhaNumber.setText("");
            this.binding.textAbhaNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the two image sources. Request 203 is the crop screen: RESULT_OK (-1) shows the
     * cropped image as a circle, and result 204, the crop error code, shows a toast. Request 0 is
     * the camera, whose file is used directly as captured. In both success cases the remove button
     * becomes visible.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == -1) {
                com.bumptech.glide.Glide.with(this).load(result.getUri()).apply(new RequestOptions().transform(new CircleCrop())).into(this.binding.imageProfile);
                // Keeping imageUri defers the upload until the patient is saved. onPasswordChanged
                // and onQueueAdded check it.
                this.imageUri = result.getUri();
                this.binding.imageRemove.setVisibility(View.VISIBLE);
            } else if (resultCode == 204) {
                Toast.makeText(this, ObservationUtils.newBuilder("Cropping failed: ").append(result.getError()).toString(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 0 && resultCode == -1 && this.cameraImageUri != null) {
            com.bumptech.glide.Glide.with(this).load(this.cameraImageUri).apply(new RequestOptions().transform(new CircleCrop())).into(this.binding.imageProfile);
            this.imageUri = this.cameraImageUri;
            this.binding.imageRemove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes local profile images and hides the keyboard before the normal back handling closes
     * the screen.
     */
    @Override
    public final void onBackPressed() {
        deleteProfileImages();
        AppUtils2.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Dispatches clicks by view id: info message, save, the no-email checkbox, photo selection and
     * photo removal.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.button_two:
                showMessage(R.string.patient_form_info);
                break;
            case R.id.button_four: {
                // A typed ABHA address must be searched first: until lockFields has run, save
                // stops with a prompt.
                if (UiHelper.trimmedLength(this.binding.editAbhaAddress) > 0 && !this.fieldsLocked) {
                    EvravoAlertDialog.getInstance()
                            .onShowAlertDialog(this.alertActivity, "Please search ABHA address click on search icon");
                    return;
                }
                boolean checked = this.binding.checkNoEmail.isChecked();
                String abhaAddress = "";
                // Without an email, one is generated from the mobile number
                if (checked && !app.util2.MiscUtils.isTextEqual(this.binding.editMobile, "")) {
                    this.binding.editEmail.setText(this.binding.editMobile.getText().toString().trim() + "@medcase.example");
                }
                boolean caseFiledNotFilled = false;
                // Validation runs only when some field has a value or a gender is chosen. A
                // completely empty form falls through to the generic required-details alert.
                // Checks stop at the first failure and show a specific alert.
                if (!MiscUtils.isTextEmpty(this.binding.editFirstName) || !MiscUtils.isTextEmpty(this.binding.editLastName)
                        || !MiscUtils.isTextEmpty(this.binding.editEmail) || !MiscUtils.isTextEmpty(this.binding.editMobile)
                        || !((String) this.genders.get(this.binding.spinnerGender.getSelectedItemPosition())).equals("Gender")) {
                    if (MiscUtils.isTextEmpty(this.binding.editFirstName)) {
                        this.validationFailed = true;
                        showAlert(getString(R.string.please_enter_value, "First Name"));
                    } else if (MiscUtils.isTextEmpty(this.binding.editLastName)) {
                        this.validationFailed = true;
                        showAlert(getString(R.string.please_enter_value, "Last Name"));
                    } else if (MiscUtils.isTextEmpty(this.binding.editEmail)) {
                        this.validationFailed = true;
                        showAlert(getString(R.string.please_enter_value, "Email ID"));
                    } else if (MiscUtils.isTextEmpty(this.binding.editMobile)) {
                        this.validationFailed = true;
                        showAlert(getString(R.string.please_enter_value, "Mobile Number"));
                    } else if (((String) this.genders.get(this.binding.spinnerGender.getSelectedItemPosition())).equals("Gender")) {
                        this.validationFailed = true;
                        showAlert(getString(R.string.please_enter_value, "Gender"));
                    } else if (this.binding.editMobile.getText().toString().trim().startsWith("1") && !app.util2.MiscUtils.isTextEqual(this.binding.editMobile, "1234567890")) {
                        this.validationFailed = true;
                        showAlert("Please Enter Valid Mobile Number");
                    } else if (!AppUtils.isValidEmail(this.binding.editEmail.getText().toString().trim())) {
                        this.validationFailed = true;
                        showAlert(getString(R.string.please_enter_valid_value, "Email ID"));
                    } else if (app.util2.MiscUtils.isTextEqual(this.binding.editCity, "")) {
                        this.validationFailed = true;
                        showAlert(getString(R.string.please_enter_valid_value, "Pincode"));
                    } else if (UiHelper.trimmedLength(this.binding.editMobile) != 10) {
                        this.validationFailed = true;
                        showAlert(getString(R.string.please_enter_valid_value, "Mobile Number"));
                    } else if (MiscUtils.isTextEmpty(this.binding.editAadhaar) || UiHelper.trimmedLength(this.binding.editAadhaar) == 12) {
                        caseFiledNotFilled = true;
                    } else {
                        this.validationFailed = true;
                        showAlert(getString(R.string.please_enter_valid_value, "Aadhar Number"));
                    }
                }
                String noMemberOfUserId = null;
                if (caseFiledNotFilled) {
                    // Update is chosen by the button text, which setupViews or showPermissions set
                    // from patientInfo.
                    if (this.binding.btnSave.getText().equals(getString(R.string.update))) {
                        // After a failed upload, the patient record is not sent again. The
                        // next tap goes straight to the queue or post-save step, so only the
                        // follow-up work is retried.
                        if (!this.uploadFailed) {
                            AbhaProfileResponse profile = this.abhaProfile;
                            // The health card id comes from the looked-up ABHA profile and is
                            // empty without one; the ABHA address is the typed text plus "@abdm"
                            // unless a linked profile supplies its health id.
                            String healthCardId = profile != null ? profile.getHealthIdNumber() : "";
                            if (!app.util2.MiscUtils.isTextEqual(this.binding.editAbhaAddress, "")) {
                                abhaAddress = this.binding.editAbhaAddress.getText().toString().trim() + "@abdm";
                            }
                            if (this.abhaLinked) {
                                AbhaProfileResponse linkedProfile = this.abhaProfile;
                                if (linkedProfile != null && linkedProfile.getHealthId() != null
                                        && this.abhaProfile.getHealthId().trim().length() > 0) {
                                    abhaAddress = this.abhaProfile.getHealthId().trim();
                                }
                            }
                            String middleName = this.binding.editMiddleName.getText().toString();
                            // Sends the update for the patient in patientInfo with the trimmed
                            // fields; gender and blood group are passed as spinner positions, and
                            // the middle name untrimmed.
                            this.presenter.updatePatientInformation(this.patientInfo.getPatientId(), app.reports.UiHelper.getTrimmedText(this.binding.editFirstName),
                                    app.reports.UiHelper.getTrimmedText(this.binding.editLastName), this.pincodeId, app.reports.UiHelper.getTrimmedText(this.binding.editEmail),
                                    app.reports.UiHelper.getTrimmedText(this.binding.editMobile), app.reports.UiHelper.getTrimmedText(this.binding.textDob),
                                    this.binding.spinnerGender.getSelectedItemPosition(), app.reports.UiHelper.getTrimmedText(this.binding.editAadhaar),
                                    this.binding.spinnerBloodGroup.getSelectedItemPosition(), app.reports.UiHelper.getTrimmedText(this.binding.editAddress),
                                    app.reports.UiHelper.getTrimmedText(this.binding.editPatientUniqueId), app.reports.UiHelper.getTrimmedText(this.binding.editReferenceDoctor),
                                    app.reports.UiHelper.getTrimmedText(this.binding.editAge), this.enterAge, abhaAddress, healthCardId, middleName);
                            break;
                        }
                        if (this.isAddedPatientQueue) {
                            onQueueAdded();
                            break;
                        }
                        onPasswordChanged();
                        break;
                    }
                    // Add path, with the same ABHA address rules as the update path.
                    if (!this.uploadFailed) {
                        String newAbhaAddress = !app.util2.MiscUtils.isTextEqual(this.binding.editAbhaAddress, "") ? this.binding.editAbhaAddress.getText().toString().trim() + "@abdm" : "";
                        if (this.abhaLinked) {
                            AbhaProfileResponse linkedProfile = this.abhaProfile;
                            if (linkedProfile != null && linkedProfile.getHealthId() != null
                                    && this.abhaProfile.getHealthId().trim().length() > 0) {
                                newAbhaAddress = this.abhaProfile.getHealthId().trim();
                            }
                        }
                        String middleName = this.binding.editMiddleName.getText().toString();
                        AbhaProfileResponse profile = this.abhaProfile;
                        // Without an ABHA profile, the health card number is abhaAddress, which is
                        // still empty at this point.
                        String healthCardNumber = profile != null ? profile.getHealthIdNumber() : abhaAddress;
                        PatientApiPresenter patientPresenter = this.presenter;
                        String firstName = app.reports.UiHelper.getTrimmedText(this.binding.editFirstName);
                        String lastName = app.reports.UiHelper.getTrimmedText(this.binding.editLastName);
                        String pincode = this.pincodeId;
                        String email = app.reports.UiHelper.getTrimmedText(this.binding.editEmail);
                        String mobile = app.reports.UiHelper.getTrimmedText(this.binding.editMobile);
                        String birthDate = app.reports.UiHelper.getTrimmedText(this.binding.textDob);
                        int genderPosition = this.binding.spinnerGender.getSelectedItemPosition();
                        String aadhaar = app.reports.UiHelper.getTrimmedText(this.binding.editAadhaar);
                        int bloodGroupPosition = this.binding.spinnerBloodGroup.getSelectedItemPosition();
                        PatientSearchResponseModel.MemberList memberList = this.memberInfo;
                        // Member ids come from memberInfo when the screen started from a member
                        // search, and are null otherwise.
                        String userMemberId = memberList == null ? null : memberList.getUserMemberId();
                        PatientSearchResponseModel.MemberList memberList2 = this.memberInfo;
                        patientPresenter.createPatient(firstName, lastName, pincode, email, mobile, birthDate, genderPosition, aadhaar, bloodGroupPosition, userMemberId,
                                memberList2 != null ? memberList2.getMemberOfUserId() : noMemberOfUserId, this.isToAddMember, app.reports.UiHelper.getTrimmedText(this.binding.editAddress),
                                app.reports.UiHelper.getTrimmedText(this.binding.editPatientUniqueId), app.reports.UiHelper.getTrimmedText(this.binding.editReferenceDoctor),
                                this.userDetailId, app.reports.UiHelper.getTrimmedText(this.binding.editAge), this.enterAge, newAbhaAddress, healthCardNumber, middleName);
                        break;
                    }
                    if (this.isAddedPatientQueue) {
                        onQueueAdded();
                        break;
                    }
                    onPasswordChanged();
                    break;
                }
                // validationFailed being true means a specific alert has already been shown;
                // otherwise the generic alert appears. The flag is reset for the next tap.
                if (!this.validationFailed) {
                    showAlert(null);
                    break;
                }
                this.validationFailed = false;
                break;
            }
            case R.id.agree_check_box:
                // Ticking the no-email box greys out and disables the email field and its edit
                // link, and unticking restores them. The email itself is generated from the mobile
                // number only when saving.
                if (this.binding.checkNoEmail.isChecked()) {
                    this.binding.editEmail.setBackgroundColor(Color.rgb(204, 204, 204));
                    this.binding.editEmail.setEnabled(false);
                    this.binding.textEditEmail.setEnabled(false);
                    break;
                }
                this.binding.editEmail.setEnabled(true);
                this.binding.textEditEmail.setEnabled(true);
                this.binding.editEmail.setBackgroundResource(R.drawable.bg_input_box);
                break;
            case R.id.photo_image:
                // Without storage permission it requests it with code 2, and
                // onRequestPermissionsResult opens the crop screen once permission is granted.
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        ActivityCompat.requestPermissions(this, AppUtils2.storagePermissions, 2);
                        break;
                    }
                    ActivityCompat.requestPermissions(this, AppUtils2.storagePermissions, 2);
                    break;
                }
                onSelectImageClick();
                break;
            case R.id.footer_image:
                // Confirming the removal clears imageUri, imageSelected, the stored path and
                // hasPatientProfile, so the next save's follow-up sends an empty picture name
                // instead of uploading.
                new ConfirmForDeleteDialog(this.activityContext, new ConfirmForDeleteDialog.ConfirmForDeleteDialogListner() {
                    @Override
                    public final void shouldDelete(boolean delete) {
                        AddEditPatientActivity.this.binding.imageProfile.setImageResource(R.drawable.ic_patient_profile_placeholder);
                        AddEditPatientActivity.this.imageUri = null;
                        AddEditPatientActivity.this.binding.imageRemove.setVisibility(View.GONE);
                        AddEditPatientActivity.this.imageSelected = false;
                        AddEditPatientActivity.this.patientProfilePath = "";
                        AddEditPatientActivity.this.hasPatientProfile = false;
                    }
                }, getString(R.string.remove_image_title), getString(R.string.remove_profile_photo_question), "Yes", "No", "").openDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the shared loader dialog and stops the AppUtils handler thread when the screen is
     * destroyed.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        LoaderDialog.getInstance().dismiss();
        AppUtils.quitHandlerThread();
    }

    /**
     * Code 1 (camera) opens the crop screen when the first result is granted. Code 2 (storage)
     * does the same, and while the album flag is not yet set it first deletes the app folder on
     * external storage and sets the flag. Other codes and denials do nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 1) {
            if (requestCode != 2) {
                return;
            }
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (!EvraVoDoctorApplication.isAlbumCreated()) {
                    String storagePath = Environment.getExternalStorageDirectory().toString();
                    AddJuniorDoctorActivity.deleteRecursively(new File(storagePath, getString(R.string.app_folder_name)));
                    EvraVoDoctorApplication.setAlbumCreated(true);
                }
                onSelectImageClick();
            }
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == 0) {
            onSelectImageClick();
        }
    }

    /**
     * Hides the keyboard when a country or state spinner is touched, and returns false so the view
     * still handles the touch.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int id = view.getId();
        if (id != R.id.country_spinner) {
            if (id == R.id.state_spinner) {
                AppUtils2.hideKeyboard(this);
            }
        } else {
            AppUtils2.hideKeyboard(this);
        }
        return false;
    }

    @Override
    public final void onUploadCanceled() {
        showMessage(R.string.image_upload_cancelled);
        this.uploadFailed = true;
    }

    @Override
    public final void onUploadError(Exception ex) {
        showMessage(R.string.image_upload_failed);
        this.uploadFailed = true;
    }

    /**
     * Counts finished uploads in the shared retryCount. When the count reaches the number of saved
     * paths, which submitImage keeps to at most one, it resets and the first file name is sent as
     * the profile picture of doctorId. Calls before that point do nothing.
     */
    @Override
    public final void onUploadSuccess() {
        if (++EvraVoDoctorApplication.retryCount == EvraVoDoctorApplication.stringList.size()) {
            EvraVoDoctorApplication.retryCount = 0;
            if (this.patientMode == 1) {
                this.presenter.updatePatientProfilePic(this.doctorId, this.imageFileNames.get(0), this.patientMode);
            } else {
                this.presenter.updatePatientProfilePic(this.doctorId, this.imageFileNames.get(0), this.patientMode);
            }
        }
    }

    /**
     * Fills the form from the stored abhaProfile through fillAbhaProfile; before a lookup has
     * stored one, it does nothing.
     */
    @Override
    public final void setAbhaProfile() {
        AbhaProfileResponse response = this.abhaProfile;
        if (response != null) {
            fillAbhaProfile(response);
        }
    }

    /**
     * Runs a 60-second countdown on a new background thread and posts each step to the UI thread.
     * Each second shows "N seconds"; at 1 the timer hides and the resend link appears.
     * timerCancelled is checked after each sleep, so cancelling stops further updates within about
     * a second. Null views skip the timer.
     */
    public final void setTimer(TextView txtTimer, TextView txtResendOtp) {
        this.timerCancelled = false;
        if (txtTimer != null && txtResendOtp != null) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        for (int seconds = 60; seconds >= 1; seconds--) {
                            // The value is copied into a local so that each posted runnable shows
                            // its own second rather than the loop's current value.
                            int remaining = seconds;
                            AddEditPatientActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    txtTimer.setVisibility(View.VISIBLE);
                                    txtResendOtp.setVisibility(View.GONE);
                                    txtTimer.setText(remaining + " seconds");
                                    if (remaining == 1) {
                                        txtTimer.setVisibility(View.GONE);
                                        txtResendOtp.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The loop ends after the 1-second step or as soon as a cancel is
                            // seen.
                            if (seconds == 1 || AddEditPatientActivity.this.timerCancelled) {
                                break;
                            }
                        }
                    }
                }).start();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Creates HrpViewModel through its factory and a Retrofit-built API, scoped to this activity.
     * It then registers observers for ABHA validation, OTP, search, Aadhaar OTP and address search
     * responses. It must run before any hrpViewModel call; getAccessToken creates it when missing.
     */
    public final void setViewModel() {
        IHrpApi api = RetrofitHelperForHrpApi.Companion.getInstance().create(IHrpApi.class);
        HrpApiRepository repository = new HrpApiRepository(api, this);
        HrpViewmodelFactory factory = new HrpViewmodelFactory(this.activityContext, repository, null, 0);
        this.hrpViewModel = new ViewModelProvider(this, factory).get(HrpViewModel.class);
        this.hrpViewModel.setMContext(this.activityContext);
        this.hrpViewModel.getValidateAbhaResponsedata().observe(this, new ValidateAbhaCallback(this));
        this.hrpViewModel.getValidateAbhaAddressOtpResponseData().observe(this, new ValidateAbhaOtpCallback(this));
        this.hrpViewModel.getSearchAbhaResponseData().observe(this, new SearchAbhaCallback(this));
        this.hrpViewModel.getAadhaarOtpResponseData().observe(this, new AadhaarOtpCallback(this));
        this.hrpViewModel.getValidateAadhaarOTPResponseData().observe(this, new ValidateAadhaarOtpCallback(this));
        this.hrpViewModel.getAbhaAddressSearchResponseData().observe(this, new AbhaAddressSearchCallback(this));
    }

    /**
     * Follow-up for the queue path: a pending image is uploaded; otherwise the add or update
     * success message is shown, and it closes the screen.
     */
    @Override
    public final void onQueueAdded() {
        if (this.imageUri != null) {
            submitImage();
        } else if (this.patientMode == 1) {
            showMessageRes(R.string.patient_added_successfully);
        } else {
            showMessageRes(R.string.patient_updated_successfully);
        }
    }

    /**
     * Follow-up for a saved patient; onClick also calls it directly after a failed upload. In add
     * mode, doctorId first becomes the new patient's temporary id so the queue, upload and profile
     * update target it. In queue mode the patient is added to the assistant named in the intent,
     * unless the screen came from an appointment. Otherwise a pending image is uploaded, a removed
     * or missing picture is cleared with an empty name, or the success message is shown.
     */
    @Override
    public final void onPasswordChanged() {
        if (this.imageUri != null) {
            if (this.patientMode == 1) {
                this.doctorId = EvraVoDoctorApplication.getTempPatientId();
            }
            if (this.isAddedPatientQueue) {
                String stringExtra = getIntent().getStringExtra("seletedDoctorAssisId");
                if (stringExtra != null && !stringExtra.trim().equals("") && !this.fromAppointment) {
                    this.presenter.addPatientToQueue(this.doctorId, stringExtra);
                }
            } else {
                submitImage();
            }
        } else {
            if (this.patientMode == 1) {
                this.doctorId = EvraVoDoctorApplication.getTempPatientId();
            }
            if (this.isAddedPatientQueue) {
                String stringExtra = getIntent().getStringExtra("seletedDoctorAssisId");
                if (stringExtra != null && !stringExtra.trim().equals("") && !this.fromAppointment) {
                    this.presenter.addPatientToQueue(this.doctorId, stringExtra);
                }
            } else if (!this.hasPatientProfile) {
                this.presenter.updatePatientProfilePic(this.doctorId, "", this.patientMode);
            } else if (this.patientMode == 1) {
                showMessageRes(R.string.patient_added_successfully);
            } else {
                showMessageRes(R.string.patient_updated_successfully);
            }
        }
        // The temporary id is cleared once doctorId holds it.
        EvraVoDoctorApplication.clearTempPatientId();
        // Link the saved patient to the entered ABHA address
        if (!app.util2.MiscUtils.isTextEqual(this.binding.editAbhaAddress, "")) {
            String savedPatientId = this.doctorId;
            // Linking needs a non-blank saved id and an existing view model; the token reply then
            // calls addAbhaConnectPatient with doctorId.
            if (savedPatientId != null && !savedPatientId.trim().equals("") && this.hrpViewModel != null) {
                UserAuthToken token = new UserAuthToken();
                token.setClientId("YOUR_CLIENT_ID");
                token.setClientSecret("YOUR_CLIENT_SECRET");
                LoaderDialog.getInstance().show();
                new Gson().toJson(token);
                new UserAuthTokenUtility().getAccessToken(new IUserAuthToken() {
                    @Override
                    public final void getAccessToken(String authToken, int requestCode) {
                        AddEditPatientActivity activity = AddEditPatientActivity.this;
                        activity.addAbhaConnectPatient(authToken, activity.doctorId);
                    }
                }, this, this, this, 1122);
            }
        }
    }

    /**
     * StepListener callback that opens the camera flow.
     */
    @Override
    public final void onPrevious() {
        openCamera();
    }

    @Override
    public final void onSave() {
    }

    /**
     * Returns this screen to helpers that need the hosting activity.
     */
    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onNext() {
    }

    /**
     * Layout resource whose binding init casts to FormBinding3.
     */
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_add_edit_patient_new;
    }

    @Override
    public final void onLoad() {
    }

    /**
     * Clears uploadFailed, so the next save tap sends the patient request again instead of only
     * the follow-up.
     */
    public final void onSaveFailed() {
        this.uploadFailed = false;
    }

    /**
     * Keeps the create response for the PatientCreateEvent that showMessageRes posts.
     */
    @Override
    public final void onPatientCreated(AddEditPatientResponseModel model) {
        this.responseModel = model;
    }

    /**
     * Gender selection needs no immediate reaction; the position is read when saving.
     */
    @Override
    public final void onItemSelected(AdapterView<?> view, View view1, int position, long id) {
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> view) {
    }

    @Override
    public final void onPositive() {
    }

    @Override
    protected final void onResume() {
        super.onResume();
    }

    @Override
    public final void onUploadProgressChanged(long bytesCurrent, long bytesTotal) {
    }

    @Override
    public final void refreshAbhaList() {
    }

    /**
     * Requests a token with code 999, which AbhaSearchAuthListener, created with this activity,
     * receives.
     */
    @Override
    public final void sendOtp() {
        new UserAuthTokenUtility().getAccessToken(new AbhaSearchAuthListener(this), this.activityContext, this, this, 999);
    }

    @Override
    public final void setFilteredAbhaList(String[] abhaList) {
    }

    @Override
    public final void setMobileSearchResult(List list, String mobile, boolean found, String message) {
    }

    @Override
    public final void setSearchMobileResult(String result) {
    }

    @Override
    public final void setSelectedAbhaList(String abhaAddress) {
    }

    @Override
    public final void setSelectedProfile(HealthIdDetail detail) {
    }

    /**
     * Shows the given text unchanged in an alert and leaves the screen open.
     */
    @Override
    public final void showError(String message) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.alertActivity, message);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onFinish() {
    }
}
