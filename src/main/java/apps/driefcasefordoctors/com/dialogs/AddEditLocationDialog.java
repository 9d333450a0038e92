/*
 * Builds a dialog for adding a new location or editing an existing one, checks the typed fields
 * when Done is pressed, and hands a filled LocationResponseModel.LocationList to the host through
 * onLocationChosen. The caller sets the instance up first (addLocationModel for edit mode,
 * setAbdmEnabled, setChkAddAsFacilityChecked, setStateList, setDistrictList) and then calls
 * openDialog, which reads those fields once while building the views. When the extra section is
 * enabled, three linked spinners track state, district and sub-district. Picking a state loads
 * districts from a map keyed by state code, picking a district calls sendOtp on the host, and
 * setSubDistrictList replaces the sub-district choices. Code "0" marks the placeholder entry at
 * each level.
 */
package apps.driefcasefordoctors.com.dialogs;

import app.util2.AppUtils2;
import app.util2.MiscUtils;

import R.ResponseHelper;
import R.UiHelper;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.Model_City;
import apps.driefcasefordoctors.com.hprRegistration.SimpleSpinnerAdapter;
import apps.driefcasefordoctors.com.hprRegistration.model.CodeNameModel;
import apps.driefcasefordoctors.com.hprRegistration.model.StateDistrictInfo;
import apps.driefcasefordoctors.com.locationmodel.AddLocationActivity;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;
import java.util.HashMap;

import callbacks.LocationDialogCallback;

import contract.LocationView;

/**
 * Implements View.OnClickListener only so that taps on the dialog's root layout can hide the
 * keyboard.
 */
public class AddEditLocationDialog implements View.OnClickListener {
    private Boolean isFromEdit = false;
    private int position = -1;
    /**
     * The record being edited; null means openDialog builds the add form. It is reset to null on
     * close, on cancel and after a successful Done, so the next openDialog starts in add mode
     * unless addLocationModel is called again.
     */
    private LocationResponseModel.LocationList locationList;
    /**
     * Bound by openDialog and null before it runs, so validation and hideKeyboard depend on
     * openDialog having been called.
     */
    private EditText edt_Name, edt_Addressline1, edt_Addressline2, edt_Addressline3, edt_TelephoneNo, edt_LocationUrl, edt_CounterName, edt_Latitude, edt_Longitute, edt_Pincode;
    /**
     * Copied from the record in edit mode and written back into the record on Done.
     */
    private String locationId;
    /**
     * Read once in openDialog to show or hide latitude, longitude, pincode, the facility checkbox
     * and the three spinner rows.
     */
    private boolean IsAbdmEnabled;
    private Dialog mDialog;
    private TextView title;
    private Context mContext;
    /**
     * Cast to AddLocationActivity on Done, so the listener passed in must be that activity.
     */
    private LocationDialogCallback mAlertDialogListener;
    private CheckBox chkAddAsFacility;
    Activity activity;
    /**
     * Also cast to AddLocationActivity, for setStateDistrictInfo and sendOtp.
     */
    LocationView mView;

    /**
     * Applied in openDialog only when the extra section is enabled; otherwise the checkbox is
     * forced off.
     */
    private boolean chkAddAsFacilityChecked;

    private Spinner state_spinner,district_spinner,subDistrict_spinner;
    private  RelativeLayout rlStatelayout, rlDistrictayout, rlSubDistrictayout;
    /**
     * The spinner listeners use the selected position as an index into these lists, so each list
     * must be replaced together with its adapter to keep positions aligned.
     */
    private ArrayList<CodeNameModel> alStateList = new ArrayList<>();
    private ArrayList<CodeNameModel> aldistrictList = new ArrayList<>();
    ArrayList<CodeNameModel> subDistrictList = new ArrayList<>();

