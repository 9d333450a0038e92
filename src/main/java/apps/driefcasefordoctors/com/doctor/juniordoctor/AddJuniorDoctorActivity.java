/*
 * Runs the form screen that creates a junior doctor record or edits one passed in by the
 * "masterAssistantId" extra, with assistantType as 1 or 2 choosing the branch at each step.
 * Loading is a chain of presenter callbacks: registration states come first, then permissions
 * (create) or the stored record (edit), and finally the location grid. A profile photo goes camera
 * and storage permission, crop, AWS token, local copy, S3 upload, then a presenter call. The
 * app-wide stringList and retryCount and the static UiUtils.filePath carry upload state between
 * these steps. The loader shown at save stays up until a callback dismisses it.
 */
package apps.driefcasefordoctors.com.doctor.juniordoctor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.evravo.network.ApiClientProvider;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.R;
import permissions.PermissionAdapter;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.databinding.JuniorDoctorBinding;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog.ConfirmForDeleteDialogListner;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResult;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import app.callbacks2.ConfirmListener;
import apps.driefcasefordoctors.com.listeners.DoctorFormCallback;
import app.callbacks2.PatientClickListener;
import apps.driefcasefordoctors.com.listeners.ProfileView;
import app.callbacks2.UploadListener;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel.LocationList;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel.PatientList;
import apps.driefcasefordoctors.com.register.model.RegisterStateResponseModel;
import apps.driefcasefordoctors.com.register.model.RegisterStateResponseModel.RegStateList;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import android.util.Log;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.util2.S3UploadTask;
import app.util2.NetworkUtils;
import app.util2.ListItemAdapter;
import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;
import apps.driefcasefordoctors.com.register.model.SalutationModel;
import view.AddJuniorDoctorView;
import apps.driefcasefordoctors.com.utils.UiUtils;

import com.bumptech.glide.Glide;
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
 * Acts as the presenter's view and as the listener for the location grid, the S3 upload task and
 * the delete-confirmation dialog, so results from all of these come back to methods of this one
 * class.
 */
