/*
 * Lists and saves a doctor's billable services through the asynchronous API, reporting to a
 * BillingServicePresenter. Both methods check connectivity, show the shared loader, stamp the
 * request with a command type and the master doctor id, and enqueue it. getAllService turns each
 * server entry into a ServicesModel, trimming its strings and parsing the amount and GST flag,
 * then passes the whole list to showServiceList. insertService sends one service with its GST
 * rates. On success it passes the server-assigned id, together with the caller's own values, to
 * updateServiceList, so the presenter can update its list without fetching it again.
 */
package apps.driefcasefordoctors.com.Billing;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.NetworkUtils;

import R.UiHelper;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.ServiceListRequest;
import apps.driefcasefordoctors.com.Billing.model.ServiceListResponse;
import apps.driefcasefordoctors.com.Billing.model.ServiceSaveRequest;
import apps.driefcasefordoctors.com.Billing.model.ServiceSaveResponse;
import apps.driefcasefordoctors.com.Billing.model.ServicesModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingServiceApiImpl implements BillingServicesApi {
    Context context;
    /**
     * Receives the parsed list from getAllService and each saved service from insertService;
     * alerts go directly through the context.
     */
    BillingServicePresenter billingServicePresenter;
    public BillingServiceApiImpl(Context context, BillingServicePresenter billingServicePresenter){
        this.context=context;
        this.billingServicePresenter=billingServicePresenter;
    }

    @Override
    public void getAllService() {
        // Without a connection, only the generic alert is shown and no request is made.
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            ServiceListRequest serviceListRequest=new ServiceListRequest();
            serviceListRequest.setCommandType("get_bill_service_all");
            serviceListRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            Call<String> call= ApiClientProvider.newInstance().getClient(new Gson().toJson(serviceListRequest)).getBillServiceList(serviceListRequest);
            new Gson().toJson(serviceListRequest);
            int logLevel=AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Unlike the invoice callbacks, a failed check here shows the generic alert
                    // from the else branch.
                    if(UiHelper.dismissAndCheckSuccess(context,response)) {
                        ServiceListResponse serviceListResponse = new Gson().fromJson(response.body(), ServiceListResponse.class);
                        new Gson().toJson(serviceListResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (serviceListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, serviceListResponse.getMessage());
                            } else {
                                ArrayList<ServicesModel> servicesModels=new ArrayList<>();
                                // Every server entry becomes one model, and the order is kept, so
                                // the presenter sees services in the order the server returns
                                // them.
                                for (int i=0;i<serviceListResponse.getResult().getBillServiceList().size();i++){
                                    // Id and name are trimmed, and the amount must parse as a
                                    // double: "250.00" gives 250.0, while a blank or non-numeric
                                    // amount throws NumberFormatException and stops the list from
                                    // being built.
                                    ServicesModel servicesModel=new ServicesModel(serviceListResponse.getResult().getBillServiceList().get(i).getServiceID().trim(),serviceListResponse.getResult().getBillServiceList().get(i).getServiceName().trim(), Double.parseDouble(serviceListResponse.getResult().getBillServiceList().get(i).getAmount()));
                                    servicesModel.setCGST(serviceListResponse.getResult().getBillServiceList().get(i).getCGST().trim());
                                    servicesModel.setSGST(serviceListResponse.getResult().getBillServiceList().get(i).getSGST().trim());
                                    servicesModel.setIGST(serviceListResponse.getResult().getBillServiceList().get(i).getIGST().trim());
                                    // Trimming comes before parsing, so " true " gives true; any
                                    // value other than "true", ignoring case, gives false.
                                    servicesModel.setGSTApplicable(Boolean.parseBoolean(serviceListResponse.getResult().getBillServiceList().get(i).getIsGSTApplicable().trim()));
                                    servicesModels.add(servicesModel);
                                }
                                // The list is delivered even when it is empty, so the presenter
                                // can show a cleared list.
                                billingServicePresenter.showServiceList(servicesModels);
                            }
                        }
                    }
                    else
                    {
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.somethingwentwrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.somethingwentwrong));
                }
            });
        }
        else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,context.getString(R.string.somethingwentwrong));
        }
    }

    @Override
    public void insertService(String serviceID, String serviceName, String amount, boolean isGSTAplicable, String cgst, String sgst, String igst) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            ServiceSaveRequest serviceSaveRequest = new ServiceSaveRequest();
            serviceSaveRequest.setCommandType("insert_bill_service");
            serviceSaveRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The master doctor id names the owner of the service, and getDoctorId fills the
            // assistant id of the user doing the save.
            serviceSaveRequest.setAssistantId(EvraVoDoctorApplication.getDoctorId());
            serviceSaveRequest.setServiceId(serviceID);
            serviceSaveRequest.setServiceName(serviceName);
            serviceSaveRequest.setAmount(amount);
            serviceSaveRequest.setIsGSTAplicable(isGSTAplicable+"");
            serviceSaveRequest.setCGST(cgst);
            serviceSaveRequest.setSGST(sgst);
            serviceSaveRequest.setIGST(igst);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(serviceSaveRequest)).insertBillService(serviceSaveRequest);
            new Gson().toJson(serviceSaveRequest);
            int logLevel = AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A failed check ends the callback silently for saves.
                    if(UiHelper.dismissAndCheckSuccess(context,response)){
                        ServiceSaveResponse serviceSaveResponse = new Gson().fromJson(response.body(), ServiceSaveResponse.class);
                        new Gson().toJson(serviceSaveResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (serviceSaveResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, serviceSaveResponse.getMessage());
                            } else {
                                // The server message is shown on success as well as on error; only
                                // this branch also updates the presenter.
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, serviceSaveResponse.getMessage());
                                // Only the id comes from the response; name, rates and flag are
                                // the arguments captured by this callback. The amount string is
                                // parsed again here, so "500" becomes 500.0, and a non-numeric
                                // amount throws at this point, after the server has already
                                // accepted the save.
                                billingServicePresenter.updateServiceList(serviceSaveResponse.getResult().getServiceId(),serviceName, Double.parseDouble(amount),isGSTAplicable,cgst, sgst, igst);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.somethingwentwrong));
                }
            });
        }
        else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,context.getString(R.string.somethingwentwrong));
        }
    }
}
