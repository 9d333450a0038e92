/*
 * Handles the doctor form list reply. After the success check, the body is parsed and verified,
 * and each entry becomes a DoctorFormModel. The models are stored on the activity and shown in a
 * cancelable picker dialog. A row click goes to FormItemClickListener and the close icon to
 * DialogDismissListener. A server error shows the server message, and a failed request shows the
 * network error alert.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListResponse;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

import R.DoctorFormAdapter;
import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DoctorFormListCallback implements Callback<String> {
    /**
     * Its presenter must be a BookAppointmentActivity, since the success path casts it to show the
     * dialog.
     */
    final BookAppointmentDependencies dependencies;

    DoctorFormListCallback(BookAppointmentDependencies dependencies) {
        this.dependencies=dependencies;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        // The Gson from dismissLoaderAndCreateGson is used only for this check; the body is
        // parsed with a plain Gson.
        if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(this.dependencies.context))) {
            DoctorFormListResponse doctorFormListResponse = new DoctorFormListResponse();
            doctorFormListResponse = (DoctorFormListResponse) new Gson().fromJson(response.body(), DoctorFormListResponse.class);
            // Nothing is shown when verification fails.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (!doctorFormListResponse.isError()) {

                    // Rebuilt on every reply, so it matches the latest response; an empty form
                    // list still opens an empty dialog.
                    ArrayList list = new ArrayList();
                    for (int i = 0; i < doctorFormListResponse.getResult().getDoctorFormList().size(); i++) {
                        list.add(new DoctorFormModel(((DoctorFormListResponse.DoctorFormList) doctorFormListResponse.getResult().getDoctorFormList().get(i)).getFormId(), ((DoctorFormListResponse.DoctorFormList) doctorFormListResponse.getResult().getDoctorFormList().get(i)).getFormName(), ((DoctorFormListResponse.DoctorFormList) doctorFormListResponse.getResult().getDoctorFormList().get(i)).getIsActive()));
                    }
                    BookAppointmentActivity activity=((BookAppointmentActivity)dependencies.presenter);
                    // Stored before the adapter is built, because FormItemClickListener indexes
                    // this same list by row position.
                    activity.extraList = list;
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.doctor_form_list_dialog, null, false));
                    ListView listView = dialog.findViewById(R.id.doctor_form_list);
                    DoctorFormAdapter adapter = new DoctorFormAdapter(activity, activity.extraList);
                    listView.setAdapter(adapter);
                    ((ImageView) dialog.findViewById(R.id.dialog_close_icon)).setOnClickListener(new DialogDismissListener(dialog));
                    listView.setOnItemClickListener(new FormItemClickListener(activity, dialog));
                    // Cancelable, so back or a tap outside also closes it without a choice.
                    dialog.setCancelable(true);
                    dialog.show();
                    // Returning skips the error alert below, which is reached only when isError is
                    // true.
                    return;
                }
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.dependencies.activity, doctorFormListResponse.getMessage());
            }
        }
    }

    public void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
        // Any transport failure is reported as a connection problem.
        MiscUtilsKt.showAlertFromResource(dependencies.context, R.string.network_error_check_connection, instance, this.dependencies.activity);
    }
}
