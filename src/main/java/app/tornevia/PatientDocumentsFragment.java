/*
 * Shows one patient's documents and clinical notes in a swipeable list and handles the actions on
 * them: open, edit, share, delete, upload, filter, sort and link to an ABHA address, plus call,
 * prescription and payment-link shortcuts in floating menus. Work goes to TorneViaPresenter or
 * straight to Retrofit callbacks, and results come back through public methods such as
 * showDocuments, onPermissionsReceived and onTorneViaReferenceReceived. Flow state lives in
 * fields: selectedIndex plus one pending flag says which action a permission reply belongs to, and
 * refNumberRequest, refNumberResponse and linkTorneviaRequest carry one linking run from the
 * reference-number request through addTornevia. Files chosen for sharing are decrypted into "-dec"
 * copies, handed to a share chooser and scheduled for deletion.
 */
package app.tornevia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SwipeCallback;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.agora.videochat.VideoChatViewActivity;
import apps.driefcasefordoctors.com.agora.videochat.VoiceChatActivity;
import apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment.RecyclerAppointmentActivity;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.RecurringAppointmentActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentList;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DownloadDocumentRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DownloadDocumentResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseResult;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.EditDocDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResult;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.documentupload.DocumentUpload;
import apps.driefcasefordoctors.com.hrp.ConsentListActivity;
import apps.driefcasefordoctors.com.hrp.ConsentRequestActivity;
import apps.driefcasefordoctors.com.hrp.IUserAuthToken;
import apps.driefcasefordoctors.com.hrp.UserAuthTokenUtility;
import apps.driefcasefordoctors.com.hrp.api.IHrpApi;
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi;
import apps.driefcasefordoctors.com.hrp.model.TorneviaDetail;
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaRequest;
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest;
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository;
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel;
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory;
import apps.driefcasefordoctors.com.models.AddTorneviaRequest;
import apps.driefcasefordoctors.com.models.AddDocumentIntoExistingTorneviaResponse;
import apps.driefcasefordoctors.com.models.TorneViaRefNumberRequest;
import apps.driefcasefordoctors.com.models.TorneViaRefNumberResponse;
import apps.driefcasefordoctors.com.models.TorneviaLinkStatusRequest;
import apps.driefcasefordoctors.com.models.DocumentIdRequest;
import apps.driefcasefordoctors.com.models.ExistingTorneviaModel;
import apps.driefcasefordoctors.com.models.ExistingTorneviaResponseModel;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;
import apps.driefcasefordoctors.com.models.ExternalLinkRequest;
import apps.driefcasefordoctors.com.models.SendExternalPaymentLinkRequest;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.register.model.SalutationModel;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.settings.model.RequestDocumentLinkingSetting;
import apps.driefcasefordoctors.com.settings.model.RequestGetTokenSetting;
import apps.driefcasefordoctors.com.settings.model.ResponseGetTokenSetting;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.callbacks2.ConfirmListener;
import app.callbacks2.PatientClickListener;
import app.databinding.BaseFabBinding;
import app.melrero.ui.DocumentTypeAdapter;
import app.melrero.ui.ExternalLinkAdapter;
import app.melrero.ui.SimpleListAdapter;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.evravo.network.ResourceIds;
import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;
import R.ResponseHelper;
import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.CryptoUtils;
import app.util2.DateUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements several listener interfaces so dialogs, the list adapter, the download receiver and
 * the presenter can call back into this one instance and the fields it shares between them.
 */
public class PatientDocumentsFragment extends BaseBindingFragment
		implements
		TorneViaView,
		PatientClickListener,
		ConfirmListener,
		View.OnClickListener,
		ConfirmForDeleteDialog.ConfirmForDeleteDialogListner,
		DownloadResultReceiver.Receiver,
		TorneViaCallback

