/*
 * Fetches an HPR login token from the server and hands it to an IHprAuthTokenApi callback.
 * getHprAuthToken shows a loader and sends a request whose command type names the operation. A
 * reply must pass the loader check, signature verification and the error flag before the token
 * goes to the view. A transport failure shows a server-error alert instead.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hprRegistration.model.HprAuthTokenRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprAuthTokenResponse;

import com.google.gson.Gson;

import app.ui.MiscUtilsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HprLoginTokenApiImpl {

    Context mContext;
    IHprAuthTokenApi mView;
    /**
     * mContext is cast to Activity in the failure path, so it must be an Activity.
     */
    public HprLoginTokenApiImpl(Context mContext, IHprAuthTokenApi view) {
        this.mContext = mContext;
        this.mView = view;
    }


    public void getHprAuthToken() {

        // With no network the method returns without a loader, alert or callback, so the caller
        // hears nothing.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            HprAuthTokenRequest hprAuthTokenRequest = new HprAuthTokenRequest();
            hprAuthTokenRequest.setCommandType("get_hpr_login_token");
            // The client is built from the request's JSON form, and the request object itself is
            // also passed to the call.
            Call<String> hprLoginTokenIdCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(hprAuthTokenRequest)).getHprAuthToken(hprAuthTokenRequest);
            new Gson().toJson(hprAuthTokenRequest);
            int flags = AppUtils.NO_FLAGS;

            hprLoginTokenIdCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    int responseCode = response.code();
                    String responseBody = response.body();
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {

                        HprAuthTokenResponse hprAuthTokenResponse = new HprAuthTokenResponse();
                        hprAuthTokenResponse = new Gson().fromJson(response.body(), HprAuthTokenResponse.class);

                        // The token is used only when the signature check over the raw body passes
                        // and isError is false; otherwise the view is never called and no message
                        // is shown here.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (!hprAuthTokenResponse.isError()) {
                                String authHprToken = hprAuthTokenResponse.getResult().getLoginToken();
                                mView.getHprToken(authHprToken);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable error) {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });
        }
    }

}
