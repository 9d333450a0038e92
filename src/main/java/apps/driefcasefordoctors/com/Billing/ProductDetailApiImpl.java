/*
 * Implements ProductDetailApi with three asynchronous Retrofit calls that return the body as a
 * string and differ mainly in command type, request and response classes. Each call checks
 * connectivity, shows a shared loader and enqueues the request. Its response is gated by
 * UiHelper.dismissAndCheckSuccess, parsed with Gson and verified with RequestSigner. The body's
 * error flag then picks between an alert with the server message and handing converted data to
 * productDetailView. Network failure and being offline both show the check_network alert, and
 * every alert casts context to Activity.
 */
package apps.driefcasefordoctors.com.Billing;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import R.UiHelper;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;
import apps.driefcasefordoctors.com.Billing.model.ProductBean;
import apps.driefcasefordoctors.com.Billing.model.ProductDetailDropdownAllRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductDetailDropdownAllResponse;
import apps.driefcasefordoctors.com.Billing.model.ProductListRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductListResponse;
import apps.driefcasefordoctors.com.Billing.model.SaveProductDetailsRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveProductDetailsResponse;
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

public class ProductDetailApiImpl implements ProductDetailApi {

    /**
     * Receives data only on the success path, after the response has been verified and has no
     * error flag.
     */
    ProductDetailView productDetailView;
    /**
     * Cast to Activity for every alert, so it must be an Activity instance.
     */
    Context context;

    public ProductDetailApiImpl(Context context, ProductDetailView productDetailView) {
        this.context = context;
        this.productDetailView = productDetailView;
    }

