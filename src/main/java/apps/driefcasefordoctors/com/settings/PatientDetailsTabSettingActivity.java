/*
 * Screen where the user picks a default patient-details tab and a patient queue day limit of 1, 3
 * or 7, then saves both. init wires every listener first, then creates DefaultTabSettingImpl and
 * asks it for the current values. Those values come back through setTab, which builds the tab
 * radio buttons and checks the matching day button. The choices live in TabName, TabId and
 * PatientQueueDayLimit, and the save button sends those three fields. showSuccessMsg shows a
 * message dialog whose OK button also closes the screen.
 */
package apps.driefcasefordoctors.com.settings;

import app.util2.AppUtils;
import app.util2.AppUtils2;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.settings.model.DefaultTabName;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import databinding.PatientDetailsTabSettingBinding;

public class PatientDetailsTabSettingActivity extends BaseActivity implements DefaultTabSettingView {
    PatientDetailsTabSettingBinding mBinding;
    DefaultTabSettingAPI defaultTabSettingAPI;
    /**
     * setTab replaces this list wholesale.
     */
    ArrayList<DefaultTabName> alTabList = new ArrayList<>();
    /**
     * These stay empty until a tab button becomes checked, so saving before any choice sends empty
     * strings.
     */
    String TabName = "", TabId = "";
    private final String TAG = getClass().getSimpleName();
    /**
     * Starts at 1 and is overwritten both by setTab and by the day radio group listener.
     */
    int PatientQueueDayLimit = 1;
    @Override
    public int getLayoutResId() {
        return R.layout.default_tab_setting_activity;
    }

    @Override
    public void init(ViewDataBinding binding) {
        EvraVoDoctorApplication.initAnalytics(this);
        mBinding = (PatientDetailsTabSettingBinding) binding;
        AppUtils2.applyTypeface(mBinding.layoutRoot, EvraVoDoctorApplication.getPrimaryTypeface());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Typeface typeface = EvraVoDoctorApplication.getIconTypeface();
        mBinding.txtBack.setTypeface(typeface);
        mBinding.txtBack.setVisibility(View.VISIBLE);
        mBinding.txtBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {

                // radio button ids are the positions in alTabList
                int selectedRadio = rg.getCheckedRadioButtonId();
                TabName = alTabList.get(selectedRadio).getTabName();
                TabId = alTabList.get(selectedRadio).getDefaultTabId();
            }
        });
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                defaultTabSettingAPI.setDefaultTab(TabName, TabId, PatientQueueDayLimit);
            }
        });
        mBinding.rgQueueDays.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps each day button to its count; for example, checking rb_queue_day7 sets 7.
                // Any other id leaves the value as it was.
                if (i == R.id.rb_queue_day1) {
                    PatientQueueDayLimit = 1;
                } else if (i == R.id.rb_queue_day3) {
                    PatientQueueDayLimit = 3;
                } else if (i == R.id.rb_queue_day7) {
                    PatientQueueDayLimit = 7;
                }
            }
        });
        // Created only after all listeners are set, so the callbacks it triggers find them in
        // place.
        defaultTabSettingAPI = new DefaultTabSettingImpl(this, this);
        defaultTabSettingAPI.getDefaultTab();
    }



    @Override
    public void setTab(ArrayList<DefaultTabName> ltabname, int patientQueueDayLimit) {
        alTabList = ltabname;
        for (int i = 0; i < alTabList.size(); i++) {
            RadioButton rbS = new RadioButton(this);
            rbS.setText(alTabList.get(i).getTabName());
            rbS.setId(i);
            rbS.setTextSize(12);

            if (alTabList.get(i).isSelected()) {
                // A tab flagged as selected is checked before being added, so the group starts
                // with that choice. If no tab is flagged, TabName and TabId stay empty.
                rbS.setChecked(true);
            }
            mBinding.rgTabs.addView(rbS);
        }
        PatientQueueDayLimit = patientQueueDayLimit;
        AppUtils.logInfo("PatientDetailsTabSettingActivity: set PatientQueueDayLimit: " + PatientQueueDayLimit, "");
        // Any limit other than 1, 3 or 7 falls to the day-1 button. For example, 5 is stored
        // first; then checking day 1 can fire the day listener, which sets the field to 1.
        if (PatientQueueDayLimit == 1) {
            mBinding.rbQueueDay1.setChecked(true);
        } else if (PatientQueueDayLimit == 3) {
            mBinding.rbQueueDay3.setChecked(true);
        } else if (PatientQueueDayLimit == 7) {
            mBinding.rbQueueDay7.setChecked(true);
        } else {
            mBinding.rbQueueDay1.setChecked(true);
        }
    }

    @Override
    public void showSuccessMsg(String message) {
        final Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.followup_reminderdialog);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView txt_msg = mDialog.findViewById(R.id.txt_msg);
        TextView btn_ok = mDialog.findViewById(R.id.btn_ok);
        txt_msg.setText(message);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // OK closes both the dialog and the activity.
                finish();
            }
        });
        mDialog.show();
    }

}
