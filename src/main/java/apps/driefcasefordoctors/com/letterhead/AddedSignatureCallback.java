/*
 * Handles the reply to the added-signature request that SignatureSelectedListener sends for a
 * chosen doctor assistant. A transport failure shows the network-error alert. A reply body is
 * parsed with Gson and its signature is checked with RequestSigner, and the code acts only when
 * both succeed. A server-flagged error is then shown as an alert carrying the server's message.
 * Otherwise the entries are copied into top-level AddedSignatureModel objects and handed to the
 * UploadSignature view, or a placeholder image is set when there are none.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.reports.UiHelper;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.letterhead.model.AddedSignatureModel;
import apps.driefcasefordoctors.com.letterhead.model.GetAddedSignatureLetterheadResponse;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AddedSignatureCallback implements Callback<String> {
    /**
     * Supplies both the Context, which is cast to Activity for the alerts, and the view, which is
     * cast to UploadSignature.
     */
    final UploadSignaturePresenter presenter;

    @Override
    public final void onFailure(final Call<String> call, final Throwable t) {
        final EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
        final Context context = this.presenter.context;
        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
    }

    @Override
    public final void onResponse(final Call<String> call, final Response<String> response) {
        UiHelper.dismissLoaderAndCreateGson(this.presenter.context).toJson(response.body());
        final GetAddedSignatureLetterheadResponse getAddedSignatureLetterheadResponse = new GetAddedSignatureLetterheadResponse();
        final GetAddedSignatureLetterheadResponse getAddedSignatureLetterheadResponse2 = new Gson().fromJson(response.body(), GetAddedSignatureLetterheadResponse.class);
        // Both a passed check and a non-null parse are required; if either fails, the method
        // returns and no alert, list or placeholder is shown.
        final boolean verifyResponse = new RequestSigner().verifyResponse(response, response.body());
        if (verifyResponse && getAddedSignatureLetterheadResponse2 != null) {
            if (getAddedSignatureLetterheadResponse2.isError()) {
                LoaderDialog.getInstance(this.presenter.context).dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.presenter.context, getAddedSignatureLetterheadResponse2.getMessage());
            }
            else {
                final ArrayList<AddedSignatureModel> availableSignatures = new ArrayList<AddedSignatureModel>();
                // Each pass adds exactly one item, so index i points at matching entries in the
                // server list and in availableSignatures; two server entries give a list of size
                // two.
                for (int i = 0; i < getAddedSignatureLetterheadResponse2.getResult().getAddedSignatureModel().size(); ++i) {
                    availableSignatures.add(new AddedSignatureModel(getAddedSignatureLetterheadResponse2.getResult().getAddedSignatureModel().get(i).getSignature(), getAddedSignatureLetterheadResponse2.getResult().getAddedSignatureModel().get(i).getShowSignatureInDietAndPrescription()));
                    Log.d("Added Signature Model ", "Signature = " + availableSignatures.get(i).getSignature());
                    Log.d("Added Signature Model ", "Show signature = " + availableSignatures.get(i).getShowSignatureInDietAndPrescription());
                }
                // With zero entries the image view gets the placeholder drawable, and
                // showSignatures is not called.
                if (availableSignatures.size() > 0) {
                    ((UploadSignature)this.presenter.view).showSignatures(availableSignatures);
                }
                else {
                    ((UploadSignature)this.presenter.view).binding.scaleImageView11.setImageResource(R.drawable.ic_signature_placeholder);
                }
            }
        }
    }

    AddedSignatureCallback(UploadSignaturePresenter presenter) {
        this.presenter = presenter;
    }
}
