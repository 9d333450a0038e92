/*
 * Loads and saves suppliers for the master doctor and reports results to a SupplierView. Both
 * methods follow one sequence: connectivity check, loader, Gson-built command request, a client
 * from ApiClientProvider, then parse, verify with RequestSigner, and branch on the reply's error
 * flag. Server-side errors show the server's message. Offline calls and transport failures show
 * the server error text through MiscUtilsKt.
 */
package apps.driefcasefordoctors.com.Billing;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import R.UiHelper;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.SaveSupplierDataRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveSupplierDataResponse;
import apps.driefcasefordoctors.com.Billing.model.SupplierListRequest;
import apps.driefcasefordoctors.com.Billing.model.SupplierListResponse;
import apps.driefcasefordoctors.com.Billing.model.SupplierModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierListApiImpl implements SuppllierListApi {
    /**
     * Cast to Activity for every alert, so it must be an Activity or each alert path throws
     * ClassCastException.
     */
    Context context;
    /**
     * Gets the fetched list and each saved supplier, always later from a Retrofit callback.
     */
    SupplierView supplierView;

    public SupplierListApiImpl(Context context,SupplierView supplierView)
    {
        this.context=context;
        this.supplierView=supplierView;
    }
    /**
     * Fetches every supplier stored for the master doctor.
     */
    @Override
    public void getSupplierList() {
        if(NetworkUtils.isNetworkConnected()) {

            LoaderDialog.getInstance(context).show();
            final SupplierListRequest supplierListRequest = new SupplierListRequest();
            supplierListRequest.setCommandType("get_supplier_all");
            String ID = EvraVoDoctorApplication.getMasterDoctorId();
            supplierListRequest.setMasterDoctorId(ID);

            // The client is built from the request JSON at this point, so the request must be
            // complete before this line.
            Call<String> serviceListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(supplierListRequest)).getSupplierList(supplierListRequest);

            final String req_sign = new Gson().toJson(supplierListRequest);

            serviceListCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A false result from this helper leads to no alert here, only to skipping the
                    // parse.
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {

                        SupplierListResponse supplierListResponse = new SupplierListResponse();
                        supplierListResponse = new Gson().fromJson(response.body(), SupplierListResponse.class);
                        final String res_sign = new Gson().toJson(supplierListResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        // When verification fails, nothing is shown and the view is left
                        // unchanged.
                        boolean valid_response = requestSigner.verifyResponse(response, response.body());
                        if (valid_response) {
                            if (supplierListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, supplierListResponse.getMessage());
                            } else {
                                ArrayList<SupplierModel> supplierList = new ArrayList<>();
                                // Each entry keeps only the id and name, untrimmed. For example, a
                                // reply with three suppliers yields three SupplierModel objects in
                                // the same order.
                                for (int j = 0; j < supplierListResponse.getResult().getSupplierList().size(); j++) {
                                    SupplierModel model = new SupplierModel(supplierListResponse.getResult().getSupplierList().get(j).getSupplierId(), supplierListResponse.getResult().getSupplierList().get(j).getSupplierName());
                                    supplierList.add(model);
                                }
                                // Only a non-empty list reaches the view. An empty result leaves
                                // whatever list the view already holds, with no message.
                                if(supplierList.size()>0) {
                                    supplierView.setSupplierList(supplierList);
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    // Transport failures use the same resource-based alert as the offline branch,
                    // after the loader is dismissed here explicitly.
                    MiscUtilsKt.showAlertFromResource(context, R.string.server_error_text,EvravoAlertDialog.getInstance(),(Activity)context);
                }
            });
        }
        else {
            // When offline, no loader is shown and no request is sent.
            MiscUtilsKt.showAlertFromResource(context, R.string.server_error_text,EvravoAlertDialog.getInstance(),(Activity)context);
        }

    }

    @Override
    public void saveSupplierData(String supplierID, String supplierName) {
        if(NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            final SaveSupplierDataRequest saveSupplierDataRequest = new SaveSupplierDataRequest();
            saveSupplierDataRequest.setCommandType("save_supplier_data");
            String masterDoctorId = EvraVoDoctorApplication.getMasterDoctorId();
            saveSupplierDataRequest.setMasterDoctorId(masterDoctorId);
            String assistantID = EvraVoDoctorApplication.getDoctorId();
            // The assistant id comes from getDoctorId, which is separate from the master doctor id
            // read above.
            saveSupplierDataRequest.setAssistantId(assistantID);
            saveSupplierDataRequest.setSupplierId(supplierID);
            saveSupplierDataRequest.setSupplierName(supplierName);
            Call<String> serviceListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(saveSupplierDataRequest)).saveSupplierData(saveSupplierDataRequest);

            final String req_sign = new Gson().toJson(saveSupplierDataRequest);

            serviceListCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {

                        SaveSupplierDataResponse saveSupplierDataResponse = new SaveSupplierDataResponse();
                        saveSupplierDataResponse = new Gson().fromJson(response.body(), SaveSupplierDataResponse.class);
                        final String res_sign = new Gson().toJson(saveSupplierDataResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        boolean valid_response = requestSigner.verifyResponse(response, response.body());
                        if (valid_response) {
                            if (saveSupplierDataResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, saveSupplierDataResponse.getMessage());
                            } else {
                                // The view gets the id and name from the server's result, not from
                                // the method arguments, so what the server returns is what the
                                // list shows. No success alert is shown here.
                                supplierView.updateSupplierList(saveSupplierDataResponse.getResult().getSupplierId(), saveSupplierDataResponse.getResult().getSupplierName());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.server_error_text,EvravoAlertDialog.getInstance(),(Activity)context);
                }
            });
        }
        else {
            // When offline, the supplier is not saved and the view is not updated.
            MiscUtilsKt.showAlertFromResource(context, R.string.server_error_text,EvravoAlertDialog.getInstance(),(Activity)context);
        }

    }
}
