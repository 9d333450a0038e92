/*
 * Loads a patient's medical information history from the server when the screen opens. init styles
 * the header, builds a MedicalHistoryFetchParams presenter from this activity and, if the network
 * is up, shows the loader and sends a request whose reply goes to MedicalHistoryCallback along
 * with that presenter. Offline, it shows a connection error alert instead. The static medicalInfo
 * field holds the record that MedicalHistoryParamShowActivity reads when it opens.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.MedicalHistoryRequest;
import apps.driefcasefordoctors.com.models.MedicalHistoryResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.ui.MiscUtilsKt;
import app.databinding.HeaderListBinding;
import app.evravo.network.ApiClientProvider;
import app.reports.MedicalHistoryListener;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

public class MedicalHistoryActivity extends BaseActivity implements MedicalHistoryListener {

    MedicalHistoryFetchParams presenter;
    HeaderListBinding binding;
    /**
     * Always the same object as this once init has run.
     */
    MedicalHistoryActivity self;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_medical_info_history;
    }
    MedicalHistoryAdapter extra;
    /**
     * Static, so it outlives this activity and can be read by MedicalHistoryParamShowActivity; it
     * stays null until something assigns it.
     */
    public static MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo medicalInfo;
    @Override
    public final void init(ViewDataBinding binding) {
        this.binding = (HeaderListBinding) binding;
        self = this;

        EvraVoDoctorApplication.initAnalytics(this);
        AppUtils2.applyTypeface(this.binding.contentLayout, EvraVoDoctorApplication.getSecondaryTypeface());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        presenter = new MedicalHistoryFetchParams(self,this);

        this.binding.titleView.setTypeface(typeface);
        this.binding.titleView.setVisibility(View.VISIBLE);
        this.binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            MedicalHistoryRequest request = new MedicalHistoryRequest();
            request.setPatientId(EvraVoDoctorApplication.getPatientId());
            request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            // The command type string selects which server operation the request runs.
            request.setCommandType("get_patient_medical_info_history");
            // The request is serialized with Gson for getClient and also passed as the call body;
            // enqueue runs the call asynchronously, so init returns before any reply arrives.
            ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getMedicalHistory(request).enqueue(new MedicalHistoryCallback(presenter));
        } else {
            EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
            // The cast to Activity works because presenter.context is taken from the presenter
            // built above from this activity.
            Context context = presenter.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
        }
    }
}
