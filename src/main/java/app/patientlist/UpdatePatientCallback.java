/*
 * Handles the server's reply to the request that PatientApiPresenter.updatePatientInformation
 * sends, and reports to that presenter's view. A 2xx body is parsed with Gson and checked by
 * RequestSigner. A verified non-error model calls onPasswordChanged. A verified error dismisses
 * the loader and shows the server message, and a failed check shows access denied. A 401 or a
 * transport failure dismisses the loader and shows a fixed message, while other codes produce no
 * call.
 */
package app.patientlist;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientResponseModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UpdatePatientCallback implements Callback<String> {
    /**
     * The view is read through this field on each reply, so it is the presenter's view at reply
     * time, not at send time.
     */
    final PatientApiPresenter presenter;

    @Override
    public final void onResponse(Call<String> call, final Response<String> response) {
        response.toString();
        if (response.isSuccessful()) {
            new AddEditPatientResponseModel();
            Gson gson = new Gson();
            final String jsonStringForResponse = response.body();
            final AddEditPatientResponseModel addEditPatientResponseModel = gson
                    .fromJson(jsonStringForResponse, AddEditPatientResponseModel.class);
            final RequestSigner requestSigner = new RequestSigner();
            final boolean verifyResponse = requestSigner.verifyResponse(response, response.body());
            if (verifyResponse) {
                // Gson returns null for an empty body, and that case gives no view call and leaves
                // the loader showing.
                if ((addEditPatientResponseModel) != null) {
                    if (!((AddEditPatientResponseModel) addEditPatientResponseModel).isError()) {
                        // Unlike the create callbacks, no error code is checked here; isError
                        // alone decides the outcome.
                        presenter.view.onPasswordChanged();
                    } else {
                        LoaderDialog.getInstance().dismiss();
                        presenter.view.showError(((AddEditPatientResponseModel) addEditPatientResponseModel).getMessage());
                    }
                }
            } else {
                LoaderDialog.getInstance().dismiss();
                presenter.view.showMessage(R.string.error_access_denied);
            }
        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            LoaderDialog.getInstance().dismiss();
            presenter.view.showMessage(R.string.error_access_denied);
        }
    }

    @Override
    public final void onFailure(Call<String> call, final Throwable t) {
        LoaderDialog.getInstance().dismiss();
        presenter.view.showMessage(R.string.error_something_went_wrong);
    }

    UpdatePatientCallback(PatientApiPresenter p) {
        presenter = p;
    }
}
