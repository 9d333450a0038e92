/*
 * Handles the forgot-password reply. Every path dismisses the shared loader and reports to the
 * presenter's view. An unsuccessful HTTP status or a transport failure shows unable_fetch, a body
 * that fails RequestSigner verification shows credential_failure, and a set error flag shows the
 * server's message. Codes 0 and 107 store the returned assistant id and move on to verification.
 * The body is parsed before it is verified, but the parsed model is only acted on once
 * verification passes.
 */
package apps.driefcasefordoctors.com.forgotpassword;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.forgotpassword.model.ForgotPasswordResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import app.evravo.network.RequestSigner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ForgotPasswordResponseCallback implements Callback<String> {
    final ForgotPasswordPresenter presenter;

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        response.toString();
        // A non-2xx status goes straight to unable_fetch without the body being read.
        if (response.isSuccessful()) {
            ForgotPasswordResponseModel mResponseBaseModel = new ForgotPasswordResponseModel();
            Gson gson = new Gson();
            mResponseBaseModel = gson.fromJson(response.body(), ForgotPasswordResponseModel.class);
            RequestSigner requestSigner = new RequestSigner();
            // A failed check ignores the parsed model entirely and shows credential_failure.
            if (requestSigner.verifyResponse(response, response.body())) {
                // Gson returns null for an empty body, so such a reply is reported as a fetch failure.
                if (mResponseBaseModel != null) {
                    if (!mResponseBaseModel.isError()) {
                        // Codes 0 and 107 are handled the same way: the stored doctor ids are
                        // cleared and replaced by the returned assistant id, then the view moves
                        // on. Any other code without the error flag is reported as a fetch failure.
                        switch (mResponseBaseModel.getErrorCode()) {
                            case 0:
                                EvraVoDoctorApplication.clearDoctorIds();
                                // getResult is read without a null check, so a code 0 or 107 reply
                                // must carry a Result object.
                                EvraVoDoctorApplication.setDoctorId(mResponseBaseModel.getResult().getDoctorAssistantId());
                                LoaderDialog.getInstance(presenter.view.getActivity()).dismiss();
                                presenter.view.onPasswordChanged();
                                break;
                            case 107:
                                EvraVoDoctorApplication.clearDoctorIds();
                                EvraVoDoctorApplication.setDoctorId(mResponseBaseModel.getResult().getDoctorAssistantId());
                                LoaderDialog.getInstance(presenter.view.getActivity()).dismiss();
                                presenter.view.onPasswordChanged();
                                break;
                            default:
                                LoaderDialog.getInstance(presenter.view.getActivity()).dismiss();
                                presenter.view.showMessage(R.string.unable_fetch);
                                break;
                        }
                    } else {
                        // With the error flag set, the code does not change the outcome: code 50
                        // and every other code both show the server's message through showError.
                        LoaderDialog.getInstance(presenter.view.getActivity()).dismiss();
                        if (mResponseBaseModel.getErrorCode() == 50) {
                            presenter.view.showError(mResponseBaseModel.getMessage());
                        } else {
                            presenter.view.showError(mResponseBaseModel.getMessage());
                        }
                    }
                } else {
                    LoaderDialog.getInstance(presenter.view.getActivity()).dismiss();
                    presenter.view.showMessage(R.string.unable_fetch);
                }
            } else {
                LoaderDialog.getInstance(presenter.view.getActivity()).dismiss();
                presenter.view.showMessage(R.string.credential_failure);
            }
        } else {
            LoaderDialog.getInstance(presenter.view.getActivity()).dismiss();
            presenter.view.showMessage(R.string.unable_fetch);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Here the message is shown before the loader is dismissed, the reverse of the order used
        // in onResponse.
        presenter.view.showMessage(R.string.unable_fetch);
        LoaderDialog.getInstance(presenter.view.getActivity()).dismiss();
    }

    ForgotPasswordResponseCallback(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }
}
