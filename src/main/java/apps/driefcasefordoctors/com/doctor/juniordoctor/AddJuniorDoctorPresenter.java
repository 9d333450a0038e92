/*
 * Drives the add/edit junior-doctor screen. Each network method builds a request model, checks
 * connectivity and enqueues a Retrofit call whose String body is parsed with Gson and checked with
 * RequestSigner.verifyResponse. A verified, non-error result is handed to the screen, a server
 * error goes to showMessage, and a transport failure goes to onRequestFailed or showNoInternet.
 * Form values are read from the activity reference, while results go back through the view
 * reference, which every callback casts to AddJuniorDoctorActivity. validateInput checks the form
 * in a fixed order and calls onInputValid only when all checks pass; isBirthDateInFuture supports
 * it and writes the shared date field.
 */
package apps.driefcasefordoctors.com.doctor.juniordoctor;

import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import android.text.TextUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.doctor.model.AddDoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.AddDoctorAssistantResponseModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResponseModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorLocationReqModel;
import apps.driefcasefordoctors.com.doctor.model.LocationCheckRequestModel;
import apps.driefcasefordoctors.com.doctor.model.LocationCheckResponseModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionRequestModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionResponseModel;
import apps.driefcasefordoctors.com.doctor.model.ProfilePicRequestModel;
import apps.driefcasefordoctors.com.doctor.model.ProfilePicResponseModel;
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

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import view.AddJuniorDoctorView;

/**
 * Apart from date, the presenter keeps no state between calls. Each network method is independent,
 * so several requests can be in flight at once and their callbacks arrive in whatever order the
 * replies come back.
 */
public final class AddJuniorDoctorPresenter {

    /**
     * Holds the birth date last parsed by isBirthDateInFuture. It is reset to null before each
     * parse, so after a failed parse it stays null instead of keeping the previous value.
     */
    private Date date;
    /**
     * Receives every result. Each callback casts it to AddJuniorDoctorActivity, so any other
     * AddJuniorDoctorView implementation throws ClassCastException at its first callback. Most
     * methods return without doing anything when it is null.
     */
    private AddJuniorDoctorView addJuniorDoctorView;
    /**
     * Source of form values: registration data, names, email, password pair, birth date, screen
     * mode and selected locations. They are read when requests are built and when validateInput
     * runs.
     */
    private AddJuniorDoctorActivity addJuniorDosctorActivity;

    /**
     * Stores both references without checking them; no request starts until a load, check, add,
     * update or upload method is called.
     */
    public AddJuniorDoctorPresenter(AddJuniorDoctorActivity addJuniorDoctorActivity, AddJuniorDoctorView view) {
        this.addJuniorDosctorActivity = addJuniorDoctorActivity;
        this.addJuniorDoctorView = view;
    }

    /**
     * Fetches the salutation list and passes it to fillSalutationsList as id/title pairs in server
     * order. Unlike most methods here it does not test the view for null before building the
     * request.
     */
    public void loadSalutations() {
        boolean isInternetAvailable = NetworkUtils.isNetworkConnected();
        if (isInternetAvailable) {

            SalutationsRequestModel salutationsRequestModel = new SalutationsRequestModel();
            // Each request model carries a command type string; this one selects the salutation
            // list.
            salutationsRequestModel.setCommandType("get_all_salutations");

            // The client is built from the request's JSON serialization, and the same model object
            // is also passed to the endpoint method. enqueue is asynchronous, so this method
            // returns before any result arrives.
            ApiClientProvider.newInstance().getClient(new Gson().toJson(salutationsRequestModel)).getSalutationsList(salutationsRequestModel)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                            // The body is parsed only when MiscUtilsKt.dismissLoaderAndCheck
                            // returns true; otherwise the response produces no further action
                            // here.
                            if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                                SalutationsResponseModel salutationsResponseModel = new SalutationsResponseModel();
                                // The empty instance created on the line above is always replaced
                                // by the parse result. Gson yields null for a null body, and the
                                // null test below catches that case.
                                salutationsResponseModel = new Gson().fromJson(response.body(),
                                        SalutationsResponseModel.class);
                                // Verification takes both the raw Response and its body. When it
                                // fails, the response is dropped without any message to the user.
                                boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

                                // A null parse result or a failed verification ends handling
                                // silently. Only a verified model reaches the isError split
                                // between the list and the server message.
                                if (salutationsResponseModel != null && isVerified) {
                                    if (!salutationsResponseModel.isError()) {
                                        ArrayList<SalutationModel> salutationModels = new ArrayList<>();

                                        // Copies each server entry into a new SalutationModel,
                                        // keeping server order. An empty server list gives an
                                        // empty list to fillSalutationsList.
                                        for (int i = 0; i < salutationsResponseModel.getResult().getSalutationList().size(); i++) {
                                            salutationModels.add(new SalutationModel(salutationsResponseModel.getResult().getSalutationList().get(i).getSalutationID(),
                                                    salutationsResponseModel.getResult().getSalutationList().get(i).getSalutationTitle()));
                                        }
                                        ((AddJuniorDoctorActivity) addJuniorDoctorView).fillSalutationsList(salutationModels);
                                    } else {
                                        ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(salutationsResponseModel.getMessage());
                                    }
                                }
                            }
                        }