    @Override
    public void getProductDetailDropdownAll() {

        // When offline no loader is shown and no request is made; only the network alert appears.
        if (NetworkUtils.isNetworkConnected()) {

            // Shown before the request is built; onFailure dismisses it explicitly.
            LoaderDialog.getInstance(context).show();

            final ProductDetailDropdownAllRequest mGetProductDetailDropdownAllRequest = new ProductDetailDropdownAllRequest();
            // The command type picks the server operation and the master doctor id scopes the data
            // returned.
            mGetProductDetailDropdownAllRequest.setCommandType("get_all_products_detail_dropdown_data");
            mGetProductDetailDropdownAllRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            // The client is built from the request's JSON form, so the request must be fully
            // filled in before this line.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(mGetProductDetailDropdownAllRequest)).getProductDropdownList(mGetProductDetailDropdownAllRequest);

            new Gson().toJson(mGetProductDetailDropdownAllRequest);

            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> mResponse) {

                    // When the helper returns false nothing further happens in this callback.
                    if (UiHelper.dismissAndCheckSuccess(context, mResponse)) {

                        String strJson = mResponse.body();

                        ProductDetailDropdownAllResponse mGetProductDetailDropdownAllResponse = new ProductDetailDropdownAllResponse();
                        // The default instance made on the line above is replaced by the parsed
                        // body.
                        mGetProductDetailDropdownAllResponse = new Gson().fromJson(strJson, ProductDetailDropdownAllResponse.class);

                        new Gson().toJson(mGetProductDetailDropdownAllResponse);
                        RequestSigner mRequestSigner = new RequestSigner();
                        // Verification uses the raw body string, the same text just parsed; if it
                        // fails, nothing is shown and the view is not called.
                        boolean isVerified = mRequestSigner.verifyResponse(mResponse, mResponse.body());

                        if (isVerified) {

                            // A flagged error in the body shows its message as an alert and the
                            // view receives nothing.
                            if (mGetProductDetailDropdownAllResponse.isError()) {

                                EvravoAlertDialog mEvravoAlertDialog = EvravoAlertDialog.getInstance();
                                mEvravoAlertDialog.onShowAlertDialog((Activity) context, mGetProductDetailDropdownAllResponse.getMessage());

                            } else {

                                // Four fresh lists are filled from the response; an empty list in
                                // the response gives an empty list here, and setDropdown is still
                                // called.
                                ArrayList<ManufacturerModel> alManufacturer=new ArrayList<>();
                                ArrayList<SupplierModel> alSupplier=new ArrayList<>();
                                ArrayList<AmountUnitModel> alAmountUnitModel=new ArrayList<>();
                                ArrayList<UnitModel> alUnitModel=new ArrayList<>();

                                // Each manufacturer entry becomes a model of its id and name, in
                                // response order.
                                for(int i=0;i<mGetProductDetailDropdownAllResponse.getResult().getManufacturerList().size();i++)
                                {
                                    ManufacturerModel mManufacturerMode=new ManufacturerModel(mGetProductDetailDropdownAllResponse.getResult().getManufacturerList().get(i).getManufacturerId(),mGetProductDetailDropdownAllResponse.getResult().getManufacturerList().get(i).getManufacturerName());

                                    alManufacturer.add(mManufacturerMode);
                                }

                                // Each supplier entry becomes a model of its id and name.
                                for(int i=0;i<mGetProductDetailDropdownAllResponse.getResult().getSupplierList().size();i++)
                                {
                                    SupplierModel mSupplierModel=new SupplierModel(mGetProductDetailDropdownAllResponse.getResult().getSupplierList().get(i).getSupplierId(),mGetProductDetailDropdownAllResponse.getResult().getSupplierList().get(i).getSupplierName());

                                    alSupplier.add(mSupplierModel);
                                }

                                // Each amount unit entry becomes a model of its id and unit type.
                                for(int i=0;i<mGetProductDetailDropdownAllResponse.getResult().getAmountUnitList().size();i++)
                                {
                                    AmountUnitModel mAmountUnitModel=new AmountUnitModel(mGetProductDetailDropdownAllResponse.getResult().getAmountUnitList().get(i).getAmountUnitId(),mGetProductDetailDropdownAllResponse.getResult().getAmountUnitList().get(i).getAmountUnitType());

                                    alAmountUnitModel.add(mAmountUnitModel);
                                }

                                // Each unit entry becomes a model of its id and unit text.
                                for(int i=0;i<mGetProductDetailDropdownAllResponse.getResult().getUnitList().size();i++)
                                {
                                    UnitModel mUnitModel=new UnitModel(mGetProductDetailDropdownAllResponse.getResult().getUnitList().get(i).getUnitId(),mGetProductDetailDropdownAllResponse.getResult().getUnitList().get(i).getUnit());

                                    alUnitModel.add(mUnitModel);
                                }

                                // All four lists are delivered together in one call, so the view
                                // fills every dropdown at once.
                                productDetailView.setDropdown(alManufacturer,alSupplier,alAmountUnitModel,alUnitModel);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The failure path dismisses the loader itself.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.check_network, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.check_network, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    @Override
    public void getProductList() {

        if (NetworkUtils.isNetworkConnected()) {

            LoaderDialog.getInstance(context).show();

            final ProductListRequest mProductListRequest = new ProductListRequest();
            // Same flow as the dropdown request, with a different command type and endpoint.
            mProductListRequest.setCommandType("get_all_products");
            mProductListRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(mProductListRequest)).getProductList(mProductListRequest);

            new Gson().toJson(mProductListRequest);

            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> mResponse) {

                    if (UiHelper.dismissAndCheckSuccess(context, mResponse)) {

                        String strJson = mResponse.body();

                        ProductListResponse mProductListResponse = new ProductListResponse();
                        mProductListResponse = new Gson().fromJson(strJson, ProductListResponse.class);

                        new Gson().toJson(mProductListResponse);
                        RequestSigner mRequestSigner = new RequestSigner();
                        boolean isVerified = mRequestSigner.verifyResponse(mResponse, mResponse.body());

                        if (isVerified) {

                            if (mProductListResponse.isError()) {

                                EvravoAlertDialog mEvravoAlertDialog = EvravoAlertDialog.getInstance();
                                mEvravoAlertDialog.onShowAlertDialog((Activity) context, mProductListResponse.getMessage());
                            } else {

                                ArrayList<ProductBean> alProductList=new ArrayList<>();
                                // Each product becomes a bean of its id, name and minimum
                                // quantity, in response order.
                                for(int i=0;i<mProductListResponse.getResult().getProductList().size();i++)
                                {
                                    ProductBean mProductBean=new ProductBean(mProductListResponse.getResult().getProductList().get(i).getProductId(),mProductListResponse.getResult().getProductList().get(i).getProductName(),mProductListResponse.getResult().getProductList().get(i).getMinQnty());

                                    alProductList.add(mProductBean);
                                }

                                // With zero products setProductSpinner is not called, so the view
                                // keeps whatever it showed before.
                                if(alProductList.size()>0)
                                    productDetailView.setProductSpinner(alProductList);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Dismisses the loader before the network alert, as in the other calls.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.check_network, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.check_network, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    @Override
    public void saveProductDetails(SaveProductDetailsRequest mSaveRequest) {

        if (NetworkUtils.isNetworkConnected()) {

            LoaderDialog.getInstance(context).show();

            // The command type is written into the caller's own request object; unlike the other
            // two requests, no master doctor id is set here, so the caller must supply every other
            // field.
            mSaveRequest.setCommandType("save_product_details");


            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(mSaveRequest)).saveProductDetails(mSaveRequest);

            new Gson().toJson(mSaveRequest);

            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> mResponse) {

                    if (UiHelper.dismissAndCheckSuccess(context, mResponse)) {

                        String strJson = mResponse.body();

                        SaveProductDetailsResponse mSaveResponse = new SaveProductDetailsResponse();
                        mSaveResponse = new Gson().fromJson(strJson, SaveProductDetailsResponse.class);

                        new Gson().toJson(mSaveResponse);
                        RequestSigner mRequestSigner = new RequestSigner();
                        boolean isVerified = mRequestSigner.verifyResponse(mResponse, mResponse.body());

                        // An unverified response shows nothing, not even the server message.
                        if (isVerified) {

                            if (mSaveResponse.isError()) {

                                EvravoAlertDialog mEvravoAlertDialog = EvravoAlertDialog.getInstance();
                                mEvravoAlertDialog.onShowAlertDialog((Activity) context, mSaveResponse.getMessage());

                            } else {

                                // A successful save sends the server's message to the view instead
                                // of showing an alert.
                                productDetailView.showMsg(mSaveResponse.getMessage());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Same failure handling as the other two calls.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.check_network, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        } else {
            MiscUtilsKt.showAlertFromResource(context, R.string.check_network, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

}
