/*
 * Shows the red-flag documents for the logged-in doctor. init hides the content area and creates a
 * ReportLoader with this activity as its RedFlagCallback. With a network, it shows the loader
 * dialog and enqueues a get_encrypt_data request for the master doctor ID, whose reply goes to
 * AnalysisReportCallback. refreshReport asks the loader for red-flag documents;
 * onRedFlagDocumentsLoaded binds them to a RecyclerView and shows the content area, and tapping
 * the title view hides it again.
 */
package apps.driefcasefordoctors.com.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.AnalysisReportDetail;
import apps.driefcasefordoctors.com.models.EncryptDataRequest;
import apps.driefcasefordoctors.com.models.PatientRedFlagDocumentModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.WebBindingBase;
import app.evravo.network.ApiClientProvider;
import app.reports.RedFlagCallback;
import app.reports.RedFlagDocumentAdapter;
import app.reports.ReportLoader;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

public class AnalysisReportActivity extends BaseActivity implements RedFlagCallback {

    /**
     * Created in init with this activity as its callback, so refreshReport must not run before
     * init.
     */
    private ReportLoader presenter;

    /**
     * Self-reference so the anonymous listeners below can pass the activity as a context.
     */
    AnalysisReportActivity activity;

    WebBindingBase binding;

    @Override
    public int getLayoutResId() {
        return R.layout.analysis_report_activity;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        binding = (WebBindingBase) viewDataBinding;
        activity = this;
        EvraVoDoctorApplication.initAnalytics(this);
        // Stays hidden until onRedFlagDocumentsLoaded has a list to show.
        binding.contentLayout.setVisibility(View.GONE);
        presenter = new ReportLoader(activity, this);
        ViewGroup titleLayout = findViewById(R.id.toolbar_layout);
        TextView backButton = titleLayout.findViewById(R.id.back_button);
        TextView titleView = titleLayout.findViewById(R.id.title_view);
        titleView.setText("Analysis Report");

        backButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new CloseClickListener(this));

        // Offline, only an alert appears; no request is made and the loader dialog is not shown.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            EncryptDataRequest encreq = new EncryptDataRequest();
            encreq.dataForEncrypt = EvraVoDoctorApplication.getMasterDoctorId();
            encreq.setCommandType("get_encrypt_data");
            // getClient receives the same request serialized to JSON before the call for that
            // request is built.
            Call<String> encryptResponse = ApiClientProvider.newInstance().getClient(new Gson().toJson(encreq)).getEncryptData(encreq);
            String json = new Gson().toJson(encreq);
            // What happens after the encryption reply is left to AnalysisReportCallback.
            encryptResponse.enqueue(new AnalysisReportCallback(this));
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, activity.getResources().getString(R.string.no_network));
        }
        // These title and back views come from the binding and are separate from the toolbar views
        // looked up by id above, whose back button closes the screen.
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.contentLayout.setVisibility(View.GONE);
            }
        });
        // This back button reloads the red-flag list instead of leaving the screen.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshReport();
            }
        });
    }

    /**
     * Only starts the fetch; the list is shown only when onRedFlagDocumentsLoaded is called.
     */
    public void refreshReport() {
        presenter.fetchRedFlagDocumentCount();

    }

    /**
     * No-op: this screen takes no action on a report refresh.
     */
    @Override
    public void onReportRefresh() {

    }

    /**
     * No-op: this screen shows only red-flag documents, not report details.
     */
    @Override
    public void onReportLoaded(ArrayList<ArrayList<AnalysisReportDetail>> reportMetadata) {
    }

    /**
     * Each call builds a new adapter and layout manager, replacing any earlier list, and then
     * shows the content area.
     */
    @Override
    public void onRedFlagDocumentsLoaded(ArrayList<PatientRedFlagDocumentModel> model) {
        RedFlagDocumentAdapter adapter = new RedFlagDocumentAdapter(activity, model);
        binding.listView.setLayoutManager(new LinearLayoutManager(activity));
        binding.listView.setAdapter(adapter);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }
}
