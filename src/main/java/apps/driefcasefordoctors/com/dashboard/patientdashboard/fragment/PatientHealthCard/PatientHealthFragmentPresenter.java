/*
 * Fetches a patient's health cards from the server and submits a newly entered one, showing a
 * loader dialog and alerts around each call. Both request methods follow the same path: reset the
 * loader, check connectivity, fill a request model with the patient, doctor and master doctor ids
 * held by EvraVoDoctorApplication, and enqueue a Retrofit call that returns the raw body as a
 * String. A response must pass a success check and a RequestSigner check before its parsed
 * contents reach the fragment. A fetch ends by handing a list of PatientHealthCardModel to the
 * fragment for display; a successful save ends in a form reset. The presenter keeps the context,
 * activity and fragment given to its constructor and uses them from inside the callbacks.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import R.UiHelper;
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
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientHealthFragmentPresenter {

    Context mContext;
    /**
     * Holds the same object as fragment; getHealthParamters calls through this field and
     * saveDoctorParamterName through fragment.
     */
    PatientHealthFragment patientHealthFragment;
    Activity activity;
    PatientHealthFragment fragment;

    public PatientHealthFragmentPresenter(Context mContext, Activity activity, PatientHealthFragment patientHealthFragment) {
        this.mContext = mContext;
        this.patientHealthFragment=patientHealthFragment;
        this.activity=activity;
        fragment=patientHealthFragment;
    }

    /**
     * Fetch results come back asynchronously, so the fragment only gets its cards later, from
     * onResponse.
     */
    public void getHealthParamters() {
        // Dismissing before showing means a loader left open by an earlier request is replaced
        // rather than stacked.
        LoaderDialog.getInstance(mContext).dismiss();
        LoaderDialog.getInstance(mContext).showcancelable();
        // Offline, nothing is enqueued and the else branch shows the network alert instead.
        if (NetworkUtils.isNetworkConnected()) {
            PatientHealthParameterRequest parameterRequest=new PatientHealthParameterRequest();
            parameterRequest.setCommandType("get_patient_healthdetails");
            parameterRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
            parameterRequest.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            parameterRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            parameterRequest.setNewVersion(true);
            // Module id 0 matches the constructor's default for this int, so setting it here only
            // makes the value explicit.
            parameterRequest.setCallFromModuleId(0);
            // getClient receives the request serialized with AppUtils.getGson(), the same object
            // that is then passed as the call's body.
            Call<String> stringCall = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(parameterRequest)).getPatientHealthParameter(parameterRequest);
            Gson gson = new Gson();
            String jsonData = gson.toJson(parameterRequest);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Parsing only happens when UiHelper.dismissAndCheckSuccess accepts the
                    // response; otherwise this callback does nothing more.
                    if(UiHelper.dismissAndCheckSuccess(mContext, response)){
                        Gson gson =new Gson();
                        String jsonresponse=gson.toJson(response.body());
                        PatientHealthParameterResponse parameterResponse=new PatientHealthParameterResponse();
                         parameterResponse= AppUtils.getGson().fromJson(response.body(),PatientHealthParameterResponse.class);
                         // The body is parsed first, but its contents are used only if
                         // verifyResponse accepts the response together with that body; if it does
                         // not, no alert or cards are shown.
                         boolean validResponse= new RequestSigner().verifyResponse(response,response.body());
                         if(validResponse)
                         {
                             if(parameterResponse.isError())
                             {
                                 // Casts mContext to Activity, so this presenter must be built
                                 // with a Context that is an Activity.
                                 EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,parameterResponse.getMessage());
                             }
                             else
                             {
                                 ArrayList<PatientHealthCardModel> cardlist=new ArrayList<>();
                                 // Each server entry becomes one card in the same order, so three
                                 // entries give a three-card list; an empty list instead shows "No
                                 // cards found".
                                 if(parameterResponse.getResult().getLstHealthDetailList().size()>0)
                                 {
                                     for (int i=0;i<parameterResponse.getResult().getLstHealthDetailList().size();i++)
                                     {
                                         // The constructor arguments are positional: value,
                                         // parameter key, type, type id, master id, comment,
                                         // date-time and detail id.
                                         PatientHealthCardModel cardModel=new PatientHealthCardModel(parameterResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailValue(),
                                                 parameterResponse.getResult().getLstHealthDetailList().get(i).getHealthParameterKey(),
                                                 parameterResponse.getResult().getLstHealthDetailList().get(i).getHealthType(),
                                                 parameterResponse.getResult().getLstHealthDetailList().get(i).getHealthTypeId(),
                                                 parameterResponse.getResult().getLstHealthDetailList().get(i).getHealthMasterId(),
                                                 parameterResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailComment(),
                                                 parameterResponse.getResult().getLstHealthDetailList().get(i).getHealthDateTime(),
                                                 parameterResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailId());
                                         cardlist.add(cardModel);
                                     }
                                 }
                                 else
                                 {
                                     EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext,"No cards found");
                                     LoaderDialog.getInstance(mContext).dismiss();
                                 }
                                 // Runs in both branches, so with no entries the fragment still
                                 // receives a list, just an empty one.
                                 patientHealthFragment.displayHealthCards(cardlist);

                             }
                         }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                    // Any transport failure, not only a lost connection, ends in the same
                    // network-error alert and closes the loader.
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.network_error_check_connection, instance, (Activity) mContext);
                    LoaderDialog.getInstance(mContext).dismiss();
                }
            });
        }
        else {
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.network_error_check_connection, instance, (Activity) mContext);
            LoaderDialog.getInstance(mContext).dismiss();
        }
    }

    /**
     * Wraps one form entry as a single card and posts it; on success the fragment's form is reset.
     */
    public void saveDoctorParamterName(String prameterName,String parameterValue,String parameterId,String healthTypeName) {
        LoaderDialog.getInstance(mContext).dismiss();
        LoaderDialog.getInstance(mContext).showcancelable();
        ArrayList<PatientHealthCardModel> cardlist=new ArrayList<>();
        // Uses the constructor's positional order from getHealthParamters, so prameterName fills
        // the parameter key and parameterId the type id; master id and detail id are fixed
        // all-zero GUID strings and comment and date are empty.
        PatientHealthCardModel cardModel=new PatientHealthCardModel(parameterValue,prameterName,healthTypeName,parameterId,
                "00000000-0000-0000-0000-000000000000",
                "",
                "",
                "00000000-0000-0000-0000-000000000000");
        cardlist.add(cardModel);
        if (NetworkUtils.isNetworkConnected()) {
            InsertPatientHeathCardRequestModel healthcardModel=new InsertPatientHeathCardRequestModel();
            healthcardModel.setCommandType("add_patient_healthdetails");
            healthcardModel.setPatientId(EvraVoDoctorApplication.getPatientId());
            healthcardModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            healthcardModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The insert request always carries a list of exactly this one card.
            healthcardModel.setRecentHealthDetailList(cardlist);
            healthcardModel.setNewVersion(true);
            Call<String> stringCall = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(healthcardModel)).insertPatientHealthCard(healthcardModel);
            Gson gson = new Gson();
            String jsonData = gson.toJson(healthcardModel);
            final int statusCode = AppUtils.NO_FLAGS;
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader is closed as soon as any response arrives, before the success
                    // check.
                    LoaderDialog.getInstance(mContext).dismiss();
                    if (MiscUtils.logResponseAndCheckSuccess(response, app.reports.UiHelper.dismissLoaderAndCreateGson(mContext))) {
                        InsertPatientHealthCardResponseModel healthCardResponseModel=new InsertPatientHealthCardResponseModel();
                        // Parsed with a new default Gson, not AppUtils.getGson() as in the fetch.
                        healthCardResponseModel= new Gson().fromJson(response.body(),InsertPatientHealthCardResponseModel.class);
                        boolean validResponse= new RequestSigner().verifyResponse(response,response.body());
                        if(validResponse)
                        {
                            // The server's message is shown whether or not it reports an error.
                            EvravoAlertDialog.getInstance().onShowAlertDialog(activity,healthCardResponseModel.getMessage());
                            // Only a successful insert clears the form, so after an error the
                            // entered values stay for another attempt.
                            if(!healthCardResponseModel.isError())
                            {
                                fragment.resetFormData();

                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.network_error_check_connection, instance, activity);
                    LoaderDialog.getInstance(mContext).dismiss();
                }
            });
        }
        else {
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.network_error_check_connection, instance, activity);
            LoaderDialog.getInstance(mContext).dismiss();
        }
    }

    /**
     * Leaves every field null, so the two request methods, which use mContext and the fragment
     * fields, depend on the three-argument constructor.
     */
    public PatientHealthFragmentPresenter() {
    }

    /**
     * An inner class, so an instance can only be created through a presenter instance.
     */
    public class JsonDateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String date = json.getAsJsonPrimitive().getAsString();
            // Drops the first six and last two characters and reads the rest as epoch
            // milliseconds: "/Date(1000)/" gives "1000" and a Date 1000 ms after the epoch. Text
            // with anything else inside the brackets, such as "/Date(1000+0100)/", throws
            // NumberFormatException, and a string shorter than eight characters throws
            // StringIndexOutOfBoundsException.
            long timeInMillis = Long.parseLong(date.substring(6, date.length() - 2));
            return new Date(timeInMillis);
        }
    }
}
