/*
 * Loads the lists the appointment slot setup screen needs from the server, and sends requests to
 * create or update a slot. Each public method runs the same steps: show the loader, check
 * connectivity, build a request model with a command type, build a client from that model's JSON,
 * and enqueue the call. Each reply is parsed with Gson and used only when the HTTP status is
 * successful and RequestSigner verifies it. The screen then gets either the server's error message
 * or the result. The doctor, location and duration fetches also store the reply's last-checked
 * value in EvraVoDoctorApplication.
 */
package appointment.setup;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import androidx.annotation.NonNull;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.CreateAppointmentSlotRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorListResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetTimeSlotByIDRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetTimeSlotByIDResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.TimeLenghtSlotRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.TimeLenghtSlotResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.WeekDayModelWithString;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every method casts the view to SetupAppointmentFragment before doing anything else, so the view
 * passed in must be that fragment; any other AppointmentSlotView makes each call throw
 * ClassCastException at its first line. The class keeps no state besides the view, so calls may
 * overlap, and each reply is handled by its own callback.
 */
public final class AppointmentSlotPresenter implements SlotSetupPresenter {

    /**
     * Set once in the constructor and never reassigned; every method and every callback reaches
     * the screen only through this reference.
     */
    private AppointmentSlotView view;

    public AppointmentSlotPresenter(AppointmentSlotView view) {
        this.view = view;
    }


