/*
 * Lists a patient's documents in a ListView and opens or downloads the one the user picks. getView
 * builds each row once per document id from one of several layouts, chosen by the document's type
 * and status, keeps it in viewCache, and rebinds text, selection checkboxes and click listeners on
 * every call. openDocument checks the local download folder and database key and status, then
 * either starts an image or PDF viewer or calls downloadDocumentFromServer. That method fetches an
 * identity token and then requests the file. Download results come back through onReceiveResult,
 * which uses the report type fields and selectedDocumentId left by openDocument.
 */
package app.tornevia;

import app.util2.AppUtils2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks2.PatientClickListener;
import app.evravo.network.ApiClientProvider;
import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.activity.DisplayImages;
import apps.driefcasefordoctors.com.activity.PdfViewerActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DownloadDocumentRequestModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is also the receiver for download results, so one instance both starts a download
 * and opens the finished file.
 */
public final class DocumentListAdapter extends BaseAdapter implements View.OnClickListener, DownloadResultReceiver.Receiver {
    /**
     * Set by openDocument just before each download call and read later inside the token response
     * callback, so the id sent is whatever this holds when that response arrives.
     */
    public String selectedDocumentId;
    /**
     * Together with reportType, filled by openDocument and read by onReceiveResult to pass the
     * report type to the PDF viewer after a download completes.
     */
    String reportTypeId = "";
    String reportType = "";
    // inflated rows keyed by document id
    Hashtable viewCache = new Hashtable<>();
    private PatientClickListener itemClickListener;
    private MessagesDataSource messagesDataSource;
    /**
     * Cast to Activity for alerts and started activities, so it must be an Activity for those
     * paths to work.
     */
    Context context;
    private ArrayList<DocumentModel> documents;
    private Typeface typeface;
    /**
     * Must be a PatientDocumentsFragment, because the checkbox listeners in getView cast it to
     * that type before calling toggleDocumentSelection.
     */
    private TorneViaCallback selectionListener;
    /**
     * Read only when a default-layout row is first built, so changing it affects only rows that
     * have not been cached yet.
     */
    public boolean selectionMode;
    /**
     * Stays null until initResultReceiver is called.
     */
    DownloadResultReceiver resultReceiver;

    /**
     * Also reads the shared typeface and database source from the application before any row is
     * built, and initialises analytics with the given context.
     */
    public DocumentListAdapter(Context c, ArrayList<DocumentModel> Docs, PatientClickListener clickListener, TorneViaCallback listener) {
        selectionListener = listener;
        context = c;
        documents = Docs;
        itemClickListener = clickListener;
        typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        EvraVoDoctorApplication.initAnalytics(c);
    }

