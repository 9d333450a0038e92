/*
 * Shows the terms and conditions page and, once the user ticks the box and taps register, sends
 * the registration data passed in the intent to the server. A signed, error-free reply stores the
 * new doctor's ids and details in EvraVoDoctorApplication. It then either shows a success alert
 * or, if an image bundle came with the intent, saves that image under the app's files directory
 * and requests an AWS token so it can be uploaded. onUploadSuccess, an UploadListener callback,
 * counts finished uploads in the shared retryCount, sends the profile picture change through
 * ProfilePicUploadCallback and deletes the local copies. Callbacks reach the screen through the
 * static currentActivity set in onCreate.
 */
package apps.driefcasefordoctors.com.termsofuse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.doctor.model.ProfilePicRequestModel;
import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.hprRegistration.HprRegisterActivity;
import apps.driefcasefordoctors.com.register.model.RegisterRequestModel;
import apps.driefcasefordoctors.com.register.model.RegisterResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.verificationcode.VerificationCodeActivity;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import R.ResponseHelper;
import app.ui.MiscUtilsKt;
import app.util.MiscUtils;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.prescription.callbacks.ObservationUtils;



import app.util2.NetworkUtils;

import app.callbacks2.ConfirmListener;
import app.callbacks2.StepListener;
import app.callbacks2.UploadListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsOfUseActivity extends Activity implements View.OnClickListener, StepListener, UploadListener {
    /**
     * Set to the newest instance in onCreate; the network callbacks and dialogs use it as their
     * context.
     */
    public static TermsOfUseActivity currentActivity;
    private Button b_register;
    private CheckBox ch_terms;
    /**
     * Parcelable "registerData" extra; while it is null the register button does nothing.
     */
    private RegisterRequestModel registerData;
    /**
     * Stays null until a successful HTTP reply is parsed; showAlert's confirm handler reads its
     * error code to choose the next screen.
     */
    private RegisterResponseModel registerResponseObj;
    /**
     * Optional "bundlImg" extra whose "imgregister" string holds the URI of the picked image.
     */
    private Bundle imageBundle;
    /**
     * Receives the saved image names; onUploadSuccess sends the entry at index 0 as the profile
     * image.
     */
    private ArrayList<String> imageNames;
    /**
     * A fresh random UUID on each call to uploadImageBundle, used in both the local file name and
     * the upload key.
     */
    private String imageId;
    ArrayList<String> uploadKeys;
    /**
     * Thumbnails of the saved images; its size is how many upload successes onUploadSuccess waits
     * for.
     */
    private ArrayList<Bitmap> bitmaps;
    /**
     * Set once a bitmap has been decoded and never cleared, even if no extension branch matched.
     */
    private boolean hasImage;
    /**
     * Copied from the application just before the token request, so onUploadSuccess uses the id
     * from that moment.
     */
    private String doctorId;

    // Saves the picked profile image locally, then requests an AWS token to upload it
    static void uploadImageBundle(TermsOfUseActivity activity) {
        BaseBundle imageBundle = activity.imageBundle;
        if (imageBundle != null) {
            String imageUri = imageBundle.getString("imgregister");
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), Uri.parse(imageUri));
            } catch (IOException e) {
                // The account has already been registered when this runs, so a failed read still
                // ends in the sign-up success alert, just without a picture.
                e.fillInStackTrace();
                LoaderDialog.getInstance(activity).dismiss();
                activity.showAlert(activity, activity.getString(R.string.signUp_successfully_msg));
                return;
            }
            activity.imageId = UUID.randomUUID().toString();
            if (bitmap != null) {
                // Either side over 2048 pixels triggers scaling. For example, a 4000x3000 photo is
                // scaled, while a 2048x1536 one is kept as is.
                if (bitmap.getWidth() > 2048 || bitmap.getHeight() > 2048) {
                    bitmap = AppUtils.scaleBitmap(bitmap);
                }
                // New lists replace any from an earlier call, and the shared stringList is
                // emptied, so both the counts and the path list hold only this image.
                activity.imageNames = new ArrayList<>();
                activity.bitmaps = new ArrayList<>();
                activity.uploadKeys = new ArrayList<>();
                EvraVoDoctorApplication.stringList.clear();
                // The extension is found by substring anywhere in the URI, tried as .png, then
                // .jpg, then .jpeg. A URI containing none of them saves nothing and leaves
                // stringList empty, which leads to the "Please select Image" alert below.
                if (imageUri.contains(".png")) {
                    // The key prefix is doctorId/Master/doctorId/, passed with the image id and
                    // extension. The result is also stored in AppUtils2.lastValue.
                    String uploadKey = AppUtils2.lastValue = MiscUtils.appendBoth(new StringBuilder()
                            .append(EvraVoDoctorApplication.getDoctorId()).append("/Master/")
                            .append(EvraVoDoctorApplication.getDoctorId()).append("/"), activity.imageId, ".png");
                    activity.uploadKeys.add(uploadKey);
                    ArrayList<String> imageNames = activity.imageNames;
                    // The file name ends in the image id and extension, and
                    // ResponseHelper.appendAndFlush is also handed the imageNames list that
                    // onUploadSuccess reads later.
                    String savedPath = activity.saveBitmap(bitmap,
                            ResponseHelper.appendAndFlush(new StringBuilder(), activity.imageId, ".png", imageNames)
                                    .append(activity.imageId).append(".png").toString());
                    // One thumbnail per saved file; this fixes the upload count that
                    // onUploadSuccess compares against.
                    activity.bitmaps.add(AppUtils.createThumbnail(savedPath));
                    EvraVoDoctorApplication.stringList.add(savedPath);
                } else if (imageUri.contains(".jpg")) {
                    String uploadKey = AppUtils2.lastValue = MiscUtils.appendBoth(new StringBuilder()
                            .append(EvraVoDoctorApplication.getDoctorId()).append("/Master/")
                            .append(EvraVoDoctorApplication.getDoctorId()).append("/"), activity.imageId, ".jpg");
                    activity.uploadKeys.add(uploadKey);
                    ArrayList<String> imageNames = activity.imageNames;
                    String savedPath = activity.saveBitmap(bitmap,
                            ResponseHelper.appendAndFlush(new StringBuilder(), activity.imageId, ".jpg", imageNames)
                                    .append(activity.imageId).append(".jpg").toString());
                    activity.bitmaps.add(AppUtils.createThumbnail(savedPath));
                    EvraVoDoctorApplication.stringList.add(savedPath);
                } else if (imageUri.contains(".jpeg")) {
                    String uploadKey = AppUtils2.lastValue = MiscUtils.appendBoth(new StringBuilder()
                            .append(EvraVoDoctorApplication.getDoctorId()).append("/Master/")
                            .append(EvraVoDoctorApplication.getDoctorId()).append("/"), activity.imageId, ".jpeg");
                    activity.uploadKeys.add(uploadKey);
                    ArrayList<String> imageNames = activity.imageNames;
                    String savedPath = activity.saveBitmap(bitmap,
                            ResponseHelper.appendAndFlush(new StringBuilder(), activity.imageId, ".jpeg", imageNames)
                                    .append(activity.imageId).append(".jpeg").toString());
                    activity.bitmaps.add(AppUtils.createThumbnail(savedPath));
                    EvraVoDoctorApplication.stringList.add(savedPath);
                }
                activity.hasImage = true;
            }
        }
        // Runs only when a bitmap was decoded in this call or an earlier one.
        if (activity.hasImage) {
            // Restarts the success counter that onUploadSuccess pre-increments and compares with
            // bitmaps.size().
            EvraVoDoctorApplication.retryCount = 0;
            if (EvraVoDoctorApplication.stringList.size() == 0) {
                LoaderDialog.getInstance(activity).dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Please select Image");
            } else {
                activity.doctorId = EvraVoDoctorApplication.getDoctorId();
                if (NetworkUtils.isNetworkConnected()) {
                    GetAWSTokenIdRequestModel model = new GetAWSTokenIdRequestModel();
                    model.setCommandType("api_get_openid_token_for_aws");
                    model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                    new Gson().toJson(model);
                    // The token request's reply is handled by AwsTokenCallback, built with this
                    // activity, which carries the upload on.
                    ObservationUtils.getAwsTokenId(model, ApiClientProvider.newInstance(), model)
                            .enqueue(new AwsTokenCallback(activity));
                } else {
                    // Without a network the loader is closed and no request is sent.
                    LoaderDialog.getInstance(activity).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, activity.getString(R.string.no_internet));
                }
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_terms);
        // Must be set before any click, since the register callbacks and showAlert build dialogs
        // and intents on it.
        this.currentActivity = this;
        ViewGroup headerLayout = findViewById(R.id.rel_header);
        // The cancel text is drawn with the app's icon typeface and closes the screen through
        // FinishClickListener.
        TextView imgCancel = headerLayout.findViewById(R.id.txt_cancel);
        ((TextView) headerLayout.findViewById(R.id.textViewHeader)).setText(getString(R.string.terms_conditions));
        imgCancel.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        imgCancel.setVisibility(View.VISIBLE);
        imgCancel.setOnClickListener(new FinishClickListener(this));
        Button b_cancel = findViewById(R.id.b_cancel_register);
        this.b_register = findViewById(R.id.b_register);
        this.ch_terms = findViewById(R.id.ch_term);
        WebView temsView = findViewById(R.id.tems_view);
        // The terms are a local asset page; pinch zoom works but the on-screen zoom buttons are
        // hidden.
        temsView.getSettings().setBuiltInZoomControls(true);
        temsView.getSettings().setDisplayZoomControls(false);
        temsView.loadUrl("file:///android_asset/TermsConditions.html");
        // The button starts grey but stays clickable; onClick itself checks the box, and
        // itemClicked only changes the colour.
        this.b_register.setBackgroundColor(getResources().getColor(R.color.btnDisabled));
        this.b_register.setOnClickListener(this);
        b_cancel.setOnClickListener(this);
        Intent intent = getIntent();
        // With "isNewRegistration" true the screen is read-only: register, checkbox and cancel are
        // all hidden.
        if (intent != null && intent.getBooleanExtra("isNewRegistration", false)) {
            this.b_register.setVisibility(View.GONE);
            this.ch_terms.setVisibility(View.GONE);
            b_cancel.setVisibility(View.GONE);
        }
        EvraVoDoctorApplication.initAnalytics(this);
        // May be null, in which case register never sends anything.
        this.registerData = (RegisterRequestModel) getIntent().getParcelableExtra("registerData");

        this.imageBundle = getIntent().getBundleExtra("bundlImg");
    }

    public void itemClicked(View v) {
        // Only recolours the register button to match the box; nothing is enabled or disabled
        // here.
        if (((CheckBox) v).isChecked()) {
            this.b_register.setBackgroundColor(getResources().getColor(R.color.button_background));
        } else {
            this.b_register.setBackgroundColor(getResources().getColor(R.color.btnDisabled));
        }

    }

    /**
     * Writes into files/.EvraVoDoctor/Profile and replaces any file of the same name. Names
     * containing ".png" are written as PNG, which ignores the quality value; all others are
     * written as JPEG at quality 95. The path is returned even if writing threw, so the file may
     * then be missing or partial.
     */
    public final String saveBitmap(Bitmap bitmap, String fileName) {
        String absolutePath = getFilesDir().getAbsolutePath();
        File profileDir = new File(MiscUtilsKt.concatWith(absolutePath, "/.EvraVoDoctor/Profile"));
        profileDir.mkdirs();
        File imageFile = new File(profileDir, fileName);
        // An older file of the same name is removed before writing.
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            FileOutputStream stream = new FileOutputStream(imageFile);
            if (fileName.contains(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, stream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            }
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // Callers pass this path on to AppUtils.createThumbnail and the shared stringList.
        return imageFile.getAbsolutePath();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Cancel just closes the screen and sends nothing.
            case R.id.b_cancel_register /*2131296456*/:
                finish();
                return;
            case R.id.b_register /*2131296474*/:
                // With the box unticked or no registration data, a tap is silently ignored.
                if (this.ch_terms.isChecked() && this.registerData != null) {
                    if (NetworkUtils.isNetworkConnected()) {
                        // The loader is dismissed and shown again on the current activity, then
                        // stays up until a callback or uploadImageBundle closes it.
                        LoaderDialog.getInstance(currentActivity).dismiss();
                        LoaderDialog.getInstance(currentActivity).show();
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

                        String jsonRequest = gson.toJson(this.registerData);
                        Call<String> business = ApiClientProvider.newInstance().getClient(jsonRequest).onRegistration(this.registerData);
                        business.enqueue(new Callback<String>() {
                            public void onResponse(Call<String> call, Response<String> response) {
                                response.toString();
                                if (response.isSuccessful()) {
                                    TermsOfUseActivity.this.registerResponseObj = new RegisterResponseModel();
                                    TermsOfUseActivity.this.registerResponseObj = (RegisterResponseModel) new Gson().fromJson((String) response.body(), TermsOfUseActivity.this.registerResponseObj.getClass());
                                    // The signature is checked against the raw body before any
                                    // field of the parsed reply is used.
                                    boolean verifiedSignature = new RequestSigner().verifyResponse(response, (String) response.body());
                                    if (!verifiedSignature) {
                                        LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
                                        EvravoAlertDialog.getInstance().onShowAlertDialog(TermsOfUseActivity.currentActivity, TermsOfUseActivity.this.getString(R.string.response_signature_not_matched));
                                        return;
                                    }
                                    if (TermsOfUseActivity.this.registerResponseObj != null) {
                                        if (TermsOfUseActivity.this.registerResponseObj.isError()) {
                                            LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
                                            // Codes 108 and 102 both show the "email exists" text
                                            // through showAlert, whose confirm handler then tells
                                            // them apart. Any other error code shows the server's
                                            // message in a plain dialog.
                                            if (TermsOfUseActivity.this.registerResponseObj.getErrorCode() == 108) {
                                                TermsOfUseActivity.this.showAlert(TermsOfUseActivity.currentActivity, TermsOfUseActivity.this.getString(R.string.emailExist));
                                                return;
                                            } else if (TermsOfUseActivity.this.registerResponseObj.getErrorCode() == 102) {
                                                TermsOfUseActivity.this.showAlert(TermsOfUseActivity.currentActivity, TermsOfUseActivity.this.getString(R.string.emailExist));
                                                return;
                                            } else {
                                                EvravoAlertDialog.getInstance().onShowAlertDialog(TermsOfUseActivity.currentActivity, TermsOfUseActivity.this.registerResponseObj.getMessage());
                                                return;
                                            }
                                        }
                                        // The old ids are cleared first, then both the doctor id
                                        // and the master doctor id are set to the new
                                        // DoctorAssistantId, with role "1".
                                        EvraVoDoctorApplication.clearDoctorIds();
                                        EvraVoDoctorApplication.setDoctorId(TermsOfUseActivity.this.registerResponseObj.getResult().getDoctorAssistantId());
                                        EvraVoDoctorApplication.setMasterDoctorId(TermsOfUseActivity.this.registerResponseObj.getResult().getDoctorAssistantId());
                                        EvraVoDoctorApplication.setRole("1");
                                        // Only the password is trimmed; the names and email are
                                        // stored exactly as entered.
                                        EvraVoDoctorApplication.setPasswd(TermsOfUseActivity.this.registerData.getPassword().trim());
                                        EvraVoDoctorApplication.setFirstName(TermsOfUseActivity.this.registerData.getFirstName());
                                        EvraVoDoctorApplication.setLastName(TermsOfUseActivity.this.registerData.getLastName());
                                        EvraVoDoctorApplication.setEmailId(TermsOfUseActivity.this.registerData.getEmail());
                                        // With an image, the loader stays open through the upload;
                                        // otherwise the success alert appears at once.
                                        if (TermsOfUseActivity.this.imageBundle != null) {
                                            TermsOfUseActivity.uploadImageBundle(TermsOfUseActivity.this);
                                        } else {
                                            TermsOfUseActivity.this.showAlert(TermsOfUseActivity.currentActivity, TermsOfUseActivity.this.getString(R.string.signUp_successfully_msg));
                                        }
                                    }
                                } else if (response.code() == 401) {
                                    LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(TermsOfUseActivity.currentActivity, TermsOfUseActivity.this.getString(R.string.response_signature_not_matched));
                                } else {
                                    LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(TermsOfUseActivity.currentActivity, TermsOfUseActivity.this.getString(R.string.something_went_wrong));
                                }
                            }

                            // Transport failures close the loader and show the generic error;
                            // nothing is stored.
                            public void onFailure(Call<String> call, Throwable t) {
                                LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
                                EvravoAlertDialog.getInstance().onShowAlertDialog(TermsOfUseActivity.currentActivity, TermsOfUseActivity.this.getString(R.string.something_went_wrong));
                            }
                        });
                        return;
                    }
                    // Without a network the request is never built and the user sees a no-internet
                    // alert.
                    LoaderDialog.getInstance(currentActivity).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(currentActivity, getString(R.string.no_internet));
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    public final void showAlert(Activity context, String successMsg) {
        // Only the positive button acts; the negative one does nothing.
        new ShowAlertDialog(context, successMsg, new ConfirmListener() {
            public void onPositive() {
                // Before any registration reply has been parsed, confirming just closes the
                // dialog.
                if (TermsOfUseActivity.this.registerResponseObj != null) {
                    // Code 102 goes to login and closes both this screen and HprRegisterActivity's
                    // static instance.
                    if (TermsOfUseActivity.this.registerResponseObj.getErrorCode() == 102) {
                        TermsOfUseActivity.this.startActivity(new Intent(TermsOfUseActivity.currentActivity, LoginActivity.class));
                        TermsOfUseActivity.currentActivity.finish();
                        HprRegisterActivity.mRegisterActivity.finish();
                    } else if (TermsOfUseActivity.this.registerResponseObj.getErrorCode() == 108) {
                        EvraVoDoctorApplication.setDoctorId(TermsOfUseActivity.this.registerResponseObj.getResult().getDoctorAssistantId());
                        Intent verificationCodeIntent = new Intent(TermsOfUseActivity.currentActivity, VerificationCodeActivity.class);
                        verificationCodeIntent.putExtra("from", 0);
                        if (TermsOfUseActivity.this.registerData != null) {
                            verificationCodeIntent.putExtra("emailID", TermsOfUseActivity.this.registerData.getEmail());
                            EvraVoDoctorApplication.setEmailId(TermsOfUseActivity.this.registerData.getEmail());
                        }
                        TermsOfUseActivity.this.startActivity(verificationCodeIntent);
                    } else if (TermsOfUseActivity.this.registerResponseObj.getErrorCode() == 0) {
                        EvraVoDoctorApplication.setDoctorId(TermsOfUseActivity.this.registerResponseObj.getResult().getDoctorAssistantId());
                        Intent verificationCodeIntent2 = new Intent(TermsOfUseActivity.currentActivity, VerificationCodeActivity.class);
                        verificationCodeIntent2.putExtra("from", 0);
                        if (TermsOfUseActivity.this.registerData != null) {
                            verificationCodeIntent2.putExtra("emailID", TermsOfUseActivity.this.registerData.getEmail());
                            EvraVoDoctorApplication.setEmailId(TermsOfUseActivity.this.registerData.getEmail());
                        }
                        TermsOfUseActivity.this.startActivity(verificationCodeIntent2);
                    }
                }
            }

            public void onNegative() {
            }
        }).openDialog();
    }

    // Once every image is uploaded, set the profile picture and remove the local copies
    @Override
    public final void onUploadSuccess() {
        // The counter is pre-incremented, so with one saved image the first success moves it from
        // 0 to 1, equal to bitmaps.size(), and the request below is sent.
        if (++EvraVoDoctorApplication.retryCount == this.bitmaps.size()) {
            EvraVoDoctorApplication.retryCount = 0;
            String doctorId = this.doctorId;
            // Only the first saved image name becomes the profile picture.
            String profileImage = this.imageNames.get(0);
            if (NetworkUtils.isNetworkConnected()) {
                ProfilePicRequestModel model = new ProfilePicRequestModel();
                model.setCommandType("change_doctor_profile_picture");
                model.setDoctorAssistantId(doctorId);
                model.setProfileImage(profileImage);
                // As with registration, the model's JSON text is given to getClient along with the
                // model itself.
                ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).uploadProfilePic(model)
                        .enqueue(new ProfilePicUploadCallback(this));
            } else {
                LoaderDialog.getInstance(currentActivity).dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog(currentActivity, getString(R.string.no_internet));
            }
            // The local copies are deleted whether or not the request was sent. This loop empties
            // the Profile folder.
            File profileDir = new File(getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/Profile");
            if (profileDir.isDirectory()) {
                String[] fileNames = profileDir.list();
                for (int i = 0; i < fileNames.length; i++) {
                    new File(profileDir, fileNames[i]).delete();
                }
            }
            // Repeats the emptying and then removes the folder; File.delete removes a directory
            // only once it is empty.
            File profileDir2 = new File(getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/Profile");
            if (profileDir2.isDirectory()) {
                String[] fileNames = profileDir2.list();
                for (int i = 0; i < fileNames.length; i++) {
                    new File(profileDir2, fileNames[i]).delete();
                }
                profileDir2.delete();
            }
        }
    }

    /**
     * The StepListener callbacks below have empty bodies, so these steps cause no action on this
     * screen.
     */
    @Override
    public final void onPrevious() {
    }

    @Override
    public final void onNext() {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onSave() {
    }

    /**
     * Upload cancel, error and progress are not handled here; only onUploadSuccess moves the flow
     * forward.
     */
    @Override
    public final void onUploadCanceled() {
    }

    @Override
    public final void onUploadError(Exception e) {
    }

    @Override
    public final void onUploadProgressChanged(long bytesCurrent, long bytesTotal) {
    }

    /**
     * Also left empty, so loading needs no handling on this screen.
     */
    @Override
    public final void onLoad() {
    }

}
