/*
 * Handles the reply to the doctor form-list request. A response must pass the logging and success
 * helper and then signature verification. After that it either shows the server's error message or
 * copies the returned entries into DoctorFormModel objects and opens the selection dialog on the
 * fragment.
 */
package patientform;

import app.reports.UiHelper;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListResponse;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class FormListCallback implements Callback<String> {
    final FormContext holder;

    FormListCallback(FormContext formContext) {
        holder = formContext;
    }

    public final void onResponse(Call<String> call, Response<String> response) {
        if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(holder.context))) {
            new DoctorFormListResponse();
            DoctorFormListResponse doctorFormListResponse = (DoctorFormListResponse) new Gson().fromJson((String) response.body(), DoctorFormListResponse.class);
            // If verification fails, nothing is shown to the user.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (doctorFormListResponse.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(holder.activity, doctorFormListResponse.getMessage());
                    return;
                }
                // The holder's view is cast to PatientInfoFragment below, so any other
                // FormListView implementation would throw a ClassCastException.
                ArrayList arrayList = new ArrayList();
                // Each server entry is copied into a new DoctorFormModel holding only its id, name
                // and active flag.
                for (int i = 0; i < doctorFormListResponse.getResult().getDoctorFormList().size(); i++) {
                    arrayList.add(new DoctorFormModel(doctorFormListResponse.getResult().getDoctorFormList().get(i).getFormId(), doctorFormListResponse.getResult().getDoctorFormList().get(i).getFormName(), doctorFormListResponse.getResult().getDoctorFormList().get(i).getIsActive()));
                }
                ((PatientInfoFragment) holder.view).showFormListDialog(arrayList);
            }
        }
    }

    public final void onFailure(Call<String> call, Throwable th) {
        // A failed call shows the server_error string, and no dialog is opened.
        MiscUtilsKt.showAlertFromResource(holder.context, (int) R.string.server_error, EvravoAlertDialog.getInstance(), holder.activity);
    }
}
