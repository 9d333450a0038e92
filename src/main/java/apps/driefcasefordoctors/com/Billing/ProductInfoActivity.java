/*
 * Lets the user edit a product's name, minimum quantity and GST flag, and sends them to the server
 * in one save request. init fills the form from intent extras and wires the buttons. Saving goes
 * through saveProduct, which checks connectivity, shows a loader, posts the request asynchronously
 * and shows the server's message in an alert.
 */
package apps.driefcasefordoctors.com.Billing;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import R.UiHelper;
import app.ui.MiscUtilsKt;


import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.Billing.model.SaveProductInfoRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveProductInfoResponse;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import app.databinding.SwitchFormBaseBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductInfoActivity extends BaseActivity {
    SwitchFormBaseBinding mBinding;
    Context mContext;
    /**
     * These are copied from intent extras in init. ProductId is never shown on screen and is sent
     * back unchanged in saveProduct, while name and quantity are read again from the form at save
     * time.
     */
    String ProductId="";
    String ProductName="";
    String MinQnt="";
    boolean isGSTApplicable = true;

    @Override
    public int getLayoutResId() {
        return R.layout.product_info_activity;
    }


    @Override
    public void init(ViewDataBinding viewDataBinding) {
        mBinding = (SwitchFormBaseBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        Typeface primaryTypeface = EvraVoDoctorApplication.getPrimaryTypeface();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mContext = this;
        mBinding.label.setTypeface(primaryTypeface);
        mBinding.label.setVisibility(View.VISIBLE);
        mBinding.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each extra is read twice so that a missing one becomes an empty string rather than null,
        // which keeps setText and the request's product id non-null.
        this.ProductId = getIntent().getStringExtra("productId") != null ? getIntent().getStringExtra("productId") : "";
        this.ProductName = getIntent().getStringExtra("productName") != null ? getIntent().getStringExtra("productName") : "";
        this.MinQnt = getIntent().getStringExtra("minQnt") != null ? getIntent().getStringExtra("minQnt") : "";
        // A missing isGstApplicable extra leaves the switch on, because the default given here is
        // true.
        this.isGSTApplicable = getIntent().getBooleanExtra("isGstApplicable",true);
        mBinding.auxiliaryB.setText(this.ProductName);
        mBinding.auxiliaryA.setText(this.MinQnt);
        mBinding.sw.setChecked(isGSTApplicable);

        // Clears the name and minimum quantity fields only; the GST switch keeps its state.
        mBinding.action3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.auxiliaryB.setText("");
                mBinding.auxiliaryA.setText("");
            }
        });

        mBinding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the product name is required here; an empty minimum quantity is still sent.
                if(mBinding.auxiliaryB.getText().toString().equals("")){
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, "Enter Product Name");
                }
                else {
                    saveProduct();
                }


            }
        });

    }

    public void saveProduct(){
        // Without a connection the user sees an alert, and neither the loader nor the request is
        // created.
        if(!NetworkUtils.isNetworkConnected()){
            MiscUtilsKt.showAlertFromResource(mContext, R.string.no_internet_connection, EvravoAlertDialog.getInstance(), (Activity) mContext);
            return;
        }
        // The loader is shown before the call. onFailure dismisses it explicitly, while the
        // response path hands off to UiHelper.dismissAndCheckSuccess before anything else.
        LoaderDialog.getInstance(mContext).show();
        SaveProductInfoRequest saveProductInfoRequest =new SaveProductInfoRequest();
        saveProductInfoRequest.setCommandType("save_product_info");
        saveProductInfoRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        saveProductInfoRequest.setAssistantDoctorId(EvraVoDoctorApplication.getDoctorId());
        saveProductInfoRequest.setProductName(mBinding.auxiliaryB.getText().toString());
        saveProductInfoRequest.setMinQnt(mBinding.auxiliaryA.getText().toString());
        saveProductInfoRequest.setProductId(this.ProductId);
        // String concatenation turns the switch state into the text "true" or "false".
        saveProductInfoRequest.setIsGSTApplicable(""+mBinding.sw.isChecked());
        // The client is obtained using the request serialised with Gson, and the same request
        // object is passed to saveProductInfo. enqueue runs the call asynchronously and reports
        // back through the callback below.
        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(saveProductInfoRequest)).saveProductInfo(saveProductInfoRequest);
        String json = new Gson().toJson(saveProductInfoRequest);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Stops here whenever the helper reports the response as unsuccessful, so nothing
                // below runs for such responses.
                if (!UiHelper.dismissAndCheckSuccess(mContext, response)) {
                    return;
                }
                ResponseBaseModel responseBaseModel =new SaveProductInfoResponse();
                String json = response.body();
                responseBaseModel = new Gson().fromJson(json, SaveProductInfoResponse.class);
                String responseData = new Gson().toJson(responseBaseModel);
                RequestSigner verifier = new RequestSigner();
                // The server message is shown only if RequestSigner accepts the response together
                // with its raw body; otherwise no alert follows.
                boolean isRequestVerified = verifier.verifyResponse(response, response.body());
                if(isRequestVerified){
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseBaseModel.getMessage());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed call ends here: the loader is closed and a fixed retry message is
                // shown.
                LoaderDialog.getInstance(mContext).dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, "Unable to save product. Please try again.");
            }
        });

    }

}
