/*
 * Runs the network calls behind a screen that manages a doctor's clinic locations and looks up or
 * creates facilities. Every method checks connectivity, builds a request model tagged with a
 * command-type string, gets a client from ApiClientProvider keyed by the request serialized with
 * Gson, and enqueues the call asynchronously. Each callback parses the body with Gson, passes it
 * to RequestSigner.verifyResponse, and reports back by casting the stored view to
 * AddLocationActivity. Shared state lives in static EvraVoDoctorApplication values (doctor id,
 * clinic location id and name, hip id, last-checked work-location value) and in the
 * MessagesDataSource database. Add and edit both end by calling loadLocationList, and a server
 * response is acted on only when verifyResponse returns true.
 */
package apps.driefcasefordoctors.com.locationmodel;

import app.util2.NetworkUtils;
import app.util2.AppUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.evravo.network.ResourceIds;
import R.UiHelper;
import app.ui.MiscUtilsKt;

import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResponseModel;
import apps.driefcasefordoctors.com.hprRegistration.model.CheckFacilityIdAlreadyLinkedRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CheckFacilityIdAlreadyLinkedResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.CreateFacilityRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CreateFacilityResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileNumberRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileNumberResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.SearchFacilityRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.SearchFacilityResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.StateDistrictListRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.StateDistrictListResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.SubDistrictListResponse;
import apps.driefcasefordoctors.com.locationmodel.model.AddLocationRequestModel;
import apps.driefcasefordoctors.com.locationmodel.model.AddLocationResponseModel;
import apps.driefcasefordoctors.com.locationmodel.model.DeleteLocationRequestModel;
import apps.driefcasefordoctors.com.locationmodel.model.DeleteLocationResponseModel;
import apps.driefcasefordoctors.com.locationmodel.model.EditLocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every callback casts the view to AddLocationActivity, so the contract.LocationView given to the
 * constructor has to be that activity; any other implementation compiles but throws
 * ClassCastException on the first callback. The presenter never clears its own fields, so a
 * callback that arrives after the screen closes still reaches the same activity object.
 */
public final class LocationPresenter implements contract.LocationContract {
    /**
     * The view set by the constructor. addLocation, deleteLocation2, editLocation and
     * loadLocationList do nothing when it is null. The facility, district, OTP and
     * doctor-assistant methods go ahead without checking it.
     */
    private contract.LocationView view;

    /**
     * The context set by the constructor. It is passed to LoaderDialog.getInstance(context) by the
     * district, OTP, facility and create methods, and to UiHelper.dismissAndCheckSuccess in
     * validateHprMobileNumber. The other methods call getInstance() with no argument.
     */
    private Context context;

    /**
     * Sends the caller's model to the add-location endpoint. On a verified, non-error reply it
     * shows the server message, closes the add dialog, may record the facility id as the hip id,
     * and then reloads the full list. A verified reply that reports an error only shows its
     * message. With no network it shows the no_internet string and sends nothing.
     */
    public final void addLocation(AddLocationRequestModel addLocationRequestModel) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                // Dismiss comes before show on the shared getInstance() loader, so the loader goes
                // through one dismiss and show before the request starts.
                LoaderDialog.getInstance().dismiss();
                LoaderDialog.getInstance().show();

