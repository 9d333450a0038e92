/*
 * Registers a doctor from an HPR ID through a chain of asynchronous callbacks. The verify button
 * checks the typed ID, and that reply fetches an auth token. The token starts a mobile-number
 * validation, whose request id opens an OTP dialog with a resend countdown. A "verified" OTP reply
 * fetches the profile, which is either assigned to a doctor (assistant flow) or handed to the host
 * activity as a bundle before it moves to page 2. The token and request id are kept in fields so
 * later callbacks can reuse them.
 */
package apps.driefcasefordoctors.com.hprRegistration.fragment;

import app.util2.AppUtils2;
import app.callbacks2.ConfirmListener;
import app.callbacks2.OtpListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.hprRegistration.HprLoginTokenApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.HprRegisterActivity;
import apps.driefcasefordoctors.com.hprRegistration.HprRegisterApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.IHprAuthTokenApi;
import apps.driefcasefordoctors.com.hprRegistration.IHprRegisterActivityListener;
import apps.driefcasefordoctors.com.hprRegistration.IHprRegisterApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.IRegisterFromHprApi;
import apps.driefcasefordoctors.com.hprRegistration.model.CheckHprIdAlreadyLinkedResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprProfileResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.android.material.textfield.TextInputEditText;

public class RegisterFromHprFragment extends Fragment implements IRegisterFromHprApi {
    TextInputEditText etHprId;
    IHprRegisterApiImpl hprRegisterApi;
    /**
     * Read from the fragment arguments in onCreateView; when true the profile is assigned to
     * doctorAssistantId instead of being passed on for a new registration.
     */
    boolean isFromAssistantPage = false;
    private String doctorAssistantId = "";
    /**
     * Set only when the host activity is an HprRegisterActivity; setHprProfileResponse calls it on
     * the non-assistant path.
     */
    IHprRegisterActivityListener parentActivityListnere;
    ShowOtpDialog otpDialog;
    /**
     * Filled by the token callback and reused for OTP resend, OTP check and profile fetch, so
     * those calls need the token request to have finished first.
     */
    String sToken;
    /**
     * Request id of the current mobile validation; cleared when the user cancels the OTP dialog.
     */
    private String sRequestId = "";
    /**
     * Read by the timer thread to cut the countdown short; set on cancel and after an OTP reply,
     * and reset whenever a new OTP round opens.
     */
    boolean isCancelOtpDialog = false;
    /**
     * Seconds left before resend is offered, shared between the timer thread and the UI runnables
     * it posts, which read it when they run.
     */
    int iCounter = 30;
    /**
     * Kept so a new countdown can interrupt the previous one; the sleep then throws and the old
     * loop ends in its catch.
     */
    Thread resendTimerThread;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (getActivity() != null && getActivity() instanceof HprRegisterActivity) {
                parentActivityListnere = (IHprRegisterActivityListener) getActivity();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hpr_register_from_hpr, container, false);
        AppUtils2.applyTypeface((ViewGroup) view.findViewById(R.id.container), EvraVoDoctorApplication.getSecondaryTypeface());
        EvraVoDoctorApplication.initAnalytics(getContext());

