/*
 * Screen that shows a doctor's forms and lets the user name, delete and switch forms on or off.
 * init wires the header views and calls createDefaultPatientForm on a PatientFormLoader that
 * receives this activity. Results come back through the FormListener methods here, and
 * onListLoaded installs the list with a fresh adapter. Delete, name and status changes are built
 * here as command objects, serialized with Gson and sent through ApiClientProvider. Their replies
 * go to DeleteFormCallback, InsertFormNameCallback and UpdateFormStatusCallback, which get the
 * loader so they can work on the same screen. The forms field is shared by the adapter and the
 * name dialog's duplicate check.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ConfirmListener;
import app.databinding.ListPanelBinding;
import app.doctor.forms.DoctorFormAdapter;
import app.doctorform.FormListener;
import app.evravo.network.ApiClientProvider;
import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.YesNoDialog;
import apps.driefcasefordoctors.com.models.DeletePatientFormRequest;
import apps.driefcasefordoctors.com.patientlist.model.InsertDoctorFormName;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestUpdateFormStatus;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;

public class DoctorFormListActivity extends BaseActivity implements FormListener {
    /**
     * Null until the first onListLoaded call, so onReset must not run before a list has been
     * delivered.
     */
    DoctorFormAdapter formAdapter;
    ListPanelBinding binding;
    PatientFormLoader presenter;
    RecyclerView recyclerView;
    /**
     * Starts empty, so a duplicate-name check made before the first load matches nothing.
     * onListLoaded replaces it with the delivered list, which is the same object handed to the
     * adapter.
     */
    ArrayList<DoctorFormModel> forms = new ArrayList<>();

    @Override
    public final int getLayoutResId() {
        return R.layout.doctor_form_list_layout;
    }

    @Override
    public final void init(ViewDataBinding viewDataBinding) {
        this.binding = (ListPanelBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(2);
        Typeface primaryTypeface = EvraVoDoctorApplication.getPrimaryTypeface();
        // The activity is passed for all three roles. The loader's context is later cast to
        // Activity for the offline alerts, which holds because that context is this screen.
        this.presenter = new PatientFormLoader(this, this, this);
        this.binding.captionText.setTypeface(primaryTypeface);
        this.binding.captionText.setVisibility(0);
        // The caption acts as a back button and closes the screen.
        this.binding.captionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DoctorFormListActivity.this.finish();
            }
        });
        this.recyclerView = this.binding.messageList;
        this.binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The avatar opens the name dialog with a fixed all-zero id and an empty name.
                // That id is sent unchanged as the formId of the insert request.
                DoctorFormListActivity.this.onFieldChanged("00000000-0000-0000-0000-000000000000", "");
            }
        });
        // onResume makes the same call, so the loader is asked again each time the screen returns
        // to the foreground.
        this.presenter.createDefaultPatientForm(EvraVoDoctorApplication.getMasterDoctorId());
    }

    @Override
    public final void onListLoaded(ArrayList<DoctorFormModel> formList) {
        this.forms = formList;
        getApplicationContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // A new adapter is built on every load rather than updating the old one, and it is given
        // the same list object stored in forms.
        DoctorFormAdapter doctorFormAdapter = new DoctorFormAdapter(this, this.forms, this);
        this.formAdapter = doctorFormAdapter;
        this.recyclerView.setAdapter(doctorFormAdapter);
    }

    @Override
    public final void resetFormData() {
        // Reloading is delegated to the loader, whose result arrives again through onListLoaded.
        this.presenter.loadDoctorForms();
    }

    @Override
    public final void onFormSelected(final DoctorFormModel doctorFormModel) {
        // The confirmation text uses the trimmed name: a form named " Intake " gives "Do you want
        // to delete form 'Intake' ?". Only the positive button does anything.
        new YesNoDialog(this, new ConfirmListener() {
            @Override
            public final void onPositive() {
                PatientFormLoader loader = DoctorFormListActivity.this.presenter;
                String formId = doctorFormModel.getFormId();
                String formName = doctorFormModel.getFormName();
                Objects.requireNonNull(loader);
                // When offline, no request is sent and only the connection alert is shown.
                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance().show();
                    DeletePatientFormRequest deletePatientFormRequest = new DeletePatientFormRequest();
                    deletePatientFormRequest.setFormId(formId);
                    deletePatientFormRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    deletePatientFormRequest.setCommandType("delete_patient_form");
                    new Gson().toJson(deletePatientFormRequest);
                    String json = new Gson().toJson(deletePatientFormRequest);
                    // The client is built from the JSON of the same request it sends.
                    // DeleteFormCallback gets the loader and the form name to handle the reply.
                    ApiClientProvider.newInstance().getClient(json).deletePatientForm(deletePatientFormRequest).enqueue(new DeleteFormCallback(loader, formName));
                    return;
                }
                EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                Context context = loader.context;
                // The cast needs the loader's context to be an Activity.
                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
            }

            @Override
            public final void onNegative() {
            }
        }, ObservationUtils.newBuilder("Do you want to delete form '").append(doctorFormModel.getFormName().trim()).append("' ?").toString()).openDialog();
    }

    @Override
    public final void onFieldChanged(final String formId, String formName) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.form_name_dialog);
            final TextView textView = dialog.findViewById(R.id.first_text_view_4);
            Button saveButton = dialog.findViewById(R.id.button);
            Button cancelButton = dialog.findViewById(R.id.action_button_2);
            // The field is prefilled with the passed name, which is empty when the avatar opened
            // the dialog.
            textView.setText(formName);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    boolean exists;
                    // A field equal to the empty string is refused with an alert, and the dialog
                    // stays open.
                    if (UiHelper.textEquals(textView, "")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(DoctorFormListActivity.this, "Enter Form Name.");
                        return;
                    }
                    // Linear scan over the loaded forms. The first case-insensitive match on
                    // trimmed names shows an alert and stops the save.
                    int i = 0;
                    while (true) {
                        if (i >= DoctorFormListActivity.this.forms.size()) {
                            exists = false;
                            break;
                        } else if (UiHelper.getTrimmedText(textView).equalsIgnoreCase(DoctorFormListActivity.this.forms.get(i).getFormName().trim())) {
                            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                            StringBuilder newBuilder = ObservationUtils.newBuilder("'");
                            newBuilder.append(DoctorFormListActivity.this.forms.get(i).getFormName().trim());
                            newBuilder.append("' Form Already Exists!");
                            instance.onShowAlertDialog(DoctorFormListActivity.this, newBuilder.toString());
                            exists = true;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (!exists) {
                        PatientFormLoader loader = DoctorFormListActivity.this.presenter;
                        String selectedFormId = formId;
                        String trimmedText = UiHelper.getTrimmedText(textView);
                        // Any loader already on screen is dismissed before a cancelable one is
                        // shown, so only one is visible at a time.
                        LoaderDialog.getInstance(loader.context).dismiss();
                        if (NetworkUtils.isNetworkConnected()) {
                            LoaderDialog.getInstance(loader.context).showcancelable();
                            InsertDoctorFormName insertDoctorFormName = new InsertDoctorFormName();
                            insertDoctorFormName.setCommandType("insert_doctor_form_name");
                            insertDoctorFormName.setFormId(selectedFormId);
                            insertDoctorFormName.setFormName(trimmedText);
                            insertDoctorFormName.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                            new Gson().toJson(insertDoctorFormName);
                            String json = new Gson().toJson(insertDoctorFormName);
                            // The id given to this method is sent as is, together with the trimmed
                            // text and the master doctor id.
                            ApiClientProvider.newInstance().getClient(json).insertDoctorFormName(insertDoctorFormName).enqueue(new InsertFormNameCallback(loader));
                        } else {
                            Context context = loader.context;
                            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
                            // Returning here skips the dismiss below, so the dialog stays open and
                            // the user can retry once connected.
                            return;
                        }
                        // The dialog closes as soon as the request is queued, without waiting for
                        // the reply.
                        dialog.dismiss();
                    }
                }
            });
            cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
            dialog.show();
        } catch (Exception e) {
            e.getMessage();
            e.getMessage();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // The loader is asked again on every resume, so changes made on other screens show up when
        // the user comes back.
        this.presenter.createDefaultPatientForm(EvraVoDoctorApplication.getMasterDoctorId());
    }

    @Override
    public final void onReset() {
        // Only redraws the current adapter; it depends on onListLoaded having run first.
        this.formAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onChoiceSelected(String formListId, boolean isActive, Switch statusSwitch, DoctorFormModel doctorFormModel) {
        PatientFormLoader patientFormLoader = this.presenter;
        // The loader is dismissed first. When offline, nothing is sent, the switch is reverted and
        // an alert is shown.
        LoaderDialog.getInstance(patientFormLoader.context).dismiss();
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(patientFormLoader.context).showcancelable();
            RequestUpdateFormStatus requestUpdateFormStatus = new RequestUpdateFormStatus();
            requestUpdateFormStatus.setCommandType("update_doctor_form_status");
            requestUpdateFormStatus.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            requestUpdateFormStatus.setDoctorFormListId(formListId);
            requestUpdateFormStatus.setIsActive(isActive);
            // As with the other requests, the client is built from the JSON of the request it then
            // sends.
            Call<String> updateDoctorFormStatus = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestUpdateFormStatus)).updateDoctorFormStatus(requestUpdateFormStatus);
            new Gson().toJson(requestUpdateFormStatus);
            // The callback gets the switch, the requested state and the model, so it can act on
            // the same row once the server answers.
            updateDoctorFormStatus.enqueue(new UpdateFormStatusCallback(patientFormLoader, statusSwitch, isActive, doctorFormModel));
        } else {
            statusSwitch.setChecked(!isActive);
            Context context = patientFormLoader.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }
}
