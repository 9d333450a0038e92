/*
 * Handles the reply to the prescription-setting master list request for MedicationPresenter. A
 * successful, verified, non-error reply closes the loader and passes the master lists to the
 * presenter's view, which is cast to PrescriptionFragment. Error, unverified and 401 replies, and
 * network failures, close the loader and check that the view is not null. After any reply
 * onResponse calls fetchTopMedicines, so the next load follows this one.
 */
package app.prescription.ui;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class MedicineMasterCallback implements Callback<String> {
  final MedicationPresenter loader;

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      response.toString();
      new GetInvestMedicMasterResponseModel();
      // Gson returns null for a null body, which the null check below covers.
      GetInvestMedicMasterResponseModel responseModel = (new Gson()).fromJson(response.body(), GetInvestMedicMasterResponseModel.class);
      if (new RequestSigner().verifyResponse(response, response.body())) {
        if (responseModel != null) {
          if (!responseModel.isError()) {
            LoaderDialog.getInstance().dismiss();
            PrescriptionView prescriptionView = loader.view;
            // The cast needs the presenter's view to be a PrescriptionFragment; any other
            // PrescriptionView throws ClassCastException.
            ArrayList<GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList> prescriptionOptions = responseModel.getResult().getPrescriptionSettingMasterLists();
            ((PrescriptionFragment) prescriptionView).setFavouriteOptions(prescriptionOptions);
          } else {
            LoaderDialog.getInstance().dismiss();
            PrescriptionView prescriptionView = loader.view;
            responseModel.getMessage();
            Objects.requireNonNull(prescriptionView);
          }
        }
      } else {
        LoaderDialog.getInstance().dismiss();
        Objects.requireNonNull(loader.view);
      }
    } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
      LoaderDialog.getInstance().dismiss();
      Objects.requireNonNull(loader.view);
    }
    // Runs after every reply, successful or not, but not after onFailure.
    loader.fetchTopMedicines();
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    LoaderDialog.getInstance().dismiss();
    Objects.requireNonNull(loader.view);
  }

  MedicineMasterCallback(MedicationPresenter loader) {
    this.loader = loader;
  }
}
