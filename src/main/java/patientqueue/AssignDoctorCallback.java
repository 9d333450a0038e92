/*
 * Handles the server's reply to an assign-doctor-to-patient request. A successful HTTP reply is
 * parsed from JSON and logged with the original request through the presenter. It is acted on only
 * when RequestSigner accepts the body. If the parsed reply carries an error flag, its message is
 * shown. Otherwise the queue fragment hides its header and refreshes before showing the same
 * server message. A network failure is logged the same way and its message is shown as an alert.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.dashboard.model.AssignDoctorToPatientRequest;
import apps.driefcasefordoctors.com.dashboard.model.AssignDoctorToPatientResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;
import app.evravo.network.RequestSigner;

final class AssignDoctorCallback implements Callback<String> {
    final PatientQueuePresenterImpl presenter;
    final AssignDoctorToPatientRequest request;
    /**
     * Every alert casts this context to Activity, so callers must pass an Activity and not, for
     * example, an application context.
     */
    final Context context;

    AssignDoctorCallback(PatientQueuePresenterImpl presenter, AssignDoctorToPatientRequest request, Context context) {
        this.presenter = presenter;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The loader is dismissed before the success check, so it closes for non-2xx replies too,
        // which are then dropped without any message.
        UiHelper.dismissLoaderAndGetBody(response);
        if (response.isSuccessful()) {
            AssignDoctorToPatientResponse assignDoctorToPatientResponse = new AssignDoctorToPatientResponse();
            assignDoctorToPatientResponse = new Gson().fromJson(response.body(), AssignDoctorToPatientResponse.class);
            AssignDoctorToPatientResponse assignDoctorToPatientResponse2 = assignDoctorToPatientResponse;
            this.presenter.logRequest(0, "PatientQueuePresenterImpl: assign_doctor_to_patient Reps", new Gson().toJson(this.request), new Gson().toJson(assignDoctorToPatientResponse2), "old api assign_doctor_to_patient", "Response");
            // When the signature check rejects the body, nothing is shown; the reply has already
            // been logged above.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (assignDoctorToPatientResponse2.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, assignDoctorToPatientResponse2.getMessage());
                } else {
                    // presenter.view is assumed to be the PatientQueueFragment; any other view
                    // implementation would throw ClassCastException here.
                    PatientQueueFragment patientQueueFragment = (PatientQueueFragment) this.presenter.view;
                    // 8 is View.GONE, so the header is removed from layout before onRefresh
                    // reloads the queue.
                    patientQueueFragment.binding.headerLayout.setVisibility(8);
                    patientQueueFragment.onRefresh();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, assignDoctorToPatientResponse2.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // The failure text built here ("onFailure: " plus the throwable's message) takes the place
        // of the response JSON in the log entry below.
        StringBuilder responseFailure = ObservationUtils.newBuilder("onFailure: ");
        String tstr = ObservationUtils.appendMessage(th, responseFailure);
        this.presenter.logRequest(0, "PatientQueuePresenterImpl: assign_doctor_to_patient Reps", new Gson().toJson(this.request), tstr, "old api assign_doctor_to_patient", "Response");
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, th.getMessage());
    }
}
