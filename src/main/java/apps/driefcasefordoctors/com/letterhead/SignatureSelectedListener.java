/*
 * Reacts to picking a doctor assistant in an AdapterView. It records the picked assistant's id on
 * the UploadSignature activity, clears its current signature string, and asks the server for that
 * assistant's added signatures. The request goes out only when NetworkUtils reports a connection,
 * with the loader shown first, and AddedSignatureCallback handles the reply. Without a connection
 * the network-error alert is shown at once.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import app.evravo.network.ApiClientProvider;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.letterhead.model.GetAddedSignatureLetterheadRequest;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;

final class SignatureSelectedListener implements AdapterView.OnItemSelectedListener {
    final UploadSignature signature;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        UploadSignature uploadSignature = this.signature;
        // position indexes doctorAssistantList directly, so the adapter must list assistants in
        // the same order as that list.
        uploadSignature.selectedDoctorAssistantId = uploadSignature.doctorAssistantList.get(position).getDoctorAssistantId();
        // The previous doctor's signature is not kept; this doctor's own, if any, comes with the reply.
        uploadSignature.signature = "";
        UploadSignaturePresenter presenter = this.signature.presenter;
        String selectedDoctorAssistantId = this.signature.selectedDoctorAssistantId;
        // Throws NullPointerException if the activity's presenter has not been set yet.
        Objects.requireNonNull(presenter);
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(presenter.context).show();
            GetAddedSignatureLetterheadRequest addedSignatureLetterheadRequest = new GetAddedSignatureLetterheadRequest();
            addedSignatureLetterheadRequest.setCommandType("get_added_signature_letterhead");
            addedSignatureLetterheadRequest.setDoctorAssistantId(selectedDoctorAssistantId);
            // The request's JSON goes to getClient, and the request object itself goes to
            // getAddedSignature.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(addedSignatureLetterheadRequest)).getAddedSignature(addedSignatureLetterheadRequest);
            new Gson().toJson(addedSignatureLetterheadRequest);
            call.enqueue(new AddedSignatureCallback(presenter));
        }
        else {
            final EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            final Context context = presenter.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
        }
    }

    SignatureSelectedListener(UploadSignature signature) {
        this.signature = signature;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
