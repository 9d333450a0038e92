/*
 * Shows a read-only preview of a prescription passed in the launching intent and turns it into a
 * save request. init reads the SeePreviewPrescriptionRequest extra and fills the complaint,
 * observation, diagnosis, investigation and sorted medication views. Each notes section is shown
 * only when its application setting is on and it has text. The preview and submit buttons check
 * that some section is present, show the loader and ask the presenter for the document-linking
 * setting. sendPrescription builds a PrescriptionRequestModel from the intent data, the on-screen
 * choices, static fields here, static ids on PrescriptionActivity and static lists on
 * NotesFragment, then passes it to presenter.savePrescription. The remaining public methods update
 * the signature checkbox, language spinner, letterhead choice, loader and alert dialogs.
 */
package apps.driefcasefordoctors.com.prescription;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.DeleteConfirmationDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.models.LanguageModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.prescription.model.IMedicationView;
import apps.driefcasefordoctors.com.prescription.model.Investigation;
import apps.driefcasefordoctors.com.prescription.model.InvestigationList;
import apps.driefcasefordoctors.com.prescription.model.Medication;
import apps.driefcasefordoctors.com.prescription.model.MedicationList;
import apps.driefcasefordoctors.com.prescription.model.Notes;
import apps.driefcasefordoctors.com.prescription.model.PrescriptionRemarkDetail;
import apps.driefcasefordoctors.com.prescription.model.PrescriptionRequestModel;
import apps.driefcasefordoctors.com.prescription.model.SeePreviewPrescriptionRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.FormLayoutBinding;
import app.callbacks2.ConfirmListener;
import app.callbacks2.PatientClickListener;
import app.prescription.callbacks.NotesFragment;
import app.prescription.callbacks.ObservationUtils;
import app.prescription.ui.MedicineAdapter;
import app.prescription.ui.PrescriptionFragment;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.MiscUtils;
import adapters.LanguageAdapter;
import adapters.RemarkListView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;

/**
 * Acts as its own click, confirm and medication-list callback. The single onPositive handles only
 * medication deletion; the section clear dialogs use separate anonymous listeners. Static fields
 * are shared by every instance, and this class reads them but never assigns them.
 */
