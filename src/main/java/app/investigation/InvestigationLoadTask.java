/*
 * Runs on a background executor thread. It writes the given investigations into the local
 * MessagesDataSource store, reads the stored list back, and posts that list to the
 * InvestigationFragment on the UI thread. An empty input list skips the write and only reloads
 * what is already stored, so offline, failed and error loads still fill the screen from the store.
 * The loader is dismissed from the worker thread and again inside the UI-thread runnable.
 */
package app.investigation;

import android.app.Activity;

import app.util2.AppUtils;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import java.util.ArrayList;

final class InvestigationLoadTask implements Runnable {
    final InvestigationPresenter presenter;
    /**
     * The list from the server reply; the callers in InvestigationPresenter pass a fresh ArrayList
     * each time, so it may be empty but is not null there.
     */
    final ArrayList investigations;

    @Override
    public final void run() {
        int id = AppUtils.NO_FLAGS;
        ArrayList loaded = new ArrayList();
        // An empty list means nothing new arrived, so only the stored list is read.
        if (this.investigations.size() == 0) {
            loaded.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getInvestionList());
            LoaderDialog.getInstance(((InvestigationFragment) this.presenter.view).getActivity()).dismiss();
            // The UI update needs an Activity to post to; without the analytics context the loaded
            // list is not delivered, and the screen keeps its old data.
            if (EvraVoDoctorApplication.getAnalyticsContext() != null) {
                ((Activity) EvraVoDoctorApplication.getAnalyticsContext()).runOnUiThread(new Runnable() {
                    public final void run() {
                        int id = AppUtils.NO_FLAGS;
                        ((InvestigationFragment) InvestigationLoadTask.this.presenter.view).cacheInvestigations(loaded);
                        LoaderDialog.getInstance().dismiss();
                    }
                });
                return;
            }
            return;
        }
        // The new items are written before the store is read back, so the list sent to the view
        // comes from the store rather than straight from the server reply.
        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addInvestionList(this.investigations);
        loaded.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getInvestionList());
        LoaderDialog.getInstance(((InvestigationFragment) this.presenter.view).getActivity()).dismiss();
        if (EvraVoDoctorApplication.getAnalyticsContext() != null) {
            ((Activity) EvraVoDoctorApplication.getAnalyticsContext()).runOnUiThread(new Runnable() {
                public final void run() {
                    int id = AppUtils.NO_FLAGS;
                    ((InvestigationFragment) InvestigationLoadTask.this.presenter.view).cacheInvestigations(loaded);
                    LoaderDialog.getInstance().dismiss();
                }
            });
        }
    }

    InvestigationLoadTask(InvestigationPresenter presenter, ArrayList arrayList) {
        this.presenter = presenter;
        this.investigations = arrayList;
    }
}