    /**
     * Asks the server for the doctors that slots can be set up for. On a verified, non-error reply
     * it passes the result's doctor list to the fragment and records the reply's timestamp. Every
     * failure path ends with a message on the screen.
     */
    @Override
    public final void fetchDoctorList() {
        // The loader is shown before the connectivity check, so the offline branch at the end must
        // dismiss it as well; removing that dismiss would leave the dialog on screen with no
        // request running.
        LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetDoctorListRequestModel getDoctorListRequestModel = new GetDoctorListRequestModel();
            // The command type selects the server operation, and the doctor id is read from
            // application state rather than passed in. The last-checked value sent is always empty
            // here, whatever value was stored by an earlier reply.
            getDoctorListRequestModel.setCommandType("api_doctor_list_for_time_slot");
            getDoctorListRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            getDoctorListRequestModel.setLastCheckedDtm("");

            // The client is built from the JSON of the same request model that is then passed to
            // the endpoint method, so every field must be set before this line; a setter called
            // afterwards would not be reflected in the JSON handed to getClient.
            Call<String> callGetDoctorList = ApiClientProvider.newInstance().getClient(new Gson().toJson(getDoctorListRequestModel)).getAllDoctorList(getDoctorListRequestModel);
            new Gson().toJson(getDoctorListRequestModel);
            int logLevel = AppUtils.logLevel;
            // enqueue returns at once and the request runs asynchronously; the method returns
            // before any reply, so the fragment learns the outcome only through the callbacks
            // below.
            callGetDoctorList.enqueue(new Callback<>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    response.toString();
                    // The reply is parsed first, but it is used only if the HTTP status is
                    // successful and verifyResponse accepts it. Any other reply dismisses the loader
                    // and shows a generic server message.
                    if (response.isSuccessful()) {

                        GetDoctorListResponseModel getDoctorListResponseModel = new GetDoctorListResponseModel();
                        getDoctorListResponseModel = new Gson().fromJson(response.body(), GetDoctorListResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // A verified reply can still report a logical error; in that case the
                            // loader is dismissed and the server's own message is shown, not the
                            // generic one.
                            if (getDoctorListResponseModel.isError()) {
                                LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                                ((SetupAppointmentFragment) view).showError(getDoctorListResponseModel.getMessage());
                            } else {
                                ((SetupAppointmentFragment) view).setDoctorList(getDoctorListResponseModel.getResult().getDoctorList());
                                // Unlike the location and duration fetches, this timestamp is read
                                // from the top-level response model, not from its result object.
                                EvraVoDoctorApplication.setDocListSlot(getDoctorListResponseModel.getLastCheckedDtm());
                            }
                        } else {
                            // Failed verification is routed through onFailure with a null
                            // throwable, so it looks to the user exactly like a network failure.
                            onFailure(call, null);
                        }
                    } else {
                        // A non-2xx status takes the same path as failed verification: onFailure
                        // with no throwable, which ends in the generic server message.
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // Also reached directly from onResponse for a bad status or an unverified
                    // body; it does not read the throwable, which is why null can be passed there.
                    LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                    ((SetupAppointmentFragment) view).showMessage(R.string.failed_to_communicate_with_server);
                }
            });

        } else {
            // With no connection no request is built or sent; the loader shown above is closed at
            // once and a connectivity message is shown.
            LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
            ((SetupAppointmentFragment) view).showMessage(R.string.please_check_network_connection);
        }

    }

    /**
     * Fetches the locations slots can be placed at and passes the result's list to the fragment.
     * The checks, error handling and failure paths match fetchDoctorList.
     */
    @Override
    public final void fetchLocationList() {
        LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetLocationListRequestModel getLocationListRequestModel = new GetLocationListRequestModel();
            getLocationListRequestModel.setCommandType("get_list_location");
            getLocationListRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            getLocationListRequestModel.setLastCheckedDtm("");
            // Of the six requests, only this one also carries the master doctor id from
            // application state next to the doctor id.
            getLocationListRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            Call<String> callLocationList = ApiClientProvider.newInstance().getClient(new Gson().toJson(getLocationListRequestModel)).getSlotLocationList(getLocationListRequestModel);
            new Gson().toJson(getLocationListRequestModel);
            int logLevel = AppUtils.logLevel;
            callLocationList.enqueue(new Callback<>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    response.toString();

                    if (response.isSuccessful()) {
                        GetLocationListResponseModel getLocationListResponseModel = new GetLocationListResponseModel();
                        getLocationListResponseModel = new Gson().fromJson(response.body(), GetLocationListResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (getLocationListResponseModel.isError()) {
                                LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                                ((SetupAppointmentFragment) view).showError(getLocationListResponseModel.getMessage());
                            } else {
                                ((SetupAppointmentFragment) view).setLocationList(getLocationListResponseModel.getResult().getLocationList());
                                // The timestamp comes from the result object, so a reply without a
                                // result reaches the setLocationList call above before this line.
                                EvraVoDoctorApplication.setLocationSlotLast(getLocationListResponseModel.getResult().getLastCheckedDtm());
                            }
                        } else {
                            onFailure(call, null);
                        }
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                    ((SetupAppointmentFragment) view).showMessage(R.string.failed_to_communicate_with_server);
                }
            });
        } else {
            LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
            ((SetupAppointmentFragment) view).showMessage(R.string.please_check_network_connection);
        }

    }

    /**
     * Fetches the available slot lengths and passes them to the fragment. Its request holds only
     * the command type and an empty last-checked value, with no doctor id, so the reply does not
     * depend on who is signed in.
     */
    @Override
    public final void fetchSlotDurations() {
        LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).show();
        if (NetworkUtils.isNetworkConnected()) {
            TimeLenghtSlotRequestModel timeLenghtSlotRequestModel = new TimeLenghtSlotRequestModel();
            timeLenghtSlotRequestModel.setCommandType("api_get_all_lenght_of_timeslots");
            timeLenghtSlotRequestModel.setLastCheckedDtm("");
            Call<String> callTimeLength = ApiClientProvider.newInstance().getClient(new Gson().toJson(timeLenghtSlotRequestModel)).getTimeLenghtSlots(timeLenghtSlotRequestModel);
            new Gson().toJson(timeLenghtSlotRequestModel);
            int logLevel = AppUtils.logLevel;
            callTimeLength.enqueue(new Callback<>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    response.toString();
                    if (response.isSuccessful()) {
                        TimeLenghtSlotResponseModel timeLenghtSlotResponseModel = new TimeLenghtSlotResponseModel();
                        timeLenghtSlotResponseModel = new Gson().fromJson(response.body(), TimeLenghtSlotResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (timeLenghtSlotResponseModel.isError()) {
                                LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                                ((SetupAppointmentFragment) view).showError(timeLenghtSlotResponseModel.getMessage());
                            } else {
                                ((SetupAppointmentFragment) view).setTimeSlotLengthList(timeLenghtSlotResponseModel.getResult().getLstLenghOfTimeslot());
                                // Stored under its own application field, separate from the values
                                // the doctor and location fetches store.
                                EvraVoDoctorApplication.setSlotCheckedDtm(timeLenghtSlotResponseModel.getResult().getLastCheckedDtm());
                            }
                        } else {
                            onFailure(call, null);
                        }
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                    ((SetupAppointmentFragment) view).showMessage(R.string.failed_to_communicate_with_server);
                }
            });

        } else {
            LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
            ((SetupAppointmentFragment) view).showMessage(R.string.please_check_network_connection);
        }
    }

    /**
     * Sends a new slot to the server. It takes every field from the caller, except the times,
     * which are converted first. A verified reply that is not an error dismisses the loader and
     * shows the server's message in the success dialog. An error shows that message as an error
     * instead.
     */
    @Override
    public final void createTimeSlot(String doctorAssistantId, String locationId, String startTime, String endTime, String lengthOfTimeSlotId, ArrayList<WeekDayModelWithString> dayOfWeekList, String maximumNoOfPeople, String fromDate, String toDate) {
        LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).show();
        if (NetworkUtils.isNetworkConnected()) {
            CreateAppointmentSlotRequestModel createAppointmentSlotRequestModel = new CreateAppointmentSlotRequestModel();
            createAppointmentSlotRequestModel.setCommandType("api_create_new_slot");
            createAppointmentSlotRequestModel.setDoctorAssistantId(doctorAssistantId);
            createAppointmentSlotRequestModel.setLocationId(locationId);
            // Both times go through AppUtils.convertTo24HourTime before sending, so callers pass
            // the times as shown on screen; the same conversion appears in updateTimeSlot.
            createAppointmentSlotRequestModel.setStartTime(AppUtils.convertTo24HourTime(startTime));
            createAppointmentSlotRequestModel.setEndTime(AppUtils.convertTo24HourTime(endTime));
            createAppointmentSlotRequestModel.setLenghtOfTimeSlodId(lengthOfTimeSlotId);
            createAppointmentSlotRequestModel.setDayOfWeekList(dayOfWeekList);
            createAppointmentSlotRequestModel.setMaximumNoOfPeople(maximumNoOfPeople);
            createAppointmentSlotRequestModel.setFromDate(fromDate);
            createAppointmentSlotRequestModel.setToDate(toDate);
            Call<String> createAppointmentSlot = ApiClientProvider.newInstance().getClient(new Gson().toJson(createAppointmentSlotRequestModel)).getCreateAppointmentSlot(createAppointmentSlotRequestModel);
            new Gson().toJson(createAppointmentSlotRequestModel);
            int logLevel = AppUtils.logLevel;
            createAppointmentSlot.enqueue(new Callback<>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    response.toString();

                    if (response.isSuccessful()) {
                        // The duration response model is reused to parse this reply; only its
                        // error flag and message are read here, never its result.
                        TimeLenghtSlotResponseModel timeLenghtSlotResponseModel = new TimeLenghtSlotResponseModel();
                        timeLenghtSlotResponseModel = new Gson().fromJson(response.body(), TimeLenghtSlotResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (timeLenghtSlotResponseModel.isError()) {
                                LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                                ((SetupAppointmentFragment) view).showError(timeLenghtSlotResponseModel.getMessage());
                            } else {
                                // Unlike the three list fetches, both branches here dismiss the
                                // loader themselves before showing a dialog.
                                LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                                ((SetupAppointmentFragment) view).showSuccessDialog(timeLenghtSlotResponseModel.getMessage());
                            }
                        } else {
                            onFailure(call, null);
                        }
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                    ((SetupAppointmentFragment) view).showMessage(R.string.failed_to_communicate_with_server);
                }
            });
        } else {
            LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
            ((SetupAppointmentFragment) view).showMessage(R.string.please_check_network_connection);
        }

    }

    /**
     * Loads one slot by its id so the fragment can fill its form from it. The request carries only
     * the command type and the slot id. No timestamp is stored for this reply.
     */
    @Override
    public final void fetchTimeSlotById(String timeSlotId) {
        LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetTimeSlotByIDRequestModel getTimeSlotByIDRequestModel = new GetTimeSlotByIDRequestModel();
            getTimeSlotByIDRequestModel.setCommandType("api_get_by_timeslotid");
            getTimeSlotByIDRequestModel.setTimeSlotId(timeSlotId);
            Call<String> callTimeSlot = ApiClientProvider.newInstance().getClient(new Gson().toJson(getTimeSlotByIDRequestModel)).getSlotByIDRequestModel(getTimeSlotByIDRequestModel);
            new Gson().toJson(getTimeSlotByIDRequestModel);
            int logLevel = AppUtils.logLevel;
            callTimeSlot.enqueue(new Callback<>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    response.toString();
                    if (response.isSuccessful()) {
                        GetTimeSlotByIDResponseModel getTimeSlotByIDResponseModel = new GetTimeSlotByIDResponseModel();
                        getTimeSlotByIDResponseModel = new Gson().fromJson(response.body(), GetTimeSlotByIDResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // Only the error branch below dismisses the loader here; the success
                            // branch hands the whole result to populateFromTimeSlot.
                            if (getTimeSlotByIDResponseModel.isError()) {
                                LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                                ((SetupAppointmentFragment) view).showError(getTimeSlotByIDResponseModel.getMessage());
                            } else {
                                ((SetupAppointmentFragment) view).populateFromTimeSlot(getTimeSlotByIDResponseModel.getResult());
                            }
                        } else {
                            onFailure(call, null);
                        }
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                    ((SetupAppointmentFragment) view).showMessage(R.string.failed_to_communicate_with_server);
                }
            });
        } else {
            LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
            ((SetupAppointmentFragment) view).showMessage(R.string.please_check_network_connection);
        }
    }


    /**
     * Sends changes to an existing slot. The request model and conversions are the same as in
     * createTimeSlot, plus the slot id. The reply is handled the same way, except for one error
     * code that is also shown as a success.
     */
    @Override
    public final void updateTimeSlot(String doctorAssistantId, String locationId, String startTime, String endTime, String lengthOfTimeSlotId, ArrayList<WeekDayModelWithString> dayOfWeekList, String maximumNoOfPeople, String fromDate, String toDate, String timeSlotId) {
        LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).show();
        if (NetworkUtils.isNetworkConnected()) {
            CreateAppointmentSlotRequestModel createAppointmentSlotRequestModel = new CreateAppointmentSlotRequestModel();
            // This command type, with the slot id set below, is what separates an update from a
            // create; both use the same request model.
            createAppointmentSlotRequestModel.setCommandType("api_update_timeslot");
            createAppointmentSlotRequestModel.setDoctorAssistantId(doctorAssistantId);
            createAppointmentSlotRequestModel.setLocationId(locationId);
            createAppointmentSlotRequestModel.setStartTime(AppUtils.convertTo24HourTime(startTime));
            createAppointmentSlotRequestModel.setEndTime(AppUtils.convertTo24HourTime(endTime));
            createAppointmentSlotRequestModel.setLenghtOfTimeSlodId(lengthOfTimeSlotId);
            createAppointmentSlotRequestModel.setDayOfWeekList(dayOfWeekList);
            createAppointmentSlotRequestModel.setMaximumNoOfPeople(maximumNoOfPeople);
            createAppointmentSlotRequestModel.setFromDate(fromDate);
            createAppointmentSlotRequestModel.setToDate(toDate);
            createAppointmentSlotRequestModel.setTimeSlotId(timeSlotId);

            // The endpoint method is the same one createTimeSlot uses, so the server tells an
            // update from a create only by the command type and slot id in the body.
            Call<String> callAppoimntCreate = ApiClientProvider.newInstance().getClient(new Gson().toJson(createAppointmentSlotRequestModel)).getCreateAppointmentSlot(createAppointmentSlotRequestModel);
            new Gson().toJson(createAppointmentSlotRequestModel);
            int logLevel = AppUtils.logLevel;
            callAppoimntCreate.enqueue(new Callback<>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    response.toString();

                    if (response.isSuccessful()) {
                        TimeLenghtSlotResponseModel timeLenghtSlotResponseModel = new TimeLenghtSlotResponseModel();
                        timeLenghtSlotResponseModel = new Gson().fromJson(response.body(), TimeLenghtSlotResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (timeLenghtSlotResponseModel.isError()) {
                                LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                                // A reply flagged as an error with code 62 still opens the success
                                // dialog with the server's message; for example, an error reply
                                // with code 62 reaches showSuccessDialog, while code 61 reaches
                                // showError.
                                if (timeLenghtSlotResponseModel.getErrorCode() == 62) {
                                    ((SetupAppointmentFragment) view).showSuccessDialog(timeLenghtSlotResponseModel.getMessage());
                                } else {
                                    ((SetupAppointmentFragment) view).showError(timeLenghtSlotResponseModel.getMessage());
                                }

                            } else {
                                // The success path dismisses the loader just as the error path
                                // above does, so the dialog is never left open after a verified
                                // reply.
                                LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                                ((SetupAppointmentFragment) view).showSuccessDialog(timeLenghtSlotResponseModel.getMessage());
                            }
                        } else {
                            onFailure(call, null);
                        }
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // Same generic message as in the other five methods, whether the call failed
                    // or the reply was rejected above.
                    LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
                    ((SetupAppointmentFragment) view).showMessage(R.string.failed_to_communicate_with_server);
                }
            });

        } else {
            LoaderDialog.getInstance(((SetupAppointmentFragment) view).getSafeContext()).dismiss();
            ((SetupAppointmentFragment) view).showMessage(R.string.please_check_network_connection);
        }
    }


}