public class PreviewPrescriptionActivity extends BaseActivity implements View.OnClickListener, PatientClickListener, ConfirmListener, RemarkListView, IMedicationView {
    /**
     * Follow-up and parameter values are copied into every request unchanged, so they hold
     * whatever was last stored in them. followUpType defaults to 0 and parameter to an empty
     * string.
     */
    public static String followUpValue;
    public static String followUpDate;
    public static String parameterId;
    public static String parameter = "";
    public static int followUpType;
    /**
     * Each entry becomes one PrescriptionRemarkDetail in sendPrescription. Being static, the list
     * outlives this activity.
     */
    public static ArrayList<String> remarks = new ArrayList<>();
    /**
     * Payload from the launching intent. Notes and investigations are read only from the first
     * element of their arrays.
     */
    SeePreviewPrescriptionRequest prescriptionRequest;
    FormLayoutBinding binding;
    PreviewPrescriptionActivity activityContext;
    /**
     * false means plain letter. It is kept in step by the radio group listener and
     * updateLetterheadOptions, and is sent as letterhead type 1 or 2.
     */
    boolean letterhead = false;
    /**
     * Whether the signature checkbox may be shown at all. The radio listener and
     * updateLetterheadOptions check it before revealing the checkbox.
     */
    boolean printSignatureEnabled = false;
    /**
     * Set only by showRemarkActivity. While it is false, onDestroy reports RESULT_CANCELED.
     */
    boolean submitted;
    /**
     * Cleared by the matching clear dialogs in onClick. They are sent only with a submit, not with
     * a preview.
     */
    boolean printDiagnosis = true;
    boolean printComplains = true;
    boolean printObservation = true;
    ArrayList<LanguageModel> languages;
    /**
     * Defaults to 1, the id of the English entry seeded in init, and then follows the spinner
     * selection.
     */
    int languageId = 1;
    private MedicineAdapter medicationAdapter;
    /**
     * Sorted copy of the intent's medication array, or null when that array is null or empty. Rows
     * removed through onPositive are not sent by sendPrescription.
     */
    private ArrayList<Medication> medications;
    /**
     * Row chosen for deletion by onItemClickListner; onPositive uses it once the dialog is
     * confirmed.
     */
    private int selectedPosition;
    private PreviewPrescriptionPresenterImpl presenter;
    /**
     * Copied into every request through setCreateTornevia.
     */
    private boolean createTornevia = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_preview_prescription;
    }

    @Override
    public void onPasswordChanged() {

    }

    /**
     * A validator to check whether the prescription has some data to send to server.
     *
     * @return - true if at least one section of the prescription is present
     */
    public boolean hasPrescriptionContent() {
        boolean isValid = true;

        // Visibility stands in for content. A notes section counts only if it is visible, that is,
        // init showed it and no clear dialog has hidden it since. Medications count by list size,
        // so deleting the last row also makes that section empty.
        boolean hasComplaints = binding.tvComplaints.getVisibility() == View.VISIBLE;
        boolean hasObservations = binding.tvObservations.getVisibility() == View.VISIBLE;
        boolean hasDiagnosis = binding.tvDiagnosis.getVisibility() == View.VISIBLE;
        boolean hasMedications = this.medications != null && this.medications.size() > 0;
        boolean hasInvestigations = binding.tvInvestigations.getVisibility() == View.VISIBLE;

        // With nothing present, the alert is shown and onClick returns before the loader appears
        // or any presenter call is made.
        if (!hasComplaints && !hasDiagnosis && !hasObservations && !hasMedications && !hasInvestigations) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.message_no_prescription_data));

            isValid = false;
        }
        return isValid;
    }

    @Override
    public void init(ViewDataBinding binding) {
        EvraVoDoctorApplication.initAnalytics(this);
        this.binding = (FormLayoutBinding) binding;
        this.binding.btnCancel.setOnClickListener(this);
        this.binding.btnPreview.setOnClickListener(this);
        this.binding.btnSubmit.setOnClickListener(this);
        // The key must match what the launcher put in the intent; a missing extra leaves
        // prescriptionRequest null.
        prescriptionRequest = (SeePreviewPrescriptionRequest) getIntent().getSerializableExtra("seepreviewobject");
        new Gson().toJson(prescriptionRequest);
        activityContext = this;
        // The toolbar widgets are looked up inside the pvGone container rather than through the
        // binding.
        ViewGroup view = findViewById(R.id.pvGone);
        Toolbar toolbar = view.findViewById(R.id.toolBar);
        TextView back = view.findViewById(R.id.ivBack);
        TextView more = view.findViewById(R.id.ivMore);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvTeleCall = view.findViewById(R.id.tvTeleCall);
        tvTitle.setText(getString(R.string.text_prescription_preview));
        back.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new PreviewBackClickListener(this));
        more.setVisibility(View.GONE);
        tvTeleCall.setVisibility(View.GONE);
        // The tele-call view is hidden first and shown again only on API 34 (UPSIDE_DOWN_CAKE) and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            tvTeleCall.setVisibility(View.VISIBLE);
        }
        Typeface typeface = EvraVoDoctorApplication.getIconTypeface();
        this.binding.tvIcon.setTypeface(typeface);
        this.binding.ivClearComplaints.setOnClickListener(this);
        this.binding.ivClearObservation.setOnClickListener(this);
        this.binding.ivClearDiagnosis.setOnClickListener(this);


        // Remarks start from the static remark on PrescriptionActivity; onActivityResult later
        // appends to this text.
        this.binding.etRemarks.setText(PrescriptionActivity.remark);
        // The presenter is created before the listeners below and before loadAddedSignatures is
        // called on it.
        presenter = new PreviewPrescriptionPresenterImpl(this);

        // Choosing plain letter always hides the signature checkbox. Choosing letterhead shows it
        // only when showPrintSignatureOption has enabled it. The checkbox's checked state is left
        // unchanged either way.
        this.binding.rgLetterhead.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbPlainLetter) {
                letterhead = false;
                PreviewPrescriptionActivity.this.binding.cbPrintSignature.setVisibility(View.GONE);
            } else {
                letterhead = true;
                if (printSignatureEnabled)
                    PreviewPrescriptionActivity.this.binding.cbPrintSignature.setVisibility(View.VISIBLE);
            }
        });

        // The id is read by position from the current languages list, so that list must be the one
        // behind the spinner's adapter; setLanguages swaps both together.
        this.binding.spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                languageId = languages.get(position).getLanguageId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        presenter.loadAddedSignatures();
        // Seeds the spinner with a single English entry, id 1, until setLanguages supplies a list.
        languages = new ArrayList<>();
        languages.add(new LanguageModel(1, "English"));
        LanguageAdapter languageAdapter = new LanguageAdapter(activityContext, languages);
        this.binding.spLanguage.setAdapter(languageAdapter);
        // The list and adapter are built only for a non-empty array, but the layout manager and
        // animator are set whenever the array is non-null.
        if (prescriptionRequest.getMedication() != null) {
            if (prescriptionRequest.getMedication().length > 0) {
                medications = new ArrayList<>(Arrays.asList(prescriptionRequest.getMedication()));
                // Sorting happens once here. Later deletions keep this order, and sendPrescription
                // sends rows in it.
                Collections.sort(medications, new MedicationSortComparator());
                medicationAdapter = new MedicineAdapter(medications, this, this);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            this.binding.rvMedications.setLayoutManager(layoutManager);
            this.binding.rvMedications.setItemAnimator(new DefaultItemAnimator());
            if (medications != null) {
                this.binding.rvMedications.setAdapter(medicationAdapter);
                // Reaching this check means the array had entries, so at init the no-medications
                // label ends up hidden.
                if (medications.size() == 0) {
                    this.binding.tvNoMedications.setVisibility(View.VISIBLE);
                } else {
                    this.binding.tvNoMedications.setVisibility(View.GONE);
                }
            }
        }
        // This date text also feeds every API date in sendPrescription, after conversion by
        // AppUtils2.toApiDate.
        this.binding.tvDate.setText(PrescriptionActivity.date);
        if (prescriptionRequest != null) {
            if (prescriptionRequest.getInvestigation() != null) {
                // Each detail with non-empty data becomes one line numbered by its array position,
                // so skipped blanks leave gaps. For example, details A, empty and C with comments
                // x and z give "1. A - x" and "3. C - z".
                Investigation investigation = prescriptionRequest.getInvestigation()[0];
                StringBuilder investigationStringBuilder = new StringBuilder();
                for (int i = 0; i < investigation.getDetails().length; i++) {
                    if (!TextUtils.isEmpty(investigation.getDetails()[i].getData())) {
                        investigationStringBuilder.append(i + 1).append(". ").append(investigation.getDetails()[i].getData()).append(" - ").append(investigation.getDetails()[i].getComments()).append("\n");
                    }
                }
                this.binding.tvInvestigations.setText(investigationStringBuilder.toString());
            }
            if (prescriptionRequest.getNotes() != null) {
                // Text comes from the first Notes entry whatever the settings are; visibility is
                // decided separately below.
                Notes notes = prescriptionRequest.getNotes()[0];
                this.binding.tvComplaints.setText(notes.getComplaints().getData());
                this.binding.tvDiagnosis.setText(notes.getDiagonsis().getData());
                this.binding.tvObservations.setText(notes.getObservation().getData());
            }

            // A notes section, with its label and clear icon, is made visible only when its
            // application setting is on and text was filled above. Otherwise this code leaves its
            // visibility as the layout set it.
            if (EvraVoDoctorApplication.isSettingComplaint() && !TextUtils.isEmpty(this.binding.tvComplaints.getText())) {
                this.binding.tvComplaints.setVisibility(View.VISIBLE);
                this.binding.tvComplaintsLabel.setVisibility(View.VISIBLE);
                this.binding.ivClearComplaints.setVisibility(View.VISIBLE);
            }
            if (EvraVoDoctorApplication.isSettingObservation() && !TextUtils.isEmpty(this.binding.tvObservations.getText())) {
                this.binding.tvObservations.setVisibility(View.VISIBLE);
                this.binding.tvObservationsLabel.setVisibility(View.VISIBLE);
                this.binding.ivClearObservation.setVisibility(View.VISIBLE);
            }
            if (EvraVoDoctorApplication.isSettingDiagnosis() && !TextUtils.isEmpty(this.binding.tvDiagnosis.getText())) {
                this.binding.tvDiagnosis.setVisibility(View.VISIBLE);
                this.binding.tvDiagnosisLabel.setVisibility(View.VISIBLE);
                this.binding.ivClearDiagnosis.setVisibility(View.VISIBLE);
            }
            // Investigations need only text, with no setting check, and they get no clear icon.
            if (!TextUtils.isEmpty(this.binding.tvInvestigations.getText())) {
                this.binding.tvInvestigations.setVisibility(View.VISIBLE);
                this.binding.tvInvestigationsLabel.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onItemClick(PatientListResponseModel.PatientList patientLists, int position, int updatedSyncStatus) {

    }

    /**
     * When enabled, the checkbox is shown even if plain letter is currently chosen. It is checked
     * only when isPrintSignatureChecked is true; a false value leaves its previous state. When
     * disabled, it is hidden and unchecked, so sendPrescription sends printSignature as false.
     */
    public void showPrintSignatureOption(boolean isPrintSignature, boolean isPrintSignatureChecked) {
        printSignatureEnabled = isPrintSignature;
        if (printSignatureEnabled) {
            binding.cbPrintSignature.setVisibility(View.VISIBLE);
            if (isPrintSignatureChecked) {
                binding.cbPrintSignature.setChecked(true);
            }
        } else {
            binding.cbPrintSignature.setVisibility(View.GONE);
            binding.cbPrintSignature.setChecked(false);
        }
    }

    /**
     * Builds the whole request from scratch on each call and saves it only for a preview or submit
     * source. Nothing is built when the intent carried no request.
     */
    public void sendPrescription(boolean isTornevia, int source) {
        // Once set to true, createTornevia stays true for every later send from this instance.
        if (isTornevia)
            this.createTornevia = true;
        if (prescriptionRequest != null) {
            PrescriptionRequestModel prescriptionRequestModel = new PrescriptionRequestModel();
            // The same converted on-screen date also goes to the investigation and clinical note
            // dates below.
            prescriptionRequestModel.setPrescriptionDate(AppUtils2.toApiDate(binding.tvDate.getText().toString()));
            prescriptionRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            prescriptionRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            prescriptionRequestModel.setPatientId(prescriptionRequest.getPatientID());
            prescriptionRequestModel.setLanguageId(languageId);
            // An empty remarks box sends an empty string. Otherwise the trimmed text is appended
            // to ObservationUtils.newBuilder with a newline argument.
            String remark = MiscUtils.isTextEqual(binding.etRemarks, "") ? "" : ObservationUtils.newBuilder("\n").append(binding.etRemarks.getText().toString().trim()).toString();
            prescriptionRequestModel.setRemarks(remark);
            prescriptionRequestModel.setFollowUpDate(followUpDate);
            prescriptionRequestModel.setFollowUpValue(followUpValue);
            prescriptionRequestModel.setFollowUpType(followUpType);
            prescriptionRequestModel.setParameterID(parameterId);
            prescriptionRequestModel.setParameter(parameter);
            // 1: plain letter, 2: letterhead
            prescriptionRequestModel.setLetterheadType(!letterhead ? 1 : 2);
            // Signature and tele-consultation flags come straight from their checkboxes, whether
            // or not those checkboxes are visible.
            prescriptionRequestModel.setPrintSignature(binding.cbPrintSignature.isChecked());
            prescriptionRequestModel.setTeleConsultationPrecription(binding.cbTeleConsultation.isChecked());
            // Uses the same filter as the preview text: details with empty data are skipped, and
            // each kept one also carries its fasting flag. Without investigations, an empty list
            // and an empty date are sent.
            if (prescriptionRequest.getInvestigation() != null) {
                Investigation investigation = prescriptionRequest.getInvestigation()[0];
                ArrayList<InvestigationList> investigationList = new ArrayList<>();
                for (int i = 0; i < investigation.getDetails().length; i++) {
                    if (!TextUtils.isEmpty(investigation.getDetails()[i].getData())) {
                        InvestigationList investigationList1 = new InvestigationList();
                        investigationList1.setInvestigation(investigation.getDetails()[i].getData());
                        investigationList1.setComment(investigation.getDetails()[i].getComments());
                        investigationList1.setFasting(investigation.getDetails()[i].isFasting());
                        investigationList.add(investigationList1);
                    }
                }
                prescriptionRequestModel.setInvestigationDate(AppUtils2.toApiDate(binding.tvDate.getText().toString()));
                prescriptionRequestModel.setInvestigationList(investigationList);
            } else {
                prescriptionRequestModel.setInvestigationList(new ArrayList<>());
                prescriptionRequestModel.setInvestigationDate("");
            }
            // Notes fields are set only when the first entry exists. Note data is sent even for
            // sections hidden on screen; on submit, the print flags are what record that a section
            // was cleared.
            if (prescriptionRequest.getNotes() != null && prescriptionRequest.getNotes()[0] != null) {
                Notes notes = prescriptionRequest.getNotes()[0];
                prescriptionRequestModel.setClinicalNoteDate(AppUtils2.toApiDate(binding.tvDate.getText().toString()));
                prescriptionRequestModel.setComplaints(notes.getComplaints().getData());
                prescriptionRequestModel.setExtraInfo(notes.getComplaints().getExtraInfo());
                prescriptionRequestModel.setComplaintsAddtoPatientCard(notes.getComplaints().getPatient_Card());
                prescriptionRequestModel.setObservations(notes.getObservation().getData());
                prescriptionRequestModel.setObservationsAddtoPatientCard(notes.getObservation().getPatient_Card());
                prescriptionRequestModel.setDiagnosis(notes.getDiagonsis().getData());
                prescriptionRequestModel.setDiagnosisAddtoPatientCard(notes.getDiagonsis().getPatient_Card());
            }
            // Each remaining medication becomes a MedicationList with a fresh id from
            // AppUtils.generateUuid, so each send produces new ids.
            if (prescriptionRequest.getMedication() != null) {
                if (prescriptionRequest.getMedication().length > 0) {
                    ArrayList<MedicationList> medicationLists = new ArrayList<>();
                    int medSz = medications.size();
                    for (int i = 0; i < medications.size(); i++) {
                        Medication medication = medications.get(i);
                        MedicationList medicationList = new MedicationList();
                        medicationList.setEprescriptionMedicineId(AppUtils.generateUuid());
                        medicationList.setMedicineName(medication.getMedicineName());
                        medicationList.setMedicineId(medication.getMedicineID());
                        medicationList.setIsNew(String.valueOf(medication.isAddedNew()));
                        medicationList.setNoOfDays(medication.getNo_of_days());
                        // Long-term medicines send 0 days whatever value was entered.
                        if (medication.isLongTem()) {
                            medicationList.setNoOfDays("0");
                        }
                        medicationList.setIsLiquid(String.valueOf(medication.isLiquid()));
                        medicationList.setAfterFood(String.valueOf(medication.isAfterFood()));
                        medicationList.setBeforeFood(String.valueOf(medication.isBeforeFood()));
                        medicationList.setTimes(medication.getNo_of_times());
                        medicationList.setTotalTablets(medication.getTotalTablets());
                        // When the per-meal dosage table has entries, the flat dosage is sent as
                        // "0" and the table carries the amounts.
                        medicationList.setDosage(medication.getHtMedicineDosagePerDay().size() > 0 ? "0" : medication.getDosage());
                        medicationList.setDosageUnit(medication.getDosageUnit());
                        medicationList.setSOS(medication.isSOS());
                        medicationList.setHtMedicineDosagePerDay(medication.getHtMedicineDosagePerDay());
                        medicationList.setLongTem(medication.isLongTem());
                        medicationList.setTimeIntervalId(medication.getTimeIntervalId());
                        medicationList.setMedicineComposition(medication.getMedicineComposition());
                        // SOS overrides the values set above: zero days and dosage, blank times
                        // and tablet count, false liquid and food flags, and an empty per-meal
                        // table. The per-meal fields below are skipped for it.
                        if (medication.isSOS()) {
                            medicationList.setNoOfDays("0");
                            medicationList.setDosage("0");
                            medicationList.setTimes("");
                            medicationList.setTotalTablets("");
                            medicationList.setIsLiquid("false");
                            medicationList.setAfterFood("false");
                            medicationList.setBeforeFood("false");
                            medicationList.setHtMedicineDosagePerDay(new Hashtable<>());
                        }
                        // Table keys "1", "2" and "4" fill the breakfast, lunch and dinner fields;
                        // a missing key gives false and an empty string. No field here is filled
                        // from key "3". With an empty table, none of these fields is set.
                        if (!medication.isSOS()) {
                            int dplSize = medication.getHtMedicineDosagePerDay().size();
                            if (medication.getHtMedicineDosagePerDay().size() > 0) {
                                if (medication.getHtMedicineDosagePerDay().get("1") != null) {
                                    medicationList.setGiveBeakFastDosage(true);
                                    medicationList.setBeakFastDosage(medication.getHtMedicineDosagePerDay().get("1"));
                                } else {
                                    medicationList.setGiveBeakFastDosage(false);
                                    medicationList.setBeakFastDosage("");
                                }
                                if (medication.getHtMedicineDosagePerDay().get("2") != null) {
                                    medicationList.setGiveLunchDosage(true);
                                    medicationList.setLunchDosage(medication.getHtMedicineDosagePerDay().get("2"));
                                } else {
                                    medicationList.setGiveLunchDosage(false);
                                    medicationList.setLunchDosage("");
                                }
                                if (medication.getHtMedicineDosagePerDay().get("4") != null) {
                                    medicationList.setGiveDinnerDosage(true);
                                    medicationList.setDinnerDosage(medication.getHtMedicineDosagePerDay().get("4"));
                                } else {
                                    medicationList.setGiveDinnerDosage(false);
                                    medicationList.setDinnerDosage("");
                                }
                            }
                        }
                        // Time-of-day names map to codes 1 to 4 and unknown names are dropped. For
                        // example, Breakfast and Dinner give "1,4", and a list with no known names
                        // gives "". Without a list, the field is left unset.
                        if (medication.getTimeofDay() != null) {
                            ArrayList<String> lstTodList = medication.getTimeofDay();
                            StringBuilder todListBuilder = new StringBuilder();
                            for (String todItem : lstTodList) {
                                switch (todItem) {
                                    case "Breakfast":
                                        todListBuilder.append("1,");
                                        break;
                                    case "Lunch":
                                        todListBuilder.append("2,");
                                        break;
                                    case "Evening":
                                        todListBuilder.append("3,");
                                        break;
                                    case "Dinner":
                                        todListBuilder.append("4,");
                                        break;
                                }
                            }
                            if (todListBuilder.length() > 0) {
                                todListBuilder.setLength(todListBuilder.length() - 1); // Remove the last comma
                            }
                            medicationList.setLstDosageTimesList(todListBuilder.toString());
                        }
                        medicationLists.add(medicationList);
                        medicationList.getHtMedicineDosagePerDay();
                    }
                    medSz = medications.size();
                    prescriptionRequestModel.setMedicationList(medicationLists);
                } else {
                    prescriptionRequestModel.setMedicationList(new ArrayList<>());
                }
            } else {
                prescriptionRequestModel.setMedicationList(new ArrayList<>());
            }
            // Every entry of the static remarks list is sent in order; an empty list sends an
            // empty list.
            int sz = remarks.size();
            ArrayList<PrescriptionRemarkDetail> doctorRemarks = new ArrayList<>();
            if (remarks.size() > 0) {
                for (int pm = 0; pm < remarks.size(); pm++) {
                    PrescriptionRemarkDetail detail = new PrescriptionRemarkDetail(remarks.get(pm));
                    doctorRemarks.add(detail);
                }
            }

            sz = doctorRemarks.size();
            prescriptionRequestModel.setDoctorPrescriptionRemarksIdList(doctorRemarks);

            // Only complaint details marked selected, or added as a new title, are sent.
            ArrayList<ComplaintParameterDetail> lstComplaintToSend = new ArrayList<>();
            if (NotesFragment.getComplaintDetails().size() > 0) {
                for (int index = 0; index < NotesFragment.getComplaintDetails().size(); index++) {
                    if (NotesFragment.getComplaintDetails().get(index).isSelcted() || NotesFragment.getComplaintDetails().get(index).isAddedNewComplaintTitle()) {
                        lstComplaintToSend.add(NotesFragment.getComplaintDetails().get(index));
                    }
                }
            }
            prescriptionRequestModel.setComplaintList(lstComplaintToSend);

            // Null ids on PrescriptionActivity are sent as empty strings.
            String getEPrescriptionId = PrescriptionActivity.ePrescriptionId == null ? "" : PrescriptionActivity.ePrescriptionId;
            prescriptionRequestModel.setEprescriptionId(getEPrescriptionId);

            String getDocumentId = PrescriptionActivity.documentId == null ? "" : PrescriptionActivity.documentId;
            prescriptionRequestModel.setDocumentId(getDocumentId);
            prescriptionRequestModel.setCreateTornevia(createTornevia);
            // Preview sends type S and submit sends type P, both with the same command and with
            // the tracker and observation lists. Only submit also sends the three print flags. Any
            // other source builds the model but saves nothing.
            switch (source) {
                case R.id.btnPreview:
                    prescriptionRequestModel.setCommandType("api_add_prescription");
                    prescriptionRequestModel.setType("S");
                    prescriptionRequestModel.setTrackerList(NotesFragment.getPatientHealthCards());
                    prescriptionRequestModel.setObservationList(NotesFragment.getObservations());
                    presenter.savePrescription(prescriptionRequestModel, source);
                    break;
                case R.id.btnSubmit:
                    prescriptionRequestModel.setCommandType("api_add_prescription");
                    prescriptionRequestModel.setType("P");
                    prescriptionRequestModel.setTrackerList(NotesFragment.getPatientHealthCards());
                    prescriptionRequestModel.setObservationList(NotesFragment.getObservations());
                    prescriptionRequestModel.setPrintComplains(printComplains);
                    prescriptionRequestModel.setPrintDiagnosis(printDiagnosis);
                    prescriptionRequestModel.setPrintObservation(printObservation);
                    new Gson().toJson(prescriptionRequestModel);
                    presenter.savePrescription(prescriptionRequestModel, source);
                    break;
            }
        }
    }

    @Override
    public void showError(String message) {
        // The loader is hidden directly, while the dialog is posted through runOnUiThread.
        showLoader(false);
        runOnUiThread(() -> EvravoAlertDialog.getInstance().onShowAlertDialog(PreviewPrescriptionActivity.this, message));
    }

    @Override
    public void showMessage(int message) {
        // Takes a string resource id and shows that text after hiding the loader.
        showLoader(false);
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(message));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Replaces the list and the adapter together, so the spinner listener indexes the right list.
     * languageId is not changed here; it follows spinner selection events.
     */
    public void setLanguages(ArrayList<LanguageModel> languageModel) {
        languages = languageModel;
        LanguageAdapter languageAdapter = new LanguageAdapter(activityContext, languages);
        binding.tvLanguageIcon.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        binding.spLanguage.setAdapter(languageAdapter);
    }

    public void updateLetterheadOptions(String prescriptionType, boolean isSendLetterHead) {
        // Type "2" (compared after trimming) with letterhead sending allowed shows the radio group
        // with letterhead checked. letterhead itself is not assigned in this branch; the group's
        // listener from init updates it.
        if (prescriptionType.trim().equals("2") && isSendLetterHead) {
            binding.rbLetterhead.setChecked(true);
            binding.rgLetterhead.setVisibility(View.VISIBLE);
        } else {
            // Type "2" without letterhead sending forces letterhead on and hides the choice,
            // showing the signature box only when enabled. Any other type forces plain letter and
            // hides the signature box.
            if (prescriptionType.trim().equals("2")) {
                if (printSignatureEnabled) {
                    binding.cbPrintSignature.setVisibility(View.VISIBLE);
                }
                binding.rbLetterhead.setChecked(true);
                letterhead = true;
            } else {
                binding.cbPrintSignature.setVisibility(View.GONE);
                letterhead = false;
            }
            binding.rgLetterhead.setVisibility(View.GONE);
        }
    }

    public void showLoader(boolean showLoader) {
        if (showLoader) {
            // bringToFront keeps the progress layout above sibling views while it is visible.
            binding.progressLayout.bringToFront();
            binding.progressLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressLayout.setVisibility(View.GONE);
        }
    }

    // The saved-prescription dialog marks the screen submitted, so onDestroy keeps its result.
    static void showRemarkActivity(PreviewPrescriptionActivity activity) {
        activity.submitted = true;
    }

    @Override
    public void onClick(View v) {
        // Preview and submit share one path: validate, show the loader, then ask the presenter for
        // the document-linking setting. The button id is passed along as the source that decides
        // the request type in sendPrescription.
        switch (v.getId()) {
            case R.id.btnSubmit:
                if (!hasPrescriptionContent())
                    return;
                showLoader(true);
                presenter.loadDocumentLinkingSetting(EvraVoDoctorApplication.getMasterDoctorId(), R.id.btnSubmit);
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnPreview:
                if (!hasPrescriptionContent())
                    return;
                showLoader(true);
                presenter.loadDocumentLinkingSetting(EvraVoDoctorApplication.getMasterDoctorId(), R.id.btnPreview);
                break;
            // Confirming a clear hides the section's label, text and icon and turns off its print
            // flag. The note text itself is still sent, but hasPrescriptionContent no longer
            // counts the section.
            case R.id.tvClearComplain:
                new DeleteConfirmationDialog(activityContext, new ConfirmListener() {
                    @Override
                    public void onPositive() {
                        printComplains = false;
                        binding.tvComplaintsLabel.setVisibility(View.GONE);
                        binding.tvComplaints.setVisibility(View.GONE);
                        binding.ivClearComplaints.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNegative() {

                    }
                }, getString(R.string.message_do_you_want_to_clear)).openDialog();
                break;
            case R.id.tvDiagnosisClear:
                new DeleteConfirmationDialog(activityContext, new ConfirmListener() {
                    @Override
                    public void onPositive() {
                        printDiagnosis = false;
                        binding.tvDiagnosisLabel.setVisibility(View.GONE);
                        binding.tvDiagnosis.setVisibility(View.GONE);
                        binding.ivClearDiagnosis.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNegative() {

                    }
                }, getString(R.string.message_do_you_want_to_clear)).openDialog();
                break;
            case R.id.tvClearObservation:
                new DeleteConfirmationDialog(activityContext, new ConfirmListener() {
                    @Override
                    public void onPositive() {
                        printObservation = false;
                        binding.tvObservationsLabel.setVisibility(View.GONE);
                        binding.tvObservations.setVisibility(View.GONE);
                        binding.ivClearObservation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNegative() {

                    }
                }, getString(R.string.message_do_you_want_to_clear)).openDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unless showRemarkActivity marked the screen as submitted, the result is set to
        // RESULT_CANCELED before teardown.
        if (!submitted) {
            setResult(RESULT_CANCELED);
            finish();
        }
        super.onDestroy();
        // Quits the handler thread managed by AppUtils after the base teardown.
        AppUtils.quitHandlerThread();
    }

    @Override
    public void onItemClickListner(int index, int typeToBeClicked) {
        // Only stores the row index and opens a confirmation dialog with this activity as its
        // listener; the row is removed in onPositive.
        selectedPosition = index;
        DeleteConfirmationDialog deleteConfirmationDialog = new DeleteConfirmationDialog(activityContext, this, getString(R.string.message_do_you_want_to_clear));
        deleteConfirmationDialog.openDialog();
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void onPositive() {
        // The medication is read before removal so PrescriptionFragment's instance can be told
        // which item was removed. The preview button is disabled once no medications remain and
        // enabled otherwise.
        Medication med = medications.get(selectedPosition);
        medications.remove(selectedPosition);
        medicationAdapter.notifyDataSetChanged();
        if (medications.size() == 0) {
            binding.btnPreview.setEnabled(false);
        } else {
            binding.btnPreview.setEnabled(true);
        }
        PrescriptionFragment.getInstance().removeimpl(med);
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void editMedicine(Medication medication) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 999: remark picker result
        if (data != null && requestCode == 999) {
            // Appends the returned remark to the trimmed current text after a single space. For
            // example, "Rest" plus "Fluids" gives "Rest Fluids", and an empty box gives " Fluids".
            binding.etRemarks.setText(binding.etRemarks.getText().toString().trim() + " " + data.getStringExtra("remark"));
        }
    }

    @Override
    public void searchText(String text) {

    }

}