    /**
     * Maps a state code to its districts, as filled by setDistrictList; setDistrictAdapter reads
     * it.
     */
    private HashMap<String , ArrayList<CodeNameModel>> mapDistrictList = new HashMap<>();
    private ArrayList<Model_City> mTagList;
    /**
     * The current spinner selections. The "0" codes are the placeholder defaults, and they are
     * what gets packed into StateDistrictInfo if the user never picks a value.
     */
    String sStateCode = "0", sStateName = "", sDistrictCode = "0", sDistrictName = "", sSubDistrictCode = "0", sSubDistrictName = "";
    /**
     * Shown in the alert texts and used by the input filters; they hold the same characters as the
     * arrays below.
     */
    String RestrictCharacterName = "~,!@#$%^&*()[]+/?:;";
    String RestrictCharacterAddress = "~!@#$%^&*+?";
    public static String mTagText = "";
    /**
     * Scanned one entry at a time by the Done checks. Commas, brackets, slashes and colons are
     * barred in names but allowed in addresses.
     */
    String[] RestrictCharacter = {"~", ",", "!", "@", "#", "$", "%", "^", "&", "*", "(", ")", "[", "]", "+", "/", "?", ":", ";"};
    String[] RestrictCharacterForAddress = {"~", "!", "@", "#", "$", "%", "^", "&", "*", "+", "?"};
    public String mDocumentId;

    public AddEditLocationDialog(Context context, LocationDialogCallback alertDialogListener,Activity activity, LocationView locationView) {
        this.mContext = context;
        this.mAlertDialogListener = alertDialogListener;
        this.activity = activity;
        this.mView = locationView;
    }

    /**
     * Uses the window token of the dialog's focused view; if no view has focus, nothing happens.
     * It needs mDialog, so it only works after openDialog.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = mDialog.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the root layout id is handled; other views have their own listeners.
        switch (v.getId()) {
            case R.id.root_layout:
                AppUtils2.hideKeyboard(activity);
                break;
        }
    }

    /**
     * A non-null record makes the next openDialog prefill the fields and title it as an edit. Call
     * this before openDialog.
     */
    public void addLocationModel(LocationResponseModel.LocationList locationList) {
        this.locationList = locationList;
        this.isFromEdit = isFromEdit;
        this.position = position;
    }

