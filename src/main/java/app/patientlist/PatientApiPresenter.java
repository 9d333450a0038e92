/*
 * Sends patient-related commands to the server and reports each result to a PatientView. Each
 * public method first checks NetworkUtils.isNetworkConnected. When offline, it calls the view at
 * once, and five of the seven also dismiss LoaderDialog. Otherwise it fills a request model that
 * includes a commandType string, serializes it with Gson to obtain a client from
 * ApiClientProvider, and enqueues the matching call. Reply handlers parse the String body with
 * Gson and act only when RequestSigner.verifyResponse accepts it. The shared LoaderDialog
 * singleton is shown in some methods and dismissed on various paths, so show and dismiss are not
 * paired within a method. createPatient and updatePatientInformation pass their replies to
 * CreatePatientCallback and UpdatePatientCallback, which read the view through this presenter.
 */
package app.patientlist;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.AddPatientQueueRequestModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionRequestModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionResponseModel;
import apps.driefcasefordoctors.com.models.GetPatientUniqueIdSettingRequest;
import apps.driefcasefordoctors.com.models.GetPatientUniqueIdSettingResponse;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientResponseModel;
import apps.driefcasefordoctors.com.patientlist.model.UpdatePatientProfileRequest;
import apps.driefcasefordoctors.com.patientlist.model.UpdatePatientProfileResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PatientApiPresenter implements PatientPresenter {
    /**
     * Read on every reply, through PatientApiPresenter.this.view here and presenter.view in the
     * separate callback classes, so a reply goes to whatever view is set when it arrives.
     */
    PatientView view;

    public PatientApiPresenter(PatientView patientView) {
        view = patientView;
    }

    /**
     * Adds the patient to the queue at the clinic location held by EvraVoDoctorApplication. The
     * loader is shown before sending, and no path in this method dismisses it again. The outcome
     * reaches the view only as onQueueAdded, showError, or a generic message.
     */
    public final void addPatientToQueue(final String patientId, final String doctorAssistantId) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            final AddPatientQueueRequestModel addPatientRequestModel = new
                    AddPatientQueueRequestModel();
            addPatientRequestModel.setCommandType("add_patient_into_queue");
            addPatientRequestModel.setPatientId(patientId);
            addPatientRequestModel.setDoctorAssistantId(doctorAssistantId);
            addPatientRequestModel.setLocationId(EvraVoDoctorApplication.getClinicLocationId());

            final Gson gson = new Gson();
            final String jsonStringForRequest = gson.toJson(addPatientRequestModel);
            // The string given to getClient is produced before this line, so every request field
            // must be set before it; a field set afterwards would be missing from that string.
            final Call<String> call = ApiClientProvider.newInstance()
                    .getClient(jsonStringForRequest).addPatientQueueList(addPatientRequestModel);
            final String jsonString = new Gson().toJson(addPatientRequestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call,
                                               final Response<String> response) {
                    response.toString();
                    new ResponseBaseModel();
                    final Gson gson = new Gson();
                    final String jsonStringForResponse = response.body();
                    // The body is parsed for any status code, because this callback has no
                    // isSuccessful check before parsing.
                    final ResponseBaseModel baseResponseModel = gson.fromJson(jsonStringForResponse,
                            ResponseBaseModel.class);
                    final RequestSigner responseRequestSigner = new RequestSigner();
                    final boolean verifyResponse = responseRequestSigner.verifyResponse(response,
                            response.body());
                    // A reply that fails verification is dropped with no view call.
                    if (verifyResponse) {
                        if (!((ResponseBaseModel) baseResponseModel).isError()) {
                            PatientApiPresenter.this.view.onQueueAdded();
                        } else {
                            PatientApiPresenter.this.view.showError(((ResponseBaseModel)
                                    baseResponseModel).getMessage());
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call, final Throwable t) {
                    PatientApiPresenter.this.view.showMessage(R.string.error_something_went_wrong);
                }
            });
        } else {
            view.showMessage(R.string.error_no_internet_connection);
        }
    }

    /**
     * Sends profilePic as the patient's profile data. A mode of 1 reports the removal success
     * string, and any other mode reports the update success string. Nothing happens when view is
     * null.
     */
    public final void updatePatientProfilePic(final String patientId, final String profilePic,
                                              final int mode) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                final UpdatePatientProfileRequest requestModel = new
                        UpdatePatientProfileRequest();
                requestModel.setCommandType("update_patient_profile");
                requestModel.setPatientId(patientId);
                requestModel.setPatientProfile(profilePic);
                final Gson gson = new Gson();
                final String jsonStringForRequest = gson.toJson(requestModel);
                final Call<String> call = ApiClientProvider.newInstance()
                        .getClient(jsonStringForRequest).uploadPatientProfilePic(requestModel);
                final String jsonString = new Gson().toJson(requestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public final void onResponse(Call<String> call, final Response<String> response) {
                        // Non-2xx replies produce no view call.
                        if (response.isSuccessful()) {
                            new UpdatePatientProfileResponse();
                            final Gson gson2 = new Gson();
                            final String jsonStringForResponse = response.body();
                            final UpdatePatientProfileResponse responseModel = gson2
                                    .fromJson(jsonStringForResponse, UpdatePatientProfileResponse.class);
                            final RequestSigner responseRequestSigner = new RequestSigner();
                            final boolean verifyResponse = responseRequestSigner
                                    .verifyResponse(response, response.body());
                            if (verifyResponse) {
                                final boolean error = ((UpdatePatientProfileResponse)
                                        responseModel).isError();
                                // A verified error reply dismisses the loader, shows the server
                                // message, and also calls the view's hideLoader.
                                if (error) {
                                    LoaderDialog.getInstance().dismiss();
                                    PatientApiPresenter.this.view.showError(((UpdatePatientProfileResponse)
                                            responseModel).getMessage());
                                    PatientApiPresenter.this.view.hideLoader();
                                } else if (mode == 1) {
                                    PatientApiPresenter.this.view.
                                            showMessageRes(R.string.remove_patient_profile_success);
                                } else {
                                    PatientApiPresenter.this.view.
                                            showMessageRes(R.string.update_patient_profile_success);
                                }
                            }
                        }
                    }

                    @Override
                    public final void onFailure(Call<String> call,
                                                  final Throwable t) {
                        LoaderDialog.getInstance().dismiss();
                        PatientApiPresenter.this.view.
                                showMessage(R.string.error_something_went_wrong);
                    }
                });
            } else {
                // When offline, the shared loader is dismissed even though this method never
                // showed it, and then the no-connection message is shown.
                LoaderDialog.getInstance().dismiss();
                view.showMessage(R.string.error_no_internet_connection);
            }
        }
    }

    /**
     * Builds a create_patient request with type "1" and an empty location id from the form values,
     * then sends it. CreatePatientCallback receives the reply, and it keeps this requestModel for
     * the duplicate case. Nothing happens when view is null.
     */
    public final void createPatient(final String firstName, final String lastName, final String pincodeId, final String emailAddress, final String mobileNo, final String dob, final int gender, final String adhaarNumber, final int bloodGroup, final String memberId, final String masterMemberId, final boolean isAddMember, final String address, final String patientUniqueId, final String refrredBy, final String userDetailId, final String age, final boolean isEnterAge, final String abhaAddress, final String healthIdNumber, final String middleName) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                final AddEditPatientRequestModel requestModel = new AddEditPatientRequestModel();
                requestModel.setCommandType("create_patient");
                requestModel.setType("1");
                (requestModel).setFirstName(firstName);
                (requestModel).setLastName(lastName);
                (requestModel).setAddress(address);
                (requestModel).setPatientUniqueId(patientUniqueId);
                (requestModel).setReferenceDoctor(refrredBy);
                (requestModel).setPatientUniqueId(patientUniqueId);
                (requestModel).setAbhaAddress(abhaAddress);
                (requestModel).setHealthIdNumber(healthIdNumber);
                (requestModel).setLocationId("");
                String pincodeValue;
                // The pincode is forwarded only when it is non-null and non-empty; otherwise "" is
                // sent.
                if (pincodeId != null && !pincodeId.isEmpty()) {
                    pincodeValue = pincodeId;
                } else {
                    pincodeValue = "";
                }
                (requestModel).setPincodeId(pincodeValue);
                (requestModel).setEmail(emailAddress);
                (requestModel).setMobileNo(mobileNo);
                // Several values are converted for the API. A present dob goes through
                // AppUtils2.toApiDate, and an absent one becomes "". Gender 0 becomes "M" and
                // every other value "F". bloodGroup is sent one higher as a string, so index 2 is
                // sent as "3".
                String birthDateForApi;
                if (dob != null && !dob.isEmpty()) {
                    birthDateForApi = AppUtils2.toApiDate(dob);
                } else {
                    birthDateForApi = "";
                }
                (requestModel).setBirthDate(birthDateForApi);
                (requestModel).setGender(gender == 0 ? "M" : "F");
                (requestModel).setAadharNumber(adhaarNumber);
                (requestModel).setBloodGroup(String.valueOf(bloodGroup + 1));
                (((AddEditPatientRequestModel) requestModel)).setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                (((AddEditPatientRequestModel) requestModel)).setDoctorAssistantId
                        (EvraVoDoctorApplication.getDoctorId());
                String defaultMemberId;
                // Null member ids become "" so the serialized JSON carries an empty string,
                // because Gson omits null fields by default.
                if (memberId == null) {
                    defaultMemberId = "";
                } else {
                    defaultMemberId = memberId;
                }
                (requestModel).setUserMemberId(defaultMemberId);
                String defaultMasterMemberId;
                if (masterMemberId == null) {
                    defaultMasterMemberId = "";
                } else {
                    defaultMasterMemberId = masterMemberId;
                }
                (requestModel).setMemberOfUserId(defaultMasterMemberId);
                (requestModel).setAddMember(isAddMember);
                String userDetail;
                // userDetailId follows the same null-to-empty rule, while age and middleName are
                // passed through as given.
                if (userDetailId != null) {
                    userDetail = userDetailId;
                } else {
                    userDetail = "";
                }
                (requestModel).setUserDetailId(userDetail);
                (requestModel).setAge(age);
                (requestModel).setEnterAge(isEnterAge);
                (requestModel).setMiddleName(middleName);
                final Gson gson = new Gson();
                gson.toJson(requestModel);
                // The finished model is serialized for getClient and sent through onCreatePatient,
                // and the callback gets this presenter and the same request object.
                ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel))
                        .onCreatePatient(requestModel).enqueue(new CreatePatientCallback(this, requestModel));
            } else {
                LoaderDialog.getInstance().dismiss();
                view.showMessage(R.string.error_no_internet_connection);
            }
        }
    }

    /**
     * Sends an already built create request unchanged, with no conversions applied. The reply
     * handling repeats CreatePatientCallback's logic inline, and the given model is returned to
     * showDuplicatePatient on error code 31.
     */
    public final void createPatientFromModel(final AddEditPatientRequestModel addEditPatientRequestModel) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                final Gson gson = new Gson();
                gson.toJson(addEditPatientRequestModel);
                ApiClientProvider.newInstance().getClient(new Gson().toJson(addEditPatientRequestModel))
                        .onCreatePatient(addEditPatientRequestModel).enqueue(new Callback<String>() {
                    @Override
                    public final void onResponse(Call<String> call,
                                                   final Response<String> response) {
                        if (response.isSuccessful()) {
                            response.toString();
                            new AddEditPatientResponseModel();
                            final Gson gson = new Gson();
                            final String jsonStringForResponse = response.body();
                            final AddEditPatientResponseModel addEditPatientResponseModel = gson
                                    .fromJson(jsonStringForResponse, AddEditPatientResponseModel.class);
                            final RequestSigner requestSigner = new RequestSigner();
                            final boolean verifyResponse = requestSigner.verifyResponse(response, response.body());
                            // A failed verification dismisses the loader and shows access denied;
                            // nothing from the body is used.
                            if (!verifyResponse) {
                                LoaderDialog.getInstance().dismiss();
                                PatientApiPresenter.this.view.showMessage(R.string.error_access_denied);
                            } else if ((addEditPatientResponseModel) != null) {
                                if (!((AddEditPatientResponseModel) addEditPatientResponseModel).isError()) {
                                    // Code 30 with isError false is still shown as a server
                                    // message. Any other code stores the new patient id and calls
                                    // onPatientCreated and then onPasswordChanged, leaving the
                                    // loader as it is.
                                    if (((AddEditPatientResponseModel) addEditPatientResponseModel).getErrorCode() == 30) {
                                        PatientApiPresenter.this.view.showError(((AddEditPatientResponseModel) addEditPatientResponseModel).getMessage());
                                        LoaderDialog.getInstance().dismiss();
                                    } else {
                                        EvraVoDoctorApplication.setTempPatientId(((AddEditPatientResponseModel) addEditPatientResponseModel).getResult().getPatientId());
                                        PatientApiPresenter.this.view.onPatientCreated(addEditPatientResponseModel);
                                        PatientApiPresenter.this.view.onPasswordChanged();
                                    }
                                } else if (((AddEditPatientResponseModel) addEditPatientResponseModel).getErrorCode() == 31) {
                                    // This duplicate path does not dismiss the loader.
                                    PatientApiPresenter.this.view.showDuplicatePatient(addEditPatientRequestModel);
                                } else {
                                    LoaderDialog.getInstance().dismiss();
                                    PatientApiPresenter.this.view.showError(((AddEditPatientResponseModel) addEditPatientResponseModel).getMessage());
                                }
                            }
                        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            LoaderDialog.getInstance().dismiss();
                            PatientApiPresenter.this.view.showMessage(R.string.error_access_denied);
                        }
                    }

                    @Override
                    public final void onFailure(Call<String> call, final Throwable throwable) {
                        LoaderDialog.getInstance().dismiss();
                        PatientApiPresenter.this.view.showMessage(R.string.error_something_went_wrong);
                    }
                });
            } else {
                LoaderDialog.getInstance().dismiss();
                view.showMessage(R.string.error_no_internet_connection);
            }
        }
    }

    /**
     * Requests all permissions for the current doctor, sending an empty lastCheckedDtm. A verified
     * non-error reply sends its list to showPermissions. Every other outcome calls
     * onPermissionsUnavailable, except a reply that fails verification, which produces no call at
     * all.
     */
    public final void fetchPermissions() {
        if (NetworkUtils.isNetworkConnected()) {
            final PermissionRequestModel permissionRequestModel = new PermissionRequestModel();
            permissionRequestModel.setCommandType("api_get_all_permission");
            permissionRequestModel.setLastCheckedDtm("");
            permissionRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            final Call<String> call = ApiClientProvider.newInstance()
                    .getClient((new Gson()).toJson(permissionRequestModel)).getAllPermission(permissionRequestModel);
            (new Gson()).toJson(permissionRequestModel);
            int state = AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call,
                                               final Response<String> response) {
                    // A 2xx response without a body throws NullPointerException here; any other
                    // status is reported as unavailable permissions.
                    if (response.isSuccessful()) {
                        Objects.requireNonNull(response.body());
                        new PermissionResponseModel();
                        final Gson gson = new Gson();
                        final String jsonStringForResponse = response.body();
                        final PermissionResponseModel permissionResponseModel = gson
                                .fromJson(jsonStringForResponse, PermissionResponseModel.class);
                        final RequestSigner requestSigner = new RequestSigner();
                        final boolean verifyResponse = requestSigner.verifyResponse(response, response.body());
                        // A failed verification produces no view call, not even
                        // onPermissionsUnavailable.
                        if (verifyResponse) {
                            // An error result is reported as unavailable permissions; its message is not shown.
                            final boolean fetchResponse = permissionResponseModel.isError();
                            if (!fetchResponse) {
                                // The list is read from getResult().getLstPermission() and handed
                                // to showPermissions as parsed.
                                final ArrayList<PermissionModel> arrayList = permissionResponseModel.getResult().getLstPermission();
                                PatientApiPresenter.this.view.showPermissions(arrayList);
                            } else {
                                PatientApiPresenter.this.view.onPermissionsUnavailable();
                            }
                        }
                    } else {
                        PatientApiPresenter.this.view.onPermissionsUnavailable();
                    }
                }

                @Override
                public final void onFailure(Call<String> call, final Throwable throwable) {
                    PatientApiPresenter.this.view.onPermissionsUnavailable();
                }
            });
        } else {
            // Offline is handled the same way as a failed fetch.
            view.onPermissionsUnavailable();
        }
    }

    /**
     * Fetches the patient unique-id setting and passes its auto-generate flag, predefined-format
     * flag and format string to showPatientIdSetting. The loader is shown before sending, and both
     * callbacks dismiss it first. Nothing happens when view is null.
     */
    public final void fetchPatientUniqueIdSetting() {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                LoaderDialog.getInstance().show();
                final GetPatientUniqueIdSettingRequest getPatientIdSettingRequest = new GetPatientUniqueIdSettingRequest();
                getPatientIdSettingRequest.setCommandType("get_patient_unique_id_setting");
                // This field is filled with the master doctor id, whereas other requests here use
                // getDoctorId for doctorAssistantId.
                getPatientIdSettingRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                LoaderDialog.getInstance().show();
                final Gson gson = new Gson();
                final String jsonStringForRequest = gson.toJson(getPatientIdSettingRequest);
                final Call<String> call = ApiClientProvider.newInstance()
                        .getClient(jsonStringForRequest).getPatientUniqueIdSetting(getPatientIdSettingRequest);
                final String jsonString = new Gson().toJson(getPatientIdSettingRequest);
                int state = AppUtils.logLevel;
                call.enqueue(new Callback<String>() {
                    @Override
                    public final void onResponse(Call<String> call,
                                                   final Response<String> response) {
                        // The loader is dismissed before any parsing, so it is hidden whatever the
                        // status, body or verification result.
                        LoaderDialog.getInstance().dismiss();
                        final String jsonStringForResponse = response.body();
                        new GetPatientUniqueIdSettingResponse();
                        // The body is parsed for any status code, because this callback has no
                        // isSuccessful check.
                        final GetPatientUniqueIdSettingResponse responseModel = new Gson()
                                .fromJson(response.body(), GetPatientUniqueIdSettingResponse.class);
                        final Gson gson1 = new Gson();
                        gson1.toJson(responseModel);
                        final RequestSigner requestSigner = new RequestSigner();
                        final boolean verifyResponse = requestSigner.verifyResponse(response, response.body());
                        // Only a verified reply reaches the view, with an error reply shown
                        // through showError and the three setting values otherwise passed on
                        // unchanged from getResult().
                        if (verifyResponse) {
                            if (responseModel.isError()) {
                                PatientApiPresenter.this.view.showError(responseModel.getMessage());
                            } else {
                                final int isPatientuniqueIdAutoGenerate = (responseModel).getResult().getIsAutogeneratePatientID();
                                final int isPredefinedPatientIdFormat = (responseModel).getResult().getIsPredefinedPatientIDFormat();
                                final String patientIdFormat = (responseModel).getResult().getPatientIDFormat();
                                PatientApiPresenter.this.view.showPatientIdSetting(isPatientuniqueIdAutoGenerate, isPredefinedPatientIdFormat, patientIdFormat);
                            }
                        }
                    }

                    // On failure the loader is dismissed and a generic error is shown.
                    @Override
                    public final void onFailure(Call<String> call,
                                                  final Throwable t) {
                        LoaderDialog.getInstance().dismiss();
                        PatientApiPresenter.this.view.showMessage(R.string.error_something_went_wrong);
                    }
                });
            } else {
                LoaderDialog.getInstance().dismiss();
                view.showMessage(R.string.error_no_internet_connection);
            }
        }
    }

    /**
     * Sends update_patient_information for patientId with the same conversions as createPatient.
     * It omits type, location, member, add-member and user-detail fields. The reply goes to
     * UpdatePatientCallback. This method never shows the loader, though its offline path dismisses
     * it.
     */
    public final void updatePatientInformation(final String patientId, final String firstName, final String lastName, final String pincodeId, final String emailAddress, final String mobileNo, final String dob, final int gender, final String adhaarNumber, final int bloodGroup, final String address, final String patientUniqueId, final String referredBy, final String age, final boolean isEnterAge, final String abhaAddress, final String healthIdNumber, final String middleName) {
        if (NetworkUtils.isNetworkConnected()) {
            final AddEditPatientRequestModel requestModel = new AddEditPatientRequestModel();
            requestModel.setCommandType("update_patient_information");
            (requestModel).setPatientId(patientId);
            (requestModel).setFirstName(firstName);
            (requestModel).setLastName(lastName);
            (requestModel).setAddress(address);
            (requestModel).setPatientUniqueId(patientUniqueId);
            (requestModel).setReferenceDoctor(referredBy);
            (requestModel).setAbhaAddress(abhaAddress);
            (requestModel).setHealthIdNumber(healthIdNumber);
            String pincodeValue;
            // A pincode that is null, empty or equal to this zero-filled literal is sent as "".
            if (pincodeId != null && !pincodeId.equals("00000000-0000-0000-0000-000000000000") && !pincodeId.isEmpty()) {
                pincodeValue = pincodeId;
            } else {
                pincodeValue = "";
            }
            (requestModel).setPincodeId(pincodeValue);
            (requestModel).setEmail(emailAddress);
            (requestModel).setMobileNo(mobileNo);
            String birthDateToSend;
            if (dob != null && !dob.isEmpty()) {
                birthDateToSend = AppUtils2.toApiDate(dob);
            } else {
                birthDateToSend = "";
            }
            (requestModel).setBirthDate(birthDateToSend);
            (requestModel).setGender(gender == 0 ? "M" : "F");
            (requestModel).setAadharNumber(adhaarNumber);
            (requestModel).setBloodGroup(String.valueOf(bloodGroup + 1));
            (((AddEditPatientRequestModel) requestModel)).setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            (((AddEditPatientRequestModel) requestModel)).setDoctorAssistantId
                    (EvraVoDoctorApplication.getDoctorId());
            (((AddEditPatientRequestModel) requestModel)).setAge(age);
            requestModel.setEnterAge(isEnterAge);
            requestModel.setMiddleName(middleName);
            // The request is serialized for getClient only after every field, including enterAge
            // and middleName, has been set.
            final Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel))
                    .onUpdatePatientInfo(requestModel);
            final Gson gson = new Gson();
            gson.toJson(requestModel);
            // UpdatePatientCallback reports a successful update only through the view's
            // onPasswordChanged.
            call.enqueue(new UpdatePatientCallback(this));
        } else {
            LoaderDialog.getInstance().dismiss();
            view.showMessage(R.string.error_no_internet_connection);
        }
    }
}
