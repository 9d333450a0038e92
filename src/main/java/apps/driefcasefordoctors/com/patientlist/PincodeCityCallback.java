/*
 * Handles the city lookup for an entered pincode. It parses the body and checks its signature with
 * RequestSigner. On success it fills the city field and keeps the first city's pincode id on the
 * activity. Every other outcome clears pincodeId, so an id from an earlier lookup is never left
 * behind: network failure, HTTP error, bad signature, null model, error flag or empty city list.
 * Every one of these except the empty list also shows an alert.
 */
package apps.driefcasefordoctors.com.patientlist;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.register.model.GetCityFromPincodeResponseModel;

import app.evravo.network.RequestSigner;
import app.util2.MiscUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PincodeCityCallback implements Callback<String> {
    final AddEditPatientActivity activity;

    PincodeCityCallback(AddEditPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog instance = MiscUtils.dismissLoaderAndGetAlertDialog();
        AddEditPatientActivity addEditPatientActivity = this.activity;
        instance.onShowAlertDialog(addEditPatientActivity, addEditPatientActivity.getString(R.string.alert_something_wrong));
        this.activity.pincodeId = "";
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            GetCityFromPincodeResponseModel model = new GetCityFromPincodeResponseModel();
            // Parsing happens before the signature check, so a body that is not valid JSON throws
            // here whatever its signature.
            model = new Gson().fromJson(response.body(), GetCityFromPincodeResponseModel.class);
            // verifyResponse gets both the response and its body string; only a passing result
            // reaches the model checks below.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (model == null) {
                    this.activity.pincodeId = "";
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(this.activity, this.activity.getString(R.string.alert_something_wrong));
                    return;
                }
                if (!model.isError()) {
                    LoaderDialog.getInstance().dismiss();
                    // With several cities the first one wins. For example, a list [A, B] fills the
                    // field with A's name and stores A's pincode id.
                    if (model.getResult().getCityList().size() > 0) {
                        this.activity.binding.editCity.setText(model.getResult().getCityList().get(0).getName());
                        model.getResult().getCityList().get(0).getCityId();
                        this.activity.pincodeId = model.getResult().getCityList().get(0).getPinCodeId();
                        return;
                    }
                    // An empty city list closes the loader and clears the id but shows no alert,
                    // and leaves the city field as it was.
                    this.activity.pincodeId = "";
                    return;
                }
                LoaderDialog.getInstance().dismiss();
                this.activity.pincodeId = "";
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, model.getMessage());
                return;
            }
            // Reached only when the signature check fails; the alert uses the signatue_wrong
            // string.
            LoaderDialog.getInstance().dismiss();
            this.activity.pincodeId = "";
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            AddEditPatientActivity addEditPatientActivity = this.activity;
            instance.onShowAlertDialog(addEditPatientActivity, addEditPatientActivity.getString(R.string.signatue_wrong));
        } else {
            this.activity.pincodeId = "";
            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(this.activity, this.activity.getString(R.string.alert_something_wrong));
        }
    }
}