    /**
     * Creates a new Dialog on each call and binds every view again. The field values set
     * beforehand decide which sections show and whether the form is prefilled.
     */
    public void openDialog() {
        mDialog = new Dialog(mContext, R.style.NumberPickerDialogTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_add_edit_location);
        // Keeps the keyboard closed when the dialog opens. The window pans instead of resizing
        // when a field gets focus.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        RelativeLayout rootLayout = mDialog.findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(AddEditLocationDialog.this);
        // 10% margin of the screen size on every side
        ViewGroup.MarginLayoutParams margin = new RelativeLayout.LayoutParams(rootLayout.getLayoutParams());
        // On a 1080 by 1920 screen this gives 108 px on the left and right and 192 px on the top
        // and bottom; integer division drops any fraction.
        margin.setMargins(mContext.getResources().getDisplayMetrics().widthPixels * 10 / 100, mContext.getResources().getDisplayMetrics().heightPixels * 10 / 100,
                mContext.getResources().getDisplayMetrics().widthPixels * 10 / 100, mContext.getResources().getDisplayMetrics().heightPixels * 10 / 100);
        rootLayout.setLayoutParams(margin);
        TextView btn_Done = mDialog.findViewById(R.id.txt_Done);
        TextView btn_Cancel = mDialog.findViewById(R.id.txt_Cancel);
        edt_Name = mDialog.findViewById(R.id.edt_Name);
        edt_Addressline1 = mDialog.findViewById(R.id.edt_Addressline1);
        edt_Addressline2 = mDialog.findViewById(R.id.edt_Addressline2);
        edt_Addressline3 = mDialog.findViewById(R.id.edt_Addressline3);
        edt_TelephoneNo = mDialog.findViewById(R.id.edt_TelephoneNo);
        edt_LocationUrl = mDialog.findViewById(R.id.edt_LocationUrl);
        edt_Longitute = mDialog.findViewById(R.id.edt_Longitute);
        edt_Latitude = mDialog.findViewById(R.id.edt_Latitude);
        edt_Pincode = mDialog.findViewById(R.id.edt_Pincode);
        chkAddAsFacility = mDialog.findViewById(R.id.checkbox);
        edt_CounterName = mDialog.findViewById(R.id.edt_CounterName);
        rlStatelayout = mDialog.findViewById(R.id.rlStatelayout);
        rlDistrictayout = mDialog.findViewById(R.id.rlDistrictayout);
        rlSubDistrictayout = mDialog.findViewById(R.id.rlSubDistrictayout);
        state_spinner = mDialog.findViewById(R.id.state_spinner);
        district_spinner = mDialog.findViewById(R.id.district_spinner);
        subDistrict_spinner= mDialog.findViewById(R.id.subDistrict_spinner);
        TextView txt_ASF = mDialog.findViewById(R.id.txt_ASF);
        TextView txt_AASF = mDialog.findViewById(R.id.txt_AASF);
        TextView txtchkInfoAd = mDialog.findViewById(R.id.txtchkInfoAd);

        txt_ASF.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        txt_AASF.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        txtchkInfoAd.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // Both branches must toggle the same set of views. The else branch also unchecks the box
        // so that Done skips the facility checks.
        if (isAbdmEnabled()) {
            edt_Latitude.setVisibility(View.VISIBLE);
            edt_Longitute.setVisibility(View.VISIBLE);
            edt_Pincode.setVisibility(View.VISIBLE);
            chkAddAsFacility.setVisibility(View.VISIBLE);
            rlStatelayout.setVisibility(View.VISIBLE);
            rlDistrictayout.setVisibility(View.VISIBLE);
            rlSubDistrictayout.setVisibility(View.VISIBLE);
            if (chkAddAsFacilityChecked)
                chkAddAsFacility.setChecked(true);
            // Installs the listeners before the state adapter is set, so the first selection of
            // the state list reaches a listener.
            setSpinnerListener();
        } else {
            edt_Latitude.setVisibility(View.GONE);
            edt_Longitute.setVisibility(View.GONE);
            edt_Pincode.setVisibility(View.GONE);
            chkAddAsFacility.setVisibility(View.GONE);
            chkAddAsFacility.setChecked(false);
            rlStatelayout.setVisibility(View.GONE);
            rlDistrictayout.setVisibility(View.GONE);
            rlSubDistrictayout.setVisibility(View.GONE);
        }
        title = mDialog.findViewById(R.id.txt_Title);
        // In edit mode the facility checkbox and the spinner rows are hidden and unchecked even
        // when the section is enabled, so an edit never goes through the facility checks.
        if (locationList != null) {
            title.setText("Edit Location");
            edt_Name.setText(locationList.getLocation());
            edt_Addressline1.setText(locationList.getAddress1());
            edt_Addressline2.setText(locationList.getAddress2());
            edt_Addressline3.setText(locationList.getAddress3());
            edt_TelephoneNo.setText(locationList.getMobileNumber());
            edt_LocationUrl.setText(locationList.getLocationURL());
            edt_Latitude.setText(locationList.getLatitude());
            edt_Longitute.setText(locationList.getLongitute());
            edt_Pincode.setText(locationList.getPincode());
            locationId = locationList.getLocationId();
            chkAddAsFacility.setVisibility(View.GONE);
            chkAddAsFacility.setChecked(false);
            rlStatelayout.setVisibility(View.GONE);
            rlDistrictayout.setVisibility(View.GONE);
            rlSubDistrictayout.setVisibility(View.GONE);
            // A null counter id shows as an empty field instead of being passed to setText.
            edt_CounterName.setText(locationList.getCounterId() != null ? locationList.getCounterId() : "");
        } else {
            title.setText("Add Location");
        }
        TextView imgClose = mDialog.findViewById(R.id.txt_close);
        imgClose.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Clearing the record here means a later openDialog opens the add form.
                locationList = null;
                mDialog.dismiss();
            }
        });

        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                locationList = null;
                mDialog.dismiss();
            }
        });

        // The checks run in a fixed order. The first one that fails shows an alert and returns,
        // leaving the dialog open with the user's input intact.
        btn_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // The name must be non-blank. If it is blank, the else branch at the end reports
                // through showAlertAndFinish instead of the per-field alerts.
                if (!AddEditLocationDialog.this.edt_Name.getText().toString().trim().equalsIgnoreCase("") &&
                        UiHelper.trimmedLength(edt_Name) > 0) {


                    // Facility checks run only while the box is checked. Pincode, latitude and
                    // longitude must be filled, the pincode must be six characters, and the
                    // counter id must be non-blank, in that order.
                    if (chkAddAsFacility.isChecked()) {
                        if (MiscUtils.isTextEqual(edt_Pincode, "")) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "Please enter pincode");
                            return;
                        }
                        if (MiscUtils.isTextEqual(edt_Latitude, "")) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "Please enter Latitude");
                            return;
                        }
                        if (MiscUtils.isTextEqual(edt_Longitute, "")) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "Please enter Longitute");
                            return;
                        }

                        if (!MiscUtils.isTextEqual(edt_Pincode, "")) {
                            // The trimmed length must be exactly 6. For example, "56001" gives 5
                            // and is rejected, while "560001" passes.
                            if (UiHelper.trimmedLength(edt_Pincode) != 6) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                        "Please enter valid pincode");
                                return;
                            }
                        }


                        if (UiHelper.trimmedLength(edt_CounterName) <= 0) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "Please enter Counter Id");
                            return;


                        } else {
                            // The state info is passed to the host here, before the name, address
                            // and coordinate checks below. A later failure therefore still leaves
                            // the host holding this selection.
                            StateDistrictInfo stateDistrictInfo = new StateDistrictInfo(sStateCode, sStateName, sDistrictCode, sDistrictName, sSubDistrictCode, sSubDistrictName);
                            ((AddLocationActivity)mView).setStateDistrictInfo(stateDistrictInfo);
                        }
                    }


                    // Rejects a name containing any barred character. For example, "Clinic #2"
                    // fails on '#', while "Clinic-2" passes because '-' is not in the list.
                    if (UiHelper.trimmedLength(edt_Name) > 0) {
                        String sDoctortext = ResponseHelper.trimmedText(edt_Name);
                        boolean bhasDocName = false;
                        for (int i = 0; i < RestrictCharacter.length; i++) {
                            if (sDoctortext.indexOf(RestrictCharacter[i]) != -1) {
                                bhasDocName = true;
                                break;
                            }
                        }

                        if (bhasDocName) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "In Location Name special characters like '" + RestrictCharacterName + "' are not allowed");
                            return;

                        }
                    }

                    // Each address line is checked only when it is non-empty. For example, "12,
                    // Main Rd" passes here even though the comma would be rejected in the name.
                    if (UiHelper.trimmedLength(edt_Addressline1) > 0) {

                        if (specialCharacterValidation(edt_Addressline1.getText().toString().trim())) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "In Address line1 field special characters like '" + RestrictCharacterAddress + "' are not allowed");
                            return;

                        }

                    }

                    if (UiHelper.trimmedLength(edt_Addressline2) > 0) {
                        if (specialCharacterValidation(edt_Addressline2.getText().toString().trim())) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "In Address line2 field special characters like '" + RestrictCharacterAddress + "' are not allowed");
                            return;

                        }

                    }
                    if (UiHelper.trimmedLength(edt_Addressline3) > 0) {
                        if (specialCharacterValidation(edt_Addressline3.getText().toString().trim())) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "In Address line3 field special characters like '" + RestrictCharacterAddress + "' are not allowed");
                            return;

                        }

                    }


                    // Coordinates are range-checked whenever something is typed, whether or not
                    // the facility box is checked.
                    if (UiHelper.trimmedLength(edt_Latitude) > 0) {
                        if (!validatLatLong(true, edt_Latitude.getText().toString().trim())) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "Please enter valid Latitude. Latitude must be a number between -90 and 90");

                            return;
                        }
                    }

                    if (UiHelper.trimmedLength(edt_Longitute) > 0) {
                        if (!validatLatLong(false, edt_Longitute.getText().toString().trim())) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,
                                    "Please enter valid Longitude. Longitude must a number between -180 and 180");

                            return;
                        }
                    }


                    // With the facility box unchecked, the dialog closes before the host is
                    // notified. With it checked, the dialog stays open and the host can close it
                    // later through dismiss.
                    if (!chkAddAsFacility.isChecked()) {
                        mDialog.dismiss();
                    }

                    if (locationList == null) {
                        // Creates a new record through the inner-class syntax, because
                        // LocationList needs an enclosing LocationResponseModel instance.
                        locationList = new LocationResponseModel().new LocationList();
                    }

                    // The name and address lines are stored untrimmed. Pincode, latitude and
                    // longitude are stored trimmed, matching how they were validated.
                    locationList.setLocation(edt_Name.getText().toString());
                    locationList.setAddress1(edt_Addressline1.getText().toString());
                    locationList.setAddress2(edt_Addressline2.getText().toString());
                    locationList.setAddress3(edt_Addressline3.getText().toString());
                    locationList.setMobileNumber(edt_TelephoneNo.getText().toString());
                    locationList.setLocationId(locationId);
                    locationList.setLocationURL(edt_LocationUrl.getText().toString());
                    locationList.setCounterId(edt_CounterName.getText().toString());
                    locationList.setPincode(edt_Pincode.getText().toString().trim());
                    locationList.setLatitude(edt_Latitude.getText().toString().trim());
                    locationList.setLongitute(edt_Longitute.getText().toString().trim());
                    locationList.setAddAsFacility(chkAddAsFacility.isChecked());

                    ((AddLocationActivity) mAlertDialogListener).onLocationChosen(locationList);

                    // The host already has the record through onLocationChosen. Clearing the field
                    // makes the next openDialog start as an add.
                    locationList = null;
                } else {
                    AppUtils2.showAlertAndFinish(mContext.getString(R.string.plz_address_line_one), activity);
                }
            }
        });

        // Stretches the dialog window to fill the screen; the visible inset comes from the margins
        // set on the root layout.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        mDialog.show();
    }

    /**
     * Must be called before openDialog, because setSpinnerListener builds the state adapter from
     * this list and the listener indexes into it.
     */
    public void setStateList(ArrayList<CodeNameModel> alStateList){
        this.alStateList=alStateList;

    }

    /**
     * Sets up the cascade: a state change rebuilds the districts and resets the sub-districts, a
     * district change either asks the host via sendOtp or resets the sub-districts, and a
     * sub-district change only records the choice.
     */
    private void setSpinnerListener(){
        state_spinner.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView<?> adapterView,
                                        View view, int i, long l) {

                // The name and code are trimmed before being stored. A code of "0" is the
                // placeholder, so the lower two levels go back to their single placeholder
                // entries.
                String sStateName = alStateList.get(i).getName().trim();
                String sStateCode = alStateList.get(i).getCode().trim();
                AddEditLocationDialog.this.sStateName = sStateName;
                AddEditLocationDialog.this.sStateCode = sStateCode;
                if(!AddEditLocationDialog.this.sStateCode.equals("0")){
                    setDistrictAdapter(sStateCode);
                }else {
                    setDistrictDefaultData();
                }

            }

            @Override
            public void onNothingSelected (AdapterView<?> adapterView) {


            }
        });

        district_spinner.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView<?> adapterView,
                                        View view, int i, long l) {

                // A real district code is passed to the host's sendOtp. The placeholder "0" only
                // resets the sub-district list, leaving the district choice as it is.
                String sDistrictName = ((CodeNameModel) aldistrictList.get(i)).getName();
                String sDistrictCode = ((CodeNameModel) aldistrictList.get(i)).getCode();
                AddEditLocationDialog.this.sDistrictName = sDistrictName;
                AddEditLocationDialog.this.sDistrictCode = sDistrictCode;
                if(!AddEditLocationDialog.this.sDistrictCode.trim().equals("0")){
                    ((AddLocationActivity)mView).sendOtp(sDistrictCode);
                }else {
                    setSubDistrictDefautlData();
                }
            }

            @Override
            public void onNothingSelected (AdapterView<?> adapterView) {
            }
        });


        subDistrict_spinner.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView<?> adapterView,
                                        View view, int i, long l) {

                // Only records the selection; nothing further down depends on it until Done packs
                // it into StateDistrictInfo.
                String sSubDistrictCode =  subDistrictList.get(i).getCode();
                String sSubDistrictName =  subDistrictList.get(i).getName();
                AddEditLocationDialog.this.sSubDistrictCode = sSubDistrictCode;
                AddEditLocationDialog.this.sSubDistrictName = sSubDistrictName;

            }

            @Override
            public void onNothingSelected (AdapterView<?> adapterView) {
            }
        });

        // Both lower spinners start with just their placeholder before any state is loaded.
        setDistrictDefaultData();

        SimpleSpinnerAdapter stateAdapter = new SimpleSpinnerAdapter((Activity)mContext, R.layout.custom_spinner_item, alStateList);
        state_spinner.setAdapter(stateAdapter);
    }

    public void setDistrictList( HashMap<String, ArrayList<CodeNameModel>> mapDistrictList){
        this.mapDistrictList = mapDistrictList;
    }

    /**
     * Ignores a null or empty code. A code missing from the map leaves the district list and
     * spinner as they were.
     */
    public void setDistrictAdapter(String sStateCode){
        if(sStateCode == null || sStateCode.length() <= 0){
            return;
        }
        if(mapDistrictList.containsKey(sStateCode)){
            aldistrictList = mapDistrictList.get(sStateCode);
            SimpleSpinnerAdapter districtAdapter = new SimpleSpinnerAdapter((Activity)mContext, R.layout.custom_spinner_item, aldistrictList);
            district_spinner.setAdapter(districtAdapter);
        }
    }

    /**
     * Resets the sub-district level first, then gives the district spinner a single "0" / "Select
     * District" entry.
     */
    public void setDistrictDefaultData(){
        setSubDistrictDefautlData();
        aldistrictList = new ArrayList<>();
        aldistrictList.add(new CodeNameModel("0", "Select District"));
        SimpleSpinnerAdapter districtAdapter = new SimpleSpinnerAdapter((Activity)mContext, R.layout.custom_spinner_item, aldistrictList);
        district_spinner.setAdapter(districtAdapter);
    }

    /**
     * Gives the sub-district spinner a single "0" placeholder entry, so any selection maps back to
     * that code.
     */
    public void setSubDistrictDefautlData(){
        subDistrictList = new ArrayList<>();
        subDistrictList.add(new CodeNameModel("0", "Select Sub District"));
        SimpleSpinnerAdapter subDistrictAdapter = new SimpleSpinnerAdapter((Activity)mContext, R.layout.custom_spinner_item, subDistrictList);
        subDistrict_spinner.setAdapter(subDistrictAdapter);
    }

    /**
     * Replaces the list and its adapter together, so the position passed to the listener indexes
     * the new list.
     */
    public void setSubDistrictList(ArrayList<CodeNameModel> subDistrictList ){
        this.subDistrictList = subDistrictList;
        SimpleSpinnerAdapter subDistrictAdapter = new SimpleSpinnerAdapter((Activity)mContext, R.layout.custom_spinner_item, subDistrictList);
        subDistrict_spinner.setAdapter(subDistrictAdapter);
    }


    /**
     * Does nothing if openDialog has not run yet.
     */
    public void dismiss() {
        if(mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isAbdmEnabled() {
        return IsAbdmEnabled;
    }

    /**
     * Takes effect only on the next openDialog, because the visibility is decided there.
     */
    public void setAbdmEnabled(boolean abdmEnabled) {
        IsAbdmEnabled = abdmEnabled;
    }

    /**
     * Read only when the extra section is enabled; it can only turn the box on.
     */
    public void setChkAddAsFacilityChecked(boolean chkAddAsFacilityChecked) {
        this.chkAddAsFacilityChecked = chkAddAsFacilityChecked;
    }

    /**
     * Compares the whole inserted chunk, as a string, against RestrictCharacterName. A single
     * typed '#' is a substring, so returning "" drops it; returning null keeps the input as typed.
     */
    private InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && RestrictCharacterName.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    /**
     * Works the same way against the address set. For example, a typed '*' is dropped, while a
     * typed ',' is kept.
     */
    private InputFilter addressFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && RestrictCharacterAddress.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    // Returns true when the address contains a character that is not allowed
    public boolean specialCharacterValidation(String sAddress){
        // For example, "Flat 4B, Block C" contains none of the barred characters and returns
        // false, while "Unit #4" returns true as soon as '#' is found.
        boolean bhasAddress = false;
        for (int i = 0; i < RestrictCharacterForAddress.length; i++) {
            if (sAddress.indexOf(RestrictCharacterForAddress[i]) != -1) {
                bhasAddress = true;
                break;
            }
        }
        return bhasAddress;
    }

    // Checks the range of a latitude (-90..90) or longitude (-180..180); a missing decimal part is appended first
    public boolean validatLatLong(boolean sLatitude, String sLatLong){
        // The boolean picks the range: true checks -90 to 90, false checks -180 to 180. For
        // example, "45" becomes "45.00" and passes as a latitude, and "95" fails as a latitude but
        // passes as a longitude.
        if(sLatLong.indexOf(".") == -1){
            sLatLong = MiscUtilsKt.concatWith(sLatLong, ".00");
        }

        if (sLatLong.indexOf(".") != -1) {
            double dlatLogVal;
            try {
                // Input that does not parse returns false. For example, "abc" becomes "abc.00" and
                // throws here.
                dlatLogVal = Double.parseDouble(sLatLong);
            } catch (NumberFormatException e) {
                return false;
            }
            if(sLatitude){
                if(dlatLogVal >= -90.0 && dlatLogVal <=90.0){
                    return true;
                }else{
                    return false;
                }
            }else{
                if(dlatLogVal >= -180.0 && dlatLogVal <= 180.0){
                    return true;
                }else{
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Only stores the flag; openDialog decides between edit and add by whether locationList is
     * null.
     */
    public void setFromEdit(Boolean fromEdit) {
        isFromEdit = fromEdit;
    }
}
