/*
 * Screen for picking a form, a date range and patients, then fetching the filled-in forms and
 * exporting them to a shared file. init wires the views, sets both date fields to today, and, when
 * a network is present, sends the form-list request through DownloadPatientFormLoader. A spinner
 * selection copies formId and formName from formList. Patients are chosen in a dialog whose
 * adapter reports back through setPatientSelected, or all of allPatients is used when
 * agreeCheckBox is checked. Submit validates the input and calls requestPatientForm, which hands
 * the request to the loader. FormShareTask builds the file with PatientFormExporter off the main
 * thread and opens a share chooser for it.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.PatientModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListRequest;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;
import apps.driefcasefordoctors.com.patientquetion.model.PatientFormInfoRequest;
import apps.driefcasefordoctors.com.patientquetion.model.PatientID;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.doctor.forms.PatientSelectAdapter;
import app.databinding.FormViewBinding;
import app.doctorform.PatientFormExporter;
import app.doctorform.PatientFormListener;
import app.evravo.network.ApiClientProvider;
import app.reports.UiHelper;
import app.util2.DateUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;

public class DownloadPatientFormActivity extends BaseActivity implements PatientFormListener {
    FormViewBinding binding;
    DownloadPatientFormLoader presenter;
    /**
     * Set to this in init and used as the Context for dialogs and the loader, so it is null until
     * init runs.
     */
    DownloadPatientFormActivity hostActivity;
    /**
     * Indexed by spinner position when an item is selected.
     */
    ArrayList<DoctorFormModel> formList = new ArrayList<>();
    /**
     * Patients ticked in the selection dialog; used only when agreeCheckBox is unchecked,
     * otherwise allPatients is used.
     */
    ArrayList<PatientModel> selectedPatients = new ArrayList<>();
    ArrayList<PatientModel> allPatients = new ArrayList<>();
    /**
     * Both stay empty until a spinner item is selected, and requestPatientForm sends formId as it
     * is.
     */
    String formId = "";
    String formName = "";

    /**
     * Builds the export file in the background and then offers it to other apps through a share
     * chooser. A null result from doInBackground means failure.
     */
    public final class FormShareTask extends AsyncTask<String, String, String> {
        PatientFormExporter exporter;
        ArrayList<String> questionIds = new ArrayList<>();
        HashMap sectionTitles = new HashMap();
        HashMap questionsByKey = new HashMap();
        ArrayList<PatientModel> selectedPatients = new ArrayList<>();
        ArrayList<String> formIds = new ArrayList<>();

        /**
         * The patient list is fixed when the task is constructed. With the checkbox ticked, the
         * task holds the same allPatients list object; otherwise it holds the activity's
         * selectedPatients list.
         */
        public FormShareTask(ArrayList<String> masterformId, ArrayList questionIds2, HashMap keys, HashMap questionsByKey2) {
            this.questionIds = questionIds2;
            this.sectionTitles = keys;
            this.questionsByKey = questionsByKey2;
            if (DownloadPatientFormActivity.this.binding.agreeCheckBox.isChecked()) {
                this.selectedPatients = DownloadPatientFormActivity.this.allPatients;
            } else {
                this.selectedPatients = DownloadPatientFormActivity.this.selectedPatients;
            }
            this.formIds = masterformId;
        }

        /**
         * ACTION_SEND with a wildcard MIME type. The stream extra is attached only for a non-null
         * URI, and the intent is wrapped in a chooser.
         */
        private void shareFile(Uri apkURI) {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("*/*");
            if (apkURI != null) {
                share.putExtra("android.intent.extra.STREAM", apkURI);
            }
            DownloadPatientFormActivity.this.startActivity(Intent.createChooser(share, "Sending email..."));
        }

        public void onPreExecute() {
            LoaderDialog.getInstance(DownloadPatientFormActivity.this.hostActivity).show();
        }

        public String doInBackground(String... strings) {
            boolean writeSuccess;
            // The from and to dates are read from nameView and emailView, in the dd-MM-yyyy form
            // that init and the date picker write.
            String fromDate = UiHelper.getTrimmedText(DownloadPatientFormActivity.this.binding.nameView);
            String toDate = UiHelper.getTrimmedText(DownloadPatientFormActivity.this.binding.emailView);
            DownloadPatientFormActivity downloadPatientFormActivity = DownloadPatientFormActivity.this;
            this.exporter = new PatientFormExporter(downloadPatientFormActivity.hostActivity, downloadPatientFormActivity.formName, this.selectedPatients, this.questionIds, this.sectionTitles, this.questionsByKey, fromDate, toDate);
            // writeWorkbook runs only if prepareFile succeeded. On success the output file's name
            // is returned; otherwise null.
            if (this.exporter.prepareFile()) {
                writeSuccess = this.exporter.writeWorkbook();
            } else {
                writeSuccess = false;
            }
            if (writeSuccess) {
                return this.exporter.getOutputFile().getName();
            }
            return null;
        }

        public void onPostExecute(String file_url) {
            LoaderDialog.getInstance(DownloadPatientFormActivity.this.hostActivity).dismiss();
            if (file_url != null) {
                // The file is exposed as a content URI under the packageName + ".provider"
                // authority, and that URI is what gets shared.
                File file = this.exporter.getOutputFile();
                Uri.fromFile(file);
                Intent pdfOpenintent = new Intent("android.intent.action.VIEW");
                pdfOpenintent.addFlags(268435456);
                Uri apkURI = FileProvider.getUriForFile(DownloadPatientFormActivity.this.hostActivity, DownloadPatientFormActivity.this.hostActivity.getApplicationContext().getPackageName() + ".provider", file);
                pdfOpenintent.setDataAndType(apkURI, "application/*");
                pdfOpenintent.addFlags(1);
                shareFile(apkURI);
                return;
            }
            // Reached when preparing or writing the file failed.
            EvravoAlertDialog.getInstance().onShowAlertDialog(DownloadPatientFormActivity.this.hostActivity, "Something went wrong!");
        }
    }

    /**
     * Lists allPatients in a RecyclerView. The adapter gets this activity as its listener, so
     * selections arrive through setPatientSelected. Cancel closes the dialog, and the positive
     * button is handled by ShowPatientListClickListener with this activity and the dialog.
     */
    void showPatientListDialog(View v) {
        DownloadPatientFormActivity downloadPatientFormActivity = this.hostActivity;
        Dialog dialog = new Dialog(downloadPatientFormActivity);
        dialog.setContentView(R.layout.patient_list);
        Button negButton = dialog.findViewById(R.id.negativeButton);
        Button posButton = dialog.findViewById(R.id.positiveButton);
        RecyclerView patientListView = dialog.findViewById(R.id.patient_list_view);
        getApplicationContext();
        patientListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        patientListView.setAdapter(new PatientSelectAdapter(downloadPatientFormActivity, this.allPatients, this));
        negButton.setOnClickListener(new CloseDialogListener(dialog));
        posButton.setOnClickListener(new ShowPatientListClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.patient_form_download_activity;
    }

    @Override
    public void init(ViewDataBinding binding2) {
        // The layout from getLayoutResId must produce a FormViewBinding, or this cast fails.
        this.binding = (FormViewBinding) binding2;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(2);
        Typeface mediumTypeface = EvraVoDoctorApplication.getPrimaryTypeface();
        this.binding.statusView.setTypeface(mediumTypeface);
        this.binding.statusView.setVisibility(0);
        // Tapping the status view closes the screen, as the cancel button does.
        this.binding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadPatientFormActivity.this.finish();
            }
        });
        this.binding.addressView.setTypeface(mediumTypeface);
        this.binding.cityView.setTypeface(mediumTypeface);
        this.binding.phoneView.setTypeface(mediumTypeface);
        // Must be set before the loader and the listeners below use hostActivity.
        this.hostActivity = this;
        this.presenter = new DownloadPatientFormLoader(this, this);
        this.binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadPatientFormActivity.this.showPatientListDialog(view);
            }
        });
        this.binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                DownloadPatientFormActivity downloadPatientFormActivity = DownloadPatientFormActivity.this;
                // The spinner position is used directly as an index into formList, so the
                // spinner's items must follow formList's order.
                downloadPatientFormActivity.formId = downloadPatientFormActivity.formList.get(i).getFormId();
                DownloadPatientFormActivity downloadPatientFormActivity2 = DownloadPatientFormActivity.this;
                downloadPatientFormActivity2.formName = downloadPatientFormActivity2.formList.get(i).getFormName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadPatientFormActivity.this.finish();
            }
        });
        // Both dates default to today. If formatting throws, the fields keep their previous text.
        try {
            this.binding.nameView.setText(DateUtils.getCurrentDate("dd-MM-yyyy"));
            this.binding.emailView.setText(DateUtils.getCurrentDate("dd-MM-yyyy"));
        } catch (Exception e) {
        }
        // Each date field opens a picker that writes back into that same field.
        this.binding.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadPatientFormActivity downloadPatientFormActivity = DownloadPatientFormActivity.this;
                downloadPatientFormActivity.showDatePicker(downloadPatientFormActivity.binding.nameView);
            }
        });
        this.binding.emailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadPatientFormActivity downloadPatientFormActivity = DownloadPatientFormActivity.this;
                downloadPatientFormActivity.showDatePicker(downloadPatientFormActivity.binding.emailView);
            }
        });
        this.binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Date fromDate = DateUtils.parseDate(DownloadPatientFormActivity.this.binding.nameView.getText().toString().trim(), "dd-MM-yyyy");
                    // Only a to date earlier than the from date is rejected; equal dates pass,
                    // because compareTo returns 0. For example, from 10-05 and to 09-05 of the
                    // same year is refused.
                    if (DateUtils.parseDate(DownloadPatientFormActivity.this.binding.emailView.getText().toString().trim(), "dd-MM-yyyy").compareTo(fromDate) < 0) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(DownloadPatientFormActivity.this.hostActivity, "Todate can not be smaller than From Date");
                    } else if (DownloadPatientFormActivity.this.selectedPatients.size() == 0 && !DownloadPatientFormActivity.this.binding.agreeCheckBox.isChecked()) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(DownloadPatientFormActivity.this.hostActivity, "Please select Patient");
                    } else {
                        DownloadPatientFormActivity.this.requestPatientForm();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        DownloadPatientFormLoader loader = this.presenter;
        // The loader is dismissed and then reshown as cancelable. The form-list request is sent
        // only when a network is connected.
        LoaderDialog.getInstance(loader.context).dismiss();
        LoaderDialog.getInstance(loader.context).showcancelable();
        if (NetworkUtils.isNetworkConnected()) {
            DoctorFormListRequest doctorFormListRequest = new DoctorFormListRequest();
            doctorFormListRequest.setCommandType("get_doctor_form_list");
            // Uses the master doctor id and requests the doctor's own forms, not all forms.
            doctorFormListRequest.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            doctorFormListRequest.setAllForms(false);
            Call<String> doctorFormList = ApiClientProvider.newInstance().getClient(new Gson().toJson(doctorFormListRequest)).getDoctorFormList(doctorFormListRequest);
            new Gson().toJson(doctorFormListRequest);
            doctorFormList.enqueue(new DoctorFormListCallback(loader));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // Permission request code 2 with the first result granted sends the form request;
                // any other outcome does nothing.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    requestPatientForm();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Cancel closes the dialog through CloseDialogListener. Confirm writes the picked date into
     * dateview through DatePickedListener and closes the dialog.
     */
    public void showDatePicker(TextView dateview) {
        Dialog dialog = new Dialog(this.hostActivity);
        dialog.setContentView(R.layout.date_choosor);
        DatePicker picker = dialog.findViewById(R.id.date_picker);
        Button negButton = dialog.findViewById(R.id.negativeButton);
        Button posButton = dialog.findViewById(R.id.positiveButton);
        negButton.setOnClickListener(new CloseDialogListener(dialog));
        posButton.setOnClickListener(new DatePickedListener(picker, dateview, dialog));
        dialog.show();
    }

    /**
     * Both dates are converted from dd-MM-yyyy to yyyy-MM-dd, and patient ids come from the
     * selection or from every patient, depending on the checkbox. Any exception is printed, and
     * nothing is sent.
     */
    public void requestPatientForm() {
        try {
            PatientFormInfoRequest patientFormInfoRequest = new PatientFormInfoRequest();
            patientFormInfoRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
            patientFormInfoRequest.setDoctorFormListId(this.formId);
            patientFormInfoRequest.setFromDate(DateUtils.reformatDate(this.binding.nameView.getText().toString().trim(), "dd-MM-yyyy", "yyyy-MM-dd"));
            patientFormInfoRequest.setToDate(DateUtils.reformatDate(this.binding.emailView.getText().toString().trim(), "dd-MM-yyyy", "yyyy-MM-dd"));
            ArrayList<PatientID> patientIds = new ArrayList<>();
            if (!this.binding.agreeCheckBox.isChecked()) {
                for (int i = 0; i < this.selectedPatients.size(); i++) {
                    patientIds.add(new PatientID(this.selectedPatients.get(i).getPatientId()));
                }
            } else {
                for (int i2 = 0; i2 < this.allPatients.size(); i2++) {
                    patientIds.add(new PatientID(this.allPatients.get(i2).getPatientId()));
                }
            }
            patientFormInfoRequest.setPatientIdList(patientIds);
            this.presenter.loadPatientForm(patientFormInfoRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When flag is true, the model is appended with no check for an existing entry. When it is
     * false, the first entry whose trimmed id matches the model's id, ignoring case, is removed;
     * if no entry matches, the list is unchanged.
     */
    public void setPatientSelected(PatientModel patientModel, boolean flag) {
        if (!flag) {
            int i = 0;
            while (true) {
                if (i >= this.selectedPatients.size()) {
                    break;
                } else if (this.selectedPatients.get(i).getPatientId().trim().equalsIgnoreCase(patientModel.getPatientId())) {
                    this.selectedPatients.remove(i);
                    break;
                } else {
                    i++;
                }
            }
        } else {
            this.selectedPatients.add(patientModel);
        }
    }
}
