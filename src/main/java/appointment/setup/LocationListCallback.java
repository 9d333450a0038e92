package appointment.setup;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListResponseModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the location-list reply without touching the loader. Only the first location's id is
 * used; an empty list is reported as a server error. Results are used only after the
 * signature check passes.
 */
final class LocationListCallback implements Callback<String> {
  final AppointmentPresenter presenter;

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    response.toString();
    if (response.isSuccessful()) {
      new GetLocationListResponseModel();
      GetLocationListResponseModel responseModel = new Gson().fromJson(response.body(), GetLocationListResponseModel.class);
      if (new RequestSigner().verifyResponse(response, response.body())) {
        if (responseModel.isError()) {
          ((AppointmentSetupFragment) this.presenter.view).showError(responseModel.getMessage());
        } else if (responseModel.getResult().getLocationList().isEmpty()) {
          ((AppointmentSetupFragment) this.presenter.view).showErrorResId(R.string.server_error_title);
        } else {
          ((AppointmentSetupFragment) this.presenter.view).onLocationIdReceived(responseModel.getResult().getLocationList().get(0).getLocationId());
        }
      }
    }
  }

  LocationListCallback(AppointmentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    ((AppointmentSetupFragment) this.presenter.view).showErrorResId(R.string.server_error_title);
  }
}
