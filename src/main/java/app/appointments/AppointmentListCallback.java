/*
 * Handles the reply to the appointment-list request for one location and date. A reply that passes
 * the response check and the signature check, and has no error flag, has its timestamp stored and
 * its appointments written to the local store on a new background thread. The main thread then
 * reads back the stored appointments for locationId and searchDate and hands them to the fragment.
 * Every other outcome dismisses the loader, adding the server's error text when it reports one, or
 * a generic message on a transport failure.
 */
package app.appointments;

import android.os.Handler;
import android.os.Looper;

import app.util2.MiscUtils;

import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.listappointment.model.Appointment;
import apps.driefcasefordoctors.com.appointments.listappointment.model.AppointmentModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AppointmentListCallback implements Callback<String> {
        final AppointmentPresenter presenter;
        final String locationId;
        /**
         * These two fields serve only to filter the local read-back after the write, so the screen
         * shows stored rows rather than the raw reply.
         */
        final String searchDate;

        @Override
        public final void onFailure(Call<String> call, Throwable throwable) {
            // The view or its activity can be gone by the time the call fails, so both are checked
            // before any dialog is touched, and anything the dialog calls throw is printed rather
            // than rethrown.
            if (this

                    .presenter.view != null && ((AppointmentCalendarFragment) presenter.view)
                    .getActivity() != null) {
                try {
                    LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                            .getActivity())
                            .dismiss();
                    ((AppointmentCalendarFragment) this.presenter.view).showMessage(R.string.error_message_for_failure);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        @Override
        public final void onResponse(Call<String> call, Response<String> response) {
            if (MiscUtils.logResponseAndCheckSuccess(response,
                    new Gson())) {
                // The signature result is computed before parsing but acted on only at the next
                // check, together with the null test on the parsed model.
                boolean secVal = new RequestSigner()
                        .verifyResponse(response, response.body());
                new AppointmentModel();
                final AppointmentModel appointmentModel = new Gson().fromJson(response.body(), AppointmentModel.class);
                if (appointmentModel != null && secVal) {
                    if (!appointmentModel.isError()) {
                        // The server's last-checked time is stored before the background write
                        // begins.
                        EvraVoDoctorApplication.setAppointListDtm(appointmentModel.getResult().getLastCheckedDtm());
                        // The database write runs off the callback thread, and the UI update then
                        // goes back through the main looper, because Android views may only be
                        // touched on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext())
                                        .addAppointments(appointmentModel.getResult().getLstAppointmentList(), EvraVoDoctorApplication.getDoctorId());
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        AppointmentView view = presenter.view;
                                        // The fragment may have been detached while the write ran,
                                        // so the view and activity are checked again here.
                                        if (view == null || ((AppointmentCalendarFragment) view).getActivity() == null) {
                                            return;
                                        }
                                        // Reading after the insert shows whatever the store now
                                        // returns for this location and date, not only the rows in
                                        // this reply.
                                        ArrayList<Appointment> appointmentArrayList = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext())
                                                .getAppointmentList(locationId, searchDate);
                                        ((AppointmentCalendarFragment) view).showAppointments(appointmentArrayList);
                                        LoaderDialog.getInstance(((AppointmentCalendarFragment) view)
                                                .getActivity())
                                                .dismiss();
                                    }
                                });
                            }
                        }).start();
                    } else {
                        // The server flagged an error, so its message is shown before the loader
                        // goes away.
                        AppointmentView view = presenter.view;
                        String message = appointmentModel.getMessage();
                        ((AppointmentCalendarFragment) view).showError(message);
                        LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                                .getActivity())
                                .dismiss();
                    }
                } else {
                    // A null model or a failed signature check only closes the loader, with no
                    // message.
                    LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                            .getActivity())
                            .dismiss();
                }
            } else {
                // A failed response check likewise only closes the loader.
                LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                        .getActivity())
                        .dismiss();
            }
        }

        AppointmentListCallback(AppointmentPresenter presenter, String locationId, String searchDate) {
            this.presenter = presenter;
            this.locationId = locationId;
            this.searchDate = searchDate;
        }
    }
