/*
 * Drives a multi-step HPR ID enrolment screen: Aadhaar number and email, an Aadhaar OTP, a mobile
 * number with an optional mobile OTP, then confirming a found HPR ID or picking a suggested one.
 * Button handlers call the register API object, and its answers come back through the
 * IHprRegisterApiView callbacks below, each of which reveals the next layout or opens the next
 * dialog. An auth token fetched at the Aadhaar step and a request id replaced by each server reply
 * are kept in fields and sent with every later call, so the steps only work in this order. A
 * finished profile goes either to the parent activity as a Bundle followed by a page switch, or,
 * when opened from the assistant page, to an assignment call for the doctor assistant id. A
 * background thread runs the resend countdown on the Aadhaar OTP dialog and shares the counter and
 * cancel flag with the UI thread.
 */
package apps.driefcasefordoctors.com.hprRegistration.fragment;

import app.util2.AppUtils;
import app.util2.AppUtils2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.dialogs.YesNoDialog;
import apps.driefcasefordoctors.com.hprRegistration.HprLoginTokenApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.HprRegisterActivity;
import apps.driefcasefordoctors.com.hprRegistration.HprRegisterApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.IHprAuthTokenApi;
import apps.driefcasefordoctors.com.hprRegistration.IHprRegisterActivityListener;
import apps.driefcasefordoctors.com.hprRegistration.IHprRegisterApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.IHprRegisterApiView;
import apps.driefcasefordoctors.com.hprRegistration.SuggestionListAdapter;
import apps.driefcasefordoctors.com.hprRegistration.model.CreateAadhaarDetailResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprProfileResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.MobileOtpResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.SuggestionModel;
import apps.driefcasefordoctors.com.hprRegistration.model.VerifyAadhaarOtpResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.UUID;

import app.callbacks2.ConfirmListener;
import app.callbacks2.OtpListener;

/**
 * Acts as the view for HprRegisterApiImpl: the API object is built with this fragment in
 * onCreateView, and each server result returns through one of the overridden callbacks.
 */
public class CreateAndRegisterHprFragment extends Fragment implements IHprRegisterApiView  {

    TextInputEditText etEmail;
    TextInputEditText etAadhaarNumber;
    TextInputEditText etMobileNumber;
    LinearLayout llAadhaarLayout;
    LinearLayout llMobileLayout;
    LinearLayout llSuggestionLayout;
    RecyclerView rvHprSuggestionList;
    IHprRegisterApiImpl hprRegisterApi;

    /**
     * Auth token from HprLoginTokenApiImpl; empty until the Aadhaar OTP button gets a token, then
     * reused unchanged by every later API call from this screen.
     */
    String sToken = "";
    /**
     * Request id of the latest step, overwritten by setUserProfile, setMobileOtpResponse and
     * setVerifyMobileOtpResponse; each following call sends whichever value arrived last.
     */
    String sRequestId = "";
    /**
     * Id of the pending Aadhaar OTP request, sent when the OTP is submitted and cleared when the
     * user cancels the dialog.
     */
    String sAadhaarOtpRequestId = "";
    /**
     * Replaced wholesale by showHprNameSuggetion; the select button reads the chosen HPR ID from
     * the selected entry.
     */
    ArrayList<SuggestionModel> suggestionList = new ArrayList<>();
    SuggestionListAdapter suggestionListAdapter;
    /**
     * Chosen suggestion, kept after the create call so setCreateAadhaarDetailResponse can load the
     * profile for the same id.
     */
    String HprId = "";
    ShowOtpDialog otpDialog;
    ShowOtpDialog mobileOtpDialog;
    /**
     * Assigned in onAttach only when the host is HprRegisterActivity; for any other host it stays
     * null.
     */
    IHprRegisterActivityListener parentActivityListnere;
    VerifyAadhaarOtpResponse verifyAadhaarOtpResponse;
    MobileOtpResponse mobileOtpResponse;
    boolean isFromAssistantPage = false;
    private String doctorAssistantId = "";
    private String sEmailAddress = "";
    /**
     * Written on the UI thread and read by the countdown thread: true makes the running countdown
     * jump to zero, after which the thread sets it back to false.
     */
    boolean isCancelOtpDialog = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is attempted only for HprRegisterActivity hosts, so other hosts never hit a
            // ClassCastException here.
            if (getActivity() != null && getActivity() instanceof HprRegisterActivity) {
                parentActivityListnere = (IHprRegisterActivityListener) getActivity();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.hpr_create_and_register_fragment, container, false);
        ViewGroup viewGroup1 = view.findViewById(R.id.container);
        AppUtils2.applyTypeface(viewGroup1, EvraVoDoctorApplication.getSecondaryTypeface());
        EvraVoDoctorApplication.initAnalytics(getContext());

