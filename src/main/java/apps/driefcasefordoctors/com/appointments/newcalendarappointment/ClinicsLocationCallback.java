/*
 * Handles the clinic-location response requested by populateClinics. After the status check and
 * signature verification pass, it either fills the location spinner through showClinics or, when
 * the server flags an error, shows the no-location placeholders. A failed check or a transport
 * failure only closes the loader and leaves the spinner as it was.
 */
package apps.driefcasefordoctors.com.appointments.newcalendarappointment;

import app.evravo.network.RequestSigner;

import app.util2.MiscUtils;

import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetClinicsLocationResponse;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ClinicsLocationCallback implements Callback<String> {
    /**
     * Gives access to the activity through the controller's package-private field.
     */
    final AppointmentTimingController loader;

    ClinicsLocationCallback(AppointmentTimingController loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(final Call<String> call, Response<String> response) {

        // Unlike DoctorSlotCallback, success here is decided by MiscUtils, which also logs the
        // response.
        if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
            GetClinicsLocationResponse responseSlot = new GetClinicsLocationResponse();
            // Parsed before verification; the parsed object is used only if the signature check
            // passes.
            responseSlot = new Gson().fromJson(response.body(), GetClinicsLocationResponse.class);
            RequestSigner verify = new RequestSigner();
            if(verify.verifyResponse(response, response.body())) {
                if (responseSlot.isError()) {
                    LoaderDialog.getInstance(this.loader.activity).dismiss();

                    this.loader.activity.showEmptyLocations();
                    String message = responseSlot.getMessage();


                } else {
                    LoaderDialog.getInstance(this.loader.activity).dismiss();
                    this.loader.activity.showClinics(responseSlot.getResult());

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
