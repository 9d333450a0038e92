/*
 * Handles the reply listing added signatures for a letterhead. A failed call, or a body that
 * parses to null, shows a network-problem alert. An unverified reply is ignored, and an error
 * reply shows its message. On success each entry of the result list is copied into a new
 * AddedSignatureModel, and when at least one exists the owner's host is cast to MelreRoFragment
 * and null-checked.
 */
package app.patientform;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.letterhead.model.AddedSignatureModel;
import apps.driefcasefordoctors.com.letterhead.model.GetAddedSignatureLetterheadResponse;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SignatureLetterheadCallback implements Callback<String> {
    final MelreRoDownloader owner;

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
        Context context = owner.context;
        // The owner's context is cast to Activity, so a non-Activity context throws here.
        MiscUtilsKt.showAlertFromResource(context, R.string.network_problem, instance, (Activity) context);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        new Gson().toJson(response.body());
        new GetAddedSignatureLetterheadResponse();
        // Parsing comes before verification; a null or empty body gives null, which is reported as
        // a network problem rather than ignored.
        GetAddedSignatureLetterheadResponse signatureLetterheadResponse = new Gson().fromJson(response.body(),
                GetAddedSignatureLetterheadResponse.class);
        if (signatureLetterheadResponse == null) {
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(owner.context, R.string.network_problem, instance, (Activity) owner.context);
            return;
        }
        // Verification gets both the response and its raw body; a failed check returns without any
        // alert.
        RequestSigner verifier = new RequestSigner();
        boolean verified = verifier.verifyResponse(response, response.body());
        if (!verified) {
            return;
        }
        if (signatureLetterheadResponse.isError()) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(
                    (Activity) owner.context, signatureLetterheadResponse.getMessage());
            return;
        }
        // The result and its list are dereferenced once the reply is known not to be an error, so
        // both must be non-null for every successful response.
        signatureLetterheadResponse.getResult().getAddedSignatureModel().size();
        List<AddedSignatureModel> signatureList = new ArrayList();
        // Each element is cast to the wrapper's AddedSignatureModel type, so any other element
        // type throws ClassCastException; the new model copies the signature and the
        // show-in-diet-and-prescription flag.
        for (int i = 0; i < signatureLetterheadResponse.getResult().getAddedSignatureModel().size(); ++i) {
            signatureList.add(new AddedSignatureModel(
                    ((GetAddedSignatureLetterheadResponse.GetAddedSignatureLetterheadWrapper.AddedSignatureModel)signatureLetterheadResponse.getResult().getAddedSignatureModel().get(i)).getSignature(),
                    ((GetAddedSignatureLetterheadResponse.GetAddedSignatureLetterheadWrapper.AddedSignatureModel)signatureLetterheadResponse.getResult().getAddedSignatureModel().get(i)).getShowSignatureInDietAndPrescription()));
            ((AddedSignatureModel)signatureList.get(i)).getSignature();
            ((AddedSignatureModel)signatureList.get(i)).getShowSignatureInDietAndPrescription();
        }
        // An empty list ends the callback without touching the host.
        if (signatureList.size() > 0) {
            MelreRoCallback notesPresenter = owner.host;
            ((AddedSignatureModel)signatureList.get(0)).getSignature();
            ((AddedSignatureModel)signatureList.get(0)).getShowSignatureInDietAndPrescription();
            // Throws if the host is null, or ClassCastException if it is not a MelreRoFragment.
            Objects.requireNonNull((MelreRoFragment) notesPresenter);
        }
    }

    SignatureLetterheadCallback(MelreRoDownloader owner) {
        this.owner = owner;
    }
}
