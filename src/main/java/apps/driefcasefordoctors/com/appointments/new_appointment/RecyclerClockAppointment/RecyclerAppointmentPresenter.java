/*
 * Fetches clinic locations, the doctors available for time slots, and a doctor's appointment
 * timings from the server, then hands each result to RecyclerAppointmentActivity. Each load method
 * casts the view to that activity and shows the shared LoaderDialog. If the network is up, it
 * fills a request model, passes the model's Gson JSON to ApiClientProvider to get a client, and
 * enqueues an asynchronous Retrofit call. Every callback path dismisses the loader. Only a
 * response that passes the success check and RequestSigner verification and carries no error flag
 * reaches the activity's show method.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment;

import R.AppointmentPresenterContract;
import contract.AppointmentViewContract;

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

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecyclerAppointmentPresenter implements AppointmentPresenterContract {
    /**
     * Every method casts this to RecyclerAppointmentActivity, so any other AppointmentViewContract
     * implementation fails with ClassCastException on the first load call.
     */
    private AppointmentViewContract view;

    RecyclerAppointmentPresenter(AppointmentViewContract appointmentViewContract) {
        this.view = appointmentViewContract;
    }

    /**
     * Requests locations for the assistant and master doctor IDs in the wrapper and passes a
     * verified result to showLocations. When the network is up the wrapper must be non-null,
     * because its getters are read while building the request. Of the three loads, only this one
     * calls clearData when the server reports an error.
     */
    public final void loadClinicsLocations(DoctorListWrapper wrapper) {
        RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) this.view;
        Objects.requireNonNull(activity);
        // The loader is shown before the connectivity check, so both the online and the offline
        // branch below must dismiss it.
        LoaderDialog.getInstance(activity).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetAllClinicsLocation obj = new GetAllClinicsLocation();
            // Command identifier carried in the request body for the location-list call.
            obj.setCommandType("get_list_location");
            obj.setDoctorAssistantId(wrapper.getDoctorAssistantId());
            obj.setLastCheckedDtm("");
            obj.setMasterDoctorId(wrapper.getMasterDoctorId());
            obj.setDoctorAssistantId(wrapper.getDoctorAssistantId());
            // The JSON is taken here and handed to getClient, so every field of the model must be
            // set before this line.
            Call<String> clinicsCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(obj)).getAllClinicsLocation(obj);
            new Gson().toJson(obj);
            int logLevel = AppUtils.logLevel;
            // enqueue returns at once and the callbacks run later; on Android, Retrofit delivers
            // them on the main thread, which lets them touch the dialog and the activity directly.
            clinicsCall.enqueue(new Callback<String>() {
                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                    Objects.requireNonNull(activity);
                    LoaderDialog.getInstance(activity).dismiss();
                    Objects.requireNonNull(RecyclerAppointmentPresenter.this.view);
                }

                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Three gates in order: the helper's success check on the raw response, Gson
                    // parsing of the body, then signature verification of the response against
                    // that same body. Failing the first or the third gate falls through to the
                    // plain dismissal at the end.
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        GetClinicsLocationResponse responseBaseModel = new GetClinicsLocationResponse();
                        GetClinicsLocationResponse responseBaseModel2 = new Gson().fromJson(response.body(), GetClinicsLocationResponse.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // Verified but flagged as an error: the loader is dismissed, the
                            // activity's clearData runs, and the method returns without calling
                            // showLocations.
                            if (responseBaseModel2.isError()) {
                                RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                                Objects.requireNonNull(activity);
                                LoaderDialog.getInstance(activity).dismiss();
                                ((RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view).clearData();
                                AppointmentViewContract currentView = RecyclerAppointmentPresenter.this.view;
                                responseBaseModel2.getMessage();
                                Objects.requireNonNull(currentView);
                                return;
                            }
                            // The only path that delivers data: dismiss first, then pass the
                            // ClinicsListResult to showLocations.
                            RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                            Objects.requireNonNull(activity);
                            LoaderDialog.getInstance(activity).dismiss();
                            ((RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view).showLocations(responseBaseModel2.getResult());
                            return;
                        }
                    }
                    // Reached when the success check or the signature check fails; only the loader
                    // is dismissed.
                    RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                    Objects.requireNonNull(activity);
                    LoaderDialog.getInstance(activity).dismiss();
                }
            });
            return;
        }
        // Offline branch: the loader shown above is dismissed at once, no request is built, and
        // the wrapper is never read.
        Objects.requireNonNull(activity);
        LoaderDialog.getInstance(activity).dismiss();
        Objects.requireNonNull(this.view);
    }

    /**
     * Requests the doctor list using the doctor ID held by EvraVoDoctorApplication as
     * DoctorAssistantId, and passes a verified result to showDoctors. When the server reports an
     * error, it only dismisses the loader and does not clear the activity's data.
     */
    public final void loadDoctorsForTimeSlot() {
        RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) this.view;
        Objects.requireNonNull(activity);
        LoaderDialog.getInstance(activity).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetAllDoctorForTimeSlot obj = new GetAllDoctorForTimeSlot();
            obj.setCommandType("api_doctor_list_for_time_slot");
            obj.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            obj.setLastCheckedDtm("");
            Call<String> doctorsCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(obj)).getAllDoctorListForTimeSlot(obj);
            new Gson().toJson(obj);
            int logLevel = AppUtils.logLevel;
            doctorsCall.enqueue(new Callback<String>() {
                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                    Objects.requireNonNull(activity);
                    LoaderDialog.getInstance(activity).dismiss();
                    Objects.requireNonNull(RecyclerAppointmentPresenter.this.view);
                }

                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Gate is the HTTP 2xx check alone, not the MiscUtils helper used by the other
                    // two loads. For example, a 404 skips parsing and reaches the final dismissal.
                    if (response.isSuccessful()) {
                        new Gson().toJson(response.body());
                        GetAllDoctorForTimeSlotResponse getAllDoctorForTimeSlot = new GetAllDoctorForTimeSlotResponse();
                        GetAllDoctorForTimeSlotResponse getAllDoctorForTimeSlotResponse = new Gson().fromJson(response.body(), GetAllDoctorForTimeSlotResponse.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // Error flag set: the loader is dismissed and the method returns,
                            // leaving the activity's doctor list as it was.
                            if (getAllDoctorForTimeSlotResponse.isError()) {
                                RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                                Objects.requireNonNull(activity);
                                LoaderDialog.getInstance(activity).dismiss();
                                AppointmentViewContract currentView = RecyclerAppointmentPresenter.this.view;
                                getAllDoctorForTimeSlotResponse.getMessage();
                                Objects.requireNonNull(currentView);
                                return;
                            }
                            RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                            Objects.requireNonNull(activity);
                            LoaderDialog.getInstance(activity).dismiss();
                            ((RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view).showDoctors(getAllDoctorForTimeSlotResponse.getResult());
                            return;
                        }
                    }
                    // Non-2xx response or failed signature check: only the loader is dismissed.
                    RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                    Objects.requireNonNull(activity);
                    LoaderDialog.getInstance(activity).dismiss();
                }
            });
            return;
        }
        // Offline branch: dismiss the loader just shown and send nothing.
        Objects.requireNonNull(activity);
        LoaderDialog.getInstance(activity).dismiss();
        Objects.requireNonNull(this.view);
    }

    /**
     * Requests the timings of one doctor at one location for the given date string, sending
     * doctorId as DoctorAssistantId. All three strings are sent exactly as given, with no format
     * check here. A verified AppointmentTimingResult goes to showTimingResult.
     */
    public final void loadAppointmentTimings(String doctorId, String locationId, String date) {
        RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) this.view;
        Objects.requireNonNull(activity);
        LoaderDialog.getInstance(activity).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetListOfDoctorTimingForAppointment obj = new GetListOfDoctorTimingForAppointment();
            obj.setCommandType("api_list_doctor_timings");
            obj.setDoctorAssistantId(doctorId);
            obj.setLocationId(locationId);
            obj.setAppointmentDateTime(date);
            Call<String> timingsCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(obj)).getAppointmentTimingList(obj);
            new Gson().toJson(obj);
            int logLevel = AppUtils.logLevel;
            timingsCall.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Same three gates as the clinics call: the helper success check, parsing,
                    // then RequestSigner verification of the body.
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        DoctorAppointmentTimingResponse responseBaseModel = new DoctorAppointmentTimingResponse();
                        DoctorAppointmentTimingResponse res = new Gson().fromJson(response.body(), DoctorAppointmentTimingResponse.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // Server-reported error: the loader is dismissed and showTimingResult
                            // is not called.
                            if (res.isError()) {
                                RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                                Objects.requireNonNull(activity);
                                LoaderDialog.getInstance(activity).dismiss();
                                AppointmentViewContract currentView = RecyclerAppointmentPresenter.this.view;
                                res.getMessage();
                                Objects.requireNonNull(currentView);
                                return;
                            }
                            // The success path dismisses the loader before handing the parsed
                            // timings to the activity.
                            RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                            Objects.requireNonNull(activity);
                            LoaderDialog.getInstance(activity).dismiss();
                            ((RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view).showTimingResult(res.getResult());
                            return;
                        }
                    }
                    // Reached when either the success check or the signature check fails.
                    RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                    Objects.requireNonNull(activity);
                    LoaderDialog.getInstance(activity).dismiss();
                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    RecyclerAppointmentActivity activity = (RecyclerAppointmentActivity) RecyclerAppointmentPresenter.this.view;
                    Objects.requireNonNull(activity);
                    LoaderDialog.getInstance(activity).dismiss();
                    Objects.requireNonNull(RecyclerAppointmentPresenter.this.view);
                }
            });
            return;
        }
        // Offline branch: the loader is dismissed at once and no request is built.
        Objects.requireNonNull(activity);
        LoaderDialog.getInstance(activity).dismiss();
        Objects.requireNonNull(this.view);
    }
}
