/*
 * Handles the doctor-list response for the recurring-appointment screen and fills its start
 * spinner. It reads the owning repository's context and listener fields and dismisses the loader
 * on both success and failure. When a response is successful, verified and error-free, the parsed
 * list gets one extra element and is stored on the activity. It is then wrapped in a
 * ListItemAdapter, and the first entry is selected.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorListResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorModel;

import app.evravo.network.RequestSigner;
import app.prescription.callbacks.ObservationUtils;
import app.ui.MiscUtilsKt;
import app.util2.ListItemAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DoctorListCallback implements Callback<String> {
    final AppointmentRepository owner;

    DoctorListCallback(AppointmentRepository owner) {
        this.owner = owner;
    }
    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(owner.context).dismiss();
        // The casts require owner.context to be an Activity.
        MiscUtilsKt.showAlertFromResource(owner.context, R.string.error_message, EvravoAlertDialog.getInstance(), (Activity) (owner.context));
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before the status check, so an unsuccessful HTTP response closes the loader
        // and shows nothing else.
        LoaderDialog.getInstance(owner.context).dismiss();
        (response).toString();
        if ((response).isSuccessful()) {
            GetDoctorListResponseModel getDoctorListResponseModel = new GetDoctorListResponseModel();
            Gson gson = new Gson();
            getDoctorListResponseModel = gson.fromJson(response.body(), GetDoctorListResponseModel.class);

            if (new RequestSigner().verifyResponse(response, response.body())) {
                // A server-reported error shows its message, and the spinner keeps whatever
                // adapter it had.
                if (getDoctorListResponseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) (owner.context), (getDoctorListResponseModel).getMessage());
                } else {
                    ArrayList<GetDoctorModel> doctorList = (getDoctorListResponseModel).getResult().getDoctorList();
                    // The cast fails with ClassCastException unless the listener is a
                    // RecurringAppointmentActivity.
                    RecurringAppointmentActivity activity = (RecurringAppointmentActivity) owner.listener;
                    Objects.requireNonNull(activity);
                    // For a non-empty list, the element from ObservationUtils.getFromEnd with
                    // offset 1 is appended, so three doctors become four entries. An empty list
                    // stays empty.
                    if (doctorList.size() > 0) {
                        doctorList.add((GetDoctorModel) ObservationUtils.getFromEnd(doctorList, 1));
                    }
                    // The activity now holds this same list, including the appended element, and
                    // the adapter below reads it from there.
                    activity.doctors = doctorList;
                    ListItemAdapter adapter = new ListItemAdapter(activity.activity, activity.doctors, true);
                    activity.binding.startSpinner.setAdapter(adapter);
                    activity.doctors.size();
                    // Selection is set only when there is at least one entry, so an empty adapter
                    // is never asked for position 0.
                    if (activity.doctors.size() > 0) {
                        activity.binding.startSpinner.setSelection(0);
                    }
                }
            }
        }
    }
}
