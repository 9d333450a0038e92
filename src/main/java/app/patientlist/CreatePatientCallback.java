/*
 * Handles the server's reply to the create request that PatientApiPresenter.createPatient sends,
 * and reports the outcome to that presenter's view. A 2xx body is parsed with Gson and checked by
 * RequestSigner before anything is acted on. The parsed model then chooses between a created
 * patient, a server message, or a duplicate prompt that receives the original request. A 401 or a
 * transport failure dismisses the loader and shows a fixed message; other non-2xx codes produce no
 * view call.
 */
package app.patientlist;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CreatePatientCallback implements Callback<String> {
    final PatientApiPresenter presenter;
    /**
     * The exact request that was sent, kept so a duplicate reply can hand it back to the view
     * unchanged.
     */
    final AddEditPatientRequestModel request;

    @Override
    public final void onResponse(Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            response.toString();
            new AddEditPatientResponseModel();
            Gson gson = new Gson();
            final String jsonStringForResponse = response.body();
            // Parsing happens before verification; verifyResponse gets both the Response and the
            // same body string.
            final AddEditPatientResponseModel addEditPatientResponseModel = gson
                    .fromJson(jsonStringForResponse, AddEditPatientResponseModel.class);
            final RequestSigner requestSigner = new RequestSigner();
            final boolean verifyResponse = requestSigner.verifyResponse(response, response.body());
            // A reply that fails verification stops here, so none of its parsed fields reach the
            // view.
            if (!verifyResponse) {
                LoaderDialog.getInstance().dismiss();
                presenter.view.showMessage(R.string.error_access_denied);
                return;
            }
            // Gson returns null for a null or empty body, and that case produces no view call and
            // leaves the loader showing.
            if ((addEditPatientResponseModel) != null) {
                if (!((AddEditPatientResponseModel) addEditPatientResponseModel).isError()) {
                    // Even with isError false, error code 30 is treated as a failure and its
                    // message is shown; any other code counts as a successful creation.
                    if (((AddEditPatientResponseModel) addEditPatientResponseModel).getErrorCode() == 30) {
                        presenter.view.showError(((AddEditPatientResponseModel) addEditPatientResponseModel).getMessage());
                        LoaderDialog.getInstance().dismiss();
                    } else {
                        // The new patient's id is stored in EvraVoDoctorApplication before
                        // onPatientCreated and then onPasswordChanged run; this path does not
                        // dismiss the loader.
                        EvraVoDoctorApplication.setTempPatientId(((AddEditPatientResponseModel) addEditPatientResponseModel).getResult().getPatientId());
                        presenter.view.onPatientCreated(addEditPatientResponseModel);
                        presenter.view.onPasswordChanged();
                    }
                } else if (((AddEditPatientResponseModel) addEditPatientResponseModel).getErrorCode() == 31) {
                    // Error code 31 on an error reply returns the original request to the view as
                    // a duplicate, again without dismissing the loader.
                    presenter.view.showDuplicatePatient(request);
                } else {
                    LoaderDialog.getInstance().dismiss();
                    presenter.view.showError(((AddEditPatientResponseModel) addEditPatientResponseModel).getMessage());
                }
            }
        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            LoaderDialog.getInstance().dismiss();
            presenter.view.showMessage(R.string.error_access_denied);
        }
    }

    @Override
    public final void onFailure(Call<String> call, final Throwable t) {
        // Any transport failure, such as no route to the server or an exception while reading the
        // reply, ends here with a generic message.
        LoaderDialog.getInstance().dismiss();
        presenter.view.showMessage(R.string.error_something_went_wrong);
    }

    CreatePatientCallback(PatientApiPresenter p, AddEditPatientRequestModel r) {
        presenter = p;
        request = r;
    }
}