                Gson gson = new Gson();
                String json = gson.toJson(addLocationRequestModel);
                int logLevel = AppUtils.logLevel;
                // getClient is given the request serialized by a new Gson instance, not the json
                // string built just above, and the same model object is then passed to
                // onAddLocation to create the Call.
                Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(addLocationRequestModel)).onAddLocation(addLocationRequestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // This method gates on MiscUtilsKt.dismissLoaderAndCheck(response) instead of
                        // response.isSuccessful(). When it returns false, nothing further reaches
                        // the view.
                        if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                            // The empty instance is overwritten at once. Gson's fromJson returns
                            // null for a null or empty body, so the model can be null, and the
                            // null check a few lines down covers that case.
                            AddLocationResponseModel addLocationResponseModel = new AddLocationResponseModel();
                            addLocationResponseModel = new Gson().fromJson(response.body(), AddLocationResponseModel.class);

                            RequestSigner requestSigner = new RequestSigner();
                            // The reply is acted on only when verifyResponse returns true for the
                            // response and its body. A false result, like a null model, ends the
                            // callback with no call to the view.
                            boolean verfied = requestSigner.verifyResponse(response, response.body());

                            if (addLocationResponseModel != null && verfied) {
                                // isError false is the success case. The server message is still
                                // delivered through onError, so onError carries any message text
                                // to the user, not only failures.
                                if (!addLocationResponseModel.isError()) {
                                    ((AddLocationActivity) view).onError(addLocationResponseModel.getMessage());
                                    ((AddLocationActivity) view).dismissAddDialog();


                                    if (addLocationRequestModel != null && addLocationRequestModel.getFacilityId() != null &&
                                            addLocationRequestModel.getFacilityId().trim().length() > 0) {
                                        // The chained assignment stores the same facility id in
                                        // ResourceIds.hipId and passes it to setHipId. This
                                        // runs only when the id has text after trimming, and the
                                        // untrimmed value is what gets stored. A null or blank id
                                        // leaves both unchanged.
                                        EvraVoDoctorApplication.setHipId(ResourceIds.hipId = addLocationRequestModel.getFacilityId());
                                    }

                                    // On success the list is fetched again instead of adding the
                                    // new row on the device. The view then gets its refreshed list
                                    // through onLocationsLoaded from loadLocationList, which runs
                                    // its own dismiss-and-show of the loader.
                                    loadLocationList();

                                } else {
                                    ((AddLocationActivity) view).onError(addLocationResponseModel.getMessage());
                                }
                            }
                        }
                    }

                    // A transport failure closes the loader and shows the generic
                    // something_went_wrong text. The view null check ran only when the call was
                    // enqueued and is not repeated here.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoaderDialog.getInstance().dismiss();
                        ((AddLocationActivity) view).onError(((AddLocationActivity) view).getResources().
                                getString(R.string.something_went_wrong));
                    }
                });

            } else {
                ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
            }
        }
    }

    /**
     * Deletes one location on the server and then locally. It builds a request with command
     * "delete_location", the app's doctor id as the doctor-assistant id, and the given location
     * id. index is used only to tell the view which row to remove, so it has to match that
     * location's position in the view's list. This method does not show a loader before the call,
     * while onFailure still calls dismiss on the shared loader.
     */
    public final void deleteLocation2(int index, String doctorLocationId) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                DeleteLocationRequestModel deleteLocationRequestModel = new DeleteLocationRequestModel();
                deleteLocationRequestModel.setCommandType("delete_location");
                // The value from EvraVoDoctorApplication.getDoctorId is sent as the
                // doctor-assistant id, as loadLocationList and the district requests also do.
                deleteLocationRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                deleteLocationRequestModel.setLocationId(doctorLocationId);
                Gson gson = new Gson();
                String json = gson.toJson(deleteLocationRequestModel);
                int logLevel = AppUtils.logLevel;

                Call<String> call =
                        ApiClientProvider.newInstance().getClient(new Gson().toJson(deleteLocationRequestModel)).onDeleteLocation(deleteLocationRequestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only an HTTP success goes on. Any other status ends the callback without
                        // telling the view, unlike loadLocationList, which reports it.
                        if (response.isSuccessful()) {
                            DeleteLocationResponseModel deleteLocationResponseModel = new DeleteLocationResponseModel();
                            deleteLocationResponseModel = new Gson().fromJson(response.body(),
                                    DeleteLocationResponseModel.class);

                            RequestSigner requestSigner = new RequestSigner();
                            boolean verfied = requestSigner.verifyResponse(response, response.body());
                            // The parsed model is serialized back to a string here. This happens
                            // before the null and verification checks and does not change the
                            // model.
                            String json = new Gson().toJson(deleteLocationResponseModel);

                            if (deleteLocationResponseModel != null && verfied) {
                                if (!deleteLocationResponseModel.isError()) {
                                    ((AddLocationActivity) view).onError(deleteLocationResponseModel.getMessage());

                                    // After the server confirms, the row is removed from the local
                                    // database. The returned flag decides only whether the
                                    // clinic-location reset runs; removeLocationAt(index) runs in
                                    // both branches, so the view drops the row even when the
                                    // database delete returns false.
                                    boolean isDataDeleted = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication
                                            .getInstance()).deleteLocation(doctorLocationId);
                                    if (isDataDeleted) {
                                        // Case-insensitive match against the stored clinic
                                        // location id. For example, deleting "L7" while the stored
                                        // id is "l7" matches, and both stored values are cleared.
                                        // getClinicLocationId has to return a non-null string, or
                                        // this line throws NullPointerException.
                                        if (EvraVoDoctorApplication.getClinicLocationId().equalsIgnoreCase(doctorLocationId)) {
                                            // The name and id are both reset to empty strings, not
                                            // null, so later equalsIgnoreCase calls on the stored
                                            // id still have a string to work with.
                                            EvraVoDoctorApplication.setClinicLocation("");
                                            EvraVoDoctorApplication.setClinicLocationId("");
                                        }

                                        ((AddLocationActivity) view).removeLocationAt(index);
                                    } else {
                                        ((AddLocationActivity) view).removeLocationAt(index);
                                    }
                                } else {
                                    ((AddLocationActivity) view).onError(deleteLocationResponseModel.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoaderDialog.getInstance().dismiss();
                        ((AddLocationActivity) view).onError(((AddLocationActivity) view).getResources().
                                getString(R.string.something_went_wrong));
                    }
                });

            } else {
                ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
            }
        }
    }

    /**
     * Sends the caller's edit model to the server. On a verified success it shows the message,
     * updates the stored clinic location name if the edited location is the current clinic, and
     * reloads the list. This method shows no loader before the call.
     */
    public final void editLocation(EditLocationRequestModel editLocationRequestModel) {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {

                Gson gson = new Gson();
                String json = gson.toJson(editLocationRequestModel);
                // As in the other methods, the client is keyed by a fresh serialization of the
                // request, and the model itself goes to onEditLocation.
                Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(editLocationRequestModel)).onEditLocation(editLocationRequestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            // The edit reply is parsed as AddLocationResponseModel, the same type
                            // that addLocation uses.
                            AddLocationResponseModel addLocationResponseModel = new AddLocationResponseModel();
                            addLocationResponseModel = new Gson().fromJson(response.body(), AddLocationResponseModel.class);

                            RequestSigner requestSigner = new RequestSigner();
                            boolean verfied = requestSigner.verifyResponse(response, response.body());

                            if (addLocationResponseModel != null && verfied) {
                                if (!addLocationResponseModel.isError()) {
                                    ((AddLocationActivity) view).onError(addLocationResponseModel.getMessage());

                                    // The comparison uses the location id returned in the server's
                                    // result, not one from the request, with case ignored.
                                    // getResult() has to be non-null on a success reply, or this
                                    // line throws NullPointerException.
                                    if (EvraVoDoctorApplication.getClinicLocationId().equalsIgnoreCase(addLocationResponseModel.getResult()
                                            .getLocationId())) {
                                        // Only the stored clinic location name is updated, from
                                        // the request's location field. The stored clinic location
                                        // id is kept as it was.
                                        EvraVoDoctorApplication.setClinicLocation(editLocationRequestModel.getLocation());
                                    }
                                    loadLocationList();

                                } else {
                                    ((AddLocationActivity) view).onError(addLocationResponseModel.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoaderDialog.getInstance().dismiss();
                        ((AddLocationActivity) view).onError(((AddLocationActivity) view).getResources().
                                getString(R.string.something_went_wrong));
                    }
                });

            } else {
                ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
            }
        }
    }

    /**
     * Fetches one doctor assistant by id with command "api_get_by_doctorassistantid" and hands the
     * screen an id string through onHprIdReceived. There is no view null check here, and the
     * loader is shown without the earlier dismiss that other methods use.
     */
    public final void getDoctorAssistantById2(String doctorAssistantId) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            DoctorAssistantRequestModel doctorAssistantRequestModel = new DoctorAssistantRequestModel();
            doctorAssistantRequestModel.setCommandType("api_get_by_doctorassistantid");
            doctorAssistantRequestModel.setDoctorAssistantId(doctorAssistantId);
            Call<String> call =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(doctorAssistantRequestModel)).getDoctorAssistantById(doctorAssistantRequestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader is dismissed as soon as any response arrives, before the status
                    // is checked, so a non-success reply still closes it.
                    LoaderDialog.getInstance().dismiss();
                    if (response.isSuccessful()) {
                        DoctorAssistantResponseModel doctorAssistantResponseModel = new DoctorAssistantResponseModel();
                        doctorAssistantResponseModel = new Gson().fromJson(response.body(),
                                DoctorAssistantResponseModel.class);

                        RequestSigner requestSigner = new RequestSigner();
                        boolean verfied = requestSigner.verifyResponse(response, response.body());

                        // Only the verification result guards this branch. On a verified success
                        // the view always gets a call, either onHprIdReceived or onError.
                        if (verfied) {
                            // Starts empty, so the view receives "" whenever the flag is off or
                            // the name is null. For example, isABDMEnabled true with HPRName "
                            // ab12 " gives "ab12"; isABDMEnabled false gives "".
                            String hprId = "";
                            if (!doctorAssistantResponseModel.isError()) {
                                // The name is read only when isABDMEnabled is true on the result.
                                // getResult() has to be non-null on a success reply.
                                if (doctorAssistantResponseModel.getResult().isABDMEnabled()) {
                                    if (doctorAssistantResponseModel.getResult().getHPRName() != null) {
                                        hprId = doctorAssistantResponseModel.getResult().getHPRName().trim();
                                    }
                                }
                                ((AddLocationActivity) view).onHprIdReceived(hprId);
                            } else {
                                ((AddLocationActivity) view).onError(doctorAssistantResponseModel.getMessage());
                            }
                        }

                    }
                }

                // Any transport failure here is shown to the user as the no_internet string.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
                }
            });
        } else {
            ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
        }

    }

    /**
     * Reloads the doctor's locations and always shows the list as read back from the local
     * database. It sends the doctor id, the master doctor id, the stored last-checked
     * work-location value and command "get_list_location". When the server returns rows, it
     * numbers them, saves them, and stores the returned last-checked value. With no network it
     * shows the no_internet error and then still shows the cached rows.
     */
    public final void loadLocationList() {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {
                // Dismiss before show follows the same pattern as addLocation. Because addLocation
                // and editLocation call this method from their callbacks, the loader is shown
                // again here for the reload.
                LoaderDialog.getInstance().dismiss();
                LoaderDialog.getInstance().show();
                LocationRequestModel locationRequestModel = new LocationRequestModel();
                locationRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                locationRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                locationRequestModel.setLastCheckedDtm(EvraVoDoctorApplication.getLastCheckedDtmWorkLocation());
                locationRequestModel.setCommandType("get_list_location");
                Gson gson = new Gson();
                String json = gson.toJson(locationRequestModel);
                int logLevel = AppUtils.logLevel;

                Call<String> call =
                        ApiClientProvider.newInstance().getClient(new Gson().toJson(locationRequestModel)).getLocationList(locationRequestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Unlike the other methods, a non-success HTTP status here is reported
                        // through onError with the something_went_wrong text.
                        if (response.isSuccessful()) {
                            LocationResponseModel locationResponseModel = new LocationResponseModel();
                            locationResponseModel = new Gson().fromJson(response.body(), LocationResponseModel.class);

                            RequestSigner requestSigner = new RequestSigner();
                            boolean verfied = requestSigner.verifyResponse(response, response.body());
                            // The loader is dismissed only after parsing and verification. A
                            // non-success status skips this dismiss and goes to the error branch.
                            LoaderDialog.getInstance().dismiss();

                            // A null model or a failed verification ends the callback silently,
                            // and the view keeps the list it already has.
                            if (locationResponseModel != null && verfied) {
                                if (!locationResponseModel.isError()) {

                                    // The result and its location list have to be non-null on a
                                    // success reply. A list with at least one row goes to the save
                                    // path; an empty list only reads the cache.
                                    if (locationResponseModel.getResult().getLocationList().size() > 0) {
                                        // The stored last-checked value is updated here, before
                                        // the rows are written. The same value is set again after
                                        // the database write.
                                        EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(locationResponseModel.getLastCheckedDtm());
                                        // Clinic numbers are 1-based positions in the server's
                                        // list. For three rows the numbers are 1, 2 and 3 in
                                        // server order, and they are set before the list is passed
                                        // to addLocationList.
                                        for (int i = 0; i < locationResponseModel.getResult().getLocationList().size(); i++) {
                                            LocationResponseModel.LocationList locationList =
                                                    locationResponseModel.getResult().getLocationList().get(i);
                                            locationList.setClinicNumber(i + 1);
                                        }

                                        // The numbered server rows are handed to the local
                                        // database through addLocationList.
                                        MessagesDataSource.getmMessageDataSourceInstance(
                                                EvraVoDoctorApplication.getInstance()).addLocationList(locationResponseModel.getResult().getLocationList());

                                        EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(locationResponseModel.getLastCheckedDtm());

                                        // The view gets the database's list for the current doctor
                                        // id, sorted by getLocationListSortUpdatedDtm, not the
                                        // server list. Rows stored earlier and not in this reply
                                        // are therefore still shown.
                                        ArrayList<LocationResponseModel.LocationList> locationLis =
                                                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication
                                                        .getInstance()).getLocationListSortUpdatedDtm(EvraVoDoctorApplication.getDoctorId());
                                        ((AddLocationActivity) view).onLocationsLoaded(locationLis);

                                    } else {
                                        // When the server returns no rows, nothing is written and
                                        // the last-checked value stays as it was. The view still
                                        // gets the cached list.
                                        ArrayList<LocationResponseModel.LocationList> locationLis =
                                                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication
                                                        .getInstance()).getLocationListSortUpdatedDtm(EvraVoDoctorApplication.getDoctorId());
                                        ((AddLocationActivity) view).onLocationsLoaded(locationLis);
                                    }
                                } else {
                                    ((AddLocationActivity) view).onError(locationResponseModel.getMessage());
                                }
                            }

                        } else {
                            ((AddLocationActivity) view).onError(((AddLocationActivity) view).getResources().
                                    getString(R.string.something_went_wrong));
                        }
                    }

                    // A transport failure closes the loader and shows the generic error. The
                    // cached list is not loaded on this path, only on the no-network path.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoaderDialog.getInstance().dismiss();
                        ((AddLocationActivity) view).onError(((AddLocationActivity) view).getResources().
                                getString(R.string.something_went_wrong));
                    }
                });
            } else {
                ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
                // On the no-network path the error is shown first and the cached rows right after,
                // so the user sees the message and still gets a list to work with.
                ArrayList<LocationResponseModel.LocationList> locationLis =
                        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication
                                .getInstance()).getLocationListSortUpdatedDtm(EvraVoDoctorApplication.getDoctorId());
                ((AddLocationActivity) view).onLocationsLoaded(locationLis);
            }
        }
    }

    /**
     * Requests the state and district list with command "get_state_and_districts". The secretKey
     * argument is sent as the auth token, together with the app's doctor id. A verified success
     * goes to onStateDistrictsLoaded, and a server error goes to onError.
     */
    public final void getStateDistrictList2(String secretKey) {
        if (NetworkUtils.isNetworkConnected()) {
            // The loader is dismissed and shown through the context-based getInstance(context),
            // while the callback dismisses it through getInstance() with no argument.
            LoaderDialog.getInstance(context).dismiss();
            LoaderDialog.getInstance(context).show();
            StateDistrictListRequest stateDistrictListRequest = new StateDistrictListRequest();
            stateDistrictListRequest.setAuthToken(secretKey);
            stateDistrictListRequest.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            stateDistrictListRequest.setCommandType("get_state_and_districts");

            Call<String> call =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(stateDistrictListRequest)).getStateDistrictList(stateDistrictListRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader is dismissed as soon as any response arrives, before the status
                    // is checked.
                    LoaderDialog.getInstance().dismiss();
                    String responseString = response.body();
                    if (response.isSuccessful()) {
                        StateDistrictListResponse stateDistrictListResponse = new StateDistrictListResponse();
                        stateDistrictListResponse = new Gson().fromJson(response.body(), StateDistrictListResponse.class);
                        String resposneString = new Gson().toJson(stateDistrictListRequest);
                        RequestSigner requestSigner = new RequestSigner();
                        boolean verfied = requestSigner.verifyResponse(response, response.body());

                        // Only verification guards this branch. The parsed response is not checked
                        // for null before isError().
                        if (verfied) {
                            if (!stateDistrictListResponse.isError()) {
                                ((AddLocationActivity) view).onStateDistrictsLoaded(stateDistrictListResponse);
                            } else {
                                ((AddLocationActivity) view).onError(stateDistrictListResponse.getMessage());
                            }
                        }
                    }
                }

                // A transport failure closes the activity's tokenDialog when it exists and then
                // shows the no_internet text.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // tokenDialog is a field on AddLocationActivity and may be null, which is why
                    // it is checked before dismiss.
                    if (((AddLocationActivity) view).tokenDialog != null) {
                        ((AddLocationActivity) view).tokenDialog.dismiss();
                    }
                    ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
                }
            });

        } else {
            ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
        }
    }

    /**
     * Requests the sub-districts of one district with command "get_sub_districts". It reuses
     * StateDistrictListRequest with the district code added, and parses the reply as
     * SubDistrictListResponse. The authToken and doctor id are set as in getStateDistrictList2.
     */
    public final void getSubDistrictList2(String districtCode, String authToken) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).dismiss();
            LoaderDialog.getInstance(context).show();
            StateDistrictListRequest stateDistrictListRequest = new StateDistrictListRequest();
            stateDistrictListRequest.setAuthToken(authToken);
            stateDistrictListRequest.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            stateDistrictListRequest.setDistrictCode(districtCode);
            stateDistrictListRequest.setCommandType("get_sub_districts");
            Call<String> call =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(stateDistrictListRequest)).getSubDistrictList(stateDistrictListRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader is dismissed on any response, before the status check, as in
                    // getStateDistrictList2.
                    LoaderDialog.getInstance().dismiss();
                    String responseString = response.body();
                    if (response.isSuccessful()) {
                        SubDistrictListResponse subDistrictListResponse = new SubDistrictListResponse();
                        subDistrictListResponse = new Gson().fromJson(response.body(), SubDistrictListResponse.class);
                        String resposneString = new Gson().toJson(stateDistrictListRequest);

                        RequestSigner requestSigner = new RequestSigner();
                        boolean verfied = requestSigner.verifyResponse(response, response.body());

                        // A verified success goes to onSubDistrictsLoaded, and a server error goes
                        // to onError.
                        if (verfied) {
                            if (!subDistrictListResponse.isError()) {
                                ((AddLocationActivity) view).onSubDistrictsLoaded(subDistrictListResponse);
                            } else {
                                ((AddLocationActivity) view).onError(subDistrictListResponse.getMessage());
                            }
                        }
                    }
                }

                // Unlike getStateDistrictList2, a transport failure here does not touch
                // tokenDialog. It only shows the no_internet text.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
                }
            });
        } else {
            ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
        }
    }

    /**
     * Sends an HPR id with command "hrp_validate_mobile_number". A verified success opens an OTP
     * dialog tied to the returned request id, which is what validateHprMobileOtp later needs. Both
     * the request and the parsed reply are passed to AppUtils.logApiResponse.
     */
    public final void validateHprMobileNumber(String hprId, String authToken) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).dismiss();
            LoaderDialog.getInstance(context).show();
            HprValidateMobileNumberRequest hprValidateMobileNumberRequest = new HprValidateMobileNumberRequest();
            hprValidateMobileNumberRequest.setHpr(hprId);
            hprValidateMobileNumberRequest.setAuthToken(authToken);
            hprValidateMobileNumberRequest.setCommandType("hrp_validate_mobile_number");
            Gson gson = new Gson();
            String json = gson.toJson(hprValidateMobileNumberRequest);
            // The request is logged before the call is enqueued, with code 0, an empty response
            // argument and the tag "Request". The reply log later uses the literal 200 and the tag
            // "Response".
            AppUtils.logApiResponse(
                    0,
                    "Old Api: hrp_validate_mobile_number",
                    new Gson().toJson(hprValidateMobileNumberRequest),
                    "",
                    "hrp_validate_mobile_number",
                    "", "Request", ""
            );
            Call<String> call =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(hprValidateMobileNumberRequest)).hprValidateMobileNumber(hprValidateMobileNumberRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    int statusCode = response.code();
                    String responseString = response.body();
                    // This method gates on UiHelper.dismissAndCheckSuccess with the stored context, where
                    // most methods here use response.isSuccessful().
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        HprValidateMobileNumberResponse hprValidateMobileNumberResponse = new HprValidateMobileNumberResponse();
                        hprValidateMobileNumberResponse = new Gson().fromJson(response.body(), HprValidateMobileNumberResponse.class);
                        // The logged code is the literal 200, not the actual code read from
                        // response.code() above.
                        AppUtils.logApiResponse(
                                200,
                                "Old Api: hrp_validate_mobile_number",
                                new Gson().toJson(hprValidateMobileNumberRequest),
                                new Gson().toJson(hprValidateMobileNumberResponse),
                                "hrp_validate_mobile_number",
                                "",
                                "Response",
                                ""
                        );

                        RequestSigner requestSigner = new RequestSigner();
                        boolean verfied = requestSigner.verifyResponse(response, response.body());

                        if (verfied) {
                            if (!hprValidateMobileNumberResponse.isError()) {
                                // getResult() has to be non-null on a success reply. The request
                                // id is passed into HprOtpListener, so the dialog's listener holds
                                // the id that the OTP check sends.
                                String requestId = hprValidateMobileNumberResponse.getResult().getRequestId();
                                AddLocationActivity activity = (AddLocationActivity) view;
                                // OTP dialog for the returned request id, without the resend option
                                activity.otpDialog = new ShowOtpDialog(activity, new HprOtpListener(activity, requestId));
                                activity.otpDialog.setHideResendOTP(true);
                                activity.otpDialog.openOtpDialog();
                            } else {
                                ((AddLocationActivity) view).onError(hprValidateMobileNumberResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
                }
            });
        } else {
            ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
        }
    }

    /**
     * Checks the OTP the user entered against the request id from validateHprMobileNumber, with
     * command "hrp_validate_mobile_number_otp" and the auth token. A verified success passes the
     * whole response to onOtpValidated, and a server error goes to onError.
     */
    public final void validateHprMobileOtp(String requestId, String otp, String authToken) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).dismiss();
            // The loader is shown here and dismissed both on response and on failure.
            LoaderDialog.getInstance().show();
            HprValidateMobileOtpRequest hprValidateMobileOtpRequest = new HprValidateMobileOtpRequest();
            hprValidateMobileOtpRequest.setCommandType("hrp_validate_mobile_number_otp");
            hprValidateMobileOtpRequest.setRequestId(requestId);
            hprValidateMobileOtpRequest.setOtp(otp);
            hprValidateMobileOtpRequest.setAuthToken(authToken);
            Gson gson = new Gson();
            String json = gson.toJson(hprValidateMobileOtpRequest);
            // Request logging uses the same pattern as validateHprMobileNumber: code 0, an empty
            // response argument and the tag "Request".
            AppUtils.logApiResponse(
                    0,
                    "Old Api: hrp_validate_mobile_number_otp",
                    new Gson().toJson(hprValidateMobileOtpRequest),
                    "",
                    "hrp_validate_mobile_number_otp",
                    "", "Request", ""
            );
            Call<String> call =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(hprValidateMobileOtpRequest)).hprValidateMobileOtp(hprValidateMobileOtpRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The body is read through app.reports.UiHelper.dismissLoaderAndGetBody, and
                    // the loader is then dismissed again directly on the next line.
                    String responseString = (String) app.reports.UiHelper.dismissLoaderAndGetBody(response);
                    LoaderDialog.getInstance().dismiss();
                    // The gate here is response.isSuccessful(), and the model is parsed from
                    // response.body() again rather than from responseString.
                    if (response.isSuccessful()) {
                        HprValidateMobileOtpResponse hprValidateMobileOtpResponse = new HprValidateMobileOtpResponse();
                        hprValidateMobileOtpResponse = new Gson().fromJson(response.body(), HprValidateMobileOtpResponse.class);
                        AppUtils.logApiResponse(
                                200,
                                "Old Api: hrp_validate_mobile_number_otp",
                                new Gson().toJson(hprValidateMobileOtpRequest),
                                new Gson().toJson(hprValidateMobileOtpResponse),
                                "hrp_validate_mobile_number_otp",
                                "",
                                "Response",
                                ""
                        );

                        RequestSigner requestSigner = new RequestSigner();
                        boolean verfied = requestSigner.verifyResponse(response, response.body());

                        if (verfied) {
                            if (!hprValidateMobileOtpResponse.isError()) {
                                ((AddLocationActivity) view).onOtpValidated(hprValidateMobileOtpResponse);
                            } else {
                                ((AddLocationActivity) view).onError(hprValidateMobileOtpResponse.getMessage());
                            }
                        }
                    }
                }

                // A transport failure shows the no_internet text. The view gets no onOtpValidated
                // call, so the OTP dialog stays as it is.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
                }
            });
        } else {
            ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
        }
    }

    /**
     * Searches facilities by name and id with command "hfr_search_facility". A verified success
     * passes the result to onFacilitySearched. A server error or transport failure shows a message
     * and then calls onFacilitySearched(null), so the view also has to handle null. With no
     * network only the error is shown, and onFacilitySearched is not called.
     */
    public final void searchFacility(String facilityName, String facilityId, String authToken) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).dismiss();
            // The loader is dismissed through getInstance(context) but shown through
            // getInstance().
            LoaderDialog.getInstance().show();
            SearchFacilityRequest searchFacilityRequest = new SearchFacilityRequest();
            searchFacilityRequest.setFacilityId(facilityId);
            searchFacilityRequest.setFacilityName(facilityName);
            searchFacilityRequest.setAuthToken(authToken);
            searchFacilityRequest.setCommandType("hfr_search_facility");
            Gson gson = new Gson();
            String json = gson.toJson(searchFacilityRequest);
            AppUtils.logApiResponse(
                    0,
                    "Old Api: hfr_search_facility",
                    new Gson().toJson(searchFacilityRequest),
                    "",
                    "hfr_search_facility",
                    "", "Request", ""
            );

            Call<String> call =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(searchFacilityRequest)).hfrSearchFacility(searchFacilityRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // As in validateHprMobileOtp, the body is read through dismissLoaderAndGetBody
                    // and the loader is dismissed again right after.
                    String responseString = (String) app.reports.UiHelper.dismissLoaderAndGetBody(response);
                    LoaderDialog.getInstance().dismiss();
                    if (response.isSuccessful()) {
                        SearchFacilityResponse searchFacilityResponse1 = new SearchFacilityResponse();
                        searchFacilityResponse1 = new Gson().fromJson(response.body(), SearchFacilityResponse.class);
                        String responseString1 = new Gson().toJson(searchFacilityRequest);
                        AppUtils.logApiResponse(
                                200,
                                "Old Api: hfr_search_facility",
                                new Gson().toJson(searchFacilityRequest),
                                new Gson().toJson(searchFacilityResponse1),
                                "hfr_search_facility",
                                "",
                                "Response",
                                ""
                        );
                        RequestSigner requestSigner = new RequestSigner();
                        boolean verfied = requestSigner.verifyResponse(response, response.body());

                        if (verfied) {
                            // The error branch sends null after the message, so the search UI gets
                            // a call on every verified reply.
                            if (!searchFacilityResponse1.isError()) {
                                ((AddLocationActivity) view).onFacilitySearched(searchFacilityResponse1);
                            } else {
                                ((AddLocationActivity) view).onError(searchFacilityResponse1.getMessage());
                                ((AddLocationActivity) view).onFacilitySearched(null);
                            }
                        }
                    }
                }

                // A transport failure also ends with onFacilitySearched(null), after the
                // no_internet message.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
                    ((AddLocationActivity) view).onFacilitySearched(null);
                }
            });
        } else {
            ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
        }
    }

    /**
     * Sends the caller's CreateFacilityRequest as is, with no fields set here. A verified success
     * passes the response to onFacilityCreated, and a server error goes to onError.
     */
    public final void createFacility2(CreateFacilityRequest createFacilityRequest) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).dismiss();
            LoaderDialog.getInstance(context).show();
            // The Call is built before the request log entry is written. Nothing is sent until
            // enqueue below, so the request log still comes before the response log.
            Call<String> call =
                        ApiClientProvider.newInstance().getClient(new Gson().toJson(createFacilityRequest)).createFacility(createFacilityRequest);

            String requestString = (new Gson().toJson(createFacilityRequest));
            AppUtils.logApiResponse(
                    0,
                    "Old Api: create_hfr",
                    new Gson().toJson(createFacilityRequest),
                    "",
                    "create_hfr",
                    "", "Request", ""
            );

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // This callback dismisses through the context-based loader instance, matching
                    // the show above.
                    LoaderDialog.getInstance(context).dismiss();
                    int statusCode = response.code();
                    String responseString = response.body();
                    if (response.isSuccessful()) {
                        CreateFacilityResponse createFacilityResponse = new CreateFacilityResponse();
                        createFacilityResponse = new Gson().fromJson(response.body(), CreateFacilityResponse.class); // deserializing
                        String responseString1 = new Gson().toJson(createFacilityResponse); // serializing
                        AppUtils.logApiResponse(
                                200,
                                "Old Api: create_hfr",
                                new Gson().toJson(createFacilityRequest), // serializing
                                new Gson().toJson(createFacilityResponse), // serializing
                                "create_hfr",
                                "",
                                "Response",
                                ""
                        );
                        RequestSigner requestSigner = new RequestSigner();
                        boolean verfied = requestSigner.verifyResponse(response, response.body());

                        // Only verification guards this branch. The parsed response is not checked
                        // for null before isError().
                        if (verfied) {
                            if (!createFacilityResponse.isError()) {
                                ((AddLocationActivity) view).onFacilityCreated(createFacilityResponse);
                            } else {
                                ((AddLocationActivity) view).onError(createFacilityResponse.getMessage());
                            }
                        }
                    }
                }

                // A transport failure shows the no_internet text and does not call
                // onFacilityCreated.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
                }
            });

        } else {
            ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
        }
    }

    /**
     * Asks the server whether a facility id is already linked, with command
     * "hfr_check_facilityid_linked", and then drives the activity's searchFacility step. A
     * non-error reply calls searchFacility(false). A server error or transport failure shows a
     * message and calls searchFacility(true). With no network only the message is shown.
     */
    public final void checkFacilityIdAlreadyLinked2(String doctorAssistantId, String facilityId, String searchFacilityName) {
        if (NetworkUtils.isNetworkConnected()) {
            // Dismiss before show uses the no-argument getInstance(), like addLocation and
            // loadLocationList.
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            CheckFacilityIdAlreadyLinkedRequest checkFacilityIdAlreadyLinkedRequest = new CheckFacilityIdAlreadyLinkedRequest();
            checkFacilityIdAlreadyLinkedRequest.setCommandType("hfr_check_facilityid_linked");
            // The doctor-assistant id comes from the caller here, not from
            // EvraVoDoctorApplication.getDoctorId.
            checkFacilityIdAlreadyLinkedRequest.setDoctorAssistantId(doctorAssistantId);
            checkFacilityIdAlreadyLinkedRequest.setFacilityId(facilityId);
            checkFacilityIdAlreadyLinkedRequest.setFacilityName(searchFacilityName);

            Call<String> call =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(checkFacilityIdAlreadyLinkedRequest)).checkFacilityIdAlreadyLinked(checkFacilityIdAlreadyLinkedRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // As in addLocation, this gates on MiscUtilsKt.dismissLoaderAndCheck(response) instead
                    // of response.isSuccessful().
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        CheckFacilityIdAlreadyLinkedResponse checkFacilityIdAlreadyLinkedResponse = new CheckFacilityIdAlreadyLinkedResponse();
                        checkFacilityIdAlreadyLinkedResponse = new Gson().fromJson(response.body(), CheckFacilityIdAlreadyLinkedResponse.class); // deserializing
                        RequestSigner requestSigner = new RequestSigner();
                        boolean verfied = requestSigner.verifyResponse(response, response.body());

                        // When verification fails, searchFacility is not called at all, so the
                        // activity gets neither true nor false.
                        if (verfied) {
                            if (!checkFacilityIdAlreadyLinkedResponse.isError()) {
                                ((AddLocationActivity) view).searchFacility(false);
                            } else {
                                ((AddLocationActivity) view).onError(checkFacilityIdAlreadyLinkedResponse.getMessage());
                                ((AddLocationActivity) view).searchFacility(true);
                            }
                        }
                    }
                }

                // A transport failure is handled like a server-reported error:
                // searchFacility(true) is called after the no_internet message.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
                    ((AddLocationActivity) view).searchFacility(true);
                }
            });

        } else {
            ((AddLocationActivity) view).onError(((AddLocationActivity) view).getString(R.string.no_internet));
        }
    }

    /**
     * Both references are kept for the presenter's lifetime. The context is used for loader
     * instances and for UiHelper.dismissAndCheckSuccess.
     */
    LocationPresenter(contract.LocationView addLocationActivity, Context applicationContext) {
        // Stored without a null check. A null view turns addLocation, deleteLocation2,
        // editLocation and loadLocationList into no-ops, but the other methods still cast it in
        // their callbacks.
        view = addLocationActivity;
        context = applicationContext;
    }
}
