/*
 * Shows and edits one doctor assistant's token, appointment and teleconsulting settings, acting as
 * the view side of TokenSettingPresenter. On start, init fills the two time spinners, wires
 * listeners that show or hide dependent fields, and asks TokenSettingApiImpl to load the saved
 * settings. The loaded values come back through setTokenSetting, which sets switches, checkboxes,
 * text fields and spinner positions. When the click handler on cancelButton runs, it validates the
 * form, blanks the fields that belong to disabled options and sends everything through
 * sendTokenSettingDetail. A successful save comes back through showSuccessMsg, which closes the
 * screen.
 */
package apps.driefcasefordoctors.com.settings;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.settings.model.TimeDetailModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.TokenSettingActivityBinding;

import app.util2.AppUtils2;
import app.util2.MiscUtils;

import java.util.ArrayList;

import R.ResponseHelper;

public class TokenSettingActivity extends BaseActivity implements TokenSettingPresenter {
    TokenSettingActivityBinding mBinding;
    TokenSettingImpl tokenSetting;
    /**
     * Holds the seven spinner choices built by LoadTimeData; both spinners share it, so a spinner
     * position is also an index into this list.
     */
    ArrayList<TimeDetailModel> timeList = new ArrayList();
    /**
     * Minutes chosen in spinnerTwo, and TokenCloseTime holds those chosen in spinnerOne; 0 means
     * the " Select " entry, which the save validation treats as nothing chosen.
     */
    int TokenOpenTime = 0;
    int TokenCloseTime = 0;
    /**
     * Sent with both the load and the save request; it stays empty when the Intent carries no such
     * extra.
     */
    String DoctorAssistantId = "";

