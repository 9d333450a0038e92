/*
 * Handles the reply to a profile picture update. The body is parsed with Gson and then checked
 * with RequestSigner. Only a verified reply reaches the screen: an error reply as a message, a
 * good one as a message followed by onProfilePicUpdated.
 */
package apps.driefcasefordoctors.com.doctor.masterdoctor;

import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.doctor.model.ProfilePicResponseModel;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class EditMasterDoctorProfilePicCallback implements Callback<String> {

    final EditMasterDoctorPresenter presenter;

    EditMasterDoctorProfilePicCallback(EditMasterDoctorPresenter presenter) {
        this.presenter = presenter;

    }


    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            ProfilePicResponseModel profilePicResponseModel = new ProfilePicResponseModel();
            profilePicResponseModel = new Gson().fromJson(response.body(), ProfilePicResponseModel.class);
            // An unsuccessful HTTP status or a failed check ends the call here, with no message
            // and no call to the view at all.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                // presenter.view is cast to EditMasterDoctorActivity in each branch, so the
                // presenter must hold that activity or a ClassCastException follows.
                if (profilePicResponseModel.isError()) {
                    ((EditMasterDoctorActivity) presenter.view).showErrorMessage(profilePicResponseModel.getMessage());
                } else {
                    ((EditMasterDoctorActivity) presenter.view).showErrorMessage(profilePicResponseModel.getMessage());
                    ((EditMasterDoctorActivity) presenter.view).onProfilePicUpdated();

                }
            }
        }
    }


    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        ((EditMasterDoctorActivity) presenter.view).onRequestFailed();
    }

}
