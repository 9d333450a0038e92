/*
 * Drives the clinic-location screen. It lists the doctor's locations and lets the user add, edit
 * and delete them, and it can create or link a health facility before saving. UI events call
 * LocationPresenter methods, and the on-prefixed methods such as onLocationsLoaded,
 * onFacilityCreated and onOtpValidated put the results back on the screen. The fields editMode,
 * selectedLocation, stateDistrictInfo, facilityRequest, hprId and hprToken carry state between
 * these steps. A facility save reads stateDistrictInfo, which setStateDistrictInfo or a successful
 * facility search fills. Calls that start a flow fetch a fresh token through HprLoginTokenApiImpl
 * and run inside its callback, while follow-up calls reuse the token kept in hprToken.
 */
package apps.driefcasefordoctors.com.locationmodel;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import callbacks.LocationDialogCallback;
import app.databinding.FabListBinding;
import R.ResponseHelper;
import app.util2.AppUtils2;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.AddEditLocationDialog;
import apps.driefcasefordoctors.com.dialogs.DeleteConfirmationDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.hprRegistration.HprLoginTokenApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.model.CodeNameModel;
import apps.driefcasefordoctors.com.hprRegistration.model.CreateFacilityRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CreateFacilityResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.SearchFacilityResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.StateDistrictInfo;
import apps.driefcasefordoctors.com.hprRegistration.model.StateDistrictListResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.SubDistrictListResponse;
import apps.driefcasefordoctors.com.locationmodel.model.AddLocationRequestModel;
import apps.driefcasefordoctors.com.locationmodel.model.EditLocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import locations.LocationAdapter;
import contract.LocationView;
import shared.AppState;
import R.UiHelper;

/**
 * Serves both as the view the presenter reports to and as the callback the add/edit dialog reports
 * to; init passes this same instance to both.
 */
public class AddLocationActivity extends BaseActivity implements LocationView, LocationDialogCallback {

    private LocationAdapter locationAdapter;
    private AddEditLocationDialog addEditLocationDialog;
    /**
     * Set to true only by a row's edit icon, and reset to false by every FAB and by the
     * create-facility launch. onLocationChosen and saveLocation branch on it to send
     * update_location or add_location.
     */
    boolean editMode = false;
    /**
     * Package-private so HprOtpListener can dismiss it; onOtpValidated checks it for null before
     * dismissing.
     */
    ShowOtpDialog otpDialog;
    /**
     * Package-private because DeleteLocationListener and HprOtpListener call the presenter
     * directly through the activity.
     */
    LocationPresenter presenter;
    FabListBinding binding;
    /**
     * facilityDialog shows one searched facility; tokenDialog is the loader shown when the screen
     * opens straight into facility creation, and onStateDistrictsLoaded dismisses it.
     */
    Dialog facilityDialog, tokenDialog;
    /**
     * hprId stays empty until onHprIdReceived; hprToken holds the token from the latest fetch and
     * is reused by sendOtp, onFacilityCreated and HprOtpListener; pendingLocationId holds a
     * just-removed location id until the next non-empty reload.
     */
    String hprId = "", hprToken = "", pendingLocationId = "";
    /**
     * Read from the launching intent; it also decides whether the add-as-facility checkbox starts
     * checked in onStateDistrictsLoaded.
     */
    boolean openCreateHfrPage;

