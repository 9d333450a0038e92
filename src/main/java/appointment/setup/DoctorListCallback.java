/*
 * Handles the reply to the doctor-list request that init sends for roles other than "2". The
 * loader is dismissed in every outcome. A 2xx, signature-verified reply without its error flag
 * passes the doctor list to onDoctorListLoaded, which builds the spinner and loads slots; a
 * flagged reply shows the server's message, and any other outcome shows the generic server error.
 */
package appointment.setup;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorListResponseModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DoctorListCallback implements Callback<String> {
  final AppointmentPresenter presenter;

  /**
   * No reply at all: the loader is dismissed and the generic server error is shown.
   */
  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    LoaderDialog.getInstance().dismiss();
    ((AppointmentSetupFragment) this.presenter.view).showErrorResId(R.string.server_error_title);
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    response.toString();
    if (response.isSuccessful()) {
      new GetDoctorListResponseModel();
      // The body is a JSON string that Gson maps onto the model; the empty instance created just
      // above is not used.
      GetDoctorListResponseModel responseModel = new Gson().fromJson(response.body(), GetDoctorListResponseModel.class);
      if (new RequestSigner().verifyResponse(response, response.body())) {
        if (responseModel.isError()) {
          LoaderDialog.getInstance().dismiss();
          ((AppointmentSetupFragment) this.presenter.view).showError(responseModel.getMessage());
        } else {
          LoaderDialog.getInstance().dismiss();
          ((AppointmentSetupFragment) this.presenter.view).onDoctorListLoaded(responseModel.getResult().getDoctorList());
        }
      } else {
        LoaderDialog.getInstance().dismiss();
        ((AppointmentSetupFragment) this.presenter.view).showErrorResId(R.string.server_error_title);
      }
    } else {
      LoaderDialog.getInstance().dismiss();
      ((AppointmentSetupFragment) this.presenter.view).showErrorResId(R.string.server_error_title);
    }
  }

  DoctorListCallback(AppointmentPresenter presenter) {
    this.presenter = presenter;
  }
}
