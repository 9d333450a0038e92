package appointment.setup;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.CreateAppointmentUrlResponse;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the insert_appointmentapi_url reply. The screen sends get_appointmentapi_url at once,
 * which may be answered before the link is made, so the link is read again once it is created; a
 * server error or a failure is shown, and the loader is dismissed.
 */
final class CreateAppointmentUrlCallback implements Callback<String> {
  final AppointmentPresenter presenter;
  final String doctorAssistantId;

  CreateAppointmentUrlCallback(AppointmentPresenter presenter, String doctorAssistantId) {
    this.presenter = presenter;
    this.doctorAssistantId = doctorAssistantId;
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    LoaderDialog.getInstance(presenter.context).dismiss();
    ((AppointmentSetupFragment) presenter.view).showErrorResId(R.string.server_error_title);
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      CreateAppointmentUrlResponse responseModel = new Gson().fromJson(response.body(), CreateAppointmentUrlResponse.class);
      if (new RequestSigner().verifyResponse(response, response.body())) {
        LoaderDialog.getInstance(presenter.context).dismiss();
        if (responseModel.isError()) {
          ((AppointmentSetupFragment) presenter.view).showError(responseModel.getMessage());
        } else {
          presenter.loadAppointmentUrl(doctorAssistantId);
        }
      } else {
        onFailure(call, null);
      }
    } else {
      onFailure(call, null);
    }
  }
}
