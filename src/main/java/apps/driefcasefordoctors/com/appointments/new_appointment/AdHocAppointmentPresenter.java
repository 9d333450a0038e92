/*
 * Runs the network work behind the ad hoc appointment screen: loading a doctor's available timings
 * and searching for patients by mobile number or e-mail. Both public methods follow the same
 * order: show the loader, stop with a no-network message if offline, fill a request model with its
 * command type, and enqueue a Retrofit call whose client is built from that model's JSON. Each
 * response is dismissed from the loader, checked with MiscUtils.logResponseAndCheckSuccess, parsed
 * with Gson and verified with RequestSigner before any data reaches the activity. The context and
 * view fields are also read by AdHocAppointmentCallback, DoctorListCallback and
 * LocationListCallback.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

import app.util2.AppUtils;
import R.ResponseHelper;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorAppointmentTimingResponse;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetListOfDoctorTimingForAppointment;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.PatientQueueUserFoundMultipleDialog;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

import contract.AdHocAppointmentView;
import contract.AdHocPresenterContract;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdHocAppointmentPresenter implements AdHocPresenterContract
{
    /**
     * Read directly by DoctorListCallback and LocationListCallback, which cast it to Activity, so
     * it must be an Activity for their alerts to work.
     */
    Context context;
    /**
     * Every method here casts this to AdHocAppointmentActivity, so any other AdHocAppointmentView
     * implementation fails with ClassCastException at the first loader call.
     */
    AdHocAppointmentView view;

    /**
     * The three arguments are copied unchanged into the request; on a verified, non-error reply
     * the result object is handed to the activity's onAppointmentTimingLoaded.
     */
    public final void fetchAppointmentTimings(String doctorAssistantId, String locationId, String appointmentDateTime) {
        LoaderDialog.getInstance((AdHocAppointmentActivity) this.view).show();
        // The loader is shown before this check, so the offline branch must dismiss it again
        // before returning.
        if (!NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((AdHocAppointmentActivity) this.view).dismiss();
            ((AdHocAppointmentActivity)this.view).showMessage(R.string.s_apimessage_nonetwork);
            return;
        }

        GetListOfDoctorTimingForAppointment getListOfDoctorTimingForAppointment = new GetListOfDoctorTimingForAppointment();
        // The command type string tells the server which operation the shared request envelope
        // carries.
        getListOfDoctorTimingForAppointment.setCommandType("api_list_doctor_timings");
        getListOfDoctorTimingForAppointment.setDoctorAssistantId(doctorAssistantId);
        getListOfDoctorTimingForAppointment.setLocationId(locationId);
        getListOfDoctorTimingForAppointment.setAppointmentDateTime(appointmentDateTime);
        // The client is obtained with the serialized request passed in, and the same model object
        // is then given to the endpoint method.
        Call<String> appointmentTimings = ApiClientProvider.newInstance().getClient(new Gson().toJson(getListOfDoctorTimingForAppointment)).getAppointmentTimingList(getListOfDoctorTimingForAppointment);
        new Gson().toJson(getListOfDoctorTimingForAppointment);
        int logFlag = AppUtils.logLevel;
        appointmentTimings.enqueue(new Callback<String>() {
            @Override
            public final void onResponse(Call<String> call, Response<String> response) {
                // Dismissed first so the loader closes on every response path, including the ones
                // that end without any message.
                LoaderDialog.getInstance((AdHocAppointmentActivity) AdHocAppointmentPresenter.this.view).dismiss();
                // Only when this returns true is the body parsed; otherwise the call ends quietly
                // with just the loader closed.
                if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                    new DoctorAppointmentTimingResponse();
                    DoctorAppointmentTimingResponse appointmentTimingRawResponse = new Gson().fromJson(response.body(), DoctorAppointmentTimingResponse.class);
                    // If verification fails, nothing is shown to the user and the timings are not
                    // delivered.
                    if (new RequestSigner().verifyResponse(response, response.body())) {
                        if (appointmentTimingRawResponse.isError()) {
                            LoaderDialog.getInstance((AdHocAppointmentActivity) AdHocAppointmentPresenter.this.view).dismiss();
                            ((AdHocAppointmentActivity)AdHocAppointmentPresenter.this.view).showError(appointmentTimingRawResponse.getMessage());
                        } else {
                            LoaderDialog.getInstance((AdHocAppointmentActivity) AdHocAppointmentPresenter.this.view).dismiss();
                            // The result is passed on as is, without checking it for null.
                            AppointmentTimingResult result = appointmentTimingRawResponse.getResult();
                            ((AdHocAppointmentActivity)AdHocAppointmentPresenter.this.view).onAppointmentTimingLoaded(result);
                        }
                    }
                }
            }

            @Override
            public final void onFailure(Call<String> call, Throwable th) {
                // A transport failure, such as a timeout or an unreachable host, ends in the
                // generic request-failed message.
                LoaderDialog.getInstance((AdHocAppointmentActivity) AdHocAppointmentPresenter.this.view).dismiss();
                ((AdHocAppointmentActivity)AdHocAppointmentPresenter.this.view).showMessage(R.string.s_apimessage_request_failed);
            }
        });
    }

    /**
     * Holds both references for its lifetime; the callbacks created by the methods reach the
     * activity through them.
     */
    public AdHocAppointmentPresenter(Context context, AdHocAppointmentView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Searches patients for a doctor assistant and master doctor, then shows every matching
     * account holder with their family members in a selection dialog, or offers registration when
     * none is found.
     */
    @Override
    public final void searchPatients(String doctorAssistantId, String masterDoctorId, String searchValue) {

        // Any open loader is dismissed before the cancelable variant is shown, so the user can
        // back out of a slow search.
        LoaderDialog.getInstance((AdHocAppointmentActivity) this.view).dismiss();
        LoaderDialog.getInstance((AdHocAppointmentActivity) this.view).showcancelable();
        if (!NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((AdHocAppointmentActivity) this.view).dismiss();
            ((AdHocAppointmentActivity)this.view).showMessage(R.string.s_apimessage_nonetwork);
            return;
        }

        PatientSearchRequestModel patientSearchRequestModel = new PatientSearchRequestModel();
        // Selects the patient search operation on the server side.
        patientSearchRequestModel.setCommandType("api_patient_search");
        patientSearchRequestModel.setDoctorAssistantId(doctorAssistantId);
        patientSearchRequestModel.setMasterDoctorId(masterDoctorId);

        if (searchValue.contains("@")) {
            patientSearchRequestModel.setEmail(searchValue);
            patientSearchRequestModel.setMobileNo("");
        } else {
            patientSearchRequestModel.setMobileNo(searchValue);
            patientSearchRequestModel.setEmail("");
        }
        // A purely numeric value is sent as mobile number, anything else as e-mail
        try {
            Long.parseLong(searchValue);
            patientSearchRequestModel.setMobileNo(searchValue);
            patientSearchRequestModel.setEmail("");
        } catch (Exception e) {
            patientSearchRequestModel.setMobileNo("");
            patientSearchRequestModel.setEmail(searchValue);
        }
        // The request is serialized once to build the client and passed again as the endpoint
        // argument.
        Call<String> searchPatient = ApiClientProvider.newInstance().getClient(new Gson().toJson(patientSearchRequestModel)).onSearchPatient(patientSearchRequestModel);
        new Gson().toJson(patientSearchRequestModel);
        int logFlag = AppUtils.logLevel;
        searchPatient.enqueue(new Callback<String>() {
            @Override
            public final void onResponse(final Call<String> call, final Response<String> response) {
                // The loader is closed before any branch, so later failures end without a spinner
                // left on screen.
                LoaderDialog.getInstance((AdHocAppointmentActivity) AdHocAppointmentPresenter.this.view).dismiss();
                final Gson gson = new Gson();
                if (MiscUtils.logResponseAndCheckSuccess(response, gson)) {
                    new PatientSearchResponseModel();
                    final PatientSearchResponseModel patientSearchRawResponse = gson.fromJson(response.body(), PatientSearchResponseModel.class);
                    // Gson returns null for a null or empty body, and that null guard stops the
                    // loop below from dereferencing it; failed verification likewise shows
                    // nothing.
                    if (new RequestSigner().verifyResponse(response, response.body()) && patientSearchRawResponse != null) {
                        if (!patientSearchRawResponse.isError()) {
                            final AdHocAppointmentActivity activity = (AdHocAppointmentActivity) AdHocAppointmentPresenter.this.view;
                            // Builds one flat list in which each master entry is followed by its
                            // members and then a dummy entry. For example, masters A (id 1) and B
                            // (id 2) with members x of 1, y of 2 and z of 1 give A, x, z,
                            // dummy(1), B, y, dummy(2). Members whose memberOfUserId matches no
                            // master never appear.
                            final ArrayList<PatientSearchResponseModel.MemberList> memberLists = new ArrayList<>();
                            for (int i = 0; i < patientSearchRawResponse.getResult().getMasterList().size(); ++i) {
                                // The id, e-mail and mobile number are read once per master and
                                // reused both to match members and to stamp the dummy entry.
                                final String userMemberId = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(patientSearchRawResponse, i)).getUserMemberId();
                                final String email = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(patientSearchRawResponse, i)).getEmail();
                                final String mobileNumber = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(patientSearchRawResponse, i)).getMobileNumber();
                                final PatientSearchResponseModel.MemberList memberList = new PatientSearchResponseModel.MemberList();
                                memberList.setFirstName(((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(patientSearchRawResponse, i)).getFirstName());
                                memberList.setLastName(patientSearchRawResponse.getResult().getMasterList().get(i).getLastName());
                                memberList.setEmail(patientSearchRawResponse.getResult().getMasterList().get(i).getEmail());
                                memberList.setBirthDate(patientSearchRawResponse.getResult().getMasterList().get(i).getBirthDate());
                                memberList.setBloodGroup(patientSearchRawResponse.getResult().getMasterList().get(i).getBloodGroup());
                                memberList.setCTGender(patientSearchRawResponse.getResult().getMasterList().get(i).getCTGender());
                                memberList.setMobileNumber(patientSearchRawResponse.getResult().getMasterList().get(i).getMobileNumber());
                                memberList.setPatientProfile(patientSearchRawResponse.getResult().getMasterList().get(i).getPatientProfile());
                                memberList.setUserMemberId(patientSearchRawResponse.getResult().getMasterList().get(i).getUserMemberId());
                                memberList.setMemberOfUserId(patientSearchRawResponse.getResult().getMasterList().get(i).getMemberOfUserId());
                                memberList.setPatient(patientSearchRawResponse.getResult().getMasterList().get(i).getIsPatient());
                                memberList.setPatientId(patientSearchRawResponse.getResult().getMasterList().get(i).getPatientId());
                                memberList.setPatientProfile(patientSearchRawResponse.getResult().getMasterList().get(i).getPatientProfile());
                                memberList.setIntegrated(patientSearchRawResponse.getResult().getMasterList().get(i).getIsIntegrated());
                                // Marks the copied entry as an account holder, so the dialog can
                                // tell it apart from members, which come straight from the
                                // response.
                                memberList.setMaster(true);
                                memberLists.add(memberList);
                                final ArrayList<PatientSearchResponseModel.MemberList> list2 = new ArrayList<>();
                                // Scans all members for each master, so the work grows as masters
                                // times members; matching members are changed in place to carry
                                // the master's e-mail and mobile number.
                                for (int j = 0; j < patientSearchRawResponse.getResult().getMemberList().size(); ++j) {
                                    if (userMemberId.equals(patientSearchRawResponse.getResult().getMemberList().get(j).getMemberOfUserId())) {
                                        patientSearchRawResponse.getResult().getMemberList().get(j).setMasterEmail(email);
                                        patientSearchRawResponse.getResult().getMemberList().get(j).setMasterMBNumber(mobileNumber);
                                        list2.add(patientSearchRawResponse.getResult().getMemberList().get(j));
                                    }
                                }
                                // Placeholder entry closing each master's group of members
                                final PatientSearchResponseModel.MemberList dummyMember = new PatientSearchResponseModel.MemberList();
                                // The dummy entry carries the master's id and contacts but no
                                // patient data, which ties it to the group it ends.
                                dummyMember.setDummy(true);
                                dummyMember.setMemberOfUserId(userMemberId);
                                dummyMember.setMasterEmail(email);
                                dummyMember.setMasterMBNumber(mobileNumber);
                                list2.add(dummyMember);
                                memberLists.addAll(list2);
                            }
                            // The activity is passed both as context and as a second argument, and
                            // the server message goes along as the dialog text.
                            new PatientQueueUserFoundMultipleDialog(activity, activity, memberLists, patientSearchRawResponse.getMessage()).openDialog();
                        }
                        else {
                            final AdHocAppointmentActivity activity = (AdHocAppointmentActivity) AdHocAppointmentPresenter.this.view;
                            // An error flag is treated as "no user found": a Yes/No dialog with
                            // the not-registered message, whose choice is handled by
                            // PatientNotFoundListener.
                            new ConfirmForDeleteDialog(activity, new PatientNotFoundListener(activity), activity.getString(R.string.s_apimessage_not_registered), activity.getString(R.string.no_user_found), "Yes", "No", "").openDialog();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failure closes the cancelable loader and shows the generic
                // request-failed message.
                LoaderDialog.getInstance((AdHocAppointmentActivity) AdHocAppointmentPresenter.this.view).dismiss();
                ((AdHocAppointmentActivity)AdHocAppointmentPresenter.this.view).showMessage(R.string.s_apimessage_request_failed);
            }
        });
    }

}
