/*
 * Runs the edit screen for a master doctor account. It loads the record being edited and the
 * reference data (registration states, salutations, specialities, work locations) from the server,
 * checks the form held by EditMasterDoctorActivity, and sends the update. Most network methods
 * follow one pattern: check connectivity, build a request model with a command type, create a
 * client from that model's Gson JSON, and enqueue a Retrofit callback. That callback parses the
 * string body with Gson and acts only when RequestSigner verifies the response. Form values are
 * read from the activity, and results go back by casting the view to EditMasterDoctorActivity.
 * validateAndSubmit sets the validated flag, which the success path of updateDoctorAssistant later
 * reads to pick a dialog, so the order of those calls matters.
 */
package apps.driefcasefordoctors.com.doctor.masterdoctor;

import android.text.TextUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResponseModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResult;
import apps.driefcasefordoctors.com.doctor.model.DoctorLinkageAddModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorLocationReqModel;
import apps.driefcasefordoctors.com.doctor.model.LocationCheckRequestModel;
import apps.driefcasefordoctors.com.doctor.model.LocationCheckResponseModel;
import apps.driefcasefordoctors.com.doctor.model.ProfilePicRequestModel;
import apps.driefcasefordoctors.com.doctor.model.UpdateDoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.UpdateDoctorAssistantResponseModel;
import apps.driefcasefordoctors.com.login.model.LocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;
import apps.driefcasefordoctors.com.register.model.RegisterStateRequestModel;
import apps.driefcasefordoctors.com.register.model.RegisterStateResponseModel;
import apps.driefcasefordoctors.com.register.model.RequestGetDoctorSpecialities;
import apps.driefcasefordoctors.com.register.model.ResponseGetDoctorSpecialities;
import apps.driefcasefordoctors.com.register.model.SalutationModel;
import apps.driefcasefordoctors.com.register.model.SalutationsRequestModel;
import apps.driefcasefordoctors.com.register.model.SalutationsResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import app.ui.MiscUtilsKt;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Holds no per-request state: each load method starts its own asynchronous call and reports back
 * through the activity cast from view. Replies to several calls started together can therefore
 * arrive in any order.
 */
public final class EditMasterDoctorPresenter {
    /**
     * Written only by isBirthDateInFuture, which sets it to null and then stores the parsed birth
     * date. It stays null when parsing fails.
     */
    private Date birthDate;
    /**
     * Every UI callback casts this to EditMasterDoctorActivity, so the object passed in must be
     * that activity; otherwise each cast throws ClassCastException. Several methods return early
     * when it is null, but loadSalutations, loadDoctorSpecialities and loadLocations use it
     * without that check.
     */
    MasterDoctorView view;
    /**
     * Picks the dialog shown after a successful update. It is true only when validateAndSubmit,
     * for a request type other than 1, accepted a new password. It is false when that branch
     * passed with both password fields empty. The request-type-1 path never assigns it, so it
     * keeps its previous value, false at first.
     */
    private boolean validated = false;
    /**
     * Form values are read from this reference (getters, binding, genderId, requestType), while UI
     * callbacks go through view.
     */
    private EditMasterDoctorActivity activity;

    /**
     * Only stores the two references; nothing is fetched until a load method is called.
     */
    EditMasterDoctorPresenter(EditMasterDoctorActivity activity1, MasterDoctorView view1) {
        activity = activity1;
        view = view1;

    }

    /**
     * Asks for one record by id with command type api_get_by_doctorassistantid. A verified result
     * goes to setDoctorAssistantData and a server-flagged error to showErrorMessage. A transport
     * failure goes to onRequestFailed, and no connectivity goes to showNoInternet.
     */
    public void loadDoctorAssistant(final String doctorAssistantId) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                DoctorAssistantRequestModel doctorAssistantRequestModel = new DoctorAssistantRequestModel();
                doctorAssistantRequestModel.setCommandType("api_get_by_doctorassistantid");
                doctorAssistantRequestModel.setDoctorAssistantId(doctorAssistantId);
                // The client receives the Gson JSON of the request as it stands here, so every
                // field must already be set. The same model object is then passed to the endpoint
                // method.
                Call<String> call = ApiClientProvider.newInstance().getClient(new com.google.gson.Gson().toJson(doctorAssistantRequestModel)).getDoctorAssistantById(doctorAssistantRequestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-2xx response falls through this check with no message and no UI
                        // change.
                        if (response.isSuccessful()) {
                            DoctorAssistantResponseModel doctorAssistantResponseModel = new DoctorAssistantResponseModel();
                            // The empty instance built on the line above is replaced by whatever
                            // Gson parses from the body.
                            doctorAssistantResponseModel = new com.google.gson.Gson().fromJson(response.body(), DoctorAssistantResponseModel.class);
                            // Verification takes both the Retrofit response and the raw body. The
                            // Boolean is unboxed by the if. When it is false the parsed model is
                            // dropped and nothing is shown.
                            Boolean verified = new RequestSigner().verifyResponse(response, response.body());
                            if (verified) {
                                if (doctorAssistantResponseModel.isError()) {
                                    ((EditMasterDoctorActivity) view).showErrorMessage(doctorAssistantResponseModel.getMessage());
                                } else {
                                    ((EditMasterDoctorActivity) view).setDoctorAssistantData(doctorAssistantResponseModel.getResult());
                                }
                            }
                        }
                    }