    /**
     * Decides between showing a local copy and downloading again. A local copy is used only when
     * the document folder exists, a non-empty key is stored for it and the database status equals
     * 13. Every other case downloads, or shows an offline alert that finishes the activity.
     */
    public final void openDocument(DocumentModel document) {
        // Set document type info
        reportTypeId = document.getTypeOfReportId();
        reportType = document.getTypeOfReport();

        String folderPath = context.getFilesDir().getAbsolutePath();
        File folder = new File(folderPath, new StringBuilder(".EvraVoDoctor/Download/").append(
                EvraVoDoctorApplication.getMasterDoctorId()).append("/").append(
                EvraVoDoctorApplication.getPatientId()).append("/").append(document.getId()).toString()); // check
        // whether document downloaded
        if (folder.exists()) { // checking downloaded documents has secret key
            // The key is looked up by patient, document and master doctor id. A null key and an
            // empty key are both treated as missing and lead to the delete-and-download branch
            // below.
            if (messagesDataSource != null && messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(),
                    document.getId(), EvraVoDoctorApplication.getMasterDoctorId()) != null && !messagesDataSource.getSecretKey(
                    EvraVoDoctorApplication.getPatientId(), document.getId(), EvraVoDoctorApplication.getMasterDoctorId()).equalsIgnoreCase("")) {
                // A zero length sends control to the download branch without listing the folder.
                if (folder.length() > 0) { // if yes and if downloaded file

                    // The loop below returns at the first file whose path lacks "-dec". If every
                    // file has it, each one is deleted and the method ends without opening or
                    // downloading anything.
                    File[] files = folder.listFiles();
                    if (files.length > 0) { // if greater than zero then downloaded
                        // file is successful
                        for (int i = 0; i < files.length; i++) {
                            // The match is on the whole absolute path, not only the file name, so
                            // "-dec" anywhere in the folder path also counts.
                            if (!files[i].getAbsolutePath().contains("-dec")) {
                                // Status is read with the document and patient id only;
                                // onReceiveResult writes it with the result code of the last
                                // download.
                                if (messagesDataSource.getDocumentStatus(document.getId(), EvraVoDoctorApplication.getPatientId()) == 13) { // if document status is success and open file to show image or pdf

                                    // The choice is a substring test on the path, so any path
                                    // containing "pdf", in any part, goes to the PDF viewer.
                                    if (!files[i].getAbsolutePath().contains("pdf")) { // is image then open image display activity
                                        Intent in = new Intent(context, DisplayImages.class);
                                        in.putExtra("DocumentID", document.getId());
                                        PatientDocumentsFragment.currentInstance.getClass();
                                        context.startActivity(in);
                                        return;
                                    } else { // if file is pdf then open PdfViewerActivity
                                        try {
                                            // Report type id and name are passed straight from the
                                            // document here, while the post-download path in
                                            // onReceiveResult uses the copies kept in the fields.
                                            Intent in = new Intent(context, PdfViewerActivity.class);
                                            in.putExtra("DocumentID", document.getId());
                                            in.putExtra("pdfPath", files[i].getAbsolutePath());
                                            in.putExtra("isFromDocumentList", true);
                                            in.putExtra("isFromPrescription", false);
                                            in.putExtra("DocumentTypeId", document.getTypeOfReportId());
                                            in.putExtra("DocumentType", document.getTypeOfReport());
                                            context.startActivity(in);
                                        } catch (Exception ex) {
                                            ex.fillInStackTrace();
                                        }
                                        return;

                                    }
                                } else { // otherwise download the document again

                                    // Unlike the two branches below, this one checks connectivity
                                    // itself before downloading, so an offline user gets an alert
                                    // that finishes the activity.
                                    if (NetworkUtils.isNetworkConnected()) { // if no internet then download
                                        // cannot be performed
                                        selectedDocumentId = document.getId();
                                        downloadDocumentFromServer();
                                    } else {
                                        // showAlertAndFinish takes an Activity, so this path needs
                                        // the adapter to have been built with an Activity context.
                                        AppUtils2.showAlertAndFinish("Please Connect to internet and try to download again",
                                                (Activity) context);
                                    }
                                    return;

                                }
                            } else {
                                // delete leftover "-dec" files
                                files[i].delete();
                            }
                        }

                    } else { // if folder exists but no files then download the file
                        // and display respectively according to the file
                        // extension
                        selectedDocumentId = document.getId();
                        downloadDocumentFromServer();

                    }

                } else { // folder is empty, so download the document
                    selectedDocumentId = document.getId();
                    downloadDocumentFromServer();

                }
            } else {
                // A key that is missing or empty means the cached files cannot be used, so they
                // are removed before a fresh download.
                if (NetworkUtils.isNetworkConnected()) { // if no internet then download
                    // cannot be performed
                    if (folder.isDirectory()) {
                        String[] children = folder.list();
                        for (int i = 0; i < children.length; i++) {
                            new File(folder, children[i]).delete();
                        }
                        folder.delete();
                    }
                    selectedDocumentId = document.getId();
                    downloadDocumentFromServer();
                } else {
                    app.util2.AppUtils2.showAlertAndFinish("Please Connect to internet and try to download again", (Activity) context);
                }
            }
        } else { // if downloaded folder does not exist then download it
            // The folder was never created, which covers a document opened for the first time.
            if (NetworkUtils.isNetworkConnected()) { // if no internet then download
                // cannot be performed
                selectedDocumentId = document.getId();
                downloadDocumentFromServer();
            } else {
                // Only this offline branch dismisses the loader before alerting, so callers
                // showing a loader for a first-time open have it closed here.
                LoaderDialog.getInstance(context).dismiss();
                app.util2.AppUtils2.showAlertAndFinish("Please Connect to internet and try to download again", (Activity) context);
            }
        }
    }


    /**
     * Builds a row once per document id and binds it again on every call; convertView is only a
     * fallback. Holder fields belong to one layout, so fields of other layouts stay null, and the
     * binding switch below checks for null before it uses them.
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        DocumentViewHolder holder;
        View row = convertView;
        // The type comes from the document itself, and getItemViewType turns any lookup failure
        // into 0.
        int viewType = getItemViewType(position);
        // getCount returns documents.size(), so this only guards positions past the end, for
        // example after the list shrank without a notify call; an empty placeholder row is
        // returned.
        if (position >= documents.size()) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);

        }
        // A cached row is reused even if the ListView offers a different convertView, so each
        // document keeps its own view and holder for the adapter's lifetime.
        if (viewCache.get(documents.get(position).getId()) != null) {
            row = (View) viewCache.get(documents.get(position).getId());
            holder = (DocumentViewHolder) row.getTag();
        } else {
            // Only a new row gets a new holder; it is stored as the row's tag at the end of this
            // block, so cached rows can recover it.
            holder = new DocumentViewHolder();
            switch (viewType) {

                case 1:
                    // Type 1 rows pick one of three layouts by status: 6 or 7, 8 or 9, or any
                    // other value for the default list layout.
                    if (documents.get(position).getCTStatus() == 6 || documents.get(position).getCTStatus() == 7) {
                        row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_prescription_observations, parent, false);
                        holder.doctorNameAltText = row.findViewById(R.id.doctor_name_alt_text);
                        holder.uploadedOnAltText = row.findViewById(R.id.uploaded_on_alt_text);
                        // Status 6 hides the doctor name, while 7 shows it in the same layout; 8
                        // and 9 below follow the same pattern with the other layout.
                        if (documents.get(position).getCTStatus() == 6) {
                            holder.doctorNameAltText.setVisibility(View.GONE);
                        }
                    } else if (documents.get(position).getCTStatus() == 8 || documents.get(position).getCTStatus() == 9) {
                        row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dialysis_observations, parent, false);
                        holder.doctorNameAltText2 = row.findViewById(R.id.doctor_name_dilalysis);
                        holder.uploadedOnAltText2 = row.findViewById(R.id.uploaded_on_dilalysis);
                        if (documents.get(position).getCTStatus() == 8) {
                            holder.doctorNameAltText2.setVisibility(View.GONE);
                        }
                    } else {
                        row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_patient_documents_list, parent, false);
                        holder.titleText1 = row.findViewById(R.id.title_text1);
                        holder.doctorNameText1 = row.findViewById(R.id.doctor_name_text1);
                        holder.uploadedOnText1 = row.findViewById(R.id.uploaded_on_text1);
                        holder.titleText1.setTypeface(typeface);
                        holder.selectCheckBox1 = row.findViewById(R.id.select_check_box1);
                        RelativeLayout linkLayout = row.findViewById(R.id.link_layout);
                        linkLayout.setVisibility(View.GONE);

                        // Statuses 3 and 4 reuse the default layout but hide its doctor name line.
                        if(documents.get(position).getCTStatus() == 3 || documents.get(position).getCTStatus() == 4)
                        {
                            holder.doctorNameText1.setVisibility(View.GONE);
                        }

                        // The setting is a string. It must be non-null, non-blank and parse to
                        // true; Boolean.parseBoolean accepts only "true" in any case, so " true"
                        // with a space is not blank but still parses as false.
                        if(EvraVoDoctorApplication.getAbdmSettingEnabled() != null && !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {

                            // The checkbox shows only when the setting is on and the adapter is in
                            // selection mode at the moment this row is first built.
                            if (selectionMode) {
                                holder.selectCheckBox1.setVisibility(View.VISIBLE);
                            } else {
                                holder.selectCheckBox1.setVisibility(View.GONE);
                            }

                        }
                        else
                        {
                            holder.selectCheckBox1.setVisibility(View.GONE);
                        }

                    }
                    break;
                case 2:
                    // Type 2 rows have no checkbox or lab fields, so their binding below sets only
                    // the doctor name and upload date.
                    row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_patient_documents_list_new, parent, false);
                    holder.titleText2 = row.findViewById(R.id.title_text2);
                    holder.doctorNameText2 = row.findViewById(R.id.doctor_name_text2);
                    holder.uploadedOnText2 = row.findViewById(R.id.uploaded_on_text2);
                    holder.titleText2.setTypeface(typeface);
                    break;
                case 3:
                    row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_patient_document_list_mobile_numbers, parent, false);
                    holder.titleText3 = row.findViewById(R.id.title_text3);
                    holder.doctorNameText3 = row.findViewById(R.id.doctor_name_text3);
                    holder.documentDateText3 = row.findViewById(R.id.document_date_text3);
                    holder.titleText3.setTypeface(typeface);
                    holder.selectCheckBox3 = row.findViewById(R.id.select_check_box3);
                    holder.linkedLayout3 = row.findViewById(R.id.linked_layout3);
                    holder.labNameText = row.findViewById(R.id.lab_name);

                    // For type 3 the same setting alone decides visibility, with no selection mode
                    // check. isLinked may hide the linked layout again during binding.
                    if(EvraVoDoctorApplication.getAbdmSettingEnabled() != null && !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
                        holder.selectCheckBox3.setVisibility(View.VISIBLE);
                        holder.linkedLayout3.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.selectCheckBox3.setVisibility(View.GONE);
                        holder.linkedLayout3.setVisibility(View.GONE);
                    }

                    break;
                case 4:
                    row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_patient_document_list_prescription_reports, parent, false);
                    holder.titleText4 = row.findViewById(R.id.title_text4);
                    holder.titleText4.setTypeface(typeface);
                    holder.doctorNameText4 = row.findViewById(R.id.doctor_name_text4);
                    holder.uploadedOnText4 = row.findViewById(R.id.uploaded_on_text4);
                    holder.documentDateText4 = row.findViewById(R.id.document_date_text4);
                    holder.reportTypeText = row.findViewById(R.id.reportType);
                    holder.selectCheckBox4=row.findViewById(R.id.select_check_box4);
                    holder.linkedLayout4= row.findViewById(R.id.linked_layout4);


                    if(EvraVoDoctorApplication.getAbdmSettingEnabled() != null && !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
                        holder.selectCheckBox4.setVisibility(View.VISIBLE);
                        holder.linkedLayout4.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.selectCheckBox4.setVisibility(View.GONE);
                        holder.linkedLayout4.setVisibility(View.GONE);
                    }


            }
            // These views are looked up in whichever layout was inflated, so each layout is
            // expected to contain the menu, action, header, sub_title, detail, footer and the four
            // layout_* ids.
            holder.menuText = row.findViewById(R.id.menu);
            holder.actionText = row.findViewById(R.id.action);
            holder.headerText = row.findViewById(R.id.header);
            holder.subtitleText = row.findViewById(R.id.sub_title);
            holder.detailText = row.findViewById(R.id.detail);
            holder.footerText = row.findViewById(R.id.footer);
            holder.layoutTop = row.findViewById(R.id.layout_top);
            holder.layoutMiddle = row.findViewById(R.id.layout_middle);
            holder.layoutDetail = row.findViewById(R.id.layout_detail);
            holder.layoutFooter = row.findViewById(R.id.layout_footer);
            holder.headerText.setTypeface(typeface);
            holder.subtitleText.setTypeface(typeface);
            holder.detailText.setTypeface(typeface);
            holder.footerText.setTypeface(typeface);

            holder.actionText.setTypeface(typeface);
            holder.menuText.setTypeface(typeface);


            // The holder rides on the row's tag, so a row later taken from viewCache can be
            // rebound without new findViewById calls.
            row.setTag(holder);
            try {
                // Any exception from the cache insert is swallowed, and the row is still returned
                // for this call without being cached.
                viewCache.put(documents.get(position).getId(), row);
            } catch (Exception e) {
            }
        }

        // Binding runs for new and cached rows alike, so the data shown always follows the
        // document's current fields.
        switch (viewType) {
            case 1:
                // The status is checked again here because it decides which holder fields exist. A
                // cached row is rebound using the status the document has now, even if it was
                // built under a different one.
                if (documents.get(position).getCTStatus() == 8 || documents.get(position).getCTStatus() == 9) {
                    if (holder.doctorNameAltText2 != null) {
                        if (TextUtils.isEmpty(documents.get(position).getDoctorName())) {
                            holder.doctorNameAltText2.setText(context.getResources().getString(R.string.author_name_unknown));
                        } else {
                            holder.doctorNameAltText2.setText(documents.get(position).getDoctorName());
                        }
                        holder.uploadedOnAltText2.setText("Uploaded On : " + documents.get(position).getUploadedOn());

                    }
                } else if (documents.get(position).getCTStatus() == 6 || documents.get(position).getCTStatus() == 7) {
                    if (holder.doctorNameAltText != null) {
                        if (TextUtils.isEmpty(documents.get(position).getDoctorName())) {
                            holder.doctorNameAltText.setText(context.getResources().getString(R.string.author_name_unknown));
                        } else {
                            holder.doctorNameAltText.setText(documents.get(position).getDoctorName());
                        }
                        holder.uploadedOnAltText.setText("Uploaded On : " + documents.get(position).getUploadedOn());

                    }
                } else {
                    if (holder.doctorNameText1 != null) {
                        if (TextUtils.isEmpty(documents.get(position).getDoctorName())) {
                            holder.doctorNameText1.setText(context.getResources().getString(R.string.author_name_unknown));
                        } else {
                            holder.doctorNameText1.setText(documents.get(position).getDoctorName());
                        }
                        holder.uploadedOnText1.setText("Uploaded On : " + documents.get(position).getUploadedOn());

                    }
                    if (holder.selectCheckBox1 != null) {
                        holder.selectCheckBox1.setChecked(documents.get(position).isSelected());
                        // The checkbox carries its DocumentModel in its tag, so the listener reads
                        // the document from the view that was clicked rather than from the
                        // captured position.
                        holder.selectCheckBox1.setTag(documents.get(position));

                        // Toggling a checkbox updates the selection through the fragment; the
                        // listener is replaced on every bind, so only the latest one stays
                        // attached.
                        holder.selectCheckBox1.setOnCheckedChangeListener( (buttonView, isChecked) -> {
                            DocumentModel document = (DocumentModel) buttonView.getTag();
                            ((PatientDocumentsFragment) selectionListener).toggleDocumentSelection(document, isChecked);
                        });
                    }


                }
                break;
            case 2:
                if (TextUtils.isEmpty(documents.get(position).getDoctorName())) {
                    holder.doctorNameText2.setText(context.getResources().getString(R.string.author_name_unknown));
                } else {
                    holder.doctorNameText2.setText(documents.get(position).getDoctorName());
                }
                holder.uploadedOnText2.setText("Uploaded On : " + documents.get(position).getUploadedOn());
                break;
            case 3:
                // Repeats the bounds check at the top of getView; in practice that earlier check
                // has already returned for such positions.
                if (position >= documents.size()) {
                    return LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
                }

                if (TextUtils.isEmpty(documents.get(position).getDoctorName())) {
                    holder.doctorNameText3.setText(context.getResources().getString(R.string.author_name_unknown));
                } else {
                    // Type 3 always adds the "Dr. " prefix, unlike type 4 below, which adds it
                    // only when the name lacks it.
                    holder.doctorNameText3.setText("Dr. " + documents.get(position).getDoctorName());
                }


                holder.documentDateText3.setText(documents.get(position).getDocumentDate());
                // Set lab name if available
                if (holder.labNameText != null) {
                    // A null lab name shows "Lab: NA", while an empty string shows "Lab: " with
                    // nothing after it.
                    if (documents.get(position).getLabName() != null) {
                        holder.labNameText.setText("Lab: " + documents.get(position).getLabName());
                    } else {
                        holder.labNameText.setText("Lab: NA");
                    }
                }
                if (holder.selectCheckBox3 != null) {
                    holder.selectCheckBox3.setChecked(documents.get(position).isSelected());
                    holder.selectCheckBox3.setTag(documents.get(position));

                    holder.selectCheckBox3.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        DocumentModel document = (DocumentModel) buttonView.getTag();
                        ((PatientDocumentsFragment) selectionListener).toggleDocumentSelection(document, isChecked);
                    });

                }
                // isLinked can hide the linked layout even when the setting made it visible when
                // the row was built.
                if (holder.linkedLayout3 != null) {
                    if (documents.get(position).isLinked()) {
                        holder.linkedLayout3.setVisibility(View.VISIBLE);
                    } else {
                        holder.linkedLayout3.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:

                if (TextUtils.isEmpty(documents.get(position).getDoctorName())) {
                    holder.doctorNameText4.setText(context.getResources().getString(R.string.author_name_unknown));
                } else if (documents.get(position).getDoctorName().indexOf("Dr. ") != -1) {
                    holder.doctorNameText4.setText(documents.get(position).getDoctorName());

                } else {
                    holder.doctorNameText4.setText("Dr. " + documents.get(position).getDoctorName());
                }

                // Only documents of this one report type id show their tags in brackets after the
                // type name, for example Type(tags); the comparison ignores case. A null report
                // type id would throw here.
                if (documents.get(position).getTypeOfReportId().equalsIgnoreCase("1E9A63B3-BEE8-49E8-8D8C-A57804215C9F")) {
                    holder.reportTypeText.setText(
                            documents.get(position).getTypeOfReport() + "(" + documents.get(position).getTags() + ")");
                } else {
                    holder.reportTypeText.setText(
                            documents.get(position).getTypeOfReport());
                }

                // An empty date hides the field and a non-empty one shows it again, because a
                // cached row may have been hidden on an earlier bind.
                if (TextUtils.isEmpty(documents.get(position).getDocumentDate())) {
                    holder.documentDateText4.setVisibility(View.GONE);
                } else {
                    holder.documentDateText4.setVisibility(View.VISIBLE);
                    holder.documentDateText4.setText(documents.get(position).getDocumentDate());
                }
                holder.uploadedOnText4.setText("Uploaded On : " + documents.get(position).getUploadedOn());
                // The colour is reset to light gray on every bind before the lab check, so a row
                // that once showed a lab name does not keep the green colour.
                ObservationUtils.setTextColorRes(context, R.color.lightgray, holder.uploadedOnText4);
                // A non-blank lab name replaces the upload date in the same view, shown trimmed;
                // for example " City " becomes "Lab: City" in green.
                if (documents.get(position).getLabName() != null && documents.get(position).getLabName().trim().length() > 0) {
                    holder.uploadedOnText4.setText("Lab: " + documents.get(position).getLabName().trim());
                    ObservationUtils.setTextColorRes(context, R.color.mediumseagreen, holder.uploadedOnText4);
                }
                // The selection and linked handling here matches type 3, using the type 4 views.
                if (holder.selectCheckBox4 != null) {
                    holder.selectCheckBox4.setChecked(documents.get(position).isSelected());
                    holder.selectCheckBox4.setTag(documents.get(position));

                    holder.selectCheckBox4.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        DocumentModel document = (DocumentModel) buttonView.getTag();
                        ((PatientDocumentsFragment) selectionListener).toggleDocumentSelection(document, isChecked);
                    });

                }
                if(holder.linkedLayout4 != null)
                {
                    if(documents.get(position).isLinked())
                    {
                        holder.linkedLayout4.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.linkedLayout4.setVisibility(View.GONE);
                    }

                }

                break;
        }


        // Click listeners are replaced on every bind, so a cached row always reports its current
        // position together with the id of the view that was clicked.
        holder.menuText.setOnClickListener(view ->
        {
            itemClickListener.onItemClickListner(position, R.id.menu);

        });
        holder.actionText.setOnClickListener(v ->
        {
            itemClickListener.onItemClickListner(position, R.id.action);

        });

        holder.layoutTop.setOnClickListener(v -> itemClickListener.onItemClickListner(
                position, R.id.layout_top));

        holder.layoutMiddle.setOnClickListener(v -> itemClickListener.onItemClickListner(
                position, R.id.layout_middle));

        holder.layoutDetail.setOnClickListener(v -> itemClickListener.onItemClickListner(
                position, R.id.layout_detail));

        holder.layoutFooter.setOnClickListener(v -> itemClickListener.onItemClickListner(
                position, R.id.layout_footer));
        return row;
    }


    /**
     * Makes two chained calls: first an identity token for the doctor or assistant, then, after a
     * successful token reply, the download request for selectedDocumentId. Results and errors
     * reach the user through dialogs, DocumentDownloadCallback and, finally, onReceiveResult.
     */
    public final void downloadDocumentFromServer() {
        if (NetworkUtils.isNetworkConnected()) {

            // The token request uses getDoctorId, while the folder path and key lookups in
            // openDocument use getMasterDoctorId.
            String doctorAssistantId = EvraVoDoctorApplication.getDoctorId();

            GetAWSTokenIdRequestModel tokenIdRequestModel = new GetAWSTokenIdRequestModel();
            tokenIdRequestModel.setCommandType("api_get_openid_token_for_aws");
            tokenIdRequestModel.setDoctorAssistantId(doctorAssistantId);

            new Gson().toJson(tokenIdRequestModel);

            // The call is built by ObservationUtils from the request model and a new API client
            // provider.
            Call<String> apiInterface = ObservationUtils.getAwsTokenId(tokenIdRequestModel, ApiClientProvider.newInstance(), tokenIdRequestModel);

            // make a network call
            // enqueue a callback to handle the response
            apiInterface.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only an HTTP-successful reply is parsed; any other status dismisses the
                    // loader and shows a generic failure alert.
                    if (response.isSuccessful()) {

                        Gson gson = TrackerUtils.newGson();
                        GetAWSTokenResponseModel documentResponse = gson.fromJson(response.body(), GetAWSTokenResponseModel.class);

                        // When the body reports an error, its own message is shown; when Result is
                        // null, nothing further happens for this reply.
                        if (!documentResponse.isError()) {
                            if (documentResponse.Result != null) {

                                EvraVoDoctorApplication.setIdentityId(documentResponse.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(documentResponse.Result.CognitoToken);

                                // selectedDocumentId is read only now, after the token reply, not
                                // when the download was requested.
                                DocumentListAdapter documentListAdapter = DocumentListAdapter.this;
                                String documentId = documentListAdapter.selectedDocumentId;


                                ArrayList<DownloadDocumentRequestModel.DocumentWrapper> documentList = new ArrayList<>();

                                // DocumentWrapper is an inner class, so it needs an enclosing
                                // DownloadDocumentRequestModel instance to be created; that
                                // instance is separate from the request built just below.
                                DownloadDocumentRequestModel.DocumentWrapper documentWrapper = new DownloadDocumentRequestModel().new DocumentWrapper();
                                documentWrapper.setDocumentId(documentId);
                                documentList.add(documentWrapper);

                                DownloadDocumentRequestModel downloadDocumentRequestModel = new DownloadDocumentRequestModel();
                                downloadDocumentRequestModel.setCommandType("api_download_document");
                                downloadDocumentRequestModel.setDocumentList(documentList);
                                // The patient id comes from the application at this moment, and
                                // the request body JSON is also passed to getClient.
                                downloadDocumentRequestModel.setPatientId(EvraVoDoctorApplication.getPatientId());


                                // make a network call
                                // enqueue a callback to handle the response
                                ApiClientProvider.newInstance().getClient(new Gson().toJson(downloadDocumentRequestModel))
                                        .downloadDocument(downloadDocumentRequestModel).enqueue(new DocumentDownloadCallback(DocumentListAdapter.this));


                            }
                        } else {
                            // Unlike the HTTP failure branches, this branch shows the server
                            // message without dismissing the loader.
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) DocumentListAdapter.this.context, documentResponse.getMessage());
                        }

                    } else {
                        // The loader is dismissed before the alert so the dialog is not hidden
                        // behind it.
                        LoaderDialog.getInstance(context).dismiss();
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) DocumentListAdapter.this.context, "Unable to download the document. Please try again.");
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network-level failures take the same loader dismissal and generic alert path
                    // as a non-successful HTTP reply.
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) DocumentListAdapter.this.context, "Unable to download the document. Please try again.");

                }
            });

        } else {
            // The offline check repeats the one callers may already have made, so a direct call
            // without a connection also gets an alert.
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) DocumentListAdapter.this.context, context.getString(R.string.message_not_online));
        }

    }


    /**
     * Removes by list index and triggers a redraw; the row cached for that document id stays in
     * viewCache.
     */
    public final void removeItem(int index) {
        documents.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Must run before downloads whose results should reach this adapter, because resultReceiver
     * stays null until then.
     */
    final void initResultReceiver() {
        // new Handler() binds to the Looper of the calling thread, so this must be called on a
        // thread with a Looper, and results are delivered on that thread.
        resultReceiver = new DownloadResultReceiver(new Handler());
        resultReceiver.setReceiver(this);

    }

    /**
     * Handles one result from the download service. PDF results open the viewer at once. Image
     * results are handled only when the total file count equals the images downloaded so far, so
     * for a three-image document the results with counts 1 and 2 do nothing and the third finishes
     * the work.
     */
    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {

        // The keys DocumentId, pdfFile, TotalFileCount and ImageDownloadCount must match what the
        // download service puts in the bundle; a missing pdfFile would make the File constructor
        // throw.
        String documentId = resultData.getString("DocumentId");
        File fof = new File(resultData.getString("pdfFile"));
        int totalFileCount = resultData.getInt("TotalFileCount");
        int imageDownloadCount = resultData.getInt("ImageDownloadCount");


        // The same substring test as openDocument decides PDF versus image, here applied to the
        // path the service reported.
        if (fof.getPath().contains("pdf")) { // pdf document
            LoaderDialog.getInstance(context).dismiss();
            // The PDF viewer gets the report type saved by the last openDocument call, not values
            // stored with this result.
            if (resultCode == 13) {
                try {

                    Intent in = new Intent(context, PdfViewerActivity.class);
                    in.putExtra("DocumentID", documentId);
                    in.putExtra("pdfPath", fof.getPath());
                    in.putExtra("isFromDocumentList", true);
                    in.putExtra("isFromPrescription", false);
                    in.putExtra("DocumentTypeId", reportTypeId);
                    in.putExtra("DocumentType", reportType);
                    context.startActivity(in);

                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
        } else {
            // Intermediate image results keep the loader visible; only the final one dismisses it.
            if (totalFileCount == imageDownloadCount) {

                LoaderDialog.getInstance(context).dismiss();
                if (resultCode == 13) {
                    // The success flag is set only for code 13, while the status below is written
                    // for every final result, so openDocument can later compare it with 13.
                    messagesDataSource.updateDocumentDownloadSuccess(documentId);
                }
                // The status is stored with the patient and master doctor id current at this
                // moment.
                messagesDataSource.UpdateDocumentStatus(documentId, EvraVoDoctorApplication.getPatientId(),
                        EvraVoDoctorApplication.getMasterDoctorId(), resultCode);
                if (resultCode == 13) {
                    Intent in = new Intent(context, DisplayImages.class);
                    in.putExtra("DocumentID", documentId);
                    PatientDocumentsFragment.currentInstance.getClass();
                    context.startActivity(in);
                }
            }

        }

    }

    /**
     * Returns null for an index at or past the end; a negative index still throws from
     * ArrayList.get.
     */
    public final DocumentModel getDocument(int index) {
        DocumentModel doc = null;
        if (index < documents.size()) {
            doc = documents.get(index);
        }

        return doc;
    }

    /**
     * Treats a null list as empty, although the other methods use documents without a null check.
     */
    @Override
    public final int getCount() {
        return documents == null ? 0 : documents.size();
    }

    /**
     * No bounds check here, unlike getDocument; an out-of-range position throws from
     * ArrayList.get.
     */
    @Override
    public final Object getItem(int position) {
        return documents.get(position);
    }

    /**
     * Ids are positions, so they shift for every row after a removed item.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Returns the document's type, or 0 when the lookup throws, for example for a position past
     * the end. ListView expects a value from 0 to getViewTypeCount() minus 1.
     */
    @Override
    public final int getItemViewType(int position) { // check for the appropriate view
        int type = 0;
        try {
            type = documents.get(position).getType();

        } catch (Exception ex) {

        }

        return type;
    }

    /**
     * Five slots cover the values 0 to 4 that getItemViewType can return for the switch cases 1 to
     * 4 and the fallback 0.
     */
    @Override
    public final int getViewTypeCount() {
        return 5;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Views cached per row. The digit suffix in a field name matches the view type whose layout
     * fills it, and the Alt fields belong to the status-specific type 1 layouts; fields from other
     * layouts stay null.
     */
    static final class DocumentViewHolder {

        TextView menuText;

        TextView actionText;
        TextView doctorNameText1;
        TextView doctorNameText2;
        TextView doctorNameText3;
        TextView doctorNameText4;
        TextView doctorNameAltText;
        TextView doctorNameAltText2;
        TextView uploadedOnText1;
        TextView uploadedOnText2;
        TextView uploadedOnText4;
        TextView headerText;
        TextView subtitleText;

        TextView detailText;
        LinearLayout layoutTop;
        LinearLayout layoutMiddle;
        LinearLayout layoutDetail;
        LinearLayout layoutFooter;

        TextView footerText;
        TextView titleText1;
        TextView titleText2;
        TextView titleText3;
        TextView documentDateText3;
        TextView titleText4;
        TextView reportTypeText;
        CheckBox selectCheckBox1;
        CheckBox selectCheckBox3;
        CheckBox selectCheckBox4;
        /**
         * Both linked layouts are found only in their own layout, type 3 or type 4, and stay null
         * for the others.
         */
        RelativeLayout linkedLayout3,linkedLayout4;
        TextView documentDateText4;
        TextView uploadedOnAltText;
        TextView uploadedOnAltText2;
        TextView labNameText;

    }

}