{
	/**
	 * Set to the newest instance in init; being static, it outlives the view and is replaced by
	 * each new fragment.
	 */
	public static PatientDocumentsFragment currentInstance;
	/**
	 * Static list of the rows with CT status 6 to 9, the statuses this code plays as video;
	 * showDocuments clears and refills it.
	 */
	public static ArrayList<DocumentModel> videoDocuments;
	TextView tvCountOne;
	TextView tvCountTwo;
	TextView tvCountThree;
	/**
	 * After showDocuments this points at the same list object as documentList, not at a copy.
	 */
	ArrayList<DocumentModel> filteredDocuments;
	ArrayList<DocumentModel> documentList;
	DocumentListAdapter documentAdapter;
	private TextView toolbarTitle;
	BaseFabBinding binding;
	/**
	 * When true, openDocument downloads and shares the file instead of letting the adapter open
	 * it; the swipe-open handler resets it to false.
	 */
	public Boolean shareRequested = false;
	/**
	 * Created with this fragment as its view, so presenter results arrive on the public methods
	 * below.
	 */
	TorneViaPresenter presenter = new TorneViaPresenter(this);
	PatientDocumentsFragment fragment = this;
	private boolean hasDecryptedFiles = false;
	private MessagesDataSource messagesDataSource;
	private static final String[] requiredPermissions = new String[]{
			Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
	};
	/**
	 * Collects the "-dec" output paths of one share run; downloadDocument2 clears it at the start,
	 * and duplicates are removed before its size is compared with the expected file count.
	 */
	private ArrayList decryptedFilePaths;
	/**
	 * Row that the pending permission reply, the confirm dialog and onDocumentDeleted act on; it
	 * is set before each asynchronous step so the reply applies to the row that was tapped.
	 */
	private int selectedIndex;

	/**
	 * Only one of these should be true when fetchPermissions is called: onPermissionsReceived
	 * checks view, edit, delete, share, share-sync and then prescriptionPending in that order and
	 * handles only the first that is set, so each caller clears the others first.
	 */
	private boolean viewPermissionPending;
	private boolean editPermissionPending;
	private boolean deletePermissionPending;
	private boolean storagePermissionGranted;
	private boolean sharePermissionPending;
	private boolean shareSyncPending;
	/**
	 * These two tell shouldDelete whether the shared ConfirmForDeleteDialog was opened to delete
	 * or to re-share the row at selectedIndex.
	 */
	private boolean shareDocumentPending;
	private boolean deleteDocumentPending;

	ArrayList documentTypes = new ArrayList();
	String documentTypeId = "00000000-0000-0000-0000-000000000000";
	int selectedTab = 0;
	String defaultTorneViaId = "0";
	/**
	 * onResume fetches the document list only while this is false.
	 */
	boolean isListLoaded;

	boolean sortAscending;
	private boolean sortByUploadDate;
	/**
	 * Rebuilt on each swipe-open from the rows that are not type 2, so the index passed to
	 * DocumentNavigator counts only those rows.
	 */
	ArrayList<DocumentModel> selectedDocuments = new ArrayList<>();
	public int selectedCount;
	private String patientName = "";
	String userDetailId = "";
	boolean prescriptionPending;
	/**
	 * Set by openDocument and read by downloadDocumentFile and by the storage-permission reply; it
	 * must be non-null before either of them runs.
	 */
	private DocumentModel selectedDocument;
	String torneViaRefNumber = "";
	/**
	 * Reply to the reference-number request; addTornevia reads its generated reference number and
	 * display text, so it must be set before the link button is pressed.
	 */
	TorneViaRefNumberResponse refNumberResponse;
	/**
	 * Kept from the link-documents button so addTornevia can resend the same document list and
	 * onLinkSucceeded can check whether a user-uploaded document was included.
	 */
	TorneViaRefNumberRequest refNumberRequest;
	/**
	 * Number of selected documents sent for linking; the link dialog shows the existing-reference
	 * spinner only when this is exactly 1.
	 */
	int documentCountToLink = 0;
	boolean isTorneViaSelected = false;
	boolean showRedFlagOnly = false;

	/**
	 * Spinner choice in the link dialog; the id "0" is the placeholder row, which keeps the
	 * generated reference number.
	 */
	String selectedTorneViaId = "";
	String selectedTorneViaRef = "";
	String selectedTorneViaDisplay = "";

	/**
	 * Taken from the "isShowOnlyRedFlagDocument" argument; when true, showDocuments keeps only
	 * rows with CT status 2.
	 */
	public boolean showOnlyRedFlagDocument = false;

	//Payment options
	ResponseGetTokenSetting tokenSetting;
	private String amount = "0";
	String patientFullName = "";
	String patientMobile = "";
	private String patientEmail = "";
	private String paymentDate = "";
	private String paymentRemark = "";
	boolean otpCancelled;
	/**
	 * Sent as the strings "true" or "false" and recomputed before each general payment link from
	 * whether an email or mobile number is known.
	 */
	private String mobileFlag = "true";
	private String emailFlag = "true";

	//Video/voice channel
	private String channelName = "";
	/**
	 * Filled by fetchAwsKeys and passed to the call screen together with channelName.
	 */
	private String rtcToken = "";
	/**
	 * Set by whichever call button was pressed; startVideoOrVoiceChat reads it later to choose the
	 * video or the voice screen.
	 */
	private boolean isVideoChat;

	String bucketName = "";
	String accessKey = "";
	String secretKey = "";
	String abhaAddress = "";

	private ArrayList<String> selectedDocumentIds = new ArrayList<>();
	HrpViewModel hrpViewModel = null;

	LinkTorneviaRequest linkTorneviaRequest;
	/**
	 * The open link dialog, kept so link results and cancellation can dismiss it.
	 */
	Dialog linkDialog = null;
	Dialog otpDialog = null;
	/**
	 * pollLinkStatus stops polling once this is above 30; pollLinkStatus itself never changes it.
	 */
	int pollCount = 1;
	int demographicsPollCount = 1;
	int linkingState;
	String requestId = "";

	/**
	 * Token from the link button, with "Bearer " added when it was missing.
	 */
	String authToken = "";
	String pendingMessage = "";
	int pageIndex = 1;
	int pageOffset = 0;
	private String linkTorneViaId = "";
	String linkReferenceNumber = "";
	PatientInfoResponseModel patientInfoResponse = null;

	ProgressBar linkProgress = null;
	TextView linkButton = null;

	/**
	 * Payment options shown in externalLinkList; the adapter is given this fragment, and
	 * setSelectedExternalLink stores the chosen one.
	 */
	ArrayList<ExternalLinkDataModel> externalLinks = new ArrayList<>();
	ExternalLinkDataModel selectedExternalLink;
	/**
	 * Title put before the doctor's name; loadDoctorTitle replaces it from the matching
	 * salutation, or empties it for a "none" title.
	 */
	String doctorTitle = "Dr";
	String doctorFullName = "";
	ArrayList<SalutationModel> salutations = new ArrayList<>();
	/**
	 * Set to 100 when the OTP dialog is cancelled.
	 */
	int otpStatus = 1;
	TextView otpSubmit;
	ProgressBar otpProgress;

	/**
	 * Replaced by createDownloadReceiver before each service start, so every intent carries the
	 * instance created just before it.
	 */
	private DownloadResultReceiver downloadReceiver;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_patient_documents_and_notes;
	}

	/**
	 * Runs once the binding exists: builds the HRP view model and its observers, reads the
	 * arguments, wires every button and the list, then starts the doctor-assistant and
	 * document-type requests.
	 */
	@Override
	public void init(ViewDataBinding db) {
		binding = (BaseFabBinding) db;
		documentList = new ArrayList<>();
		selectedDocumentIds = new ArrayList<>();
		// The HRP view model uses its own Retrofit client; observing with this fragment as
		// lifecycle owner ties each ABHA linking, demographics and OTP reply to the fragment, and
		// each observer is given the fragment to call back into.
		IHrpApi hrpApi = RetrofitHelperForHrpApi.Companion.getInstance().create(IHrpApi.class);
		HrpApiRepository hrpApiRepository = new HrpApiRepository(hrpApi, getContext());
		HrpViewmodelFactory hrpViewmodelFactory = new HrpViewmodelFactory(getContext(), hrpApiRepository, null, 0);
		hrpViewModel = new ViewModelProvider(this, hrpViewmodelFactory).get(HrpViewModel.class);
		hrpViewModel.setMContext(getContext());
		hrpViewModel.getAddTorneviaRespData().observe(this, new TorneviaLinkResponseObserver(this));
		hrpViewModel.getLinkTorneviaRespData().observe(this, new LinkRequestResponseObserver(this));
		hrpViewModel.getAbhaConnectPatientRespData().observe(this, new AbhaConnectPatientObserver(this));
		hrpViewModel.getLinkTorneViaVerifyOtpRespData().observe(this, new ValidateAbhaOtpObserver(this));
		hrpViewModel.getCheckValidateOtpRespData().observe(this, new VerifyOtpObserver(this));
		hrpViewModel.getCheckDemographicLinkingRespData().observe(this, new DemographicLinkingObserver(this));
		hrpViewModel.getDemographicResponseData().observe(this, new LinkTorneviaObserver(this));
		hrpViewModel.getCheckDemographicsDetailStatusRespData().observe(this, new DemographicsStatusObserver(this));
		videoDocuments = new ArrayList<>();

		// Assumes the host activity is PatientInfoActivity; the toolbar title later supplies the
		// patient name for the edit dialogs.
		toolbarTitle = (TextView) ((PatientInfoActivity) getActivity()).getToolbar().findViewById(R.id.toolbar_title);

		BaseBundle extras = getArguments();
		Objects.toString(extras);
		showOnlyRedFlagDocument = false;
		// Without arguments, patientName and abhaAddress keep their empty defaults, and
		// red-flag-only mode stays off unless its key is present.
		if (extras != null) {
			patientName = extras.getString("patientName");
			abhaAddress = extras.getString("abha_address");

			if (extras.containsKey("isShowOnlyRedFlagDocument"))
				showOnlyRedFlagDocument = extras.getBoolean("isShowOnlyRedFlagDocument");
		}

		AppUtils2.applyTypeface(binding.parentLayout, EvraVoDoctorApplication.getPrimaryTypeface());
		currentInstance = this;
		messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext());
		EvraVoDoctorApplication.initAnalytics(getActivity());
		EvraVoDoctorApplication.setKeyHandler(PatientDocumentsFragment.this);
		AppUtils.quitHandlerThread();

		// The three ABHA buttons show only when the setting is non-null, non-blank and parses as
		// true; Boolean.parseBoolean ignores case, so "TRUE" counts and any other text hides them.
		if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null
				&& !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
			binding.consentListFab.setVisibility(View.VISIBLE);
			binding.linkDocumentsFab.setVisibility(View.VISIBLE);
			binding.consentRequestFab.setVisibility(View.VISIBLE);
		} else {
			binding.consentListFab.setVisibility(View.GONE);
			binding.linkDocumentsFab.setVisibility(View.GONE);
			binding.consentRequestFab.setVisibility(View.GONE);
		}

		decryptedFilePaths = new ArrayList();

		binding.uploadDocumentFab.setOnClickListener(this);
		binding.createPrescriptionFab.setOnClickListener(this);
		binding.prescriptionFab.setOnClickListener(this);
		binding.appointmentFab.setOnClickListener(this);
		binding.recurringAppointmentFab.setOnClickListener(this);
		// An empty handler so taps on the overlay are consumed and do not reach the list beneath
		// an open menu.
		binding.menuOverlay.setOnClickListener(v -> {
		});

		// Each tap flips the direction and switches from process-date to upload-date order;
		// sortAscending starts false, so the first tap sorts ascending and the second descending.
		binding.sortButton.setOnClickListener(v -> {
			sortAscending = !sortAscending;
			sortByUploadDate = true;
			presenter.showDocuments(documentList);
		});

		// Opening a row acts as tapping it: role "1" opens the document at once, other roles store
		// the row in selectedIndex, mark a pending view and ask for permissions first.
		binding.swipeList.setSwipeCallback(new SwipeCallback() {
			@Override
			public void onStartOpen(int position) {
				shareRequested = false;
				// A position past the end of documentList is ignored, guarding against a stale
				// adapter position.
				if (position >= documentList.size()) return;

				// Builds the browse list without type 2 rows and finds the tapped row in it.
				// Example: rows A (type 1), B (type 2), C (type 3); opening C gives [A, C] and
				// index 1, while opening B finds no match and setCurrentIndex is not called.
				selectedDocuments.clear();

				for (int i = 0; i < documentList.size(); i++) {
					if (documentList.get(i).getType() == 2) {
						continue;
					}

					selectedDocuments.add(documentList.get(i));
					documentList.get(i).getId();
				}

				for (int i = 0; i < selectedDocuments.size(); i++) {
					if (selectedDocuments.get(i).getId()
							.equals(documentList.get(position).getId())) {
						DocumentNavigator.setCurrentIndex(i);
						selectedDocuments.get(i).getId();
						documentList.get(position).getId();
						break;
					}
				}

				selectedCount = selectedDocuments.size();

				if (EvraVoDoctorApplication.getRole().equalsIgnoreCase("1")) {
					try {
						if (documentList.get(position).getType() == 1) {

							// CT statuses 6 to 9 are played as video; any other type 1 row is
							// opened as a file.
							if (documentList.get(position).getCTStatus() == 6 || documentList.get(position).getCTStatus() == 7 || documentList.get(position).getCTStatus() == 8 || documentList.get(position).getCTStatus() == 9) {
								presenter.playDocumentVideo(documentList.get(position)
										.getId());
							} else {
								openDocument(documentList.get(position));
							}
						} else if (documentList.get(position).getType() == 2) {
							presenter.showClinicalNotes(documentList.get(position));
						} else {
							openDocument(documentList.get(position));
						}
					} catch (Exception e) {
					}
				} else {
					selectedIndex = position;

					viewPermissionPending = true;
					deletePermissionPending = false;
					editPermissionPending = false;
					sharePermissionPending = false;
					shareSyncPending = false;
					prescriptionPending = false;

					// The loader stays on screen until onPermissionsReceived dismisses it.
					LoaderDialog.getInstance(getActivity()).show();
					presenter.fetchPermissions();
				}
			}
		});

		// When the main menu opens, every row is closed so no swiped row stays open beneath it; a
		// failure on one row is swallowed so the loop goes on to the next.
		binding.mainMenu.setOnMenuToggleListener(b -> {
			if (!b) return;

			if (documentList == null) return;

			for (int i = 0; i < documentList.size(); i++) {
				try {
					binding.swipeList.closeItem(i);
				} catch (Exception ex) {
					ex.fillInStackTrace();
					int logLevel = AppUtils.logLevel;
				}
			}
		});

		// The doctor details feed loadDoctorTitle; setSalutations asks for them again once the
		// salutation list arrives.
		presenter.fetchDoctorAssistant();

		binding.secondaryMenu.setVisibility(View.GONE);
		// On Android 12 and later BLUETOOTH_CONNECT is requested first and the tap ends there, so
		// the user taps again after granting it.
		binding.videoCallFab.setOnClickListener(v -> {
			if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) == -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 555);
				return;
			}

			// Audio and camera must both be granted already; checkPermission requests them when
			// one is missing and the tap does nothing more, so a second tap is needed.
			if (checkPermission(requiredPermissions[0]) && checkPermission(requiredPermissions[1])) {
				isVideoChat = true;
				// isVideoChat is set before the request so the later call start opens the matching
				// screen.
				presenter.fetchPatientUserDetailId();

				if (binding.secondaryMenu.isOpened()) {
					binding.secondaryMenu.close(false);
				}
			}
		});
		binding.voiceCallFab.setOnClickListener(v -> {
			if (checkPermission(requiredPermissions[0]) && checkPermission(requiredPermissions[1])) {
				isVideoChat = false;
				presenter.fetchPatientUserDetailId();

				if (binding.secondaryMenu.isOpened()) {
					binding.secondaryMenu.close(false);
				}
			}
		});

		binding.filterButton.bringToFront();
		// Builds a new filter dialog on each tap; its period, date, search and clear listeners
		// call back into this fragment.
		binding.filterButton.setOnClickListener(v -> {
			try {
				Context context = getContext();
				Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.document_filter_dialog);

				WindowManager.LayoutParams wmlp
						= dialog.getWindow().getAttributes();
				wmlp.windowAnimations = R.style.DialogFadeAnimation;

				TextView tvFromDate = dialog.findViewById(R.id.tv_from_date);
				TextView tvToDate = dialog.findViewById(R.id.tv_to_date);
				EditText etSearchText = dialog.findViewById(R.id.et_search_text);
				TextView btnDocDetail = dialog.findViewById(R.id.btn_doc_detail);
				TextView btnDocDate = dialog.findViewById(R.id.btn_doc_date);
				Spinner spinnerPeriod = dialog.findViewById(R.id.spinner_period);
				Spinner spinnerDocTypes = dialog.findViewById(R.id.spinner_doc_types);
				TextView btnFromDate = dialog.findViewById(R.id.btn_from_date);
				TextView btnToDate = dialog.findViewById(R.id.btn_to_date);
				TextView tvFromLabel = dialog.findViewById(R.id.header_text);
				TextView tvToLabel = dialog.findViewById(R.id.sixth_text);
				TextView tvLastMonth = dialog.findViewById(R.id.tv_last_month);
				TextView tvLastSixMonths = dialog.findViewById(R.id.tv_last_six_months);
				TextView tvLastYear = dialog.findViewById(R.id.tv_last_year);
				TextView btnCancel = dialog.findViewById(R.id.remove_icon);
				// The three period views are kept in fields so showDatePickerDialog can grey them
				// when a date is picked by hand.
				tvCountOne = tvLastMonth;
				tvCountTwo = tvLastSixMonths;
				tvCountThree = tvLastYear;

				btnFromDate.setTypeface(EvraVoDoctorApplication.getBoldTypeface());
				btnToDate.setTypeface(EvraVoDoctorApplication.getBoldTypeface());
				tvFromLabel.setTypeface(EvraVoDoctorApplication.getBoldTypeface());
				tvToLabel.setTypeface(EvraVoDoctorApplication.getBoldTypeface());
				btnCancel.setTypeface(EvraVoDoctorApplication.getBoldTypeface());

				btnCancel.setOnClickListener(new DialogDismissClickListener(dialog));

				Button searchButton = dialog.findViewById(R.id.document_search_button);
				Button clearFiltersButton = dialog.findViewById(R.id.action_button_2);
				// Position 0 is a placeholder prompt, followed by the three periods.
				String[] periodOptionsArray = {"Select option", "Last one month", "Last six month", "Last one year"};

				ArrayList arrayList = new ArrayList();
				for (int i = 0; i < periodOptionsArray.length; i++) {
					arrayList.add(periodOptionsArray[i]);
				}

				tvLastMonth.setOnClickListener(new PeriodThirtyDaysClickListener(this, tvFromDate, tvToDate, tvLastMonth, tvLastSixMonths, tvLastYear));
				tvLastSixMonths.setOnClickListener(new PeriodHalfYearClickListener(this, tvFromDate, tvToDate, tvLastMonth, tvLastSixMonths, tvLastYear));
				tvLastYear.setOnClickListener(new PeriodYearClickListener(this, tvFromDate, tvToDate, tvLastMonth, tvLastSixMonths, tvLastYear));

				btnDocDetail.setOnClickListener(new ShowTextTabClickListener(dialog));
				btnDocDate.setOnClickListener(new ShowDateTabClickListener(dialog, tvFromDate, tvToDate));

				getResources();
				spinnerPeriod.setAdapter(new SimpleListAdapter(getActivity(), arrayList));
				spinnerPeriod.setOnItemSelectedListener(new PeriodSelectionListener(this));

				getResources();
				// documentTypes starts empty and is shown as it stands when the dialog opens.
				spinnerDocTypes.setAdapter(new DocumentTypeAdapter(getActivity(), documentTypes));
				spinnerDocTypes.setOnItemSelectedListener(new DocumentTypeSelectionListener(this));
				searchButton.setOnClickListener(new SearchDocumentsClickListener(this, tvFromDate, tvToDate, etSearchText, dialog));

				clearFiltersButton.setOnClickListener(new ClearFiltersClickListener(this, tvFromDate, tvToDate, etSearchText));

				btnFromDate.setOnClickListener(new FromDateClickListener(this, tvFromDate));
				btnToDate.setOnClickListener(new ToDateClickListener(this, tvToDate));

				try {
					InputMethodManager imm = (InputMethodManager) getActivity().
							getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Not cancelable, so the dialog closes only through its own buttons.
				dialog.setCancelable(false);
				dialog.show();
			} catch (Exception ex) {
				ex.getMessage();
				ex.printStackTrace();
			}
		});

		// The document-type request is sent only when online; offline, documentTypes keeps its
		// empty start.
		if (NetworkUtils.isNetworkConnected()) {
			RequestBaseModel typeOfReportRequest = new RequestBaseModel();
			typeOfReportRequest.setCommandType("get_type_of_document");
			ApiClientProvider.newInstance().getClient(new Gson().toJson(typeOfReportRequest))
					.getTypeOfReport(typeOfReportRequest).enqueue(new DocumentTypeCallback(presenter));
		}

		binding.mainMenu.setClosedOnTouchOutside(true);
		binding.secondaryMenu.setClosedOnTouchOutside(true);

		binding.clinicalNotesFab.setOnClickListener(view -> {
			if (binding.mainMenu.isOpened()) binding.mainMenu.close(false);
			presenter.openClinicalNotes();
		});

		// Consent actions need a non-blank ABHA address; without one only an alert is shown.
		binding.consentRequestFab.setOnClickListener(v -> {
			if (binding.mainMenu.isOpened()) binding.mainMenu.close(false);
			if (abhaAddress == null || abhaAddress.trim().equals("")) {
				EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Abha address not found");
				return;
			}
			Intent i = new Intent(getContext(), ConsentRequestActivity.class);
			i.putExtra("abha", abhaAddress);
			i.putExtra("abha", abhaAddress);
			startActivity(i);
		});
		// Collects every selected row into a reference-number request. One selected row that is
		// already linked cancels the whole action with an alert. The type id sent is that of the
		// last selected row, and userUploadDocument becomes true when any selected row has CT
		// status 4.
		binding.linkDocumentsFab.setOnClickListener(v -> {
			this.documentCountToLink = 0;
			this.selectedDocumentIds.size();
			boolean alreadyLinked = false;
			String tyfIdForHealthTorneVia = "";
			boolean isNotesLinkReq = false;

			if (documentList != null && documentList.size() > 0) {
				ArrayList<DocumentIdRequest> documentIds = new ArrayList<>();

				for (int i = 0; i < documentList.size(); i++) {
					if (documentList.get(i).isSelected()) {
						if (documentList.get(i).isLinked()) {
							alreadyLinked = true;
							break;
						}
						DocumentIdRequest selectedRequest = new DocumentIdRequest();
						selectedRequest.setDocumentId(documentList.get(i).getId());
						tyfIdForHealthTorneVia = documentList.get(i).getTypeOfReportId();
						documentIds.add(selectedRequest);

						if (documentList.get(i).getCTStatus() == 4) {
							isNotesLinkReq = true;
						}
					}
				}

				if (alreadyLinked) {
					EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Already linked document(s) can not be link again.");
					return;
				}

				// Kept for the link dialog, which offers existing references only when exactly one
				// document is being linked.
				documentCountToLink = documentIds.size();
				if (documentIds.size() > 0) {
					TorneViaRefNumberRequest request = new TorneViaRefNumberRequest();
					request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
					request.setPatientId(EvraVoDoctorApplication.getPatientId());
					request.setCommandType("get_tornevia_referance_number");
					request.setDocumentList(documentIds);
					request.setDocumentTypeId(tyfIdForHealthTorneVia);
					request.setUserUploadDocument(isNotesLinkReq);
					// Saved so addTornevia and onLinkSucceeded can use this same request after the
					// asynchronous reply.
					refNumberRequest = request;
					presenter.fetchTorneViaRefNumber(request, this);
				} else {
					EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please select Health document for link");
				}
			} else {
				EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please select Health document for link");
			}
		});

		binding.consentListFab.setOnClickListener(v -> {
			if (abhaAddress == null || abhaAddress.trim().equals("")) {
				EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Abha address not found");
				return;
			}

			Intent consentList = new Intent(getContext(), ConsentListActivity.class);
			consentList.putExtra("abha", abhaAddress);
			startActivity(consentList);
		});

		binding.paymentLayout.setVisibility(View.GONE);
		binding.closePaymentButton.setOnClickListener(v -> {
			binding.paymentLayout.setVisibility(View.GONE);
		});

		// The general link is checked before the external link, so it wins when both are enabled;
		// with neither enabled the user is asked to pick a payment option.
		binding.sendPaymentLinkButton.setOnClickListener(v -> {
			if (tokenSetting != null) {
				if (tokenSetting.getResult().getEnableGeneralPaymentLink() == 1) {
					// The text of doctorNameText, which showPaymentOptions fills with
					// doctorFullName, is sent as bookingId.
					String bookingId = binding.doctorNameText.getText().toString().trim();

					try {
						// The payment date is the next day, converted from dd-MM-yyyy to
						// dd/MM/yyyy; if a step fails, paymentDate keeps whatever value it was
						// last given.
						paymentDate = DateUtils.getNextDay(new Date());
						paymentDate = DateUtils.reformatDate(paymentDate, "dd-MM-yyyy", "dd/MM/yyyy");
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Each flag is "true" only when the matching contact value is non-blank.
					// Example: no email and a known mobile give emailFlag "false" and mobileFlag
					// "true".
					if (patientEmail != null && !patientEmail.trim().equals(""))
						emailFlag = "true";
					else
						emailFlag = "false";

					if (patientMobile != null && !patientMobile.trim().equals(""))
						mobileFlag = "true";
					else
						mobileFlag = "false";

					// An empty amount stops here with an alert; any other text goes to the
					// presenter as typed.
					amount = ResponseHelper.trimmedText(binding.amountText);
					if (amount.length() == 0) {
						EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Amount");
					} else {
						presenter.sendPaytmPaymentLink(amount, paymentRemark, paymentDate, patientFullName, patientMobile,
								patientEmail, mobileFlag, emailFlag, bookingId);
					}
				} else if (tokenSetting.getResult().getEnableExternalGeneralPaymentLink() == 1) {
					Objects.toString(selectedExternalLink);
					// An external link needs a row chosen in externalLinkList, and its amount and
					// remark come from that row rather than from the amount field.
					if (selectedExternalLink != null) {
						SendExternalPaymentLinkRequest request = new SendExternalPaymentLinkRequest();
						request.setCommandType("send_sms_for_consultation_fees");
						request.setDoctorAssistantId(selectedExternalLink.getDoctorAssistantId());
						request.setExternalLinkId(selectedExternalLink.getExternalLinkId());
						request.setAmount("" + selectedExternalLink.getExternalLinkAmount());
						request.setRemark(selectedExternalLink.getExternalLinkRemark());
						request.setPatientId(EvraVoDoctorApplication.getPatientId());

						Context context = getContext();
						if (NetworkUtils.isNetworkConnected()) {
							LoaderDialog.getInstance().dismiss();
							LoaderDialog.getInstance().show();
							new Gson().toJson(request);
							ApiClientProvider.newInstance().getClient(new Gson().toJson(request))
									.sendExternalPaymentLink(request)
									.enqueue(new DeleteExternalLinkCallback(presenter, context));
						} else {
							MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
						}
					} else {
						EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please select payment option");
					}
				} else {
					EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please select payment option");
				}
			} else {
				EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please set up payment option in settings");
			}
		});
	}

	/**
	 * A positive answer from a dialog that reports to this fragment reloads the whole list from
	 * the server, with the loader shown until showDocuments dismisses it.
	 */
	@Override
	public void onPositive() {
		LoaderDialog.getInstance(getActivity()).show();
		presenter.fetchDocumentList(EvraVoDoctorApplication.getPatientId());
	}

	@Override
	public void onNegative() {
	}

	@Override
	public void onItemClick() {
	}

	@Override
	public void onItemClick(PatientListResponseModel.PatientList patient, int patientPos, int clickedPos) {
	}

	/**
	 * Floating-button taps by view id: edit_button_2 opens the appointment screen with the patient
	 * details stored on the application, and the other ids open the prescription, upload or
	 * recurring-appointment screens or start a permission check for a prescription.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.edit_button_2:
				if (binding.mainMenu.isOpened()) binding.mainMenu.close(false);

				HashMap<String, String> dataMap = EvraVoDoctorApplication.getPatientDetails();

				intent = new Intent(getActivity(), RecyclerAppointmentActivity.class);
				intent.putExtra("PatientID", dataMap.get("PatientID"));
				intent.putExtra("emailID", dataMap.get("emailID"));
				intent.putExtra("mbNumber", dataMap.get("mbNumber"));
				intent.putExtra("PatientName", dataMap.get("PatientName"));
				startActivity(intent);
				break;

			case R.id.option_edit_item_floating_button:
				AppUtils.getCurrentTimestamp();
				intent = new Intent(getActivity(), PrescriptionActivity.class);
				intent.putExtra("patientId", EvraVoDoctorApplication.getPatientId());
				startActivity(intent);
				binding.mainMenu.close(false);
				break;

			case R.id.option_delete_item_floating_button:
				AppUtils.logToStream("PatientDocumentsAndNotesFragment: | EvraVoDoctorApplication.getAwsBucketName(): "
						+ EvraVoDoctorApplication.getAwsBucketName() + " | APIConstants.BUCKET_NAME: " + ResourceIds.textA, EvraVoDoctorApplication.getPatientId());
				intent = new Intent(getActivity(), DocumentUpload.class);
				intent.putExtra("patientId", EvraVoDoctorApplication.getPatientId());
				intent.putExtra("abha_address", abhaAddress);
				intent.putExtra("patientName", patientName);
				startActivity(intent);
				binding.mainMenu.close(false);
				break;

			case R.id.option_sync_item_floating_button:
				// Only roles other than "1" clear viewPermissionPending here;
				// onPermissionsReceived reaches the prescription branch only when the view, edit,
				// delete, share and share-sync flags are all false.
				if (!EvraVoDoctorApplication.getRole().equalsIgnoreCase("1")) {
					viewPermissionPending = false;
				}
				editPermissionPending = false;
				deletePermissionPending = false;
				sharePermissionPending = false;
				shareSyncPending = false;
				presenter.fetchPermissions();
				prescriptionPending = true;
				break;

			case R.id.refresh_floating_button:
				intent = new Intent(getActivity(), RecurringAppointmentActivity.class);
				intent.putExtra("patientId", EvraVoDoctorApplication.getPatientId());
				startActivity(intent);

				if (binding.mainMenu.isOpened()) binding.mainMenu.close(false);
				break;

			default:
				break;
		}
	}

	/**
	 * Answer of ConfirmForDeleteDialog, used for both delete and re-share; deleteDocumentPending
	 * is checked first, and a false answer or a missing row does nothing.
	 */
	@Override
	public void shouldDelete(boolean b) {
		if (b && documentAdapter.getDocument(selectedIndex) != null) {
			String documentId = documentAdapter.getDocument(selectedIndex).getId();

			if (deleteDocumentPending) {
				int type = documentAdapter.getDocument(selectedIndex).getType();
				// This local documentList shadows the field; the request holds one entry for the
				// row, and the row type is passed with it.
				ArrayList<DocumentList> request = new ArrayList<>();
				DocumentList documentList = new DocumentList();
				documentList.setDocumentId(documentId);
				request.add(documentList);

				LoaderDialog.getInstance(getActivity()).show();
				presenter.deleteDocuments(EvraVoDoctorApplication.getPatientId(), request, type);
			} else if (shareDocumentPending) {
				LoaderDialog.getInstance(getActivity()).show();
				presenter.shareDocument(documentId, EvraVoDoctorApplication.getPatientId());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppUtils.quitHandlerThread();
	}

	/**
	 * The loader is dismissed on detach so it is not left showing after the fragment is gone.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		LoaderDialog.getInstance(getActivity()).dismiss();
	}

	/**
	 * Row button taps by view id: layout_top edits, layout_middle shares through
	 * presenter.shareDocument, layout_detail shares the file through a chooser, layout_footer
	 * deletes, action closes the row and menu opens it. Most branches close the swiped row first.
	 */
	@Override
	public void onItemClickListner(int position, int itemId) {
		switch (itemId) {
			case R.id.layout_top: {
				binding.swipeList.closeItem(position);

				if (position >= documentList.size()) return;
				// Rows with CT status 1 can be edited: role "1" opens EditDocDialog for types 3
				// and 4, while other roles check the edit permission first.
				if (documentList.get(position).getCTStatus() == 1) {
					binding.swipeList.closeItem(position);
					String patientName = toolbarTitle.getText().toString();
					String documentIdStr = documentList.get(position).getId();
					String documentDate = documentList.get(position).getDocumentDate();
					String doctorName = documentList.get(position).getDoctorName();
					String labName = documentList.get(position).getLabName();
					String doctorTypeId = documentList.get(position).getTypeOfReportId();

					if (!EvraVoDoctorApplication.getRole().equalsIgnoreCase("1")) {
						selectedIndex = position;

						viewPermissionPending = false;
						deletePermissionPending = false;
						editPermissionPending = true;
						sharePermissionPending = false;
						shareSyncPending = false;
						prescriptionPending = false;

						LoaderDialog.getInstance(getActivity()).show();
						presenter.fetchPermissions();
					} else {

						if (documentList.get(position).getType() == 4
								|| documentList.get(position).getType() == 3) {
							EditDocDialog editDocDialog
									= new EditDocDialog(getActivity(), this, patientName,
									documentIdStr, documentDate,
									doctorName, labName, doctorTypeId);
							editDocDialog.setAbhaAddress(abhaAddress);
							editDocDialog.setUplaodedDateTime(documentList.get(position).getUploadedOn());
							editDocDialog.setDocumentLinkedToABHA(documentList.get(position).isLinked());
							editDocDialog.openDialog();
						} else if (documentList.get(position).getType() == 2) {
							AppUtils2.showAlertAndFinish("Notes cannot be edited", getActivity());
						} else {
							documentList.get(position).getCTStatus();
							if (documentList.get(position).getCTStatus() == 6 || documentList.get(position).getCTStatus() == 7 || documentList.get(position).getCTStatus() == 8 || documentList.get(position).getCTStatus() == 9) {
								AppUtils2.showAlertAndFinish("Video cannot be edited", getActivity());
							} else {
								AppUtils2.showAlertAndFinish("Document cannot be edited", getActivity());
							}
						}
					}
				} else {
					// Rows with any other CT status are not edited here; with ABDM enabled, rows
					// that are neither notes nor video instead start the document-linking settings
					// request, and its callback is given the row.
					if (documentList.get(position).getType() == 2) {
						AppUtils2.showAlertAndFinish("Notes cannot be edited", getActivity());
					} else {
						documentList.get(position).getCTStatus();
						if (documentList.get(position).getCTStatus() == 6 || documentList.get(position).getCTStatus() == 7 || documentList.get(position).getCTStatus() == 8 || documentList.get(position).getCTStatus() == 9) {
							AppUtils2.showAlertAndFinish("Video cannot be edited", getActivity());
						} else {
							if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null && EvraVoDoctorApplication.getAbdmSettingEnabled().trim().length() > 0 && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
								DocumentModel document = documentList.get(position);
								String masterDoctorId = EvraVoDoctorApplication.getMasterDoctorId();
								Context context = getContext();
								if (NetworkUtils.isNetworkConnected()) {
									LoaderDialog.getInstance().dismiss();
									LoaderDialog.getInstance().show();
									RequestDocumentLinkingSetting setting = new RequestDocumentLinkingSetting();
									setting.setDoctorAssistantId(masterDoctorId);
									setting.setCommandType("get_document_linking_settings");
									new Gson().toJson(setting);
									AppUtils.logApiResponse(0, "Old API: get_document_linking_settings Request",
											new Gson().toJson(setting), "", "get_document_linking_settings",
											EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
									ApiClientProvider.newInstance().getClient(new Gson().toJson(setting))
											.getDocumentLinkingSetting(setting)
											.enqueue(new DocumentLinkingSettingCallback(presenter, setting, context, document));
								} else {
									MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
								}
							} else {
								AppUtils2.showAlertAndFinish("Document cannot be edited", getActivity());
							}
						}
					}
				}

				break;
			}

			// Notes (type 2) cannot be shared. Role "1" shares at once, asking first when the row
			// is already synced; other roles set shareSyncPending and wait for the permission
			// reply.
			case R.id.layout_middle: {
				binding.swipeList.closeItem(position);

				selectedIndex = position;
				// Set before any dialog opens so shouldDelete takes the share branch.
				shareDocumentPending = true;
				deleteDocumentPending = false;

				if (documentAdapter.getDocument(position) != null && documentAdapter.getDocument(position).getType() != 2) {
					if (documentAdapter.getDocument(position) != null && EvraVoDoctorApplication.getRole().equalsIgnoreCase("1")) {
						if (documentAdapter.getDocument(position).isSynced()) {
							new ConfirmForDeleteDialog(getActivity(), this, "Share",
									"Document already shared, Do you want to share it again?", "Yes",
									"No", "Deleted Successfully")
									.openDialog();
						} else {
							LoaderDialog.getInstance(getActivity()).show();
							presenter.shareDocument(documentAdapter.getDocument(position).getId(), EvraVoDoctorApplication.getPatientId());
						}
					} else {
						viewPermissionPending = false;
						deletePermissionPending = false;
						editPermissionPending = false;
						sharePermissionPending = false;
						shareSyncPending = true;
						prescriptionPending = false;

						LoaderDialog.getInstance(getActivity()).show();
						presenter.fetchPermissions();
					}
				} else {
					AppUtils2.showAlertAndFinish("Notes cannot be shared", getActivity());
				}
				break;
			}

			// Shares the file itself: shareRequested makes openDocument download, decrypt and pass
			// it to a chooser. Videos (CT status 6 to 9) and notes are refused.
			case R.id.layout_detail: {
				binding.swipeList.closeItem(position);

				if (documentAdapter.getDocument(position) != null && documentAdapter.getDocument(position).getType() != 2) {
					if (EvraVoDoctorApplication.getRole().equalsIgnoreCase("1")) {
						documentList.get(position).getCTStatus();
						if (documentList.get(position).getCTStatus() == 6 || documentList.get(position).getCTStatus() == 7 || documentList.get(position).getCTStatus() == 8 || documentList.get(position).getCTStatus() == 9) {
							AppUtils2.showAlertAndFinish("Video cannot be shared", getActivity());
						} else {
							shareRequested = true;
							openDocument(documentAdapter.getDocument(position));
						}
					} else {
						selectedIndex = position;

						viewPermissionPending = false;
						deletePermissionPending = false;
						editPermissionPending = false;
						sharePermissionPending = true;
						shareSyncPending = false;
						prescriptionPending = false;

						LoaderDialog.getInstance(getActivity()).show();
						presenter.fetchPermissions();
					}
				} else {
					AppUtils2.showAlertAndFinish("Notes cannot be shared", getActivity());
				}
				break;
			}

			// Deletion always goes through a confirmation; deleteDocumentPending makes
			// shouldDelete delete rather than share.
			case R.id.layout_footer: {
				binding.swipeList.closeItem(position);

				shareDocumentPending = false;
				deleteDocumentPending = true;
				selectedIndex = position;

				if (EvraVoDoctorApplication.getRole().equalsIgnoreCase("1")) {
					new ConfirmForDeleteDialog(getActivity(), this, "Delete", "Are you sure you want to delete?",
							"Confirm", "Cancel", "Deleted Successfully").openDialog();
				} else {
					viewPermissionPending = false;
					deletePermissionPending = true;
					editPermissionPending = false;
					sharePermissionPending = false;
					shareSyncPending = false;
					prescriptionPending = false;

					LoaderDialog.getInstance(getActivity()).show();
					presenter.fetchPermissions();
				}
				break;
			}

			case R.id.action: {
				binding.swipeList.closeItem(position);
				break;
			}

			case R.id.menu: {
				binding.swipeList.openItem(position);
				break;
			}

			default:
				break;
		}
	}

	/**
	 * Called through DownloadResultReceiver once for each file a download service reports. The
	 * file is decrypted only when its stored document status is 13; once the number of distinct
	 * paths equals TotalFileCount, the files are scheduled for deletion and shared. resultCode is
	 * not read.
	 */
	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		String documentId = resultData.getString("DocumentId");
		File pdfFile = new File(resultData.getString("pdfFile"));
		int totalFileCount = resultData.getInt("TotalFileCount");
		resultData.getInt("ImageDownloadCount");
		String path = pdfFile.getPath();

		// The decrypted copy is written next to the download with a "-dec" suffix
		int pos = path.lastIndexOf(46);
		// Example: ".../report.pdf" becomes ".../report-dec.pdf"; the split is at the last '.' of
		// the whole path.
		path = path.substring(0, pos) + "-dec" + "." + path.substring(pos + 1);
		File decStoreFile = new File(path);

		try {
			// Any leftover decrypted copy is removed before a new one is written.
			if (decStoreFile.exists())
				decStoreFile.delete();

			pdfFile.getAbsolutePath();
			pdfFile.getName();

			FileInputStream encFileInputStream = new FileInputStream(pdfFile.getAbsolutePath());

			// For other statuses the stream is only closed and no copy is written, yet the path is
			// still recorded below.
			if (messagesDataSource.getDocumentStatus(documentId, EvraVoDoctorApplication.getPatientId()) == 13) {
				decryptFile(messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentId,
						EvraVoDoctorApplication.getMasterDoctorId()),
						decStoreFile,
						encFileInputStream);
			} else {
				encFileInputStream.close();
			}
		} catch (Exception e) {
			// A failed read or decryption ends this result with the request-failed alert, and its
			// path is not recorded.
			e.fillInStackTrace();
			onRequestFailed();
			return;
		}

		decryptedFilePaths.add(path);

		// Passing the paths through a HashSet drops repeats so a file reported twice counts once,
		// and list order is lost. Example: [a, b, a] becomes two entries, so with a TotalFileCount
		// of 2 the share starts.
		Set ineffectiveStocks = new HashSet<>();
		ineffectiveStocks.addAll(decryptedFilePaths);
		decryptedFilePaths.clear();
		decryptedFilePaths.addAll(ineffectiveStocks);

		decryptedFilePaths.size();
		// Shares only when every file of the run has arrived; with fewer paths it waits for
		// further results.
		if (messagesDataSource.getDocumentStatus(documentId, EvraVoDoctorApplication.getPatientId()) == 13 && decryptedFilePaths.size() == totalFileCount) {
			ArrayList filePaths = decryptedFilePaths;
			// 420000 ms is seven minutes after the share chooser is opened.
			new Handler().postDelayed(new DeleteFilesTask(filePaths), 420000L);
			sendDocumentsByEmail(getActivity(), decryptedFilePaths);
		}
	}

	/**
	 * Only request code 2 is handled. On a grant the document in selectedDocument is shared or
	 * opened, and storagePermissionGranted tells the next onResume not to reload the list; a
	 * denial does nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] p, int[] r) {
		if (requestCode != 2) {
			return;
		}

		if (r.length > 0 && r[0] == PackageManager.PERMISSION_GRANTED) {
			storagePermissionGranted = true;

			if (shareRequested) {
				downloadDocument2(selectedDocument);
			} else {
				documentAdapter.openDocument(selectedDocument);
			}
		}
	}

	/**
	 * Called from failed network callbacks: returns quietly when detached, otherwise closes the
	 * loader and shows the retry message, logging any exception with the patient id or an empty
	 * string.
	 */
	public void onRequestFailed() {
		try {
			if (getActivity() == null) return;

			LoaderDialog.getInstance(getActivity()).dismiss();
			AppUtils2.showAlertAndFinish(getActivity().getResources().getString(R.string.request_failed_try_again), getActivity());
		} catch (Exception ex) {
			AppUtils.logToStream("PatientDocumentsAndNotesFragment: onFailure: Error : " + AppUtils.getStackTraceString(ex),
					EvraVoDoctorApplication.getPatientId() != null ? EvraVoDoctorApplication.getPatientId() : "");
		}
	}

	/**
	 * On each resume the patient details are fetched again for the payment fields; the list is
	 * reloaded only when no storage-permission reply is pending and isListLoaded is false.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (NetworkUtils.isNetworkConnected()) {
			PatientInfoRequestModel patientInfoRequest = new PatientInfoRequestModel();
			patientInfoRequest.setCommandType("get_patient_by_id");
			patientInfoRequest.setPatientId(EvraVoDoctorApplication.getPatientId());

			Call<String> call = ApiClientProvider.newInstance().getClient(
					new Gson().toJson(patientInfoRequest)).getPtientById(patientInfoRequest);
			call.enqueue(new PatientInfoResponseCallback(this));
		} else {
			showGenericError();
		}

		// hipId falls back to an empty string rather than null.
		ResourceIds.hipId = EvraVoDoctorApplication.getHipId() != null
				? EvraVoDoctorApplication.getHipId() : "";
		EvraVoDoctorApplication.getHipId();

		if (!storagePermissionGranted) {
			LoaderDialog.getInstance(getActivity()).show();
			if (!isListLoaded) {
				presenter.fetchDocumentList(EvraVoDoctorApplication.getPatientId());
				selectedDocumentIds = new ArrayList<>();
			}
		} else {
			// Returning from the permission prompt: the flag is reset so the next resume behaves
			// normally, and the loader is shown again for the open or share the reply started.
			storagePermissionGranted = false;
			LoaderDialog.getInstance(getActivity()).dismiss();
			LoaderDialog.getInstance(getActivity()).show();
		}
	}

	/**
	 * Takes a new list, filters and sorts it in place and builds a new adapter over it; the list
	 * object becomes documentList, so later row changes act on it.
	 */
	public void showDocuments(ArrayList<DocumentModel> list) {
		// Red-flag mode removes every row whose CT status is not 2 from the caller's list itself.
		if (showOnlyRedFlagDocument && list != null) {
			try {
				// Walk backwards so removals do not skip the following entry
				for (int i = list.size() - 1; i >= 0; i--) {
					if (list.get(i).getCTStatus() != 2) {
						list.remove(i);
					}
				}
			} catch (Exception ex) {
			}
		}

		if (storagePermissionGranted)
			LoaderDialog.getInstance(getActivity()).show();

		documentList = list;

		try {
			// Process dates are filled in before sorting, so rows without one sort by their upload
			// date.
			convertProcessDates(list);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (documentList.size() > 0) {
			binding.swipeList.setVisibility(View.VISIBLE);
			binding.noteText.setVisibility(View.GONE);

			// The default order uses ProcessDateComparator; after the sort button it is
			// upload-date order, ascending or, through reverseOrder, descending.
			if (!sortByUploadDate) {
				Collections.sort(documentList, new ProcessDateComparator());
			} else {
				if (sortAscending) {
					Collections.sort(documentList, new UploadDateComparator());
				} else {
					Collections.sort(documentList, Collections.reverseOrder(new UploadDateSortComparator()));
				}
			}

			filteredDocuments = documentList;
			// videoDocuments is refilled from rows with CT status 6 to 9, in the sorted order.
			videoDocuments.clear();

			for (int i = 0; i < filteredDocuments.size(); i++) {
				if (filteredDocuments.get(i).getCTStatus() == 6 || filteredDocuments.get(i).getCTStatus() == 7 || filteredDocuments.get(i).getCTStatus() == 8 || filteredDocuments.get(i).getCTStatus() == 9) {
					filteredDocuments.get(i).getUploadedOn();
					videoDocuments.add(filteredDocuments.get(i));
				}
			}

			// A new adapter is made on every call, and its selectionMode follows showRedFlagOnly
			// as set through setShowRedFlagOnly.
			documentAdapter = new DocumentListAdapter(getActivity(), documentList, fragment, this);
			documentAdapter.selectionMode = showRedFlagOnly;
			binding.swipeList.setAdapter(documentAdapter);

			if (getActivity() != null) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						documentAdapter.notifyDataSetChanged();
					}
				});
			} else {
				documentAdapter.notifyDataSetChanged();
			}
		} else {
			// An empty list hides the list view and shows the note text.
			binding.swipeList.setVisibility(View.GONE);
			binding.noteText.setVisibility(View.VISIBLE);
		}

		LoaderDialog.getInstance(getActivity()).dismiss();
	}

	/**
	 * Removes the row at selectedIndex from the local database and the adapter, then rebuilds the
	 * adapter over documentList and shows the note text when nothing is left. selectedIndex must
	 * still point at the row confirmed for deletion.
	 */
	public void onDocumentDeleted() {
		if (documentAdapter.getDocument(selectedIndex) != null) {
			messagesDataSource.deleteDocumentById(documentAdapter.getDocument(selectedIndex).getId());
			documentAdapter.removeItem(selectedIndex);
		}

		documentAdapter = new DocumentListAdapter(getActivity(), documentList, fragment, this);
		documentAdapter.selectionMode = showRedFlagOnly;
		binding.swipeList.setAdapter(documentAdapter);

		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					documentAdapter.notifyDataSetChanged();
				}
			});
		} else {
			documentAdapter.notifyDataSetChanged();
		}

		if (documentList.size() > 0) {
			binding.swipeList.setVisibility(View.VISIBLE);
			binding.noteText.setVisibility(View.GONE);
		} else {
			binding.swipeList.setVisibility(View.GONE);
			binding.noteText.setVisibility(View.VISIBLE);
		}

		LoaderDialog.getInstance(getActivity()).dismiss();
	}

	/**
	 * Gives every row a process date: when it has one, its day is joined to the time of the upload
	 * date; when it has none, the upload date is copied. Example: an upload at 10:15AM and a
	 * process day D give D at 10:15AM. A parse failure leaves that row's process date unchanged.
	 */
	public void convertProcessDates(ArrayList<DocumentModel> list) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getProcessDocumentDate() != null) {
				String currentDocumentTime = DateUtils.formatDate(list.get(i).getUploadDate(), "dd-MMM-yyyy,hh:mma");
				// The upload date is formatted with a comma before the time, so part 1 after the
				// split is the hh:mma time.
				String[] currentDocumentTimeParts = Pattern.compile("[,]").split(currentDocumentTime);
				String currentDocumentTimeStr = currentDocumentTimeParts[1];

				String currentDocumentDate = DateUtils.formatDate(list.get(i).getProcessDocumentDate(), "dd-MMM-yyyy");

				try {
					Date date = DateUtils.parseDate(currentDocumentDate + "," + currentDocumentTimeStr, "dd-MMM-yyyy,hh:mma");
					list.get(i).setProcessDocumentDate(date);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				list.get(i).setProcessDocumentDate(list.get(i).getUploadDate());
			}
		}
	}

	public void setTorneViaSelection(boolean status, String amount) {
		this.amount = amount;

		if (status) {
			amount.equals("0");
		}
	}

	/**
	 * Requests an AWS OpenID token for the doctor, stores the Cognito identity id and token on the
	 * application and then calls downloadDocumentFile. An error reply shows its message; a network
	 * failure hides the progress dialog and shows the retry alert.
	 */
	public void fetchAwsToken(String documentId) {
		if (NetworkUtils.isNetworkConnected()) {
			GetAWSTokenIdRequestModel model = new GetAWSTokenIdRequestModel();
			model.setCommandType("api_get_openid_token_for_aws");
			model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
			new Gson().toJson(model);

			Call<String> call = ObservationUtils.getAwsTokenId(model, ApiClientProvider.newInstance(), model);

			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if (response.isSuccessful()) {
						GetAWSTokenResponseModel responseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
						new Gson().toJson(responseModel);

						if (responseModel.isError()) {
							EvravoAlertDialog.getInstance()
									.onShowAlertDialog(getActivity(), responseModel.getMessage());
						} else {
							GetAWSTokenResponseModel.CheckAccessResponseModelWrapper awsTokenModel = responseModel.Result;

							// A successful reply without a Result does nothing more, so the
							// download is not started.
							if (awsTokenModel != null) {
								EvraVoDoctorApplication.setIdentityId(awsTokenModel.CognitoIdentityId);
								EvraVoDoctorApplication.setToken(responseModel.Result.CognitoToken);
								downloadDocumentFile(documentId);
							}
						}
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					EvravoAlertDialog.getInstance().onShowProgressDialog(false);
					onRequestFailed();
				}
			});
		} else {
			EvravoAlertDialog.getInstance()
					.onShowAlertDialog(getActivity(), getActivity().getString(R.string.network_error_check_connection));
		}
	}

	/**
	 * Handles the permission list for the first pending flag that is set. "All" grants every
	 * action; view and share also accept "View Documents", edit and delete accept "Edit
	 * Documents", and a prescription needs "All".
	 */
	public void onPermissionsReceived(ArrayList<PermissionModel> permissions) {
		LoaderDialog.getInstance(getActivity()).dismiss();
		boolean hasAccess = false;

		// Follows the same rules as the swipe-open path for role "1": video statuses play, type 2
		// shows notes and the rest open.
		if (viewPermissionPending) {
			for (PermissionModel permission : permissions) {
				permission.getPermissionName();
				if ("All".equals(permission.getPermissionName()) || "View Documents".equals(permission.getPermissionName())) {
					hasAccess = true;
				}
			}

			if (hasAccess) {
				DocumentModel document = documentList.get(selectedIndex);
				if (document.getType() == 1) {
					if (document.getCTStatus() != 6 && document.getCTStatus() != 7 && document.getCTStatus() != 8
							&& document.getCTStatus() != 9) {
						openDocument(document);
					} else {
						presenter.playDocumentVideo(document.getId());
					}
				} else if (document.getType() == 2) {
					presenter.showClinicalNotes(document);
				} else {
					openDocument(document);
				}
			} else {
				AppUtils2.showAlertAndFinish("You don't have access to View document", getActivity());
			}
		} else if (editPermissionPending) {
			for (PermissionModel permission : permissions) {
				if ("All".equals(permission.getPermissionName()) || "Edit Documents".equals(permission.getPermissionName())) {
					hasAccess = true;
				}
			}

			if (hasAccess) {
				DocumentModel document = documentList.get(selectedIndex);
				String patientName = toolbarTitle.getText().toString();
				String documentIdStr = document.getId();
				String documentDate = document.getDocumentDate();
				String doctorName = document.getDoctorName();
				String labName = document.getLabName();
				String doctorTypeId = document.getTypeOfReportId();

				// Only types 3 and 4 can be edited; this dialog is not given the ABHA address,
				// upload time or linked state.
				if (document.getType() != 4 && document.getType() != 3) {
					if (document.getType() == 2) {
						AppUtils2.showAlertAndFinish("Notes cannot be edited", getActivity());
					} else {
						AppUtils2.showAlertAndFinish("Document cannot be edited", getActivity());
					}
				} else {
					new EditDocDialog(getActivity(), this, patientName, documentIdStr, documentDate, doctorName,
							labName, doctorTypeId).openDialog();
				}
			} else {
				AppUtils2.showAlertAndFinish("You don't have access to Edit document", getActivity());
			}
		} else if (deletePermissionPending) {
			for (PermissionModel permission : permissions) {
				if ("All".equals(permission.getPermissionName()) || "Edit Documents".equals(permission.getPermissionName())) {
					hasAccess = true;
				}
			}

			if (hasAccess) {
				new ConfirmForDeleteDialog(getActivity(), this, "Delete", "Are you sure you want to delete?",
						"Confirm", "Cancel", "Deleted Successfully").openDialog();
			} else {
				AppUtils2.showAlertAndFinish("You don't have access to Remove document", getActivity());
			}
		} else if (sharePermissionPending) {
			for (PermissionModel permission : permissions) {
				if ("All".equals(permission.getPermissionName()) || "View Documents".equals(permission.getPermissionName())) {
					hasAccess = true;
				}
			}

			if (hasAccess) {
				// shareRequested makes openDocument download and share the file rather than open
				// it.
				shareRequested = Boolean.TRUE;
				openDocument(documentAdapter.getDocument(selectedIndex));
			} else {
				AppUtils2.showAlertAndFinish("You don't have access to share the document", getActivity());
			}
		} else if (shareSyncPending) {
			for (PermissionModel permission : permissions) {
				if ("All".equals(permission.getPermissionName()) || "View Documents".equals(permission.getPermissionName())) {
					hasAccess = true;
				}
			}

			if (hasAccess) {
				if (documentAdapter.getDocument(selectedIndex) != null && documentAdapter.getDocument(selectedIndex).isSynced()) {
					new ConfirmForDeleteDialog(getActivity(), this, "Share",
							"Document already shared, Do you want to share it again?", "Yes", "No",
							"Deleted Successfully").openDialog();
				} else if (documentAdapter.getDocument(selectedIndex) != null) {
					LoaderDialog.getInstance(getActivity()).show();
					presenter.shareDocument(documentAdapter.getDocument(selectedIndex).getId(), EvraVoDoctorApplication.getPatientId());
				}
			} else {
				AppUtils2.showAlertAndFinish("You don't have access to share the document", getActivity());
			}
		} else if (prescriptionPending) {
			if (!EvraVoDoctorApplication.getRole().equalsIgnoreCase("1")) {
				viewPermissionPending = true;
			}
			prescriptionPending = false;

			boolean hasAllPermissions = false;
			for (PermissionModel permission : permissions) {
				if ("All".equals(permission.getPermissionName())) {
					hasAllPermissions = true;
					break;
				}
			}

			if (hasAllPermissions) {
				if (getActivity() != null) {
					Intent intent = new Intent(getActivity(), PrescriptionActivity.class);
					intent.putExtra("patientId", EvraVoDoctorApplication.getPatientId());
					startActivity(intent);
				}
			} else {
				AppUtils2.showAlertAndFinish("You don't have access to create Prescription", getActivity());
			}
			// The main menu is closed whatever the outcome.
			binding.mainMenu.close(false);
		}
	}

	/**
	 * Shares a document's files. A folder under the app files directory, named by master doctor,
	 * patient and document id, is tried first: with a stored secret key each file in it is
	 * decrypted to a "-dec" copy and shared at once; otherwise the files are fetched through
	 * fetchAwsToken and onReceiveResult finishes the share.
	 */
	private void downloadDocument2(DocumentModel documentModel) {
		// Clearing here starts a new run, so earlier paths are not shared again and
		// onReceiveResult counts from zero.
		decryptedFilePaths.clear();
		hasDecryptedFiles = false;
		try {
			LoaderDialog.getInstance(getActivity()).show();
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}

		if (documentModel.getCTStatus() == 4) {
			String basePath = getContext().getFilesDir().getAbsolutePath();
			File file = new File(basePath, ".EvraVoDoctor/Download/"
					+ EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + documentModel.getId());
			if (file.exists()) {
				// A missing or empty key means the local copy cannot be decrypted; the files are
				// fetched again when online, or an alert asks for a connection.
				if (messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentModel.getId(), EvraVoDoctorApplication.getMasterDoctorId()) != null && !messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentModel.getId(), EvraVoDoctorApplication.getMasterDoctorId()).equalsIgnoreCase("")) {
					File[] files = file.listFiles();
					for (int i = 0; i < files.length; i++) {
						String path = files[i].getPath();
						int pos = path.lastIndexOf(46);

						path = path.substring(0, pos) + "-dec" + "." + path.substring(pos + 1);
						File decStoreFile = new File(path);
						try {
							if (decStoreFile.exists())
								decStoreFile.delete();

							String filePath = files[i].getAbsolutePath();
							FileInputStream encFileInputStream = new FileInputStream(filePath);

							decryptFile(messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentModel.getId(), EvraVoDoctorApplication.getMasterDoctorId()),
									decStoreFile,
									encFileInputStream);
						} catch (Exception e) {
							e.fillInStackTrace();
						}
						decStoreFile.getAbsolutePath();
						decStoreFile.getName();
						decryptedFilePaths.add(path);
						hasDecryptedFiles = true;
					}
				} else {
					if (!NetworkUtils.isNetworkConnected()) {
						AppUtils2.showAlertAndFinish("Please Connect to internet and try to download again",
								getActivity());
					} else {
						EvravoAlertDialog.setInstance();
						EvraVoDoctorApplication.initAnalytics(getActivity());
						EvravoAlertDialog.getInstance().onShowProgressDialog(true);
						fetchAwsToken(documentModel.getId());
					}
				}
			} else {
				EvravoAlertDialog.setInstance();
				EvraVoDoctorApplication.initAnalytics(getActivity());
				EvravoAlertDialog.getInstance().onShowProgressDialog(true);
				fetchAwsToken(documentModel.getId());
			}
		} else {
			if (getContext() == null) {
				return;
			}
			if (getContext().getFilesDir() == null) {
				return;
			}

			String basePath = getContext().getFilesDir().getAbsolutePath();
			File file = new File(basePath, ".EvraVoDoctor/Download/"
					+ EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + documentModel.getId());

			if (file.exists()) {
				if (messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentModel.getId(), EvraVoDoctorApplication.getMasterDoctorId()) != null &&
						!messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentModel.getId(), EvraVoDoctorApplication.getMasterDoctorId()).equalsIgnoreCase("")) {
					File[] files = file.listFiles();

					int length = files.length;
					// An existing but empty folder is treated like a missing one and the files are
					// fetched.
					if (files.length > 0) {
						for (int i = 0; i < files.length; i++) {
							files[i].getName();

							String path = files[i].getPath();
							int pos = path.lastIndexOf(46);

							path = path.substring(0, pos) + "-dec" + "." + path.substring(pos + 1);
							File decStoreFile = new File(path);
							try {
								if (decStoreFile.exists())
									decStoreFile.delete();

								String filePath = files[i].getAbsolutePath();
								FileInputStream encFileInputStream = new FileInputStream(filePath);

								decryptFile(messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentModel.getId(), EvraVoDoctorApplication.getMasterDoctorId()),
										decStoreFile,
										encFileInputStream);
							} catch (Exception e) {
								e.fillInStackTrace();
							}

							decryptedFilePaths.add(path);
							hasDecryptedFiles = true;
						}
					} else {
						fetchAwsToken(documentModel.getId());
					}
				} else {
					if (!NetworkUtils.isNetworkConnected()) {
						AppUtils2.showAlertAndFinish("Please Connect to internet and try to download again",
								getActivity());
					} else {
						EvravoAlertDialog.setInstance();
						EvraVoDoctorApplication.initAnalytics(getActivity());
						EvravoAlertDialog.getInstance().onShowProgressDialog(true);
						fetchAwsToken(documentModel.getId());
					}
				}
			} else {
				fetchAwsToken(documentModel.getId());
			}
		}

		// True only when local files were decrypted above; fetched files are shared later from
		// onReceiveResult.
		if (hasDecryptedFiles) {
			EvravoAlertDialog.getInstance().onShowProgressDialog(false);
			// Repeated paths are dropped as in onReceiveResult, and the copies are scheduled for
			// deletion after 420000 ms, seven minutes.
			Set ineffectiveStocks = new HashSet<>();
			ineffectiveStocks.addAll(decryptedFilePaths);
			decryptedFilePaths.clear();
			decryptedFilePaths.addAll(ineffectiveStocks);
			ArrayList filePaths = decryptedFilePaths;
			new Handler().postDelayed(new DeleteFilesTask(filePaths), 420000L);
			decryptedFilePaths.size();
			sendDocumentsByEmail(getActivity(), decryptedFilePaths);
		}
	}

	/**
	 * Asks the server for the download links of selectedDocument, which openDocument sets, and
	 * starts DownloadFileService for the files, each with a receiver that reports to
	 * onReceiveResult.
	 */
	void downloadDocumentFile(String documentID) {
		ArrayList<DownloadDocumentRequestModel.DocumentWrapper> documentList
				= new ArrayList<>();
		DownloadDocumentRequestModel requestModel = new DownloadDocumentRequestModel();
		DownloadDocumentRequestModel.DocumentWrapper document = requestModel.new DocumentWrapper();
		document.setDocumentId(selectedDocument.getId());
		documentList.add(document);
		DownloadDocumentRequestModel model = new DownloadDocumentRequestModel();
		model.setCommandType("api_download_document");
		model.setDocumentList(documentList);
		model.setPatientId(EvraVoDoctorApplication.getPatientId());

		ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).downloadDocument(model).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					DownloadDocumentResponseModel responseModel = new DownloadDocumentResponseModel();
					responseModel = new Gson().fromJson(response.body(), DownloadDocumentResponseModel.class);
					RequestSigner requestSigner = new RequestSigner();
					// The reply is used only when RequestSigner accepts its signature; an
					// unverified or unsuccessful reply shows nothing and leaves the loader as it
					// is.
					boolean isVerified = requestSigner.verifyResponse(response, response.body());

					if (isVerified) {
						if (responseModel.isError()) {
							AppUtils2.showAlertAndFinish(responseModel.getMessage(), getActivity());
						} else {
							if (responseModel.Result.documentDownloadLinkList.size() > 0) {
								// When the first link's first path contains "pdf", only that one
								// path is downloaded, with TotalFileCount set to the number of
								// paths in the first link.
								if (responseModel.Result.documentDownloadLinkList.get(0).DocumentPath.get(0).contains("pdf")) {
									createDownloadReceiver();
									Intent serviceIntent = new Intent(Intent.ACTION_SYNC, null, getActivity(), DownloadFileService.class);
									serviceIntent.putExtra("DocumentPath", responseModel.Result.documentDownloadLinkList.get(0).DocumentPath.get(0));
									serviceIntent.putExtra("receiver", downloadReceiver);
									serviceIntent.putExtra("DocumentId", responseModel.Result.documentDownloadLinkList.get(0).DocumentId);
									serviceIntent.putExtra("BucketName", responseModel.Result.documentDownloadLinkList.get(0).BucketName);
									serviceIntent.putExtra("TotalFileCount", responseModel.Result.documentDownloadLinkList.get(0).DocumentPath.size());
									serviceIntent.putExtra("TotalFileDownloadCount", 1);
									getActivity().startService(serviceIntent);
								} else {
									// Otherwise every path of every link is downloaded;
									// TotalFileCount is the sum of all path counts and
									// TotalFileDownloadCount numbers the starts from 0. Example:
									// links with 2 and 3 paths start five services numbered 0 to
									// 4, each with a total of 5.
									PatientDocumentsFragment instance = currentInstance;
									int count = 0;
									int totalFiles = 0;
									for (int n = 0; n < responseModel.Result.documentDownloadLinkList.size(); n++)
										totalFiles += responseModel.Result.documentDownloadLinkList.get(n).DocumentPath.size();
									for (int i = 0; i < responseModel.Result.documentDownloadLinkList.size(); i++) {
										for (int j = 0; j < responseModel.Result.documentDownloadLinkList.get(i).DocumentPath.size(); j++) {
											try {
												// A new receiver is made for each start and each is
												// given this fragment through setReceiver, so
												// decryptedFilePaths collects the results of every
												// file.
												createDownloadReceiver();
												Intent serviceIntent = new Intent(Intent.ACTION_SYNC, null, getActivity(), DownloadFileService.class);
												serviceIntent.putExtra("DocumentPath", responseModel.Result.documentDownloadLinkList.get(i).DocumentPath.get(j));
												serviceIntent.putExtra("receiver", downloadReceiver);
												serviceIntent.putExtra("DocumentId", responseModel.Result.documentDownloadLinkList.get(i).DocumentId);
												serviceIntent.putExtra("BucketName", responseModel.Result.documentDownloadLinkList.get(i).BucketName);
												serviceIntent.putExtra("TotalFileCount", totalFiles);
												serviceIntent.putExtra("TotalFileDownloadCount", count);
												count++;
												getActivity().startService(serviceIntent);
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}

									responseModel.Result.documentDownloadLinkList.get(0).DocumentPath.size();
								}
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				EvravoAlertDialog.getInstance().onShowProgressDialog(false);
				onRequestFailed();
			}
		});
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so results are posted there; here that
	 * is the main thread, where Retrofit delivers callbacks on Android.
	 */
	void createDownloadReceiver() {
		downloadReceiver = new DownloadResultReceiver(new Handler());
		downloadReceiver.setReceiver(this);
	}

	/**
	 * Decrypts a whole stream with an AES key decoded by CryptoUtils, writes the plain bytes to
	 * decStoreFile and returns that file. The input stream is always closed, even on failure, and
	 * exceptions reach the caller.
	 */
	public static File decryptFile(String key, File decStoreFile, InputStream encContentStream) throws Exception {
		try {
			byte[] keyValue = CryptoUtils.decodeKey(key);
			SecretKeySpec decKey = new SecretKeySpec(keyValue, 0, keyValue.length, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, decKey);
			// Closing the CipherOutputStream at the end of this block writes the final cipher
			// block; leaving it open would cut off the end of the file.
			try (FileOutputStream outputStream = new FileOutputStream(decStoreFile);
			     CipherOutputStream cos = new CipherOutputStream(outputStream, cipher)) {

				// Reads up to 1048576 bytes, 1 MiB, at a time.
				int BUFF_SIZE = 1048576;
				byte[] buf = new byte[BUFF_SIZE];
				int bytesRead;
				while ((bytesRead = encContentStream.read(buf, 0, buf.length)) != -1) {
					cos.write(buf, 0, bytesRead);
				}
			}
		} finally {
			encContentStream.close();
		}

		return decStoreFile;
	}

	/**
	 * Shows the message and then hides the loader.
	 */
	public void showErrorMessage(String message) {
		AppUtils2.showAlertAndFinish(message, getActivity());
		LoaderDialog.getInstance(getActivity()).dismiss();
	}

	/**
	 * Used when offline; does nothing once detached.
	 */
	public void showGenericError() {
		if (getActivity() == null) {
			return;
		}
		AppUtils2.showAlertAndFinish(getActivity().getResources().getString(R.string.network_error_check_connection), getActivity());
		LoaderDialog.getInstance(getActivity()).dismiss();
	}

	/**
	 * Fills the payment-link recipient fields and saves the patient on the application; a null
	 * result changes nothing.
	 */
	public void setPatientInfo(PatientInfoResponseResult result) {
		if (result != null) {
			patientName = result.getFirstName() + " " + result.getLastName();

			EvraVoDoctorApplication.savePatientInfo(result.getPatientId(), result.getFirstName(),
					result.getLastName(), result.getEmail(), result.getMobileNumber());
			patientFullName = result.getFirstName() + " " + result.getLastName();
			patientEmail = result.getEmail();
			patientMobile = result.getMobileNumber();
		}
	}

	/**
	 * Entry point for opening or sharing: stores the document in selectedDocument for the later
	 * download and permission steps, shows the loader, then shares when shareRequested is set or
	 * lets the adapter open it. A null document is ignored.
	 */
	public void openDocument(DocumentModel document) {
		if (document == null) return;

		selectedDocument = document;

		LoaderDialog.getInstance(getActivity()).show();
		if (shareRequested) {
			downloadDocument2(document);
		} else {
			documentAdapter.openDocument(document);
		}
	}

	/**
	 * Opens EditDocDialog in create mode for a row, with its CT status and the ABHA address; the
	 * patient name comes from the toolbar title.
	 */
	public void showCreateTorneviaDialog(DocumentModel document) {
		String patientName = toolbarTitle.getText().toString();
		String documentIdStr = document.getId();
		String documentDate = document.getDocumentDate();
		String doctorName = document.getDoctorName();
		String labName = document.getLabName();
		String doctorTypeId = document.getTypeOfReportId();
		int ctStatus = document.getCTStatus();
		AppUtils.logToStream("ctStatus: " + ctStatus + " | createTornevia: true", EvraVoDoctorApplication.getPatientId());

		EditDocDialog editDocDialog = new EditDocDialog(getActivity(), this, patientName, documentIdStr, documentDate,
				doctorName, labName, doctorTypeId);
		editDocDialog.setCreateTornevia(true);
		editDocDialog.setCtStatus(ctStatus);
		editDocDialog.setAbhaAddress(abhaAddress);
		editDocDialog.openDialog();
	}

	/**
	 * Checks that the patient has an ABHA address, keeps the reply for addTornevia and opens the
	 * link dialog only when the request held more than one document; relinkTorneVia also opens it,
	 * with a list of existing entries.
	 */
	public void onTorneViaReferenceReceived(TorneViaRefNumberResponse response) {
		if (response.getResult().getAbhaAddress().trim().equals("")) {
			EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),
					"Patient dosen't have Abha address");
		} else {
			refNumberResponse = response;
			if (refNumberRequest != null && refNumberRequest.getDocumentList().size() > 1) {
				showLinkTorneViaDialog(response, null);
			}
		}
	}

	/**
	 * Finds the doctor's salutation title, builds doctorFullName and then requests the doctor's
	 * token settings when online. Example: title "Dr" gives "Dr First Last", while a "none" title
	 * gives " First Last" with a leading space.
	 */
	public void loadDoctorTitle(DoctorAssistantResult result) {
		// If several salutations match, the last match wins; with no match, doctorTitle keeps its
		// earlier value.
		for (int i = 0; i < salutations.size(); i++) {
			if (salutations.get(i).getSalutationID().trim().equalsIgnoreCase(
					result.getSalutationID().trim())) {
				if (salutations.get(i).getSalutationTitle().trim().toLowerCase().equals("none")) {
					doctorTitle = "";
				} else {
					doctorTitle = salutations.get(i).getSalutationTitle();
				}
			}
		}

		doctorFullName = doctorTitle + " " + result.getFirstName() + " " + result.getLastName();

		String doctorAssistantId = EvraVoDoctorApplication.getDoctorId();
		Context context = getContext();
		if (NetworkUtils.isNetworkConnected()) {
			LoaderDialog.getInstance().show();
			RequestGetTokenSetting setting = new RequestGetTokenSetting();
			setting.setCommandType("get_doctor_token_setting");
			setting.setDoctorAssistantID(doctorAssistantId);
			new Gson().toJson(setting);
			ApiClientProvider.newInstance().getClient(new Gson().toJson(setting)).getTokenSetting(setting)
					.enqueue(new TokenSettingCallback(presenter, context));
		} else {
			MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
		}
	}

	/**
	 * Only health documents or type 1 rows can be selected for linking, and selectedDocumentIds
	 * follows the checked rows.
	 */
	public void toggleDocumentSelection(DocumentModel document, boolean selected) {
		document.getId();
		document.isHealthDocument();

		if (selected) {
			if (document.isHealthDocument() || (document.getType() == 1)) {
				document.setSelected(true);
				selectedDocumentIds.add(document.getId());
			} else {
				EvravoAlertDialog.getInstance()
						.onShowAlertDialog(getActivity(), "Please Select Only Health Documents For Linking");

				// The rejected row's selected flag is left as it was, and redrawing the adapter
				// puts its checkbox back to match it.
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							documentAdapter.notifyDataSetChanged();
						}
					});
				} else {
					documentAdapter.notifyDataSetChanged();
				}
			}
		} else {
			document.setSelected(false);
			selectedDocumentIds.remove(document.getId());
		}
	}

	/**
	 * Stores the tornevia id and reference number for checkTorneviaLinkStatus, closes the link
	 * dialog and tells the user linking is still in progress.
	 */
	public void onTorneviaLinkPending(String torneviaId, String refNumber) {
		linkTorneViaId = torneviaId;
		linkReferenceNumber = refNumber;

		if (linkDialog != null)
			linkDialog.dismiss();

		if (getActivity() != null) {
			EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Your documents are under processing and will get linked to your abha account (" +
					abhaAddress + ")");
		}
	}

	/**
	 * Ends polling with a result alert when linked or once pollCount is above 30, marking every
	 * selected row linked on success; otherwise starts DelayedLinkStatusTask on a new thread for
	 * the next check.
	 */
	public void pollLinkStatus(TorneviaLinkStatusRequest statusRequest,
	                           boolean linked) {
		if (linked || pollCount > 30) {
			if (linked) {
				if (documentList != null && documentList.size() > 0) {
					for (int i = 0; i < documentList.size(); i++) {
						if (documentList.get(i).isSelected()) {
							documentList.get(i).setLinked(true);
						}
					}

					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								documentAdapter.notifyDataSetChanged();
							}
						});
					} else {
						documentAdapter.notifyDataSetChanged();
					}
				}

				EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Tornevia linked successfully");
			} else {
				EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Tornevia not linked");
			}

			if (LoaderDialog.getInstance().isShowing())
				LoaderDialog.getInstance().dismiss();

			return;
		}

		new Thread(new DelayedLinkStatusTask(this, statusRequest)).start();
	}

	/**
	 * Builds the status request from linkTorneViaId and linkReferenceNumber, so
	 * onTorneviaLinkPending must have stored them first.
	 */
	public void checkTorneviaLinkStatus() {
		TorneviaLinkStatusRequest request = new TorneviaLinkStatusRequest();
		request.setCommandType("check_tornevia_link_status");
		request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
		request.setTorneViaId(linkTorneViaId);
		request.setTorneViaReferenceNumber(linkReferenceNumber);

		presenter.checkTorneviaLinkStatus(request, this);
	}

	/**
	 * Returns true only when the given permission is held; otherwise asks for both audio and
	 * camera under request code 22 and returns false, so the caller stops.
	 */
	public boolean checkPermission(String permission) {
		if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(), requiredPermissions, 22);
			return false;
		}

		return true;
	}

	/**
	 * Keeps the RTC token for the call screen and, when online, requests the AWS keys; offline
	 * nothing else happens.
	 */
	public void fetchAwsKeys(String token) {
		rtcToken = token;
		if (NetworkUtils.isNetworkConnected()) {
			LoaderDialog.getInstance().show();
			RequestBaseModel model = new RequestBaseModel();
			model.setCommandType("get_aws_keys");
			new Gson().toJson(model);
			ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).getAWSkeys(model)
					.enqueue(new AwsKeyCallback(presenter));
		}
	}

	/**
	 * Rejects patients without a user detail id; otherwise builds a channel name and requests an
	 * RTC token for it.
	 */
	public void startVideoChannel(String patientUserDetailId) {
		userDetailId = patientUserDetailId;

		// A null or empty id, or an id of all zeros, is treated as a patient who is not an app
		// user.
		if (patientUserDetailId == null || patientUserDetailId.equals("")
				|| userDetailId.equals("00000000-0000-0000-0000-000000000000")) {
			EvravoAlertDialog.getInstance()
					.onShowAlertDialog(getActivity(), "Patient is not a EvraVo user!");
		} else {
			try {
				// Example: doctor id "ab-12" gives "ab12" followed by the 14-digit ddMMyyyyHHmmss
				// time; if that fails the fixed name "dfcchannel" is used.
				channelName = EvraVoDoctorApplication.getDoctorId().replace("-", "")
						+ DateUtils.getCurrentDate("ddMMyyyyHHmmss");
			} catch (Exception ex) {
				channelName = "dfcchannel";
				ex.printStackTrace();
			}

			int randomId = EvraVoDoctorApplication.retryCount;
			presenter.fetchRtcToken(channelName, EvraVoDoctorApplication.getDoctorId());
		}
	}

	/**
	 * Starts the video or voice screen as isVideoChat says, passing the channel, RTC token,
	 * patient name and bucket details kept in fields; FLAG_ACTIVITY_NEW_TASK is added.
	 */
	public void startVideoOrVoiceChat(String bucketNameStr, String bucketAccessKey
			, String bucketSecretKey) {
		bucketName = bucketNameStr;
		accessKey = bucketAccessKey;
		secretKey = bucketSecretKey;
		Intent intent = null;

		if (isVideoChat) {
			intent = new Intent(getContext(), VideoChatViewActivity.class);
		} else {
			intent = new Intent(getContext(), VoiceChatActivity.class);
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("resourceId", "");
		intent.putExtra("userDetailId", userDetailId);
		intent.putExtra("channelName", channelName);
		intent.putExtra("rtcToken", rtcToken);
		intent.putExtra("userId", EvraVoDoctorApplication.getDoctorId());
		intent.putExtra("patientName", patientName);

		intent.putExtra("bucketName", bucketName);
		intent.putExtra("accessKey", accessKey);
		intent.putExtra("secretKey", secretKey);

		startActivity(intent);
	}

	/**
	 * Builds the full-screen link dialog. The selection resets to the placeholder "0" on each
	 * call, and existing entries, when given, follow the placeholder in the spinner.
	 */
	public void showLinkTorneViaDialog(TorneViaRefNumberResponse response,
	                                      ArrayList<ExistingTorneviaResponseModel.ExistingTorneviaResponseModelWrapper.ExistingTorneviaDetail> existingTorneviaDetailList) {
		selectedTorneViaId = "0";
		selectedTorneViaRef = "";
		selectedTorneViaDisplay = "";
		refNumberResponse = response;
		linkDialog = new Dialog(getContext());
		linkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		linkDialog.setContentView(R.layout.link_tornevia_dialog);
		linkDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

		AppUtils2.applyTypeface((ViewGroup) linkDialog.findViewById(R.id.dialog_root_layout),
				EvraVoDoctorApplication.getPrimaryTypeface());

		TextView tvAbhaAddressLabel = linkDialog.findViewById(R.id.tv_abha_address_label);
		if (abhaAddress != null && !abhaAddress.trim().equals("")) {
			tvAbhaAddressLabel.setText(abhaAddress);
			tvAbhaAddressLabel.setVisibility(View.VISIBLE);
		} else {
			tvAbhaAddressLabel.setVisibility(View.GONE);
		}

		EditText etReferenceNumber = linkDialog.findViewById(R.id.et_reference_number);
		TextView btnPaperCancel = linkDialog.findViewById(R.id.dialog_cancel_text);
		linkButton = linkDialog.findViewById(R.id.dialog_submit_text);
		((TextView) linkDialog.findViewById(R.id.header_text)).setTypeface(EvraVoDoctorApplication.getBoldTypeface());
		LinearLayout linkTorneViaTitle = linkDialog.findViewById(R.id.link_dialog_title_layout);
		RelativeLayout relativeTitle = linkDialog.findViewById(R.id.link_dialog_title_bar);
		Spinner referenceNumberSpinner = linkDialog.findViewById(R.id.reference_number_spinner);
		linkProgress = linkDialog.findViewById(R.id.bar1);

		linkProgress.setVisibility(View.GONE);
		// Existing entries can be chosen only when exactly one document is being linked.
		if (documentCountToLink == 1) {
			referenceNumberSpinner.setVisibility(View.VISIBLE);
			linkTorneViaTitle.setVisibility(View.VISIBLE);
			relativeTitle.setVisibility(View.VISIBLE);
		} else {
			referenceNumberSpinner.setVisibility(View.GONE);
			linkTorneViaTitle.setVisibility(View.GONE);
			relativeTitle.setVisibility(View.GONE);
		}

		ArrayList<ExistingTorneviaModel> spinnerList = new ArrayList<>();
		ExistingTorneviaModel defaultTornevia = new ExistingTorneviaModel();
		defaultTornevia.setTorneViaId("0");
		defaultTornevia.setTorneViaReferenceNumber("Select");
		defaultTornevia.setTorneViaDisplay("");
		spinnerList.add(defaultTornevia);

		if (existingTorneviaDetailList != null) {
			for (int i = 0; i < existingTorneviaDetailList.size(); i++) {
				ExistingTorneviaModel tornevia = new ExistingTorneviaModel();
				tornevia.setTorneViaId(existingTorneviaDetailList.get(i).getTorneViaId());
				tornevia.setTorneViaReferenceNumber(existingTorneviaDetailList.get(i).getTorneViaReferenceNumber());
				tornevia.setTorneViaDisplay(existingTorneviaDetailList.get(i).getTorneViaDisplay());
				spinnerList.add(tornevia);
			}
		}

		ReferenceNumberAdapter typeAdapter = new ReferenceNumberAdapter(getContext(), spinnerList);
		referenceNumberSpinner.setAdapter(typeAdapter);
		referenceNumberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Picking an existing entry copies its reference number into the field and sets
				// isTorneViaSelected; picking the placeholder restores the generated number.
				ExistingTorneviaModel torneVia = (ExistingTorneviaModel) adapterView.getSelectedItem();
				selectedTorneViaId = torneVia.getTorneViaId();
				selectedTorneViaRef = torneVia.getTorneViaReferenceNumber();
				selectedTorneViaDisplay = torneVia.getTorneViaDisplay().trim();

				if (!selectedTorneViaId.equals("0")) {
					etReferenceNumber.setText(selectedTorneViaRef);
					isTorneViaSelected = true;
				} else {
					etReferenceNumber.setText(torneViaRefNumber);
					isTorneViaSelected = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// Set before the dialog shows, so the spinner's first selection of the placeholder
		// restores this number rather than an older one.
		torneViaRefNumber = response.getResult().getTorneViaReferenceNumber();
		etReferenceNumber.setText(response.getResult().getTorneViaReferenceNumber());

		btnPaperCancel.setOnClickListener(v -> {
			if (LoaderDialog.getInstance().isShowing()) {
				LoaderDialog.getInstance().dismiss();
			}
			if (linkDialog != null)
				linkDialog.dismiss();
		});
		// An empty field stops with an alert; otherwise a user token is fetched and its callback
		// builds linkTorneviaRequest and calls addTornevia.
		linkButton.setOnClickListener(v -> {
			if (MiscUtils.isTextEqual(etReferenceNumber, "")) {
				EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),
						"Please enter Tornevia reference number");

				return;
			}

			LoaderDialog.getInstance().show();
			UserAuthTokenUtility utility = new UserAuthTokenUtility();
			IUserAuthToken callback = new IUserAuthToken() {
				@Override
				public void getAccessToken(String token, int statusCode) {
					// Example: "abc" becomes "Bearer abc"; a token already containing "Bearer " is
					// kept as it is.
					if (token.trim().indexOf("Bearer ") == -1) {
						token = MiscUtilsKt.concatWith("Bearer ", token);
					}

					authToken = token;

					String referenceNumber = ResponseHelper.trimmedText(etReferenceNumber);
					String display = response.getResult().getTorneViaDisplay();

					// A chosen existing entry overrides both the typed reference number and the
					// reply's display text.
					if (isTorneViaSelected) {
						referenceNumber = selectedTorneViaRef;
						display = selectedTorneViaDisplay;
					}

					ArrayList<TorneviaDetail> torneviaDetail = new ArrayList<>();
					torneviaDetail.add(new TorneviaDetail(referenceNumber, display));

					// Each press gets a new random request id, and the ABHA address is taken from
					// the reply rather than from the abhaAddress field.
					LinkTorneviaRequest request = new LinkTorneviaRequest(UUID.randomUUID().toString(),
							response.getResult().getAbhaAddress(), EvraVoDoctorApplication.getPatientId(), torneviaDetail, "DEMOGRAPHICS");
					linkTorneviaRequest = request;
					LoaderDialog.getInstance().dismiss();
					addTornevia();
				}
			};
			utility.getAccessToken(callback, getContext(), this, this, 987);
		});

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Window window = linkDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);

		linkDialog.show();
	}

	/**
	 * Opens a date picker titled with label and writes the chosen date into dateText as
	 * dd-MM-yyyy. Confirming also clears the period choice: selectedTab becomes 0 and the three
	 * period views are greyed, which needs the filter dialog to have stored them.
	 */
	public void showDatePickerDialog(String label, TextView dateText) {
		Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.document_date_dialog);
		((TextView) dialog.findViewById(R.id.date_dialog_title)).setText("Select " + label + " Date :");
		DatePicker datePicker = dialog.findViewById(R.id.document_date_picker);
		Button btnOk = dialog.findViewById(R.id.date_dialog_ok);
		((Button) dialog.findViewById(R.id.button_one)).setOnClickListener(new DismissOnClickListener(dialog));
		btnOk.setOnClickListener(v -> {
			dialog.dismiss();
			selectedTab = 0;
			tvCountOne.setBackgroundColor(getResources().getColor(R.color.disabled_field_background));
			tvCountTwo.setBackgroundColor(getResources().getColor(R.color.disabled_field_background));
			tvCountThree.setBackgroundColor(getResources().getColor(R.color.disabled_field_background));

			// Day and month are zero-padded to two digits: dd-MM-yyyy
			String day = datePicker.getDayOfMonth() < 10
					? "0" + datePicker.getDayOfMonth() : String.valueOf(datePicker.getDayOfMonth());
			// DatePicker months start at 0, so 1 is added: month index 2 with day 5 gives "05-03-"
			// followed by the year.
			String month = datePicker.getMonth() + 1 < 10
					? "0" + (datePicker.getMonth() + 1) : String.valueOf(datePicker.getMonth() + 1);
			dateText.setText(day + "-" + month + "-" + datePicker.getYear());
		});
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Shows the OTP dialog for the given link reference number; init registered
	 * ValidateAbhaOtpObserver on the view model's verify-OTP data for the reply.
	 */
	public void showOtpDialog(String linkReferenceNumber, TorneViaRefNumberResponse refNumberResponse) {
		try {

			otpCancelled = false;
			otpDialog = new Dialog(getContext());
			otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			otpDialog.setContentView(R.layout.otp_dialog);
			otpDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

			AppUtils2.applyTypeface((ViewGroup) otpDialog.findViewById(R.id.dialog_root_layout),
					EvraVoDoctorApplication.getPrimaryTypeface());

			EditText etOtp = otpDialog.findViewById(R.id.otp_input);
			otpProgress = otpDialog.findViewById(R.id.loading_bar);
			otpSubmit = otpDialog.findViewById(R.id.dialog_submit_text);
			TextView txnCodeCancel = otpDialog.findViewById(R.id.dialog_cancel_text);

			otpSubmit.setVisibility(View.VISIBLE);
			otpProgress.setVisibility(View.GONE);

			// Cancelling sets otpCancelled, sets otpStatus to 100 and hides the loader.
			txnCodeCancel.setOnClickListener(v -> {

				if (otpDialog != null)
					otpDialog.dismiss();

				otpCancelled = true;
				otpStatus = 100;

				if (LoaderDialog.getInstance().isShowing()) {
					LoaderDialog.getInstance().dismiss();
				}
			});

			otpSubmit.setOnClickListener(v -> {
				if (MiscUtils.isTextEqual(etOtp, "")) {
					EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter OTP");
					return;
				}

				// Exactly six characters are accepted; five or seven are rejected with an alert.
				if (UiHelper.trimmedLength(etOtp) != 6) {
					EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),
							"Please enter valid OTP");
					return;
				}

				validateAbhaAddressOtpRequest request = new validateAbhaAddressOtpRequest(
						linkReferenceNumber, ResponseHelper.trimmedText(etOtp), "");

				IUserAuthToken callback = new IUserAuthToken() {
					@Override
					public void getAccessToken(String token, int statusCode) {
						if (token.trim().indexOf("Bearer ") == -1) {
							token = MiscUtilsKt.concatWith("Bearer ", token);
						}

						// The submit button is swapped for the progress bar while verification
						// runs, so it cannot be pressed again.
						LoaderDialog.getInstance().show();
						if (otpSubmit != null && otpProgress != null) {
							otpSubmit.setVisibility(View.GONE);
							otpProgress.setVisibility(View.VISIBLE);
						}

						hrpViewModel.linkTorneViaVerifyOTP(token, request);
					}
				};

				UserAuthTokenUtility utility = new UserAuthTokenUtility();
				utility.getAccessToken(callback, getContext(),
						getActivity(), this, 654);
			});

			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			Window window = otpDialog.getWindow();
			params.copyFrom(window.getAttributes());
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);

			otpDialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Hides the payment panel and shows the result message; the panel stays hidden on either
	 * answer.
	 */
	public void showPaymentLinkResult(String message) {
		binding.paymentLayout.setVisibility(View.GONE);
		new ShowAlertDialog(getContext(), message, new ConfirmListener() {
			@Override
			public void onNegative() {
			}

			@Override
			public void onPositive() {
				binding.paymentLayout.setVisibility(View.GONE);
			}
		}).openDialog();
	}

	/**
	 * Replaces the external link list and shows it in externalLinkList, with this fragment given
	 * to the adapter.
	 */
	public void showExternalLinks(ArrayList<ExternalLinkDataModel> links) {
		externalLinks = links;
		ExternalLinkAdapter adapter = new ExternalLinkAdapter(getContext(),
				externalLinks, this);
		binding.externalLinkList.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.externalLinkList.setAdapter(adapter);
	}

	public void setSelectedExternalLink(ExternalLinkDataModel selectedExternalLink) {
		this.selectedExternalLink = selectedExternalLink;
	}

	/**
	 * Stores the setting that the payment button reads and shows the matching panel: a general
	 * link shows the amount and doctor name, an external link hides them and requests the doctor's
	 * external links. With neither enabled nothing is shown.
	 */
	public void showPaymentOptions(ResponseGetTokenSetting response) {
		tokenSetting = response;
		if (response.getResult().getEnableGeneralPaymentLink() == 1) {
			binding.externalLinkList.setVisibility(View.GONE);
			binding.paymentLayout.setVisibility(View.VISIBLE);

			binding.amountText.setText(response.getResult().getGeneralAmount());
			binding.doctorNameText.setText(doctorFullName);

			binding.amountLabel.setVisibility(View.VISIBLE);
			binding.amountText.setVisibility(View.VISIBLE);
			binding.doctorNameLabel.setVisibility(View.VISIBLE);
			binding.doctorNameText.setVisibility(View.VISIBLE);
		} else if (response.getResult().getEnableExternalGeneralPaymentLink() == 1) {
			binding.paymentLayout.setVisibility(View.VISIBLE);
			binding.externalLinkList.setVisibility(View.VISIBLE);
			binding.amountLabel.setVisibility(View.GONE);
			binding.amountText.setVisibility(View.GONE);
			binding.doctorNameLabel.setVisibility(View.GONE);
			binding.doctorNameText.setVisibility(View.GONE);

			ExternalLinkRequest externalLinkRequest = new ExternalLinkRequest();
			externalLinkRequest.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
			externalLinkRequest.setForAll("1");

			try {
				externalLinkRequest.setUpdatedDtm(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			externalLinkRequest.setForGeneral("1");
			externalLinkRequest.setCommandType("get_Appointment_ExternalLink");

			Context context = getContext();
			if (NetworkUtils.isNetworkConnected()) {
				LoaderDialog.getInstance().dismiss();
				LoaderDialog.getInstance().show();
				new Gson().toJson(externalLinkRequest);
				ApiClientProvider.newInstance().getClient(new Gson().toJson(externalLinkRequest))
						.getExternalLink(externalLinkRequest).enqueue(new ExternalLinkCallback(presenter, context));
			} else {
				MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
			}
		}
	}

	/**
	 * Opens a share chooser for the given files through FileProvider URIs under the app's
	 * ".provider" authority. It hides the loader first, and any failure, such as a path the
	 * provider does not serve, is only logged.
	 */
	public void sendDocumentsByEmail(Context context, List<String> imagePathList) {
		try {
			LoaderDialog.getInstance(getActivity()).dismiss();
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}

		Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
		i.putExtra(Intent.EXTRA_CC, new String[]{""});

		try {
			i.setType("*/*");
			i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
			i.putExtra(Intent.EXTRA_SUBJECT, "");
			i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			ArrayList<Uri> uris = new ArrayList<>();

			for (String file : imagePathList) {
				File fileIn = new File(file);
				Uri u = FileProvider.getUriForFile(context,
						context.getApplicationContext().getPackageName() + ".provider", fileIn);
				uris.add(u);
			}

			i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			context.startActivity(Intent.createChooser(i, "Send mail..."));
		} catch (Exception ex) {
			AppUtils.logToStream("PatientDocumentsAndNotesFragment onSendEmailIntent: error: " +
							AppUtils.getStackTraceString(ex)
					, EvraVoDoctorApplication.getPatientId());
		}
	}

	/**
	 * Stores the salutation list and fetches the doctor again so loadDoctorTitle can match against
	 * it.
	 */
	public void setSalutations(ArrayList<SalutationModel> values) {
		salutations = values;
		presenter.fetchDoctorAssistant();
	}

	/**
	 * On success, marks every selected row linked, refreshes the list, closes the link dialog and
	 * shows the server message; on error, only the message is shown.
	 */
	public void onDocumentAddedToTornevia(AddDocumentIntoExistingTorneviaResponse response) {
		response.isError();
		if (!response.isError()) {
			if (documentList != null && documentList.size() > 0) {
				for (int i = 0; i < documentList.size(); i++) {
					if (documentList.get(i).isSelected()) {
						documentList.get(i).setLinked(true);
					}
				}

				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (getActivity() != null) {
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										documentAdapter.notifyDataSetChanged();
									}
								});
							} else {
								documentAdapter.notifyDataSetChanged();
							}
						}
					});
				} else if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							documentAdapter.notifyDataSetChanged();
						}
					});
				} else {
					documentAdapter.notifyDataSetChanged();
				}
			}

			if (linkDialog != null) {
				linkDialog.dismiss();
			}

			new ShowAlertDialog(getContext(), response.getMessage(), new NoOpDialogCallback()).openDialog();
		} else {
			EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), response.getMessage());
		}
	}

	/**
	 * Reports success and updates the selected rows: those with CT status 4 or type 1 stay
	 * unlinked, matching the message that they are still being processed, and the rest are marked
	 * linked. Needs refNumberRequest from the link-documents button.
	 */
	public void onLinkSucceeded() {
		String msg = "Successfully Linked";

		if (refNumberRequest.isUserUploadDocument()) {
			msg = "Your documents are under processing and will get linked to your abha account (" +
					abhaAddress + ") within 3 Days.";
		}

		EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), msg);

		if (documentList != null && documentList.size() > 0) {
			for (int i = 0; i < documentList.size(); i++) {
				if (documentList.get(i).isSelected()) {
					if ((documentList.get(i).getCTStatus() == 4) || (documentList.get(i).getType() == 1)) {
						documentList.get(i).setLinked(false);
					} else {
						documentList.get(i).setLinked(true);
					}
				}
			}
		}

		if (getActivity() != null) {
			getActivity().runOnUiThread(new NotifyAdapterTask(this));
		} else {
			documentAdapter.notifyDataSetChanged();
		}

		if (linkDialog != null) {
			linkDialog.dismiss();
		}
	}

	/**
	 * Sends the add request built from refNumberResponse and refNumberRequest, so both must be
	 * set; the reference number sent is the generated one from refNumberResponse, and a null ABHA
	 * address or HIP id goes out as an empty string.
	 */
	public void addTornevia() {
		AddTorneviaRequest addTorneviaRequest = new AddTorneviaRequest();
		addTorneviaRequest.setCommandType("add_tornevia");
		addTorneviaRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
		addTorneviaRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
		addTorneviaRequest.setTorneViaReferenceNumber(refNumberResponse.getResult().getTorneViaReferenceNumber());
		addTorneviaRequest.setTorneViaDisplay(refNumberResponse.getResult().getTorneViaDisplay());

		addTorneviaRequest.setUserUpload(refNumberRequest.isUserUploadDocument());
		addTorneviaRequest.setDocumentList(refNumberRequest.getDocumentList());
		addTorneviaRequest.setAbhaAddress(abhaAddress != null ? abhaAddress : "");
		addTorneviaRequest.setHipId(EvraVoDoctorApplication.getHipId() != null ? EvraVoDoctorApplication.getHipId() : "");

		presenter.addTornevia2(addTorneviaRequest, this);
	}

	/**
	 * Read by showDocuments and onDocumentDeleted as the new adapter's selectionMode, so it takes
	 * effect at the next rebuild.
	 */
	public void setShowRedFlagOnly(boolean isRedFlagOnly) {
		showRedFlagOnly = isRedFlagOnly;
	}

	/**
	 * Reopens the link dialog for the stored reference-number reply, listing the given existing
	 * entries in its spinner.
	 */
	public void relinkTorneVia(ArrayList<ExistingTorneviaResponseModel.ExistingTorneviaResponseModelWrapper.ExistingTorneviaDetail> existingCarecontexts) {
		showLinkTorneViaDialog(refNumberResponse, existingCarecontexts);
	}

	/**
	 * Hands out the presenter through the TorneViaApi type.
	 */
	public TorneViaApi getPresenter() {
		return presenter;
	}

}
