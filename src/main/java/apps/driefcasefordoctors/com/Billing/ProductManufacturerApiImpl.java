/*
 * Network layer for the manufacturer screen that talks to the backend and reports results to a
 * ProductManufacturerView. Both operations check connectivity, show a loader, and build a request
 * carrying a command type and the master doctor id. They send it asynchronously through a client
 * obtained with the request's JSON. Each reply must pass UiHelper.dismissAndCheckSuccess, is
 * parsed with Gson, and must pass RequestSigner verification. Then it either shows the server's
 * error message or calls the view: loadManufacturer for the list, updateManufacturerInfo for a
 * save. Offline or failed calls show the same check-internet alert. The context is cast to
 * Activity for every alert.
 */
package apps.driefcasefordoctors.com.Billing;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import R.UiHelper;

import android.app.Activity;
import android.content.Context;

import app.ui.MiscUtilsKt;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerRequest;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerResponse;
import apps.driefcasefordoctors.com.Billing.model.SaveManufacturerRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveManufacturerResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the screen's context and view. Both are used from Retrofit callbacks after the request
 * returns.
 */
public class ProductManufacturerApiImpl implements ProductManufacturerApi {
    Context context;
    ProductManufacturerView productManufacturerView;

    public ProductManufacturerApiImpl(Context context, ProductManufacturerView productManufacturerView) {
        this.context = context;
        this.productManufacturerView = productManufacturerView;
    }

    @Override
    public void getManufacturerList() {
        // When offline, only the alert is shown and no loader appears.
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            ManufacturerRequest request = new ManufacturerRequest();
            // This command string selects the fetch-all operation on the backend.
            request.setCommandType("get_manufacturer_all");
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            String json = new Gson().toJson(request);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getManuFacturerList(request);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The rest of the handler runs only when this helper returns true.
                    if(UiHelper.dismissAndCheckSuccess(context,response)) {
                        ManufacturerResponse manufacturerResponse = new ManufacturerResponse();
                        // The body is parsed first, but its contents are used only if the
                        // verification below succeeds. Otherwise nothing is shown.
                        manufacturerResponse = new Gson().fromJson(response.body(), ManufacturerResponse.class);
                        String jsonr = new Gson().toJson(manufacturerResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // A server-flagged error shows the server's own message, and the view
                            // is left unchanged.
                            if (manufacturerResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, manufacturerResponse.getMessage());
                            } else {
                                ArrayList<ManufacturerModel> manufacturerModels = new ArrayList<>();
                                // Each entry is reduced to an id and name pair, keeping the
                                // server's order.
                                for (int i = 0; i < manufacturerResponse.getResult().getManufacturerList().size(); i++) {
                                    ManufacturerModel model = new ManufacturerModel(manufacturerResponse.getResult().getManufacturerList().get(i).getManufacturerId(), manufacturerResponse.getResult().getManufacturerList().get(i).getManufacturerName());
                                    manufacturerModels.add(model);
                                }

                                // An empty result does not call the view, so the screen keeps its
                                // current state.
                                if (manufacturerModels.size() > 0) {
                                    productManufacturerView.loadManufacturer(manufacturerModels);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Failed calls never reach the helper used on success, so the loader is
                    // dismissed here.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.plz_check_internet, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        }else {
            MiscUtilsKt.showAlertFromResource(context, R.string.plz_check_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }

    }

    @Override
    public void saveManufacturerData(String manufacturerId, String manufacturerName) {
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            SaveManufacturerRequest request = new SaveManufacturerRequest();
            request.setCommandType("save_manufacturer_data");
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The assistant id is filled from the application's doctor id, alongside the master
            // doctor id.
            request.setAssistantId(EvraVoDoctorApplication.getDoctorId());
            request.setManufacturerId(manufacturerId);
            request.setManufacturerName(manufacturerName);
            String json = new Gson().toJson(request);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).saveManuFacturerData(request);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if(UiHelper.dismissAndCheckSuccess(context,response)) {
                        SaveManufacturerResponse saveManufacturerResponse = new SaveManufacturerResponse();
                        saveManufacturerResponse = new Gson().fromJson(response.body(), SaveManufacturerResponse.class);
                        String jsonr = new Gson().toJson(saveManufacturerResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (saveManufacturerResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, saveManufacturerResponse.getMessage());
                            } else {

                                // The id and name come from the server's reply, not from the
                                // request, so a newly created manufacturer gets the id the backend
                                // assigned.
                                productManufacturerView.updateManufacturerInfo(saveManufacturerResponse.getResult().getManufacturerId(),saveManufacturerResponse.getResult().getManufacturerName(),saveManufacturerResponse.getResult().getIsInsert());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    // Same alert as the offline branch, shown after dismissing the loader this
                    // call showed.
                    MiscUtilsKt.showAlertFromResource(context, R.string.plz_check_internet, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        }else {
            MiscUtilsKt.showAlertFromResource(context, R.string.plz_check_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }
}
