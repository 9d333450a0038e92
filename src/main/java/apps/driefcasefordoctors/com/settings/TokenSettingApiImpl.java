/*
 * Talks to the backend for the token settings screen, using Retrofit calls whose string bodies
 * Gson parses. Each method first checks connectivity, then shows the shared loader, fills a
 * request object with a command type and the form values, and queues the call. A reply passes
 * MiscUtilsKt.dismissLoaderAndCheck and a RequestSigner check; after that, an error flag leads to
 * an alert, and success is handed to the TokenSettingPresenter given to the constructor. mContext
 * is cast to Activity for every alert, so the constructor must receive an Activity.
 */
package apps.driefcasefordoctors.com.settings;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.model.RequestGetTokenSetting;
import apps.driefcasefordoctors.com.settings.model.RequestSaveTokenSetting;
import apps.driefcasefordoctors.com.settings.model.ResponseGetTokenSetting;
import apps.driefcasefordoctors.com.settings.model.ResponseSaveTokenSetting;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the context used for alerts and the view that receives results; the load and save methods
 * share both.
 */
public class TokenSettingApiImpl implements TokenSettingImpl {
    Context mContext;
    TokenSettingPresenter mView;

    public TokenSettingApiImpl(Context context, TokenSettingPresenter view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getTokenSettings(String DoctorAssistantID) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            RequestGetTokenSetting requestGetTokenSetting = new RequestGetTokenSetting();
            requestGetTokenSetting.setCommandType("get_doctor_token_setting");
            requestGetTokenSetting.setDoctorAssistantID(DoctorAssistantID);
            String passString = new Gson().toJson(requestGetTokenSetting);
            // The client is built from the JSON of the finished request, so every setter must run
            // before this line.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestGetTokenSetting)).getTokenSetting(requestGetTokenSetting);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Nothing below runs unless this helper returns true. When it returns false,
                    // nothing more happens in this callback.
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        ResponseGetTokenSetting responseGetTokenSetting = new ResponseGetTokenSetting();
                        responseGetTokenSetting = new Gson().fromJson(response.body(), ResponseGetTokenSetting.class);
                        String respnsePassesString = new Gson().toJson(responseGetTokenSetting);
                        // A reply that fails RequestSigner.verifyResponse is dropped without an
                        // alert, and the screen keeps its defaults.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (responseGetTokenSetting.isError()) {

                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseGetTokenSetting.getMessage());

                            } else {
                                // Copies all eighteen result fields to setTokenSetting by
                                // position, so this order must match that method's parameter list.
                                // The start time comes from getTokenBookingSartTime and the end
                                // time from getTokenBookingEndTime.
                                mView.setTokenSetting(responseGetTokenSetting.getResult().getIsActiveTokenSystem(), responseGetTokenSetting.getResult().getIsAllowPartialPaymentInToken(), responseGetTokenSetting.getResult().getMaxToken(), responseGetTokenSetting.getResult().getFullAmountForToken(), responseGetTokenSetting.getResult().getPartialAmountForToken(), responseGetTokenSetting.getResult().getIsUserCanBookAppointment(), responseGetTokenSetting.getResult().getFullAmountForBookAppointment(), responseGetTokenSetting.getResult().getPartialAmountForBookAppointment(), responseGetTokenSetting.getResult().getIsAllowPartialPaymentInBookAppointment(), responseGetTokenSetting.getResult().getTokenBookingSartTime(), responseGetTokenSetting.getResult().getTokenBookingEndTime(), responseGetTokenSetting.getResult().getIsTakeAmountForToken(), responseGetTokenSetting.getResult().getIsTakeAmountForAppointment(), responseGetTokenSetting.getResult().getIsTeleconsultingEnable(), responseGetTokenSetting.getResult().getIsEnablePaymentLink(), responseGetTokenSetting.getResult().getTeleconsultingAmount(), responseGetTokenSetting.getResult().getIsAllowToEdit(), responseGetTokenSetting.getResult().getIsAssistantAllowToEdit());

                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // This path never reaches dismissLoaderAndCheck, so the loader is dismissed
                    // here before the alert is shown.
                    LoaderDialog.getInstance().dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.lbl_network_unavailable, EvravoAlertDialog.getInstance(), (Activity) mContext);
                }
            });
        } else

            MiscUtilsKt.showAlertFromResource(mContext, R.string.lbl_network_unavailable, EvravoAlertDialog.getInstance(), (Activity) mContext);
    }

    @Override
    public void saveTokenSetting(String DoctorAssistantID, boolean IsActiveTokenSystem, String MaxToken, boolean IsAllowPartialPaymentInToken, String FullAmountForToken, String PartialAmountForToken, boolean IsUserCanBookAppointment, String FullAmountForBookAppointment, String PartialAmountForBookAppointment, boolean IsAllowPartialPaymentInBookAppointment, String StartTime, String EndTime, boolean isTakeAmountForToken, boolean isTakeAmountForAppointment, boolean isTeleconsultingEnable, boolean isEnablePaymentLink, String teleconsultingAmount, boolean isAllowToEdit, boolean isAssistantAllowToEdit) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            RequestSaveTokenSetting requestSaveTokenSetting = new RequestSaveTokenSetting();
            requestSaveTokenSetting.setCommandType("insert_doctor_token_setting");
            requestSaveTokenSetting.setDoctorAssistantID(DoctorAssistantID);
            requestSaveTokenSetting.setActiveTokenSystem(IsActiveTokenSystem);
            requestSaveTokenSetting.setAllowPartialPaymentInToken(IsAllowPartialPaymentInToken);
            requestSaveTokenSetting.setMaxToken(MaxToken);
            requestSaveTokenSetting.setFullAmountForToken(FullAmountForToken);
            requestSaveTokenSetting.setPartialAmountForToken(PartialAmountForToken);
            requestSaveTokenSetting.setUserCanBookAppointment(IsUserCanBookAppointment);
            requestSaveTokenSetting.setFullAmountForBookAppointment(FullAmountForBookAppointment);
            requestSaveTokenSetting.setPartialAmountForBookAppointment(PartialAmountForBookAppointment);
            requestSaveTokenSetting.setAllowPartialPaymentInBookAppointment(IsAllowPartialPaymentInBookAppointment);
            requestSaveTokenSetting.setStartTime(StartTime);
            requestSaveTokenSetting.setEndTime(EndTime);
            // These two flags are stored as 1 or 0 ints, while the other flags go to the request
            // as booleans.
            requestSaveTokenSetting.setIsTakeAmountForToken(isTakeAmountForToken ? 1 : 0);
            requestSaveTokenSetting.setIsTakeAmountForAppointment(isTakeAmountForAppointment ? 1 : 0);
            requestSaveTokenSetting.setTeleconsultingEnable(isTeleconsultingEnable);
            requestSaveTokenSetting.setEnablePaymentLink(isEnablePaymentLink);
            requestSaveTokenSetting.setTeleconsultingAmount(teleconsultingAmount);
            requestSaveTokenSetting.setAllowToEdit(isAllowToEdit);
            requestSaveTokenSetting.setAssistantAllowToEdit(isAssistantAllowToEdit);
            String passString = new Gson().toJson(requestSaveTokenSetting);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestSaveTokenSetting)).saveTokenSetting(requestSaveTokenSetting);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        ResponseSaveTokenSetting responseSaveTokenSetting = new ResponseSaveTokenSetting();
                        String respnsePassesString = new Gson().toJson(response.body());
                        responseSaveTokenSetting = new Gson().fromJson(response.body(), ResponseSaveTokenSetting.class);
                        // A reply that fails verification produces neither the alert nor the
                        // success dialog.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (responseSaveTokenSetting.isError()) {

                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseSaveTokenSetting.getMessage());

                            } else {
                                // On success the server message is shown, and the activity closes
                                // itself when the dialog's OK is pressed.
                                mView.showSuccessMsg(responseSaveTokenSetting.getMessage());
                            }
                        }
                    }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failed call leaves the form as it was, so the user can retry the save
                    // after the alert.
                    LoaderDialog.getInstance().dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.lbl_network_unavailable, EvravoAlertDialog.getInstance(), (Activity) mContext);
                }
            });
        } else

            MiscUtilsKt.showAlertFromResource(mContext, R.string.lbl_network_unavailable, EvravoAlertDialog.getInstance(), (Activity) mContext);
    }
}