public class AddJuniorDoctorActivity extends BaseActivity implements
		OnClickListener, ProfileView, PatientClickListener, UploadListener,
		DoctorFormCallback, ConfirmForDeleteDialogListner, AddJuniorDoctorView {

	/**
	 * Used only when populateForm loads an existing server picture: the add-photo icon shows while
	 * it loads and if it fails, and the result is cropped to a circle.
	 */
	private com.bumptech.glide.request.RequestOptions placeholderOptions;
	private int cameraRequestCode = 3;
	/**
	 * Remote object keys, filled by prepareImageForUpload with at most one entry, index-aligned
	 * with imageNames and bitmaps.
	 */
	public ArrayList<String> imagePaths;
	/**
	 * Bare file names (uuid plus extension); entry 0 is the name sent to the presenter after a
	 * successful upload.
	 */
	public ArrayList<String> imageNames;
	/**
	 * The registration states as received; setupRegStateSpinner appends a placeholder row to this
	 * same list object, and populateForm scans it to select a stored state.
	 */
	private ArrayList<RegStateList> regStateList;

	// UI references
	JuniorDoctorBinding binding;
	/**
	 * Backs the two-column location grid; it shares the locationList object that setLocationList
	 * refills.
	 */
	private AssistantGridAdapter photoAdapter;

	// Fields
	private Uri imageUri;
	/**
	 * Set by showPermissionList; add and update send this same list.
	 */
	private ArrayList<PermissionModel> permissionList;
	private AddJuniorDoctorPresenter presenter;
	/**
	 * After setupRegStateSpinner this is the same object as regStateList, so spinner positions
	 * index both lists.
	 */
	ArrayList<RegStateList> regStateItems;
	/**
	 * Thumbnails of the prepared images; its size is the number of uploads onUploadSuccess waits
	 * for before sending the final request.
	 */
	private ArrayList<Bitmap> bitmaps;
	/**
	 * New for each prepareImageForUpload call, so every prepared photo gets its own object name.
	 */
	private String imageUuid;
	private Handler handler;
	private boolean firstLoad = true;
	/**
	 * "-1" marks the placeholder row, meaning no state has been chosen.
	 */
	String selectedRegStateId = "-1";
	private int assistantType = 1; // 1 - new junior doctor, 2 - editing an existing one
	/**
	 * Read from the intent in init; in create mode onAssistantAdded replaces it with the new id,
	 * which the upload key and picture calls then use.
	 */
	private String assistantId = "";
	private ArrayList<LocationList> locationList = new ArrayList<>();
	private String lastImagePath = "";
	private Boolean photoPending = true;
	private Boolean permissionGranted = false;
	/**
	 * True after a successful crop and cleared by either remove path; it decides whether saving
	 * goes through the photo upload.
	 */
	private Boolean hasNewPhoto = false;
	private boolean isSaving = false;
	private boolean isDeleting = false;
	private boolean isUploading = false;

	private boolean writePermissionRequested = false;
	/**
	 * Not reassigned anywhere in this class, so it keeps its empty initial value; onInputValid
	 * passes it where the other updateAssistant call passes the new image name.
	 */
	private String selectedRegStateLabel = "";
	/**
	 * Picture URL of the loaded record; null or empty means the record has no server picture,
	 * which decides the remove button and which delete path runs.
	 */
	private String profilePicUrl = "";
	/**
	 * Holds the success message from onAssistantAdded so onProfilePicUploaded can still show it
	 * after a failed picture upload.
	 */
	private String password = "";
	/**
	 * Index of the last location passed to onLocationSelected, used by showLocationCheckError to
	 * undo that toggle.
	 */
	private int selectedLocationIndex;
	/**
	 * The record loaded in edit mode; null in create mode, where the salutation and specialization
	 * getters return "".
	 */
	private DoctorAssistantResult assistantDetails;
	private ArrayList<SalutationModel> salutations;
	private ArrayList<DoctorSpecialitiesModel> specialities;

	/**
	 * Depth-first delete: children go first, their results are ignored, and the return value is
	 * whether dir itself was removed. If listFiles returns null (dir is a plain file or cannot be
	 * listed) it returns true without deleting anything. For a missing dir it falls through to
	 * dir.delete(), which returns false.
	 */
	public static boolean deleteRecursively(File dir) {
		if (dir.exists()) {
			File[] files = dir.listFiles();
			if (files == null) {
				return true;
			}
			for (File file : files) {
				if (file.isDirectory()) {
					deleteRecursively(file);
				} else {
					file.delete();
				}
			}
		}
		return dir.delete();
	}

	/**
	 * Sets the spinner's dropdown popup to a fixed 220 px by reading the private Spinner field
	 * mPopup through reflection. If the field is absent or the popup is not a ListPopupWindow
	 * (dialog mode gives a ClassCastException), the error is swallowed and the default height
	 * stays.
	 */
	public static void setDropDownHeight(Spinner spinner) {
		Field popup;
		try {
			popup = Spinner.class.getDeclaredField("mPopup");
			popup.setAccessible(true);
			ListPopupWindow popupWindow = (ListPopupWindow) popup
					.get(spinner);
			popupWindow.setHeight(220);
		} catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException |
		IllegalAccessException e) {
			// silently fail...
		}
	}

	/**
	 * Confirming the alert finishes the given activity; the negative action leaves it open.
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
		ShowAlertDialog showAlertDialog=new ShowAlertDialog(activity,message,alertActionListener);
		showAlertDialog.openDialog();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_add_junior_doctor;
	}

	/**
	 * Order matters here: the presenter must exist before loadRegisteredStates runs, and the
	 * location adapter is built only after assistantType is settled so it gets the final mode.
	 */
	@Override
	public void init(ViewDataBinding dataBinding) {
		binding = (JuniorDoctorBinding) dataBinding;

		// Init Fields
		placeholderOptions = new com.bumptech.glide.request.RequestOptions();
		placeholderOptions.placeholder(R.drawable.ic_addphoto);
		placeholderOptions.error(R.drawable.ic_addphoto);
		placeholderOptions.transform(new CircleCrop());
		imagePaths = new ArrayList<>();
		imageNames = new ArrayList<>();
		bitmaps = new ArrayList<>();
		handler = new Handler();

		// Set Focus
		binding.editRegistrationNo.requestFocus();

		EvraVoDoctorApplication.initAnalytics(this);
		setupActionBar();
		AppUtils2.applyTypeface(binding.formContainer, EvraVoDoctorApplication.getSecondaryTypeface());
		AppUtils2.setupHideKeyboardOnTouch(binding.formContainer, this);
		AppUtils2.applyTypeface(binding.formContainer, EvraVoDoctorApplication.getSecondaryTypeface());
		AppUtils2.setupHideKeyboardOnTouch(binding.rootLayout, this);
		binding.iconLabel.setTypeface(EvraVoDoctorApplication.getIconTypeface());
		binding.secondIconLabel.setTypeface(EvraVoDoctorApplication.getIconTypeface());
		// Sets the registration-state spinner height through AppUtils; setupRegStateSpinner later
		// applies the reflective 220 px popup height as well.
		AppUtils.setSpinnerHeight(binding.spinnerRegState);

		// Listeners
		binding.txtAddPhoto.setOnClickListener(this);
		binding.imgRemoveProfile.setOnClickListener(this);
		presenter = new AddJuniorDoctorPresenter(this, this);
		AppUtils2.setupDatePicker(this, binding.layoutBirthDate, binding.editBirthDate);
		binding.btnSave.setOnClickListener(this);

		// setRegStateList branches on assistantType, which is set from the intent just below.
		presenter.loadRegisteredStates();

		// Check for assistant passed.
		assistantId = getIntent().getStringExtra("masterAssistantId");
		// A missing or empty extra keeps create mode; edit mode disables the email field so the
		// stored address cannot be changed here.
		if (assistantId != null && !assistantId.equalsIgnoreCase("")) {
			assistantType = 2;
			binding.editEmail.setEnabled(false);
		}

		// The adapter is given the locationList object itself, so setLocationList refills it in
		// place rather than replacing it.
		photoAdapter = new AssistantGridAdapter(getApplicationContext(),
				locationList, this, assistantType);
		// Two columns for the location grid.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(
				getApplicationContext(), 2);
		binding.recyclerLocations.setLayoutManager(gridLayoutManager);
		binding.recyclerLocations.setHasFixedSize(true);
		binding.recyclerLocations.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerLocations.setAdapter(photoAdapter);

	}

	/**
	 * The back arrow deletes cached local images, hides the keyboard and finishes; unlike
	 * onBackPressed it leaves imageNames and stringList as they are.
	 */
	private void setupActionBar() {
		ViewGroup bar = findViewById(R.id.actionbar);
		TextView back = bar.findViewById(R.id.actionbar_leftMost);
		TextView title = bar.findViewById(R.id.tv_actionbar_tiitle);
		title.setText(getString(R.string.account));
		back.setTypeface(EvraVoDoctorApplication.getIconTypeface());
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearCachedImages();
				AppUtils2.hideKeyboard(AddJuniorDoctorActivity.this);
				finish();
			}
		});

	}

	/**
	 * Hidden only when there is neither a server picture nor a new cropped photo. Example:
	 * profilePicUrl "" and hasNewPhoto true show the icon; profilePicUrl null and hasNewPhoto
	 * false hide it.
	 */
	private void updateRemoveButton() {
		if (profilePicUrl == null || profilePicUrl.equalsIgnoreCase("")) {
			if (hasNewPhoto) {
				binding.imgRemoveProfile.setVisibility(View.VISIBLE);
			} else {
				binding.imgRemoveProfile.setVisibility(View.GONE);
			}
		} else {
			binding.imgRemoveProfile.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only a successful crop changes state: it shows a circle preview, keeps the uri for
	 * prepareImageForUpload and marks a new photo. A crop error shows a toast, and cancels or
	 * other request codes change nothing. Every result is still passed to super.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			CropImage.ActivityResult result = CropImage.getActivityResult(data);
			if (resultCode == RESULT_OK) {
				Glide.with(this).load(result.getUri())
						.apply(new com.bumptech.glide.request.RequestOptions().transform(new CircleCrop()))
						.into(binding.txtAddPhoto);
				imageUri = result.getUri();

				hasNewPhoto = true;
				updateRemoveButton();
			} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
				Toast.makeText(this, "Cropping failed: " + result.getError(),
						Toast.LENGTH_LONG).show();
			}
		} else if (requestCode == cameraRequestCode && data != null) {
			if (resultCode == RESULT_CANCELED) {
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks for camera access first (request code 1), then storage (code 2), and starts the crop
	 * only when both are held. Each grant in onRequestPermissionsResult calls back here for
	 * whichever permission is still missing, so one tap can cause two system prompts. Both
	 * rationale branches make the same request.
	 */
	public void checkPermissionsAndPick() {
		int permissionCheck = ActivityCompat
				.checkSelfPermission(this, Manifest.permission.CAMERA);

		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.CAMERA)) {
				ActivityCompat.requestPermissions(this,
						UiUtils.CAMERA_PERMISSIONS, 1);
			} else {
				ActivityCompat.requestPermissions(this,
						UiUtils.CAMERA_PERMISSIONS,
						1);
			}
		} else {
			permissionCheck = ActivityCompat
					.checkSelfPermission(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE);

			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(
						this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					writePermissionRequested = true;
					ActivityCompat.requestPermissions(this,
							UiUtils.STORAGE_PERMISSIONS,
							2);
				} else {
					writePermissionRequested = true;
					ActivityCompat.requestPermissions(this,
							UiUtils.STORAGE_PERMISSIONS,
							2);
				}
			} else {
				startImageCrop();
			}
		}
	}

	/**
	 * Expects the loader to be showing already (onInputValid or onAssistantAdded shows it). On a
	 * good response it stores the Cognito identity id and token app-wide, prepares the image, and
	 * uploads stringList entry 0 (the local file) under imagePaths entry 0 (the remote key). HTTP
	 * failures, network failures and unparseable bodies go to onRequestFailed; a server-side error
	 * dismisses the loader and shows the server's message.
	 */
	public void requestAwsToken() {
		if (NetworkUtils.isNetworkConnected()) {
			GetAWSTokenIdRequestModel request = new GetAWSTokenIdRequestModel();
			request.setCommandType("api_get_openid_token_for_aws");
			request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
			Log.i("TokenPoolId Request", new Gson().toJson(request));
			Call<String> callTokenId = ApiClientProvider
					.newInstance()
					.getClient(new Gson().toJson(request))
					.onGetAWSTokenID(request);

			callTokenId.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call,
						Response<String> response) {
					// A non-2xx status goes straight to onRequestFailed.
					if (response.isSuccessful()) {
						GetAWSTokenResponseModel patientAWSTokenID = new GetAWSTokenResponseModel();
						// The body is a JSON string parsed here with Gson, so a null body gives a
						// null model and the onRequestFailed branch.
						patientAWSTokenID = new Gson().fromJson(response.body(),
								patientAWSTokenID.getClass());
						if (patientAWSTokenID != null
								&& patientAWSTokenID.isError() == false) {
							if (patientAWSTokenID.Result != null) {
								EvraVoDoctorApplication
										.setIdentityId(patientAWSTokenID.Result.CognitoIdentityId);
								EvraVoDoctorApplication
										.setToken(patientAWSTokenID.Result.CognitoToken);
								// A null result means the cropped image could not be decoded into
								// a bitmap.
								if (prepareImageForUpload() == null) {
									onRequestFailed();
									return;
								}
								// The local path goes in as selectedImagePath and the remote key
								// as imageName, which is how S3UploadTask receives them.
								uploadProfileImage(EvraVoDoctorApplication.stringList
										.get(0), imagePaths.get(0));
							}
						} else if (patientAWSTokenID == null) {
							onRequestFailed();
						} else if (patientAWSTokenID.isError() == true) {
							LoaderDialog.getInstance(AddJuniorDoctorActivity.this).dismiss();
							EvravoAlertDialog.getInstance()
									.onShowAlertDialog(
											AddJuniorDoctorActivity.this,
											patientAWSTokenID.getMessage());
						}
					} else {
						onRequestFailed();
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					onRequestFailed();
				}
			});
		} else {
			// Offline: the loader is dismissed and an alert shown; nothing is retried.
			String message = getString(R.string.alert_network_error);
			LoaderDialog.getInstance(this).dismiss();
			EvravoAlertDialog.getInstance().onShowAlertDialog(this, message);
		}
	}

	/**
	 * Results come back through the UploadListener methods of this class, mainly onUploadSuccess
	 * and onUploadError. A null local path only shows a toast. The app-wide debugEnabled flag is
	 * set to true before each upload.
	 */
	private void uploadProfileImage(String selectedImagePath, String imageName) {
		if (selectedImagePath == null) {
			Toast.makeText(getApplicationContext(),
					"Could not find the filepath of the selected file",
					Toast.LENGTH_LONG).show();
		} else {
			if (NetworkUtils.isNetworkConnected()) {
				EvraVoDoctorApplication.debugEnabled = true;
				java.io.File myFile = new java.io.File(selectedImagePath);
				S3UploadTask uploadTask = new S3UploadTask(imageName,
						myFile, AddJuniorDoctorActivity.this,
						getApplicationContext());
				uploadTask.execute();
			} else {
				String message = "Please Check Network Connection";
				EvravoAlertDialog.getInstance()
						.onShowAlertDialog(this, message);
			}
		}
	}

	/**
	 * Deletes the plain files in the Profile folder, where saveBitmapToFile writes, and in
	 * images/.EvraVo, removing that second folder as well. Above Lollipop this runs only while the
	 * storage permission is granted; on Lollipop and below it runs unconditionally. Subfolders are
	 * not emptied, so a non-empty subfolder survives File.delete.
	 */
	void clearCachedImages() {

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			int permissionCheck = ActivityCompat
					.checkSelfPermission(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE);

			if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
				/** Delete all images in Profile Folder */
				java.io.File dirProfile = new java.io.File(
						Environment.getExternalStorageDirectory()
								+ "/.EvraVoDoctor/Profile");
				if (dirProfile.isDirectory()) {
					String[] fileNames = dirProfile.list();
					for (String name : fileNames) {
						java.io.File file = new java.io.File(dirProfile, name);
						file.delete();
					}
				}

				/** Delete all images in image folder */
				dirProfile = new java.io.File(
						Environment.getExternalStorageDirectory()
								+ "/.EvraVoDoctor/images/.EvraVo");
				if (dirProfile.isDirectory()) {
					String[] fileNames = dirProfile.list();
					for (String name : fileNames) {
						java.io.File file = new java.io.File(dirProfile, name);
						file.delete();
					}
					dirProfile.delete();
				}
			}
		} else {

			/** Delete all images in Profile Folder */
			java.io.File dirProfile = new java.io.File(
					Environment.getExternalStorageDirectory()
							+ "/.EvraVoDoctor/Profile");
			if (dirProfile.isDirectory()) {
				String[] fileNames = dirProfile.list();
				for (String name : fileNames) {
					java.io.File file = new java.io.File(dirProfile, name);
					file.delete();
				}
			}

			/** Delete all images in image folder */
			dirProfile = new java.io.File(
					Environment.getExternalStorageDirectory()
							+ "/.EvraVoDoctor/images/.EvraVo");
			if (dirProfile.isDirectory()) {
				String[] fileNames = dirProfile.list();
				for (String name : fileNames) {
					java.io.File file = new java.io.File(dirProfile, name);
					file.delete();
				}
				dirProfile.delete();
			}
		}
	}

	/**
	 * Code 1 is the camera request and code 2 the storage request from checkPermissionsAndPick. A
	 * denial or an empty grant array does nothing further. Example: camera granted but storage
	 * still missing leads back to checkPermissionsAndPick, which requests storage; that grant
	 * arrives under code 2 and starts the crop.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case 1: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				permissionGranted = true;
				int permissionCheck = ActivityCompat
						.checkSelfPermission(this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
					startImageCrop();
				} else {
					checkPermissionsAndPick();
				}
			}
			break;
		}
		case 2: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// On the first storage grant the album folder is removed recursively once; the
				// app-wide flag stops it from happening again.
				if (!EvraVoDoctorApplication.isAlbumCreated()) {
					String root = Environment.getExternalStorageDirectory()
							.toString();
					java.io.File myDir = new java.io.File(root,
							getString(R.string.album_name));
					deleteRecursively(myDir);
					EvraVoDoctorApplication.setAlbumCreated(true);
				}
				int permissionCheck = ActivityCompat
						.checkSelfPermission(this, Manifest.permission.CAMERA);
				if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
					startImageCrop();
				} else {
					checkPermissionsAndPick();
				}
			}
			break;
		}
		}
	}

	/**
	 * Clears stringList and opens a single-image gallery picker without the camera option;
	 * onPermissionDenied uses it as the fallback.
	 */
	public void openImagePicker() {

		EvraVoDoctorApplication.stringList.clear();
		ImagePicker.create(this).showCamera(false)
				.single().start();
	}

	/**
	 * Writes into the Profile folder and replaces any file of the same name. A name containing
	 * ".png" gives PNG, where the quality value is ignored; anything else gives JPEG at quality
	 * 95. Write errors are only logged, and the absolute path is returned either way.
	 */
	private String saveBitmapToFile(Bitmap bitmap, String imageName) {
		String root = Environment.getExternalStorageDirectory().toString();
		java.io.File myDir = new java.io.File(root
				+ "/.EvraVoDoctor/Profile");
		myDir.mkdirs();
		java.io.File file = new java.io.File(myDir, imageName);
		if (file.exists())
			file.delete();
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			if (imageName.contains(".png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 95,
						fileOutputStream);
			} else {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 95,
						fileOutputStream);
			}

			fileOutputStream.flush();
			fileOutputStream.close();

		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), "Msg==",
					e.fillInStackTrace());
		}

		return file.getAbsolutePath();
	}

	@Override
	public void onUploadProgressChanged(long totalBytes, long bytesTransfered) {
	}

	/**
	 * Counts finished uploads in the app-wide retryCount and acts when the count equals
	 * bitmaps.size(). Example: one prepared image means the first success makes 1 == 1, so the
	 * counter resets and create mode sends uploadProfilePicture, while edit mode sends
	 * updateAssistant with the new image name. onAssistantAdded zeroes the counter before a
	 * create-mode upload.
	 */
	@Override
	public void onUploadSuccess() {
		EvraVoDoctorApplication.retryCount++;

		if (EvraVoDoctorApplication.retryCount == this.bitmaps.size()) {
			EvraVoDoctorApplication.retryCount = 0;
			if (assistantType == 1) {
				presenter.uploadProfilePicture(assistantId, imageNames.get(0), false);
			} else {
				presenter.updateAssistant(assistantId, permissionList, imageNames.get(0),
						photoAdapter.getSelectedLocations());
			}

		}
	}

	@Override
	public void onUploadCanceled() {

	}

	@Override
	public void onUploadError(Exception e) {
		// A failed upload closes the loader and is reported; it is not sent again.
		LoaderDialog.getInstance(this).dismiss();
		EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.image_upload_failed));
	}

	/**
	 * Decodes the cropped image, caps it at 2048 px a side and writes a local copy under a fresh
	 * UUID. It then fills imageNames, imagePaths and localImagePaths with one index-aligned entry
	 * each. Example: uuid "u" with a ".jpg" uri gives the remote path uploadRoot + "/Doctor/" +
	 * assistantId + "/u.jpg" and the local copy ".../.EvraVoDoctor/Profile/u.jpg".
	 */
	String prepareImageForUpload() {
		Bitmap bitmap = null;
		String imagepath = null;
		// With no cropped uri the lists are left as they were.
		if (imageUri != null) {
			try {
				// The uri string is used both to decode the image and to pick the file extension.
				imagepath = imageUri.toString();
			} catch (Exception e) {
				Log.e(getClass().getSimpleName(), "Msg==",
						e.fillInStackTrace());
			}

			try {
				// An IOException is logged and leaves bitmap null, which produces the null return
				// checked by requestAwsToken.
				bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
						Uri.parse(imagepath));
			} catch (IOException e1) {
				Log.e(getClass().getSimpleName(), "Msg==",
						e1.fillInStackTrace());

			}

			if (bitmap == null) {
				return null;
			}

			imageUuid = UUID.randomUUID().toString();

			// Scaling happens when either side exceeds 2048 px; for example 3000x2000 qualifies
			// because of its width.
			if (bitmap.getWidth() > 2048 || bitmap.getHeight() > 2048) {
				bitmap = AppUtils.scaleBitmap(bitmap);
			}

			// The four lists are cleared together so each ends up with exactly one matching entry
			// at index 0.
			if (imagepath != null) {
				imageNames.clear();
				imagePaths.clear();
				bitmaps.clear();
				EvraVoDoctorApplication.stringList.clear();
				// Checks run in the order ".png", ".jpg", ".jpeg"; "crop.jpeg" fails the first two
				// and matches the third. A uri with none of these adds nothing, so every list
				// stays empty.
				if (imagepath.contains(".png")) {
					// The remote key is masterDoctorId + "/Doctor/" + assistantId + "/" + uuid +
					// extension; for "m", "a" and "u" that is "m/Doctor/a/u.png". It is also
					// stored in the static UiUtils.filePath.
					UiUtils.filePath = EvraVoDoctorApplication.getMasterDoctorId()
							+ "/Doctor" + "/" + assistantId + "/" + imageUuid
							+ ".png";
					imagePaths.add(UiUtils.filePath);
					imageNames.add(imageUuid + ".png");
					String path = saveBitmapToFile(bitmap, imageUuid + ".png");
					// This thumbnail's presence sets the upload count that onUploadSuccess waits
					// for.
					bitmaps.add(AppUtils.createThumbnail(path));
					// requestAwsToken reads this local path at index 0 for the upload.
					EvraVoDoctorApplication.stringList.add(path);
				} else if (imagepath.contains(".jpg")) {
					UiUtils.filePath = EvraVoDoctorApplication.getMasterDoctorId()
							+ "/Doctor" + "/" + assistantId + "/" + imageUuid
							+ ".jpg";
					imagePaths.add(UiUtils.filePath);
					imageNames.add(imageUuid + ".jpg");
					String path = saveBitmapToFile(bitmap, imageUuid + ".jpg");
					bitmaps.add(AppUtils.createThumbnail(path));
					EvraVoDoctorApplication.stringList.add(path);
				} else if (imagepath.contains(".jpeg")) {
					UiUtils.filePath = EvraVoDoctorApplication.getMasterDoctorId()
							+ "/Doctor" + "/" + assistantId + "/" + imageUuid
							+ ".jpeg";
					imagePaths.add(UiUtils.filePath);
					imageNames.add(imageUuid + ".jpeg");
					String path = saveBitmapToFile(bitmap, imageUuid + ".jpeg");
					bitmaps.add(AppUtils.createThumbnail(path));
					EvraVoDoctorApplication.stringList.add(path);
				}

			}
		}
		return imagePaths.get(0);
	}

	/**
	 * Appends a placeholder row "Reg.State" with id "-1" as the last item; since the list is
	 * shared, regStateList gains it too, and populateForm's scan can reach it.
	 */
	private void setupRegStateSpinner(
			ArrayList<RegStateList> regStateResponseModel) {

		regStateItems = regStateResponseModel;
		RegStateList regStateList = new RegisterStateResponseModel().new RegStateList();
		regStateList.setRegState("Reg.State");
		regStateList.setRegStateId("-1");
		regStateItems.add(regStateList);

		ListItemAdapter cityAdapter = new ListItemAdapter(
				getApplicationContext(), regStateItems, true);
		binding.spinnerRegState.setAdapter(cityAdapter);
		setDropDownHeight(binding.spinnerRegState);
		binding.spinnerRegState.setSelection(cityAdapter.getCount());

		binding.spinnerRegState
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
							// Both branches store the row's id, so picking the placeholder leaves
							// selectedRegStateId at "-1".
							if (regStateItems.get(position).getRegStateId()
									.equals("-1")) {
								selectedRegStateId = "-1";
							} else {
								selectedRegStateId = regStateItems
										.get(position).getRegStateId();
							}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
	}

	/**
	 * Opens the cropper with guidelines and a square 400:400 aspect ratio; the result arrives in
	 * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
	 */
	public void startImageCrop() {
		CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Crop")
				.setCropShape(CropImageView.CropShape.RECTANGLE)
				.setAspectRatio(400, 400).start(this);
	}

	/**
	 * 1 in create mode, 2 in edit mode.
	 */
	public int getScreenMode() {
		return assistantType;
	}

	public String getRegStateId() {

		return selectedRegStateId;
	}

	/**
	 * The form getters trim their text, so input made only of spaces comes back as an empty
	 * string.
	 */
	public String getRegistrationNo() {
		return binding.editRegistrationNo.getText().toString().trim();
	}

	String getFirstName() {
		return binding.editFirstName.getText().toString().trim();
	}

	String getLastName() {
		return binding.editLastName.getText().toString().trim();
	}

	String getDegree() {
		return binding.editDegree.getText().toString().trim();
	}

	String getEmail() {
		return binding.editEmail.getText().toString().trim();
	}

	String getPassword() {
		return binding.editPassword.getText().toString().trim();
	}

	String getMobileNo() {
		return binding.editMobileNumber.getText().toString().trim();
	}

	String getConfirmPassword() {
		return binding.editConfirmPassword.getText().toString().trim();
	}

	// This screen has no salutation or speciality fields: the loaded record's values are sent back unchanged.
	String getSalutationId() {
		return assistantDetails != null ? assistantDetails.getSalutationID() : "";
	}

	String getSpecialization() {
		return assistantDetails != null ? assistantDetails.getSpecialization() : "";
	}

	void fillSalutationsList(ArrayList<SalutationModel> list) {
		salutations = list;
	}

	void setSpecialitiesList(ArrayList<DoctorSpecialitiesModel> list) {
		specialities = list;
	}

	String getBirthDate() {
		return binding.editBirthDate.getText().toString().trim();
	}

	/**
	 * Returns location ids through getSelectedLocationIds; onInputValid and onUploadSuccess call
	 * the adapter's getSelectedLocations directly instead.
	 */
	ArrayList<String> getSelectedLocations() {

		return photoAdapter.getSelectedLocationIds();
	}

	@Override
	public void showRegStateError() {
		UiUtils.showToast("Please Select Registration State", this);

	}

	@Override
	public void showRegNoError() {
		UiUtils.showToast("Please Enter Registration No", this);

	}

	@Override
	public void showFirstNameRequired() {
		UiUtils.showToast("Please Enter First Name", this);

	}

	@Override
	public void showLastNameRequired() {
		UiUtils.showToast("Please Enter Last Name", this);

	}

	public void showFirstNameError() {
		UiUtils.showToast(getResources()
				.getString(R.string.first_name_error), this);

	}

	public void showLastNameError() {
		UiUtils.showToast(getResources()
				.getString(R.string.last_name_error), this);

	}

	@Override
	public void showDegreeError() {
		UiUtils.showToast("Please Enter Degree", this);
	}

	@Override
	public void showPasswordRequired() {
		UiUtils.showToast("Please Enter Password", this);
	}

	@Override
	public void showConfirmPasswordRequired() {
		UiUtils.showToast("Please Enter Confirm Password", this);
	}

	@Override
	public void showEmailRequired() {
		UiUtils.showToast("Please Enter Email", this);
	}

	@Override
	public void showMobileRequired() {
		UiUtils.showToast("Please Enter Mobile Number", this);
	}

	@Override
	public void showPasswordError() {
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
	public void showDobRequired() {
		UiUtils.showToast("Please Enter date of birth", this);

	}

	/**
	 * Create mode saves the record first and uploads any photo after onAssistantAdded supplies the
	 * id. Edit mode with a new photo uploads first and sends the update from onUploadSuccess.
	 * Without a new photo it updates straight away. The loader stays up until a callback dismisses
	 * it.
	 */
	@Override
	public void onInputValid() {

		// Shown before every branch; each path ends in a callback that dismisses it, such as
		// onAssistantAdded, onProfilePicUploaded, onRequestFailed or onUploadError.
		LoaderDialog.getInstance(this).show();

		if (assistantType == 1) {
			presenter.addAssistant(permissionList, photoAdapter.getSelectedLocations());
		} else {

			if (hasNewPhoto) {
				requestAwsToken();
			} else {
				// Here selectedRegStateLabel takes the image-name argument that onUploadSuccess
				// fills with imageNames entry 0.
				presenter.updateAssistant(assistantId, permissionList,
						selectedRegStateLabel, photoAdapter.getSelectedLocations());
			}
		}
	}

	/**
	 * Builds a new adapter on each call, using the same list object that add and update later
	 * send. In edit mode populateForm calls this with the record's permissions.
	 */
	@Override
	public void showPermissionList(ArrayList<PermissionModel> permissions) {
		permissionList = permissions;
		PermissionAdapter permissionAdapter = new PermissionAdapter(
				permissionList, 2, this);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(
				getApplicationContext(), 2);
		binding.recyclerPermissions.setLayoutManager(gridLayoutManager);
		binding.recyclerPermissions.setHasFixedSize(true);
		binding.recyclerPermissions.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerPermissions.setAdapter(permissionAdapter);
		permissionAdapter.notifyDataSetChanged();
	}

	/**
	 * Refills the list shared with the adapter instead of replacing it, so onLocationSelected and
	 * the rollback in showLocationCheckError index the same rows the grid shows.
	 */
	@Override
	public void setLocationList(ArrayList<LocationList> locations) {
		locationList.clear();
		locationList.addAll(locations);
		photoAdapter.setLocations(locations);
		photoAdapter.notifyDataSetChanged();
	}

	@Override
	public void showPasswordPolicyError() {
		UiUtils.showToast(getString(R.string.password_policy_error), this);
	}

	@Override
	public void showNoInternet() {
		UiUtils.showToast(getResources().getString(
				R.string.alert_network_error), this);
		LoaderDialog.getInstance(this).dismiss();
	}

	@Override
	public void showMessage(String errorMsg) {
		UiUtils.showToast(errorMsg, this);
		LoaderDialog.getInstance(this).dismiss();
	}

	/**
	 * The form is filled before locations are requested; in edit mode the locations are loaded for
	 * the assistant's own id.
	 */
	@Override
	public void setAssistantDetails(DoctorAssistantResult assistant) {
		assistantDetails = assistant;

		populateForm(assistant);
		if (assistantType == 1) {
			presenter.loadLocations(EvraVoDoctorApplication.getDoctorId());
		} else {
			presenter.loadLocations(assistantId);
		}
	}

	/**
	 * Loading the record only after the states are set up means populateForm always has
	 * regStateList to select from. Create mode asks for the permission catalogue instead.
	 */
	@Override
	public void setRegStateList(ArrayList<RegStateList> regStateResponseModel) {
		regStateList = regStateResponseModel;
		setupRegStateSpinner(regStateList);
		if (assistantType == 1) {
			presenter.loadPermissions();
		} else {
			presenter.loadAssistant(assistantId);
		}
	}

	/**
	 * The list passed in is not stored; this step only moves the load chain on to the locations.
	 */
	@Override
	public void setAllPermissions(ArrayList<PermissionModel> permissionsList) {
		if (assistantType == 1) {
			presenter.loadLocations(EvraVoDoctorApplication.getDoctorId());
		} else {
			presenter.loadLocations(assistantId);
		}
	}

	/**
	 * The message is kept for onProfilePicUploaded. With a new photo the counter is reset and the
	 * new id adopted before the token request, because the remote key and the later picture call
	 * both need it. The loader stays up in that case.
	 */
	@Override
	public void onAssistantAdded(String assistantId, String message) {
		password = message;
		if (hasNewPhoto) {
			EvraVoDoctorApplication.retryCount = 0;
			this.assistantId = assistantId;
			requestAwsToken();
		} else {
			LoaderDialog.getInstance(this).dismiss();
			showAlertAndFinish(message, this);
		}
	}

	@Override
	public void onSaveError(String errorMsg) {
		LoaderDialog.getInstance(this).dismiss();
		// The activity finishes when the user confirms the error alert.
		showAlertAndFinish(errorMsg, this);
	}

	/**
	 * Reached after a server picture is deleted (shouldDelete) and after a create-mode picture
	 * upload. Success clears profilePicUrl, so the remove icon then depends only on hasNewPhoto,
	 * and if the edited record is the signed-in doctor the app-wide picture is cleared. A failure
	 * in create mode still shows the saved message and finishes.
	 */
	@Override
	public void onProfilePicUploaded(boolean isSuccess) {
		LoaderDialog.getInstance(AddJuniorDoctorActivity.this).dismiss();
		if (isSuccess) {
			profilePicUrl = null;
			updateRemoveButton();
			if(assistantId.equals(EvraVoDoctorApplication.getDoctorId())){
				EvraVoDoctorApplication.setProfilePic(null);
			}
		} else {
			if (assistantType == 1) {
				showAlertAndFinish(password, AddJuniorDoctorActivity.this);
			}
		}
	}

	@Override
	public void showDobValidationError() {
		UiUtils.showToast(getString(R.string.text_dob_validation_error), this);
	}

	@Override
	public void onRequestFailed() {
		LoaderDialog.getInstance(this).dismiss();
		UiUtils.showToast(getResources().getString(
				R.string.txt_something_went_wrong), this);

	}

	@Override
	public void hideLoader() {
		LoaderDialog.getInstance(this).dismiss();
	}

	@Override
	public void showLocationSelectionError() {
		UiUtils.showToast(getString(R.string.location_selection_error), this);
	}

	/**
	 * Relies on selectedLocationIndex still naming the row passed to the checkLocation call that
	 * failed.
	 */
	@Override
	public void showLocationCheckError(String errorMsg) {
		/**
		 * Rollback checked status
		 */
		
		locationList.get(selectedLocationIndex).setChecked(true);
		photoAdapter.notifyDataSetChanged();
		UiUtils.showToast(errorMsg, this);
		LoaderDialog.getInstance(this).dismiss();
	}

	@Override
	public void hideLoaderOnly() {
		LoaderDialog.getInstance(this).dismiss();

	}

	/**
	 * Fills every text field except the password, which only gets a new-password hint. The picture
	 * loads only when profilePicUrl is non-null; the state spinner moves to the first row with a
	 * matching id, and with no match it stays on the placeholder.
	 */
	private void populateForm(DoctorAssistantResult assistant) {
		binding.editRegistrationNo.setText(assistant.getRegistrationNo());
		binding.editFirstName.setText(assistant.getFirstName());
		binding.editLastName.setText(assistant.getLastName());
		binding.editDegree.setText(assistant.getDegree());
		binding.editEmail.setText(assistant.getEmail());
		binding.editPassword.setHint(getResources().getString(R.string.newpass));
		binding.editMobileNumber.setText(assistant.getMobileNumber());
		binding.editBirthDate.setText(assistant.getBirthDate());
		profilePicUrl = assistant.getProfilePic();
		if(profilePicUrl!=null){
			Glide.with(this).load(profilePicUrl)
			.apply(placeholderOptions).into(binding.txtAddPhoto);
		}
		updateRemoveButton();
		showPermissionList(assistant.getLstPermissionList());

		for (int i = 0; i < regStateList.size(); i++) {
			if (assistant.getRegStateId().equals(
					regStateList.get(i).getRegStateId())) {
				binding.spinnerRegState
						.setSelection(i);
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Save passes validation to the presenter; saving continues in onInputValid.
		switch (view.getId()) {
		case R.id.btnSave:
			presenter.validateInput();
			break;
		case R.id.imgRemoveProfile:
			// A photo that exists only locally is dropped after confirmation by clearing
			// hasNewPhoto, with no server call. A server picture is confirmed with this activity
			// as listener, so shouldDelete runs.
			if (profilePicUrl == null || profilePicUrl.equalsIgnoreCase("")) {
				if (hasNewPhoto) {
					ConfirmForDeleteDialog confirmForReadDialog = new ConfirmForDeleteDialog(
							this,  new ConfirmForDeleteDialogListner() {
								@Override
								public void shouldDelete(boolean isDeleted) {
									if (isDeleted) {
										hasNewPhoto=false;
										updateRemoveButton();
									}
								}
							}, "Delete", getResources()
									.getString(R.string.txt_remove_profile_pic),
							"Confirm", "Cancel", "Deleted Successfully");
					confirmForReadDialog.openDialog();
				}
			} else {
				ConfirmForDeleteDialog confirmForReadDialog = new ConfirmForDeleteDialog(
						this,  AddJuniorDoctorActivity.this, "Delete", getResources()
								.getString(R.string.txt_remove_profile_pic),
						"Confirm", "Cancel", "Deleted Successfully");
				confirmForReadDialog.openDialog();
			}
			break;
		case R.id.txtAddPhoto:
			checkPermissionsAndPick();
			break;
		default:
			break;
		}

	}

	@Override
	public void onPickImageRequested() {
		// Resets stringList so no earlier local path is uploaded.
		EvraVoDoctorApplication.stringList.clear();
		this.photoPending = true;
		this.permissionGranted = true;
	}

	@Override
	public void onPermissionDenied() {
		// Falls back to the gallery picker when permission is denied.
		this.permissionGranted = false;
		openImagePicker();
	}

	@Override
	public void onBackPressed() {

		// Unlike the action-bar back arrow, this also clears imageNames and stringList; super is
		// not called, so finish() alone closes the screen.
		clearCachedImages();
		imageNames.clear();
		EvraVoDoctorApplication.stringList.clear();
		AppUtils2.hideKeyboard(this);
		finish();
	}

	/**
	 * Sends an empty picture name with the flag set to true. The loader shown here is dismissed in
	 * onProfilePicUploaded.
	 */
	@Override
	public void shouldDelete(boolean isDeleted) {

		if (isDeleted) {

			// Resetting the preview and hasNewPhoto stops a later save from uploading an earlier
			// crop.
			this.binding.txtAddPhoto.setImageResource(R.drawable.ic_addphoto);
			hasNewPhoto = false;
			LoaderDialog.getInstance(AddJuniorDoctorActivity.this).show();
			presenter.uploadProfilePicture(assistantId, "", true);
		}
	}

	@Override
	public void onItemClick(PatientList patientList, int blockPosition,
			int itemPosition) {
	}

	@Override
	public void onItemClickListner(int blockPosition, int itemPosition) {

	}

	@Override
	public void onItemClick() {
		// Moves focus to the permissions grid.
		binding.recyclerPermissions.requestFocus();
	}

	@Override
	public void onLocationSelected(int locationIndex) {
		// The index is kept for showLocationCheckError. Only edit mode checks the change with the
		// server, under the loader; in create mode the choice stays local until save.
		selectedLocationIndex = locationIndex;
		if (assistantType == 2) {
			LoaderDialog.getInstance(this).show();
			presenter.checkLocation(locationList.get(locationIndex)
					.getLocationId(), assistantId);
		}
	}
}
