/*
 * Receives the doctor list reply for the presenter and passes the doctors to the ad hoc
 * appointment activity. The loader is dismissed before anything else on both the response and
 * failure paths. An HTTP success whose body passes RequestSigner verification either shows the
 * server's error message in an alert or hands the doctor list to setDoctorList. An unsuccessful
 * status or a failed verification ends with only the loader closed. Transport failures show the
 * request-failed string through MiscUtilsKt.showAlertFromResource.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorListResponseModel;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DoctorListCallback implements Callback<String>
{
    /**
     * Both the presenter's context, cast to Activity for the alerts, and its view, cast to
     * AdHocAppointmentActivity, must be that activity.
     */
    final AdHocAppointmentPresenter presenter;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        LoaderDialog.getInstance(this.presenter.context).dismiss();
        response.toString();
        if (response.isSuccessful()) {
            new GetDoctorListResponseModel();
            GetDoctorListResponseModel responseModel = new Gson().fromJson(response.body(), GetDoctorListResponseModel.class);
            RequestSigner requestSigner = new RequestSigner();
            if (requestSigner.verifyResponse(response, response.body())) {
                // On an error flag the alert shows the server message and the doctor list on
                // screen is left unchanged.
                if (responseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.presenter.context, responseModel.getMessage());
                    return;
                }
                AdHocAppointmentPresenter aDAppointmentPresenter = this.presenter;
                ((AdHocAppointmentActivity) aDAppointmentPresenter.view).setDoctorList(responseModel.getResult().getDoctorList());
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // The context is cast to Activity for the alert, so a non-Activity context here throws
        // ClassCastException.
        LoaderDialog.getInstance(this.presenter.context).dismiss();
        EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
        Context context = this.presenter.context;
        MiscUtilsKt.showAlertFromResource(context, R.string.s_apimessage_request_failed, instance, (Activity) context);
    }

    DoctorListCallback(AdHocAppointmentPresenter adHocAppointmentPresenter) {
        this.presenter = adHocAppointmentPresenter;
    }
}
