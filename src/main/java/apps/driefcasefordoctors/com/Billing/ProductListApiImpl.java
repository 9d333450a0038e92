/*
 * Loads the product list from the backend and hands it to a ProductListView, after checking
 * connectivity. getProductList shows a loader, builds a request with a command type and the master
 * doctor id, and sends it asynchronously through Retrofit. Each reply must pass
 * UiHelper.dismissAndCheckSuccess and then RequestSigner verification. After that it either shows
 * the server's error message or maps the entries to ProductBean objects for the view. When offline
 * or when the call fails, the user gets the same check-internet alert instead.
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
import apps.driefcasefordoctors.com.Billing.model.ProductBean;
import apps.driefcasefordoctors.com.Billing.model.ProductListRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductListResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The context is cast to Activity in every alert path, so it must be an Activity or those paths
 * throw ClassCastException.
 */
public class ProductListApiImpl implements ProductListApi {
    Context context;
    ProductListView productListView;

    public ProductListApiImpl(Context context, ProductListView productListView) {
        this.context = context;
        this.productListView = productListView;
    }

    @Override
    public void getProductList() {
        // When offline, no loader is shown and no request is made; only the alert appears.
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            ProductListRequest request = new ProductListRequest();
            // The command string selects which backend operation the shared endpoint performs.
            request.setCommandType("get_all_products");
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The client is obtained with the request's JSON form, and the same request object is
            // then passed to getProductList.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getProductList(request);
            String json = new Gson().toJson(request);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Nothing below runs unless this helper returns true.
                    if(UiHelper.dismissAndCheckSuccess(context,response)) {
                        ProductListResponse productListResponse = new ProductListResponse();
                        productListResponse = new Gson().fromJson(response.body(), ProductListResponse.class);
                        String jsonr = new Gson().toJson(productListResponse);
                        // The body is parsed before this check, but only a verified response
                        // reaches the view; an unverified one ends here with no message.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (productListResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, productListResponse.getMessage());
                            } else {
                                ArrayList<ProductBean> productBeans = new ArrayList<>();
                                // Each server entry becomes a ProductBean built from its id, name
                                // and minimum quantity, in server order.
                                for (int i = 0; i < productListResponse.getResult().getProductList().size(); i++) {
                                    ProductBean productBean = new ProductBean(productListResponse.getResult().getProductList().get(i).getProductId(), productListResponse.getResult().getProductList().get(i).getProductName(), productListResponse.getResult().getProductList().get(i).getMinQnty());
                                    // The flag arrives as text and is trimmed first, so " True "
                                    // gives true, while any other text, such as "1" or "yes",
                                    // gives false.
                                    productBean.setGSTApplied(Boolean.parseBoolean(productListResponse.getResult().getProductList().get(i).getIsGSTApplied().trim()));
                                    productBeans.add(productBean);
                                }

                                // An empty result never reaches the view, so the screen keeps
                                // whatever list it already had.
                                if (productBeans.size() > 0) {
                                    productListView.loadProductList(productBeans);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The success path leaves the loader to the helper call, but a failed call
                    // never reaches that helper, so the loader is dismissed here before the alert.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.plz_check_internet, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        }else {
            MiscUtilsKt.showAlertFromResource(context, R.string.plz_check_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }

    }
}