        // Passing this fragment as the view routes every API result back into the
        // IHprRegisterApiView methods of this class.
        hprRegisterApi = new HprRegisterApiImpl(getContext(), this, null, null);
        // Missing keys fall back to false and empty strings, so a fragment created without
        // arguments runs the doctor's own registration path.
        if (getArguments() != null) {
            isFromAssistantPage = getArguments().getBoolean("fromAssistantPage", false);
            doctorAssistantId = getArguments().getString("doctorAssistantId", "");
            sEmailAddress = getArguments().getString("email", "");
        }

        etEmail = view.findViewById(R.id.etEmail);
        etEmail.setVisibility(View.VISIBLE);
        // In the assistant flow the email comes from the arguments, so the field is hidden and the
        // email checks below are skipped.
        if(isFromAssistantPage){
            etEmail.setVisibility(View.GONE);
        }
        etAadhaarNumber = view.findViewById(R.id.etAadhaarNumber);
        etMobileNumber = view.findViewById(R.id.etMobileNumber);
        Button btnSendMobileOtp = view.findViewById(R.id.btnSendMobileOtp);
        llAadhaarLayout = view.findViewById(R.id.llAadhaarLayout);
        llMobileLayout = view.findViewById(R.id.llMobileLayout);
        llSuggestionLayout = view.findViewById(R.id.llSuggestionLayout);
        rvHprSuggestionList = view.findViewById(R.id.rvHprSuggestionList);
        // Only the Aadhaar step is visible at start; setUserProfile and showHprNameSuggetion
        // switch to the later layouts.
        llAadhaarLayout.setVisibility(View.VISIBLE);
        llMobileLayout.setVisibility(View.GONE);
        llSuggestionLayout.setVisibility(View.GONE);

        Button btnSelectHpr = view.findViewById(R.id.btnSelectHpr);
        Button btnSendAadhaarOtp = view.findViewById(R.id.btnSendAadhaarOtp);

        btnSendAadhaarOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String sEmail = etEmail.getText().toString().trim();
                String sAaDhaarNumber = etAadhaarNumber.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty email, empty Aadhaar,
                // wrong length, bad email format. Length is counted after trim only, so "1234 5678
                // 9012" has 14 characters and is rejected as invalid.
                if(!isFromAssistantPage && sEmail.trim().equals("")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Please enter Email address");
                } else if(sAaDhaarNumber.trim().equals("")){
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Please enter Aadhaar number");
                } else if(!sAaDhaarNumber.trim().equals("") && sAaDhaarNumber.trim().length() != 12 ){
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Please enter valid Aadhaar number");
                } else if(!isFromAssistantPage && !sEmail.trim().equals("") &&!AppUtils.isValidEmail(sEmail.trim())){
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Please enter valid Email address");
                } else {
                    // A fresh token is requested on each press, and the Aadhaar OTP request starts
                    // only inside the callback, after sToken has been stored for later steps.
                    IHprAuthTokenApi hprAuthTokenApi = new IHprAuthTokenApi(){
                        @Override
                        public void getHprToken(String hprToken) {
                            sToken = hprToken;
                            hprRegisterApi.getAadhaarOtp(sToken, sAaDhaarNumber, false);
                        }
                    };
                    new HprLoginTokenApiImpl(getContext(), hprAuthTokenApi).getHprAuthToken();
                }
            }
        });

        btnSendMobileOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sMobileNumber = etMobileNumber.getText().toString().trim();

                if(sMobileNumber.equals("")){
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Please enter mobile number");
                }
                else if(!sMobileNumber.equals("") && sMobileNumber.length() != 10 ){

                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Please enter valid mobile number");
                }

                else {
                    // sRequestId and sToken come from the Aadhaar verification; the mobile layout
                    // becomes visible only after setUserProfile has set them.
                    hprRegisterApi.getMobileOtp(sMobileNumber, sRequestId, sToken);
                }


            }
        });

        btnSelectHpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Scans the whole list and keeps the last selected entry; setSuggestionModel
                // leaves at most one selected, so normally exactly one id is taken.
                if(suggestionList.size() > 0) {
                    for (int i = 0; i < suggestionList.size(); i++) {
                        if(suggestionList.get(i).isSelected() == true){
                            HprId = suggestionList.get(i).suggestion;
                        }
                    }

                    if(HprId.trim().length() > 0){
                        if(isFromAssistantPage == true) {
                            // The assistant flow sends the email passed in arguments, since its
                            // email field is hidden.
                            hprRegisterApi.hprCreateAadhaarDetail(sRequestId, sEmailAddress, HprId, sToken);
                        } else {
                            hprRegisterApi.hprCreateAadhaarDetail(sRequestId, etEmail.getText().toString().trim(), HprId, sToken);
                        }

                    } else {
                    //if no selection show alert message
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Please Select Hpr Id");

                    }
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Please Select Hpr Id");
                }
            }
        });



        return view;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies no extras, so ViewModel factories used with this fragment receive no arguments
        // or application through creation extras.
        return CreationExtras.Empty.INSTANCE;
    }



    /**
     * Called from setAadhaarOtpRequestId for both the first OTP and a resend; only the first call
     * creates the dialog.
     */
    public void openOtpDialog(String sAadhaarOtpRequestId1, boolean bResended, String getErrorMsg){
        sAadhaarOtpRequestId = sAadhaarOtpRequestId1;
        // Cleared so a cancel from a previous dialog does not end the countdown that starts below.
        isCancelOtpDialog = false;

        // On a resend the existing dialog stays open; only the request id is updated and the
        // countdown restarted.
        if(bResended == false) {
            otpDialog = new ShowOtpDialog(getContext(), new OtpListener() {
                @Override
                public void onCickCancel() {
                    otpDialog.dismiss();
                    // Makes the countdown thread jump to zero on its next pass, and the cleared
                    // request id marks no OTP as pending.
                    isCancelOtpDialog = true;
                    sAadhaarOtpRequestId = "";
                }

                @Override
                public void onCickResendOtp() {
                    // Reads the field again, so a resend uses whatever Aadhaar number is currently
                    // typed.
                    String sAaDhaarNumber = etAadhaarNumber.getText().toString().trim();
                    hprRegisterApi.getAadhaarOtp(sToken, sAaDhaarNumber, true);
                }

                @Override
                public void onCickOk(String sOtpNumber) {
                    // Uses the field rather than a captured value, so after a resend the newest
                    // request id is verified.
                    hprRegisterApi.getVerifyAadhaarOtp(sToken, sAadhaarOtpRequestId, sOtpNumber);
                }
            });

            if (getErrorMsg != null) {
                if (getErrorMsg.trim().length() > 0) {
                    otpDialog.setMessage(getErrorMsg);
                }
            }
            // Resend stays hidden until the countdown thread reveals it.
            otpDialog.setHideResendOTP(true);
            otpDialog.openOtpDialog();
        }
        // Started on both first send and resend; timerForResendOpt stops any countdown already
        // running.
        timerForResendOpt();
    }

    @Override
    public void setHprProfileResponse(HprProfileResponse defaultResponse) {



        if(defaultResponse != null){

            if (isFromAssistantPage == true) {
                // Both the HPR ID and the HPR ID number are sent with the doctor assistant id; no
                // page change follows in this flow.
                hprRegisterApi.assignHprIdToDoctor(defaultResponse.getResult().getProfile().getHprId(), doctorAssistantId,defaultResponse.getResult().getProfile().getHprIdNumber());
            } else {
                String sName = "";
                String sEmailAddress = "";
                String sDob = "";
                String sGender = "";
                String sPincode = "";
                String sMobile = "";

                sName = defaultResponse.getResult().getProfile().getName();
                sEmailAddress = defaultResponse.getResult().getProfile().getEmail();
                sGender = defaultResponse.getResult().getProfile().getGender();
                sMobile = defaultResponse.getResult().getProfile().getMobile();
                sPincode = defaultResponse.getResult().getProfile().getPincode();
                // Joins the three birth parts with hyphens in day-month-year order, so day "05",
                // month "07" and year "1990" give "05-07-1990".
                sDob = defaultResponse.getResult().getProfile().getDayOfBirth() + "-" +
                        defaultResponse.getResult().getProfile().getMonthOfBirth() + "-" +
                        defaultResponse.getResult().getProfile().getYearOfBirth();


                Bundle mBundle = new Bundle();
                mBundle.putString("name", sName);
                mBundle.putString("email", sEmailAddress);
                mBundle.putString("gender", sGender);
                mBundle.putString("mobile", sMobile);
                mBundle.putString("pincode", sPincode);
                mBundle.putString("dob", sDob);
                mBundle.putString("hpId", defaultResponse.getResult().getProfile().getHprId());
                mBundle.putString("hprIdNumber", defaultResponse.getResult().getProfile().getHprIdNumber());
                parentActivityListnere.setProfileBundle(mBundle);
            }
        }

        // Runs even when the response is null, so the doctor flow moves to page 1 without a
        // profile Bundle in that case.
        if(isFromAssistantPage == false) {
            parentActivityListnere.navigatePage(1);
        }
    }

    @Override
    public void setMobileOtpResponse(final MobileOtpResponse responseModel) {

        mobileOtpResponse = responseModel;
        // Kept before branching because the mobile OTP verification below sends this request id.
        sRequestId = responseModel.getResult().getRequestId();
        if(responseModel.getResult().isIs_HPR_Id_Exists() == true){

            String sMessage = "We found HPR ID '"+ responseModel.getResult().getHprId() + "' based on given details\nDo you want to continue with this HPR ID?";
            new YesNoDialog(getContext(), new ConfirmListener(){

                @Override
                public void onPositive(){
                    try {
                        // A linked ID only produces an alert; the user stays on this screen.
                        if (responseModel.getResult().isHprIdAlreadyLinked() == true) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"HprId " + responseModel.getResult().getHprId() + " already linked to other account");
                        } else {

                            if (isFromAssistantPage == true) {
                                // Loading the profile leads to setHprProfileResponse, which
                                // finishes the assistant or doctor flow.
                                hprRegisterApi.setHprProfile(responseModel.getResult().getHprId().trim(), sToken);
                            } else {
                                String sName = verifyAadhaarOtpResponse.getResult().getProfile().getName();
                                String sEmailAddress = verifyAadhaarOtpResponse.getResult().getProfile().getEmail();
                                String sGender = verifyAadhaarOtpResponse.getResult().getProfile().getGender();
                                String sPincode = verifyAadhaarOtpResponse.getResult().getProfile().getPincode();
                                String sDob = verifyAadhaarOtpResponse.getResult().getProfile().getBirthdate();

                                Bundle mBundle = new Bundle();
                                mBundle.putString("name", sName);
                                mBundle.putString("email", etEmail.getText().toString().trim());
                                mBundle.putString("gender", sGender);
                                mBundle.putString("mobile", etMobileNumber.getText().toString().trim());
                                mBundle.putString("pincode", sPincode);
                                mBundle.putString("dob", sDob);
                                mBundle.putString("hpId", responseModel.getResult().getHprId());
                                hprRegisterApi.setHprProfile(responseModel.getResult().getHprId().trim(), sToken);
                            }


                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNegative(){


                }
            }, sMessage).openDialog();

        } else {

            // Only the exact text "false", ignoring case and surrounding spaces, opens the mobile
            // OTP dialog; null, empty or any other value goes straight to suggestions or a toast.
            if(responseModel.getResult().getVerified() != null){
                if (responseModel.getResult().getVerified().trim().length() > 0) {
                    if (responseModel.getResult().getVerified().trim().equalsIgnoreCase("false")) {
                        // This dialog has no countdown thread; its resend button is hidden and its
                        // resend handler does nothing.
                        mobileOtpDialog = new ShowOtpDialog(getContext(), new OtpListener() {
                            @Override
                            public void onCickCancel() {
                                if (mobileOtpDialog != null) {
                                    mobileOtpDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCickResendOtp() {
                            }

                            @Override
                            public void onCickOk(String sOtpNumber) {
                                // The result returns through setVerifyMobileOtpResponse.
                                hprRegisterApi.createAadhaarMobileOtpVerify(sOtpNumber, sRequestId, sToken);

                            }
                        });
                        mobileOtpDialog.setHideResendOTP(true);
                        mobileOtpDialog.openOtpDialog();
                    } else {
                        if (responseModel.getResult().getSuggestions().length > 0) {
                            showHprNameSuggetion(responseModel.getResult().getSuggestions());
                        } else {
                            Toast.makeText(getContext(), "No suggestions found", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (responseModel.getResult().getSuggestions().length > 0) {
                        showHprNameSuggetion(responseModel.getResult().getSuggestions());
                    } else {
                        Toast.makeText(getContext(), "No suggestions found", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                if (responseModel.getResult().getSuggestions().length > 0) {
                    showHprNameSuggetion(responseModel.getResult().getSuggestions());
                } else {
                    Toast.makeText(getContext(), "No suggestions found", Toast.LENGTH_LONG).show();
                }
            }

        }
    }


    @Override
    public void setSuggestionModel(SuggestionModel model) {
        for(int i = 0; i < suggestionList.size(); i++){
            if(suggestionList.get(i).getUniqueId().toLowerCase().equals(model.getUniqueId().toLowerCase())){
                suggestionList.get(i).setSelected(true);
            } else {
                suggestionList.get(i).setSelected(false);
            }
        }
        // The adapter holds the same list, so redrawing it shows the new selection.
        suggestionListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserProfile(VerifyAadhaarOtpResponse verifyAadhaarOtpResponse) {
        if(otpDialog != null){
            otpDialog.dismiss();
            // Setting the flag ends the running countdown, which would otherwise keep updating a
            // dismissed dialog.
            isCancelOtpDialog = true;
        }
        this.verifyAadhaarOtpResponse = verifyAadhaarOtpResponse;
        // The mobile OTP request sends this request id next.
        sRequestId = verifyAadhaarOtpResponse.getResult().getRequestId();
        llAadhaarLayout.setVisibility(View.GONE);
        llMobileLayout.setVisibility(View.VISIBLE);
        llSuggestionLayout.setVisibility(View.GONE);

        if(getContext() != null) {
            Toast.makeText(getContext(), "Please enter mobile number", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setCreateAadhaarDetailResponse(CreateAadhaarDetailResponse hprProfileResponse) {
        hprRegisterApi.setHprProfile(HprId, sToken);
    }

    @Override
    public void setVerifyMobileOtpResponse(final HprValidateMobileOtpResponse responseModel) {

        if(mobileOtpDialog != null){
            mobileOtpDialog.dismiss();
        }
        sRequestId = responseModel.getResult().getRequestId();

        if(responseModel.getResult().isHprIdFound() == true){
            final String sNumber = responseModel.getResult().getHprName().trim();

            String sMessage = "We found HPR ID '" + sNumber + "' based on given details\nDo you want to continue with this HPR ID?";
            new YesNoDialog(getContext(), new ConfirmListener(){
                @Override
                public void onPositive(){
                    try {
                        if (responseModel.getResult().isHprIdAlreadyLinked() ) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"HprId " + sNumber + " already linked to other account");

                        } else if (isFromAssistantPage == true) {
                            hprRegisterApi.setHprProfile(sNumber, sToken);
                        } else {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("hpId", sNumber);
                            parentActivityListnere.setProfileBundle(mBundle);
                            parentActivityListnere.navigatePage(1);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNegative(){

                }
            }, sMessage).openDialog();

        } else {
            // showHprNameSuggetion copes with a null array by showing an empty suggestion step.
            showHprNameSuggetion(responseModel.getResult().getSuggestions());
        }
    }


    /**
     * Switches to the suggestion step and rebuilds the list from the server names, with the first
     * name preselected so the select button works without a tap.
     */
    public void showHprNameSuggetion(String[] sData){
        llAadhaarLayout.setVisibility(View.GONE);
        llMobileLayout.setVisibility(View.GONE);
        llSuggestionLayout.setVisibility(View.VISIBLE);

        suggestionList = new ArrayList<>();

        if(sData != null){
            for(int i = 0; i < sData.length;i++){
                // A random id per row keeps ids distinct even when two names repeat, so
                // setSuggestionModel matches a single row.
                String sUniqueId = UUID.randomUUID().toString();
                if(i == 0){
                    suggestionList.add(new SuggestionModel(sUniqueId,sData[i], true));
                } else {
                    suggestionList.add(new SuggestionModel(sUniqueId,sData[i], false));
                }

            }

            // With a null or empty array the list stays empty, so the select button reports that
            // no HPR ID is chosen.
            if(suggestionList.size() > 0){
                suggestionListAdapter = new SuggestionListAdapter(getContext(), suggestionList, CreateAndRegisterHprFragment.this);
                rvHprSuggestionList.setLayoutManager(new LinearLayoutManager(getContext()));
                rvHprSuggestionList.setAdapter(suggestionListAdapter);
            }
        }
    }


    @Override
    public void showMsg(String msg) {
        new ShowAlertDialog(getContext(), msg, new ConfirmListener(){
            @Override
            public void onPositive(){
               getActivity().finish();
            }
            @Override
            public void onNegative() {
            }
        }).openDialog();
    }

    /**
     * Shared between the countdown thread, which decrements it, and the posted UI runnables, which
     * read it when they run.
     */
    int iCounter = 30;
    Thread resendTimerThread;
    /**
     * Runs a countdown of about 31 one-second steps, from 30 down to 0, showing the remaining time
     * and then swapping the timer text for the resend button on the Aadhaar OTP dialog.
     */
    public void timerForResendOpt() {
        if (resendTimerThread != null) {
            // Interrupting makes the old thread's sleep throw, which its catch absorbs, so two
            // countdowns never write to the same dialog.
            resendTimerThread.interrupt();
        }
        // Counts down once per second and toggles the resend button when the countdown ends
        Thread background = new Thread(new Runnable() {
            public void run() {
                try {
                    iCounter = 30;
                    iCounter = 30;
                    while(iCounter >= 0){
                        // A cancel forces the counter to zero, so the next pass shows the resend
                        // button and the loop ends after one more second.
                        if(isCancelOtpDialog == true){
                            iCounter = 0;
                            isCancelOtpDialog = false;
                        }
                        Thread.sleep(1000);
                        // Views may only be changed on the UI thread, so each update is posted to
                        // the activity.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {

                                if(iCounter < 1){
                                    otpDialog.setTimerVisibility(false);
                                    otpDialog.setResendOtpBtnVisibility(true);
                                } else {
                                    otpDialog.setTimerVisibility(true);
                                    otpDialog.setResendOtpBtnVisibility(false);
                                    otpDialog.setTimer("Resend OTP in: "+ iCounter + " Second(s)");
                                }
                            }
                        });

                        // The loop exits once the counter reaches -1, so the final pass with zero
                        // has already shown the resend button.
                        iCounter--;
                    }
                    if(iCounter <= 0){
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                otpDialog.setTimerVisibility(false);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        background.start();
        // Stored so the next call can interrupt this countdown.
        resendTimerThread = background;
    }

    @Override
    public void setAadhaarOtpRequestId(String sAadhaarOtpRequestId1, boolean bResent, String sErrorMessage) {
        openOtpDialog(sAadhaarOtpRequestId1, bResent, sErrorMessage);
    }
}
