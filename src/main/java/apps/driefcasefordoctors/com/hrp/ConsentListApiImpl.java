/*
 * Fetches a doctor's patient ABHA address list and hands it to a view. getAbhaAddressList builds a
 * request and sends it asynchronously through the API client. On a successful, verified, non-error
 * reply, it passes the parsed list to the view. When no network is available, it shows an alert
 * instead of making the call.
 */
package apps.driefcasefordoctors.com.hrp;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.NetworkUtils;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.PatientAbhaListRequest;
import apps.driefcasefordoctors.com.models.PatientAbhaListResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsentListApiImpl implements IConsentListApi {

    /**
     * View and context are fixed at construction. The context is also cast to Activity for the
     * offline alert, so it must be an Activity.
     */
    IConsentListView mView;
    Context mContext;

    public ConsentListApiImpl(Context mContext, IConsentListView view) {
        this.mContext = mContext;
        this.mView = view;
    }


    @Override
    public void getAbhaAddressList(String DoctorAssistantId,String DoctorId) {
        if (NetworkUtils.isNetworkConnected()) {
            PatientAbhaListRequest Request = new PatientAbhaListRequest();
            Request.setDoctorAssistantId(DoctorAssistantId);
            Request.setDoctorId(DoctorId);
            Request.setCommandType("get_patient_abha_address");

            Gson gson = new Gson();
            String json = gson.toJson(Request);

            // The serialized request is passed to getClient as well as sent as the call body.
            Call<String> call = ApiClientProvider.newInstance().getClient(gson.toJson(Request)).getAbhaAddressList(Request);



            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Closing the loader first means it closes whether or not the reply turns out
                    // to be usable.
                    LoaderDialog.getInstance().dismiss();
                    String rawResponse = response.body();

                    int statusCode = AppUtils.logLevel;
                    response.code();
                    try {

                        // Replies outside the 200–299 range end here with no view update and no
                        // message.
                        if (response.isSuccessful() ) {

                            PatientAbhaListResponse Response = new PatientAbhaListResponse();
                            // Parsing runs before the check below. Any exception from parsing or
                            // from reading the result is caught and printed, and the view then
                            // gets no list.
                            Response = new Gson().fromJson(response.body(), PatientAbhaListResponse.class);
                            // check the response before using it
                            if (new RequestSigner().verifyResponse(response, response.body()) && !Response.isError()) {
                                mView.setAbhaAddress(Response.getResult().getAbhaList());
                            }
                        }

                    }catch (Exception e){

                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network or conversion failures only close the loader; the view is not told.
                    LoaderDialog.getInstance().dismiss();
                }
            });
        } else {
            EvravoAlertDialog AlertDialog = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.network_not_available_please_try_again_later, AlertDialog, (Activity) mContext);
        }

    }
}
