/*
 * Drives the appointment calendar screen. Each public action shows the loader, checks for a
 * network connection, builds a request model with a command name, sends it through
 * ApiClientProvider and reacts when Retrofit calls back. Replies go through a success check,
 * RequestSigner.verifyResponse and the model's error flag, and then results are pushed to the
 * fragment, error texts are shown and the loader is dismissed. The view field is shared with the
 * separate callback classes, which read it when replies arrive, and timingResponse is written by
 * TimingResponseCallback and read by loadDoctorTimings. Without a connection each action dismisses
 * the loader and shows the no-network message.
 */
package app.appointments;

import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.appointments.listappointment.model.AppointListRequestModel;
import apps.driefcasefordoctors.com.appointments.listappointment.model.Appointment;
import apps.driefcasefordoctors.com.appointments.listappointment.model.DeleteAppointmentModel;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorAppointmentTimingResponse;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllDoctorForTimeSlot;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllDoctorForTimeSlotResponse;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetListOfDoctorTimingForAppointment;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppointmentPresenter
        implements AppointmentActions {
    /**
     * The callback classes read this when a reply arrives. Every use casts it to
     * AppointmentCalendarFragment, so the view passed to the constructor must be one.
     */
    AppointmentView view;
    /**
     * Sent with the next delete as the string "true" or "false", and it keeps its value across
     * deletes until setDeleteAllRecurring changes it.
     */
    private boolean deleteAllRecurring = false;
    /**
     * Holds the last timings reply stored by TimingResponseCallback, and stays null until the
     * first reply is parsed.
     */
    DoctorAppointmentTimingResponse timingResponse;

    AppointmentPresenter(AppointmentView appointmentView) {
        this.view = appointmentView;
    }

    @Override
    public final void loadAppointments(final String locationId, final String forTheDate) {
        // Only this action checks for a missing view, and with none set nothing is sent.
        if (view != null) {
            // Closing first and then showing clears any loader an earlier request left open before
            // the new request starts.
            LoaderDialog.getInstance(
                    ((AppointmentCalendarFragment) view)
                            .getActivity())
                    .dismiss();
            LoaderDialog.getInstance(((AppointmentCalendarFragment) this.view)
                    .getActivity())
                    .show();
            if (NetworkUtils
                    .isNetworkConnected()) {
                AppointListRequestModel
                        appointListRequestModel1 =
                        new
                                AppointListRequestModel();
                appointListRequestModel1.setCommandType(
                        "api_appointment_list");
                appointListRequestModel1.setDoctorAssistantId(
                        EvraVoDoctorApplication.
                                getDoctorId()
                );
                appointListRequestModel1.setLocationId(
                        locationId

                );
                appointListRequestModel1.setSearchDate(
                        forTheDate
                );
                // The list is always requested with a blank last-checked time. The time returned
                // by the server is stored by the callback but not fed back into this request.
                appointListRequestModel1.setLastCheckedDtm("");
                // A provider is created per call and given the request's JSON before the endpoint
                // method is chosen.
                Call<String> call =
                        ApiClientProvider.newInstance()
                        .getClient(new Gson().toJson(appointListRequestModel1))
                        .getAppointmentList(appointListRequestModel1);

                new Gson().toJson(appointListRequestModel1);
                int logLevel = AppUtils.logLevel;
                // locationId and forTheDate travel with the callback, so the stored list can be
                // filtered the same way once the reply is written.
                call.enqueue(new AppointmentListCallback(this, locationId, forTheDate));
            } else {
                LoaderDialog.getInstance(((AppointmentCalendarFragment) this.view)
                        .getActivity())
                        .dismiss();
                ((AppointmentCalendarFragment) this.view).showMessage(R.string.no_network_connection);
            }
        }
    }


    /**
     * Deletes the appointment on the server and, on success, from the local store, then tells the
     * fragment which row position to remove.
     */
    @Override
    public final void deleteAppointment2(final Appointment appointment, final int position) {
        LoaderDialog.getInstance(((AppointmentCalendarFragment) this.view)
                .getActivity())
                .dismiss();
        LoaderDialog.getInstance(((AppointmentCalendarFragment) this.view)
                .getActivity())
                .show();
        if (NetworkUtils
                .isNetworkConnected()) {
            DeleteAppointmentModel
                    data =
                    new
                            DeleteAppointmentModel();
            data.setCommandType(
                    "api_delete_appointment");
            data.setAppointmentId(
                    appointment.
                            getAppointmentId()
            );
            data.setUpdatedBy(
                    EvraVoDoctorApplication.
                            getDoctorId()
            );

            // For example, after setDeleteAllRecurring(true) this sends "true", while the default
            // is "false".
            data.setIsDeleteAllRecurringAppointment("" + deleteAllRecurring);
            Call<String> call =
                    ApiClientProvider.newInstance()
                    .getClient(new Gson().toJson(data))
                    .deleteAppointment(data);
            new Gson().toJson(data);
            int logLevel = AppUtils.logLevel;

            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        ResponseBaseModel responseBaseModel = new ResponseBaseModel();
                        responseBaseModel = new Gson().fromJson(response.body(), ResponseBaseModel.class);
                        // A failed signature check or a null model closes the loader without any
                        // message, unlike a failed success check below, which also shows the
                        // generic failure text.
                        if (new RequestSigner().verifyResponse(response, response.body()) && responseBaseModel != null) {
                            if (responseBaseModel.isError()) {
                                AppointmentView view1 = AppointmentPresenter.this.view;
                                String message = responseBaseModel.getMessage();
                                ((AppointmentCalendarFragment) view1).showError(message);
                                LoaderDialog.getInstance(((AppointmentCalendarFragment) view).getActivity())
                                        .dismiss();
                                return;
                            }
                            // The local row is removed only after the server confirms the delete,
                            // so a server error leaves the stored appointment in place.
                            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).deleteAppointment(appointment.getAppointmentId());
                            ((AppointmentCalendarFragment) view).onAppointmentDeleted(appointment, position);
                            LoaderDialog.getInstance(((AppointmentCalendarFragment) view).getActivity())
                                    .dismiss();
                            return;

                        } else {
                            LoaderDialog.getInstance(((AppointmentCalendarFragment) view).getActivity())
                                    .dismiss();
                            return;
                        }
                    }
                    // Reached when the success check fails.
                    LoaderDialog.getInstance(((AppointmentCalendarFragment) view).getActivity())
                            .dismiss();
                    ((AppointmentCalendarFragment) view).showMessage(R.string.error_message_for_failure);

                }

                @Override
                public final void onFailure(Call<String> call, Throwable throwable) {
                    // The response paths above assume the view and its activity still exist, and
                    // only here are they checked.
                    if (view != null && ((AppointmentCalendarFragment) view)
                            .getActivity() != null) {
                        LoaderDialog.getInstance(((AppointmentCalendarFragment) view)
                                .getActivity())
                                .dismiss();
                        ((AppointmentCalendarFragment) view).showMessage(R.string.error_message_for_failure);
                    }
                }
            });
        } else {
            LoaderDialog.getInstance(((AppointmentCalendarFragment) this.view).getActivity())
                    .dismiss();
            ((AppointmentCalendarFragment) this.view).showMessage(R.string.no_network_connection);
        }
    }

    /**
     * Fetches the doctors that can be offered for a time slot and fills the fragment's doctor
     * spinner with the result. Unlike loadAppointments, the loader is shown without being
     * dismissed first.
     */
    @Override
    public final void loadDoctorsForTimeSlot() {
        LoaderDialog.getInstance(((AppointmentCalendarFragment) view).getActivity())
                .show();
        if (NetworkUtils
                .isNetworkConnected()) {
            GetAllDoctorForTimeSlot
                    data =
                    new
                            GetAllDoctorForTimeSlot();
            data.setCommandType(
                    "api_doctor_list_for_time_slot");
            data.setDoctorAssistantId(
                    EvraVoDoctorApplication.
                            getDoctorId()
            );
            data.setLastCheckedDtm("");
            Call<String> call =
                    ApiClientProvider.newInstance()
                    .getClient(new Gson().toJson(data))
                    .getAllDoctorListForTimeSlot(data);
            new Gson().toJson(data);
            int logLevel = AppUtils.logLevel;

            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // This reply is gated on response.isSuccessful() instead of the shared success
                    // check used by the other calls.
                    if (response.isSuccessful()) {
                        String string = new Gson().toJson(response.body());
                        GetAllDoctorForTimeSlotResponse
                                model =
                                new
                                        GetAllDoctorForTimeSlotResponse();
                        model =
                                new
                                        Gson()
                                        .fromJson(
                                                response.body(),
                                                GetAllDoctorForTimeSlotResponse.
                                                        class
                                        );
                        // An unverified reply falls out of this block to the generic failure
                        // message at the end.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (model.isError()) {
                                LoaderDialog.getInstance(((AppointmentCalendarFragment) view).getActivity())
                                        .dismiss();
                                AppointmentView view1 = AppointmentPresenter.this.view;
                                String message = model.getMessage();
                                ((AppointmentCalendarFragment) view1).showError(message);
                                return;
                            }
                            LoaderDialog.getInstance(((AppointmentCalendarFragment) view).getActivity())
                                    .dismiss();
                            AppointmentView view1 = AppointmentPresenter.this.view;
                            // The whole result object goes to the fragment, which builds the
                            // spinner from it.
                            DoctorListResult result = model.getResult();
                            ((AppointmentCalendarFragment) view1).setupDoctorSpinner(result);
                            return;

                        }
                    }
                    LoaderDialog.getInstance(((AppointmentCalendarFragment) view).getActivity())
                            .dismiss();
                    ((AppointmentCalendarFragment) view).showMessage(R.string.error_message_for_failure);
                }

                @Override
                public final void onFailure(Call<String> call, Throwable throwable) {
                    if (view != null && ((AppointmentCalendarFragment) view)
                            .getActivity() != null) {
                        try {
                            LoaderDialog.getInstance(((AppointmentCalendarFragment) view)
                                    .getActivity())
                                    .dismiss();
                            ((AppointmentCalendarFragment) view).showMessage(R.string.error_message_for_failure);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        } else {
            LoaderDialog.getInstance(((AppointmentCalendarFragment) AppointmentPresenter.this.view).getActivity())
                    .dismiss();
            ((AppointmentCalendarFragment) AppointmentPresenter.this.view).showMessage(R.string.no_network_connection);
        }
    }

    /**
     * Starts a timings request for doctorId at locationId and returns at once. The fresh result
     * reaches the fragment later through onTimingLoaded in TimingResponseCallback.
     */
    @Override
    public final AppointmentTimingResult loadDoctorTimings(String doctorId, String locationId) {
        LoaderDialog.getInstance(((AppointmentCalendarFragment) view)
                .getActivity())
                .show();
        if (NetworkUtils
                .isNetworkConnected()) {
            GetListOfDoctorTimingForAppointment
                    data =
                    new
                            GetListOfDoctorTimingForAppointment();
            data.setCommandType(
                    "api_list_doctor_timings");
            // The doctorId argument fills the assistant-id field here, where the other requests
            // use the signed-in id from the application class.
            data.setDoctorAssistantId(
                    doctorId
            );
            data.setLocationId(
                    locationId
            );
            data.setAppointmentDateTime("");
            Call<String> call =
                    ApiClientProvider.newInstance()
                    .getClient(new Gson().toJson(data))
                    .getAppointmentTimingList(data);
            new Gson().toJson(data);
            call.enqueue(new TimingResponseCallback(this));
            // the new timings arrive asynchronously; until then the last loaded ones are returned
            if (timingResponse == null) {
                // Before any reply has been stored, the caller gets whatever result a freshly
                // built response holds. For example, the first call in a session returns that
                // default even if its own request later succeeds.
                return new DoctorAppointmentTimingResponse().getResult();
            }
            return timingResponse.getResult();
        } else {
            LoaderDialog.getInstance(((AppointmentCalendarFragment) this.view).getActivity())
                    .dismiss();
            ((AppointmentCalendarFragment) this.view).showMessage(R.string.no_network_connection);
            // Offline, the caller also gets the default result, and the stored timings are not
            // returned.
            return new DoctorAppointmentTimingResponse().getResult();
        }


    }

    /**
     * This must be called before deleteAppointment2 for the flag to apply to that delete, and the
     * value stays for later deletes.
     */
    public final void setDeleteAllRecurring(boolean deleteAllRecurring) {
        this.deleteAllRecurring = deleteAllRecurring;
    }
}
