/*
 * Retrofit callback that turns a signed time-interval response into a list of MedicineTimeInterval
 * objects for the presenter's view. The loader is dismissed first on every response. The list
 * reaches the view only when the HTTP call succeeded, the signature verifies and the body has no
 * error flag; a network failure shows the retry message instead.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.MedicineTimeInterval;
import apps.driefcasefordoctors.com.models.TimeIntervalResponse;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class TimeIntervalCallback implements Callback<String> {
    /**
     * Gives access to the presenter's package-private view, through which both outcomes are
     * reported.
     */
    final PrescriptionSettingPresenter presenter;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance().dismiss();
        presenter.view.showErrorResId(R.string.request_failed_try_again);
    }

    TimeIntervalCallback(PrescriptionSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        TimeIntervalResponse timeIntervalResponse;
        LoaderDialog.getInstance().dismiss();
        ArrayList<MedicineTimeInterval> list = null;
        if (response.isSuccessful()) {
            timeIntervalResponse = new TimeIntervalResponse();
            timeIntervalResponse = new Gson().fromJson(response.body(), TimeIntervalResponse.class);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (!timeIntervalResponse.isError()) {
                    list = new ArrayList<>();
                    // Copies each interval's parameter ID, name and sort order in the server's
                    // order. For example, three intervals in the result give a list of three in
                    // the same sequence.
                    for (int i = 0; i < timeIntervalResponse.getResult().getMedicineTimeIntervals().size(); i++) {
                        list.add(new MedicineTimeInterval(timeIntervalResponse.getResult().getMedicineTimeIntervals().get(i).getParameterID(), timeIntervalResponse.getResult().getMedicineTimeIntervals().get(i).getParameterName(), timeIntervalResponse.getResult().getMedicineTimeIntervals().get(i).getSortOrder()));
                    }
                    presenter.view.showTimeIntervals(list);
                }
            }
        }
    }
}
