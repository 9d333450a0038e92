/*
 * Sends health-card requests for the current doctor and passes the answers back to
 * HealthCardActivity: adding a parameter, listing parameters and updating one. Each public method
 * follows the same path. It shows the shared loader, checks connectivity, builds a request model
 * with a command type and ids from EvraVoDoctorApplication, and enqueues a Retrofit call. In
 * onResponse it checks success, parses the String body with Gson and verifies the response
 * signature before touching the UI. A transport failure and the offline case both end by
 * dismissing the loader and showing the same network-error alert.
 */
package apps.driefcasefordoctors.com.healthcard;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.reports.UiHelper;

import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;

import app.util2.AppUtils;
import app.util2.NetworkUtils;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthCardPresenter {

    /**
     * Receives the results: displayHealthCards after a list load, and resetFormData after a
     * verified, non-error add or update.
     */
    HealthCardActivity healthCardActivity;
    /**
     * Host activity for every alert dialog that the callbacks show.
     */
    Activity mActivity;
    /**
     * Used to reach the shared LoaderDialog and the network-error string resource.
     */
    Context mContext;

    public HealthCardPresenter(Context appContext, Activity activity, HealthCardActivity healthCardActivity) {
        this.mContext=appContext;
        this.mActivity=activity;
        this.healthCardActivity=healthCardActivity;
    }

    /**
     * Adds a named health-card parameter under healthTypeId for the current doctor and master
     * doctor; the form is cleared only on a verified, non-error answer.
     */
    public void saveDoctorParamterName(final String parameterName, final String healthType,
                                       String healthTypeId) {

        LoaderDialog.getInstance(mContext).dismiss();

        // Every path below has to close this loader. onFailure and the offline branch call dismiss
        // directly, while onResponse leaves it to the helper passed into the success check.
        LoaderDialog.getInstance(mContext).showcancelable();

        // When offline, no request is built; the else branch closes the loader and shows the
        // network-error alert.
        if (NetworkUtils.isNetworkConnected()) {

            final InsertDoctorParameterName insertDoctorParameterName = new InsertDoctorParameterName();
            insertDoctorParameterName.setCommandType("add_doctor_healthcard");
            insertDoctorParameterName.setHealthParameterKey(parameterName);
            insertDoctorParameterName.setHealthTypeId(healthTypeId);
            insertDoctorParameterName.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            insertDoctorParameterName.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            // The client is built from the request's JSON text, and the endpoint method then
            // receives the model object itself; the Call is typed to String, so the body is parsed
            // by hand below.
            final Call<String> call = ApiClientProvider.newInstance().getClient(
                    new Gson().toJson(insertDoctorParameterName)).insertDoctorParameterName(insertDoctorParameterName);
            String ParameterRequestjson=new Gson().toJson(insertDoctorParameterName);
            int requestState = AppUtils.logLevel;

            // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread
            // by default, so the dialog and activity calls below act on views directly.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, final Response<String> response) {

                    // Nothing further happens unless this check passes; its second argument is
                    // evaluated before the check, so the helper runs on every response.
                    if (MiscUtils.logResponseAndCheckSuccess(response,
                                            UiHelper.dismissLoaderAndCreateGson(mContext))) {

                        InsertDoctorParameterResponse insertDoctorParameterResponse = new InsertDoctorParameterResponse();

                        // Replaces the empty instance above with the parsed body; parsing comes
                        // before the signature check, but nothing is shown until that check
                        // passes.
                        insertDoctorParameterResponse = (new Gson().fromJson(response.body(), InsertDoctorParameterResponse.class));

                        RequestSigner verifyResponse = new RequestSigner();
                        // If verification returns false, the answer is dropped without an alert or
                        // a form reset.
                        boolean signresult = verifyResponse.verifyResponse(response, response.body());
                        if (signresult) {
                            // The server message is shown for both success and error answers; only
                            // isError decides whether the form is reset.
                            EvravoAlertDialog.getInstance().onShowAlertDialog(mActivity,
                                    insertDoctorParameterResponse.getMessage());

                            if (!insertDoctorParameterResponse.isError()) {

                                healthCardActivity.resetFormData();


                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    // On a transport failure the success helper never runs, so the loader must be
                    // closed here.
                    LoaderDialog.getInstance(mContext).dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext,R.string.network_error_check_connection,EvravoAlertDialog.getInstance(),mActivity);
                }
            });
        } else {
            LoaderDialog.getInstance(mContext).dismiss();
            MiscUtilsKt.showAlertFromResource(mContext,R.string.network_error_check_connection,EvravoAlertDialog.getInstance(),mActivity);
        }
    }


    /**
     * Loads the doctor's health-card parameters and hands them to displayHealthCards as
     * HeathCardModel rows; an error answer shows the server message instead.
     */
    public void getHealthParamters(){

            LoaderDialog.getInstance(mContext).dismiss();

            LoaderDialog.getInstance(mContext).showcancelable();

            if (NetworkUtils.isNetworkConnected()) {

            final HealthParameterListRequest healthParameterListRequest = new HealthParameterListRequest();
                    healthParameterListRequest.setCommandType("get_doctor_healthcard");
                    // The list request puts the master doctor id in its DoctorId field, whereas
                    // the add and update requests send both ids as separate fields.
                    healthParameterListRequest.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    healthParameterListRequest.setHealthMasterId("00000000-0000-0000-0000-000000000000");

            final Call<String> call = ApiClientProvider.newInstance().getClient(
                    new Gson().toJson(healthParameterListRequest)).getHealthCardList(healthParameterListRequest);
            String ParameterRequestjson=new Gson().toJson(healthParameterListRequest);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, final Response<String> response) {

                    if (MiscUtils.logResponseAndCheckSuccess(response,
                            UiHelper.dismissLoaderAndCreateGson(mContext))) {
                        HealthParameterListResponse healthParameterListResponse=new HealthParameterListResponse();

                        healthParameterListResponse=(new Gson().fromJson(response.body(), HealthParameterListResponse.class));

                        RequestSigner verifyResponse=new RequestSigner();
                        boolean signresult= verifyResponse.verifyResponse(response,response.body());
                        if(signresult) {
                            if(!healthParameterListResponse.isError()){

                                // Built fresh for each response, so the activity always gets a
                                // full replacement list; an empty HealthMasterList still yields an
                                // empty list that is passed on.
                                ArrayList<HeathCardModel>miscDocumentsArrayList=new ArrayList<>();

                                // Copies each entry in server order, taking its key, type, master
                                // id and sort order and dropping its DoctorId; for example, two
                                // entries become two models at indices 0 and 1.
                                for(int count=0;count<healthParameterListResponse.getResult().getHealthMasterList().size();count++){

                                    miscDocumentsArrayList.add(new HeathCardModel(
                                            healthParameterListResponse.getResult().getHealthMasterList().get
                                                    (count).getHealthParameterKey(),
                                            healthParameterListResponse.getResult().getHealthMasterList().get
                                                    (count).getHealthType(),
                                            healthParameterListResponse.getResult().getHealthMasterList().get
                                                    (count).getHealthMasterId(),
                                            healthParameterListResponse.getResult().getHealthMasterList().get
                                                    (count).getSortOrder()

                                    ));
                                }
                                healthCardActivity.displayHealthCards(miscDocumentsArrayList);


                            } else {
                                // Alerts appear only in the error case; a successful load shows
                                // none.
                                EvravoAlertDialog.getInstance().onShowAlertDialog(mActivity,
                                        healthParameterListResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    LoaderDialog.getInstance(mContext).dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext,R.string.network_error_check_connection,EvravoAlertDialog.getInstance(),mActivity);
                }
            });

            } else {
                LoaderDialog.getInstance(mContext).dismiss();
                MiscUtilsKt.showAlertFromResource(mContext,R.string.network_error_check_connection,EvravoAlertDialog.getInstance(),mActivity);
            }
        }


    /**
     * Updates the entry identified by healthMasterId. Handling matches saveDoctorParamterName,
     * including the form reset on a verified, non-error answer.
     */
    public void editDoctorParameter(final String parameterName, final String
            healthTypeId, final String healthMasterId) {

        LoaderDialog.getInstance(mContext).dismiss();

        LoaderDialog.getInstance(mContext).showcancelable();

        if (NetworkUtils.isNetworkConnected()) {
            final UpdateDoctorParameterRequestModel updateDoctorParameterRequestModel = new UpdateDoctorParameterRequestModel();

            updateDoctorParameterRequestModel.setCommandType("update_doctor_healthcard");
            updateDoctorParameterRequestModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            updateDoctorParameterRequestModel.setHealthMasterId(healthMasterId);
            updateDoctorParameterRequestModel.setHealthParameterKey(parameterName);
            updateDoctorParameterRequestModel.setHealthTypeId(healthTypeId);
            updateDoctorParameterRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            final Call<String> call = ApiClientProvider.newInstance().getClient(
                    new Gson().toJson(updateDoctorParameterRequestModel)).updateRecords(updateDoctorParameterRequestModel);

            String ParameterRequestjson=new Gson().toJson(updateDoctorParameterRequestModel);
            int requestState = AppUtils.logLevel;


            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, final Response<String> response) {

                    if (MiscUtils.logResponseAndCheckSuccess(response,
                            UiHelper.dismissLoaderAndCreateGson(mContext))) {
                        UpdateDoctorParameterResponseModel updateDoctorParameterResponseModel=new UpdateDoctorParameterResponseModel();

                        // As in the add path, parsing comes before verification, and the message
                        // is shown whether or not isError is set.
                        updateDoctorParameterResponseModel=(new Gson().fromJson(response.body(), UpdateDoctorParameterResponseModel.class));

                        RequestSigner verifyResponse=new RequestSigner();
                        boolean signresult=verifyResponse.verifyResponse(response,response.body());
                        if(signresult) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(mActivity,
                                    updateDoctorParameterResponseModel.getMessage());

                            if(!updateDoctorParameterResponseModel.isError()){
                                healthCardActivity.resetFormData();

                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    // Closes the loader here because the success helper is never reached on
                    // failure.
                    LoaderDialog.getInstance(mContext).dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext,R.string.network_error_check_connection,EvravoAlertDialog.getInstance(),mActivity);
                }
            });

        } else {
            LoaderDialog.getInstance(mContext).dismiss();
            MiscUtilsKt.showAlertFromResource(mContext,R.string.network_error_check_connection,EvravoAlertDialog.getInstance(),mActivity);
        }
    }

}
