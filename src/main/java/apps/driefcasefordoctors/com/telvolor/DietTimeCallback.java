/*
 * Callback that turns a diet-plan time reply into MelreRoTimeModel entries and stores them on the
 * AddMelreRoQuestion screen reached through the listener. It binds the entries to that screen's
 * spinner and moves the selection to the stored dietPlanTimeId when one is set. The reply is
 * parsed with Gson before RequestSigner checks it. Nothing changes on screen unless the check
 * passes and isError is false. A failed call only raises the weak-network alert through
 * owner.context, which therefore has to be an Activity.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;
import android.content.Context;

import app.telvolor.ui.DietTimeSpinnerAdapter;
import app.ui.MiscUtilsKt;
import listeners.BindingInitializer;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoTimeModel;
import apps.driefcasefordoctors.com.telvolor.model.ResponseGetDietplanTimeList;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the diet time spinner on AddMelreRoQuestion and reselects the time chosen earlier, if
 * there is one.
 */
final  class DietTimeCallback implements Callback<String> {
    /**
     * Supplies buildGson and the context used for the failure alert.
     */
    final MelreRoSearcher owner;
    /**
     * Cast to AddMelreRoQuestion on each use, so any other BindingInitializer throws
     * ClassCastException once a verified, non-error reply arrives.
     */
    final BindingInitializer listener;
    DietTimeCallback(MelreRoSearcher owner, BindingInitializer listener) {
        this.owner=owner;
        this.listener=listener;

    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            ResponseGetDietplanTimeList responseModel = new ResponseGetDietplanTimeList();
            responseModel = new Gson().fromJson(response.body(), ResponseGetDietplanTimeList.class);
            owner.buildGson().toJson(responseModel);


            RequestSigner signer = new RequestSigner();
            // Only a verified body is used; an unverified reply leaves the spinner and the stored
            // list as they were.
            if (signer.verifyResponse(response, response.body())) {
                if(!responseModel.isError()) {

                    ArrayList<MelreRoTimeModel> dietPlanTimeList=new ArrayList<>();
                    for(int i=0;i<responseModel.getResult().getDietplanTimeList().size();i++){
                        // Copies id, label and order of each entry, keeping server order, which
                        // the spinner positions follow.
                        dietPlanTimeList.add(new MelreRoTimeModel(responseModel.getResult().getDietplanTimeList().get(i).getDietTimeId(), responseModel.getResult().getDietplanTimeList().get(i).getDietTime(), responseModel.getResult().getDietplanTimeList().get(i).getDietTimeOrder()));

                    }
                    dietPlanTimeList.size();
                    ((AddMelreRoQuestion) listener).dietPlanTimeList=dietPlanTimeList;
                    // A new adapter is built on every reply, so earlier spinner contents are
                    // replaced, not merged.
                    DietTimeSpinnerAdapter adapter=new DietTimeSpinnerAdapter(((AddMelreRoQuestion) listener),dietPlanTimeList);
                    ((AddMelreRoQuestion) listener).binding.spinner.setAdapter(adapter);
                     // A null or blank id skips preselection and leaves the spinner at its default
                     // position.
                     if(((AddMelreRoQuestion) listener).dietPlanTimeId!=null && !((AddMelreRoQuestion) listener).dietPlanTimeId.trim().equals("")) {
                         // preselect the previously chosen diet time
                         for (int i = 0; i < ((AddMelreRoQuestion) listener).dietPlanTimeList.size(); i++) {
                             // Matches on the trimmed server id, ignoring case. For example, a
                             // server id " 12 " matches a stored "12". The break makes the first
                             // match win.
                             if (((AddMelreRoQuestion) listener).dietPlanTimeList.get(i).getDietTimeId().trim().equalsIgnoreCase(((AddMelreRoQuestion) listener).dietPlanTimeId)) {
                                 ((AddMelreRoQuestion) listener).binding.spinner.setSelection(i);
                                 break;
                             }
                         }

                     }


                }
            }

        }

    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog dialog = EvravoAlertDialog.getInstance();
        Context context = owner.context;
        MiscUtilsKt.showAlertFromResource(context, R.string.weak_network_error, dialog, (Activity) context);

    }
}
