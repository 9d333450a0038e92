/*
 * Loads billing services and their providers from the backend, saves new providers, and passes the
 * results to a BillServiceProviderView. Each public method first checks connectivity and shows the
 * shared loader. It then builds a JSON command request carrying the master doctor id and enqueues
 * it through a client that ApiClientProvider builds from that request's JSON. Each reply is parsed
 * with Gson and checked with RequestSigner.verifyResponse before it reaches the view or an alert.
 * A reply that fails the check reaches neither. When the device is offline, or the transport
 * fails, the server error alert is shown instead.
 */
package apps.driefcasefordoctors.com.Billing;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import R.UiHelper;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.ServiceListRequest;
import apps.driefcasefordoctors.com.Billing.model.ServiceListResponse;
import apps.driefcasefordoctors.com.Billing.model.ServiceProviderModel;
import apps.driefcasefordoctors.com.Billing.model.ServiceProviderModelRequest;
import apps.driefcasefordoctors.com.Billing.model.ServiceProviderModelResponse;
import apps.driefcasefordoctors.com.Billing.model.ServiceProviderSaveRequest;
import apps.driefcasefordoctors.com.Billing.model.ServiceProviderSaveResponse;
import apps.driefcasefordoctors.com.Billing.model.ServicesModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceProviderApiImpl implements ServiceProviderApi{

    /**
     * Serves both to get the loader and dialog singletons and as the Activity for every alert,
     * since it is cast to Activity there. Passing any other kind of Context makes each alert path
     * throw ClassCastException.
     */
    Context context;
    /**
     * Gets the built lists and the refresh after a save, always from inside a Retrofit callback,
     * never during the method call itself.
     */
    BillServiceProviderView billServiceProviderView;
    public ServiceProviderApiImpl(Context context,BillServiceProviderView billServiceProviderView)
    {
        this.context=context;
        this.billServiceProviderView=billServiceProviderView;

    }

    /**
     * Loads every bill service for the master doctor and passes them to the view's spinner setter
     * as ServicesModel entries.
     */
    @Override
    public void getServiceList() {
        if(NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            LoaderDialog.getInstance(context).show();
            final ServiceListRequest serviceListRequest = new ServiceListRequest();

            serviceListRequest.setCommandType("get_bill_service_all");
            // The id is read from application state each time the method runs, so the query uses
            // whichever master doctor is stored at that moment.
            String ID = EvraVoDoctorApplication.getMasterDoctorId();
            serviceListRequest.setMasterDoctorId(ID);
            // The client is built from the request's JSON text at this point, so any field set on
            // the request after this line would be missing from that JSON.
            Call<String> serviceListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(serviceListRequest)).getBillServiceList(serviceListRequest);

            final String req_sign = new Gson().toJson(serviceListRequest);

            // enqueue returns at once, so this method ends before any result exists; every view
            // update and alert below happens later, inside the callback.
            serviceListCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Parsing happens only when this helper returns true. In this method alone, a
                    // false result shows the server error text (see the else branch).
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {

                        ServiceListResponse serviceListResponse = new ServiceListResponse();
                        // Gson maps the raw string body onto the response type. This replaces the
                        // empty instance created on the line before.
                        serviceListResponse = new Gson().fromJson(response.body(), ServiceListResponse.class);
                        final String res_sign = new Gson().toJson(serviceListResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        // Verification works on the raw response and body text. When it returns
                        // false, no alert is shown and the view is not updated.
                        boolean valid_response = requestSigner.verifyResponse(response, response.body());
                        if (valid_response) {
                            if (serviceListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, serviceListResponse.getMessage());
                            } else {
                                ArrayList<ServicesModel> servicesList = new ArrayList<>();
                                // Each entry keeps a trimmed id and name, and its amount is parsed
                                // to a double: "150.50" becomes 150.5. A null or non-numeric
                                // amount throws inside the callback, and the view then gets no
                                // list.
                                for (int j = 0; j < serviceListResponse.getResult().getBillServiceList().size(); j++) {
                                    ServicesModel service = new ServicesModel(serviceListResponse.getResult().getBillServiceList().get(j).getServiceID().trim(), serviceListResponse.getResult().getBillServiceList().get(j).getServiceName().trim(), Double.parseDouble(serviceListResponse.getResult().getBillServiceList().get(j).getAmount()));

                                    servicesList.add(service);
                                }
                                // The list is passed even when the server returned no services, so
                                // the spinner may be given an empty list.
                                billServiceProviderView.setServiceListSpinner(servicesList);

                            }
                        }
                    } else {
                        // Only this method alerts when the helper rejects a response; the other
                        // two methods stay silent in that case.
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.server_error_text));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The loader is dismissed here explicitly before the alert, because this path
                    // never goes through the response helper.
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.server_error_text));
                }
            });
        }
        else {
            // When offline, no loader is shown and no request is sent; only the server error text
            // appears.
            MiscUtilsKt.showAlertFromResource(context, R.string.server_error_text,EvravoAlertDialog.getInstance(),(Activity)context);
        }
    }

    /**
     * Loads the providers registered under one service id. The id is sent as given, together with
     * the master doctor id.
     */
    @Override
    public void getServiceProviderList(String serviceID) {
        if(NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            final ServiceProviderModelRequest serviceProviderModelRequest = new ServiceProviderModelRequest();

            serviceProviderModelRequest.setCommandType("get_bill_service_provider_all");
            String ID = EvraVoDoctorApplication.getMasterDoctorId();
            serviceProviderModelRequest.setMasterDoctorId(ID);
            serviceProviderModelRequest.setServiceId(serviceID);
            Call<String> serviceProviderListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(serviceProviderModelRequest)).getServiceProviders(serviceProviderModelRequest);

            final String req_sign = new Gson().toJson(serviceProviderModelRequest);

            serviceProviderListCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {

                        ServiceProviderModelResponse serviceProviderModelResponse = new ServiceProviderModelResponse();
                        serviceProviderModelResponse = new Gson().fromJson(response.body(), ServiceProviderModelResponse.class);
                        final String res_sign = new Gson().toJson(serviceProviderModelResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        boolean valid_response = requestSigner.verifyResponse(response, response.body());
                        if (valid_response) {

                            if (serviceProviderModelResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, serviceProviderModelResponse.getMessage());
                            } else {
                                ArrayList<ServiceProviderModel> serviceProviderList = new ArrayList<>();
                                for (int j = 0; j < serviceProviderModelResponse.getResult().getBillServiceProviderList().size(); j++) {
                                    // The amount stays a string here, unlike the parsed double in
                                    // getServiceList, and the three GST rates and the
                                    // applicability flag are trimmed. A null value in any trimmed
                                    // field throws NullPointerException, so the list never reaches
                                    // the view.
                                    ServiceProviderModel serviceProviderModel = new ServiceProviderModel(serviceProviderModelResponse.getResult().getBillServiceProviderList().get(j).getServiceProviderID(), serviceProviderModelResponse.getResult().getBillServiceProviderList().get(j).getServiceID(), serviceProviderModelResponse.getResult().getBillServiceProviderList().get(j).getServiceProviderName(), serviceProviderModelResponse.getResult().getBillServiceProviderList().get(j).getAmount());
                                    serviceProviderModel.setCGST(serviceProviderModelResponse.getResult().getBillServiceProviderList().get(j).getCGST().trim());
                                    serviceProviderModel.setSGST(serviceProviderModelResponse.getResult().getBillServiceProviderList().get(j).getSGST().trim());
                                    serviceProviderModel.setIGST(serviceProviderModelResponse.getResult().getBillServiceProviderList().get(j).getIGST().trim());
                                    serviceProviderModel.setIsGSTApplicable(serviceProviderModelResponse.getResult().getBillServiceProviderList().get(j).getIsGSTApplicable().trim());
                                    serviceProviderList.add(serviceProviderModel);
                                }
                                // An empty provider list is still passed on, so the view is told
                                // that the service has no providers.
                                billServiceProviderView.setServiceProviderList(serviceProviderList);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.server_error_text));
                }
            });
        }
        else {
            MiscUtilsKt.showAlertFromResource(context, R.string.server_error_text,EvravoAlertDialog.getInstance(),(Activity)context);
        }
    }

    /**
     * Saves one provider under a service, with three GST rate strings and an applicability flag.
     * It then shows the server's message and asks the view to add the saved provider.
     */
    @Override
    public void inserServiceProvider(String serviceId, String serviceName, String serviceProviderId, String serviceProviderName, String amount,String CGST,String SGST,String IGST,boolean isGSTApplicable) {
        if(NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            final ServiceProviderSaveRequest serviceProviderSaveRequest = new ServiceProviderSaveRequest();

            serviceProviderSaveRequest.setCommandType("insert_service_provider");

            String doctorId = EvraVoDoctorApplication.getMasterDoctorId();
            serviceProviderSaveRequest.setMasterDoctorId(doctorId);
            // The assistant id comes from getDoctorId and is separate from the master doctor id
            // above. Both are read from application state when the call is made.
            String assistantID = EvraVoDoctorApplication.getDoctorId();
            serviceProviderSaveRequest.setAssistantId(assistantID);
            serviceProviderSaveRequest.setServiceId(serviceId);
            serviceProviderSaveRequest.setServiceName(serviceName);
            serviceProviderSaveRequest.setServiceProviderId(serviceProviderId);
            serviceProviderSaveRequest.setServiceProviderName(serviceProviderName);
            serviceProviderSaveRequest.setAmount(amount);
            serviceProviderSaveRequest.setCGST(CGST);
            serviceProviderSaveRequest.setSGST(SGST);
            serviceProviderSaveRequest.setIGST(IGST);
            // The boolean is sent as text: true becomes "true" and false becomes "false".
            serviceProviderSaveRequest.setIsGSTAplicable(isGSTApplicable+"");

            Call<String> service_provider_call = ApiClientProvider.newInstance().getClient(new Gson().toJson(serviceProviderSaveRequest)).saveServiceProvider(serviceProviderSaveRequest);

            final String req_sign = new Gson().toJson(serviceProviderSaveRequest);

            service_provider_call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {

                        ServiceProviderSaveResponse serviceProviderSaveResponse = new ServiceProviderSaveResponse();
                        serviceProviderSaveResponse = new Gson().fromJson(response.body(), ServiceProviderSaveResponse.class);
                        final String res_sign = new Gson().toJson(serviceProviderSaveResponse);
                        RequestSigner requestSigner = new RequestSigner();
                        boolean valid_response = requestSigner.verifyResponse(response, response.body());
                        if (valid_response) {
                            if (serviceProviderSaveResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, serviceProviderSaveResponse.getMessage());
                            } else {
                                // The server's message is shown on success as well as on error.
                                // Only success goes on to refresh the view.
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, serviceProviderSaveResponse.getMessage());
                                // The provider id comes from the server's result, not from the
                                // serviceProviderId argument. Every other value is the method's
                                // own argument captured by the callback, so the view shows what
                                // was sent: a call passing amount "500" refreshes with "500"
                                // whatever the server stored.
                                billServiceProviderView.refreshServiceProviderList(serviceId,serviceName,serviceProviderSaveResponse.getResult().getServiceProviderId(),serviceProviderName,amount,CGST,SGST,IGST,isGSTApplicable);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    // After a transport failure the view is not refreshed, so the provider the
                    // user entered does not appear.
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getString(R.string.server_error_text));
                }
            });
        }
        else {
            // When offline, no request is sent and the view stays as it was.
            MiscUtilsKt.showAlertFromResource(context, R.string.server_error_text,EvravoAlertDialog.getInstance(),(Activity)context);
        }
    }
}
