/*
 * Loads clinic locations, doctors for time slots and appointment timings for the new-appointment
 * screen. Results go to NewAppointmentActivity through showLocations, showDoctors and
 * showAppointmentTiming. Each method shows the loader, stops if offline, builds a request model
 * and enqueues a Retrofit call. On reply, the raw String body is success-checked, parsed with Gson
 * and checked by RequestSigner before the activity sees it. The view field is the only state, and
 * it is cast to NewAppointmentActivity in every method. The flow matches ClockAppointmentPresenter
 * step for step; only the activity type and the callback names differ.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import contract.NewAppointmentContract;
import contract.NewAppointmentView;
import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorAppointmentTimingResponse;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListWrapper;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllClinicsLocation;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllDoctorForTimeSlot;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllDoctorForTimeSlotResponse;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetClinicsLocationResponse;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetListOfDoctorTimingForAppointment;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewAppointmentPresenter implements NewAppointmentContract {

    /**
     * Every method casts this to NewAppointmentActivity, so the presenter works only when
     * constructed with that activity.
     */
    private NewAppointmentView view;

    NewAppointmentPresenter(NewAppointmentView view) {
        this.view = view;
    }


    /**
     * Requests the clinic locations for the given doctor/assistant pair. The loader is shown first
     * and dismissed on the offline path, on transport failure and on every reply.
     */
    public final void loadClinicsLocations(final DoctorListWrapper doctorList) {
        // Shown even when offline, in which case the else branch at the end closes it without
        // making any request.
        LoaderDialog.getInstance((NewAppointmentActivity) view).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetAllClinicsLocation getAllClinicsLocation = new GetAllClinicsLocation();
            getAllClinicsLocation.setCommandType("get_list_location");
            // doctorList supplies both ids and is dereferenced without a check, so a null argument
            // throws NullPointerException here.
            getAllClinicsLocation.setDoctorAssistantId(doctorList.getDoctorAssistantId());
            getAllClinicsLocation.setLastCheckedDtm("");
            getAllClinicsLocation.setMasterDoctorId(doctorList.getMasterDoctorId());
            getAllClinicsLocation.setDoctorAssistantId(doctorList.getDoctorAssistantId());

            // getClient receives the request's JSON, while the service method receives the model
            // itself and returns a Call<String>, so the reply body is parsed by hand below.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getAllClinicsLocation)).getAllClinicsLocation(getAllClinicsLocation);
            new Gson().toJson(getAllClinicsLocation);
            int logLevel = AppUtils.logLevel;
            // enqueue does not block; exactly one of the two callbacks runs later for this call.
            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                    // Reads the body only when AppUtils reports success. Any other reply returns
                    // here after closing the loader, without updating the view.
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        GetClinicsLocationResponse getClinicsLocationResponse = new GetClinicsLocationResponse();
                        // Gson fills a GetClinicsLocationResponse from the raw body; the empty
                        // instance above is used only for getClass().
                        GetClinicsLocationResponse locationResponse = new Gson().fromJson(response.body(), getClinicsLocationResponse.getClass());
                        // Parsing precedes this signature check, and a body that fails it never
                        // reaches the activity.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // On a server error the activity's own hideLoader runs as well, and
                            // showLocations is skipped.
                            if (locationResponse.isError()) {
                                LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                                ((NewAppointmentActivity) view).hideLoader();
                                locationResponse.getMessage();
                            } else {
                                // Verified, error-free replies pass their result to showLocations
                                // as parsed.
                                LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                                ((NewAppointmentActivity) view).showLocations(locationResponse.getResult());
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    // Transport failure ends with the loader closed; the Throwable is not handed
                    // to the activity.
                    LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                }
            });
        } else {
            LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
        }
    }


    /**
     * Requests the doctors for time slots, keyed on the id stored in EvraVoDoctorApplication, and
     * passes them to showDoctors; it takes no arguments because nothing besides that id and fixed
     * fields is sent.
     */
    public final void loadDoctorsForTimeSlot() {
        LoaderDialog.getInstance((NewAppointmentActivity) view).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetAllDoctorForTimeSlot getAllDoctorForTimeSlot = new GetAllDoctorForTimeSlot();
            getAllDoctorForTimeSlot.setCommandType("api_doctor_list_for_time_slot");
            getAllDoctorForTimeSlot.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            getAllDoctorForTimeSlot.setLastCheckedDtm("");

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getAllDoctorForTimeSlot)).getAllDoctorListForTimeSlot(getAllDoctorForTimeSlot);
            new Gson().toJson(getAllDoctorForTimeSlot);
            int logLevel = AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Closed before the status check, so error statuses also end the loading
                    // state.
                    LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                    // The only method here that checks response.isSuccessful() instead of
                    // MiscUtils: a 200 reply is parsed, while a 500 is ignored.
                    if (response.isSuccessful()) {
                        new Gson().toJson(response.body());
                        GetAllDoctorForTimeSlotResponse allDoctorForTimeSlotResponse = new GetAllDoctorForTimeSlotResponse();
                        // Parsed first, then verified; only a verified body reaches the error flag
                        // check.
                        GetAllDoctorForTimeSlotResponse slotResponse = new Gson().fromJson(response.body(), allDoctorForTimeSlotResponse.getClass());
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // An error flag means showDoctors is not called, and unlike the
                            // clinics path, hideLoader is not called either.
                            if (slotResponse.isError()) {
                                LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                                slotResponse.getMessage();
                            } else {
                                LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                                ((NewAppointmentActivity) view).showDoctors(slotResponse.getResult());
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                }
            });
        } else {
            LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
        }
    }


    /**
     * Loads timings for one doctor-assistant at one location on selectedDate and passes them to
     * showAppointmentTiming; the three strings are copied into the request without validation.
     */
    public final void loadAppointmentTimings(String doctorAssistantId, String locationId, String selectedDate) {
        LoaderDialog.getInstance((NewAppointmentActivity) view).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetListOfDoctorTimingForAppointment getListOfDoctorTimingForAppointment = new GetListOfDoctorTimingForAppointment();
            getListOfDoctorTimingForAppointment.setCommandType("api_list_doctor_timings");
            getListOfDoctorTimingForAppointment.setDoctorAssistantId(doctorAssistantId);
            getListOfDoctorTimingForAppointment.setLocationId(locationId);
            // selectedDate becomes the appointment date-time verbatim, and no formatting happens
            // here.
            getListOfDoctorTimingForAppointment.setAppointmentDateTime(selectedDate);

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getListOfDoctorTimingForAppointment)).getAppointmentTimingList(getListOfDoctorTimingForAppointment);
            new Gson().toJson(getListOfDoctorTimingForAppointment);
            int logLevel = AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {

                    // The loader is closed first, so every reply ends the loading state regardless
                    // of the checks below.
                    LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                    // Same MiscUtils gate as loadClinicsLocations; rejected replies are ignored.
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        DoctorAppointmentTimingResponse doctorAppointmentTimingResponse = new DoctorAppointmentTimingResponse();
                        DoctorAppointmentTimingResponse timingResponse = new Gson().fromJson(response.body(), doctorAppointmentTimingResponse.getClass());
                        // A body that fails RequestSigner verification is dropped after parsing.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // An error reply skips showAppointmentTiming; only the loader is
                            // closed.
                            if (timingResponse.isError()) {
                                LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                                timingResponse.getMessage();
                            } else {
                                // Success: the parsed result goes to showAppointmentTiming.
                                LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                                ((NewAppointmentActivity) view).showAppointmentTiming(timingResponse.getResult());
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
                }
            });
        } else {
            // Offline: nothing is requested, and the loader opened at the top is closed.
            LoaderDialog.getInstance((NewAppointmentActivity) view).dismiss();
        }
    }
}
