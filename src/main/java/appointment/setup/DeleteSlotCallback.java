/*
 * Handles the reply to the delete-time-slot request sent from the fragment's confirm dialog. It
 * reaches the fragment through presenter.view and dismisses the loader in every outcome. Only a
 * 2xx reply that passes RequestSigner.verifyResponse and has no error flag calls onSlotDeleted; a
 * flagged reply shows the server's message and anything else the generic server error.
 */
package appointment.setup;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.DeleteTimeSlotResponseModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DeleteSlotCallback implements Callback<String> {
  /**
   * Only its view field is used, always cast to AppointmentSetupFragment.
   */
  final AppointmentPresenter presenter;

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    LoaderDialog.getInstance().dismiss();
    ((AppointmentSetupFragment) this.presenter.view).showErrorResId(R.string.server_error_title);
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    response.toString();
    if (response.isSuccessful()) {
      new DeleteTimeSlotResponseModel();
      // Parsed as DeleteTimeSlotResponseModel but held as ResponseBaseModel, since only isError
      // and getMessage are read.
      ResponseBaseModel responseModel = new Gson().fromJson(response.body(), DeleteTimeSlotResponseModel.class);
      if (new RequestSigner().verifyResponse(response, response.body())) {
        if (responseModel.isError()) {
          LoaderDialog.getInstance().dismiss();
          ((AppointmentSetupFragment) presenter.view).showError(responseModel.getMessage());
        } else {
          LoaderDialog.getInstance().dismiss();
          ((AppointmentSetupFragment) presenter.view).onSlotDeleted();
        }
      } else {
        LoaderDialog.getInstance().dismiss();
        ((AppointmentSetupFragment) presenter.view).showErrorResId(R.string.server_error_title);
      }
    } else {
      LoaderDialog.getInstance().dismiss();
      ((AppointmentSetupFragment) presenter.view).showErrorResId(R.string.server_error_title);
    }
  }

  DeleteSlotCallback(AppointmentPresenter presenter) {
    this.presenter = presenter;
  }
}
