/*
 * Shows the complaints, observation, diagnosis and clinical note date of one medical history
 * record. The record comes from the static MedicalHistoryActivity.medicalInfo rather than from the
 * intent, so that field must be set before this screen starts. Clicking the header closes the
 * screen.
 */
package apps.driefcasefordoctors.com.activity;

import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.models.MedicalHistoryResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.InfoRowBaseBinding;
import app.util2.AppUtils2;
import app.util2.DateUtils;

public class MedicalHistoryParamShowActivity extends BaseActivity {
    InfoRowBaseBinding binding;
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_show_medical_info;
    }

    @Override
    public final void init(ViewDataBinding binding) {
        this.binding = (InfoRowBaseBinding) binding;
        EvraVoDoctorApplication.initAnalytics(this);
        AppUtils2.applyTypeface(this.binding.rlRoot, EvraVoDoctorApplication.getSecondaryTypeface());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        this.binding.textView4.setTypeface(typeface);
        this.binding.textView4.setVisibility(View.VISIBLE);
        this.binding.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo medicalInfo = MedicalHistoryActivity.medicalInfo;
        // With no record the fields keep their layout text and only the header is set up.
        if (medicalInfo == null) return;
        this.binding.textView7.setText(MedicalHistoryActivity.medicalInfo.getComplaints());
        this.binding.textView5.setText(MedicalHistoryActivity.medicalInfo.getObservation());
        this.binding.textView11.setText(MedicalHistoryActivity.medicalInfo.getDiagnosis());
        // A null or blank date leaves textView9 untouched; the value is trimmed before both the
        // blank test and parsing.
        if (MedicalHistoryActivity.medicalInfo.getClinicalNoteDate() != null && !MedicalHistoryActivity.medicalInfo.getClinicalNoteDate().trim().equals("")) {
            try {
                // Reorders the stored year-month-day text into day-month-year for display.
                this.binding.textView9.setText(DateUtils.reformatDate(MedicalHistoryActivity.medicalInfo.getClinicalNoteDate().trim(), "yyyy-MM-dd", "dd-MM-yyyy"));
            } catch (Exception e) {
                e.printStackTrace();
                // A date that fails to parse clears the field rather than showing the raw text.
                this.binding.textView9.setText("");
            }
        }
    }
}
