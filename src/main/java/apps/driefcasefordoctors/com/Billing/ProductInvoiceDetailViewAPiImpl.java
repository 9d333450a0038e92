/*
 * Fetches and saves purchase-invoice data for an invoice detail screen and passes the results to a
 * ProductInvoiceDetailView. Each of the three methods follows the same path. It checks
 * connectivity, shows the shared LoaderDialog, builds a request with a command type and enqueues
 * it through ApiClientProvider. Later, onResponse parses the body with Gson, requires
 * RequestSigner.verifyResponse to pass, and then either shows the server's message or pushes
 * converted models to the view. The calls are asynchronous, so the view is updated only after the
 * calling method has returned. Every alert casts the stored context to Activity, so the context
 * must be an Activity.
 */
package apps.driefcasefordoctors.com.Billing;

import app.prescription.callbacks.ObservationUtils;

import app.evravo.network.RequestSigner;
import app.evravo.network.ApiClientProvider;

import app.util2.NetworkUtils;

import R.UiHelper;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.ProductDetailDropdownAllRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductDetailDropdownAllResponse;
import apps.driefcasefordoctors.com.Billing.model.ProductInvoiceDetailRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductInvoiceListResponse;
import apps.driefcasefordoctors.com.Billing.model.ProductModel;
import apps.driefcasefordoctors.com.Billing.model.SaveInvoiceDetailRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveInvoiceDetailResponse;
import apps.driefcasefordoctors.com.Billing.model.SupplierModel;
import apps.driefcasefordoctors.com.Billing.model.UnitModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductInvoiceDetailViewAPiImpl implements ProductInvoiceDetailViewApi {
    /**
     * Used for the loader and the network checks, and cast to Activity for every alert dialog, so
     * a context that is not an Activity makes those casts throw ClassCastException.
     */
    Context context;
    /**
     * Receives the parsed results: the dropdown lists, the product list of one invoice and the id
     * of a saved invoice.
     */
    ProductInvoiceDetailView productInvoiceDetailView;


    /**
     * Both references are kept for the lifetime of this object and are read inside the
     * asynchronous callbacks, so they must still be valid when a response arrives.
     */
    public ProductInvoiceDetailViewAPiImpl(Context context, ProductInvoiceDetailView productInvoiceDetailView) {
        this.context = context;
        this.productInvoiceDetailView = productInvoiceDetailView;
    }

    @Override
    public void getProductDetailDropdownAll() {
        // When offline, no request is sent and no loader is shown; the else branch only shows the
        // network alert from R.string.alertNetworkMsg.
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            ProductDetailDropdownAllRequest productDetailDropdownAllRequest=new ProductDetailDropdownAllRequest();
            // The command type tells the server which operation this request asks for; the request
            // is scoped to the master doctor id held by EvraVoDoctorApplication.
            productDetailDropdownAllRequest.setCommandType("get_all_products_detail_dropdown_data");
            productDetailDropdownAllRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The client is obtained with the request's JSON form, and the same request object is
            // then passed to getProductDropdownList, so every field must be set before this line
            // to appear in both.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(productDetailDropdownAllRequest)).getProductDropdownList(productDetailDropdownAllRequest);
            Gson gson = new Gson();
            String resp = gson.toJson(productDetailDropdownAllRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Everything below runs only when UiHelper.dismissAndCheckSuccess returns
                    // true; otherwise the callback ends here.
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        ProductDetailDropdownAllResponse productDropdownAllResponse = new ProductDetailDropdownAllResponse();
                        productDropdownAllResponse = new Gson().fromJson(response.body(), ProductDetailDropdownAllResponse.class);
                        String resp1 = new Gson().toJson(productDropdownAllResponse);
                        // verifyResponse is checked after the body has been parsed. When it
                        // returns false, neither an alert nor a view update happens, so the screen
                        // keeps its previous state.
                        boolean flag = new RequestSigner().verifyResponse(response, response.body());
                        if (flag) {
                            // When the server sets its error flag, its message is shown and the
                            // view is not updated.
                            if (productDropdownAllResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, productDropdownAllResponse.getMessage());
                            } else {
                                // Three fresh lists are built from the response's supplier,
                                // amount-unit and unit lists, and each entry is copied as an id
                                // plus its display field.
                                ArrayList<SupplierModel> supplierModels=new ArrayList<SupplierModel>();
                                ArrayList<AmountUnitModel> amountUnitModels=new ArrayList<AmountUnitModel>();
                                ArrayList<UnitModel> unitModels=new ArrayList<UnitModel>();

                                // The loop bound is read from the response on each pass, and order
                                // is preserved: two suppliers in the response give two
                                // SupplierModel entries in the same order.
                                for (int i=0;i<productDropdownAllResponse.getResult().getSupplierList().size();i++)
                                {
                                    supplierModels.add(new SupplierModel(productDropdownAllResponse.getResult().getSupplierList().get(i).getSupplierId(),productDropdownAllResponse.getResult().getSupplierList().get(i).getSupplierName()));
                                }

                                // Amount units are copied as id plus type, in response order.
                                for (int i=0;i<productDropdownAllResponse.getResult().getAmountUnitList().size();i++)
                                {
                                    amountUnitModels.add(new AmountUnitModel(productDropdownAllResponse.getResult().getAmountUnitList().get(i).getAmountUnitId(),productDropdownAllResponse.getResult().getAmountUnitList().get(i).getAmountUnitType()));
                                }

                                // Units are copied as id plus unit text, in response order.
                                for (int i=0;i<productDropdownAllResponse.getResult().getUnitList().size();i++)
                                {
                                    unitModels.add(new UnitModel(productDropdownAllResponse.getResult().getUnitList().get(i).getUnitId(),productDropdownAllResponse.getResult().getUnitList().get(i).getUnit()));
                                }

                                // setDropdown is called even when all three lists are empty, so
                                // after a verified, error-free response the view always receives
                                // the latest lists.
                                productInvoiceDetailView.setDropdown(supplierModels,amountUnitModels,unitModels);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure never reaches onResponse, so the loader is dismissed
                    // here before the network alert is shown.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.alertNetworkMsg, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        }
        else {
            MiscUtilsKt.showAlertFromResource(context, R.string.alertNetworkMsg, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    @Override
    public void getProductInvoiceDetails(String productId) {

        // Uses the same connectivity check, loader and callback flow as
        // getProductDetailDropdownAll.
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            ProductInvoiceDetailRequest productInvoiceDetailRequest=new ProductInvoiceDetailRequest();
            productInvoiceDetailRequest.setCommandType("get_product_invoice_details");
            // The productId argument is sent as the purchase invoice id. Unlike the dropdown
            // request, this request sets no master doctor id.
            productInvoiceDetailRequest.setPurchaseInvoiceId(productId);

            // The client again receives the request's JSON, so the invoice id must be set before
            // this line.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(productInvoiceDetailRequest)).getProductInvoiceDetail(productInvoiceDetailRequest);
            Gson gson = new Gson();
            String resp = gson.toJson(productInvoiceDetailRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Parsing and view updates happen only when UiHelper.dismissAndCheckSuccess
                    // returns true.
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        ProductInvoiceListResponse productDropdownAllResponse = new ProductInvoiceListResponse();
                        productDropdownAllResponse = new Gson().fromJson(response.body(), ProductInvoiceListResponse.class);

                        boolean flag = new RequestSigner().verifyResponse(response, response.body());
                        if (flag) {
                            // A server error flag shows the server's message and leaves the view's
                            // product list untouched.
                            if (productDropdownAllResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, productDropdownAllResponse.getMessage());
                            } else {

                                ArrayList<ProductModel> productDetailBeans=new ArrayList<ProductModel>();

                                // Each invoice line becomes one ProductModel, in response order.
                                // The constructor takes 25 positional arguments, so their order
                                // here must match it exactly, or values such as CGST and SGST land
                                // in the wrong fields.
                                for (int i=0;i<productDropdownAllResponse.getResult().getProductInvoiceList().size();i++)
                                {
                                    // ObservationUtils.getProductInvoice(response, i) is called
                                    // again for each field, so every argument reads entry i of the
                                    // same parsed response.
                                    productDetailBeans.add(new ProductModel(ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getProductId(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getProductName(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getMinQnty(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getProductDetailId(), ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getManufacturerId(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getManufacturerName(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getSupplierId(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getSupplierName(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getBatchNo(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getInvoiceRefNo(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getSupplyQnty(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getUnitId(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getMRP(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getAmountUnitId(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getAmountUnitType(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getDiscount(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getRate(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getCGST(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getIGST(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getSGST(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getNetPrice(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getInvoiceDate()  ,ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getCGSTAmount(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getSGSTAmount(),ObservationUtils.getProductInvoice(productDropdownAllResponse,i).getIGSTAmount()));
                                }

                                // Only a non-empty list reaches the view. With zero invoice lines,
                                // setProductList is not called and whatever the view showed before
                                // stays.
                                if (productDetailBeans.size()>0)
                                {
                                    productInvoiceDetailView.setProductList(productDetailBeans);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a transport failure the loader is dismissed here, then the network alert
                    // is shown.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.alertNetworkMsg, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        }
        else {
            MiscUtilsKt.showAlertFromResource(context, R.string.alertNetworkMsg, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    @Override
    public void saveInvoiceDatails(SaveInvoiceDetailRequest saveInvoiceDetailRequest) {
        // The caller's request object is modified in place: its command type is set to
        // save_invoice_details before it is serialized and sent.
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            saveInvoiceDetailRequest.setCommandType("save_invoice_details");
            String resp = new Gson().toJson(saveInvoiceDetailRequest);

            // The JSON handed to getClient is taken after the command type is set, so it matches
            // the body sent to saveInvoiceDetails.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(saveInvoiceDetailRequest)).saveInvoiceDetails(saveInvoiceDetailRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        SaveInvoiceDetailResponse saveInvoiceDetailResponse = new SaveInvoiceDetailResponse();
                        saveInvoiceDetailResponse = new Gson().fromJson(response.body(), SaveInvoiceDetailResponse.class);
                        String resp2 = new Gson().toJson(saveInvoiceDetailResponse);
                        // A response that fails verification is dropped with no alert, so the view
                        // never learns of the saved invoice id.
                        boolean flag = new RequestSigner().verifyResponse(response, response.body());
                        if (flag) {
                            // Both branches show the server's message. Only the success branch
                            // also passes the returned purchase invoice id to the view, which is
                            // how a newly saved invoice gets its id on screen.
                            if (saveInvoiceDetailResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, saveInvoiceDetailResponse.getMessage());
                            } else {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, saveInvoiceDetailResponse.getMessage());
                                productInvoiceDetailView.setPurchaseInvoiceId(saveInvoiceDetailResponse.getResult().getPurchaseInvoiceId());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The loader is dismissed here because onResponse does not run after a
                    // transport failure.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.alertNetworkMsg, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        }
        else {
            // When offline, nothing is saved and only the network alert is shown.
            MiscUtilsKt.showAlertFromResource(context, R.string.alertNetworkMsg, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }
}
