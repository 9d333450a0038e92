/*
 * Fetches every diet form of the current master doctor and shows them in the list screen's
 * RecyclerView. loadMelreRoList checks connectivity, shows the loader dialog, builds a signed
 * request and enqueues it. The answer arrives asynchronously in an anonymous Retrofit callback.
 * That callback verifies the reply with RequestSigner, converts each entry into a MelreRoListModel
 * and installs a new adapter. The view and context fields are package-visible so that
 * SaveMelreRoCallback and UpdateMelreRoStatusCallback can reach the same screen.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.NetworkUtils;
import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.telvolor.ui.MelreRoListAdapter;
import listeners.DietFormListView;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads every diet form of the master doctor and binds them to the list screen. When results
 * arrive the view is cast to MelreRoListActivity, so it must be that activity.
 */
public final class MelreRoListLoader {
    /**
     * Host screen; the response handler casts it to MelreRoListActivity to reach its binding.
     */
    DietFormListView view;
    /**
     * Used for the loader dialog and, cast to Activity, as the host of every alert, so it must be
     * an Activity.
     */
    Context context;

    public MelreRoListLoader(Context context, DietFormListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Can be called again to refresh the list, as SaveMelreRoCallback does after a save. Each call
     * rebuilds the adapter from the server's reply.
     */
    public final void loadMelreRoList() {
        // Without a connection, no request is built and only the network-error alert is shown.
        if (NetworkUtils.isNetworkConnected()) {
            // The loader dialog stays up until a reply goes through
            // UiHelper.dismissAndCheckSuccess or onFailure dismisses it.
            LoaderDialog.getInstance(this.context).show();
            MelreRoListRequest requestModel = new MelreRoListRequest();
            requestModel.setCommandType("get_diet_form_list");
            requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // Asks for all forms, with an empty form id, instead of a single form.
            requestModel.setAllForm(true);
            requestModel.setMelreRoID("");
            // The client is created from the request's JSON text before the typed request is
            // passed to getMelreRoList, so both describe the same fields.
            Call<String> melreRoListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getMelreRoList(requestModel);
            String strtemp = new Gson().toJson(requestModel);
            // enqueue returns at once, and the callback methods run later, after this method has
            // finished.
            melreRoListCall.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        MelreRoListResponse mResponse = new MelreRoListResponse();
                        String strtemp1 = new Gson().toJson(mResponse);
                        MelreRoListResponse responseModel = new Gson().fromJson(response.body(), MelreRoListResponse.class);
                        boolean verifyResponse = new RequestSigner().verifyResponse(response, response.body());
                        if (verifyResponse) {
                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, responseModel.getMessage());
                            } else {
                                // Copies only the id, name and active flag of each entry, in
                                // server order. For example, three entries give three models in
                                // the same order.
                                ArrayList<MelreRoListModel> listModels = new ArrayList<>();
                                for (int i = 0; i < responseModel.getResult().MelreRoList.size(); i++) {
                                    MelreRoListModel listModel = new MelreRoListModel(responseModel.getResult().MelreRoList.get(i).getMelreRoID(),
                                            responseModel.getResult().MelreRoList.get(i).getMelreRoName(), responseModel.getResult().MelreRoList.get(i).isActive());
                                    listModels.add(listModel);
                                }
                                // With zero forms, no adapter is set, so the RecyclerView keeps
                                // whatever it showed before.
                                if (listModels.size() > 0) {
                                    MelreRoListActivity activity = (MelreRoListActivity) view;
                                    // The activity is passed both as the context and as the third
                                    // argument of the adapter.
                                    MelreRoListAdapter adapter = new MelreRoListAdapter(activity, listModels, activity);
                                    activity.getApplicationContext();
                                    // LinearLayoutManager(Context) lays rows out vertically by
                                    // default.
                                    LinearLayoutManager manager = new LinearLayoutManager(activity.getApplicationContext());
                                    activity.binding.recyclerList.setLayoutManager(manager);
                                    activity.binding.recyclerList.setAdapter(adapter);
                                }
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    // Closes the loader dialog that was shown before the call, because no reply
                    // will reach the success path.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        } else {
            // not connected: show an alert with the string resource
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            Context context = this.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
        }
    }

}
