/*
 * Callback for the unit list. A successful, RequestSigner-verified reply either shows the server's
 * error message or is copied into UnitModel entries. Those entries are stored on the
 * AddMelreRoQuestion behind the listener. Nothing is bound to a view here, and a failed call is
 * ignored.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;

import listeners.BindingInitializer;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.UnitModel;
import apps.driefcasefordoctors.com.telvolor.model.UnitsResponse;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills AddMelreRoQuestion.unitList from the server. owner.context must be an Activity for the
 * error alert.
 */
final   class UnitsCallback implements Callback<String> {
    /**
     * Supplies buildGson and the context for the error alert.
     */
    final MelreRoSearcher owner;
final     BindingInitializer listener;
    UnitsCallback(MelreRoSearcher owner, BindingInitializer listener) {
        this.owner=owner;
        this.listener=listener;

    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            UnitsResponse responseModel = new UnitsResponse();
            responseModel = new Gson().fromJson(response.body(), UnitsResponse.class);
            owner.buildGson().toJson(responseModel);


            RequestSigner signer = new RequestSigner();
            if (signer.verifyResponse(response, response.body())) {
                // An error reply shows its message and leaves the current unitList unchanged.
                if (responseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) owner.context, responseModel.getMessage());
                }
                else {
                    ArrayList<UnitModel> unitList=new ArrayList<>();
                    // Result is read as a field, not through a getter, and each unit name is
                    // trimmed before storing.
                    for(int i=0;i<responseModel.Result.getUnitList().size();i++){
                        unitList.add(new UnitModel(responseModel.Result.getUnitList().get(i).getUnitId(), responseModel.Result.getUnitList().get(i).getUnit().trim()));

                    }

                    ((AddMelreRoQuestion) listener).unitList=unitList;
                }
            }

        }

    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {

    }
}
