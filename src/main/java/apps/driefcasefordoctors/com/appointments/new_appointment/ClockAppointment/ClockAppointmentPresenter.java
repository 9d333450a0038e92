/*
 * Fetches clinic locations, doctors for time slots and appointment timings from the backend and
 * hands each result to NewClockAppointmentActivity. Every method follows the same path. It shows
 * the loader, checks connectivity, fills a request model and enqueues a Retrofit call whose body
 * comes back as a raw String. On reply it dismisses the loader, gates on success, parses with Gson
 * and verifies with RequestSigner. If the server reports no error, it calls back into the
 * activity. The only shared state is view. No call order is enforced here, and
 * loadAppointmentTimings needs its ids and date from the caller.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.ClockAppointment;

import contract.ClockAppointmentContract;
import contract.ClockAppointmentView;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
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

public final class ClockAppointmentPresenter implements ClockAppointmentContract {

    /**
     * Cast to NewClockAppointmentActivity in every method, so a view of any other type throws
     * ClassCastException at the first loader call.
     */
    private ClockAppointmentView view;

    ClockAppointmentPresenter(ClockAppointmentView view) {
        this.view = view;
    }


    /**
     * Loads clinic locations for the doctor/assistant pair in doctorList. The loader shown here is
     * closed on the offline path, on failure and on every reply.
     */
    public final void loadClinicsLocations(final DoctorListWrapper doctorList) {
        // Shown before the connectivity check, so when offline it is shown and then dismissed at
        // once with nothing else happening.
        LoaderDialog.getInstance((NewClockAppointmentActivity) view).show();
        if (NetworkUtils.isNetworkConnected()) {
            apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllClinicsLocation getAllClinicsLocation = new GetAllClinicsLocation();
            getAllClinicsLocation.setCommandType("get_list_location");
            // Both ids come from the selected DoctorListWrapper, and it is dereferenced without a
            // check, so a null doctorList throws NullPointerException here.
            getAllClinicsLocation.setDoctorAssistantId(doctorList.getDoctorAssistantId());
            getAllClinicsLocation.setLastCheckedDtm("");
            getAllClinicsLocation.setMasterDoctorId(doctorList.getMasterDoctorId());
            getAllClinicsLocation.setDoctorAssistantId(doctorList.getDoctorAssistantId());

            // The request is serialized to JSON for getClient, and the same model is passed to the
            // service method, whose Call yields the body as an unparsed String.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getAllClinicsLocation)).getAllClinicsLocation(getAllClinicsLocation);
            new Gson().toJson(getAllClinicsLocation);
            int logLevel = AppUtils.logLevel;
            // enqueue returns at once; Retrofit later runs exactly one of onResponse or onFailure
            // for this call.
            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Closed before any check, so a reply rejected below, or one whose parsing
                    // throws, still leaves the loader closed.
                    LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                    // Only replies that AppUtils accepts are parsed. Any other reply leaves the
                    // view as it is.
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        GetClinicsLocationResponse getClinicsLocationResponse = new GetClinicsLocationResponse();
                        // The throwaway instance only supplies the class token; parsing runs
                        // before the signature check below, so unverified bodies are parsed too.
                        GetClinicsLocationResponse locationResponse = new Gson().fromJson(response.body(), getClinicsLocationResponse.getClass());
                        // A reply whose signature RequestSigner rejects is dropped with no
                        // callback to the activity.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // With the server's error flag set, the activity's hideLoader runs and
                            // onClinicsLoaded does not.
                            if (locationResponse.isError()) {
                                LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                                ((NewClockAppointmentActivity) view).hideLoader();
                                locationResponse.getMessage();
                            } else {
                                // Success path: the parsed result goes to onClinicsLoaded
                                // unchanged.
                                LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                                ((NewClockAppointmentActivity) view).onClinicsLoaded(locationResponse.getResult());
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    // Transport failures such as timeouts end here; only the loader is closed and
                    // the Throwable is not passed on to the activity.
                    LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                }
            });
        } else {
            LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
        }
    }


    /**
     * Fetches doctors for time slots. The id comes from EvraVoDoctorApplication, so this method
     * needs no arguments.
     */
    public final void loadDoctorsForTimeSlot() {
        LoaderDialog.getInstance((NewClockAppointmentActivity) view).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetAllDoctorForTimeSlot getAllDoctorForTimeSlot = new GetAllDoctorForTimeSlot();
            getAllDoctorForTimeSlot.setCommandType("api_doctor_list_for_time_slot");
            // The application-wide doctor id fills the doctor-assistant field, so the returned
            // list depends only on that stored id.
            getAllDoctorForTimeSlot.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            getAllDoctorForTimeSlot.setLastCheckedDtm("");

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getAllDoctorForTimeSlot)).getAllDoctorListForTimeSlot(getAllDoctorForTimeSlot);
            new Gson().toJson(getAllDoctorForTimeSlot);
            int logLevel = AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Dismissed before the status check, so the loader closes even for non-2xx
                    // replies.
                    LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                    // Unlike the other two methods, this one gates on response.isSuccessful(),
                    // which is true for HTTP 200 to 299; a 404, for example, skips parsing
                    // entirely.
                    if (response.isSuccessful()) {
                        new Gson().toJson(response.body());

                        GetAllDoctorForTimeSlotResponse allDoctorForTimeSlotResponse = new GetAllDoctorForTimeSlotResponse();
                        // Parsed into GetAllDoctorForTimeSlotResponse before verification; the
                        // fresh instance above is used only for its class.
                        GetAllDoctorForTimeSlotResponse slotResponse = new Gson().fromJson(response.body(), allDoctorForTimeSlotResponse.getClass());
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // A server-side error produces no onDoctorsLoaded call, and unlike
                            // loadClinicsLocations, hideLoader is not called here.
                            if (slotResponse.isError()) {
                                LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                                slotResponse.getMessage();
                            } else {
                                // Only this branch delivers the parsed doctors to onDoctorsLoaded.
                                LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                                ((NewClockAppointmentActivity) view).onDoctorsLoaded(slotResponse.getResult());
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                }
            });
        } else {
            LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
        }
    }


    /**
     * Fetches the timings for one doctor-assistant at one location on selectedDate and passes them
     * to onTimingLoaded; all three arguments go into the request as given, with no checks.
     */
    public final void loadAppointmentTimings(String doctorAssistantID, String locationId, String selectedDate) {
        LoaderDialog.getInstance((NewClockAppointmentActivity) view).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetListOfDoctorTimingForAppointment getListOfDoctorTimingForAppointment = new GetListOfDoctorTimingForAppointment();
            getListOfDoctorTimingForAppointment.setCommandType("api_list_doctor_timings");
            getListOfDoctorTimingForAppointment.setDoctorAssistantId(doctorAssistantID);
            getListOfDoctorTimingForAppointment.setLocationId(locationId);
            // selectedDate is stored as the appointment date-time without parsing or reformatting
            // here.
            getListOfDoctorTimingForAppointment.setAppointmentDateTime(selectedDate);

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getListOfDoctorTimingForAppointment)).getAppointmentTimingList(getListOfDoctorTimingForAppointment);
            new Gson().toJson(getListOfDoctorTimingForAppointment);
            int logLevel = AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Closing the loader first means every reply, accepted or not, ends the
                    // loading state.
                    LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                    // Same MiscUtils success gate as loadClinicsLocations; replies it rejects are
                    // ignored.
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        DoctorAppointmentTimingResponse doctorAppointmentTimingResponse = new DoctorAppointmentTimingResponse();
                        DoctorAppointmentTimingResponse timingResponse = new Gson().fromJson(response.body(), doctorAppointmentTimingResponse.getClass());
                        // Verification happens after parsing; a rejected signature drops the
                        // timings without any callback.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // An error reply ends here, so onTimingLoaded is not called.
                            if (timingResponse.isError()) {
                                LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                                timingResponse.getMessage();
                            } else {
                                LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                                ((NewClockAppointmentActivity) view).onTimingLoaded(timingResponse.getResult());
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
                }
            });
        } else {
            // Offline: no request is built, and the loader shown at the top is closed.
            LoaderDialog.getInstance((NewClockAppointmentActivity) view).dismiss();
        }
    }
}
