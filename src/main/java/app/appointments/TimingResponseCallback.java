/*
 * Handles the reply to a doctor-timings request and shares it with the presenter through its
 * timingResponse field, which loadDoctorTimings returns on later calls. A reply that passes the
 * success check and the signature check either shows the server's error text or passes the result
 * to the fragment's onTimingLoaded. Every other path ends in onFailure, which closes the loader
 * and shows the generic failure message.
 */
package app.appointments;

import app.util2.MiscUtils;

import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorAppointmentTimingResponse;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class TimingResponseCallback implements Callback<String> {
        final AppointmentPresenter presenter;

        @Override
        public final void onFailure(Call<String> call, Throwable throwable) {
            // The view and activity are checked before use. Any exception from the dialog calls is
            // dropped silently, and the null throwable passed from onResponse is never read.
            if (this

                    .presenter.view != null && ((AppointmentCalendarFragment) presenter.view)
                    .getActivity() != null) {
                try {
                    LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                            .getActivity())
                            .dismiss();
                    ((AppointmentCalendarFragment) this.presenter.view).showMessage(R.string.error_message_for_failure);
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public final void onResponse(Call<String> call, Response<String> response) {
            if (MiscUtils.logResponseAndCheckSuccess(response,
                    new Gson())) {
                // This throwaway instance exists only so that getClass() below yields the response
                // type for Gson. Without it, the call would run on null or on an older reply.
                presenter.timingResponse = new
                        DoctorAppointmentTimingResponse();
                // The field is replaced before the signature check, so an unverified reply still
                // becomes the stored timings that loadDoctorTimings hands back.
                presenter.timingResponse =
                        new
                                Gson()
                                .fromJson(
                                        response.body(),
                                        presenter.timingResponse.
                                                getClass()
                                );
                if (new
                        RequestSigner()
                        .verifyResponse(
                                response,
                                response.body()
                        )
                ) {
                    if (presenter.timingResponse.isError()) {
                        LoaderDialog.getInstance(
                                ((AppointmentCalendarFragment) presenter
                                        .view)
                                        .getActivity())
                                .dismiss();
                        AppointmentView view = presenter.view;
                        String message = presenter.timingResponse.getMessage();
                        ((AppointmentCalendarFragment) view).showError(message);
                        return;
                    }
                    LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                            .getActivity())
                            .dismiss();
                    AppointmentView view = presenter.view;
                    AppointmentTimingResult result = presenter.timingResponse.getResult();
                    ((AppointmentCalendarFragment) view).onTimingLoaded(result);
                    return;

                }
            }
            // Reached when either check fails.
            onFailure(call, null);
        }

        TimingResponseCallback(AppointmentPresenter presenter) {
            this.presenter = presenter;
        }
    }
