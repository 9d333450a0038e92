/*
 * Handles the server reply to an appointment sync request. When the reply succeeds, its signature
 * verifies, it parses to a non-null model and its error flag is clear, it records the reply's
 * last-checked timestamp and saves the returned appointments to the local database on a background
 * thread. Then, on the main thread, it reads back the stored appointments between fromDate and
 * toDate and passes them with timingResult to the presenter's activity. On each other branch
 * shown, including transport failure, it only dismisses the loader dialog.
 */
package apps.driefcasefordoctors.com.appointments.newcalendarappointment;

import app.util2.MiscUtils;
import app.evravo.network.RequestSigner;

import android.os.Handler;
import android.os.Looper;

import apps.driefcasefordoctors.com.appointments.listappointment.model.AppointmentModel;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AppointmentSyncCallback implements Callback<String> {
    final AppointmentTimingController presenter;
    /**
     * Start of the date range used to read appointments back from the database after they are
     * saved.
     */
    final String fromDate;
    final String toDate;
    /**
     * Passed through unchanged to showAppointments alongside the appointment list.
     */
    final AppointmentTimingResult timingResult;

    AppointmentSyncCallback(AppointmentTimingController presenter, String fromDate, String toDate, AppointmentTimingResult timingResult) {
        this.presenter = presenter;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.timingResult = timingResult;
    }

     @Override
    public void onResponse(final Call<String> call, final Response<String> responseString) {
        final boolean isSuccess = MiscUtils.logResponseAndCheckSuccess(responseString,new Gson());
        if (!isSuccess) {
            LoaderDialog.getInstance(this.presenter.activity).dismiss();
            return;
        }

        RequestSigner requestSigner = new RequestSigner();
        // Checks the body against the response; a parsed model is used only if this check also
        // passes.
        final boolean verifiedSignature = requestSigner.verifyResponse(responseString, responseString.body());

        final AppointmentModel model = new AppointmentModel();
        final AppointmentModel obj = new Gson().fromJson(responseString.body(), AppointmentModel.class);

        if (obj != null && verifiedSignature) {
            final AppointmentModel finalObj = obj;
            if (!finalObj.isError()) {
                // Stored on the calling thread before the worker starts, so the timestamp is
                // updated even before the database write finishes.
                EvraVoDoctorApplication.setAppointListDtm(finalObj.getResult().getLastCheckedDtm());
                new Thread(new Runnable() { // store the appointments off the main thread
                    @Override
                    public void run() {
                        // The write runs on this worker thread, and the display step is posted
                        // only after it returns, so the read below sees the new rows.
                        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).addAppointments(finalObj.getResult().getLstAppointmentList(), EvraVoDoctorApplication.getDoctorId());
                        // View updates must run on the main thread, so the read and display step
                        // is posted to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() { // show the stored appointments on the main thread
                            @Override
                            public void run() {
                                // The list shown comes from the database filtered by the date
                                // range, not straight from the response, so previously stored
                                // appointments in range appear too.
                                presenter.activity.showAppointments(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getAppointmentList(AppointmentSyncCallback.this.fromDate, AppointmentSyncCallback.this.toDate), AppointmentSyncCallback.this.timingResult);
                                // The loader is dismissed only after the list is shown, keeping it
                                // visible for the whole save and read.
                                LoaderDialog.getInstance(AppointmentSyncCallback.this.presenter.activity).dismiss();
                            }
                        });
                    }
                }).start();
            } else {
                LoaderDialog.getInstance(this.presenter.activity).dismiss();
            }
        } else {
            LoaderDialog.getInstance(this.presenter.activity).dismiss();
        }
    }

    @Override
    public void onFailure(Call<String> call,Throwable t) {
        LoaderDialog.getInstance(this.presenter.activity).dismiss();
    }
}
