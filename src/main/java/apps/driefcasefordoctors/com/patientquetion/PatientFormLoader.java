/*
 * Sends three asynchronous Retrofit requests and reports results through a FormListener: the
 * doctor's form list, the assistant's work locations, and creation of a default patient form. Each
 * request is a model with a command type, serialized with Gson and sent through ApiClientProvider.
 * Each reply is parsed with Gson and checked by RequestSigner before use, and a reply that fails
 * the check is dropped without an alert. A successful create chains into loadDoctorForms, so the
 * listener's onListLoaded also fires after a create.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.WorkLocationDialog;
import apps.driefcasefordoctors.com.login.model.LocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.patientquetion.model.CreateConfigurationPatientFormRequest;
import apps.driefcasefordoctors.com.patientquetion.model.CreateConfigurationPatientFormResponse;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListRequest;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListResponse;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.doctorform.FormListener;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PatientFormLoader {

    /**
     * Anchor for the alerts in loadDoctorForms and loadLocations. createDefaultPatientForm casts
     * context to Activity instead, so context must be an Activity there.
     */
    Activity activity;
    Context context;
    /**
     * Receives onListLoaded with the parsed forms and resetFormData after locations are stored,
     * both from inside Retrofit response handlers.
     */
    FormListener callback;

    /*************************************************************************
     * <b>Purpose:</b>Constructor.
     *************************************************************************/
    public PatientFormLoader(Context context, Activity activity, FormListener callback) {
        this.context=context;
        this.activity=activity;
        this.callback=callback;
    }


    /**
     * *****************************************************************************
     * <b>Function:</b> loadDoctorForms
     * <b>Purpose:</b> Load all forms against doctor<br>
     * *****************************************************************************
     */
    public final void loadDoctorForms() {
        // Dismissing before showing closes any loader left open, such as the one
        // createDefaultPatientForm shows before it chains into this method.
        LoaderDialog.getInstance(context).dismiss();
        LoaderDialog.getInstance(context).showcancelable();

        // Offline, no request is sent; the loader is dismissed and an alert is shown.
        if (NetworkUtils.isNetworkConnected()) {
            final Gson gson = new Gson();
            final DoctorFormListRequest request = new DoctorFormListRequest();
            request.setCommandType("get_doctor_form_list");
            request.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setAllForms(true);
            int flags = AppUtils.NO_FLAGS;

            // getClient is given the JSON of the same request object that is then passed as the
            // call's argument.
            final Call<String> call = ApiClientProvider.newInstance().getClient(gson.toJson(request)).getDoctorFormList(request);

            String json = new Gson().toJson(request);
            call.enqueue(new Callback<String>() {
                public void onResponse(Call<String> call,
                                       retrofit2.Response<String> response) {

                    // When the response check fails, the handler returns before parsing or
                    // notifying the callback.
                    if (!MiscUtils.logResponseAndCheckSuccess(response, app.reports.UiHelper.dismissLoaderAndCreateGson(context))) {
                        return;
                    }
                    final DoctorFormListResponse responseModel = new DoctorFormListResponse();
                    DoctorFormListResponse listResponse = gson.fromJson(response.body(), DoctorFormListResponse.class);

                    RequestSigner signer = new RequestSigner();
                    // The signature is checked against the raw body string. On failure the handler
                    // returns with no alert and no callback.
                    final boolean isPass = signer.verifyResponse(response,
                            response.body());

                    if (!isPass) {
                        return;
                    }

                    // A server-reported error is shown as an alert with its message, and
                    // onListLoaded is not called.
                    if (listResponse.isError()) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, listResponse.getMessage());
                    } else {
                        // Copies each returned entry into a DoctorFormModel with its id, name,
                        // active flag and document type id. An empty server list still calls
                        // onListLoaded with an empty list.
                        ArrayList<DoctorFormModel> formList=new ArrayList<>();
                        for(int i=0;i<listResponse.getResult().getDoctorFormList().size();i++){
                            DoctorFormModel formModel=new DoctorFormModel( listResponse.getResult().getDoctorFormList().get(i).getFormId(), listResponse.getResult().getDoctorFormList().get(i).getFormName(),listResponse.getResult().getDoctorFormList().get(i).getIsActive());
                            formModel.setDocumentTypeId(listResponse.getResult().getDoctorFormList().get(i).getDocumentTypeId());
                            formList.add(formModel);
                        }

                        callback.onListLoaded(formList);
                    }

                }

                public void onFailure(Call<String> call, Throwable t) {
                    // Transport failure: the loader is closed and a network alert is shown; the
                    // callback is not called.
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, activity);
                }
            });
        } else {
            // Offline branch: no request is built, and the loader shown just above is dismissed.
            LoaderDialog.getInstance(context).dismiss();
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), activity);
        }
    }

    /**
     * Fetches the work locations for the assistant and replaces the locally stored location table
     * with the reply. It then builds a filtered list from the stored rows and publishes it. Unlike
     * the other two methods it does not check connectivity first, so being offline surfaces only
     * through onFailure.
     */
    public final void loadLocations(final String assistantId){
        LoaderDialog.getInstance(context).show();

        LocationRequestModel locationRequest= new LocationRequestModel();
        locationRequest.setDoctorAssistantId(assistantId);
        locationRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        locationRequest.setLastCheckedDtm("");
        locationRequest.setCommandType("get_list_location");
        int flags = AppUtils.NO_FLAGS;
        String json = new Gson().toJson(locationRequest);
        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(locationRequest)).getLocationList(locationRequest);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed for every HTTP response, before the status is even checked.
                LoaderDialog.getInstance(context).dismiss();


                // Only HTTP 2xx responses are handled; anything else notifies nobody, and a
                // failure only shows an alert.
                if (response.isSuccessful()) {
                    final Gson gson = new Gson();
                    LocationResponseModel locationResponse = new LocationResponseModel();
                    locationResponse = gson.fromJson(response.body(), LocationResponseModel.class);
                    final String responseReceived = gson.toJson(locationResponse);
                    final RequestSigner signer = new RequestSigner();
                    boolean isPass = signer.verifyResponse(response, response.body());
                    // Continues only when the body parsed to a non-null model and the signature
                    // check passed; otherwise nothing else happens.
                    if (locationResponse != null && isPass) {
                        if (!locationResponse.isError()) {

                            // Stores the server's last-checked time from the reply.
                            EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(locationResponse.getResult().getLastCheckedDtm());

                            // Delete then add replaces the stored locations wholesale. The order
                            // matters: adding first would let the delete wipe the new rows.
                            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).deleteAllLocation();
                            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addLocationList(locationResponse.getResult().getLocationList());

                            ArrayList<LocationResponseModel.LocationList> filteredList=new ArrayList<>();


                            // The filter runs over the rows read back from the database for
                            // assistantId, not over the reply list directly.
                            for(LocationResponseModel.LocationList location:MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getLocationList(assistantId)){

                                // Role "2" keeps every stored location; any other role keeps only
                                // the locations marked checked.
                                if(!(EvraVoDoctorApplication.getRole().equals("2"))) {
                                        if(location.isChecked()) {
                                            filteredList.add(location);
                                        }
                                }

                                else{
                                    filteredList.add(location);
                                }
                            }

                            // The first filtered location becomes the clinic location and id. With
                            // an empty list, the previous values stay as they were.
                            if (filteredList.size() > 0) {
                                EvraVoDoctorApplication.setClinicLocation(filteredList.get(0).getLocation());
                                EvraVoDoctorApplication.setClinicLocationId(filteredList.get(0).getLocationId());
                            }

                            int size=filteredList.size();

                            // The filtered list is handed to WorkLocationDialog through a static
                            // setter, then the listener is told to reset. Both happen even when
                            // the list is empty.
                            WorkLocationDialog.setLocationList(filteredList);
                            callback.resetFormData();
                        }
                    }
                }

            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoaderDialog.getInstance(context).dismiss();
                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), activity);
            }
        });

    }

    /**
     * Asks the server to create the default configuration patient form for doctorId and, on
     * success, reloads the form list through loadDoctorForms. Alerts here cast context to
     * Activity.
     */
    public final void createDefaultPatientForm(String doctorId){

        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            final Gson gson = new Gson();
            final CreateConfigurationPatientFormRequest createFormRequest = new CreateConfigurationPatientFormRequest();
            createFormRequest.setCommandType("create_configuration_patient_form");
            createFormRequest.setDoctorId(doctorId);

            String requestSent  = gson.toJson(createFormRequest);

            final Call<String> call = ApiClientProvider.newInstance().getClient(gson.toJson(createFormRequest)).checkAndInsertDefaultPatientForm(createFormRequest);

            call.enqueue(new Callback<String>() {
                public void onResponse(Call<String> call, retrofit2.Response<String> response)
                {
                    // When the check fails, the handler returns before parsing, so neither an
                    // alert nor a reload follows.
                    if (!UiHelper.dismissAndCheckSuccess(context, response)) {
                        return;
                    }
                    CreateConfigurationPatientFormResponse responseModel = new CreateConfigurationPatientFormResponse();
                    responseModel = gson.fromJson(response.body(), CreateConfigurationPatientFormResponse.class);
                    final String responseReceived = gson.toJson(responseModel);
                    final RequestSigner signer = new RequestSigner();
                    final boolean isPass = signer.verifyResponse(response,
                            response.body());

                    if (!isPass) {
                        return;
                    }

                    // On a server-reported error, the message is shown and the form list is not
                    // reloaded.
                    if (responseModel.isError()) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context, responseModel.getMessage());
                    } else {
                         responseModel.getMessage();
                         // loadDoctorForms dismisses this call's loader and shows its own before
                         // sending the list request.
                         loadDoctorForms();

                    }

                }

                public void onFailure(Call<String> call, Throwable t)
                {
                    // Transport failure: the loader is closed and a network alert is shown, with
                    // no reload.
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity)context);
                }
            });
        } else {

            // Offline branch: an alert only. No loader was shown on this path, so none is
            // dismissed.
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity)context);
        }
    }




}
