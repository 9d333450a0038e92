/*
 * Retrofit callback for the medication list request that shows the medications with their time
 * lists and then chains a time interval request. A 2xx, signature-verified, error-free body goes
 * to showMedications and a server error shows its message. A failed signature check or an HTTP 401
 * shows request_not_completed, and other non-2xx statuses show request_failed_try_again. After any
 * onResponse outcome, the time interval request starts when the device is online, and
 * TimeIntervalCallback handles its reply; onFailure starts no such request.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.TimeIntervalRequest;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetMedicationListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class MedicationListCallback implements Callback<String> {
    final PrescriptionSettingPresenter presenter;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            response.toString();
            GetMedicationListResponseModel object =new GetMedicationListResponseModel();
            object=new Gson()
                    .fromJson(response.body(),GetMedicationListResponseModel.class);
            RequestSigner requestSigner=new RequestSigner();
            if (requestSigner.verifyResponse(response,response.body())) {
                 // A verified body that parses to null gets no view call and no loader dismissal
                 // in this branch.
                 if (object != null) {
                    if (!object.isError()) {
                        LoaderDialog.getInstance().dismiss();
                        presenter.view.showMedications(
                                object.getResult().getPrescriptionSettingDetailMedicationLists(),
                                object.getResult().getPrescriptionSettingMedicationTimesLists());
                    } else {
                        LoaderDialog.getInstance().dismiss();
                        presenter.view.showError(object.getMessage());
                    }
                }
            } else {
                LoaderDialog.getInstance().dismiss();
                presenter.view.showErrorResId(R.string.request_not_completed);
            }
        } else if (response.code() == 401) {
            LoaderDialog.getInstance().dismiss();
            presenter.view.showErrorResId(R.string.request_not_completed);
        } else {
            LoaderDialog.getInstance().dismiss();
            presenter.view.showErrorResId(R.string.request_failed_try_again);
        }
        // Load the time intervals after the medication list
        if (NetworkUtils.isNetworkConnected()) {
            // The loader is shown again for the chained request after the branches above have
            // dismissed it.
            LoaderDialog.getInstance().show();
            TimeIntervalRequest request = new TimeIntervalRequest();
            // The request carries the master doctor id and the get_time_interval command, and its
            // JSON from AppUtils.getGson is passed to getClient.
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setCommandType("get_time_interval");
            new Gson().toJson(request);
            ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(request))
                    .getTimeInterval(request).enqueue(new TimeIntervalCallback(presenter));
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance().dismiss();
        presenter.view.showErrorResId(R.string.request_failed_try_again);
    }

    MedicationListCallback(PrescriptionSettingPresenter presenter) {
        this.presenter = presenter;
    }
}
