/*
 * Handles the reply to the investigation-detail request sent by
 * InvestigationPresenter.loadInvestigationDetails. It parses the body with Gson into a
 * GetInvestigationListResponseModel and checks the response signature with RequestSigner. On a
 * verified, non-error reply it hands the detail list to the InvestigationFragment behind the
 * presenter's view. Each path that ends the request dismisses the shared LoaderDialog singleton: a
 * failed call, an unsuccessful status, a failed signature, a null payload or an error flag.
 */
package app.investigation;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListResponseModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class InvestigationDetailsCallback implements Callback<String> {
    /**
     * The presenter whose view field is read on each reply; the success path casts that view to
     * InvestigationFragment, so the presenter must hold that fragment.
     */
    final InvestigationPresenter presenter;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        LoaderDialog.getInstance().dismiss();
        Objects.requireNonNull(this.presenter.view);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            response.toString();
            GetInvestigationListResponseModel getInvestigationListResponseModel = new GetInvestigationListResponseModel();
            // The body is parsed before the signature check, but the parsed model is used only
            // once verifyResponse returns true; a null body parses to null, which the null check
            // below handles.
            getInvestigationListResponseModel = new Gson().fromJson((String) response.body(), GetInvestigationListResponseModel.class);
            // Verifies the response together with its raw body text; a false result drops the
            // parsed payload and only closes the loader.
            boolean verifyResponse = new RequestSigner().verifyResponse(response, (String) response.body());
            if (verifyResponse) {
                if (getInvestigationListResponseModel != null) {
                    if (!getInvestigationListResponseModel.isError()) {
                        LoaderDialog.getInstance().dismiss();
                        InvestigationView investigationView = this.presenter.view;
                        // getResult() is read without a check, so a reply with the error flag
                        // clear is expected to carry a result.
                        ArrayList<GetInvestigationListResponseModel.Result.InvestMediDetails> prescriptionSettingDetailInvestigationLists = getInvestigationListResponseModel.getResult().getPrescriptionSettingDetailInvestigationLists();
                        ((InvestigationFragment) investigationView).addInvestigationDetails(prescriptionSettingDetailInvestigationLists);
                        return;
                    }
                    // The server set the error flag, so the loader closes and the detail list on
                    // screen is left as it was.
                    LoaderDialog.getInstance().dismiss();
                    InvestigationView investigationView2 = this.presenter.view;
                    getInvestigationListResponseModel.getMessage();

                    Objects.requireNonNull(investigationView2);

                } else {
                    LoaderDialog.getInstance().dismiss();
                }
                return;
            }
            LoaderDialog.getInstance().dismiss();
            Objects.requireNonNull(this.presenter.view);
        } else {
            LoaderDialog.getInstance().dismiss();
            Objects.requireNonNull(this.presenter.view);
        }
    }

    /**
     * A new instance is built for each request by loadInvestigationDetails, with the presenter
     * that sent it.
     */
    InvestigationDetailsCallback(InvestigationPresenter presenter) {
        this.presenter = presenter;
    }
}
