/*
 * Loads and saves a doctor's default tab setting on the server and hands the results to a
 * DefaultTabSettingView. Each call checks the network, shows the shared loader, builds a request
 * with a command type and the current doctor id, and enqueues it through ApiClientProvider. A
 * response dismisses the loader, is parsed with Gson and must pass RequestSigner verification
 * before the view or an alert sees it. A transport failure and a missing network both show the
 * err_connecting_server alert.
 */
package apps.driefcasefordoctors.com.settings;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import app.reports.UiHelper;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.model.DefaultTabName;
import apps.driefcasefordoctors.com.settings.model.RequestGetDefaultTab;
import apps.driefcasefordoctors.com.settings.model.RequestSaveDefaultTab;
import apps.driefcasefordoctors.com.settings.model.ResponseGetDefaultTab;
import apps.driefcasefordoctors.com.settings.model.ResponseSaveDefaultTab;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DefaultTabSettingImpl implements DefaultTabSettingAPI {
    /**
     * Must be an Activity, because every alert path casts it to Activity.
     */
    Context mContext;
    DefaultTabSettingView mView;

    public DefaultTabSettingImpl(Context mContext, DefaultTabSettingView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
    @Override
    public void getDefaultTab() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(mContext).show();
            RequestGetDefaultTab request = new RequestGetDefaultTab();
            request.setCommandType("get_default_tab");
            request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            request.setDefaultTab("");

            // The client is obtained with the request's JSON and is also handed the request object
            // itself.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getDefaultTab(request);
            new Gson().toJson(request);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response){
                    // The loader is dismissed first, so every exit below, including a failed
                    // signature check, leaves no loader on screen.
                    LoaderDialog.getInstance(mContext).dismiss();
                    UiHelper.dismissLoaderAndCreateGson(mContext).toJson(response.body());
                    ResponseGetDefaultTab responseGetDefaultTab = new ResponseGetDefaultTab();
                    responseGetDefaultTab = new Gson().fromJson(response.body(), ResponseGetDefaultTab.class);
                    // A response that fails verification is dropped with no alert and no view
                    // update.
                    if (!new RequestSigner().verifyResponse(response, response.body())) {
                        return;
                    }
                    if (responseGetDefaultTab.isError()) {
                        // Error messages containing "Unauthorized" are not shown; any other error
                        // text appears in an alert.
                        if (responseGetDefaultTab.getMessage().indexOf("Unauthorized") == -1)
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseGetDefaultTab.getMessage());
                    } else {
                        ArrayList<DefaultTabName> tabNameArrayList = new ArrayList<>();
                        // Copies each entry's name, id and selected flag into a DefaultTabName,
                        // keeping server order; an empty list still reaches the view.
                        for (int i = 0; i < responseGetDefaultTab.getResult().getDefaultTabList().size(); i++) {
                            tabNameArrayList.add(new DefaultTabName(responseGetDefaultTab.getResult().getDefaultTabList().get(i).getDefaultTab(),
                                    responseGetDefaultTab.getResult().getDefaultTabList().get(i).getDefaultTabId(),
                                    responseGetDefaultTab.getResult().getDefaultTabList().get(i).isSelected()));
                        }
                        // The queue day limit is passed alongside the tab list in the same view
                        // call.
                        mView.setTab(tabNameArrayList,responseGetDefaultTab.getResult().getPatientQueueDayLimit());
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(mContext).dismiss();
                    // A transport failure dismisses the loader and shows the connection error from
                    // resources.
                    MiscUtilsKt.showAlertFromResource(mContext,R.string.err_connecting_server,EvravoAlertDialog.getInstance(),(Activity) mContext);
                }
            });
        } else {
            // Without a network no request is made and the loader is never shown, so there is
            // nothing to dismiss.
            MiscUtilsKt.showAlertFromResource(mContext,R.string.err_connecting_server,EvravoAlertDialog.getInstance(),(Activity) mContext);
        }
    }

    @Override
    public void setDefaultTab(String defaultTabName, String defaultTabId,int PatientQueueDayLimit) {
        // Saves the chosen tab name, tab id and queue day limit together in one request.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(mContext).show();
            RequestSaveDefaultTab request = new RequestSaveDefaultTab();
            request.setCommandType("insert_update_default_tab");
            request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            request.setDefaultTab(defaultTabName);
            request.setDefaultTabId(defaultTabId);
            request.setPatientQueueDayLimit(PatientQueueDayLimit);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).saveDefaultTab(request);
            new Gson().toJson(request);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance(mContext).dismiss();
                    ResponseSaveDefaultTab responseSaveDefaultTab = new ResponseSaveDefaultTab();
                    responseSaveDefaultTab = new Gson().fromJson(response.body(), ResponseSaveDefaultTab.class);
                    // Same rule as when loading: a response that fails verification is ignored
                    // without any message.
                    if (!new RequestSigner().verifyResponse(response, response.body())) {
                        return;
                    }
                    if (responseSaveDefaultTab.isError()) {
                        // Server errors are shown as they come, without the Unauthorized filter
                        // used when loading.
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseSaveDefaultTab.getMessage());
                    } else {
                        // On success the server's own message is handed to the view.
                        mView.showSuccessMsg(responseSaveDefaultTab.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(mContext).dismiss();
                    MiscUtilsKt.showAlertFromResource(mContext,R.string.err_connecting_server,EvravoAlertDialog.getInstance(),(Activity) mContext);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(mContext,R.string.err_connecting_server,EvravoAlertDialog.getInstance(),(Activity) mContext);
        }
    }
}