        Bundle bundle = getArguments();
        if (bundle != null) {
            this.isFromAssistantPage = bundle.getBoolean("fromAssistantPage", false);
            this.doctorAssistantId = bundle.getString("doctorAssistantId", "");
        }
        this.hprRegisterApi = new HprRegisterApiImpl(getContext(), null, this, null);
        this.etHprId = view.findViewById(R.id.etHprId);
        ((TextView) view.findViewById(R.id.tvHprId)).setText("@hpr.abdm");
        ((Button) view.findViewById(R.id.btnVerify)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hprId = etHprId.getText().toString().trim();
                // After trimming, blank input or spaces only stops here with an alert and no
                // network call.
                if (hprId.equals("")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter HprId");
                    return;
                }
                hprId = hprId.concat("@hpr.abdm");
                hprRegisterApi.checkHprIdAlreadyLinked(hprId);
            }
        });
        return view;
    }

    public void openOtpDialog(String requestId, boolean isHideOtpDialog){
        sRequestId = requestId;
        isCancelOtpDialog = false;
        // When the dialog is hidden, the existing dialog object is reused and only the countdown
        // restarts.
        if (isHideOtpDialog){}
        else {
            otpDialog = new ShowOtpDialog(getContext(), new OtpListener() {
                @Override
                public void onCickCancel() {
                    sRequestId = "";
                    isCancelOtpDialog = true;
                    otpDialog.dismiss();
                }

                @Override
                public void onCickResendOtp() {
                    String hprId = etHprId.getText().toString().trim() + "@hpr.abdm";
                    // Passes true, unlike the first validation call, which passes false.
                    hprRegisterApi.hprValidateMobileNumber(hprId, sToken,true);
                }

                @Override
                public void onCickOk(String otp) {
                    hprRegisterApi.hprValidateMobileOtp(sRequestId, otp, sToken);
                }
            });
            // Resend starts hidden; the countdown shows it once the counter reaches zero.
            otpDialog.setHideResendOTP(true);
            otpDialog.openOtpDialog();
        }
        timerForResendOpt();
    }

    @Override
    public void setRequestIdFroValidateMobileNumber(String requestId, boolean isHideOtpDialog) {
        openOtpDialog(requestId,isHideOtpDialog);
    }

    @Override
    public void setCheckHprIdAlreadyLinkedResponse(CheckHprIdAlreadyLinkedResponse response) {
        // The linked-check response is not inspected; its arrival alone moves the flow on to
        // fetching a token.
        HprLoginTokenApiImpl tokenApi = new HprLoginTokenApiImpl(getContext(), new IHprAuthTokenApi() {
            @Override
            public void getHprToken(String token) {
                sToken = token;
                String hprId = etHprId.getText().toString().trim() + "@hpr.abdm";
                hprRegisterApi.hprValidateMobileNumber(hprId, token,false);
            }
        });
        tokenApi.getHprAuthToken();
    }

    @Override
    public void setValidateMobileOtpResponse(HprValidateMobileOtpResponse response) {
        // Setting the cancel flag also stops the running countdown early.
        if (otpDialog != null) {
            otpDialog.dismiss();
            isCancelOtpDialog = true;
        }
        String msg = response.getResult().getMessage();
        // Compared case-insensitively, so "Verified" or "VERIFIED" also proceed to the profile
        // fetch; any other message stops the flow silently.
        if (msg.toLowerCase().equals("verified")) {
            String hprId = etHprId.getText().toString().trim() + "@hpr.abdm";

            hprRegisterApi.setHprProfile(hprId, sToken);
        }
    }

    @Override
    public void setHprProfileResponse(HprProfileResponse response) {
        if (response != null) {
            try {
                if (isFromAssistantPage) {
                    hprRegisterApi.assignHprIdToDoctor(response.getResult().getProfile().getHprId(), doctorAssistantId, response.getResult().getProfile().getHprIdNumber());
                } else {
                    String sName = response.getResult().getProfile().getName();
                    String sEmail = response.getResult().getProfile().getEmail();
                    String sGender = response.getResult().getProfile().getGender();
                    String sMobile = response.getResult().getProfile().getMobile();
                    String sPincode = response.getResult().getProfile().getPincode();
                    // Day, month and year are joined with hyphens in that order, with no padding
                    // added here.
                    String sDob = response.getResult().getProfile().getDayOfBirth() + "-" + response.getResult().getProfile().getMonthOfBirth() + "-" + response.getResult().getProfile().getYearOfBirth();
                    String hprIdNumber = response.getResult().getProfile().getHprIdNumber();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", sName);
                    bundle.putString("email", sEmail);
                    bundle.putString("gender", sGender);
                    bundle.putString("mobile", sMobile);
                    bundle.putString("pincode", sPincode);
                    bundle.putString("dob", sDob);
                    bundle.putString("hpId", response.getResult().getProfile().getHprId());
                    bundle.putString("hprIdNumber", response.getResult().getProfile().getHprIdNumber());
                    parentActivityListnere.setProfileBundle(bundle);
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
        // Runs even when the response is null or the bundle step threw, so the page still advances
        // on the non-assistant path.
        if (!isFromAssistantPage) {
            parentActivityListnere.navigatePage(2);
        }
    }

    /**
     * Expects onCreateView to have run, since it writes into etHprId; the suffix is stripped so
     * the field holds only the local part.
     */
    public void setData(Bundle bundle) {
        if (bundle != null) {
            String value = bundle.getString("hpId", "");
            if (value != null && value.trim().length() > 0) {
                value = value.replace("@hpr.abdm", "");
                etHprId.setText(value);
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        new ShowAlertDialog(getContext(), msg, new ConfirmListener() {
            @Override
            public void onPositive() {
                // Confirming any message closes the host activity; the negative button does
                // nothing.
                getActivity().finish();
            }

            @Override
            public void onNegative() {

            }
        }).openDialog();
    }

    public void timerForResendOpt() {
        if (resendTimerThread != null) {
            resendTimerThread.interrupt();
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Starts at 30 and counts down to 0, giving 31 one-second ticks. Each tick
                    // posts a UI update that shows "Resend OTP in: n Second(s)" or, once the
                    // counter is below 1, hides the timer and shows resend.
                    iCounter = 30;
                    for (iCounter = 30; iCounter >= 0; iCounter--) {
                        // a cancelled dialog runs one last tick with the counter at zero
                        if (isCancelOtpDialog) {
                            iCounter = 0;
                            isCancelOtpDialog = false;
                        }
                        Thread.sleep(1 * 1000);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (iCounter < 1) {
                                    otpDialog.setTimerVisibility(false);
                                    otpDialog.setResendOtpBtnVisibility(true);
                                } else {
                                    otpDialog.setTimerVisibility(true);
                                    otpDialog.setResendOtpBtnVisibility(false);
                                    otpDialog.setTimer("Resend OTP in: " + iCounter + " Second(s)");
                                }
                            }
                        });
                    }

                    // The loop leaves iCounter at -1 on normal completion, so this final hide runs
                    // whenever the loop was not interrupted.
                    if (iCounter <= 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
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
        // The thread is started before it is stored, and the next call interrupts whatever is
        // stored.
        thread.start();
        resendTimerThread = thread;
    }
}
