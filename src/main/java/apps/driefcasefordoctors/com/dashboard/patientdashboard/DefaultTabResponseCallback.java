/*
 * Handles the reply to the default-tab request, the second step of a chain of patient dashboard
 * requests that all share one PatientAgeHelper for its context and activity. A verified, non-error
 * reply sets the activity's selected tab and red-flag mode, while an error reply shows its message
 * unless that message mentions Unauthorized. Whatever the reply held, a connected device then
 * sends the diet form list request and hands its reply to MelreRoListResponseCallback.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListRequest;
import apps.driefcasefordoctors.com.settings.model.ResponseGetDefaultTab;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DefaultTabResponseCallback implements Callback<String> {
    final PatientAgeHelper owner;

    DefaultTabResponseCallback(PatientAgeHelper helper) {
        this.owner = helper;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<String> call, Throwable t) {
        // A transport failure shows the connection alert and stops the chain, so no later request
        // is sent.
        MiscUtilsKt.showAlertFromResource(this.owner.context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) this.owner.context);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<String> call, Response<String> response) {
        // This runs before any parsing, so it runs for every reply, including non-2xx ones, which
        // this method does not filter out.
        UiHelper.dismissLoaderAndCreateGson(this.owner.context).toJson(response.body());
        ResponseGetDefaultTab getDefaultTab = new ResponseGetDefaultTab();
        ResponseGetDefaultTab responseGetDefaultTab = (ResponseGetDefaultTab) new Gson().fromJson(response.body(), ResponseGetDefaultTab.class);
        if (new RequestSigner().verifyResponse(response, response.body())) {
            if (!responseGetDefaultTab.isError()) {
                // Every entry flagged selected overwrites selectedTab, so the last one wins: for
                // [A, B selected, C selected] the tab becomes C's. With none selected, the earlier
                // value stays.
                for (int i = 0; i < responseGetDefaultTab.getResult().getDefaultTabList().size(); i++) {
                    if (responseGetDefaultTab.getResult().getDefaultTabList().get(i).isSelected()) {
                        ((PatientInfoActivity) this.owner.activity).selectedTab = responseGetDefaultTab.getResult().getDefaultTabList().get(i).getDefaultTab();
                        responseGetDefaultTab.getResult().getDefaultTabList().get(i).getDefaultTabId();
                    }
                }
                ((PatientInfoActivity) this.owner.activity).setRedFlagOnly(responseGetDefaultTab.getResult().isDocProcessByDataEntryTeam());
            } else if (responseGetDefaultTab.getMessage().indexOf("Unauthorized") == -1) {
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responseGetDefaultTab.getMessage());
            }
        }
        // This sits outside the verification branch, so only connectivity decides whether the next
        // request goes out. Offline, the chain ends here with no alert.
        if (NetworkUtils.isNetworkConnected()) {
            MelreRoListRequest melreRoListRequest = new MelreRoListRequest();
            melreRoListRequest.setCommandType("get_diet_form_list");
            melreRoListRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            melreRoListRequest.setAllForm(false);
            melreRoListRequest.setMelreRoID("");
            Call<String> melreRoListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(melreRoListRequest)).getMelreRoList(melreRoListRequest);
            new Gson().toJson(melreRoListRequest);
            melreRoListCall.enqueue(new MelreRoListResponseCallback(this.owner));
        }
    }


}
