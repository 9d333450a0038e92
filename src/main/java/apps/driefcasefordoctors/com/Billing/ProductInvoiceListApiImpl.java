/*
 * Requests the purchase invoice list from the server and delivers it to a ProductInvoiceListView.
 * getProductInvoiceList checks connectivity, shows the loader, enqueues a get_product_invoice_all
 * request and returns at once. Later, onResponse parses the body and requires
 * RequestSigner.verifyResponse to pass. It then either shows the server's error message or
 * converts each entry to an InvoiceDetailBean for the view. Every alert casts the context to
 * Activity, so the context must be an Activity.
 */
package apps.driefcasefordoctors.com.Billing;

import app.evravo.network.RequestSigner;
import app.evravo.network.ApiClientProvider;

import app.util2.NetworkUtils;

import R.UiHelper;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.InvoiceDetailBean;
import apps.driefcasefordoctors.com.Billing.model.PurchaseInvoiceListRequest;
import apps.driefcasefordoctors.com.Billing.model.PurchaseInvoiceListResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductInvoiceListApiImpl implements ProductInvoiceListApi {
    /**
     * Shared by the loader, the network alerts and the Activity casts inside the callbacks.
     */
    Context context;
    /**
     * The screen that receives the converted list; it is called only from onResponse.
     */
    ProductInvoiceListView  productInvoiceListView;


    public ProductInvoiceListApiImpl(Context context, ProductInvoiceListView productInvoiceListView) {
        this.context = context;
        this.productInvoiceListView = productInvoiceListView;
    }

    @Override
    public void getProductInvoiceList(String productId) {
        // When offline, nothing is sent, no loader appears and only the network alert is shown.
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            PurchaseInvoiceListRequest productInvoiceListRequest=new PurchaseInvoiceListRequest();
            productInvoiceListRequest.setCommandType("get_product_invoice_all");
            // The request carries the command type and the master doctor id from
            // EvraVoDoctorApplication.
            productInvoiceListRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The client is built from the request's JSON, so any field must be set before this
            // line to be included.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(productInvoiceListRequest)).getPurchaseInvoiceList(productInvoiceListRequest);
            Gson gson = new Gson();
            String resp = gson.toJson(productInvoiceListRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Nothing below runs unless UiHelper.dismissAndCheckSuccess returns true.
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        PurchaseInvoiceListResponse productDropdownAllResponse = new PurchaseInvoiceListResponse();
                        productDropdownAllResponse = new Gson().fromJson(response.body(), PurchaseInvoiceListResponse.class);
                        String resp1 = new Gson().toJson(productDropdownAllResponse);
                        // When verification fails, the response is dropped without an alert and
                        // the view keeps its old list.
                        boolean flag = new RequestSigner().verifyResponse(response, response.body());
                        if (flag) {
                            // A server error flag shows the server's message instead of updating
                            // the list.
                            if (productDropdownAllResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, productDropdownAllResponse.getMessage());
                            } else {

                                ArrayList<InvoiceDetailBean> productDetailBeans=new ArrayList<InvoiceDetailBean>();

                                // Each purchase invoice entry maps to one InvoiceDetailBean, in
                                // response order; for example, three entries yield a three-item
                                // list. The ten constructor arguments are positional, so their
                                // order must match InvoiceDetailBean's constructor.
                                for (int i=0;i<productDropdownAllResponse.getResult().getPurchaseInvoiceList().size();i++)
                                {
                                    productDetailBeans.add(new InvoiceDetailBean(productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getSupplierId(),productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getSupplierName(),productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getPurchaseInvoiceId(),productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getInvoiceRefNo(),productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getInvoiceDate(),productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getTotalAmount(),productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getCGST(),productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getIGST(),productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getSGST(),productDropdownAllResponse.getResult().getPurchaseInvoiceList().get(i).getAmountUnitId()));
                                }

                                // An empty result also reaches the view, so an invoice list
                                // shown earlier is replaced.
                                productInvoiceListView.showProductInvoiceList(productDetailBeans);
                            }
                        }
                    }
                }

                // A network failure dismisses the loader and shows the network alert.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.alertNetworkMsg, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        }
        else {
            MiscUtilsKt.showAlertFromResource(context, R.string.alertNetworkMsg, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }
}
