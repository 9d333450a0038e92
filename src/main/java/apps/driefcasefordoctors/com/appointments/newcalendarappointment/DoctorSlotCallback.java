/*
 * Handles the doctor-list response requested in AppointmentsActivity.init. On an HTTP success that
 * passes signature verification and carries no error flag, it hands the result to showDoctors.
 * Every other outcome only closes the loader, so the doctor spinner stays without an adapter.
 */
package apps.driefcasefordoctors.com.appointments.newcalendarappointment;

import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllDoctorForTimeSlotResponse;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DoctorSlotCallback implements Callback<String> {
    /**
     * The controller is kept only to reach its activity field.
     */
    final AppointmentTimingController loader;

    DoctorSlotCallback(AppointmentTimingController loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(final Call<String> call, Response<String> response) {

        // Retrofit's isSuccessful covers only HTTP 2xx codes; anything else skips parsing.
        if (response.isSuccessful()) {
            String responseString = new Gson().toJson(response.body());
            GetAllDoctorForTimeSlotResponse responseSlot = new GetAllDoctorForTimeSlotResponse();
            responseSlot = new Gson().fromJson(response.body(), GetAllDoctorForTimeSlotResponse.class);
            RequestSigner verify = new RequestSigner();
            // The loader is closed on every path of this method and in onFailure.
            if(verify.verifyResponse(response, response.body())) {
                // An error flag from the server ends here, and showDoctors is not called.
                if (responseSlot.isError()) {
                    LoaderDialog.getInstance(this.loader.activity).dismiss();
                    String message = responseSlot.getMessage();


                } else {
                    LoaderDialog.getInstance(this.loader.activity).dismiss();
                    this.loader.activity.showDoctors(responseSlot.getResult());

                }
            } else {
                LoaderDialog.getInstance(this.loader.activity).dismiss();
            }
        } else {
            LoaderDialog.getInstance(this.loader.activity).dismiss();
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(this.loader.activity).dismiss();
    }

}
