/*
 * Requests a doctor's appointment booking link and time-slot list from the server and hands the
 * parsed results back to the setup fragment. Each request is a model with a command type,
 * serialized with Gson and given to ApiClientProvider to obtain the client, then sent
 * asynchronously through Retrofit. Replies arrive as JSON strings and are acted on only after
 * RequestSigner.verifyResponse accepts them. Every use of view casts it to
 * AppointmentSetupFragment, so view must be that fragment.
 */
package appointment.setup;

import app.util2.AppUtils;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetAppointmentSlotListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetAppointmentSlotListResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetAppointmentUrlRequest;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetAppointmentUrlResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public final class AppointmentPresenter implements DocumentsActivity {
    /**
     * Receives every result; each callback casts it to AppointmentSetupFragment, so any other
     * NotesPresenter implementation would throw ClassCastException at the first reply.
     */
    NotesPresenter view;
    Context context;

    public AppointmentPresenter(Context context, NotesPresenter view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Shows the loader, then fetches the booking link for doctorAssistantId. Every path, including
     * no network, transport failure and a rejected reply, dismisses the loader. A verified reply
     * with its error flag set only dismisses it and leaves the link field unchanged.
     */
    public void loadAppointmentUrl(String doctorAssistantId) {
        LoaderDialog.getInstance(context).show();
        if(NetworkUtils.isNetworkConnected()) {
            GetAppointmentUrlRequest requestModel = new GetAppointmentUrlRequest();
            requestModel.setCommandType("get_appointmentapi_url");
            requestModel.setDoctorAssistantId(doctorAssistantId);
            // The client is obtained with the request's Gson JSON before the model itself is
            // passed to the call.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getAppointmentUrl(requestModel);
            final String result = new Gson().toJson(requestModel);
            int logLevel = AppUtils.logLevel;
            // Retrofit on Android delivers onResponse and onFailure on the main thread, which the
            // view calls below rely on.
            call.enqueue(new Callback<String>() {
                // No reply at all: the loader is dismissed and the generic server error is shown.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    ((AppointmentSetupFragment) view).showErrorResId(R.string.server_error_title);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String jsonResponse = response.toString();
                    if (response.isSuccessful()) {
                        GetAppointmentUrlResponse responseModel = new GetAppointmentUrlResponse();
                        // The body is a raw JSON string that Gson maps onto the model; the empty
                        // instance created just above is replaced.
                        responseModel = new Gson().fromJson(response.body(), GetAppointmentUrlResponse.class);
                        // The parsed model is used only if the signature check against the raw
                        // body passes; otherwise the server error is shown.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // showAppointmentLink treats only the value 1 of the booking flag as
                            // enabled.
                            if (!responseModel.isError()) {
                                LoaderDialog.getInstance(context).dismiss();
                                ((AppointmentSetupFragment) view).showAppointmentLink(responseModel.getResult().getAppointmentShortURL(),
                                        responseModel.getResult().getIsUserCanBookAppointment());
                            } else {
                                LoaderDialog.getInstance(context).dismiss();
                            }
                        } else {
                            LoaderDialog.getInstance(context).dismiss();
                            ((AppointmentSetupFragment) view).showErrorResId(R.string.server_error_title);
                        }
                    } else {
                        LoaderDialog.getInstance(context).dismiss();
                        ((AppointmentSetupFragment) view).showErrorResId(R.string.server_error_title);
                    }
                }
            });
        }else {
            LoaderDialog.getInstance(context).dismiss();
            ((AppointmentSetupFragment) view).showErrorResId(R.string.network_error_message);
        }
    }

    /**
     * Fetches the time slots for a doctor; an empty id selects the master doctor, e.g.
     * onDoctorListLoaded passes "" so the request carries getMasterDoctorId(). This method never
     * shows the loader, it only dismisses one the caller showed. Unlike loadAppointmentUrl, a
     * non-2xx status or a failed signature check leaves the screen and loader as they are.
     */
    public void loadDoctorSlots(String selectedDoctorAssistantId) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                GetAppointmentSlotListRequestModel requestModel = new GetAppointmentSlotListRequestModel();
                requestModel.setCommandType("api_get_all_doctor_time_slot");

                // equals is called on the argument, so it must not be null; only the exact empty
                // string selects the master doctor.
                if (selectedDoctorAssistantId.equals("")) {
                    requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                } else {
                    requestModel.setDoctorAssistantId(selectedDoctorAssistantId);
                }

                Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getAppointmentSlotList(requestModel);
                final String result = new Gson().toJson(requestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoaderDialog.getInstance().dismiss();
                        ((AppointmentSetupFragment) view).showErrorResId(R.string.server_error_title);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String jsonResponse = response.toString();
                        if (response.isSuccessful()) {
                            GetAppointmentSlotListResponseModel responseModel = new GetAppointmentSlotListResponseModel();
                            responseModel = new Gson().fromJson(response.body(), GetAppointmentSlotListResponseModel.class);
                            if (new RequestSigner().verifyResponse(response, response.body())) {
                                // An error flag shows the server's own message; otherwise the
                                // returned list replaces the slots on screen.
                                if (responseModel.isError()) {
                                    LoaderDialog.getInstance().dismiss();
                                    ((AppointmentSetupFragment) view).showError(responseModel.getMessage());
                                } else {
                                    LoaderDialog.getInstance().dismiss();
                                    ((AppointmentSetupFragment) view).showSlots(responseModel.getResult().getLstDoctorTimeSlotList());
                                }
                            }
                        }
                    }
                });
            } else {
                LoaderDialog.getInstance().dismiss();
                ((AppointmentSetupFragment) view).showErrorResId(R.string.network_error_message);
            }
        }
    }
}
