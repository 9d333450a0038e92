/*
 * Lets a user add a family member to a patient, or edit an existing one, by collecting names,
 * contact details, birth date, relationship, blood group and gender and posting them to the
 * server. onCreate builds the form, fills the fixed blood-group spinner, shows a loader and
 * asynchronously fetches the relationship list. When that list arrives, the relationship spinner
 * is filled and, in edit mode, populateData copies the existing member into the form. Spinner
 * listeners and gender taps keep the selection fields (mRelationshipid, mBloodGroup, mflag,
 * mflag1, isRelationSelected) current. The save button validates them before addMember or
 * updateMember sends one request through the shared addEditMember call, whose reply is checked
 * with RequestSigner.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember;

import app.util2.NetworkUtils;


import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util.MiscUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.callbacks2.ConfirmListener;
import app.melrero.ui.BloodGroupAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.model.MemberRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.model.MemberResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.model.RelationShipResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientMemberModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.models.BloodGroupModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewMemberActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText mFname, mLname, mEmail;
    private EditText mMobile_no;
    private ShowAlertDialog mDialog;
    private TextView mTextDateOfBirth;
    private EditText mRelastionShip;
    private Spinner bloodGroupSpinner;
    private LinearLayout mMaleContainer, mFemaleContainer;
    private TextView mMaleText, mFemaleText;
    /**
     * True when male is chosen. It is always set together with mflag1, so at most one of the two
     * is true, and both stay false until the user taps a gender or populateData sees gender 1 or
     * 2.
     */
    private Boolean mflag = false;
    private Boolean mflag1 = false;
    /**
     * Relationships from the server followed by one placeholder entry appended by relationship();
     * spinner positions index this list directly.
     */
    private ArrayList<Model_Relationship> mArrayListRelation = new ArrayList<>();
    private Boolean mflagReq1 = false, mflagReq2 = false, mflagReq3 = false, mflagReq4 = false;
    /**
     * Id of the last real relationship picked in the spinner. It stays "" until one is chosen, and
     * picking the placeholder afterwards clears only isRelationSelected, not this value.
     */
    private String mRelationshipid = "";
    /**
     * The 1-based spinner position as a string, e.g. "A+" at position 2 becomes "3"; "9" means the
     * placeholder and is sent as an empty blood group. It stays empty until the spinner's listener
     * first fires.
     */
    private String mBloodGroup = "";
    private String mGender = "";
    private Spinner relationSpinner;
    private ViewGroup root;

    //Add Edit member
    private PatientMemberModel patientMemberModel;
    private int mRelationshipPosition = 0;
    /**
     * 1 means add and 2 means edit; onCreate sets it from whether a PatientMemberModel extra
     * exists, and it is sent to the server as the request type.
     */
    private int mType = 1;
    private boolean isRelationSelected = false;
    private boolean isBloodGroupSelected = false;
    /**
     * Owner id sent with the request: the intent's "MemberOfUserId" extra when adding (null if the
     * extra is absent), the member's own userMemberId when editing the master patient, and
     * otherwise that member's memberOfUserId.
     */
    private String mMemberOfUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_member);
        root = findViewById(R.id.root_layout);
        init();
        bloodGroups();
        EvraVoDoctorApplication.initAnalytics(this);
        // The loader stays up until the relationship request ends; every path in
        // getAllRelationShip dismisses it.
        LoaderDialog.getInstance().show();
        // The request is only enqueued here. Its callback reads mType to decide whether to call
        // populateData, and mType is assigned below, so the edit-mode prefill relies on the reply
        // arriving after onCreate has run.
        getAllRelationShip();


        Intent intent = getIntent();
        // getParcelableExtra returns null when no member was passed, which selects add mode.
        patientMemberModel = intent.getParcelableExtra("PatientMemberModel");
        if (patientMemberModel != null) {
            mType = 2;
            // A master patient's email cannot be changed here, and the patient's own userMemberId
            // becomes the owner id.
            if (patientMemberModel.isMasterPatient()) {
                mEmail.setEnabled(false);
                mMemberOfUserId = patientMemberModel.getUserMemberId();
            } else {
                mMemberOfUserId = patientMemberModel.getMemberOfUserId();
            }
        } else {
            mMemberOfUserId = intent.getStringExtra("MemberOfUserId");
        }
        // This call must follow the mType assignment above, because the title is chosen from it.
        setActionBar();


    }



    /**
     * Copies the member being edited into the form. It is called only from the relationship
     * callback, so the relationship list exists before it is searched. Spinner selections made
     * here reach the fields through the spinners' item-selected listeners.
     */
    private void populateData() {
        mFname.setText(patientMemberModel.getFirstName());
        mLname.setText(patientMemberModel.getLastName());
        mEmail.setText(patientMemberModel.getEmail());
        mMobile_no.setText(patientMemberModel.getMobileNumber());
        mTextDateOfBirth.setText(patientMemberModel.getBirthDate());
        // Stored blood groups are 1-based while spinner positions are 0-based, so group 3 selects
        // position 2 ("A+"), matching the i + 1 stored by the spinner listener.
        bloodGroupSpinner.setSelection(patientMemberModel.getBloodGroup() - 1);
        // Selects the spinner row whose relationship id matches the member's. If none matches, the
        // spinner keeps its placeholder and save asks for a relationship again.
        for (int i = 0; i < mArrayListRelation.size(); i++) {
            if ((patientMemberModel.getMstRelationshipId()).equals(mArrayListRelation.get(i).getRelationshipId())) {
                relationSpinner.setSelection(i);
                break;
            }
        }
        // Gender 1 is male and 2 is female, with the same flags and styling as the gender taps in
        // onClick. Any other value leaves both unselected, so the user must pick one before
        // saving.
        if (patientMemberModel.getCTGender() == 1) {
            mflag = true;
            mflag1 = false;
            mMaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner_red);
            mMaleText.setTextColor(getResources().getColor(R.color.white));
            mFemaleText.setTextColor(getResources().getColor(R.color.red_drf));
            mFemaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner);
        } else if (patientMemberModel.getCTGender() == 2) {
            mflag1 = true;
            mflag = false;
            mFemaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner_red);
            mFemaleText.setTextColor(getResources().getColor(R.color.white));
            mMaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner);
            mMaleText.setTextColor(getResources().getColor(R.color.red_drf));
        }

    }

    /**
     * Fills the shared action bar: the title reads Add or Edit from mType, and the back text hides
     * the keyboard before closing the screen.
     */
    private void setActionBar() {
        ViewGroup action_bar = findViewById(R.id.actionBar);
        TextView back_btn = action_bar.findViewById(R.id.backBtnText);
        TextView title = action_bar.findViewById(R.id.title);
        if (mType == 1)
            title.setText("Add Member");
        else
            title.setText("Edit Member");
        back_btn.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        back_btn.setVisibility(View.VISIBLE);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.hideKeyboard(AddNewMemberActivity.this);
                finish();
            }
        });
    }

    /**
     * Looks up the form views, sets typefaces and registers this activity as the click listener
     * for the root, save, cancel, relationship, gender and birth-date views.
     */
    private void init() {
        // The root_layout view must be a RelativeLayout, or this cast throws.
        RelativeLayout root = (RelativeLayout) this.root;
        LinearLayout allView = findViewById(R.id.view_root);
        AppUtils2.applyTypeface(allView, EvraVoDoctorApplication.getSecondaryTypeface());
        root.setOnClickListener(this);
        Button save = findViewById(R.id.btnNext);
        save.setOnClickListener(this);
        Button cancel = findViewById(R.id.btnCancel);
        cancel.setOnClickListener(this);
        mMobile_no = findViewById(R.id.et_mobno);

        Spinner spinner1 = findViewById(R.id.spinner1);
        RelativeLayout spinners = findViewById(R.id.relationshipLayout);
        spinners.setOnClickListener(this);
        mMaleContainer = findViewById(R.id.maleLayout);
        mFemaleContainer = findViewById(R.id.femaleLayout);
        mMaleText = findViewById(R.id.maleText);
        mFemaleText = findViewById(R.id.femaleText);
        // Both gender boxes start in the unselected style, matching mflag and mflag1 being false.
        mFemaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner);
        mMaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner);
        LinearLayout bloodGroup = findViewById(R.id.bloodGroupLayout);
        bloodGroupSpinner = findViewById(R.id.bloodGroup_Spinner);
        relationSpinner = findViewById(R.id.spinner1);
        TextView bloodGrp = findViewById(R.id.lblBloodGrp);
        bloodGrp.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        AppUtils.adjustDropDownOffset(relationSpinner);
        AppUtils.adjustDropDownOffset(bloodGroupSpinner);
        mMaleContainer.setOnClickListener(this);
        mFemaleContainer.setOnClickListener(this);
        mFname = findViewById(R.id.et_fname);
        mLname = findViewById(R.id.et_lname);
        mEmail = findViewById(R.id.et_email);
        TextView femaleText = findViewById(R.id.lblFemale);
        femaleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        TextView maleText = findViewById(R.id.lblMale);
        maleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        mTextDateOfBirth = findViewById(R.id.textDateOfBirth);
        getIntent().getStringExtra("MemberId");
        RelativeLayout dobLayout = findViewById(R.id.dateOfBirthLayout);
        dobLayout.setOnClickListener(this);
        // AppUtils2.setupDatePicker connects dobLayout to mTextDateOfBirth; isFutureDate later
        // parses that text as dd-MMM-yyyy.
        AppUtils2.setupDatePicker(this, dobLayout, mTextDateOfBirth);
    }

    /**
     * Fetches the relationship list with the get_all_relationship command. Without a network it
     * only shows the no-internet alert and hides the loader, so the relationship spinner never
     * gets an adapter and save keeps reporting that no relationship is chosen.
     */
    private void getAllRelationShip() {
        if (NetworkUtils.isNetworkConnected()) {
            RequestBaseModel requestBaseModel = new RequestBaseModel();
            requestBaseModel.setCommandType("get_all_relationship");
            Gson gson = new Gson();
            String jsonString = gson.toJson(requestBaseModel);
            Call<String> responseCall = ApiClientProvider.newInstance().getClient(jsonString).getAllRelationship(requestBaseModel);
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    RelationShipResponseModel relationShipResponseModel = new RelationShipResponseModel();
                    // Gson returns null for a null body, as with an unsuccessful response, and the
                    // next check sends that case to the network-error path.
                    relationShipResponseModel = new Gson().fromJson(response.body(), RelationShipResponseModel.class);

                    if (response.isSuccessful() && relationShipResponseModel != null) {
                        RequestSigner requestSigner = new RequestSigner();
                        // The reply is used only if RequestSigner accepts it for this response and
                        // body; a rejected reply is treated like a network error.
                        boolean isVerified = requestSigner.verifyResponse(response, response.body());
                        if (isVerified) {
                            String json = response.body();
                            if (relationShipResponseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AddNewMemberActivity.this, relationShipResponseModel.getMessage());
                                LoaderDialog.getInstance().show();
                            } else {

                                // Fills the spinner before populateData, so the member's
                                // relationship id can be matched to a position.
                                relationship(relationShipResponseModel.getResult().getRelationshipList());
                                if (mType == 2) {
                                    populateData();
                                }
                            }
                            // Reached after either the server's error alert or a filled spinner,
                            // so the loader closes in both cases.
                            LoaderDialog.getInstance().dismiss();
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            AppUtils2.showAlertAndFinish(getResources().getString(R.string.network_error), AddNewMemberActivity.this);
                        }
                    } else {
                        LoaderDialog.getInstance().dismiss();
                        AppUtils2.showAlertAndFinish(getResources().getString(R.string.network_error), AddNewMemberActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    AppUtils2.showAlertAndFinish(getResources().getString(R.string.network_error), AddNewMemberActivity.this);
                }
            });


        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, this.getString(R.string.no_internet));
            LoaderDialog.getInstance().dismiss();
        }
    }

    /**
     * Builds the relationship spinner from the server list plus a trailing "Relationship *"
     * placeholder. isRelationSelected becomes true only when a row other than the placeholder is
     * selected, and only then is mRelationshipid updated.
     */
    private void relationship(ArrayList<Model_Relationship> modelRelationships) {
        mArrayListRelation.addAll(modelRelationships);
        // Placeholder entry shown until a relationship is chosen
        Model_Relationship model_relationship = new Model_Relationship();
        model_relationship.setRelation("Relationship *");
        mArrayListRelation.add(model_relationship);
        // Caps the dropdown height before the adapter is set; see setHeightToDropDown.
        setHeightToDropDown(relationSpinner);
        RelationSpinnerAdapter audienceAdapter = new RelationSpinnerAdapter(this, mArrayListRelation, true);
        // Returning false leaves the touch unconsumed, so the dropdown still opens after the
        // keyboard is hidden.
        relationSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils2.hideKeyboard(AddNewMemberActivity.this);
                return false;
            }
        });
        relationSpinner.setAdapter(audienceAdapter);
        // Selects the position equal to the adapter's count, at the placeholder end of the list,
        // rather than the first real relationship.
        relationSpinner.setSelection(audienceAdapter.getCount());
        relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String relationName = mArrayListRelation.get(position).getRelation();
                // The placeholder is recognised by its text, so a server relationship with the
                // same name would also count as unselected.
                if (relationName.equals("Relationship *")) {
                    isRelationSelected = false;
                } else {
                    isRelationSelected = true;
                    mRelationshipid = mArrayListRelation.get(position).getRelationshipId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Reaches Spinner's private mPopup field by reflection and, when it is a ListPopupWindow
     * (dropdown mode), sets its height to 220 pixels so long lists scroll. A missing field, an
     * access failure or another popup type is caught and ignored, and the default height remains.
     */
    public static void setHeightToDropDown(Spinner spinner) {
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(spinner);
            popupWindow.setHeight(220);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
        }
    }

    /**
     * Fills the blood-group spinner with eight fixed groups and a trailing "Blood Group"
     * placeholder at position 8. The order matters: the listener stores position + 1, so the codes
     * sent are 1 for O+ through 8 for AB-, and the placeholder's 9 is turned into an empty value
     * by addMember and updateMember.
     */
    private void bloodGroups() {
        ArrayList<BloodGroupModel> bloodGroupModelArrayList = new ArrayList<>();
        BloodGroupModel model;
        model = new BloodGroupModel();
        model.setBloodGroup("O+");
        bloodGroupModelArrayList.add(model);
        model = new BloodGroupModel();
        model.setBloodGroup("O-");
        bloodGroupModelArrayList.add(model);
        model = new BloodGroupModel();
        model.setBloodGroup("A+");
        bloodGroupModelArrayList.add(model);
        model = new BloodGroupModel();
        model.setBloodGroup("A-");
        bloodGroupModelArrayList.add(model);
        model = new BloodGroupModel();
        model.setBloodGroup("B+");
        bloodGroupModelArrayList.add(model);
        model = new BloodGroupModel();
        model.setBloodGroup("B-");
        bloodGroupModelArrayList.add(model);
        model = new BloodGroupModel();
        model.setBloodGroup("AB+");
        bloodGroupModelArrayList.add(model);
        model = new BloodGroupModel();
        model.setBloodGroup("AB-");
        bloodGroupModelArrayList.add(model);
        model = new BloodGroupModel();
        model.setBloodGroup("Blood Group");
        bloodGroupModelArrayList.add(model);
        setHeightToDropDown(bloodGroupSpinner);
        BloodGroupAdapter bloodGroupAdapter = new BloodGroupAdapter(this, bloodGroupModelArrayList);
        bloodGroupSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils2.hideKeyboard(AddNewMemberActivity.this);
                return false;
            }
        });
        bloodGroupSpinner.setAdapter(bloodGroupAdapter);
        // Starts at the adapter's count position, toward the placeholder, so no group is
        // preselected.
        bloodGroupSpinner.setSelection(bloodGroupAdapter.getCount());
        bloodGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 7 ("AB-") becomes "8"; the placeholder at position 8 becomes "9".
                mBloodGroup = Integer.toString(i + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Dispatches taps by view id: the root hides the keyboard, cancel closes the screen, the
     * gender boxes toggle mflag and mflag1, and save validates the form.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                AppUtils2.hideKeyboard(this);
                break;
            case R.id.btnCancel:
                AppUtils2.hideKeyboard(this);
                finish();
                break;
            case R.id.btnNext:
                // Checks run in this order and stop at the first failure: first name present and
                // valid, last name present and valid, relationship chosen, birth date not in the
                // future, gender chosen. Email, mobile number and blood group are not checked.
                if (MiscUtils.isTextEmpty(mFname)) {
                    AppUtils2.showAlertAndFinish("Please Enter First Name", this);
                } else if (!AppUtils.isValidName(mFname.getText().toString().trim())) {
                    AppUtils2.showAlertAndFinish(getResources().getString(R.string.invalid_fname), this);
                } else if (MiscUtils.isTextEmpty(mLname)) {
                    AppUtils2.showAlertAndFinish("Please Enter Last Name", this);
                } else if (!AppUtils.isValidName(mLname.getText().toString().trim())) {
                    AppUtils2.showAlertAndFinish(getResources().getString(R.string.invalid_lname), this);
                } else if (!isRelationSelected) {
                    AppUtils2.showAlertAndFinish("Please Select Relationship   ", this);
                }
                else if (!TextUtils.isEmpty(mTextDateOfBirth.getText().toString().trim()) && isFutureDate()) {
                    AppUtils2.showAlertAndFinish(getResources().getString(R.string.invalid_dob), this);
                } else if (!mflag && !mflag1) {
                    AppUtils2.showAlertAndFinish("Please Select Gender", this);
                } else {
                    // mType picks the request: 1 adds a member and 2 updates the one passed in.
                    if (mType == 1) {
                        addMember();
                    } else if (mType == 2) {
                        updateMember();
                    }
                }
                break;
            case R.id.maleLayout:

                // Selecting male clears female and swaps the styling, keeping the two flags
                // exclusive.
                mflag = true;
                mflag1 = false;
                mMaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner_red);
                mMaleText.setTextColor(getResources().getColor(R.color.white));
                mFemaleText.setTextColor(getResources().getColor(R.color.red_drf));
                mFemaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner);
                break;
            case R.id.femaleLayout:
                mflag1 = true;
                mflag = false;
                mFemaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner_red);
                mFemaleText.setTextColor(getResources().getColor(R.color.white));
                mMaleContainer.setBackgroundResource(R.drawable.resting_rounded_corner);
                mMaleText.setTextColor(getResources().getColor(R.color.red_drf));
                break;
        }
    }

    /**
     * Sends a new member to the server with type "1" and an empty member id. Trimmed text from
     * each field goes in as typed, and the doctor ids come from EvraVoDoctorApplication.
     */
    private void addMember() {
        if (NetworkUtils.isNetworkConnected()) {
            MemberRequestModel memberRequestModel = new MemberRequestModel();

            memberRequestModel.setCommandType("add_member_detail");
            memberRequestModel.setType(Integer.toString(mType));
            memberRequestModel.setUserMemberId("");
            memberRequestModel.setFirstName(mFname.getText().toString().trim());
            memberRequestModel.setLastName(mLname.getText().toString().trim());
            memberRequestModel.setEmail(mEmail.getText().toString().trim());
            memberRequestModel.setMobileNo(mMobile_no.getText().toString().trim());
            memberRequestModel.setBirthDate(mTextDateOfBirth.getText().toString().trim());
            memberRequestModel.setMstRelationshipId(mRelationshipid);
            memberRequestModel.setMemberOfUserId(mMemberOfUserId);
            memberRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            memberRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            // "9" is the "Blood Group" placeholder entry
            if (mBloodGroup.equals("9")) {
                memberRequestModel.setBloodGroup("");
            } else {
                memberRequestModel.setBloodGroup(mBloodGroup);
            }
            // mflag maps to "M", mflag1 to "F", and neither to "NA".
            if (mflag) {
                memberRequestModel.setGender("M");
            } else if (mflag1) {
                memberRequestModel.setGender("F");
            } else {
                memberRequestModel.setGender("NA");
            }

            Gson gson = new Gson();
            String jsonString = gson.toJson(memberRequestModel);
            // getClient receives the serialized request as well as the request object, and the
            // same addEditMember call serves both add and update.
            Call<String> responseCall = ApiClientProvider.newInstance().getClient(jsonString).addEditMember(memberRequestModel);

            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    MemberResponseModel memberResponseModel = new MemberResponseModel();
                    // A null body gives a null model here, which the check below routes to the
                    // error alert.
                    memberResponseModel = new Gson().fromJson(response.body(), MemberResponseModel.class);

                    if (response.isSuccessful() && memberResponseModel != null) {
                        RequestSigner requestSigner = new RequestSigner();
                        boolean isVerified = requestSigner.verifyResponse(response, response.body());
                        if (isVerified) {
                            String responseString = response.body();
                            // A server-side error shows its message and keeps the form open for
                            // correction. Success shows the message in a dialog whose positive
                            // button finishes the activity.
                            if (memberResponseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AddNewMemberActivity.this, memberResponseModel.getMessage());
                            } else {
                                showDialogs(memberResponseModel.getMessage(), AddNewMemberActivity.this);
                            }
                            LoaderDialog.getInstance().dismiss();
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            EvravoAlertDialog.getInstance().onShowAlertDialog(AddNewMemberActivity.this, getResources().getString(R.string.network_error));
                        }
                    } else {
                        LoaderDialog.getInstance().dismiss();
                        EvravoAlertDialog.getInstance().onShowAlertDialog(AddNewMemberActivity.this, getResources().getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    AppUtils2.showAlertAndFinish(getResources().getString(R.string.network_error), AddNewMemberActivity.this);
                }
            });

        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, this.getString(R.string.no_internet));
            LoaderDialog.getInstance().dismiss();
        }
    }

    /**
     * Shows the message in a ShowAlertDialog attached to the given activity. onPositive finishes
     * this AddNewMemberActivity whatever activity was passed, and onNegative does nothing.
     */
    public void showDialogs(String message, Activity activity) {
        ConfirmListener listener = new ConfirmListener() {

            @Override
            public void onNegative() {

            }

            @Override
            public void onPositive() {
                AddNewMemberActivity.this.finish();
            }
        };
        new ShowAlertDialog(activity, message, listener).openDialog();
    }


    /**
     * Builds the same request as addMember but with type "2" and the edited member's userMemberId.
     * Because the command and endpoint are the same, only these two fields separate an update from
     * an add. patientMemberModel is non-null here, since mType is 2 only when it was passed in.
     */
    private void updateMember() {
        if (NetworkUtils.isNetworkConnected()) {
            MemberRequestModel memberRequestModel = new MemberRequestModel();

            memberRequestModel.setCommandType("add_member_detail");
            memberRequestModel.setType(Integer.toString(mType));
            memberRequestModel.setUserMemberId(patientMemberModel.getUserMemberId());
            memberRequestModel.setFirstName(mFname.getText().toString().trim());
            memberRequestModel.setLastName(mLname.getText().toString().trim());
            memberRequestModel.setEmail(mEmail.getText().toString().trim());
            memberRequestModel.setMobileNo(mMobile_no.getText().toString().trim());
            memberRequestModel.setBirthDate(mTextDateOfBirth.getText().toString().trim());
            memberRequestModel.setMstRelationshipId(mRelationshipid);
            memberRequestModel.setMemberOfUserId(mMemberOfUserId);
            memberRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            memberRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            // "9" is the "Blood Group" placeholder entry
            if (mBloodGroup.equals("9")) {
                memberRequestModel.setBloodGroup("");
            } else {
                memberRequestModel.setBloodGroup(mBloodGroup);
            }
            if (mflag) {
                memberRequestModel.setGender("M");
            } else if (mflag1) {
                memberRequestModel.setGender("F");
            } else {
                memberRequestModel.setGender("NA");
            }

            Gson gson = new Gson();
            String jsonString = gson.toJson(memberRequestModel);
            Call<String> responseCall = ApiClientProvider.newInstance().getClient(jsonString).addEditMember(memberRequestModel);

            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    MemberResponseModel memberResponseModel = new MemberResponseModel();
                    memberResponseModel = new Gson().fromJson(response.body(), MemberResponseModel.class);

                    if (response.isSuccessful() && memberResponseModel != null) {
                        RequestSigner requestSigner = new RequestSigner();
                        boolean isVerified = requestSigner.verifyResponse(response, response.body());
                        if (isVerified) {
                            String responseString = response.body();
                            if (memberResponseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AddNewMemberActivity.this, memberResponseModel.getMessage());
                            } else {
                                showDialogs(memberResponseModel.getMessage(), AddNewMemberActivity.this);
                            }
                            LoaderDialog.getInstance().dismiss();
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            EvravoAlertDialog.getInstance().onShowAlertDialog(AddNewMemberActivity.this, getResources().getString(R.string.network_error));
                        }
                    } else {
                        LoaderDialog.getInstance().dismiss();
                        EvravoAlertDialog.getInstance().onShowAlertDialog(AddNewMemberActivity.this, getResources().getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    AppUtils2.showAlertAndFinish(getResources().getString(R.string.network_error), AddNewMemberActivity.this);
                }
            });

        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, this.getString(R.string.no_internet));
            LoaderDialog.getInstance().dismiss();
        }
    }


    /**
     * Returns true only when the birth-date text parses as dd-MMM-yyyy and falls after today.
     * Today is formatted and parsed back to drop the time, so a birth date of today is not after
     * it and passes. Text that does not parse, or any other exception, returns false, so such a
     * date is accepted.
     */
    boolean isFutureDate() {

        String format = "dd-MMM-yyyy";
        // The pattern uses the default locale, so the month names must be in that locale.
        DateFormat dateFormat = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();

        String strCurrentdate = dateFormat.format(c.getTime());
        String strdate = mTextDateOfBirth.getText().toString();

        Date dt1 = null, dt2 = null;

        try {
            dt1 = dateFormat.parse(strCurrentdate);
        } catch (ParseException e) {
            e.fillInStackTrace();
        }

        try {
            dt2 = dateFormat.parse(strdate);
            String convertedSqlDate = AppUtils2.toApiDate(strdate);
            String monthdayyear[] = convertedSqlDate.split("-");

            if (dt2.after(dt1)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return false;
    }

    /**
     * Converts a dd-MMM-yyyy string to yyyy-MM-dd. Text that fails to parse leaves date at the
     * current time, so today's date is returned in that case.
     */
    public static String formatDate(String DATE_) {
        String DEFAULT_FORMAT_STRING_3 = "dd-MMM-yyyy";

        SimpleDateFormat dateFormat3 = new SimpleDateFormat(DEFAULT_FORMAT_STRING_3);
        Date date = new Date();
        try {
            date = dateFormat3.parse(DATE_);

        } catch (ParseException e) {
            e.fillInStackTrace();
        }
        String sourceDate = "yyyy-MM-dd";
        SimpleDateFormat sourceDateFormat = new SimpleDateFormat(sourceDate);
        String date_final = sourceDateFormat.format(date);
        return date_final;
    }
}
