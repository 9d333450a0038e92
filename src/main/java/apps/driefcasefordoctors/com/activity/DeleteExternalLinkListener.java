/*
 * Runs when the user answers the delete confirmation for one external payment link. On confirm, it
 * builds a delete request from that link's ids plus the app-wide master doctor id. If the device
 * is online, it shows the loader and enqueues the call, passing the same link to
 * DeleteExternalLinkCallback. If offline, it shows the network error alert and sends nothing.
 * Declining does nothing at all.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.content.Context;

import app.callbacks2.ConfirmListener;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.ui.MiscUtilsKt;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.DeleteExternalLinkRequest;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

final class DeleteExternalLinkListener implements ConfirmListener {
    /**
     * The screen that owns the presenter; its presenter supplies the context for alerts and the
     * API wrapper.
     */
    final PaymentSettingActivity activity;
    final ExternalLinkDataModel model;

    DeleteExternalLinkListener(PaymentSettingActivity activity, ExternalLinkDataModel model) {
        this.activity = activity;
        this.model = model;
    }

    /**
     * Declining leaves both the list and the server unchanged, so no cleanup is needed.
     */
    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        DeleteExternalLinkRequest request = new DeleteExternalLinkRequest();
        request.setExternalLinkId(this.model.getExternalLinkId());
        // The assistant id comes from the selected link itself, not from the logged-in session.
        request.setDoctorAssistantId(this.model.getDoctorAssistantId());
        request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        // This command string tells the server which operation the shared request format carries.
        request.setCommandType("delete_appointment_externallink");
        ExternalLinkApi presenter = this.activity.presenter;
        ExternalLinkDataModel linkModel = this.model;
        if (NetworkUtils.isNetworkConnected()) {
            // The shared loader is dismissed before it is shown, so every request starts from a
            // single fresh loader.
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            new Gson().toJson(request);
            // getClient receives the same request serialized to JSON, while the call itself sends
            // the request object.
            ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).deleteExternalLink(request).enqueue(new DeleteExternalLinkCallback(presenter, linkModel));
        } else {
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            Context context = presenter.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
        }
    }
}
