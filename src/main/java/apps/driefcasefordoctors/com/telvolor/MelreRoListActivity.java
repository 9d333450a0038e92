/*
 * Shows the diet form list through MelreRoListLoader and lets the user create, rename, delete and
 * activate or deactivate forms. init builds the loader, passing this activity twice, and asks it
 * to load the list; the add icon opens the name dialog with empty id and name. The save, delete
 * and status actions each check the network, show a LoaderDialog, build a request carrying the
 * master and assistant doctor ids, and enqueue a callback given the loader. Offline, each shows
 * the connection alert instead and sends nothing.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.MiscUtilsKt;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.telvolor.model.DeleteMelreRoRequest;
import apps.driefcasefordoctors.com.telvolor.model.SaveMelreRoNameRequest;
import apps.driefcasefordoctors.com.telvolor.model.UpdateMelreRoStatusRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.databinding.ImageListBinding3;
import listeners.DietFormListView;
import app.evravo.network.ApiClientProvider;
import app.reports.UiHelper;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

public class MelreRoListActivity extends BaseActivity implements DietFormListView {
    /**
     * Assigned in init from the bound layout.
     */
    ImageListBinding3 binding;
    /**
     * Created in init; its context is used for the loader and alerts, and it is the only argument
     * each callback receives.
     */
    MelreRoListLoader presenter;

    public MelreRoListActivity() {
        new ArrayList<>();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.diet_form_list_layout;
    }

    @Override
    public final void init(ViewDataBinding binding) {
        this.binding = (ImageListBinding3) binding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface primaryTypeface = EvraVoDoctorApplication.getPrimaryTypeface();

        this.binding.captionText.setTypeface(primaryTypeface);
        this.binding.captionText.setVisibility(View.VISIBLE);
        // Tapping the caption closes the screen.
        this.binding.captionText.setOnClickListener(v -> finish());

        // An empty id and name open a blank dialog whose save sends an empty melreRoId.
        this.binding.imageView.setOnClickListener(v -> showFormNameDialog("", ""));

        presenter = new MelreRoListLoader(this, this);

        presenter.loadMelreRoList();
    }

    /**
     * Both creating and renaming send "insert_diet_form", with melreRoId carried as given. Any
     * exception while building or showing the dialog is caught, and no dialog appears.
     */
    public final void showFormNameDialog(String melreRoId, String name) {
        try {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.save_diet_form);
            TextView nameView = dialog.findViewById(R.id.name);
            Button saveBtn = dialog.findViewById(R.id.button);
            Button cancelBtn = dialog.findViewById(R.id.cancelBtn);
            nameView.setText(name);
            cancelBtn.setOnClickListener(new DismissDialogClickListener(dialog));
            saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The empty check comes before the network check, so an empty name keeps the
                    // dialog open and sends nothing.
                    if (UiHelper.textEquals(nameView, "")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(MelreRoListActivity.this, "Enter Form name.");
                    } else {
                        if (NetworkUtils.isNetworkConnected()) {
                            // The loader is shown before the request is enqueued.
                            LoaderDialog.getInstance(presenter.context).show();
                            SaveMelreRoNameRequest request = new SaveMelreRoNameRequest();
                            request.setCommandType("insert_diet_form");
                            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                            request.setAssistansDoctorId(EvraVoDoctorApplication.getDoctorId());
                            request.setMelreRoID(melreRoId);
                            request.setMelreRoName(nameView.getText().toString().trim());
                            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).saveMelreRoName(request);
                            new Gson().toJson(request);
                            call.enqueue(new SaveMelreRoCallback(presenter));
                        } else {
                            EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                            Context context = presenter.context;
                            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
                        }
                        // Runs after both branches, so an offline save also closes the dialog and
                        // the typed name is lost.
                        dialog.dismiss();
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.getMessage();
            e.getMessage();
        }

    }

    /**
     * Builds a confirmation whose message embeds the name; for "Lunch" it reads "Do you want to
     * delete 'Lunch'?" followed by the data-loss line. The delete request is built inside the
     * dialog listener, so nothing is sent until the dialog calls shouldDelete.
     */
    public final void showDeleteConfirmation(String melreRoId, String name) {
        new ConfirmForDeleteDialog(this, new ConfirmForDeleteDialog.ConfirmForDeleteDialogListner() {
            @Override
            public void shouldDelete(boolean yes) {
                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance().show();
                    DeleteMelreRoRequest request = new DeleteMelreRoRequest();
                    request.setCommandType("delete_diet_form");
                    request.setMelreRoID(melreRoId);
                    request.setAssistansDoctorId(EvraVoDoctorApplication.getDoctorId());
                    request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).deleteMelreRo(request);
                    new Gson().toJson(request);
                    call.enqueue(new DeleteMelreRoCallback(presenter));
                } else {
                    EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                    Context context = presenter.context;
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
                }
            }
        }, "Delete", UiHelper.concatThree("Do you want to delete '", name, "'?\n" +
                "You will lose all patient data pertaining to this form."), "Yes", "No", "").openDialog();

    }

    /**
     * Sends isActive exactly as given, with the loader shown first; without network only the alert
     * appears.
     */
    public final void updateFormStatus(String melreRoId, boolean isActive) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(presenter.context).show();
            UpdateMelreRoStatusRequest request = new UpdateMelreRoStatusRequest();
            request.setCommandType("update_diet_form_status");
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setAssistansDoctorId(EvraVoDoctorApplication.getDoctorId());
            request.setMelreRoID(melreRoId);
            request.setActive(isActive);
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).updateMelreRoStatus(request);
            new Gson().toJson(request);
            call.enqueue(new UpdateMelreRoStatusCallback(presenter));
        } else {
            EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
            Context context = presenter.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
        }

    }
}
