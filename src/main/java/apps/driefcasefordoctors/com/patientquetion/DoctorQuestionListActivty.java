/*
 * Screen that loads the doctor's questions from the server and exports them to an A4 PDF. init
 * sets up the title as a back control and the image as an export button, shows a loader, and
 * enqueues the "get_questions_all_with_choice" request with a QuestionListCallback built on this
 * activity. The four collections below hold the section keys and the per-key tables that
 * PdfExportTask hands to PatientFormPdfBuilder. Export starts only once the storage permission is
 * granted, either at once or later in onRequestPermissionsResult under request code 2. The task
 * writes the PDF off the main thread and then opens it in a viewer through a FileProvider URI.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestDoctorQuestionList;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import app.databinding.ExpandableListBinding5;
import app.evravo.network.ApiClientProvider;
import app.util2.AppUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class DoctorQuestionListActivty extends BaseActivity {
    ExpandableListBinding5 binding;
    ExpandableListView questionList;
    /**
     * Section keys in export order. For each key, its toString is used to look up that section's
     * title and question list in the builder's tables.
     */
    ArrayList sectionKeys = new ArrayList();
    Hashtable questionsByKey = new Hashtable();
    Hashtable headingsByKey = new Hashtable();
    Hashtable answersByKey = new Hashtable();

    /**
     * Writes the PDF in the background. pdfBuilder is set in doInBackground and read in
     * onPostExecute, where its headerNeeded flag decides between opening the file and showing an
     * error.
     */
    public final class PdfExportTask extends AsyncTask<String, String, String> {
        /**
         * The name is fixed, so each export replaces the previous file in the same folder.
         */
        String fileName = "patientquestion.pdf";
        PatientFormPdfBuilder pdfBuilder = null;

        PdfExportTask() {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground; the loader is dismissed at the start of
            // onPostExecute.
            LoaderDialog.getInstance(DoctorQuestionListActivty.this).show();
        }

        @Override
        protected String doInBackground(String... params) {
            boolean initialized;
            DoctorQuestionListActivty doctorQuestionListActivty = DoctorQuestionListActivty.this;
            // The activity is passed twice, along with the four collections that the export loop
            // below reads through the builder.
            PatientFormPdfBuilder patientFormPdfBuilder = new PatientFormPdfBuilder(doctorQuestionListActivty, doctorQuestionListActivty, doctorQuestionListActivty.sectionKeys, doctorQuestionListActivty.questionsByKey, doctorQuestionListActivty.headingsByKey, doctorQuestionListActivty.answersByKey);
            this.pdfBuilder = patientFormPdfBuilder;
            String fileName = this.fileName;
            try {
                // The output folder is ".EvraVo/" under the app's internal files directory. If
                // building the path throws, initialized is false, nothing is written, and
                // onPostExecute still runs.
                File exportPath = new File(patientFormPdfBuilder.context.getFilesDir().getAbsolutePath(), ".EvraVo/");
                exportPath.mkdirs();
                patientFormPdfBuilder.mPDFFile = new File(exportPath, fileName);
                initialized = true;
            } catch (Exception e) {
                initialized = false;
            }
            if (initialized) {
                PatientFormPdfBuilder patientFormPdfBuilder2 = this.pdfBuilder;
                // A4 page with a 5-point margin on every side.
                Document document = new Document(PageSize.A4, 5.0f, 5.0f, 5.0f, 5.0f);
                try {
                    PdfWriter.getInstance(document, new FileOutputStream(patientFormPdfBuilder2.mPDFFile));
                    document.open();
                    // The doctor header, made of first name, last name and degree, goes first,
                    // before any section.
                    patientFormPdfBuilder2.addDoctorHeader(document, EvraVoDoctorApplication.getFirstName() + " " + EvraVoDoctorApplication.getLastName(), EvraVoDoctorApplication.getDegree());
                    for (int i = 0; i < patientFormPdfBuilder2.questions.size(); i++) {
                        // Reset to 1 at the start of every section, before its title and rows are
                        // added.
                        patientFormPdfBuilder2.numInc = 1;
                        // A key with no title entry makes toString throw, which the catch below
                        // turns into an export failure.
                        String title = patientFormPdfBuilder2.data2.get(patientFormPdfBuilder2.questions.get(i).toString()).toString();
                        patientFormPdfBuilder2.addSectionTitle(document, title);
                        // A section with no question list gets only its title.
                        if (patientFormPdfBuilder2.data1.get(patientFormPdfBuilder2.questions.get(i).toString()) != null) {
                            List questions = (List) patientFormPdfBuilder2.data1.get(patientFormPdfBuilder2.questions.get(i).toString());
                            List selectedQuestions = new ArrayList();
                            // Questions are written two per row; an odd last one is padded with an empty model.
                            for (int j = 0; j < questions.size(); j++) {
                                selectedQuestions.add(questions.get(j));
                                // With 5 questions, pairs are written at j=1 and j=3, and at j=4
                                // the single leftover is padded and written. With 4, the pair
                                // completed at j=3 skips this check because it is the last item,
                                // and is written by the block below instead.
                                if (selectedQuestions.size() % 2 == 0 && j != questions.size() - 1) {
                                    patientFormPdfBuilder2.addQuestions(document, selectedQuestions);
                                    selectedQuestions = new ArrayList();
                                }
                                if (j == questions.size() - 1) {
                                    if (selectedQuestions.size() == 1) {
                                        selectedQuestions.add(new DoctorQuestionModel("", "", "", "", ""));
                                    }
                                    patientFormPdfBuilder2.addQuestions(document, selectedQuestions);
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    // Any failure while writing clears headerNeeded, which onPostExecute treats as
                    // the error signal. The document is closed below either way.
                    patientFormPdfBuilder2.headerNeeded = false;
                    e2.printStackTrace();
                }
                document.close();
            }
            // The return value is not used; the result reaches onPostExecute through pdfBuilder.
            return "";
        }

        @Override
        protected void onPostExecute(String file_url) {
            LoaderDialog.getInstance(DoctorQuestionListActivty.this).dismiss();
            PatientFormPdfBuilder patientFormPdfBuilder = this.pdfBuilder;
            // Only a builder whose headerNeeded is still true counts as success; anything else
            // shows the generic error and stops.
            if (patientFormPdfBuilder == null || !patientFormPdfBuilder.headerNeeded) {
                EvravoAlertDialog evravoAlertDialog = EvravoAlertDialog.getInstance();
                DoctorQuestionListActivty doctorQuestionListActivty = DoctorQuestionListActivty.this;
                evravoAlertDialog.onShowAlertDialog(doctorQuestionListActivty, "There is some error occured!");
                return;
            }
            File file = patientFormPdfBuilder.mPDFFile;
            Uri.fromFile(file);
            Intent pdfOpenintent = new Intent("android.intent.action.VIEW");
            pdfOpenintent.addFlags(268435456);
            // The content URI uses the authority packageName + ".provider". This must match a
            // FileProvider the app declares, or getUriForFile throws.
            Uri apkURI = FileProvider.getUriForFile(DoctorQuestionListActivty.this, DoctorQuestionListActivty.this.getApplicationContext().getPackageName() + ".provider", file);
            pdfOpenintent.setDataAndType(apkURI, "application/pdf");
            pdfOpenintent.addFlags(1);
            try {
                DoctorQuestionListActivty.this.startActivity(pdfOpenintent);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DoctorQuestionListActivty.this);
                alertDialogBuilder.setTitle("No Application Found");
                alertDialogBuilder.setMessage("Download one from Android Market?");
                alertDialogBuilder.setPositiveButton("Yes, Please", new MarketDownloadListener(this));
                alertDialogBuilder.setNegativeButton("No, Thanks", null);
                alertDialogBuilder.create().show();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.doctor_question_list_layout;
    }

    @Override
    public void init(ViewDataBinding binding) {
        // The layout from getLayoutResId must produce an ExpandableListBinding5, or this cast
        // fails.
        this.binding = (ExpandableListBinding5) binding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(2);
        Typeface mediumTypeface = EvraVoDoctorApplication.getPrimaryTypeface();
        this.binding.titleText.setTypeface(mediumTypeface);
        this.binding.titleText.setVisibility(0);
        this.questionList = this.binding.expandableList;
        // Tapping the title finishes the activity, so it works as a back control.
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoctorQuestionListActivty.this.finish();
            }
        });
        this.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the storage permission, both branches make the same request with code 2,
                // and the export waits for onRequestPermissionsResult. With the permission, the
                // export starts immediately.
                if (ContextCompat.checkSelfPermission(DoctorQuestionListActivty.this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    DoctorQuestionListActivty doctorQuestionListActivty = DoctorQuestionListActivty.this;
                    if (ActivityCompat.shouldShowRequestPermissionRationale(doctorQuestionListActivty, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        ActivityCompat.requestPermissions(doctorQuestionListActivty, AppUtils2.storagePermissions, 2);
                        return;
                    } else {
                        ActivityCompat.requestPermissions(doctorQuestionListActivty, AppUtils2.storagePermissions, 2);
                        return;
                    }
                }
                new PdfExportTask().execute(new String[]{""});
            }
        });
        // The loader is shown before the request; the callback receives this activity.
        LoaderDialog.getInstance(this).show();
        RequestDoctorQuestionList requestDoctorQuestionList = new RequestDoctorQuestionList();
        requestDoctorQuestionList.setCommandType("get_questions_all_with_choice");
        requestDoctorQuestionList.setDoctorId(EvraVoDoctorApplication.getDoctorId());
        // The request is serialized with Gson, and that JSON is passed to getClient as well as
        // being sent as the call body.
        ApiClientProvider.newInstance().getClient(new Gson().toJson(requestDoctorQuestionList)).getDoctorQuestionList(requestDoctorQuestionList).enqueue(new QuestionListCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // Only request code 2 with the first permission granted starts the export. A
                // denial, or an empty result array, does nothing.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    new PdfExportTask().execute(new String[]{""});
                    return;
                }
                return;
            default:
                return;
        }
    }
}
