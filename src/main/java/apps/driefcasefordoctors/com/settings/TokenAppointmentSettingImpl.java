/*
 * Loads each doctor's token and appointment settings for the master doctor from the server and
 * gives them to a view as a list of models. getDoctorList checks connectivity, shows a shared
 * loader, builds a request from a command type and the master doctor id, and enqueues an
 * asynchronous Retrofit call. On a response it dismisses the loader and parses the JSON body. It
 * then checks the response with RequestSigner and either copies every doctor entry into a
 * TokenAppointmentSettingModel for mView or shows the server's message. The stored Context is cast
 * to Activity for every dialog, so it must be an Activity.
 */
package apps.driefcasefordoctors.com.settings;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import app.ui.MiscUtilsKt;

import app.util2.AppUtils;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.APICalling.APIClient;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenAppointmentSettingImpl implements TokenAppointmentSettingAPI {
    /**
     * Used both as a Context and, through casts, as the Activity that owns the loader and alert
     * dialogs.
     */
    Context mContext;
    /**
     * Receives the finished list once per successful, verified, non-error response.
     */
    DoctorTokenAppointmentSettingView mView;

    public TokenAppointmentSettingImpl(Context mContext, DoctorTokenAppointmentSettingView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }//TokenAppointmentSettingImpl

    @Override
    public void getDoctorList() {
        // When there is no network, no request is built or sent, and the generic error alert is
        // shown instead.
        if (NetworkUtils.isNetworkConnected()) {
            // The loader is shown before the call is enqueued; onResponse and onFailure each
            // dismiss it first.
            LoaderDialog.getInstance((Activity) mContext).show();
            final RequestDoctorList requestDoctorList = new RequestDoctorList();
            requestDoctorList.setCommandType("get_doctor_token_and_apointment_setting");
            requestDoctorList.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            ApiClientProvider apiClientProvider = ApiClientProvider.newInstance();
            // The client is obtained with the request's JSON, so every request field is set before
            // this call.
            APIClient requestInterface = apiClientProvider.getClient(new Gson().toJson(requestDoctorList));
            Call<String> patientListCall = requestInterface.getDoctorList(requestDoctorList);
            String s = new Gson().toJson(requestDoctorList);

            // The callbacks run after getDoctorList has returned, so the view is updated later,
            // not during this method.
            patientListCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Dismissing first closes the loader on every response outcome, including an
                    // unsuccessful status or a failed verification, where nothing else happens.
                    LoaderDialog.getInstance((Activity) mContext).dismiss();
                    response.toString();
                    int lengthCount = AppUtils.NO_FLAGS;
                    if (response.isSuccessful()) {
                        ResponseDoctorList responseDoctorList = new ResponseDoctorList();
                        // The body is a raw JSON string that Gson maps onto ResponseDoctorList,
                        // replacing the empty instance made just above.
                        responseDoctorList = new Gson().fromJson(response.body(),
                                ResponseDoctorList.class);
                        String s = new Gson().toJson(responseDoctorList);
                        RequestSigner requestSigner = new RequestSigner();
                        // If verifyResponse rejects the response and its body, the view is not
                        // updated and no alert is shown.
                        if (requestSigner.verifyResponse(response, response.body())) {
                            // Only a response whose error flag is false is read for its result
                            // list; otherwise the server's message is shown.
                            if (!responseDoctorList.isError()) {
                                int receivedListSize = responseDoctorList.getResult().getDoctorList().size();
                                ArrayList<TokenAppointmentSettingModel> tokenAppointmentSettingModels = new ArrayList<>();

                                // Each server entry becomes a new model in the same order, for
                                // example two entries give a two-element list, and an empty result
                                // gives an empty list that is still passed to the view.
                                for (int i = 0; i < responseDoctorList.getResult().getDoctorList().size(); i++) {
                                    TokenAppointmentSettingModel model = new TokenAppointmentSettingModel();
                                    model.setDoctorAssistantId(responseDoctorList.getResult().getDoctorList().get(i).
                                            getDoctorAssistantId());
                                    model.setSalutation(responseDoctorList.getResult().getDoctorList().get(i).
                                            getSalutation());
                                    model.setDoctorName(responseDoctorList.getResult().getDoctorList().get(i)
                                            .getDoctorName());
                                    model.setIsActiveTokenSystem(responseDoctorList.getResult().getDoctorList().get(i)
                                            .getIsActiveTokenSystem());
                                    model.setIsAllowPartialPaymentInToken(responseDoctorList.getResult().getDoctorList()
                                            .get(i)
                                            .getIsAllowPartialPaymentInToken());
                                    model.setMaxToken(responseDoctorList.getResult().getDoctorList().get(i).getMaxToken());

                                    model.setFullAmountForToken(responseDoctorList.getResult().getDoctorList().get(i)
                                            .getFullAmountForToken());

                                    model.setPartialAmountForToken(responseDoctorList.getResult().getDoctorList()
                                            .get(i).getPartialAmountForToken());

                                    model.setTokenBookingSartTime(responseDoctorList.getResult().getDoctorList().get(i)
                                            .getTokenBookingSartTime());
                                    model.setTokenBookingEndTime(responseDoctorList.getResult().getDoctorList().get(i)
                                            .getTokenBookingEndTime());
                                    model.setIsTakeAmountForToken(responseDoctorList.getResult().getDoctorList().get(i)
                                            .getIsTakeAmountForToken());
                                    model.setIsUserCanBookAppointment(responseDoctorList.getResult().getDoctorList().get(i)
                                            .getIsUserCanBookAppointment());
                                    model.setFullAmountForBookAppointment(responseDoctorList.getResult().getDoctorList()
                                            .get(i)
                                            .getFullAmountForBookAppointment());
                                    model.setPartialAmountForBookAppointment(responseDoctorList.getResult().getDoctorList()
                                            .get(i).getPartialAmountForBookAppointment());
                                    model.setIsAllowPartialPaymentInBookAppointment(responseDoctorList.getResult().getDoctorList().
                                            get(i).getIsAllowPartialPaymentInBookAppointment());
                                    model.setIsTakeAmountForAppointment(responseDoctorList.getResult()
                                            .getDoctorList().get(i).getIsTakeAmountForAppointment());
                                    // Each model is filled with all of its fields before it is
                                    // added.
                                    tokenAppointmentSettingModels.add(model);
                                }
                                // The view gets the whole list in a single call after the loop.
                                mView.setDoctorList(tokenAppointmentSettingModels);
                            } else {
                                //Server message shown in alert dialog
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseDoctorList.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure, such as no reply, shows the generic error string from
                    // resources after closing the loader.
                    LoaderDialog.getInstance((Activity) mContext).dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.msg_error_occured, EvravoAlertDialog.getInstance(), (Activity) mContext);
                }
            });
        } else {
            LoaderDialog.getInstance((Activity) mContext).dismiss();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.msg_error_occured, EvravoAlertDialog.getInstance(), (Activity) mContext);
        }
    }
}//class end
