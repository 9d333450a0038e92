/*
 * Shows the uploads still waiting to be sent, in a swipe-to-refresh list. init(binding) stores the
 * layout binding and then builds the presenter, the adapter and the receivers, and the presenter
 * calls updatePendingUploads with its results. Tapping an item deletes its database record and its
 * stored files and drops it from the list. Receivers for connectivity changes are registered in
 * onResume and unregistered in onStop.
 */
package apps.driefcasefordoctors.com.pendinguploads;

import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.receivers.ConnectivityReciever;
import apps.driefcasefordoctors.com.receivers.WifiReciever;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import app.databinding.RefreshListBinding;
import app.util2.AppUtils;
import app.util.MiscUtils;
import patientqueue.ItemClickListener;
import uploads.NotesView;
import app.pendinguploads.ui.PendingUploadsAdapter;
import app.pendinguploads.ui.PendingUploadsRefresher;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements NotesView so that the refresher created with this activity can call back into it.
 */
public class PendingUploadsActivity extends BaseActivity implements NotesView {
    private RefreshListBinding binding;
    private PendingUploadsRefresher presenter;
    private PendingUploadsAdapter adapter;
    /**
     * A single filter shared by the Wi-Fi and connectivity receivers, built in init().
     */
    IntentFilter connectivityFilter;
    WifiReciever wifiReceiver;
    private ConnectivityReciever connectivityReceiver;

    @Override
    public final void init(final ViewDataBinding binding) {
        // The binding must be stored before init() runs, because init() wires the list and the
        // refresh layout through it.
        this.binding = (RefreshListBinding) binding;

        init();
        // The header views are looked up under the header container, so that layout must include
        // the back arrow and title ids.
        ViewGroup parentLayout = findViewById(R.id.headerContianer);
        Toolbar toolbar = parentLayout.findViewById(R.id.profile_header);

        TextView tvSave = parentLayout.findViewById(R.id.backArrow);
        TextView titleHeader = parentLayout.findViewById(R.id.headerText);
        titleHeader.setText(getString(R.string.PENDING_UPLOADS));
        tvSave.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(new BackButtonListener(PendingUploadsActivity.this));
    }

    /**
     * Called with the refresher's result. It ends any running refresh spinner and then shows
     * either the list or the empty view.
     */
    public final void updatePendingUploads(ArrayList<UploadDocumentRequestModel> uploads) {
        if (binding.swipeRefreshLayout.isRefreshing()) binding.swipeRefreshLayout.setRefreshing(false);
        // A non-empty list replaces the adapter's data and redraws everything. An empty one just
        // hides the list, so the adapter keeps its old items.
        if (uploads.size() > 0) {
            binding.pendingUploadsList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            adapter.setUploads(uploads);
            adapter.notifyDataSetChanged();
        } else {
            binding.pendingUploadsList.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        uploads.toString();
        int logLevel = AppUtils.logLevel;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Both receivers use the same filter, so each one gets the same connectivity-change
        // broadcasts.
        registerReceiver(wifiReceiver, connectivityFilter);
        registerReceiver(connectivityReceiver, connectivityFilter);
    }

    @Override
    protected final void onStop() {
        super.onStop();
        // These unregister calls expect the receivers that were registered in onResume.
        unregisterReceiver(wifiReceiver);
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Builds the presenter, the receivers and the adapter before the first refresh at the end, so
     * the result of that refresh has an adapter to fill.
     */
    public final void init() {
        presenter = new PendingUploadsRefresher(this);
        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        wifiReceiver = new WifiReciever();
        connectivityReceiver = new ConnectivityReciever();

        // A LinearLayoutManager with default settings gives a vertical, scrolling list.
        binding.pendingUploadsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PendingUploadsAdapter(this);
        binding.pendingUploadsList.setAdapter(adapter);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The spinner is turned on before asking for new data, and updatePendingUploads
                // turns it off again.
                binding.swipeRefreshLayout.setRefreshing(true);
                presenter.refresh();
            }
        });
        // Tapping an item drops the pending upload and its stored files
        adapter.setListener(new ItemClickListener() {
            @Override
            public final void onItemClick(View view, int position) {
                // Deletes the database row first, then the files, and only then removes the item
                // from the adapter. Each step reads getUpload(position), so this order must stay
                // the same.
                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).deletePendingUpload(adapter.getUpload(position).getDocumentId());
                removeFolder(adapter.getUpload(position).getPatientId(),adapter.getUpload(position).getDocumentId());
                adapter.removeAt(position);
                // Once the last item is removed, the empty view is shown without waiting for
                // another refresh.
                if (adapter.getItemCount() == 0) {
                    binding.pendingUploadsList.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Loads the data once when the screen opens. Later reloads come from a swipe.
        presenter.refresh();
    }

    /**
     * Deletes the files directly inside this upload's folder under
     * filesDir/.EvraVoDoctor/PendingUpload/, the master doctor id, and the patient id. The
     * folder itself is left in place.
     */
    private void removeFolder(String patientId,String documentId){
        StringBuilder path = new StringBuilder().append(getFilesDir().getAbsolutePath())
                .append("/.EvraVoDoctor/PendingUpload/").append(EvraVoDoctorApplication.getMasterDoctorId()).append("/")
                .append(patientId);
        // The prefix ends with the patient id. With patient P7, the folder should be
        // PendingUpload, then the doctor id, then P7, with the document id added by appendBoth.
        File folder = new File(MiscUtils.appendBoth(path, "/", documentId));
        // If the path is not a directory, for example because it is missing, nothing is deleted.
        if (folder.isDirectory()) {
            String[] children = folder.list();
            for (int i = 0; i < children.length; i++) {
                // The boolean result of delete is ignored. A child that cannot be removed, such as
                // a non-empty subfolder, stays there without notice.
                new File(folder, children[i]).delete();
            }
        }

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_pending_uploads;
    }
}
