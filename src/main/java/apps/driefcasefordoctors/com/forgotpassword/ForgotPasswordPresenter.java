/*
 * Validates the email and sends the forgot-password request. requestPasswordReset rejects empty or
 * badly formed input through showError. Otherwise it shows the shared loader and, when online,
 * posts a "forgot_password" command whose reply ForgotPasswordResponseCallback handles. When
 * offline it dismisses the loader and shows the no-internet message.
 */
package apps.driefcasefordoctors.com.forgotpassword;

import app.evravo.network.ApiClientProvider;
import app.util2.NetworkUtils;

import android.text.TextUtils;
import android.util.Patterns;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseView;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.forgotpassword.model.ForgotPasswordRequestModel;

import com.google.gson.Gson;

import retrofit2.Call;

/*
 * ForgotPassword Screen Presenter Implementation
 *
 * @class ForgotPasswordPresenter.java
 */
public final class ForgotPasswordPresenter {

    BaseView view;

    /*
     * Constructor initializing view
     * @param BaseView
     */
    ForgotPasswordPresenter(final BaseView view) {
        this.view = view;
    }

    /*
     * forgot password API
     * @param emailID
     */
    public void requestPasswordReset(final String emailID) {
        if (view != null) {
            // TextUtils.isEmpty also covers null. A string of only spaces passes this check and
            // then fails the pattern check after trimming.
            if (TextUtils.isEmpty(emailID)) {
                view.showError("Please Enter Email");
            }  else if (!Patterns.EMAIL_ADDRESS.matcher(emailID.trim()).matches()) {
                view.showError("Please Enter valid Email");
            } else {
                // The loader is shown before the connectivity check, so each branch below must
                // dismiss it. The offline branch does so directly, and the online one leaves it to
                // the response callback.
                LoaderDialog.getInstance(view.getActivity()).show();
                if (NetworkUtils.isNetworkConnected()) {
                    final ForgotPasswordRequestModel mRequestModel = new ForgotPasswordRequestModel();
                    mRequestModel.setCommandType("forgot_password");
                    mRequestModel.setEmail(emailID.trim());
                    final Call<String> registerUser = ApiClientProvider.newInstance()
                            .getClient(new Gson().toJson(mRequestModel)).getForgotPassword(mRequestModel);
                    new Gson().toJson(mRequestModel);
                    registerUser.enqueue(new ForgotPasswordResponseCallback(this));
                } else {
                    LoaderDialog.getInstance(view.getActivity()).dismiss();
                    view.showMessage(R.string.alert_nointernet);
                }
            }
        }
    }
}
