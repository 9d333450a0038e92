/*
 * Sends three requests for the booking screen (add appointment, tele-consulting settings, patient
 * search) and passes the results back to the view, which each callback casts to
 * BookAppointmentActivity. Each request builds a model with its command type, gets a client from
 * ApiClientProvider using the model's JSON, and enqueues the call. Replies are parsed with Gson,
 * checked with RequestSigner.verifyResponse, then split on isError. Callbacks dismiss the loader
 * first; when offline, a network message replaces the request.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.bookappointment.model.AddAppointmentRequestModel;
import apps.driefcasefordoctors.com.appointments.bookappointment.model.RequestGetTeleconsultingSetting;
import apps.driefcasefordoctors.com.appointments.bookappointment.model.ResponseGetTeleconsultingSetting;
import apps.driefcasefordoctors.com.appointments.bookappointment.model.SlotListObject;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.SubSlotListWrapper;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import R.AppointmentPresenterContract;
import R.BaseContract;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppointmentPresenter implements AppointmentPresenterContract {
    /**
     * Must be a BookAppointmentActivity, because every UI call below casts it.
     */
    private BaseContract view;

    AppointmentPresenter(BaseContract view) {
        this.view=view;
    }

    /**
     * Books the chosen sub-slots; on success the view gets onAppointmentBooked with
     * appointmentString and the server message, and on a server error it gets showError.
     */
    public final void addAppointment2(String appointmentID, String DoctorAssistantid, String PatientID, String appointmentString, String timeSlotId, int totalSlots, List<SubSlotListWrapper> slotList, String dateTime, boolean isPatientDummy, String notes, boolean isTeleConsulting, String strAmount, String strAmountNote, boolean enablePayment) {
        // The loader is shown before the network check, so the offline branch must dismiss it as
        // well.
        LoaderDialog.getInstance((BookAppointmentActivity) this.view).show();
        if (NetworkUtils.isNetworkConnected()) {
            AddAppointmentRequestModel addAppointmentRequestModel = new AddAppointmentRequestModel();
            addAppointmentRequestModel.setCommandType("api_add_appointment");
            addAppointmentRequestModel.setAppointmentId(appointmentID);
            // The form id is read from BookAppointmentActivity's static getter, not passed in.
            addAppointmentRequestModel.setDoctorFormListId(BookAppointmentActivity.getEmptyAppointmentId());
            addAppointmentRequestModel.setAppointmentDateTime(dateTime);
            addAppointmentRequestModel.setMasterDoctorid(EvraVoDoctorApplication.getMasterDoctorId());
            addAppointmentRequestModel.setTimeSlotId(timeSlotId);
            // Sent as text from totalSlots, independent of how many entries slotList holds.
            addAppointmentRequestModel.setNoOfSlotBook(String.valueOf(totalSlots));
            addAppointmentRequestModel.setDoctorAssistantId(DoctorAssistantid);
            addAppointmentRequestModel.setPatientId(PatientID);
            addAppointmentRequestModel.setIsDummyPatient(isPatientDummy);
            addAppointmentRequestModel.setRemark(notes);
            addAppointmentRequestModel.setCreatedBy(EvraVoDoctorApplication.getDoctorId());
            addAppointmentRequestModel.setTeleConsulting(isTeleConsulting);
            addAppointmentRequestModel.setEnablePayment(enablePayment);
            // Amount and description are sent only for tele-consulting; otherwise both go as empty
            // strings, whatever strAmount holds.
            if (isTeleConsulting) {
                addAppointmentRequestModel.setTeleConsultingAmount(strAmount);
                addAppointmentRequestModel.setTeleConsultingDescription(strAmountNote);
            } else {
                addAppointmentRequestModel.setTeleConsultingAmount("");
                addAppointmentRequestModel.setTeleConsultingDescription("");
            }
            // Only each wrapper's sub-slot id is copied; an empty slotList sends an empty list.
            ArrayList<SlotListObject> slotListObjects = new ArrayList<>();
            for (SubSlotListWrapper subSlotListWrapper : slotList) {
                SlotListObject slotListObject = new SlotListObject();
                slotListObject.setSubslotId(subSlotListWrapper.getSubSlotId());
                slotListObjects.add(slotListObject);
            }
            addAppointmentRequestModel.setSubslotIdList(slotListObjects);

            // The client is created from the request's JSON text, and the same model is then
            // passed to addAppointment.
            Call<String> addAppointmentCall = ApiClientProvider.newInstance()
                    .getClient(new Gson().toJson(addAppointmentRequestModel))
                    .addAppointment(addAppointmentRequestModel);

            new Gson().toJson(addAppointmentRequestModel);
            int logLevel = AppUtils.logLevel;

            addAppointmentCall.enqueue(new Callback<String>() {
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance((BookAppointmentActivity) AppointmentPresenter.this.view).dismiss();
                    // A reply that fails verification or parses to null shows no message; only the
                    // loader closes.
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        ResponseBaseModel addAppointmentResponse = new ResponseBaseModel();
                        addAppointmentResponse = (ResponseBaseModel) new Gson().fromJson(response.body(), ResponseBaseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body()) && addAppointmentResponse != null) {
                            if (!addAppointmentResponse.isError()) {
                                ((BookAppointmentActivity) AppointmentPresenter.this.view).onAppointmentBooked(appointmentString, addAppointmentResponse.getMessage());
                            } else {
                                ((BookAppointmentActivity) AppointmentPresenter.this.view).showError(addAppointmentResponse.getMessage());
                            }
                        }
                    }
                }

                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance((BookAppointmentActivity) AppointmentPresenter.this.view).dismiss();
                    ((BookAppointmentActivity) AppointmentPresenter.this.view).showMessage(R.string.request_failed_try_again);
                }
            });
        } else {
            LoaderDialog.getInstance((BookAppointmentActivity) this.view).dismiss();
            ((BookAppointmentActivity) this.view).showMessage(R.string.network_error_check_connection);
        }
    }

    /**
     * Reads the tele-consulting settings for DoctorAssistantid and passes five result values to
     * setFeeInfo in a fixed order: allow tele-consulting, enable payment, allow assistant to edit
     * amount, allow to edit amount, then the amount.
     */
    public final void getTeleconsultingSetting2(String DoctorAssistantid) {
        // Here the loader is shown only after the network check, through the no-argument
        // getInstance, so the offline branch has nothing to dismiss.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            RequestGetTeleconsultingSetting requestGetTeleconsultingSetting=new RequestGetTeleconsultingSetting();
            requestGetTeleconsultingSetting.setCommandType("get_teleconsulting_status");
            requestGetTeleconsultingSetting.setDoctorAssistantId(DoctorAssistantid);

            Call<String> call = ApiClientProvider.newInstance()
                    .getClient(new Gson().toJson(requestGetTeleconsultingSetting))
                    .getTeleconsultingSetting(requestGetTeleconsultingSetting);
            new Gson().toJson(requestGetTeleconsultingSetting);
            int logLevel = AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance().dismiss();
                    Objects.toString(response);
                    // Uses response.isSuccessful rather than logResponseAndCheckSuccess; a server
                    // error or failed verification stays silent.
                    if (response.isSuccessful()) {
                        ResponseGetTeleconsultingSetting responseGetTeleconsultingSetting = new ResponseGetTeleconsultingSetting();
                        responseGetTeleconsultingSetting = new Gson().fromJson(response.body(), ResponseGetTeleconsultingSetting.class);
                        new Gson().toJson(responseGetTeleconsultingSetting);
                        if (new RequestSigner().verifyResponse(response, response.body()) && !responseGetTeleconsultingSetting.isError()) {

                            ((BookAppointmentActivity) view).setFeeInfo(responseGetTeleconsultingSetting.getResult().isAllowTeleConsulting(),
                                    responseGetTeleconsultingSetting.getResult().isEnablePayment(),
                                    responseGetTeleconsultingSetting.getResult().isAllowAssistantToEditAmount(),
                                    responseGetTeleconsultingSetting.getResult().isAllowToEditTeleconsultingAmount(),
                                    responseGetTeleconsultingSetting.getResult().getTeleConsultingAmount());

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    ((BookAppointmentActivity) view).showMessage(R.string.request_failed_try_again);
                }
            });
        } else {
            ((BookAppointmentActivity) view).showMessage(R.string.network_error_check_connection);
        }
    }

    /**
     * Searches for a registered patient by a single key and either lists the matches or offers to
     * register the patient.
     */
    public final void searchPatient(String DoctorAssistantid, String MasterDoctorId, String SearchKey) {
        // Any open loader is dismissed and replaced by a cancelable one, so the user can back out
        // of a slow search.
        LoaderDialog.getInstance((BookAppointmentActivity) this.view).dismiss();
        LoaderDialog.getInstance((BookAppointmentActivity) this.view).showcancelable();
        if (NetworkUtils.isNetworkConnected()) {
            PatientSearchRequestModel patientSearchRequestModel = new PatientSearchRequestModel();
            patientSearchRequestModel.setCommandType("api_patient_search");
            patientSearchRequestModel.setDoctorAssistantId(DoctorAssistantid);
            patientSearchRequestModel.setMasterDoctorId(MasterDoctorId);
            // A numeric search key is sent as mobile number, anything else as e-mail
            try {
                // parseLong accepts a leading + or - sign, so "+12345" is sent as a mobile number;
                // e-mail text, or a digit string too large for a long, throws and is sent as
                // e-mail.
                Long.parseLong(SearchKey);
                patientSearchRequestModel.setEmail("");
                patientSearchRequestModel.setMobileNo(SearchKey);
            }catch (NumberFormatException nfe){
                patientSearchRequestModel.setEmail(SearchKey);
                patientSearchRequestModel.setMobileNo("");
            }catch (Exception ea){
                patientSearchRequestModel.setEmail(SearchKey);
                patientSearchRequestModel.setMobileNo("");
            }

            Call<String> call = ApiClientProvider.newInstance()
                    .getClient(new Gson().toJson(patientSearchRequestModel))
                    .onSearchPatient(patientSearchRequestModel);
            new Gson().toJson(patientSearchRequestModel);
            int logLevel = AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance((BookAppointmentActivity) AppointmentPresenter.this.view).dismiss();
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        PatientSearchResponseModel patientSearchResponseModel = new PatientSearchResponseModel();
                        patientSearchResponseModel = (PatientSearchResponseModel) new Gson().fromJson(response.body(), PatientSearchResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body()) && patientSearchResponseModel != null) {
                            // A server error is treated as an unregistered patient: a confirm
                            // dialog asks whether to register, and NotesView receives the choice.
                            if (!patientSearchResponseModel.isError()) {
                                ((BookAppointmentActivity) AppointmentPresenter.this.view).showMultipleUsersDialog(patientSearchResponseModel);
                            } else {
                                BookAppointmentActivity activity=(BookAppointmentActivity) AppointmentPresenter.this.view;
                                new ConfirmForDeleteDialog(activity, new NotesView(activity), activity.getString(R.string.patient_not_registered), activity.getString(R.string.register_patient_question), "Yes", "No", "").openDialog();
                            }
                        }
                    }
                }

                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance((BookAppointmentActivity) AppointmentPresenter.this.view).dismiss();
                    ((BookAppointmentActivity) AppointmentPresenter.this.view).showMessage(R.string.request_failed_try_again);
                }
            });
        } else {
            LoaderDialog.getInstance((BookAppointmentActivity) this.view).dismiss();
            ((BookAppointmentActivity) this.view).showMessage(R.string.network_error_check_connection);
        }
    }
}