                    // Transport failures such as timeouts or an unreachable host end up here
                    // rather than in onResponse.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((EditMasterDoctorActivity) view).onRequestFailed();
                    }
                });
            } else {
                ((EditMasterDoctorActivity) view).showNoInternet();
            }
        }
    }


    /**
     * Fetches registration states with command type get_all_regstate, sending the stored
     * register-state last-checked value. The returned list goes to setRegisteredStates unchanged,
     * with no placeholder entry added.
     */
    public void loadRegisteredStates() {
        if (view != null) {
            // The shared loader is dismissed and shown again before the connectivity check, so it
            // is on screen in both the online and offline branches.
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            if (NetworkUtils.isNetworkConnected()) {
                RegisterStateRequestModel registerStateRequestModel = new RegisterStateRequestModel();
                registerStateRequestModel.setCommandType("get_all_regstate");
                registerStateRequestModel.setLastCheckedDtm(EvraVoDoctorApplication.getLastCheckedDtmRegisterState());
                // The request is serialized twice: once for the client and once as the model sent
                // to the endpoint. Both reflect the fields set above.
                Call<String> call = ApiClientProvider.newInstance().getClient(new com.google.gson.Gson().toJson(registerStateRequestModel)).getRegisteredStateList(registerStateRequestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            RegisterStateResponseModel registerStateResponseModel = new RegisterStateResponseModel();
                            registerStateResponseModel = new com.google.gson.Gson().fromJson(response.body(), RegisterStateResponseModel.class);

                            // The model is parsed before verification, but it is only read inside
                            // the verified branch.
                            Boolean verified = new RequestSigner().verifyResponse(response, response.body());
                            if (verified) {
                                if (registerStateResponseModel.isError()) {
                                    ((EditMasterDoctorActivity) view).showErrorMessage(registerStateResponseModel.getMessage());
                                } else {
                                    ((EditMasterDoctorActivity) view).setRegisteredStates(registerStateResponseModel.getResult().getRegStateList());
                                }
                            }
                        }
                    }

                    // A failure reports onRequestFailed. The loader shown above is not dismissed
                    // in this callback.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((EditMasterDoctorActivity) view).onRequestFailed();
                    }
                });
            } else {
                ((EditMasterDoctorActivity) view).showNoInternet();
            }
        }
    }

    /**
     * Sends change_doctor_profile_picture for the given id. The reply is handled by
     * EditMasterDoctorProfilePicCallback, which receives this presenter so it can report back
     * through it.
     */
    public void uploadProfilePicture(String doctorAssistantId) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                ProfilePicRequestModel profilePicRequestModel = new ProfilePicRequestModel();
                profilePicRequestModel.setCommandType("change_doctor_profile_picture");
                profilePicRequestModel.setDoctorAssistantId(doctorAssistantId);
                profilePicRequestModel.setProfileImage("");
                Call<String> call = ApiClientProvider.newInstance().getClient(new com.google.gson.Gson().toJson(profilePicRequestModel)).uploadProfilePic(profilePicRequestModel);
                call.enqueue(new EditMasterDoctorProfilePicCallback(this));
            } else {
                ((EditMasterDoctorActivity) view).showNoInternet();
            }
        }
    }


    /**
     * Builds the full update from the activity's current form values, plus the city and pincode
     * ids from DocAssistantData and the location list converted to request form. list must be
     * non-null because it is iterated before the connectivity check. DocAssistantData may be null.
     */
    public void updateDoctorAssistant(final String doctorAssistantId, DoctorAssistantResult DocAssistantData, String profile_url, ArrayList<LocationResponseModel.LocationList> list) {
        if (view != null) {
            ArrayList<DoctorLocationReqModel> listNew = new ArrayList<>();
            // Each LocationList becomes a DoctorLocationReqModel that carries only its id and
            // checked flag, in the same order. For example, three locations with only the second
            // checked give three entries, the second marked checked, so unchecked locations are
            // sent as well.
            for (LocationResponseModel.LocationList location : list) {

                DoctorLocationReqModel loc = new DoctorLocationReqModel();
                loc.setLocationId(location.getLocationId());
                loc.setChecked(location.isChecked());

                listNew.add(loc);

            }

            // The conversion above runs even when there is no network; only the request itself is
            // skipped.
            if (NetworkUtils.isNetworkConnected()) {
                UpdateDoctorAssistantRequestModel updateDoctorAssistantRequestModel = new UpdateDoctorAssistantRequestModel();
                updateDoctorAssistantRequestModel.setCommandType("update_doctorassistant");
                updateDoctorAssistantRequestModel.setDoctorAssistantId(doctorAssistantId);
                // getRegStateId is passed through as returned; validateAndSubmit has already
                // rejected the value "-1" before a validated form reaches this point.
                updateDoctorAssistantRequestModel.setRegStateId(activity.getRegStateId());
                updateDoctorAssistantRequestModel.setRegistrationNo(activity.getRegistrationNo());
                updateDoctorAssistantRequestModel.setFirstName(activity.getFirstName());
                updateDoctorAssistantRequestModel.setLastName(activity.getLastName());
                updateDoctorAssistantRequestModel.setEmail(activity.getEmail());
                updateDoctorAssistantRequestModel.setPassword(activity.getPassword());
                // Address is the one field read straight from the binding rather than through a
                // getter. It is trimmed of surrounding whitespace and is not checked by
                // validateAndSubmit.
                updateDoctorAssistantRequestModel.setAddress(activity.binding.edtAddress.getText().toString().trim());
                updateDoctorAssistantRequestModel.setMobileNo(activity.getMobileNo());
                updateDoctorAssistantRequestModel.setBirthDate(activity.getBirthDate());
                updateDoctorAssistantRequestModel.setSpecialization(activity.getSpecialization());
                // genderId 1 maps to M. Any other value, for example 0 or 2, maps to F.
                if (activity.genderId == 1) {
                    updateDoctorAssistantRequestModel.setGender("M");
                } else {
                    updateDoctorAssistantRequestModel.setGender("F");
                }
                updateDoctorAssistantRequestModel.setSalutationID(activity.getSalutationId());
                // Role is fixed to M for every update sent from this screen.
                updateDoctorAssistantRequestModel.setRole("M");
                // City and pincode come from the loaded record, not the form. When
                // DocAssistantData is null both are sent as empty strings.
                updateDoctorAssistantRequestModel.setCityId(DocAssistantData != null ? DocAssistantData.getCityId() : "");
                updateDoctorAssistantRequestModel.setDegree(activity.getDegree());
                updateDoctorAssistantRequestModel.setPincodeId(DocAssistantData != null ? DocAssistantData.getPincodeId() : "");
                updateDoctorAssistantRequestModel.setProfileImage(profile_url);
                // The doctor linkage list and the permission list are always sent empty from this
                // screen.
                ArrayList<DoctorLinkageAddModel> listArrayList = new ArrayList<>();
                updateDoctorAssistantRequestModel.setDoctorAssistantIdList(listArrayList);
                ArrayList<PermissionModel> permissionList = new ArrayList<>();
                updateDoctorAssistantRequestModel.setPermissionIdList(permissionList);
                // listNew holds one entry per input location, so an empty input list sends an
                // empty location list.
                updateDoctorAssistantRequestModel.setLocationList(listNew);


                // Serialized after the last setter, so the client's JSON and the endpoint body
                // carry the same complete payload.
                Call<String> call = ApiClientProvider.newInstance().getClient(new com.google.gson.Gson().toJson(updateDoctorAssistantRequestModel)).updateAssistantDoctor(updateDoctorAssistantRequestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            UpdateDoctorAssistantResponseModel updateDoctorAssistantResponseModel = new UpdateDoctorAssistantResponseModel();
                            updateDoctorAssistantResponseModel = new com.google.gson.Gson().fromJson(response.body(), UpdateDoctorAssistantResponseModel.class);
                            Boolean verified = new RequestSigner().verifyResponse(response, response.body());
                            if (verified) {
                                // A server-flagged error shows the server message and skips both
                                // the cache refresh and the follow-up dialog.
                                if (updateDoctorAssistantResponseModel.isError()) {
                                    ((EditMasterDoctorActivity) view).showErrorMessage(updateDoctorAssistantResponseModel.getMessage());
                                } else {

                                    // The signed-in user edited their own profile: refresh the cached details
                                    if (doctorAssistantId.equals(EvraVoDoctorApplication.getDoctorId())) {

                                        // Names, degree and email are cached from the form. The
                                        // profile picture comes from the server's result, so the
                                        // cache holds the URL the server returned rather than
                                        // profile_url.
                                        EvraVoDoctorApplication.setFirstName(activity.getFirstName());
                                        EvraVoDoctorApplication.setLastName(activity.getLastName());
                                        // A null degree is cached as an empty string so the cached
                                        // value is never null.
                                        EvraVoDoctorApplication.setDegree(activity.getDegree() != null ? activity.getDegree() : "");
                                        EvraVoDoctorApplication.setProfilePic(updateDoctorAssistantResponseModel.getResult().getProfilePic());
                                        EvraVoDoctorApplication.setEmailId(activity.getEmail());


                                    }

                                    // validated comes from the latest validateAndSubmit run. When
                                    // false, the loader is dismissed and a ShowAlertDialog with
                                    // EditMasterDoctorFinishCallback shows the server message.
                                    // When true, the shared EvravoAlertDialog shows it with
                                    // EditMasterDoctorLogoutCallback, and the loader is not
                                    // dismissed here.
                                    if (!validated) {
                                        String message = updateDoctorAssistantResponseModel.getMessage();
                                        EditMasterDoctorActivity editActivity = (EditMasterDoctorActivity) view;
                                        LoaderDialog.getInstance().dismiss();
                                        new ShowAlertDialog(editActivity, message, new EditMasterDoctorFinishCallback(editActivity)).openDialog();
                                    } else {
                                        String message = updateDoctorAssistantResponseModel.getMessage();
                                        EditMasterDoctorActivity editActivity = (EditMasterDoctorActivity) view;
                                        EvravoAlertDialog.getInstance().onShowAlertDialog(editActivity, message, new EditMasterDoctorLogoutCallback(editActivity));
                                    }
                                }
                            }
                        }
                    }

                    // A failed update leaves the cache and the form untouched and reports
                    // onRequestFailed.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((EditMasterDoctorActivity) view).onRequestFailed();
                    }
                });


            } else {
                ((EditMasterDoctorActivity) view).showNoInternet();
            }
        }

    }

    /**
     * Fetches all salutations and copies each entry's id and title into a new SalutationModel
     * list, in server order, for fillSalutationsList. Both failure paths dismiss the loader and
     * call showNoInternet rather than onRequestFailed.
     */
    public void loadSalutations() {
        if (NetworkUtils.isNetworkConnected()) {

            SalutationsRequestModel salutationsRequestModel = new SalutationsRequestModel();
            salutationsRequestModel.setCommandType("get_all_salutations");
            // Built the same way as the other requests: the client takes the JSON of the model,
            // and the model itself is the body.
            Call<String> call = ApiClientProvider.newInstance().getClient(new com.google.gson.Gson().toJson(salutationsRequestModel)).getSalutationsList(salutationsRequestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Goes on only when MiscUtilsKt.dismissLoaderAndCheck(response) returns true;
                    // otherwise this callback does nothing more.
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        SalutationsResponseModel salutationsResponseModel = new SalutationsResponseModel();
                        salutationsResponseModel = new com.google.gson.Gson().fromJson(response.body(), SalutationsResponseModel.class);
                        Boolean verified = new RequestSigner().verifyResponse(response, response.body());
                        if (verified) {
                            // Gson returns null for an empty body, and this check skips that case
                            // with no message shown.
                            if (salutationsResponseModel != null) {
                                if (!salutationsResponseModel.isError()) {
                                    {
                                        ArrayList<SalutationModel> list = new ArrayList<SalutationModel>();
                                        // Copies entries one to one with no placeholder. Two
                                        // server salutations give a two-entry list.
                                        for (int i = 0; i < salutationsResponseModel.getResult().getSalutationList().size(); i++) {
                                            list.add(new SalutationModel(salutationsResponseModel.getResult().getSalutationList().get(i).getSalutationID(), salutationsResponseModel.getResult().getSalutationList().get(i).getSalutationTitle()));
                                        }

                                        ((EditMasterDoctorActivity) view).fillSalutationsList(list);
                                    }
                                } else {
                                    ((EditMasterDoctorActivity) view).showErrorMessage(salutationsResponseModel.getMessage());
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The loader is dismissed before the message so it does not stay over the
                    // no-internet notice.
                    LoaderDialog.getInstance().dismiss();
                    ((EditMasterDoctorActivity) view).showNoInternet();
                }
            });
        } else {
            // The offline branch also dismisses the loader, although this method shows none
            // itself; a loader opened elsewhere is closed here too.
            LoaderDialog.getInstance().dismiss();
            ((EditMasterDoctorActivity) view).showNoInternet();
        }

    }

    /**
     * Shows the loader, fetches specialities with get_doctor_specialities, and passes
     * setSpecialities a list whose first entry is a placeholder.
     */
    public void loadDoctorSpecialities() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();

            RequestGetDoctorSpecialities requestGetDoctorSpecialities = new RequestGetDoctorSpecialities();
            requestGetDoctorSpecialities.setCommandType("get_doctor_specialities");

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestGetDoctorSpecialities)).getDoctorSpecialities(requestGetDoctorSpecialities);
            String jsonReq = new Gson().toJson(requestGetDoctorSpecialities);

            int logCost = AppUtils.NO_FLAGS;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The same gate as loadSalutations: the rest of the callback runs only when
                    // dismissLoaderAndCheck returns true.
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        ResponseGetDoctorSpecialities responseGetDoctorSpecialities = new ResponseGetDoctorSpecialities();
                        responseGetDoctorSpecialities = new com.google.gson.Gson().fromJson(response.body(), ResponseGetDoctorSpecialities.class);

                        Boolean verified = new RequestSigner().verifyResponse(response, response.body());
                        if (verified) {
                            // Unlike loadSalutations, the parsed model is used without a null
                            // check.
                            if (responseGetDoctorSpecialities.isError()) {
                                ((EditMasterDoctorActivity) view).showErrorMessage(responseGetDoctorSpecialities.getMessage());
                            } else {
                                {
                                    ArrayList<DoctorSpecialitiesModel> list = new ArrayList<DoctorSpecialitiesModel>();
                                    // Index 0 is a placeholder with an empty id and the label
                                    // Select Specialization, so the list is one longer than the
                                    // server's. Three specialities give four entries, with the
                                    // real ones at indices 1 to 3.
                                    list.add(new DoctorSpecialitiesModel("", "Select Specialization"));
                                    for (int i = 0; i < responseGetDoctorSpecialities.getResult().getDoctorSpecialities().size(); i++) {
                                        list.add(new DoctorSpecialitiesModel(responseGetDoctorSpecialities.getResult().getDoctorSpecialities().get(i).getDoctorSpecialityId(), responseGetDoctorSpecialities.getResult().getDoctorSpecialities().get(i).getSpeciality()));
                                    }

                                    // setting to ui
                                    ((EditMasterDoctorActivity) view).setSpecialities(list);
                                }
                            }
                        }
                    }
                }

                // A transport failure here shows the no-internet message, the same as having no
                // connectivity.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((EditMasterDoctorActivity) view).showNoInternet();
                }
            });
        } else {
            ((EditMasterDoctorActivity) view).showNoInternet();
        }
    }

    /**
     * Requests work locations with get_list_location. The stored doctor id is sent as both the
     * doctor-assistant id and the doctor id, together with the stored master doctor id and an
     * empty last-checked value.
     */
    public void loadLocations() {
        if (NetworkUtils.isNetworkConnected()) {
            LocationRequestModel locationRequestModel = new LocationRequestModel();
            locationRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            locationRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            locationRequestModel.setLastCheckedDtm("");
            locationRequestModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            locationRequestModel.setCommandType("get_list_location");

            String jsonReq = new Gson().toJson(locationRequestModel);
            int logCost = AppUtils.NO_FLAGS;
            // The JSON given to the client is made after every setter above, so it matches the
            // body sent.
            Call<String> call = ApiClientProvider.newInstance().getClient(new com.google.gson.Gson().toJson(locationRequestModel)).getLocationList(locationRequestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LocationResponseModel locationResponseModel = new LocationResponseModel();
                        locationResponseModel = new com.google.gson.Gson().fromJson(response.body(), LocationResponseModel.class);

                        Boolean verified = new RequestSigner().verifyResponse(response, response.body());
                        // Here the null check on the parsed model comes before verification. If
                        // either fails, the UI is left as it is.
                        if (locationResponseModel != null) {
                            if (verified) {
                                if (!locationResponseModel.isError()) {
                                    // The server's last-checked time for work locations is saved
                                    // in the application before the list reaches setLocationList.
                                    // The loader is dismissed only after that, on this success
                                    // path.
                                    EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(locationResponseModel.getResult().getLastCheckedDtm());
                                    ((EditMasterDoctorActivity) view).setLocationList(locationResponseModel.getResult().getLocationList());
                                    LoaderDialog.getInstance().dismiss();
                                } else {
                                    ((EditMasterDoctorActivity) view).showErrorMessage(locationResponseModel.getMessage());
                                }
                            }
                        }
                    } else if (response.code() == 401) {
                        // A 401 status shows the hhmm_error string through showAlertAndFinish and
                        // dismisses the loader. Other unsuccessful codes fall through with no
                        // effect.
                        EditMasterDoctorActivity editActivity = (EditMasterDoctorActivity) view;
                        AppUtils2.showAlertAndFinish(editActivity.getString(R.string.hhmm_error), editActivity);
                        LoaderDialog.getInstance().dismiss();
                    }
                }


                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((EditMasterDoctorActivity) view).onRequestFailed();
                }
            });
        } else {
            ((EditMasterDoctorActivity) view).showNoInternet();
        }
    }

    /**
     * Compares whole days. Today is formatted as dd-MMM-yyyy and parsed back, which drops the time
     * of day, and the activity's birth date string is parsed with the same pattern. A birth date
     * on today's date parses to the same midnight, so the result is false; only a strictly later
     * day returns true.
     */
    boolean isBirthDateInFuture() {
        // SimpleDateFormat uses the default locale and time zone, so the activity's month
        // abbreviations must match the default locale's MMM names or parsing fails.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String stringFormattedCurrentDate = dateFormat.format(Calendar.getInstance().getTime());
        Date currentDate = null;

        String birthDateFormatted = activity.getBirthDate();

        try {
            // Formatting and parsing back yields midnight of today, so a birth date of today never
            // counts as after it.
            currentDate = dateFormat.parse(stringFormattedCurrentDate);
        } catch (ParseException e) {
            e.fillInStackTrace();
            int logCost = AppUtils.NO_FLAGS;
        }
        // Reset before parsing so that a failed parse leaves null here instead of an earlier
        // call's value.
        birthDate = null;
        try {
            birthDate = dateFormat.parse(birthDateFormatted);
            // This conversion is inside the try, so an exception from toApiDate or split also
            // reaches the catch and the method returns false.
            String apiDate = AppUtils2.toApiDate(birthDateFormatted);
            String[] birthdate = apiDate.split("-");
            // after() is strict, so equal instants give false.
            if (birthDate.after(currentDate)) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
            int logCost = AppUtils.NO_FLAGS;
        }

        // Reached only through the catch, so an unparseable birth date counts as not in the
        // future. validateAndSubmit checks for an empty string before calling this.
        return false;
    }

    /**
     * Sends location_check_uncheck for one location. locationCheckModel is stored as the location
     * id and flag as the doctor-assistant id, together with the stored master doctor id.
     */
    public void checkLocation(String locationCheckModel, String flag) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                LocationCheckRequestModel locationChkRequestModel = new LocationCheckRequestModel();
                locationChkRequestModel.setLocationId(locationCheckModel);
                locationChkRequestModel.setDoctorAssistantId(flag);
                locationChkRequestModel.setMasterdoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                locationChkRequestModel.setCommandType("location_check_uncheck");

                String jsonReq = new Gson().toJson(locationChkRequestModel);
                int logCost = AppUtils.NO_FLAGS;
                Call<String> call = ApiClientProvider.newInstance().getClient(new com.google.gson.Gson().toJson(locationChkRequestModel)).getLocationCheckUncheck(locationChkRequestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-2xx response other than 401 falls through with no message and the
                        // loader left as is.
                        if (response.isSuccessful()) {
                            LocationCheckResponseModel locationCheckResponseModel = new LocationCheckResponseModel();
                            locationCheckResponseModel = new com.google.gson.Gson().fromJson(response.body(), LocationCheckResponseModel.class);

                            Boolean verified = new RequestSigner().verifyResponse(response, response.body());
                            if (locationCheckResponseModel != null) {
                                if (verified) {
                                    if (!locationCheckResponseModel.isError()) {
                                        EditMasterDoctorActivity editActivity = (EditMasterDoctorActivity) view;
                                        // On success the only UI effect is dismissing the loader
                                        // obtained with the activity; no location list is
                                        // refreshed here.
                                        LoaderDialog.getInstance(editActivity).dismiss();
                                    } else {
                                        // Error codes 60 and 61 both go to showLocationCheckError.
                                        // Any other error code goes to the generic
                                        // showErrorMessage.
                                        if (locationCheckResponseModel.getErrorCode() == 60) {
                                            ((EditMasterDoctorActivity) view).showLocationCheckError(locationCheckResponseModel.getMessage());
                                        } else if (locationCheckResponseModel.getErrorCode() == 61) {
                                            ((EditMasterDoctorActivity) view).showLocationCheckError(locationCheckResponseModel.getMessage());
                                        } else {
                                            ((EditMasterDoctorActivity) view).showErrorMessage(locationCheckResponseModel.getMessage());
                                        }

                                    }
                                }
                            }
                        } else if (response.code() == 401) {
                            // Same 401 handling as loadLocations: alert with hhmm_error, then
                            // dismiss the loader.
                            EditMasterDoctorActivity editActivity = (EditMasterDoctorActivity) view;
                            AppUtils2.showAlertAndFinish(editActivity.getString(R.string.hhmm_error), editActivity);
                            LoaderDialog.getInstance().dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((EditMasterDoctorActivity) view).onRequestFailed();
                    }
                });
            } else {
                ((EditMasterDoctorActivity) view).showNoInternet();
            }
        }
    }

    /**
     * Checks the form one field at a time in a fixed order and stops at the first failure, showing
     * its message through showAlertAndFinish or showInvalidPasswordError. Only a form that passes
     * every check reaches onValidationSuccess. Request type 1 requires a password and at least one
     * selected location; any other type treats the password as optional.
     */
    public void validateAndSubmit() {
        if (view != null) {
            // Request type 1: every field, including password and confirmation, is mandatory.
            if (activity.requestType == 1) {
                // getRegStateId must not return null, because equalsIgnoreCase is called on it
                // directly.
                if (activity.getRegStateId().equalsIgnoreCase("-1")) {
                    AppUtils2.showAlertAndFinish("Please Select Registration State", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getRegistrationNo())) {
                    AppUtils2.showAlertAndFinish("Please Enter Registration No", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getFirstName())) {

                    AppUtils2.showAlertAndFinish("Please Enter First Name", (EditMasterDoctorActivity) view);

                } else if (!AppUtils.isValidName(activity.getFirstName())) {
                    AppUtils2.showAlertAndFinish(((EditMasterDoctorActivity) view).getResources().getString(R.string.invalid_name), (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getLastName())) {
                    AppUtils2.showAlertAndFinish("Please Enter Last Name", (EditMasterDoctorActivity) view);

                } else if (!AppUtils.isValidName(activity.getLastName())) {
                    AppUtils2.showAlertAndFinish(((EditMasterDoctorActivity) view).getResources().getString(R.string.inavlidLastName), (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getEmail())) {
                    AppUtils2.showAlertAndFinish("Please Enter Email", (EditMasterDoctorActivity) view);

                } else if (!AppUtils.isValidEmail(activity.getEmail())) {
                    AppUtils2.showAlertAndFinish("Please Enter Valid Email", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getPassword())) {
                    AppUtils2.showAlertAndFinish("Please Enter Password", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getConfirmPassword())) {
                    AppUtils2.showAlertAndFinish("Please Enter Confirm Password", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getMobileNo())) {
                    AppUtils2.showAlertAndFinish("Please Enter Mobile Number", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getBirthDate())) {
                    AppUtils2.showAlertAndFinish("Please Enter date of birth", (EditMasterDoctorActivity) view);

                } else if (isBirthDateInFuture()) {
                    EditMasterDoctorActivity editActivity = (EditMasterDoctorActivity) view;
                    AppUtils2.showAlertAndFinish(editActivity.getString(R.string.dateoffuture), editActivity);

                } else if (!activity.isGenderSelected()) {
                    AppUtils2.showAlertAndFinish("Please Select Gender", (EditMasterDoctorActivity) view);

                } else if (activity.getSelectedLocations().size() == 0) {
                    AppUtils2.showAlertAndFinish(activity.getString(R.string.chopserviceavailable), activity);

                } else if (TextUtils.isEmpty(activity.getPassword()) || TextUtils.isEmpty(activity.getConfirmPassword())) {
                    // Both password fields are required in this mode; nothing to submit
                } else {
                    String password = activity.getPassword();
                    // The pattern needs at least one letter, one digit and one symbol from the
                    // listed set. It allows only letters, digits and those symbols, with 8 or more
                    // characters. abcdefg1! matches, while abcdefgh (no digit or symbol) and abc1!
                    // (too short) fail, and so does any string with a space.
                    Pattern passwordpattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=\\[{\\]};:<>|./?,-])[A-Za-z\\d!@#$%^&*()_+=\\[{\\]};:<>|./?,-]{8,}$");
                    if (passwordpattern.matcher(password).matches()) {
                        // Equality is checked only after the pattern passes. A weak password
                        // therefore reports hhmm_password_try_again even when the two fields
                        // differ.
                        if (activity.getPassword().equals(activity.getConfirmPassword())) {
                            if (activity.getPassword().length() >= 8 && activity.getConfirmPassword().length() >= 8) {
                                // Both strings are checked for a digit. Because they are already
                                // equal here, a failure means the shared value lacks one.
                                if (!AppUtils.containsDigit(activity.getPassword()) || !AppUtils.containsDigit(activity.getConfirmPassword())) {
                                    ((EditMasterDoctorActivity) view).showInvalidPasswordError();
                                } else {
                                    ((EditMasterDoctorActivity) view).onValidationSuccess();
                                }

                            } else {

                                ((EditMasterDoctorActivity) view).showInvalidPasswordError();
                            }

                        } else {
                            // Mismatched fields report through an alert rather than
                            // showInvalidPasswordError.
                            AppUtils2.showAlertAndFinish("Required Password and Confirm password must be same", (EditMasterDoctorActivity) view);
                        }
                    } else {
                        EditMasterDoctorActivity editActivity = (EditMasterDoctorActivity) view;
                        AppUtils2.showAlertAndFinish(editActivity.getString(R.string.hhmm_password_try_again), editActivity);
                    }
                }
            } else {
                // Any other request type: the same checks through email, but password and
                // confirmation may both be left empty. Only one-sided entry is rejected, and
                // locations are not checked.
                if (activity.getRegStateId().equalsIgnoreCase("-1")) {
                    AppUtils2.showAlertAndFinish("Please Select Registration State", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getRegistrationNo())) {
                    AppUtils2.showAlertAndFinish("Please Enter Registration No", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getFirstName())) {

                    AppUtils2.showAlertAndFinish("Please Enter First Name", (EditMasterDoctorActivity) view);

                } else if (!AppUtils.isValidName(activity.getFirstName())) {
                    AppUtils2.showAlertAndFinish(((EditMasterDoctorActivity) view).getResources().getString(R.string.invalid_name), (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getLastName())) {
                    AppUtils2.showAlertAndFinish("Please Enter Last Name", (EditMasterDoctorActivity) view);

                } else if (!AppUtils.isValidName(activity.getLastName())) {
                    AppUtils2.showAlertAndFinish(((EditMasterDoctorActivity) view).getResources().getString(R.string.inavlidLastName), (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getEmail())) {
                    AppUtils2.showAlertAndFinish("Please Enter Email", (EditMasterDoctorActivity) view);

                } else if (!AppUtils.isValidEmail(activity.getEmail())) {
                    AppUtils2.showAlertAndFinish("Please Enter Valid Email", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getPassword()) && !TextUtils.isEmpty(activity.getConfirmPassword())) {
                    AppUtils2.showAlertAndFinish("Please Enter Password", (EditMasterDoctorActivity) view);

                } else if (!TextUtils.isEmpty(activity.getPassword()) && TextUtils.isEmpty(activity.getConfirmPassword())) {
                    AppUtils2.showAlertAndFinish("Please Enter Confirm Password", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getMobileNo())) {
                    AppUtils2.showAlertAndFinish("Please Enter Mobile Number", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getBirthDate())) {
                    AppUtils2.showAlertAndFinish("Please Enter date of birth", (EditMasterDoctorActivity) view);

                } else if (isBirthDateInFuture()) {
                    EditMasterDoctorActivity editActivity = (EditMasterDoctorActivity) view;
                    AppUtils2.showAlertAndFinish(editActivity.getString(R.string.dateoffuture), editActivity);

                } else if (!activity.isGenderSelected()) {
                    AppUtils2.showAlertAndFinish("Please Select Gender", (EditMasterDoctorActivity) view);

                } else if (TextUtils.isEmpty(activity.getPassword()) || TextUtils.isEmpty(activity.getConfirmPassword())) {
                    // One-sided entry was rejected earlier, so reaching here means both fields are
                    // empty. The form passes without password checks, and validated is set false,
                    // which later picks the ShowAlertDialog after a successful update.
                    validated = false;
                    ((EditMasterDoctorActivity) view).onValidationSuccess();
                } else {

                    String password = activity.getPassword();
                    // Same password rules as in the request-type-1 branch: letter, digit, listed
                    // symbol, at least 8 characters.
                    Pattern passwordpattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=\\[{\\]};:<>|./?,-])[A-Za-z\\d!@#$%^&*()_+=\\[{\\]};:<>|./?,-]{8,}$");
                    if (passwordpattern.matcher(password).matches()) {
                        if (activity.getPassword().equals(activity.getConfirmPassword())) {
                            if (activity.getPassword().length() >= 8 && activity.getConfirmPassword().length() >= 8) {
                                if (!AppUtils.containsDigit(activity.getPassword()) || !AppUtils.containsDigit(activity.getConfirmPassword())) {
                                    ((EditMasterDoctorActivity) view).showInvalidPasswordError();
                                } else {
                                    // validated is set true only here, when a new password passed
                                    // every check. After a successful update,
                                    // updateDoctorAssistant then shows the EvravoAlertDialog with
                                    // the logout callback.
                                    validated = true;
                                    ((EditMasterDoctorActivity) view).onValidationSuccess();
                                }

                            } else {
                                ((EditMasterDoctorActivity) view).showInvalidPasswordError();
                            }

                        } else {
                            // A mismatch stops validation without changing validated, so its
                            // previous value is kept.
                            AppUtils2.showAlertAndFinish("Required Password and Confirm password must be same", (EditMasterDoctorActivity) view);
                        }
                    } else {
                        EditMasterDoctorActivity editActivity = (EditMasterDoctorActivity) view;
                        // A password failing the pattern also leaves validated unchanged and shows
                        // the hhmm_password_try_again string.
                        AppUtils2.showAlertAndFinish(editActivity.getString(R.string.hhmm_password_try_again), editActivity);
                    }


                }
            }


        }

    }
}
