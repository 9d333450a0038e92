/*
 * Handles the server reply to an ad hoc appointment request whose string body parses as
 * AdHocAppointmentResponseModel. Every path first dismisses the shared LoaderDialog of the
 * presenter's activity, then picks one outcome. An unsuccessful HTTP status, a transport failure
 * or a body that fails RequestSigner verification shows the generic request-failed message. A
 * verified reply with its error flag set shows the server message as an error. Otherwise the
 * server message is shown in an alert that closes the screen on confirmation.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AdHocAppointmentResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import app.callbacks2.ConfirmListener;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AdHocAppointmentCallback implements Callback<String>
{
    /**
     * Supplies the view, which is cast to AdHocAppointmentActivity on every path, so the presenter
     * must have been built with that activity as its view.
     */
    final AdHocAppointmentPresenter presenter;

    @Override
    public final void onResponse(Call<String> call, final Response<String> response) {
        response.toString();
        if (response.isSuccessful()) {
            new AdHocAppointmentResponseModel();
            AdHocAppointmentResponseModel responseModel = new Gson().fromJson(response.body(), AdHocAppointmentResponseModel.class);
            RequestSigner requestSigner = new RequestSigner();
            // The signature is checked against the raw body string; a failed check is handled like
            // an HTTP failure and gets the same generic message.
            if (requestSigner.verifyResponse(response, response.body())) {
                // A server-side error flag shows the server's own message and leaves the screen
                // open for another attempt.
                if (responseModel.isError()) {
                    LoaderDialog.getInstance((AdHocAppointmentActivity) this.presenter.view).dismiss();
                    ((AdHocAppointmentActivity)this.presenter.view).showError(responseModel.getMessage());
                    return;
                }
                LoaderDialog.getInstance((AdHocAppointmentActivity) this.presenter.view).dismiss();
                AdHocAppointmentPresenter aDAppointmentPresenter = this.presenter;
                // Only the positive choice finishes the activity; the negative callback is empty,
                // so declining keeps the user on the screen.
                EvravoAlertDialog.getInstance().onShowAlertDialog(((AdHocAppointmentActivity)aDAppointmentPresenter.view), responseModel.getMessage(), new ConfirmListener() {
                    @Override
                    public final void onNegative() {
                    }

                    @Override
                    public final void onPositive() {
                        ((AdHocAppointmentActivity)AdHocAppointmentCallback.this.presenter.view).finish();
                    }
                });
            } else {
                LoaderDialog.getInstance((AdHocAppointmentActivity) this.presenter.view).dismiss();
                ((AdHocAppointmentActivity)this.presenter.view).showMessage(R.string.s_apimessage_request_failed);
            }
        } else {
            LoaderDialog.getInstance((AdHocAppointmentActivity) this.presenter.view).dismiss();
            ((AdHocAppointmentActivity)this.presenter.view).showMessage(R.string.s_apimessage_request_failed);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        LoaderDialog.getInstance((AdHocAppointmentActivity) this.presenter.view).dismiss();
        ((AdHocAppointmentActivity)this.presenter.view).showMessage(R.string.s_apimessage_request_failed);
    }

    AdHocAppointmentCallback(AdHocAppointmentPresenter adHocAppointmentPresenter) {
        this.presenter = adHocAppointmentPresenter;
    }
}
