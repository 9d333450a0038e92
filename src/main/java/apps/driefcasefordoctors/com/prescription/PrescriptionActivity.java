/*
 * Runs a three-tab prescription editor with notes, investigation and medication tabs, and collects
 * what the tabs report through the ObjectList methods insert, remove and add into one
 * SeePreviewPrescriptionRequest. init must run before anything else: it builds the tabs, pager and
 * overlay, reads the patient and document extras, seeds an empty investigation dated today and,
 * when online, requests the doctor's settings. onItemClick checks that there is something to show
 * and opens PreviewPrescriptionActivity for result. submitPrescription merges the collected
 * sections with values from static fields of PreviewPrescriptionActivity and NotesFragment into a
 * PrescriptionRequestModel and posts it as a draft. Static fields such as date and previewOverlay
 * are shared with other classes, and onDestroy clears them.
 */
package apps.driefcasefordoctors.com.prescription;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import adapters.PrescriptionPagerAdapter;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.models.PrescriptionSaveAsDraftResponse;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.prescription.model.Details;
import apps.driefcasefordoctors.com.prescription.model.ImplDataPass;
import apps.driefcasefordoctors.com.prescription.model.Investigation;
import apps.driefcasefordoctors.com.prescription.model.InvestigationList;
import apps.driefcasefordoctors.com.prescription.model.Medication;
import apps.driefcasefordoctors.com.prescription.model.MedicationList;
import apps.driefcasefordoctors.com.prescription.model.Notes;
import apps.driefcasefordoctors.com.prescription.model.PrescriptionRemarkDetail;
import apps.driefcasefordoctors.com.prescription.model.PrescriptionRequestModel;
import apps.driefcasefordoctors.com.prescription.model.SeePreviewPrescriptionRequest;
import apps.driefcasefordoctors.com.settings.model.SettingRequestModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.callbacks2.ObjectList;
import app.callbacks2.PatientClickListener;
import app.databinding.MainTabsBinding;
import app.investigation.InvestigationFragment;
import app.util2.MiscUtils;
import app.prescription.ui.PrescriptionFragment;
import app.evravo.network.ApiClientProvider;
import app.prescription.callbacks.NotesFragment;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrescriptionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ObjectList, PatientClickListener {
    /**
     * Today's date in dd-MMM-yyyy form, set in init and cleared in onDestroy; submitPrescription
     * converts it for each dated section, and onItemClick treats an empty value as "no date
     * chosen".
     */
    public static String date;
    public static boolean refreshNotesFlag = false;
    public static boolean refreshMedicationFlag = false;
    public static String documentId = "";
    public static boolean editPrescription = false;
    public static String remark;
    public static String ePrescriptionId = "";
    /**
     * Static so that HideOverlayListener can reach the footer view without holding the activity;
     * onDestroy resets it only while it still points at this instance's footer.
     */
    public static RelativeLayout previewOverlay;
    /**
     * Taken from the "patientId" intent extra in init and exposed through getPatientId; it stays
     * null if the extra is absent.
     */
    private static String patientId;
    /**
     * Running list of medications behind the request's medication array: insert and remove edit
     * this list and then rebuild the array from it, so the array is never edited on its own.
     */
    ArrayList<Medication> medicationList = new ArrayList<>();
    /**
     * Set by onTabUnselected just before it clicks a fragment's save button, so that the next add
     * call skips its tab jump and only clears the flag.
     */
    boolean ignoreTabSelect;
    PrescriptionActivity mainActivity;
    PrescriptionActivity activityInstance;
    PrescriptionActivity hostActivity;
    transient MainTabsBinding binding;
    /**
     * Holds the notes, investigation and medication sections as they arrive; it is created in
     * init, so calls made before init find it null.
     */
    private SeePreviewPrescriptionRequest prescriptionRequest;

    public static String getPatientId() {
        return patientId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dash_board;
    }

    /**
     * Turns meal names into a comma-separated code string, for example ["Breakfast", "Dinner"]
     * gives "1,4"; names not in the switch are skipped, and an empty list gives "".
     */
    private String formatTimeSlots(ArrayList<String> list) {
        StringBuilder timeofDay = new StringBuilder();
        for (String timings : list) {
            switch (timings) {
                case "Breakfast":
                    timeofDay.append("1" + ",");
                    break;
                case "Lunch":
                    timeofDay.append("2" + ",");
                    break;
                case "Evening":
                    timeofDay.append("3" + ",");
                    break;
                case "Dinner":
                    timeofDay.append("4" + ",");
                    break;
            }
        }

        // The check keeps an empty builder from being cut to length -1: with no matched names
        // nothing is trimmed and "" is returned.
        if (timeofDay.length() > 0) {
            timeofDay.setLength(timeofDay.length() - 1); // Remove the last comma
        }
        return timeofDay.toString();
    }

    /**
     * True only when no medication has been inserted and the first investigation entry has no
     * detail rows, which is the state init leaves behind; if the investigation array is null the
     * result is false.
     */
    @Override
    public boolean isEmpty() {
        return prescriptionRequest.getMedication() == null && prescriptionRequest.getInvestigation() != null && (prescriptionRequest.getInvestigation()[0].getDetails().length == 0);
    }

    @Override
    public void add(String type) {
        // Any failure, such as a missing tab, is logged with the current patient id instead of
        // being thrown to the fragment that called.
        try {
            // Moves to the tab after the named section, using the tab order set in init (0 notes,
            // 1 investigation, 2 medication); other type strings cause no change.
            if (!ignoreTabSelect) {
                if (type.equals("investigation")) {
                    binding.pager.setCurrentItem(2);
                    binding.tabs.getTabAt(2).select();
                } else if (type.equals("notes")) {
                    binding.pager.setCurrentItem(1);
                    binding.tabs.getTabAt(1).select();
                }
            } else {
                // A save that onTabUnselected triggered already has the user heading to the tab
                // they picked, so the flag is used up here without moving the pager.
                ignoreTabSelect = false;
            }
        } catch (Exception e) {
            AppUtils.logToStream("PrescriptionActivity: next: Error : " + AppUtils.getStackTraceString(e), EvraVoDoctorApplication.getPatientId() != null ? EvraVoDoctorApplication.getPatientId() : "");
        }
    }

    @Override
    public void insert(Object obj) {
        // Notes and investigation each keep a single entry that replaces the previous one, while
        // medications pile up, so inserting the same medication twice sends it twice; objects of
        // other types are ignored.
        if ((obj instanceof Notes)) {
            Notes[] notes = new Notes[1];
            notes[0] = (Notes) obj;
            prescriptionRequest.setNotes(notes);
        }
        if ((obj instanceof Medication)) {
            medicationList.add((Medication) obj);
            prescriptionRequest.setMedication(medicationList.toArray(new Medication[medicationList.size()]));
        }
        if ((obj instanceof Investigation)) {
            Investigation[] investigations = new Investigation[1];
            investigations[0] = (Investigation) obj;
            prescriptionRequest.setInvestigation(investigations);
        }
    }

    /**
     * Clears all three sections and tells each fragment to reset; the fragments are fetched by
     * index 0, 1 and 2 in the fragment manager's list, and any cast or index error is only
     * printed.
     */
    public void resetPrescription() {
        try {
            prescriptionRequest.setNotes(null);
            prescriptionRequest.setMedication(null);
            medicationList.clear();
            // After this the investigation array is null, so isEmpty returns false and onItemClick
            // no longer looks at investigation details until a new investigation is inserted.
            prescriptionRequest.setInvestigation(null);
            NotesFragment notesFragment = (NotesFragment) getSupportFragmentManager().getFragments().get(0);
            notesFragment.clearFields();
            InvestigationFragment investigationFragment = (InvestigationFragment) getSupportFragmentManager().getFragments().get(1);
            investigationFragment.resetDetailsList();
            PrescriptionFragment prescriptionFragment = (PrescriptionFragment) getSupportFragmentManager().getFragments().get(2);
            prescriptionFragment.resetAndBindList();
            // These static flags are left true for other code to read after the reset; nothing in
            // this class clears them.
            refreshNotesFlag = true;
            refreshMedicationFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void init(ViewDataBinding binding) {
        EvraVoDoctorApplication.initAnalytics(this);
        // The binding must be in place before the tabs, pager and footer below are set up, and
        // before add, onBackPressed and the tab callbacks run, since all of them use it.
        this.binding = (MainTabsBinding) binding;
        prescriptionRequest = new SeePreviewPrescriptionRequest();

        mainActivity = this;
        hostActivity = this;

        ViewGroup group = findViewById(R.id.toolbarprescription);

        //Custom header
        Toolbar toolBar = group.findViewById(R.id.toolbar);
        TextView imageBack = group.findViewById(R.id.btnBack);
        TextView imageSearch = group.findViewById(R.id.btnSearch);
        ((TextView) group.findViewById(R.id.txt)).setText(getString(R.string.prescription));
        TextView btnMuteRingtone = group.findViewById(R.id.btnMuteRingtone);
        btnMuteRingtone.setVisibility(View.GONE);
        // The mute button starts hidden and is shown only on API level 34 and above.
        if (Build.VERSION.SDK_INT >= 34) {
            btnMuteRingtone.setVisibility(View.VISIBLE);
        }
        imageBack.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        imageBack.setVisibility(View.VISIBLE);
        imageBack.setOnClickListener(new PreviousClickListener(this));
        imageSearch.setVisibility(View.GONE);

        // The notification button is optional in the toolbar layout; if it is missing, the failure
        // is printed and setup goes on.
        try {
            LinearLayout layoutNotification = group.findViewById(R.id.btnNotification);
            layoutNotification.setVisibility(View.VISIBLE);
            layoutNotification.setOnClickListener(new MenuClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        activityInstance = this;

        String timeStampDrawStart = AppUtils.getCurrentTimestamp();
        String timeStampDrawEnd = AppUtils.getCurrentTimestamp();
        String sendTime = EvraVoDoctorApplication.getPatientId();

        //add tabs
        TabLayout.Tab tab2 = this.binding.tabs.newTab();
        tab2.setText((getResources()).getText(R.string.tab_notes));
        this.binding.tabs.addTab(tab2);

        tab2 = this.binding.tabs.newTab();
        tab2.setText((getResources()).getText(R.string.tab_investigation));
        this.binding.tabs.addTab(tab2);

        tab2 = this.binding.tabs.newTab();
        tab2.setText((getResources()).getText(R.string.tab_medication));
        this.binding.tabs.addTab(tab2);

        timeStampDrawEnd = AppUtils.getCurrentTimestamp();

        this.binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // The footer is raised above the pager and published through the static field; tapping it
        // hides it again through HideOverlayListener.
        previewOverlay = this.binding.footer;
        previewOverlay.bringToFront();
        previewOverlay.setOnClickListener(new HideOverlayListener());

        // The adapter is given the tab count (3) and this activity as its callback target, so the
        // fragments it builds can report back through insert, remove and add.
        final PrescriptionPagerAdapter adapter = new PrescriptionPagerAdapter(getSupportFragmentManager(), this.binding.tabs.getTabCount(), mainActivity, hostActivity);
        this.binding.pager.disableSwipe();
        // With three pages, an offscreen limit of 2 keeps every fragment alive from any position,
        // so the fragment manager's list still holds all three when resetPrescription and
        // onTabUnselected fetch them by index.
        this.binding.pager.setOffscreenPageLimit(2);
        this.binding.pager.setAdapter(adapter);

        this.binding.tabs.addOnTabSelectedListener(this);

        if (getIntent() != null) {
            patientId = getIntent().getStringExtra("patientId");
            // A missing document id becomes "" rather than null, and editing defaults to false.
            documentId = getIntent().getStringExtra("documentID") != null ? getIntent().getStringExtra("documentID") : "";
            editPrescription = getIntent().getBooleanExtra("isEditPrescription", false);
            prescriptionRequest.setPatientID(patientId);

            AppUtils.logToStream("PrescriptionActivity: DocumentID: " + documentId, EvraVoDoctorApplication.getPatientId());
            AppUtils.logToStream("PrescriptionActivity: IsEditPrescription: " + editPrescription, EvraVoDoctorApplication.getPatientId());
        }

        // The date is set here, before the seed investigation and before any tab selection posts
        // it through onTabSelected.
        date = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());

        // Seeds an investigation with no detail rows so the investigation array is non-null from
        // the start; isEmpty, submitPrescription and onItemClick read element [0] of it.
        Investigation obj = new Investigation();
        obj.setDate(date);
        obj.setDetails(new Details[]{});
        insert(obj);
        // Settings are fetched only when online; the loader shown here is left for
        // SettingsResponseCallback to handle, and offline startup skips the request without any
        // alert.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            SettingRequestModel mSettingRequest = new SettingRequestModel();
            mSettingRequest.setCommandType("api_get_all_setting");
            mSettingRequest.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            AppUtils.logApiResponse(0, "Old API: api_get_all_setting Request", new Gson().toJson(mSettingRequest), "", "api_get_all_setting", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
            ApiClientProvider.newInstance().getClient(new Gson().toJson(mSettingRequest)).onGetSettings(mSettingRequest).enqueue(new SettingsResponseCallback(this, mSettingRequest));
        }
        NotesFragment.isReadOnly = false;
        NotesFragment.isEditable = false;
    }

    /**
     * Posts the draft and reports the outcome in an alert: no connection, a transport failure, a
     * server error message, or a success message.
     */
    public void savePrescriptionAsDraft(PrescriptionRequestModel mPrescriptionRequestModel) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(activityInstance).show();
            Call<String> mAddPrescription = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(mPrescriptionRequestModel)).prescriptionSaveAsDraft(mPrescriptionRequestModel);
            AppUtils.logApiResponse(0, "Old API: " + mPrescriptionRequestModel.getCommandType() + " Request", new Gson().toJson(mPrescriptionRequestModel), "", mPrescriptionRequestModel.getCommandType(), EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
            new Gson().toJson(mPrescriptionRequestModel);
            mAddPrescription.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance(activityInstance).dismiss();
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        PrescriptionSaveAsDraftResponse mBaseReponse = null;
                        mBaseReponse = new PrescriptionSaveAsDraftResponse();
                        mBaseReponse = new Gson().fromJson(response.body(), PrescriptionSaveAsDraftResponse.class);
                        AppUtils.logApiResponse(response.code(), "Old API: " + mPrescriptionRequestModel.getCommandType() + " Response", new Gson().toJson(mPrescriptionRequestModel), new Gson().toJson(mBaseReponse), mPrescriptionRequestModel.getCommandType(), EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());
                        // The parsed body decides between the server's error message and the fixed
                        // success text; a body that Gson parses to null would throw here.
                        if (mBaseReponse.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((activityInstance), mBaseReponse.getMessage());
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((activityInstance), "Prescription saved successfully");
                            String prescriptionId = mBaseReponse.getResult().getEprescriptionId();
                            String clinicalNotesId = mBaseReponse.getResult().getClinicalNoteId();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(activityInstance).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((activityInstance), "Unable to save prescription. Please try again.");
                }
            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((activityInstance), (activityInstance).getResources().getString(R.string.nointernetconnection));
        }
    }

    /**
     * Builds the draft request from the collected sections and hands it to
     * savePrescriptionAsDraft; any exception on the way is printed, and then no request is sent
     * and no alert is shown.
     */
    public void submitPrescription() {
        try {
            Notes[] notes = prescriptionRequest.getNotes();
            Investigation[] investigations = prescriptionRequest.getInvestigation();
            Medication[] medications = prescriptionRequest.getMedication();
            PrescriptionRequestModel mAddPrescription = new PrescriptionRequestModel();
            mAddPrescription.setPrescriptionDate(AppUtils2.toApiDate(date));
            mAddPrescription.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            mAddPrescription.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            mAddPrescription.setPatientId(prescriptionRequest.getPatientID());
            String remarks = PreviewPrescriptionActivity.parameter;
            // Remarks go out as an empty string; the remark content travels as the id list built
            // from PreviewPrescriptionActivity.remarks further down.
            mAddPrescription.setRemarks("");
            mAddPrescription.setFollowUpDate(PreviewPrescriptionActivity.followUpDate);
            mAddPrescription.setFollowUpValue(PreviewPrescriptionActivity.followUpValue);
            mAddPrescription.setFollowUpType(PreviewPrescriptionActivity.followUpType);
            mAddPrescription.setParameterID(PreviewPrescriptionActivity.parameterId);
            mAddPrescription.setParameter(PreviewPrescriptionActivity.parameter);
            mAddPrescription.setLetterheadType(1);
            mAddPrescription.setPrintSignature(false);
            mAddPrescription.setTeleConsultationPrecription(false);

            // Only detail rows with non-empty data are sent; for example rows with data "A", ""
            // and "B" give two list entries. The investigation date is sent even when every row is
            // dropped.
            if ((prescriptionRequest.getInvestigation() != null)) {
                Investigation investigation = prescriptionRequest.getInvestigation()[0];
                ArrayList<InvestigationList> investigationLists = new ArrayList<>();
                for (int j = 0; j < investigation.getDetails().length; j++) {
                    if (!TextUtils.isEmpty(investigation.getDetails()[j].getData())) {
                        InvestigationList investigationList = new InvestigationList();
                        investigationList.setInvestigation(investigation.getDetails()[j].getData());
                        investigationList.setComment(investigation.getDetails()[j].getComments());
                        investigationList.setFasting(investigation.getDetails()[j].isFasting());
                        investigationLists.add(investigationList);
                    }
                }
                mAddPrescription.setInvestigationDate(AppUtils2.toApiDate(date));
                mAddPrescription.setInvestigationList(investigationLists);
            } else {
                mAddPrescription.setInvestigationList(new ArrayList<>());
                mAddPrescription.setInvestigationDate("");
            }


            // Only the first notes entry is sent. Each of complaints, observation and diagnosis
            // must be non-null here, otherwise the exception ends the whole submission.
            if (prescriptionRequest.getNotes() != null && prescriptionRequest.getNotes()[0] != null) {
                Notes note = prescriptionRequest.getNotes()[0];
                mAddPrescription.setClinicalNoteDate(AppUtils2.toApiDate(date));
                mAddPrescription.setComplaints(note.getComplaints().getData());
                mAddPrescription.setComplaintsAddtoPatientCard(note.getComplaints().getPatient_Card());
                mAddPrescription.setObservations(note.getObservation().getData());
                mAddPrescription.setObservationsAddtoPatientCard(note.getObservation().getPatient_Card());
                mAddPrescription.setDiagnosis(note.getDiagonsis().getData());
                mAddPrescription.setDiagnosisAddtoPatientCard(note.getDiagonsis().getPatient_Card());
                mAddPrescription.setExtraInfo(note.getComplaints().getExtraInfo());
            }

            ArrayList<MedicationList> medicationLists = new ArrayList<>();
            if (prescriptionRequest.getMedication() != null) {
                // Checking length first lets an empty array fall through to an empty list, which
                // the later medication-list reset also guarantees.
                int length = prescriptionRequest.getMedication().length;
                if (length > 0) {
                    for (int j = 0; j < medications.length; j++) {
                        Medication medication = medications[j];
                        MedicationList medicationList8 = new MedicationList();
                        // Each submission gives every medicine line a new random id, so
                        // resubmitting the same prescription produces new ids.
                        medicationList8.setEprescriptionMedicineId(AppUtils.generateUuid());
                        medicationList8.setMedicineName(medication.getMedicineName());
                        medicationList8.setMedicineId(medication.getMedicineID());
                        medicationList8.setIsNew(String.valueOf(medication.isAddedNew()));
                        medicationList8.setNoOfDays(medication.getNo_of_days());
                        medicationList8.setIsLiquid(String.valueOf(medication.isLiquid()));
                        medicationList8.setAfterFood(String.valueOf(medication.isAfterFood()));
                        medicationList8.setBeforeFood(String.valueOf(medication.isBeforeFood()));
                        medicationList8.setTimes(medication.getNo_of_times());
                        medicationList8.setTotalTablets(medication.getTotalTablets());
                        // Dosage per parts should clear
                        medicationList8.setDosage(medication.getHtMedicineDosagePerDay().size() > 0 ? "0" : medication.getDosage());
                        medicationList8.setDosageUnit(medication.getDosageUnit());
                        medicationList8.setSOS(medication.isSOS());
                        medicationList8.setHtMedicineDosagePerDay(medication.getHtMedicineDosagePerDay());
                        // For an SOS medicine the schedule fields are overwritten after they were
                        // copied above: days and dosage become "0", times and total become "", the
                        // liquid and food flags become "false", and the per-meal map is emptied.
                        if (medication.isSOS()) {
                            medicationList8.setNoOfDays("0");
                            medicationList8.setDosage("0");
                            medicationList8.setTimes("");
                            medicationList8.setTotalTablets("");
                            medicationList8.setIsLiquid("false");
                            medicationList8.setAfterFood("false");
                            medicationList8.setBeforeFood("false");
                            medicationList8.setHtMedicineDosagePerDay(new Hashtable<>());
                        }
                        medicationList8.setTimeIntervalId(medication.getTimeIntervalId());
                        medicationList8.setLongTem(medication.isLongTem());
                        // Per-meal flags are filled only for scheduled, non-SOS medicines with
                        // per-meal amounts. The map keys match formatTimeSlots' codes: "1"
                        // breakfast, "2" lunch, "4" dinner; key "3" is not read here.
                        if (!medication.isSOS() && (medication.getHtMedicineDosagePerDay().size() > 0)) {
                            if (medication.getHtMedicineDosagePerDay().size() > 0) {
                                // Breakfast, lunch and dinner flags and value of dosage
                                if (medication.getHtMedicineDosagePerDay().get("1") != null) {
                                    medicationList8.setGiveBeakFastDosage(true);
                                    medicationList8.setBeakFastDosage(medication.getHtMedicineDosagePerDay().get("1"));
                                } else {
                                    medicationList8.setGiveBeakFastDosage(false);
                                    medicationList8.setBeakFastDosage("");
                                }
                                if (medication.getHtMedicineDosagePerDay().get("2") != null) {
                                    medicationList8.setGiveLunchDosage(true);
                                    medicationList8.setLunchDosage(medication.getHtMedicineDosagePerDay().get("2"));
                                } else {
                                    medicationList8.setGiveLunchDosage(false);
                                    medicationList8.setLunchDosage("");
                                }
                                if (medication.getHtMedicineDosagePerDay().get("4") != null) {
                                    medicationList8.setGiveDinnerDosage(true);
                                    medicationList8.setDinnerDosage(medication.getHtMedicineDosagePerDay().get("4"));
                                } else {
                                    medicationList8.setGiveDinnerDosage(false);
                                    medicationList8.setDinnerDosage("");
                                }
                            }
                        }
                        // The meal names become the code string, for example ["Lunch"] becomes
                        // "2"; when the list is null this field is left unset.
                        if (medication.getTimeofDay() != null) {
                            medicationList8.setLstDosageTimesList((formatTimeSlots(medication.getTimeofDay())));
                        }
                        medicationLists.add(medicationList8);
                    }
                }
            }
            mAddPrescription.setMedicationList(medicationLists);
            // Makes sure an empty list, never null, is sent when no medication has been collected.
            if (prescriptionRequest.getMedication() == null || prescriptionRequest.getMedication().length == 0) {
                mAddPrescription.setMedicationList(new ArrayList<>());
            }

            int list_count;
            list_count = PreviewPrescriptionActivity.remarks.size();
            ArrayList<PrescriptionRemarkDetail> mPrescriptionRemarkDetail = new ArrayList<>();
            // Each remark from the preview screen is wrapped one-to-one in a
            // PrescriptionRemarkDetail, keeping the order of the list.
            if (PreviewPrescriptionActivity.remarks.size() > 0) {
                for (int j = 0; j < PreviewPrescriptionActivity.remarks.size(); j++) {
                    PrescriptionRemarkDetail mRemarkData = new PrescriptionRemarkDetail(PreviewPrescriptionActivity.remarks.get(j));
                    mPrescriptionRemarkDetail.add(mRemarkData);
                }
            }
            int mPrescriptionRemarkDetailCount = mPrescriptionRemarkDetail.size();
            mAddPrescription.setDoctorPrescriptionRemarksIdList(mPrescriptionRemarkDetail);
            // The command type must match the draft endpoint that savePrescriptionAsDraft calls.
            mAddPrescription.setCommandType("api_save_prescription_as_draft");
            mAddPrescription.setType("S");
            // Health-card trackers and observations are read from static state in NotesFragment,
            // not from the collected notes section.
            mAddPrescription.setTrackerList(NotesFragment.getPatientHealthCards());
            mAddPrescription.setObservationList(NotesFragment.getObservations());

            ArrayList<ComplaintParameterDetail> complaintList = new ArrayList<>();
            // Only selected or newly added complaints are sent
            if (NotesFragment.getComplaintDetails().size() > 0) {
                for (int i = 0; i < NotesFragment.getComplaintDetails().size(); i++) {
                    if (NotesFragment.getComplaintDetails().get(i).isSelcted() || NotesFragment.getComplaintDetails().get(i).isAddedNewComplaintTitle()) {
                        complaintList.add(NotesFragment.getComplaintDetails().get(i));
                    }
                }
            }
            mAddPrescription.setComplaintList(complaintList);
            int complaintCount = complaintList.size();
            savePrescriptionAsDraft(mAddPrescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 500 is the preview launched in onItemClick; when it returns result 501 this
     * editor closes too.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 500 && resultCode == 501) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps one tab to the left, for example from medication (2) to investigation (1);
        // only on the first tab does it leave the activity.
        int current = binding.tabs.getSelectedTabPosition();
        if (current != 0) {
            binding.pager.setCurrentItem(current - 1);
            binding.tabs.getTabAt(current - 1).select();
        } else {
            super.onBackPressed();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // The static date and overlay outlive this instance, so they are reset here so that other
        // classes never read stale values.
        date = null;
        // The overlay is cleared only if it is still this instance's footer, so an instance
        // created since then keeps the overlay it published.
        if (binding != null && previewOverlay == binding.footer) {
            previewOverlay = null;
        }
        AppUtils.quitHandlerThread();
    }

    /**
     * Opens the preview only when there is content to show, and otherwise explains what is missing
     * in an alert.
     */
    @Override
    public void onItemClick() {
        boolean complaints = false;
        Notes[] notes = prescriptionRequest.getNotes();
        if (notes != null) {

            // Notes count as content when any entry has non-blank complaints, observation or
            // diagnosis data; a section present with null data would throw here.
            for (int i = 0; i < prescriptionRequest.getNotes().length; i++) {
                Notes note = prescriptionRequest.getNotes()[i];
                if ((note.getComplaints() != null && !note.getComplaints().getData().trim().equals(""))
                        || (note.getObservation() != null && !note.getObservation().getData().trim().equals(""))
                        || (note.getDiagonsis() != null && !note.getDiagonsis().getData().trim().equals(""))) {
                    complaints = true;
                    break;
                }
            }
        }

        Investigation investigation = prescriptionRequest.getInvestigation() != null ? prescriptionRequest.getInvestigation()[0] : null;
        int length = investigation != null ? investigation.getDetails().length : 0;

        String parameter = PreviewPrescriptionActivity.parameter;


        // The preview opens when the date is set and there are investigation rows or medications,
        // or when any notes content exists whatever the date. Investigation rows count even if
        // their data is blank, although submitPrescription later drops those rows.
        if ((date != null && !date.isEmpty() && ((prescriptionRequest.getInvestigation() != null && prescriptionRequest.getInvestigation()[0].getDetails().length > 0) || ((prescriptionRequest.getMedication() != null) && (prescriptionRequest.getMedication().length > 0)))) || complaints) {
            try {
                Intent expandIntent = new Intent(this, PreviewPrescriptionActivity.class);
                // The request object is passed in the intent and started with code 500, which
                // onActivityResult watches for.
                expandIntent.putExtra("seepreviewobject", prescriptionRequest);
                startActivityForResult(expandIntent, 500);
            } catch (Exception e) {
                AppUtils.logToStream("PrescriptionActivity: Error: " + e.getMessage() + " | " + AppUtils.getStackTraceString(e), EvraVoDoctorApplication.getPatientId());
            }
        } else {
            // The date alert is shown only for an empty, non-null date; a null date falls through
            // to the investigation-or-medication message.
            if (date != null && date.isEmpty()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.please_select_, "Date"));
            } else {
                if (prescriptionRequest.getMedication() == null && prescriptionRequest.getInvestigation() != null && (prescriptionRequest.getInvestigation()[0].getDetails().length == 0)) {
                    if (activityInstance != null)
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this, activityInstance.getString(R.string.atleast_investigation_needed_to_complete));
                    else
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Atleast Investigation or Medication is needed to complete Prescription");
                } else {
                    if (activityInstance != null)
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this, activityInstance.getString(R.string.atleast_investigation_needed_to_complete));
                    else
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Atleast Investigation or Medication is needed to complete Prescription");
                }
            }
        }
    }

    @Override
    public void onItemClick(PatientListResponseModel.PatientList mPatientList, int position, int pos) {

    }

    @Override
    public void onItemClickListner(int pos, int value) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Each selection posts the current date on the default EventBus before switching the pager,
     * then hides the keyboard.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ImplDataPass mDataPass = new ImplDataPass();
        mDataPass.setmDate(date);
        org.greenrobot.eventbus.EventBus.getDefault().post(mDataPass);
        binding.pager.setCurrentItem(tab.getPosition());
        AppUtils2.hideKeyboard(this);
    }

    /**
     * Leaving the notes or investigation tab clicks that fragment's save button so its entries are
     * reported before the user moves on; the flag is set before the click because a resulting add
     * call must skip its tab jump.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            NotesFragment fragment = (NotesFragment) getSupportFragmentManager().getFragments().get(tab.getPosition());
            ignoreTabSelect = true;
            fragment.binding.actionButton.performClick();
        }

        if (tab.getPosition() == 1) {
            InvestigationFragment fragment = (InvestigationFragment) getSupportFragmentManager().getFragments().get(tab.getPosition());
            ignoreTabSelect = true;
            fragment.binding.content.saveButton.performClick();
        }
    }

    @Override
    public void remove(Object obj) {
        if ((obj instanceof Medication)) {
            Medication medicationData = (Medication) obj;
            Medication[] data1 = prescriptionRequest.getMedication();
            ArrayList<Medication> data = new ArrayList<>(Arrays.asList(data1));

            int count = data.size();

            // This copy of the request array is trimmed too, but the new array below is built from
            // medicationList alone.
            for (int k = 0; k < data.size(); k++) {
                if (data.get(k).getMedicineID().trim().equalsIgnoreCase(medicationData.getMedicineID().trim())) {
                    data.remove(k);
                    break;
                }
            }

            for (int k = 0; k < medicationList.size(); k++) {
                if (medicationList.get(k).getMedicineID().trim().equalsIgnoreCase(medicationData.getMedicineID().trim())) {
                    medicationList.remove(k);
                    break;
                }
            }
            int size = data.size();
            int size2 = medicationList.size();
            Medication[] updatedData = medicationList.toArray(new Medication[medicationList.size()]);
            int n = updatedData.length;
            prescriptionRequest.setMedication(updatedData);
        }
    }

}
