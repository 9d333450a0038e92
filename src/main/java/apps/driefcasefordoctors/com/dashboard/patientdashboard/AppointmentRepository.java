/*
 * Sends two appointment requests to the server through Retrofit and passes the results back to the
 * recurring-appointment screen. Each method checks connectivity, shows the shared loader, builds a
 * request with a command type, gets a client from ApiClientProvider for the request's JSON, and
 * enqueues the call. Each response passes a success check, a Gson parse and RequestSigner
 * verification before it either shows the server's message or hands data to the listener. The
 * context is cast to Activity for dialogs, and the listener is cast to
 * RecurringAppointmentActivity. DoctorListCallback and LocationListCallback read both fields
 * through their owner.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorAppointmentTimingResponse;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetListOfDoctorTimingForAppointment;
import apps.driefcasefordoctors.com.dashboard.model.InsertRecurringAppointmentRequest;
import apps.driefcasefordoctors.com.dashboard.model.InsertRecurringAppointmentResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.patientform.AppointmentView;
import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;


import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppointmentRepository {
    /**
     * Must be an Activity, because every error path casts it to one. The callback classes in this
     * package reach it as owner.context.
     */
    Context context;
    /**
     * Must be a RecurringAppointmentActivity, because both success paths cast it to that type. A
     * different AppointmentView implementation throws ClassCastException there.
     */
    AppointmentView listener;

    public AppointmentRepository(Context context, AppointmentView listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * When offline, only an alert is shown: no loader is opened and no request is sent. Otherwise
     * the outcome comes back asynchronously through the callback below.
     */
    public final void insertRecurringAppointment(InsertRecurringAppointmentRequest model) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            // Overwrites any command type the caller set, so the server always receives this
            // command for this request.
            model.setCommandType("insert_recurring_appointment");
            // The JSON is serialized after the command type is set, so the client is built from
            // the complete request.
            Call<String> insertRecurringApp = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).insertRecurringAppointment(model);
            String requestJson = new Gson().toJson(model);
            insertRecurringApp.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Nothing further happens in this callback unless this helper accepts the
                    // response.
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        InsertRecurringAppointmentResponse insertRecurringAppointmentResponse = new InsertRecurringAppointmentResponse();
                        insertRecurringAppointmentResponse = new Gson().fromJson(response.body(), InsertRecurringAppointmentResponse.class);
                        String json = new Gson().toJson(insertRecurringAppointmentResponse);
                        // If the response fails verification, the user sees no dialog at all, even
                        // when the body parsed.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // A server-reported error shows its message through a plain dialog,
                            // with no reference back to the screen.
                            if (insertRecurringAppointmentResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, insertRecurringAppointmentResponse.getMessage());
                            } else {
                                String message = insertRecurringAppointmentResponse.getMessage();
                                // requireNonNull turns a null listener into an immediate
                                // NullPointerException before the dialog is built.
                                RecurringAppointmentActivity activity = (RecurringAppointmentActivity) listener;
                                Objects.requireNonNull(activity);
                                // Unlike the error branch, this passes the activity as the third
                                // argument, so the dialog is tied to the screen that started the
                                // request.
                                EvravoAlertDialog.getInstance().onShowAlertDialog(activity.activity, message, activity);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure dismisses the loader first, then shows the same
                    // connection message as the offline branch.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    /**
     * Fetches doctor timings for one doctor assistant, location and date-time. On success, it
     * hands the result to handleTimingResult.
     */
    public final void loadAppointmentTimings(String doctorAssistantId, String locationId, String appointmentDateTime) {
        // Returns before the loader is shown, so the offline path leaves no loader to dismiss.
        if (!NetworkUtils.isNetworkConnected()) {
            MiscUtilsKt.showAlertFromResource(context, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), (Activity) context);
            return;
        }
        LoaderDialog.getInstance(context).show();
        GetListOfDoctorTimingForAppointment model = new GetListOfDoctorTimingForAppointment();
        model.setCommandType("api_list_doctor_timings");
        model.setDoctorAssistantId(doctorAssistantId);
        model.setLocationId(locationId);
        model.setAppointmentDateTime(appointmentDateTime);

        // Every field is set before serialization, so the client and the request body match.
        Call<String> model2 = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).getAppointmentTimingList(model);
        String requestJson = new Gson().toJson(model);
        model2.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed before any checks, so the loader closes whatever the response turns
                // out to be.
                LoaderDialog.getInstance(context).dismiss();
                if (MiscUtils.logResponseAndCheckSuccess(response, app.reports.UiHelper.dismissLoaderAndCreateGson(context))) {
                    DoctorAppointmentTimingResponse model = new DoctorAppointmentTimingResponse();
                    Gson gson = new Gson();
                    model = gson.fromJson(response.body(), DoctorAppointmentTimingResponse.class);
                    if (new RequestSigner().verifyResponse(response, response.body())) {
                        // If the server reports an error, handleTimingResult is not called and the
                        // screen keeps its previous timings.
                        if (model.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, model.getMessage());
                        } else {
                            LoaderDialog.getInstance(context).dismiss();
                            ((RecurringAppointmentActivity) listener).handleTimingResult(model.getResult());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoaderDialog.getInstance(context).dismiss();
                // Network failures here show the generic error string rather than the connection
                // message used when offline.
                MiscUtilsKt.showAlertFromResource(context, R.string.error_message, EvravoAlertDialog.getInstance(), (Activity) context);
            }
        });
    }
}
