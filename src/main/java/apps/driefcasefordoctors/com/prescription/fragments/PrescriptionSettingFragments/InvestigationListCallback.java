/*
 * Retrofit callback for the investigation list request that turns each outcome of the reply into
 * one call on the owning presenter's view. A 2xx body is parsed with Gson and then checked with
 * RequestSigner; only a verified, non-null, error-free response reaches showInvestigationList, and
 * a server error shows the server's message text. A failed signature check and an HTTP 401 both
 * show request_not_completed, while a null parse, any other non-2xx status and a transport failure
 * show request_failed_try_again.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListResponseModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the investigation list response. The loader is dismissed after every outcome.
 */
final class InvestigationListCallback implements Callback<String> {
    /**
     * Supplies the view through its view field; only the constructor sets it.
     */
    final PrescriptionSettingPresenter presenter;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            response.toString();
            GetInvestigationListResponseModel object =new GetInvestigationListResponseModel();
            object=new Gson()
                    .fromJson(response.body(),GetInvestigationListResponseModel.class);
            RequestSigner requestSigner=new RequestSigner();
            if (requestSigner.verifyResponse(response,response.body())) {
                if (object != null) {
                    if (!object.isError()) {
                        LoaderDialog.getInstance().dismiss();
                        presenter.view.showInvestigationList(
                                object.getResult().getPrescriptionSettingDetailInvestigationLists());
                    } else {
                        LoaderDialog.getInstance().dismiss();
                        presenter.view.showError(object.getMessage());
                    }
                } else {
                    LoaderDialog.getInstance().dismiss();
                    presenter.view.showErrorResId(R.string.request_failed_try_again);
                }
            } else {
                LoaderDialog.getInstance().dismiss();
                presenter.view.showErrorResId(R.string.request_not_completed);
            }
        } else if (response.code() == 401) {
            LoaderDialog.getInstance().dismiss();
            presenter.view.showErrorResId(R.string.request_not_completed);
        } else {
            LoaderDialog.getInstance().dismiss();
            presenter.view.showErrorResId(R.string.request_failed_try_again);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance().dismiss();
        presenter.view.showErrorResId(R.string.request_failed_try_again);
    }

    InvestigationListCallback(PrescriptionSettingPresenter presenter) {
        this.presenter = presenter;
    }
}