                        // Transport failure on this call shows the no-internet state, not
                        // onRequestFailed as the later methods do.
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Closes the shared loader before showing the no-internet state, the
                            // same as the no-network branch below.
                            LoaderDialog.getInstance().dismiss();
                            ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();
                        }
                    });
        } else {
            // With no connectivity the request is never built into a call; the loader is closed
            // and the no-internet state shown directly.
            LoaderDialog.getInstance().dismiss();
            ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();
        }
    }

    /**
     * Fetches doctor specialities, opening the loader first. The list handed to
     * setSpecialitiesList starts with a selectable placeholder ahead of the server entries.
     */
    public void loadSpecialities() {
        if (NetworkUtils.isNetworkConnected()) {

            // Opened before the request; the response path then goes through
            // dismissLoaderAndCheck.
            LoaderDialog.getInstance().show();

            RequestGetDoctorSpecialities doctorSpecialitiesModel = new RequestGetDoctorSpecialities();
            // The command type selects the doctor specialities list for this request.
            doctorSpecialitiesModel.setCommandType("get_doctor_specialities");

            Call<String> loginCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(doctorSpecialitiesModel))
                    .getDoctorSpecialities(doctorSpecialitiesModel);

            new Gson().toJson(doctorSpecialitiesModel);
            int logLevel = AppUtils.logLevel;

            loginCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // As in loadSalutations, parsing and verification run only when the helper
                    // accepts the response.
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {

                        ResponseGetDoctorSpecialities responseGetDoctorSpecialities = new ResponseGetDoctorSpecialities();
                        responseGetDoctorSpecialities = new Gson().fromJson(response.body(),
                                ResponseGetDoctorSpecialities.class);
                        // Verification result gates everything below; a failed check leaves the
                        // spinner state to the helper above and shows nothing.
                        boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

                        if (isVerified) {
                            if (!responseGetDoctorSpecialities.isError()) {
                                ArrayList<DoctorSpecialitiesModel> specialitiesList = new ArrayList<>();
                                // Placeholder entry with an empty id at index 0. With n
                                // specialities from the server the list holds n+1 entries, and
                                // real entries start at index 1; for example, 4 server rows give 5
                                // items.
                                specialitiesList.add(new DoctorSpecialitiesModel("", "Select Specialization"));
                                // Copies the speciality id and name of each server row, in order,
                                // after the placeholder.
                                for (int i = 0; i < responseGetDoctorSpecialities.getResult().getDoctorSpecialities().size(); i++) {
                                    specialitiesList.add(new DoctorSpecialitiesModel(
                                            responseGetDoctorSpecialities.getResult().getDoctorSpecialities().get(i).getDoctorSpecialityId(),
                                            responseGetDoctorSpecialities.getResult().getDoctorSpecialities().get(i).getSpeciality()));
                                }
                                ((AddJuniorDoctorActivity)addJuniorDoctorView).setSpecialitiesList(specialitiesList);
                            } else {
                                ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(responseGetDoctorSpecialities.getMessage());
                            }
                        }
                    }
                }

                // Both failure here and missing connectivity lead to showNoInternet.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();
                }
            });
        } else {
            ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();
        }

    }

    /**
     * Requests registration states, passing the last-checked timestamp stored in
     * EvraVoDoctorApplication. The server's list goes unchanged to setRegStateList. When the view
     * is null the method does nothing at all.
     */
    public void loadRegisteredStates() {

        if (addJuniorDoctorView != null) {

            if (NetworkUtils.isNetworkConnected()) {

                RegisterStateRequestModel registerStateRequestModel = new RegisterStateRequestModel();
                registerStateRequestModel.setCommandType("get_all_regstate");
                // Sends the timestamp kept in application state. This method reads it but never
                // writes a new value back.
                registerStateRequestModel.setLastCheckedDtm(EvraVoDoctorApplication.getLastCheckedDtmRegisterState());
                ApiClientProvider.newInstance().getClient(new Gson().toJson(registerStateRequestModel)).getRegisteredStateList(registerStateRequestModel)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // Tests response.isSuccessful() directly rather than going through
                                // the loader helper, so the loader is not touched on this path.
                                if (response.isSuccessful()) {
                                    RegisterStateResponseModel stateResponseModel = new RegisterStateResponseModel();
                                    stateResponseModel = new Gson().fromJson(response.body(),
                                            RegisterStateResponseModel.class);
                                    boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

                                    // Failed verification ends handling with no UI call; otherwise
                                    // isError chooses between setRegStateList and showMessage.
                                    if (isVerified) {

                                        if (!stateResponseModel.isError()) {

                                            ((AddJuniorDoctorActivity) addJuniorDoctorView).setRegStateList(stateResponseModel.getResult().getRegStateList());

                                        } else {
                                            ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(stateResponseModel.getMessage());
                                        }
                                    }
                                }
                            }

                            // A transport failure is reported through onRequestFailed.
                            // showNoInternet is used only when connectivity is already missing
                            // before the call.
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                ((AddJuniorDoctorActivity)addJuniorDoctorView).onRequestFailed();
                            }
                        });
            } else {
                ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();
            }
        }

    }

    /**
     * Sends one location check/uncheck for the assistant given as doctorId, under the current
     * master doctor. On success only the loader is dismissed; the screen's own location list is
     * not changed here.
     */
    public void checkLocation(String locationId, String doctorId) {
        if (addJuniorDoctorView != null) {
            if (NetworkUtils.isNetworkConnected()) {
                LocationCheckRequestModel locationCheckRequestModel = new LocationCheckRequestModel();
                locationCheckRequestModel.setLocationId(locationId);
                locationCheckRequestModel.setDoctorAssistantId(doctorId);
                // The master doctor id comes from application state, not from the arguments.
                locationCheckRequestModel.setMasterdoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                // The command type marks this as a location check/uncheck request; locationId
                // names the single location affected.
                locationCheckRequestModel.setCommandType("location_check_uncheck");

                new Gson().toJson(locationCheckRequestModel);
                int logLevel = AppUtils.logLevel;

                Call<String> locationCheckCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(locationCheckRequestModel))
                        .getLocationCheckUncheck(locationCheckRequestModel);
                locationCheckCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LocationCheckResponseModel locationCheckResponseModel = new LocationCheckResponseModel();
                            locationCheckResponseModel = new Gson().fromJson(response.body(),
                                    LocationCheckResponseModel.class);
                            boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

                            // A null parse result or failed verification ends handling silently.
                            if (locationCheckResponseModel != null && isVerified) {
                                // Error codes 60 and 61 both send the server message to
                                // showLocationCheckError. Any other error code goes to the generic
                                // showMessage.
                                if (!locationCheckResponseModel.isError()) {
                                    // The loader is fetched with the activity passed in. This is
                                    // the only UI effect of a successful check.
                                    LoaderDialog.getInstance((AddJuniorDoctorActivity) addJuniorDoctorView).dismiss();
                                } else if (locationCheckResponseModel.getErrorCode() == 60) {
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showLocationCheckError(locationCheckResponseModel.getMessage());
                                } else if (locationCheckResponseModel.getErrorCode() == 61) {
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showLocationCheckError(locationCheckResponseModel.getMessage());
                                } else {
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(locationCheckResponseModel.getMessage());
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((AddJuniorDoctorActivity)addJuniorDoctorView).onRequestFailed();
                    }
                });
            }
            else {
                ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();
            }
        }
    }

    /**
     * Registers a new assistant from the form values plus the given permission and location lists.
     * On success onAssistantAdded receives the new assistant's id and the server message; a server
     * error goes to showMessage.
     */
    public void addAssistant(final ArrayList<PermissionModel> permissionModelArrayList, ArrayList<LocationResponseModel.LocationList> locationModelArrayList) {
        if (addJuniorDoctorView != null) {
            // Every location in locationModelArrayList is converted, ticked or not, with its
            // checked flag copied. For example, three locations with one ticked give three
            // entries, one of them checked. The list must be non-null or the loop throws
            // NullPointerException.
            final ArrayList<DoctorLocationReqModel> doctorLocationArrayList = new ArrayList<>();
            DoctorLocationReqModel locationModel;
            for (LocationResponseModel.LocationList model : locationModelArrayList) {
                locationModel = new DoctorLocationReqModel();
                locationModel.setLocationId(model.getLocationId());
                locationModel.setChecked(model.isChecked());
                doctorLocationArrayList.add(locationModel);
            }
            // The location list above is built before this connectivity check, so it is computed
            // even when no request is sent.
            if (NetworkUtils.isNetworkConnected()) {

                //this method to add assistant i  server
                final AddDoctorAssistantRequestModel addDoctorAssistantRequestModel = new AddDoctorAssistantRequestModel();
                // The command for creating the record. updateAssistant uses a different command
                // and also sends an explicit assistant id.
                addDoctorAssistantRequestModel.setCommandType("register_doctor_assistants");
                // Fields this screen does not collect (address, city, pincode, gender, profile
                // image) are sent as empty strings.
                addDoctorAssistantRequestModel.setAddress("");
                // Registration, name, contact, password, birth date and degree values are read
                // from the activity at this moment, so they reflect the form as it stands when
                // addAssistant is called.
                addDoctorAssistantRequestModel.setRegStateId(addJuniorDosctorActivity.getRegStateId());
                addDoctorAssistantRequestModel.setRegistrationNo(addJuniorDosctorActivity.getRegistrationNo());
                addDoctorAssistantRequestModel.setFirstName(addJuniorDosctorActivity.getFirstName());
                addDoctorAssistantRequestModel.setLastName(addJuniorDosctorActivity.getLastName());

                addDoctorAssistantRequestModel.setEmail(addJuniorDosctorActivity.getEmail());
                addDoctorAssistantRequestModel.setPassword(addJuniorDosctorActivity.getPassword());
                addDoctorAssistantRequestModel.setMobileNo(addJuniorDosctorActivity.getMobileNo());
                addDoctorAssistantRequestModel.setBirthDate(addJuniorDosctorActivity.getBirthDate());
                addDoctorAssistantRequestModel.setDegree(addJuniorDosctorActivity.getDegree());
                addDoctorAssistantRequestModel.setPermissionIdList(permissionModelArrayList);
                // The role is fixed to "D" here, the same value updateAssistant sends.
                addDoctorAssistantRequestModel.setRole("D");
                addDoctorAssistantRequestModel.setCityId("");
                addDoctorAssistantRequestModel.setPincodeId("");
                addDoctorAssistantRequestModel.setGender("");
                addDoctorAssistantRequestModel.setDeviceToken("123456ABCDEREOHIERJOERE");
                addDoctorAssistantRequestModel.setDeviceId("994988ec4bcbde1de8");
                addDoctorAssistantRequestModel.setDeviceType("a");
                addDoctorAssistantRequestModel.setProfileImage("");
                addDoctorAssistantRequestModel.setSalutationID(addJuniorDosctorActivity.getSalutationId());
                addDoctorAssistantRequestModel.setSpecialization(addJuniorDosctorActivity.getSpecialization());
                // The creator is the master doctor from application state, the same id
                // checkLocation sends.
                addDoctorAssistantRequestModel.setCreatedBy(EvraVoDoctorApplication.getMasterDoctorId());
                // An empty assistant id list is sent alongside the converted location list.
                addDoctorAssistantRequestModel.setDoctorAssistantIdList(new ArrayList<>());
                addDoctorAssistantRequestModel.setLocationList(doctorLocationArrayList);


                Call<String> request = ApiClientProvider.newInstance().getClient(new Gson().toJson(addDoctorAssistantRequestModel))
                        .addDoctorAssistant(addDoctorAssistantRequestModel);

                request.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            AddDoctorAssistantResponseModel addDoctorAssistantResponseModel = new AddDoctorAssistantResponseModel();
                            addDoctorAssistantResponseModel = new Gson().fromJson(response.body(), AddDoctorAssistantResponseModel.class);
                            boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

                            if (isVerified) {
                                // On success getResult() supplies the new assistant's id, which
                                // the screen receives together with the server message.
                                if (!addDoctorAssistantResponseModel.isError()) {
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).onAssistantAdded(addDoctorAssistantResponseModel.getResult().getDoctorAssistantId(), addDoctorAssistantResponseModel.getMessage());
                                } else {
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(addDoctorAssistantResponseModel.getMessage());
                                }
                            }
                        }
                    }

                    // Any transport failure goes to onRequestFailed, the same as the other create,
                    // update and load calls.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        ((AddJuniorDoctorActivity)addJuniorDoctorView).onRequestFailed();
                    }
                });
            }
            else {
                ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();
            }
        }
    }


    /**
     * Fetches the full permission catalogue with an empty last-checked timestamp. With the view
     * null, or with no connectivity, it returns without any UI call.
     */
    public void loadPermissions(){
        if(addJuniorDoctorView != null){
            if(NetworkUtils.isNetworkConnected()){
                PermissionRequestModel permissionRequestModel = new PermissionRequestModel();
                // The command type selects the full permission catalogue.
                permissionRequestModel.setCommandType("api_get_all_permission");
                permissionRequestModel.setLastCheckedDtm("");

                Call<String> loadPermission = ApiClientProvider.newInstance().getClient(new Gson().toJson(permissionRequestModel))
                        .getAllPermission(permissionRequestModel);
                loadPermission.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(response.isSuccessful()){
                            PermissionResponseModel permissionResponseModel = new PermissionResponseModel();
                            permissionResponseModel = new Gson().fromJson(response.body(),PermissionResponseModel.class);
                            boolean isVerified = new RequestSigner().verifyResponse(response,response.body());

                            if(isVerified){
                                // The same list goes to showPermissionList for display and to
                                // setAllPermissions for the screen to keep.
                                if(!permissionResponseModel.isError()){
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showPermissionList(permissionResponseModel.getResult().getLstPermission());
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).setAllPermissions(permissionResponseModel.getResult().getLstPermission());
                                }
                                else{
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(permissionResponseModel.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((AddJuniorDoctorActivity) addJuniorDoctorView).onRequestFailed();
                    }
                });
            }
        }
    }


    /**
     * Loads one assistant's record by id. On success the details go to setAssistantDetails first,
     * then that record's own permission list goes to showPermissionList.
     */
    public void loadAssistant(String assistantId) {

        if (addJuniorDoctorView != null) {
            if (NetworkUtils.isNetworkConnected()) {

                final DoctorAssistantRequestModel doctorAssistantRequestModel = new DoctorAssistantRequestModel();
                // The command type selects a single assistant by the id set on the next line.
                doctorAssistantRequestModel.setCommandType("api_get_by_doctorassistantid");
                doctorAssistantRequestModel.setDoctorAssistantId(assistantId);

                Call<String> request = ApiClientProvider.newInstance().getClient(new Gson().toJson(doctorAssistantRequestModel))
                        .getDoctorAssistantById(doctorAssistantRequestModel);

                request.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            DoctorAssistantResponseModel addDoctorAssistantResponseModel = new DoctorAssistantResponseModel();
                            addDoctorAssistantResponseModel = new Gson().fromJson(response.body(), DoctorAssistantResponseModel.class);
                            boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

                            if (isVerified) {
                                // Both screen calls read from the same getResult() object, so the
                                // details and the permission list shown come from one response.
                                if (!addDoctorAssistantResponseModel.isError()) {

                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).setAssistantDetails(addDoctorAssistantResponseModel.getResult());
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showPermissionList(addDoctorAssistantResponseModel.getResult().getLstPermissionList());

                                } else {
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(addDoctorAssistantResponseModel.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        ((AddJuniorDoctorActivity)addJuniorDoctorView).onRequestFailed();
                    }
                });
            }
            else {
                ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();
            }
        }

    }

    /**
     * Fetches work locations for the screen. The ids sent depend on the stored role and on the
     * screen mode. On success the list goes to setLocationList and the loader is closed.
     */
    public void loadLocations(final String assistantId) {
        if (NetworkUtils.isNetworkConnected()) {

            LocationRequestModel locationRequestModel = new LocationRequestModel();
            // Role "1" sends the logged-in doctor id as doctorAssistantId, and role "2" sends the
            // master doctor id. Any other role leaves that field unset. getRole() must be non-null
            // or equals throws.
            if (EvraVoDoctorApplication.getRole().equals("1")) {
                locationRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            } else if (EvraVoDoctorApplication.getRole().equals("2")) {
                locationRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
            }
            // The master doctor id is sent in every role case, along with an empty last-checked
            // timestamp.
            locationRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            locationRequestModel.setLastCheckedDtm("");
            // Only in screen mode 2 is the assistantId argument sent as doctorId. In any other
            // mode the argument is not used.
            if (addJuniorDosctorActivity.getScreenMode() == 2) {
                locationRequestModel.setDoctorId(assistantId);
            }
            locationRequestModel.setCommandType("get_list_location");

            new Gson().toJson(locationRequestModel);
            int logLevel = AppUtils.logLevel;

            Call<String> locationListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(locationRequestModel))
                    .getLocationList(locationRequestModel);

            locationListCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {
                        LocationResponseModel locationResponseModel = new LocationResponseModel();
                        locationResponseModel = new Gson().fromJson(response.body(),
                                LocationResponseModel.class);
                        boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

                        // Like loadSalutations, this path checks the parse result for null before
                        // testing verification.
                        if (locationResponseModel != null && isVerified) {
                            if (!locationResponseModel.isError()) {
                                // On success the server's last-checked timestamp is saved for work
                                // locations before the list reaches setLocationList. The loader is
                                // closed after both.
                                EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(locationResponseModel.getResult().getLastCheckedDtm());
                                ((AddJuniorDoctorActivity) addJuniorDoctorView).setLocationList(locationResponseModel.getResult().getLocationList());
                                LoaderDialog.getInstance((AddJuniorDoctorActivity) addJuniorDoctorView).dismiss();
                            } else {
                                ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(locationResponseModel.getMessage());
                            }
                        }
                    } else {
                        response.code();
                    }
                }

                // A transport failure goes to onRequestFailed; a non-successful HTTP status causes
                // no UI call.
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    ((AddJuniorDoctorActivity)addJuniorDoctorView).onRequestFailed();

                }
            });
        } else {
            ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();
        }
    }


    /**
     * Sends the edited form for doctorAssistantId with the given profile image, permission list
     * and locations. On success it refreshes cached profile data when the edited record is the
     * logged-in user, closes the loader and passes the server message to showAlertAndFinish.
     */
    public void updateAssistant(final String doctorAssistantId, final ArrayList<PermissionModel> permissionModelArrayList, String profileImage, ArrayList<LocationResponseModel.LocationList> locationArrayList) {

        if (addJuniorDoctorView != null) {
            // Locations are converted exactly as in addAssistant: every entry is kept with its
            // checked flag, and a null list throws.
            final ArrayList<DoctorLocationReqModel> doctorLocationArrayList = new ArrayList<>();
            DoctorLocationReqModel locationModel;
            for (LocationResponseModel.LocationList model : locationArrayList) {
                locationModel = new DoctorLocationReqModel();
                locationModel.setLocationId(model.getLocationId());
                locationModel.setChecked(model.isChecked());
                doctorLocationArrayList.add(locationModel);
            }
            if (NetworkUtils.isNetworkConnected()) {

                final UpdateDoctorAssistantRequestModel updateAssistantRequestModel = new UpdateDoctorAssistantRequestModel();
                // The update command goes with the explicit assistant id on the next line.
                // Otherwise the request carries the same form fields as addAssistant, plus the
                // caller's profile image.
                updateAssistantRequestModel.setCommandType("update_doctorassistant");
                updateAssistantRequestModel.setDoctorAssistantId(doctorAssistantId);
                updateAssistantRequestModel.setRegStateId(addJuniorDosctorActivity.getRegStateId());
                updateAssistantRequestModel.setRegistrationNo(addJuniorDosctorActivity.getRegistrationNo());
                updateAssistantRequestModel.setFirstName(addJuniorDosctorActivity.getFirstName());
                updateAssistantRequestModel.setLastName(addJuniorDosctorActivity.getLastName());
                updateAssistantRequestModel.setEmail(addJuniorDosctorActivity.getEmail());
                updateAssistantRequestModel.setPassword(addJuniorDosctorActivity.getPassword());
                // Address, gender, city and pincode are sent empty here as well.
                updateAssistantRequestModel.setAddress("");
                updateAssistantRequestModel.setMobileNo(addJuniorDosctorActivity.getMobileNo());
                updateAssistantRequestModel.setBirthDate(addJuniorDosctorActivity.getBirthDate());
                updateAssistantRequestModel.setGender("");
                updateAssistantRequestModel.setRole("D");
                updateAssistantRequestModel.setCityId("");
                updateAssistantRequestModel.setDegree(addJuniorDosctorActivity.getDegree());
                updateAssistantRequestModel.setSpecialization(addJuniorDosctorActivity.getSpecialization());
                updateAssistantRequestModel.setPincodeId("");
                updateAssistantRequestModel.setProfileImage(profileImage);
                updateAssistantRequestModel.setDoctorAssistantIdList(new ArrayList<>());
                updateAssistantRequestModel.setPermissionIdList(permissionModelArrayList);
                updateAssistantRequestModel.setLocationList(doctorLocationArrayList);
                updateAssistantRequestModel.setSalutationID(addJuniorDosctorActivity.getSalutationId());

                Call<String> request = ApiClientProvider.newInstance().getClient(new Gson().toJson(updateAssistantRequestModel))
                        .updateAssistantDoctor(updateAssistantRequestModel);

                request.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            UpdateDoctorAssistantResponseModel updateDoctorAssistantResponseModel = new UpdateDoctorAssistantResponseModel();
                            updateDoctorAssistantResponseModel = new Gson().fromJson(response.body(), UpdateDoctorAssistantResponseModel.class);
                            boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

                            if (isVerified) {
                                if (!updateDoctorAssistantResponseModel.isError()) {
                                    // When the edited record is the signed-in user, the app-wide
                                    // first and last name are refreshed from the form, and the
                                    // profile picture from the server result. Editing anyone else
                                    // leaves application state untouched.
                                    if (doctorAssistantId.equals(EvraVoDoctorApplication.getDoctorId())) {
                                        EvraVoDoctorApplication.setFirstName(addJuniorDosctorActivity.getFirstName());
                                        EvraVoDoctorApplication.setLastName(addJuniorDosctorActivity.getLastName());
                                        EvraVoDoctorApplication.setProfilePic(updateDoctorAssistantResponseModel.getResult().getProfilePic());
                                    }

                                    // The message is read before the loader is closed, then handed
                                    // to the static showAlertAndFinish with the activity.
                                    String message = updateDoctorAssistantResponseModel.getMessage();
                                    AddJuniorDoctorActivity activity = (AddJuniorDoctorActivity) addJuniorDoctorView;
                                    // The loader is closed first, so the alert is not shown while
                                    // the loader is still up.
                                    LoaderDialog.getInstance(activity).dismiss();
                                    AddJuniorDoctorActivity.showAlertAndFinish(message, activity);
                                } else {
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(updateDoctorAssistantResponseModel.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((AddJuniorDoctorActivity)addJuniorDoctorView).onRequestFailed();
                    }
                });

            } else {
                ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();            }
        }

    }

    /**
     * Uploads profilePic for doctorId. The flag b only controls feedback on success: true shows
     * the server message and then calls onProfilePicUploaded(true), and false calls
     * onProfilePicUploaded(false) alone. A server error reaches showMessage whatever b is.
     */
    public void uploadProfilePicture(final String doctorId, String profilePic, final boolean b) {

        if (addJuniorDoctorView != null) {

            if (NetworkUtils.isNetworkConnected()) {

                final ProfilePicRequestModel changeProfilePicRequestModel = new ProfilePicRequestModel();
                // The command type selects the profile picture change; only the id and the image
                // value are sent.
                changeProfilePicRequestModel.setCommandType("change_doctor_profile_picture");
                changeProfilePicRequestModel.setDoctorAssistantId(doctorId);
                changeProfilePicRequestModel.setProfileImage(profilePic);


                Call<String> uploadProfilePic = ApiClientProvider.newInstance().getClient(new Gson().toJson(changeProfilePicRequestModel))
                        .uploadProfilePic(changeProfilePicRequestModel);

                uploadProfilePic.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            ProfilePicResponseModel profilePicResponseModel = new ProfilePicResponseModel();
                            profilePicResponseModel = new Gson().fromJson(response.body(), ProfilePicResponseModel.class);
                            boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

                            if (isVerified) {
                                if (!profilePicResponseModel.isError()) {
                                    // Both branches report the upload to the screen; only the true
                                    // branch also shows the server's message first.
                                    if (b) {
                                        ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(profilePicResponseModel.getMessage());
                                        ((AddJuniorDoctorActivity) addJuniorDoctorView).onProfilePicUploaded(b);
                                    } else {
                                        ((AddJuniorDoctorActivity) addJuniorDoctorView).onProfilePicUploaded(b);
                                    }
                                } else {
                                    ((AddJuniorDoctorActivity) addJuniorDoctorView).showMessage(profilePicResponseModel.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((AddJuniorDoctorActivity)addJuniorDoctorView).onRequestFailed();
                    }
                });
            }
            else {
                ((AddJuniorDoctorActivity)addJuniorDoctorView).showNoInternet();            }
        }
    }


    /**
     * Checks the form one field at a time in a fixed order and stops at the first failure.
     * Failures are reported through AppUtils2.showAlertAndFinish or showPasswordError, and
     * onInputValid runs only when every check passes. Both branches test the same fields in the
     * same order and differ only in how they handle the password pair.
     */
    public void validateInput() {
        if (addJuniorDoctorView != null) {

            // Screen mode 1 requires a password; otherwise password and confirmation are optional.
            if (addJuniorDosctorActivity.getScreenMode() == 1) {
                // A registration state id of "-1" triggers the select-state alert. getRegStateId
                // must be non-null for equalsIgnoreCase to run.
                if (addJuniorDosctorActivity.getRegStateId().equalsIgnoreCase("-1")) {
                    AppUtils2.showAlertAndFinish("Please Select Registration State", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getRegistrationNo())) {
                    AppUtils2.showAlertAndFinish("Please Enter Registration No", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getFirstName())) {
                    AppUtils2.showAlertAndFinish("Please Enter First Name", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (!AppUtils.isValidName(addJuniorDosctorActivity.getFirstName())) {
                    AppUtils2.showAlertAndFinish(addJuniorDosctorActivity.getResources().getString(R.string.invalid_first_name), addJuniorDosctorActivity);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getLastName())) {
                    AppUtils2.showAlertAndFinish("Please Enter Last Name", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (!AppUtils.isValidName(addJuniorDosctorActivity.getLastName())) {
                    AppUtils2.showAlertAndFinish(addJuniorDosctorActivity.getResources().getString(R.string.invalid_last_name), addJuniorDosctorActivity);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getDegree())) {
                    AppUtils2.showAlertAndFinish("Please Enter Degree", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getEmail())) {
                    AppUtils2.showAlertAndFinish("Please Enter Email", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (!AppUtils.isValidEmail(addJuniorDosctorActivity.getEmail())) {
                    AppUtils2.showAlertAndFinish("Please Enter Valid Email", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getPassword())) {
                    AppUtils2.showAlertAndFinish("Please Enter Password", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getConfirmPassword())) {
                    AppUtils2.showAlertAndFinish("Please Enter Confirm Password", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getMobileNo())) {
                    AppUtils2.showAlertAndFinish("Please Enter Mobile Number", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getBirthDate())) {
                    AppUtils2.showAlertAndFinish("Please Enter date of birth", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (isBirthDateInFuture()) {
                    AppUtils2.showAlertAndFinish(((AddJuniorDoctorActivity)addJuniorDoctorView).getString(R.string.birth_date_in_future),  (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (addJuniorDosctorActivity.getSelectedLocations().size() == 0) {
                    AppUtils2.showAlertAndFinish(((AddJuniorDoctorActivity)addJuniorDoctorView).getString(R.string.select_at_least_one_location),  (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (!TextUtils.isEmpty(addJuniorDosctorActivity.getPassword()) && !TextUtils.isEmpty(addJuniorDosctorActivity.getConfirmPassword())) {
                    // Requires at least one letter, one digit and one symbol from the listed set,
                    // allows only letters, digits and those symbols, and needs 8 or more
                    // characters. For example, "abcd1234" fails for lacking a symbol, "abcd123!"
                    // passes, and "abcd 12!" fails because a space is not allowed.
                    String patternMacthAnyOneDigit = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=\\[{\\]};:<>|./?,-])[A-Za-z\\d!@#$%^&*()_+=\\[{\\]};:<>|./?,-]{8,}$";

                    // Compiled on each call; matches() tests the whole password, not a substring.
                    java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(patternMacthAnyOneDigit);
                    boolean pass = pattern.matcher(addJuniorDosctorActivity.getPassword()).matches();

                    // A pattern failure shows the combined password-rule message. After that the
                    // order is equality, then length, then digit presence, and each failure has
                    // its own report.
                    if (pass) {
                        // A mismatch is reported only after the password itself fits the pattern.
                        // For example, "abcd123!" with confirmation "abcd123?" reaches this alert.
                        if (addJuniorDosctorActivity.getPassword().equals(addJuniorDosctorActivity.getConfirmPassword())) {
                            // Both lengths are compared with 8; a shorter value goes to
                            // showPasswordError.
                            if (addJuniorDosctorActivity.getPassword().length() >= 8 && addJuniorDosctorActivity.getConfirmPassword().length() >= 8) {
                                // AppUtils.containsDigit must accept both fields before
                                // onInputValid runs.
                                if (AppUtils.containsDigit(addJuniorDosctorActivity.getPassword())
                                        && AppUtils.containsDigit(addJuniorDosctorActivity.getConfirmPassword())) {
                                    ((AddJuniorDoctorActivity)addJuniorDoctorView).onInputValid();
                                } else {
                                    ((AddJuniorDoctorActivity)addJuniorDoctorView).showPasswordError();
                                }
                            } else {
                                ((AddJuniorDoctorActivity)addJuniorDoctorView).showPasswordError();
                            }
                        } else {
                            AppUtils2.showAlertAndFinish("Required Password and Confirm password must be same", (AddJuniorDoctorActivity)addJuniorDoctorView);
                        }
                    } else {
                        AppUtils2.showAlertAndFinish(((AddJuniorDoctorActivity)addJuniorDoctorView).getString(R.string.enter_password_and_confirm_password),  (AddJuniorDoctorActivity)addJuniorDoctorView);
                    }
                }
            } else {
                // Same field order as screen mode 1, except for the password and confirmation
                // pair.
                if (addJuniorDosctorActivity.getRegStateId().equalsIgnoreCase("-1")) {
                    AppUtils2.showAlertAndFinish("Please Select Registration State", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getRegistrationNo())) {
                    AppUtils2.showAlertAndFinish("Please Enter Registration No", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getFirstName())) {
                    AppUtils2.showAlertAndFinish("Please Enter First Name", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (!AppUtils.isValidName(addJuniorDosctorActivity.getFirstName())) {
                    AppUtils2.showAlertAndFinish(addJuniorDosctorActivity.getResources().getString(R.string.invalid_first_name), addJuniorDosctorActivity);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getLastName())) {
                    AppUtils2.showAlertAndFinish("Please Enter Last Name", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (!AppUtils.isValidName(addJuniorDosctorActivity.getLastName())) {
                    AppUtils2.showAlertAndFinish(addJuniorDosctorActivity.getResources().getString(R.string.invalid_last_name), addJuniorDosctorActivity);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getDegree())) {
                    AppUtils2.showAlertAndFinish("Please Enter Degree", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getEmail())) {
                    AppUtils2.showAlertAndFinish("Please Enter Email", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (!AppUtils.isValidEmail(addJuniorDosctorActivity.getEmail())) {
                    AppUtils2.showAlertAndFinish("Please Enter Valid Email", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getPassword()) && !TextUtils.isEmpty(addJuniorDosctorActivity.getConfirmPassword())) {
                    AppUtils2.showAlertAndFinish("Please Enter Password", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (!TextUtils.isEmpty(addJuniorDosctorActivity.getPassword()) && TextUtils.isEmpty(addJuniorDosctorActivity.getConfirmPassword())) {

                    // The reverse case: a password without a confirmation.
                    AppUtils2.showAlertAndFinish("Please Enter Confirm Password", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getMobileNo())) {

                    AppUtils2.showAlertAndFinish("Please Enter Mobile Number", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (TextUtils.isEmpty(addJuniorDosctorActivity.getBirthDate())) {

                    AppUtils2.showAlertAndFinish("Please Enter date of birth", (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (isBirthDateInFuture()) {
                    AppUtils2.showAlertAndFinish(((AddJuniorDoctorActivity)addJuniorDoctorView).getString(R.string.birth_date_in_future),  (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (addJuniorDosctorActivity.getSelectedLocations().size() == 0) {
                    AppUtils2.showAlertAndFinish(((AddJuniorDoctorActivity)addJuniorDoctorView).getString(R.string.select_at_least_one_location),  (AddJuniorDoctorActivity)addJuniorDoctorView);
                } else if (!TextUtils.isEmpty(addJuniorDosctorActivity.getPassword()) && !TextUtils.isEmpty(addJuniorDosctorActivity.getConfirmPassword())) {
                    // Same rule as screen mode 1: at least one letter, one digit and one listed
                    // symbol, only those characters, and at least 8 long.
                    String patternMacthAnyOneDigit = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=\\[{\\]};:<>|./?,-])[A-Za-z\\d!@#$%^&*()_+=\\[{\\]};:<>|./?,-]{8,}$";

                    java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(patternMacthAnyOneDigit);
                    boolean pass = pattern.matcher(addJuniorDosctorActivity.getPassword()).matches();

                    if (pass) {
                        if (addJuniorDosctorActivity.getPassword().equals(addJuniorDosctorActivity.getConfirmPassword())) {
                            if (addJuniorDosctorActivity.getPassword().length() >= 8 && addJuniorDosctorActivity.getConfirmPassword().length() >= 8) {
                                if (AppUtils.containsDigit(addJuniorDosctorActivity.getPassword()) && AppUtils.containsDigit(addJuniorDosctorActivity.getConfirmPassword())) {
                                    ((AddJuniorDoctorActivity)addJuniorDoctorView).onInputValid();
                                } else {
                                    ((AddJuniorDoctorActivity)addJuniorDoctorView).showPasswordError();
                                }
                            } else {
                                ((AddJuniorDoctorActivity)addJuniorDoctorView).showPasswordError();
                            }
                        } else {
                            AppUtils2.showAlertAndFinish("Required Password and Confirm password must be same", (AddJuniorDoctorActivity)addJuniorDoctorView);
                        }
                    } else {
                        AppUtils2.showAlertAndFinish(((AddJuniorDoctorActivity)addJuniorDoctorView).getString(R.string.enter_password_and_confirm_password),  (AddJuniorDoctorActivity)addJuniorDoctorView);
                    }
                } else {
                    ((AddJuniorDoctorActivity)addJuniorDoctorView).onInputValid();
                }
            }
        }
    }

    /**
     * Returns true only when the form's birth date, parsed as dd-MMM-yyyy, is strictly after the
     * start of today. A birth date equal to today returns false, tomorrow's date returns true, and
     * any parse failure returns false.
     */
    final boolean isBirthDateInFuture() {

        String formats = "dd-MMM-yyyy";
        // SimpleDateFormat uses the default locale, so the MMM month abbreviation in the birth
        // date must match that locale's short month names to parse.
        SimpleDateFormat sdf = new SimpleDateFormat(formats);

        Calendar calendar = Calendar.getInstance();
        // Formatting now and parsing it back below drops the time of day, leaving midnight of the
        // current date.
        String date = sdf.format(calendar.getTime());



        String inpuDate = addJuniorDosctorActivity.getBirthDate();

        Date startDate = null;

        try {
            // If this parse fails, startDate stays null. The after() call below then throws
            // NullPointerException, which the second catch turns into false.
            startDate = sdf.parse(date);
        } catch (ParseException e) {
            e.fillInStackTrace();
            int logLevel = AppUtils.logLevel;
        }

        try {
            // Cleared first, so a failed parse leaves the field null.
            this.date = null;

            // Parses the form's birth date with the same pattern as today's date, so both values
            // compare at day precision.
            this.date = sdf.parse(inpuDate);

            // Any exception thrown by AppUtils2.toApiDate or split also lands in the catch and
            // produces false.
            String[] str = AppUtils2.toApiDate(inpuDate).split("-");


            // Strict comparison: a birth date on the current day equals startDate and is not after
            // it.
            return this.date.after(startDate);

        } catch (Exception e) {
            e.fillInStackTrace();
            int logLevel = AppUtils.logLevel;
        }

        // Reached only when the second try threw, whether from parsing, conversion or a null
        // startDate.
        return false;
    }
}