    /**
     * Kept after the first create attempt so onOtpValidated can resend the same request once the
     * mobile number is verified.
     */
    CreateFacilityRequest facilityRequest;
    /**
     * The last location handed over by the dialog; onFacilityCreated writes the new facility id
     * into it and saves it.
     */
    LocationResponseModel.LocationList selectedLocation;
    StateDistrictInfo stateDistrictInfo;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_add_location;
    }

    @Override
    public final void init(ViewDataBinding viewDataBinding) {
        ViewGroup home_header_2 = findViewById(R.id.home_header_2);
        Toolbar toolbar = home_header_2.findViewById(R.id.toolbar);
        TextView imgBack = home_header_2.findViewById(R.id.imgBack);
        TextView imgMenu = home_header_2.findViewById(R.id.imgMenu);
        TextView tvTitle = home_header_2.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.manage_clinic));
        imgBack.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        imgBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        EvraVoDoctorApplication.initAnalytics(AddLocationActivity.this);
        TextView imgMic = home_header_2.findViewById(R.id.imgMic);
        TextView imgHeader = home_header_2.findViewById(R.id.imgHeaderLogo);
        imgMic.setVisibility(View.GONE);
        imgHeader.setVisibility(View.GONE);

        imgBack.setOnClickListener(new AddLocationBackListener(this));

        imgMenu.setVisibility(View.GONE);

        binding = (FabListBinding) viewDataBinding;
        // The single add button stays visible until onHprIdReceived swaps it for the FAB menu.
        binding.fabAddLocation.setOnClickListener(v -> {
            editMode = false;
            addEditLocationDialog.openDialog();
        });

        // The presenter and the dialog both get this activity as view and callback, so their
        // results arrive in the methods below.
        presenter = new LocationPresenter(this, this);
        locationAdapter = new LocationAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.rvLocations.setLayoutManager(linearLayoutManager);
        binding.rvLocations.setAdapter(locationAdapter);

        addEditLocationDialog = new AddEditLocationDialog(this, this, this, this);

        // Clicks are dispatched by view id; ids other than delete and edit are ignored.
        locationAdapter.setOnItemClickListener((v, position) -> {
            switch (v.getId()) {
                case R.id.img_delete:
                    // The position and location id are captured now, but the delete only runs when
                    // the confirmation's positive action reaches DeleteLocationListener.
                    DeleteConfirmationDialog deleteConfirmationDialog = new DeleteConfirmationDialog(AddLocationActivity.this, new DeleteLocationListener(this, position, locationAdapter.getLocationAt(position).getLocationId()), getString(R.string.delete_loc_confirm));
                    deleteConfirmationDialog.openDialog();
                    break;
                case R.id.img_edit:
                    editMode = true;
                    // The row's data is loaded into the dialog; its result later reaches
                    // onLocationChosen with editMode true, which sends update_location.
                    addEditLocationDialog.addLocationModel(locationAdapter.getLocationAt(position));
                    addEditLocationDialog.setFromEdit(true);
                    addEditLocationDialog.openDialog();
                    break;
            }
        });

        binding.fabCreateFacility.setOnClickListener(v -> {
            editMode = false;
            binding.fabMenu.close(false);
            // The token is stored before the state list is requested; onStateDistrictsLoaded then
            // fills the dialog and opens it.
            new HprLoginTokenApiImpl(this, token -> {
                hprToken = token;
                presenter.getStateDistrictList2(hprToken);
            }).getHprAuthToken();

        });

        binding.fabLinkFacility.setOnClickListener(v -> {
            editMode = false;
            binding.fabMenu.close(false);
            binding.etFacilityId.setText("");
            binding.etFacilityName.setText("");
            // The search overlay is cleared and shown, and bringToFront draws it above its sibling
            // views.
            binding.layoutSearchFacility.setVisibility(View.VISIBLE);
            binding.layoutSearchFacility.bringToFront();
        });

        binding.btnCloseSearch.setOnClickListener(v -> binding.layoutSearchFacility.setVisibility(View.GONE));

        binding.progressSearch.setVisibility(View.GONE);

        binding.btnSearchFacility.setOnClickListener(v -> {
            // The facility ID is checked before the name, so at most one alert appears per tap.
            if (UiHelper.trimmedLength(binding.etFacilityId) == 0) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(AddLocationActivity.this, "Please enter FacilityId");
            } else if (UiHelper.trimmedLength(binding.etFacilityName) == 0) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(AddLocationActivity.this, "Please enter Facility name");
            } else {
                LoaderDialog.getInstance().dismiss();
                // The button is swapped for a spinner; onFacilitySearched or searchFacility(true)
                // swaps them back.
                binding.btnSearchFacility.setVisibility(View.GONE);
                binding.progressSearch.setVisibility(View.VISIBLE);
                String doctorAssistantId = EvraVoDoctorApplication.getDoctorId();
                String facilityId = ResponseHelper.trimmedText(binding.etFacilityId);
                String facilityName = ResponseHelper.trimmedText(binding.etFacilityName);
                // Only the already-linked check is requested here; the search request itself is
                // sent by searchFacility(false).
                presenter.checkFacilityIdAlreadyLinked2(doctorAssistantId, facilityId, facilityName);
            }
        });

        presenter.getDoctorAssistantById2(EvraVoDoctorApplication.getDoctorId());

        if (getIntent() != null) {
            // A missing extra leaves the flag false.
            openCreateHfrPage = getIntent().getBooleanExtra("isOpenCreateHfrPage", false);
        }

        // Opened straight into facility creation: load the state list and show a loader until it arrives
        if (openCreateHfrPage) {
            editMode = false;
            binding.fabMenu.close(false);
            // The state list is requested before the loader dialog is shown. An exception while
            // building the dialog is printed, and the request that was already sent still
            // completes.
            new HprLoginTokenApiImpl(this, token -> {
                hprToken = token;
                presenter.getStateDistrictList2(hprToken);
                try {
                    tokenDialog = new Dialog(AddLocationActivity.this);
                    tokenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    tokenDialog.setContentView(R.layout.dialog_loader);
                    Window window = tokenDialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    tokenDialog.setCancelable(true);
                    tokenDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).getHprAuthToken();
        }

    }

    /**
     * Reads the row before removeAt so its id is still available, drops the row locally so the
     * screen updates at once, switches the empty view, then reloads from the presenter. The
     * position must still match the adapter row.
     */
    public final void removeLocationAt(int position) {
        LoaderDialog.getInstance().dismiss();
        LocationResponseModel.LocationList locationList = locationAdapter.getLocationAt(position);
        if (locationList != null) {
            // onLocationsLoaded uses this id to decide whether to pick a new default clinic
            // location.
            pendingLocationId = locationList.getLocationId();
        }

        locationAdapter.removeAt(position);
        // For example, removing the only row leaves a count of 0, so the "no locations" text
        // replaces the list.
        if (locationAdapter.getItemCount() > 0) {
            binding.tvNoLocations.setVisibility(View.GONE);
            binding.rvLocations.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoLocations.setVisibility(View.VISIBLE);
            binding.rvLocations.setVisibility(View.GONE);
        }

        presenter.loadLocationList();
    }

    /**
     * Receives the dialog's result. In edit mode it saves straight away. A new location marked as
     * a facility first goes through facility creation (command create_hfr) with a fresh token,
     * hprId, the address and the codes in stateDistrictInfo, and saveLocation runs later from
     * onFacilityCreated. Any other new location is added directly.
     */
    public final void onLocationChosen(LocationResponseModel.LocationList location) {
        this.selectedLocation = location;
        if (editMode) {
            saveLocation(location);
        } else {
            if (location.isAddAsFacility()) {
                new HprLoginTokenApiImpl(AddLocationActivity.this, token -> {
                    hprToken = token;
                    facilityRequest = new CreateFacilityRequest();
                    facilityRequest.setFacilityName(location.getLocation());
                    facilityRequest.setHprId(hprId);
                    facilityRequest.setAddressLine(location.getAddress1());
                    facilityRequest.setAddressPincode(location.getPincode());
                    facilityRequest.setAddressLatitude(location.getLatitude());
                    facilityRequest.setAddressLongitude(location.getLongitute());
                    facilityRequest.setAuthToken(token);
                    facilityRequest.setSubDistrictCode(stateDistrictInfo.getSubDistrictCode());
                    facilityRequest.setDistrictCode(stateDistrictInfo.getDistrictCode());
                    facilityRequest.setStateCode(stateDistrictInfo.getStateCode());
                    facilityRequest.setCommandType("create_hfr");
                    presenter.createFacility2(facilityRequest);

                }).getHprAuthToken();
            } else {
                saveLocation(location);
            }
        }

    }

    /**
     * Dismisses the dialog and builds either an update or an add request. The update carries no
     * pincode, coordinates or facility fields, while the add carries all of them. A null counter
     * id becomes an empty string in both.
     */
    public final void saveLocation(LocationResponseModel.LocationList location) {
        addEditLocationDialog.dismiss();
        selectedLocation = location;
        if (editMode) {
            EditLocationRequestModel editLocationRequestModel = new EditLocationRequestModel();
            editLocationRequestModel.setCommandType("update_location");
            editLocationRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            editLocationRequestModel.setAddress1(location.getAddress1());
            editLocationRequestModel.setAddress2(location.getAddress2());
            editLocationRequestModel.setAddress3(location.getAddress3());
            editLocationRequestModel.setLocation(location.getLocation());
            editLocationRequestModel.setLocationId(String.valueOf(location.getLocationId()));
            editLocationRequestModel.setTelephoneNum(location.getMobileNumber());
            editLocationRequestModel.setLocationUrl(location.getLocationURL());
            editLocationRequestModel.setCounterId(location.getCounterId() != null ? location.getCounterId() : "");
            presenter.editLocation(editLocationRequestModel);
        } else {
            AddLocationRequestModel addLocationRequestModel = new AddLocationRequestModel();
            addLocationRequestModel.setCommandType("add_location");
            addLocationRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            addLocationRequestModel.setAddress1(location.getAddress1());
            addLocationRequestModel.setAddress2(location.getAddress2());
            addLocationRequestModel.setAddress3(location.getAddress3());
            addLocationRequestModel.setLocation(location.getLocation());
            addLocationRequestModel.setTelephoneNum(location.getMobileNumber());
            addLocationRequestModel.setLocationUrl(location.getLocationURL());
            addLocationRequestModel.setPincode(location.getPincode());
            addLocationRequestModel.setLatitude(location.getLatitude());
            addLocationRequestModel.setLongitude(location.getLongitute());
            addLocationRequestModel.setAddAsFacility(location.isAddAsFacility());
            addLocationRequestModel.setFacilityId(location.getFacilityId());
            addLocationRequestModel.setCounterId(location.getCounterId() != null ? location.getCounterId() : "");

            // For a facility, the state, district and sub-district codes are copied and a fresh
            // token is attached inside the token callback before addLocation. A plain location is
            // sent at once without a token.
            if (location.isAddAsFacility()) {
                addLocationRequestModel.setStateId(stateDistrictInfo.getStateCode());
                addLocationRequestModel.setDistrictId(stateDistrictInfo.getDistrictCode());
                addLocationRequestModel.setSubDistrictId(stateDistrictInfo.getSubDistrictCode());

                new HprLoginTokenApiImpl(AddLocationActivity.this, authToken -> {
                    addLocationRequestModel.setAuthToken(authToken);
                    new Gson().toJson(addLocationRequestModel);
                    presenter.addLocation(addLocationRequestModel);

                }).getHprAuthToken();
            } else {
                presenter.addLocation(addLocationRequestModel);
            }

        }

    }

    /**
     * With false, it fetches a token and searches with the facility name as typed and the trimmed
     * ID. With true, it only restores the search button and hides the spinner.
     */
    public final void searchFacility(boolean isValidate) {

        if (!isValidate) {
            new HprLoginTokenApiImpl(AddLocationActivity.this, authToken -> {
                presenter.searchFacility(binding.etFacilityName.getText().toString(), ResponseHelper.trimmedText(binding.etFacilityId), authToken);
            }).getHprAuthToken();
        } else {
            binding.btnSearchFacility.setVisibility(View.VISIBLE);
            binding.progressSearch.setVisibility(View.GONE);
        }
    }

    public final void dismissAddDialog() {
        addEditLocationDialog.dismiss();
    }

    /**
     * Forwards the number and the stored hprToken to getSubDistrictList2; hprToken is still empty
     * if no token fetch has finished yet.
     */
    public final void sendOtp(String mobileNumber) {
        presenter.getSubDistrictList2(mobileNumber, hprToken);
    }

    /**
     * Read later by the facility path of onLocationChosen and saveLocation.
     */
    public final void setStateDistrictInfo(StateDistrictInfo stateDistrictInfo) {
        this.stateDistrictInfo = stateDistrictInfo;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Reloads on every resume so the list reflects changes made elsewhere.
        presenter.loadLocationList();
    }

    /**
     * If the result flags the HPR id as not authorised, mobile validation for hprId starts and
     * facilityRequest waits for onOtpValidated. Otherwise the facility id is written into
     * selectedLocation untrimmed and into AppState.facilityId and the HIP id trimmed. editMode is
     * still false from onLocationChosen, so saveLocation sends add_location with the facility flag
     * set.
     */
    public final void onFacilityCreated(CreateFacilityResponse response) {
        if (response.getResult().isIs_HPRID_NOT_AUTHORIZE()) {
            presenter.validateHprMobileNumber(hprId, hprToken);
        } else {
            selectedLocation.setFacilityId(response.getResult().getFacilityId());
            EvraVoDoctorApplication.setHipId(AppState.facilityId = response.getResult().getFacilityId().trim());
            saveLocation(selectedLocation);
        }
    }

    /**
     * The id is stored even when blank. The dialog's ABDM mode and the FAB menu are enabled only
     * for a non-blank id and only when the dialog already exists.
     */
    public final void onHprIdReceived(String hprId) {
        this.hprId = hprId;
        if (addEditLocationDialog != null) {
            if (hprId.trim().length() > 0) {
                addEditLocationDialog.setAbdmEnabled(true);
                binding.fabAddLocation.setVisibility(View.GONE);
                binding.fabMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The search button comes back first, so it reappears even when the response is null.
     */
    public final void onFacilitySearched(SearchFacilityResponse searchFacilityResponse) {
        binding.btnSearchFacility.setVisibility(View.VISIBLE);
        binding.progressSearch.setVisibility(View.GONE);
        if (searchFacilityResponse == null) {
            return;
        }
        String searchName = binding.etFacilityName.getText().toString();
        searchName = searchName.trim().toLowerCase();

        // A result is accepted only when both its ID and name are present and its name equals the
        // typed name after trimming and lowercasing on both sides; for example, " City Clinic "
        // matches "city clinic".
        if (searchFacilityResponse.getResult().getFacilityDetail().getFacilityId() == null || searchFacilityResponse.getResult().getFacilityDetail().getFacilityName() == null) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(AddLocationActivity.this, "Please enter valid facilityId");
        } else if (searchFacilityResponse.getResult().getFacilityDetail().getFacilityName().trim().toLowerCase().equals(searchName)) {
            try {

                // Null LGD codes become empty strings, while the state, district and sub-district
                // names are kept as returned.
                stateDistrictInfo = new StateDistrictInfo(searchFacilityResponse.getResult().getFacilityDetail().getStateLGDCode() != null ? searchFacilityResponse.getResult().getFacilityDetail().getStateLGDCode() : "", searchFacilityResponse.getResult().getFacilityDetail().getStateName(), searchFacilityResponse.getResult().getFacilityDetail().getDistrictLGDCode() != null ? searchFacilityResponse.getResult().getFacilityDetail().getDistrictLGDCode() : "", searchFacilityResponse.getResult().getFacilityDetail().getDistrictName(), searchFacilityResponse.getResult().getFacilityDetail().getSubDistrictLGDCode() != null ? searchFacilityResponse.getResult().getFacilityDetail().getSubDistrictLGDCode() : "", searchFacilityResponse.getResult().getFacilityDetail().getSubDistrictName());

                facilityDialog = new Dialog(this);
                facilityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                facilityDialog.setContentView(R.layout.facility_details);
                Window window = facilityDialog.getWindow();
                window.setBackgroundDrawableResource(R.color.colorBlackTransparent);

                ViewGroup container = facilityDialog.findViewById(R.id.add_facility);
                Typeface typeface = EvraVoDoctorApplication.getRegularTypeface();
                AppUtils2.applyTypeface(container, typeface);


                TextView fId = facilityDialog.findViewById(R.id.fId);
                TextView fName = facilityDialog.findViewById(R.id.fName);
                TextView address = facilityDialog.findViewById(R.id.address);
                TextView pin = facilityDialog.findViewById(R.id.pin);
                TextView lat = facilityDialog.findViewById(R.id.lat);
                TextView lon = facilityDialog.findViewById(R.id.lon);
                TextView btnCancel = facilityDialog.findViewById(R.id.btnCancel);
                TextView btnOk = facilityDialog.findViewById(R.id.btnOk);
                EditText counterId = facilityDialog.findViewById(R.id.counterId);

                fId.setText(searchFacilityResponse.getResult().getFacilityDetail().getFacilityId());
                fName.setText(searchFacilityResponse.getResult().getFacilityDetail().getFacilityName());
                address.setText(searchFacilityResponse.getResult().getFacilityDetail().getAddress());
                pin.setText(searchFacilityResponse.getResult().getFacilityDetail().getPincode());
                lat.setText(searchFacilityResponse.getResult().getFacilityDetail().getLatitude());
                lon.setText(searchFacilityResponse.getResult().getFacilityDetail().getLongitude());


                btnCancel.setOnClickListener(new AddLocationDismissListener(this));

                // OK passes the counter-id field and the search response to
                // AddLocationSubmitListener; Cancel goes to AddLocationDismissListener.
                btnOk.setOnClickListener(new AddLocationSubmitListener(this, counterId, searchFacilityResponse));


                // The window's own attributes are copied first, then width and height are set to
                // MATCH_PARENT so the dialog fills the screen.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                facilityDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(AddLocationActivity.this, "Please enter exact facility name as registered");
        }
    }

    /**
     * Builds the state list with a placeholder "0"/"Select State" first, then one entry per state
     * in response order, and a district map keyed by state code. For example, two states with 3
     * and 5 districts give a state list of 3 entries and a map with 2 keys.
     */
    public final void onStateDistrictsLoaded(StateDistrictListResponse stateDistrictListResponse) {

        ArrayList<CodeNameModel> stateList = new ArrayList<>();
        CodeNameModel model = new CodeNameModel("0", "Select State");
        stateList.add(model);

        HashMap<String, ArrayList<CodeNameModel>> districtList = new HashMap<>();

        ArrayList<CodeNameModel> districts;

        for (int i = 0; i < stateDistrictListResponse.getResult().getStateDistrictsList().size(); i++) {
            model = new CodeNameModel(stateDistrictListResponse.getResult().getStateDistrictsList().get(i).getCode(), stateDistrictListResponse.getResult().getStateDistrictsList().get(i).getName());
            stateList.add(model);

            districts = new ArrayList<>();
            for (int j = 0; j < stateDistrictListResponse.getResult().getStateDistrictsList().get(i).getDistricts().size(); j++) {
                districts.add(new CodeNameModel(stateDistrictListResponse.getResult().getStateDistrictsList().get(i).getDistricts().get(j).getCode(), stateDistrictListResponse.getResult().getStateDistrictsList().get(i).getDistricts().get(j).getName()));
            }

            // model is the state just added, so its code is the key; a repeated state code
            // replaces the earlier district list.
            districtList.put(model.getCode(), districts);
        }

        addEditLocationDialog.setStateList(stateList);
        addEditLocationDialog.setDistrictList(districtList);
        // The dialog opens with add-as-facility checked only when the screen was launched for
        // facility creation, and the launch loader is closed afterwards.
        addEditLocationDialog.setChkAddAsFacilityChecked(openCreateHfrPage);
        addEditLocationDialog.openDialog();
        if (tokenDialog != null) {
            tokenDialog.dismiss();
        }
    }

    /**
     * Adds the placeholder "0"/"Select" only when the response is empty. For example, 0
     * sub-districts give ["Select"], while 4 give those 4 entries with no placeholder.
     */
    public final void onSubDistrictsLoaded(SubDistrictListResponse subDistrictListResponse) {
        ArrayList<CodeNameModel> subDistricts = new ArrayList<>();
        if (subDistrictListResponse.getResult().getSubDistrictsList().size() == 0) {
            CodeNameModel model = new CodeNameModel("0", "Select");
            subDistricts.add(model);
        }
        if (subDistrictListResponse.getResult().getSubDistrictsList().size() > 0) {
            for (int i = 0; i < subDistrictListResponse.getResult().getSubDistrictsList().size(); i++) {
                subDistricts.add(new CodeNameModel(subDistrictListResponse.getResult().getSubDistrictsList().get(i).getCode(), subDistrictListResponse.getResult().getSubDistrictsList().get(i).getName()));
            }
        }
        addEditLocationDialog.setSubDistrictList(subDistricts);
    }

    public final void onOtpValidated(HprValidateMobileOtpResponse hprValidateMobileOtpResponse) {
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
        // The stored facilityRequest is resent only when the message equals "verified" ignoring
        // case, for example "Verified"; any other message ends the flow with the OTP dialog
        // closed.
        if (hprValidateMobileOtpResponse.getResult().getMessage().toLowerCase().equals("verified")) {
            presenter.createFacility2(facilityRequest);
        }
    }

    /**
     * Closes the shared loader before alerting, so a failed request does not leave the spinner on
     * screen.
     */
    public final void onError(String message) {
        LoaderDialog.getInstance().dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(AddLocationActivity.this, message);
    }

    /**
     * A non-empty list replaces the adapter data. After a removal, it also makes the first
     * location the clinic location if none is stored, then clears pendingLocationId. An empty list
     * only shows the empty text and keeps pendingLocationId.
     */
    public final void onLocationsLoaded(ArrayList<LocationResponseModel.LocationList> locationLists) {
        if (locationLists.size() > 0) {
            binding.tvNoLocations.setVisibility(View.GONE);
            binding.rvLocations.setVisibility(View.VISIBLE);
            locationAdapter.setLocations(locationLists);
            locationAdapter.notifyDataSetChanged();

            if (pendingLocationId != null && !pendingLocationId.trim().equals("")) {
                if (EvraVoDoctorApplication.getClinicLocation() == null || EvraVoDoctorApplication.getClinicLocation().trim().equals("")) {
                    if (locationLists.size() > 0) {
                        EvraVoDoctorApplication.setClinicLocation(locationLists.get(0).getLocation());
                        EvraVoDoctorApplication.setClinicLocationId(locationLists.get(0).getLocationId());
                    }
                }
                pendingLocationId = "";
            }

        } else {
            binding.tvNoLocations.setVisibility(View.VISIBLE);
            binding.rvLocations.setVisibility(View.GONE);
        }

    }
}