    /**
     * Sets the header title and turns the left header view into a back control: it uses the icon
     * typeface, hides the keyboard and finishes the activity.
     */
    private void setActionBar() {
        View layout = findViewById(R.id.layout_header);
        TextView imageViewLeft = layout.findViewById(R.id.imagebtn_left);
        ((TextView) layout.findViewById(R.id.textview_title)).setText("Token / Appointment Settings");
        imageViewLeft.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        imageViewLeft.setVisibility(View.VISIBLE);
        imageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.hideKeyboard(TokenSettingActivity.this);
                finish();
            }
        });
    }

    /**
     * Builds timeList from two parallel arrays (labels and minutes), so "01:30" at index 4 carries
     * 90 minutes. Each call appends seven more entries, so it is meant to run once, from init.
     */
    public void LoadTimeData() {
        String[] TimeValues = {" Select ", "00:30", "00:45", "01:00", "01:30", "02:00", "02:30"};
        int[] MinutesValues = {0, 30, 45, 60, 90, 120, 150};
        // The bound 7 matches the length of both arrays; adding a choice means changing all three
        // together.
        for (int i = 0; i < 7; i++) {
            TimeDetailModel timeDetailModel = new TimeDetailModel(MinutesValues[i], TimeValues[i]);
            timeList.add(timeDetailModel);
        }
        // One adapter instance backs both spinners, so each of them shows the same seven entries
        // in the same order.
        TimeSpinnerAdapter timeSpinnerAdapter = new TimeSpinnerAdapter(this, R.layout.list_item_text_two, timeList);
        mBinding.spinnerTwo.setAdapter(timeSpinnerAdapter);
        mBinding.spinnerOne.setAdapter(timeSpinnerAdapter);
    }

    /**
     * Turns text into a number and returns 0.0 for anything Double.parseDouble rejects. As a
     * result, "abc" and "0" both fail the teleconsulting amount check with the same alert.
     */
    private static double parseAmountOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.token_setting_activity;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        // LoadTimeData must run before any settings are applied, because setTokenSetting looks up
        // spinner positions in timeList.
        mBinding = (TokenSettingActivityBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        LoadTimeData();
        // A missing extra becomes an empty string, so later setText and request calls never
        // receive null from here.
        DoctorAssistantId = getIntent().getStringExtra("DoctorAssistantId") != null ? getIntent().getStringExtra("DoctorAssistantId") : "";
        String DoctorName = getIntent().getStringExtra("DoctorName") != null ? getIntent().getStringExtra("DoctorName") : "";
        mBinding.textViewB.setText(DoctorName);
        tokenSetting = new TokenSettingApiImpl(this, this);
        // The request is queued, and its reply reaches setTokenSetting later, after the listeners
        // below have been registered.
        tokenSetting.getTokenSettings(DoctorAssistantId);
        // These calls come before the listeners exist, so they fire no visibility changes. That is
        // why layoutTop is hidden explicitly further down.
        mBinding.switchLast.setChecked(false);
        mBinding.switchEnabled.setChecked(false);
        // The view bound as saveButton only closes the screen without sending anything; the save
        // path is the cancelButton handler below.
        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        mBinding.labelOne.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        mBinding.labelTwo.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        // Partial token payment toggles the layoutB section. Unchecking checkBoxSeven also
        // unchecks this box, which hides layoutB through this listener.
        mBinding.checkBoxTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.layoutB.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutB.setVisibility(View.GONE);
                }
            }
        });
        mBinding.checkBoxOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.layoutLinear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutLinear.setVisibility(View.GONE);
                }
            }
        });
        // Matches the unchecked switchEnabled set above, because that call ran before this switch
        // had a listener.
        mBinding.layoutTop.setVisibility(View.GONE);
        mBinding.switchEnabled.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.layoutTop.setVisibility(View.VISIBLE);
                    mBinding.checkBoxFive.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutTop.setVisibility(View.GONE);
                    mBinding.checkBoxFive.setVisibility(View.GONE);
                }
            }
        });
        // Second level under switchEnabled: the amount label, the amount field and both
        // edit-permission checkboxes appear only when this box is checked.
        mBinding.checkBoxFive.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.textViewA.setVisibility(View.VISIBLE);
                    mBinding.editText4.setVisibility(View.VISIBLE);
                    mBinding.checkBoxThree.setVisibility(View.VISIBLE);
                    mBinding.checkBoxFour.setVisibility(View.VISIBLE);
                } else {
                    mBinding.textViewA.setVisibility(View.GONE);
                    mBinding.editText4.setVisibility(View.GONE);
                    mBinding.checkBoxThree.setVisibility(View.GONE);
                    mBinding.checkBoxFour.setVisibility(View.GONE);
                }
            }
        });
        // Runs the checks in a fixed order and stops at the first failure with an alert. Only when
        // every check passes does it blank the fields of disabled options and send the request.
        mBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The teleconsulting amount is required only when both switchEnabled and
                // checkBoxFive are on. An empty field gets one message; a value that parses to
                // zero or fails to parse gets the other.
                if (mBinding.switchEnabled.isChecked() && mBinding.checkBoxFive.isChecked()) {
                    String TeleconsultingAmount = ResponseHelper.trimmedText(mBinding.editText4);
                    if (TeleconsultingAmount.equals("")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(TokenSettingActivity.this, "Please Enter Teleconsulting Amount");
                        return;
                    } else if (parseAmountOrZero(TeleconsultingAmount) == 0.0d) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(TokenSettingActivity.this, "Please Enter valid Teleconsulting Amount");
                        return;
                    }
                }
                // With the token system on, both spinners must be past " Select ". For example,
                // start "00:30" (30) and end " Select " (0) produces the end-time alert.
                if (mBinding.switchLast.isChecked()) {
                    if (TokenOpenTime == 0) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(TokenSettingActivity.this, "Please Select Start Token Booking Time");
                        return;
                    } else if (TokenCloseTime == 0) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(TokenSettingActivity.this, "Please Select End Token Booking Time");
                        return;
                    }
                }
                // Only the first matching branch alerts; the last two need both the payment box
                // and its partial-payment box checked before the partial amount is required.
                if (mBinding.checkBoxSeven.isChecked() && MiscUtils.isTextEqual(mBinding.editText5, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(TokenSettingActivity.this, "Please Enter Token Payment");
                    return;

                } else if (mBinding.checkBoxSix.isChecked() && MiscUtils.isTextEqual(mBinding.editText1, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(TokenSettingActivity.this, "Please Enter Appointment Payment");
                    return;
                } else if (mBinding.switchLast.isChecked() && MiscUtils.isTextEqual(mBinding.editText3, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(TokenSettingActivity.this, "Please Enter Max Token number.");
                    return;
                } else if (mBinding.checkBoxSeven.isChecked() && (mBinding.checkBoxTwo.isChecked() && MiscUtils.isTextEqual(mBinding.editText6, ""))) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(TokenSettingActivity.this, "Please Enter Token Partial Payment");
                    return;
                } else if (mBinding.checkBoxSix.isChecked() && (mBinding.checkBoxOne.isChecked() && MiscUtils.isTextEqual(mBinding.editText2, ""))) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(TokenSettingActivity.this, "Please Enter Appointment Partial Payment");
                    return;
                } else {
                    // The clearing steps below reset every value that belongs to a switched-off
                    // option, so the request carries empty or zero values rather than stale input.
                    // Several blocks overlap, and the result does not depend on their order.
                    if (!mBinding.switchLast.isChecked()) {
                        // Max tokens are sent as "0", not as an empty string, when the token
                        // system is off.
                        mBinding.editText3.setText("0");
                        mBinding.editText5.setText("");
                        mBinding.editText6.setText("");
                        mBinding.checkBoxTwo.setChecked(false);
                        TokenOpenTime = 0;
                        TokenCloseTime = 0;
                    }
                    if (!mBinding.switchAlternate.isChecked()) {
                        mBinding.editText1.setText("");
                        mBinding.editText2.setText("");
                        mBinding.checkBoxOne.setChecked(false);
                    }
                    if (!mBinding.switchLast.isChecked() && !mBinding.switchAlternate.isChecked()) {
                        mBinding.editText5.setText("");
                        mBinding.editText6.setText("");
                        mBinding.checkBoxTwo.setChecked(false);
                        mBinding.editText1.setText("");
                        mBinding.editText2.setText("");
                        mBinding.checkBoxOne.setChecked(false);
                        TokenOpenTime = 0;
                        TokenCloseTime = 0;
                    }
                    if (!mBinding.checkBoxTwo.isChecked()) {
                        mBinding.editText6.setText("");
                    }
                    if (!mBinding.checkBoxOne.isChecked()) {
                        mBinding.editText2.setText("");
                    }
                    // Clearing editText5 twice has no extra effect; unchecking checkBoxTwo also
                    // hides layoutB through its listener.
                    if (!mBinding.checkBoxSeven.isChecked()) {
                        mBinding.editText5.setText("");
                        mBinding.editText6.setText("");
                        mBinding.checkBoxTwo.setChecked(false);
                        mBinding.editText5.setText("");
                    }
                    if (!mBinding.checkBoxSix.isChecked()) {
                        mBinding.editText1.setText("");
                        mBinding.editText2.setText("");
                        mBinding.checkBoxOne.setChecked(false);
                    }
                    // Teleconsulting fields are cleared when the switch is off, or when the switch
                    // is on but checkBoxFive is not.
                    if (!mBinding.switchEnabled.isChecked()) {
                        mBinding.checkBoxFive.setChecked(false);
                        mBinding.editText4.setText("");
                        mBinding.checkBoxThree.setChecked(false);
                        mBinding.checkBoxFour.setChecked(false);
                    } else if (!mBinding.checkBoxFive.isChecked()) {
                        mBinding.editText4.setText("");
                        mBinding.checkBoxThree.setChecked(false);
                        mBinding.checkBoxFour.setChecked(false);
                    }
                    // Reached only after every validation branch above has passed.
                    sendTokenSettingDetail();
                }
            }
        });
        setActionBar();
        mBinding.spinnerTwo.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
                // The adapter position indexes timeList directly, so picking "02:00" at position 5
                // sets TokenOpenTime to 120.
                TokenOpenTime = timeList.get(position).getMinutes();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mBinding.spinnerOne.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
                TokenCloseTime = timeList.get(position).getMinutes();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Both boxes start unchecked before their listeners exist, so the first time
        // setTokenSetting checks one of them, its listener sees a change and shows that section.
        mBinding.checkBoxSeven.setChecked(false);
        mBinding.checkBoxSix.setChecked(false);
        // Checking shows the token payment section (layoutC and checkBoxTwo); unchecking hides it
        // and also unchecks checkBoxTwo.
        mBinding.checkBoxSeven.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.layoutC.setVisibility(View.VISIBLE);
                    mBinding.checkBoxTwo.setVisibility(View.VISIBLE);
                    mBinding.checkBoxTwo.setVisibility(View.VISIBLE);
                    return;
                }
                mBinding.layoutC.setVisibility(View.GONE);
                mBinding.checkBoxTwo.setVisibility(View.GONE);
                mBinding.checkBoxTwo.setChecked(false);
            }
        });
        // Unchecking hides layoutLinear as well, but leaves checkBoxOne's checked state as it was.
        mBinding.checkBoxSix.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.layoutA.setVisibility(View.VISIBLE);
                    mBinding.checkBoxOne.setVisibility(View.VISIBLE);
                    return;
                }
                mBinding.layoutA.setVisibility(View.GONE);
                mBinding.checkBoxOne.setVisibility(View.GONE);
                mBinding.layoutLinear.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes the form to the API layer by position, so the argument order must match
     * saveTokenSetting's parameters exactly. Booleans or strings that swap places would still
     * compile. The two times go as decimal strings, for example 90 becomes "90".
     */
    public void sendTokenSettingDetail() {
        tokenSetting.saveTokenSetting(DoctorAssistantId, mBinding.switchLast.isChecked(), ResponseHelper.trimmedText(mBinding.editText3), mBinding.checkBoxTwo.isChecked(), ResponseHelper.trimmedText(mBinding.editText5), ResponseHelper.trimmedText(mBinding.editText6), mBinding.switchAlternate.isChecked(), ResponseHelper.trimmedText(mBinding.editText1), ResponseHelper.trimmedText(mBinding.editText2), mBinding.checkBoxOne.isChecked(), new StringBuilder().append(TokenOpenTime).toString(), new StringBuilder().append(TokenCloseTime).toString(), mBinding.checkBoxSeven.isChecked(), mBinding.checkBoxSix.isChecked(), mBinding.switchEnabled.isChecked(), mBinding.checkBoxFive.isChecked(), ResponseHelper.trimmedText(mBinding.editText4), mBinding.checkBoxThree.isChecked(), mBinding.checkBoxFour.isChecked());
    }

    /**
     * Applies the loaded settings, where each int flag counts as on only when it equals 1. Each
     * setChecked fires the matching listener only when the state actually changes, so the sections
     * shown depend on these calls plus the listeners. Zero amounts and a zero max token leave
     * their fields as they were.
     */
    @Override
    public void setTokenSetting(int IsActiveTokenSystem, int IsAllowPartialPaymentInToken, int MaxToken, int FullAmountForToken, int PartialAmountForToken, int IsUserCanBookAppointment, int FullAmountForBookAppointment, int PartialAmountForBookAppointment, int IsAllowPartialPaymentInBookAppointment, String StartTimeM, String EndTimeM, int IsTakeAmountForToken, int IsTakeAmountForAppointment, int IsTeleconsultingEnable, int IsEnablePaymentLink, String TeleconsultingAmount, int IsAllowToEdit, int IsAssistantAllowToEdit) {
        int StartTime;
        int EndTime;
        if (IsTeleconsultingEnable == 1) {
            mBinding.switchEnabled.setChecked(true);
        } else {
            mBinding.switchEnabled.setChecked(false);
        }
        if (IsEnablePaymentLink == 1) {
            mBinding.checkBoxFive.setChecked(true);
        } else {
            mBinding.checkBoxFive.setChecked(false);
        }
        mBinding.editText4.setText(TeleconsultingAmount);
        if (IsAllowToEdit == 1) {
            mBinding.checkBoxThree.setChecked(true);
        } else {
            mBinding.checkBoxThree.setChecked(false);
        }
        if (IsAssistantAllowToEdit == 1) {
            mBinding.checkBoxFour.setChecked(true);
        } else {
            mBinding.checkBoxFour.setChecked(false);
        }
        if (IsActiveTokenSystem == 1) {
            mBinding.switchLast.setChecked(true);
        } else {
            mBinding.switchLast.setChecked(false);
        }
        if (IsAllowPartialPaymentInToken == 1) {
            mBinding.checkBoxTwo.setChecked(true);
            mBinding.layoutB.setVisibility(View.VISIBLE);
        } else {
            mBinding.checkBoxTwo.setChecked(false);
            mBinding.layoutB.setVisibility(View.GONE);
        }
        // A value of 0 is treated as "not set" and leaves the field untouched instead of writing
        // "0".
        if (MaxToken != 0) {
            mBinding.editText3.setText("" + MaxToken);
        }
        if (FullAmountForToken != 0) {
            mBinding.editText5.setText("" + FullAmountForToken);
        }
        if (PartialAmountForToken != 0) {
            mBinding.editText6.setText("" + PartialAmountForToken);
        }
        if (IsUserCanBookAppointment == 1) {
            mBinding.switchAlternate.setChecked(true);
        } else {
            mBinding.switchAlternate.setChecked(false);
        }
        if (FullAmountForBookAppointment != 0) {
            mBinding.editText1.setText("" + FullAmountForBookAppointment);
        }
        if (IsAllowPartialPaymentInBookAppointment == 1) {
            mBinding.checkBoxOne.setChecked(true);
            mBinding.layoutLinear.setVisibility(View.VISIBLE);
        } else {
            mBinding.checkBoxOne.setChecked(false);
            mBinding.layoutLinear.setVisibility(View.GONE);
        }
        if (PartialAmountForBookAppointment != 0) {
            mBinding.editText2.setText("" + PartialAmountForBookAppointment);
        }
        EndTime = 0;
        // A blank time string means 0, which selects " Select ". A non-blank value that is not an
        // integer makes Integer.parseInt throw NumberFormatException.
        if (!StartTimeM.trim().equals("")) {
            StartTime = Integer.parseInt(StartTimeM);
        } else {
            StartTime = 0;
        }
        if (!EndTimeM.trim().equals("")) {
            EndTime = Integer.parseInt(EndTimeM);
        }
        // Selects the entry whose minutes match, for example "45" selects index 2. When no entry
        // matches, the spinner keeps its current position.
        for (int i2 = 0; i2 < timeList.size(); i2++) {
            if (timeList.get(i2).getMinutes() == StartTime) {
                mBinding.spinnerTwo.setSelection(i2);
            }
            if (timeList.get(i2).getMinutes() == EndTime) {
                mBinding.spinnerOne.setSelection(i2);
            }
        }
        // These two boxes are set last, so their listeners run after the partial-payment fields
        // above have been applied.
        if (IsTakeAmountForAppointment == 1) {
            mBinding.checkBoxSix.setChecked(true);
        } else {
            mBinding.checkBoxSix.setChecked(false);
        }
        if (IsTakeAmountForToken == 1) {
            mBinding.checkBoxSeven.setChecked(true);
        } else {
            mBinding.checkBoxSeven.setChecked(false);
        }
    }

    /**
     * Shows the server message in a title-less dialog with a transparent background. Its OK view
     * dismisses the dialog and then finishes the activity, so a successful save always leaves this
     * screen.
     */
    @Override
    public void showSuccessMsg(String message) {

        final Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.alert_message_succes);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView tvMsg = (TextView) mDialog
                .findViewById(R.id.tvAlertMessage);
        TextView tvDialogOk = (TextView) mDialog
                .findViewById(R.id.tvDialogOk);
        tvMsg.setText(message);
        tvDialogOk.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();

            }

        });
        mDialog.show();
    }

}
