/*
 * Shows and edits the clinical note of a prescription: complaints, observation, diagnosis and
 * extra-info text, a summary of selected observations and health tracker values, and a summary of
 * selected complaint parameters. init wires the buttons and requests the patient's observations,
 * handing this fragment to the response callback. populateFromServer and populateNotes take the
 * loaded lists, fill the fields, pass investigations and medications on to the ObjectList
 * listener, and feed the flag arrays that updateNotesText and the selection dialog work from. The
 * selected observations, health cards, investigations, medications and complaint details sit in
 * static lists, so every instance shares them and other classes read them through the static
 * getters. Saving checks the date and text fields and passes them, with those static lists, to
 * NotesRepository.addClinicalNote2.
 */
package app.prescription.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.ComplaintParamListLoader;
import apps.driefcasefordoctors.com.activity.ComplaintParameterActivity;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthParameterRequest;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.ComplaintParamListResponse;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.models.MedicineTimeInterval;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ClinicalListModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.InvestigationModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.MedicationModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.TrackerListModel;
import apps.driefcasefordoctors.com.prescription.model.Complaints;
import apps.driefcasefordoctors.com.prescription.model.Details;
import apps.driefcasefordoctors.com.prescription.model.Diagonsis;
import apps.driefcasefordoctors.com.prescription.model.ImplDataPass;
import apps.driefcasefordoctors.com.prescription.model.Investigation;
import apps.driefcasefordoctors.com.prescription.model.Medication;
import apps.driefcasefordoctors.com.prescription.model.Notes;
import apps.driefcasefordoctors.com.prescription.model.Observation;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.adapters.ObservationListAdapter;
import app.adapters.PatientHealthCardAdapter;
import app.callbacks2.ObjectList;
import app.databinding.FieldFormBinding;
import app.evravo.network.ApiClientProvider;
import R.ResponseHelper;
import app.reports.ComplaintSelectionCallback;
import app.reports.UiHelper;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class NotesFragment extends BaseBindingFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ViewContract {
    public static boolean isEditable = false;
    public static boolean isReadOnly = false;
    /**
     * Compared with each observation's and tracker's prescription id in populateNotes and
     * populateFromServer; only matching items are appended to detailOne and copied into the static
     * selection lists.
     */
    String prescriptionId = "";
    /**
     * Receives notes, investigations and medications through insert, and is read from the fragment
     * arguments in onCreate. It stays null when no arguments were given, so every path that calls
     * it needs that argument.
     */
    ObjectList listener;
    public FieldFormBinding binding;
    /**
     * Created in init with this fragment as its ViewContract; saving goes through it, and the
     * network callbacks are handed it.
     */
    private NotesRepository presenter;
    ArrayList<TrackerListModel> trackerList;
    ArrayList<ObservationListModel> observationList;
    /**
     * Sized to observationList in the populate methods; updateNotesText later replaces it with the
     * same array it assigns to observationFlags, so from then on both fields are one object.
     */
    boolean[] observationSelected;
    boolean[] observationFlags;
    /**
     * Per-position selection flags for trackerList, rebuilt by updateNotesText and handed to the
     * selection dialog's health card adapter.
     */
    boolean[] healthFlags;
    static String patientId;
    /**
     * Static, so all NotesFragment instances share these lists and the constructor of any new
     * instance replaces them.
     */
    static ArrayList<PatientHealthCardModel> patientHealthCards;
    static ArrayList<ObservationListModel> observations;
    private FragmentActivity activity;
    /**
     * Filled by populateFromServer with trackers whose value is not blank after trim;
     * containsParam searches it, and refreshNotes skips the network request once it holds
     * anything. Nothing shown here clears it, so entries from earlier calls stay.
     */
    ArrayList<TrackerListModel> trackersWithValue = new ArrayList<>();
    /**
     * Filled by populateFromServer with observations whose value is not blank after trim;
     * containsParam matches observation value ids against it.
     */
    ArrayList<ObservationListModel> observationsWithValue = new ArrayList<>();
    /**
     * Health cards passed to populateFromServer; while empty, the second button fetches them from
     * the server instead of opening the selection dialog directly.
     */
    ArrayList<PatientHealthCardModel> healthCards = new ArrayList<>();
    static ArrayList<InvestigationModel> investigations;
    static ArrayList<MedicationModel> medications;
    ArrayList<ClinicalListModel> clinicalList;
    /**
     * Static flag set by both populate methods and read through isLoaded.
     */
    private static boolean loadedFromSaved = false;
    /**
     * The iconOne loader marks matching entries selected and fills their values, and
     * updateComplaintSummary renders the selected ones into detailTwo.
     */
    static ArrayList<ComplaintParameterDetail> complaintDetails = new ArrayList<>();
    static ArrayList<MedicineTimeInterval> timeIntervals;

    public static boolean isLoaded() {
        return loadedFromSaved;
    }

    public static ArrayList<ComplaintParameterDetail> getComplaintDetails() {
        return complaintDetails;
    }

    public static ArrayList<InvestigationModel> getInvestigations() {
        return investigations;
    }

    public static ArrayList<MedicationModel> getMedications() {
        return medications;
    }

    public static ArrayList<MedicineTimeInterval> getTimeIntervals() {
        return timeIntervals;
    }

    public static ArrayList<ObservationListModel> getObservations() {
        return observations;
    }

    public static String getPatientId() {
        return patientId;
    }

    public static ArrayList<PatientHealthCardModel> getPatientHealthCards() {
        return patientHealthCards;
    }

    /**
     * Swaps every static list for a fresh empty one, so creating any NotesFragment drops the
     * selections another instance left behind for the static getters.
     */
    public NotesFragment() {
        patientHealthCards = new ArrayList<>();
        observations = new ArrayList<>();
        investigations = new ArrayList<>();
        medications = new ArrayList<>();
        clinicalList = new ArrayList<>();
        complaintDetails = new ArrayList<>();
        timeIntervals = new ArrayList<>();
    }

    // Checks whether a health detail id or an observation value id is among the entries that carry a value.
    public final boolean containsParam(String healthDetailId, String paramType, String valueId) {
        boolean isContained;
        try {
            // paramType picks the list to search: health_param ignores valueId, observation_param
            // ignores healthDetailId, and any other type gives false.
            switch (paramType) {
                case "health_param":
                    isContained = false;
                    for (int i = 0; i < trackersWithValue.size(); i++) {
                        // Both sides are trimmed and compared ignoring case, so a stored id " ab "
                        // matches a query of "AB".
                        if (trackersWithValue.get(i).getHealthDetailId().trim().equalsIgnoreCase(healthDetailId.trim())) {
                            isContained = true;
                            break;
                        }
                    }
                    break;
                case "observation_param":
                    isContained = false;
                    for (int i = 0; i < observationsWithValue.size(); i++) {
                        if (observationsWithValue.get(i).getObservationValuesId().trim().equalsIgnoreCase(valueId.trim())) {
                            isContained = true;
                            break;
                        }
                    }
                    break;
                default:
                    isContained = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isContained = false;
        }
        return isContained;
    }

    /**
     * Opens a full-screen dialog with one list of health cards and one of observations. Their
     * adapters get the fragment's current healthFlags and observationFlags arrays, and since Java
     * passes the array objects themselves, the holder works on the same arrays the fragment holds.
     */
    public final void showSelectionDialog(ArrayList<PatientHealthCardModel> healthCards, ArrayList<ObservationListModel> observations) {
        trackerList.size();
        int healthFlagCount = healthFlags.length;
        // Needs a prior populate call: trackerList, healthFlags and observationFlags are null
        // until then, and the size calls above would throw NullPointerException.
        DialogHolder dialogHolder = new DialogHolder(activity, healthCards, observations, observationFlags, this, trackerList, PrescriptionActivity.getPatientId(), healthFlags);
        dialogHolder.dialog = new Dialog(dialogHolder.context);
        dialogHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogHolder.dialog.setContentView(R.layout.notes_choice_dialog);
        dialogHolder.dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_background);
        ListView observationListView = dialogHolder.dialog.findViewById(R.id.observation_list_view);
        ListView healthCardListView = dialogHolder.dialog.findViewById(R.id.health_card_list_view);
        Button firstButton = dialogHolder.dialog.findViewById(R.id.notes_dialog_first_button);
        Button secondButton = dialogHolder.dialog.findViewById(R.id.notes_dialog_second_button);
        TextView firstHeader = dialogHolder.dialog.findViewById(R.id.notes_dialog_first_header);
        TextView secondHeader = dialogHolder.dialog.findViewById(R.id.notes_dialog_second_header);
        firstHeader.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // All four listeners share the one holder. The first header opens the entry dialog, the
        // second header and second button dismiss it, and the first button runs
        // FirstButtonClickListener.
        firstHeader.setOnClickListener(new OpenEntryDialogListener(dialogHolder));
        secondHeader.setOnClickListener(new DismissDialogListener(dialogHolder));
        firstButton.setOnClickListener(new FirstButtonClickListener(dialogHolder));
        secondButton.setOnClickListener(new DismissDialogListener(dialogHolder));
        // stretch the dialog over the whole screen
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialogHolder.dialog.getWindow();
        // copyFrom keeps the window's other attributes, so only width and height change.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Each adapter is stored on the holder as it is set, so the listeners wired above can
        // reach it later.
        healthCardListView.setAdapter(dialogHolder.healthCardAdapter = new PatientHealthCardAdapter(dialogHolder.context, dialogHolder.healthCards, dialogHolder.healthFlags));
        observationListView.setAdapter(dialogHolder.observationAdapter = new ObservationListAdapter(dialogHolder.context, dialogHolder.observations, dialogHolder.observationFlags));
        dialogHolder.dialog.show();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_note;
    }

    /**
     * Loads a note from lists that are already available. It always stores the lists and sizes the
     * flag arrays, but it only fills the fields, detailOne and the static selection lists, and
     * forwards investigations and medications, when loadedFromSaved is true. Extra-field
     * visibility is applied either way.
     */
    public final void populateNotes(ArrayList<ClinicalListModel> clinicalList, ArrayList<ObservationListModel> observations, ArrayList<TrackerListModel> trackers, ArrayList<InvestigationModel> investigations, ArrayList<MedicationModel> medications, ArrayList<ComplaintParameterDetail> complaintDetails,
                               ArrayList<MedicineTimeInterval> timeIntervals, boolean loadedFromSaved) {
        // Hides the activity's preview overlay, if it has one, before the note is shown.
        if (PrescriptionActivity.previewOverlay != null) {
            PrescriptionActivity.previewOverlay.setVisibility(View.GONE);
        }
        AppUtils.getCurrentTimestamp();
        trackerList = trackers;
        observationList = observations;
        // These parameters shadow the static fields of the same name, so the this. prefix is what
        // writes the shared lists the static getters return.
        this.investigations = investigations;
        this.medications = medications;
        AppUtils.getCurrentTimestamp();
        // observationSelected matches the observation count. The two flag arrays have room for at
        // least 100 entries and for every entry of their lists.
        observationSelected = new boolean[observationList.size()];
        observationFlags = new boolean[Math.max(100, observationList.size())];
        healthFlags = new boolean[Math.max(100, trackerList.size())];
        this.clinicalList = clinicalList;
        this.complaintDetails = complaintDetails;
        this.timeIntervals = timeIntervals;
        this.loadedFromSaved = loadedFromSaved;

        if (loadedFromSaved) {
            updateComplaintSummary();
            // Each entry overwrites the four fields, so with several entries the last one is what
            // stays on screen.
            for (int k = 0; k < clinicalList.size(); k++) {
                binding.fieldOne.setText(clinicalList.get(k).getComplaints().trim());
                binding.fieldFour.setText(clinicalList.get(k).getObservation().trim());
                binding.fieldTwo.setText(clinicalList.get(k).getDiagnosis());
                binding.fieldThree.setText(clinicalList.get(k).getExtraInfo());
            }
            for (int j = 0; j < observations.size(); j++) {
                if (observations.get(j).getEPrescriptionId().equals(prescriptionId)) {
                    // append adds to whatever detailOne already shows, and each item ends with a
                    // comma: title Pulse with value 72 adds "Pulse : 72,".
                    binding.detailOne.append(observations.get(j).getObservationTitle() + " : " + observations.get(j).getObservationValue() + ",");
                    observationSelected[j] = true;
                    this.observations.add(observations.get(j));
                }
            }
            for (int j = 0; j < trackers.size(); j++) {
                if (trackers.get(j).getEPrescriptionId().equals(prescriptionId)) {
                    // The value is shown with # turned into / and $ removed, so 120#80$ becomes
                    // 120/80$ and then 120/80; the health card keeps the raw value.
                    String healthDetailValue = trackers.get(j).getHealthDetailValue().replace("#", "/").replace("$", "");
                    binding.detailOne.append(trackers.get(j).getHealthParameterKey() + " : " + healthDetailValue + ",");
                    // Adds to the static list without clearing it, so selections already there
                    // stay alongside these.
                    patientHealthCards.add(new PatientHealthCardModel(trackers.get(j).getHealthDetailValue(), trackers.get(j).getHealthParameterKey(), trackers.get(j).getHealthType(), trackers.get(j).getHealthTypeId(), trackers.get(j).getHealthMasterId(), "",
                            trackers.get(j).getHealthDateTime(), trackers.get(j).getHealthDetailId()));
                }
            }
            saveInvestigations(investigations);
            saveMedications(medications);
        }
        // fieldThree appears only when the application setting asks for the extra field.
        if (EvraVoDoctorApplication.isShowExtraField()) {
            binding.fieldThree.setVisibility(View.VISIBLE);
        } else {
            binding.fieldThree.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps every investigation into one Investigation dated today in dd-MMM-yyyy form and hands
     * it to the listener in a single insert. An empty list still inserts an Investigation with no
     * details. Any exception, including a null list or listener, is printed, and nothing is
     * inserted.
     */
    public final void saveInvestigations(ArrayList<InvestigationModel> investigations) {
        try {
            ArrayList<Details> detailsArrayList = new ArrayList<>();
            for (int i = 0; i < investigations.size(); i++) {
                Details details = new Details(investigations.get(i).getInvestigation(), investigations.get(i).getComment());
                // isFasting is an int flag; only the value 1 counts as fasting.
                details.setFasting(investigations.get(i).isFasting() == 1);
                detailsArrayList.add(details);
            }
            Investigation investigation = new Investigation();
            investigation.setDate(DateUtils.getCurrentDate("dd-MMM-yyyy"));
            investigation.setDetails(detailsArrayList.toArray(new Details[detailsArrayList.size()]));
            listener.insert(investigation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each MedicationModel into a Medication and inserts them into the listener one by one.
     * The try wraps the whole loop, so an exception on one medication stops the loop, and the
     * medications before it stay inserted.
     */
    public final void saveMedications(ArrayList<MedicationModel> medications) {
        ArrayList<Medication> medicationArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < medications.size(); i++) {
                Medication medication = new Medication();
                medication.setMedicineName(medications.get(i).getMedicineName().trim());
                medication.setLiquid(medications.get(i).isLiquid());
                medication.setDosage(medications.get(i).getDosage().trim());
                medication.setMedicineID(medications.get(i).getMedicineId());
                medication.setAddedNew(false);
                medication.setNo_of_days(String.valueOf(medications.get(i).getNoOfDays()));
                medication.setTimeOfPrescription(DateUtils.getCurrentDate("dd-MMM-yyyy"));
                medication.setAfterFood(medications.get(i).isAfterFood());
                medication.setBeforeFood(medications.get(i).isBeforeFood());
                medication.setSOS(medications.get(i).isSOS());
                medication.setNo_of_times(medications.get(i).getTimes());
                medication.setDosageUnit(medications.get(i).getDosageUnit());
                int totalTablets = 0;
                // The total is times per day multiplied by days: times "3" for 5 days gives 15. An
                // empty times string gives 0, and a non-numeric one throws NumberFormatException,
                // which ends the loop through the outer catch.
                if (!TextUtils.isEmpty(medication.getNo_of_times())) {
                    totalTablets = (Integer.parseInt(medication.getNo_of_times()) * medications.get(i).getNoOfDays());
                }
                // Liquids store an empty string instead of the computed count.
                if (!medication.isLiquid()) {
                    medication.setTotalTablets(String.valueOf(totalTablets));
                } else {
                    medication.setTotalTablets("");
                }
                ArrayList<String> timeOfDay = new ArrayList<>();
                // Dosage per meal is keyed "1" for breakfast, "2" for lunch and "4" for dinner,
                // and the localized meal names go to timeOfDay in the same order. Hashtable
                // rejects null values, so a flagged meal with a null dosage throws and ends the
                // loop.
                Hashtable<String, String> hashTable = new Hashtable<>();
                if (medications.get(i).isGivenBreakfastDosage()) {
                    hashTable.put("1", medications.get(i).getBreakfastDosage());
                    timeOfDay.add(activity.getResources().getString(R.string.breakfast));
                }
                if (medications.get(i).isGivenLunchDosage()) {
                    hashTable.put("2", medications.get(i).getLunchDosage());
                    timeOfDay.add(activity.getResources().getString(R.string.lunch));
                }
                if (medications.get(i).isGivenDinnerDosage()) {
                    hashTable.put("4", medications.get(i).getDinnerDosage());
                    timeOfDay.add(activity.getResources().getString(R.string.dinner));
                }
                medication.setHtMedicineDosagePerDay(hashTable);
                String test = hashTable.toString();
                ArrayList<String> temp = new ArrayList<>();
                temp.addAll(timeOfDay);
                medication.setTimeofDay(temp);
                // getIsLongTerm is an int flag; only 1 marks the medication long term.
                medication.setLongTem(medications.get(i).getIsLongTerm() == 1);
                medication.setTimeIntervalId(medications.get(i).getTotalDaysTimeIntervalId());
                String interval = medications.get(i).getTotalDaysTimeIntervalId();
                Hashtable<String, String> hashtable = new Hashtable<>();
                medicationArrayList.add(medication);
                listener.insert(medication);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the summary. An observation or tracker counts as selected exactly when
     * containsParam finds its id among the entries with values. The selected items are written
     * into a fresh text for detailOne and into new static observations and patientHealthCards
     * lists. Any exception, such as a null list before a populate call, is printed and stops the
     * rebuild at that point.
     */
    public final void updateNotesText() {
        try {
            ArrayList<ObservationListModel> observationList = this.observationList;
            ArrayList<TrackerListModel> trackerList = this.trackerList;

            // New arrays are made on every call, each with room for at least 100 entries and for
            // every entry of its list.
            boolean[] observationSelected = new boolean[Math.max(100, observationList.size())];
            boolean[] healthSelected = new boolean[Math.max(100, trackerList.size())];

            for (int i = 0; i < observationList.size(); i++) {
                // Observations are matched by value id and trackers by health detail id; the empty
                // string fills the argument containsParam ignores for that type.
                if (containsParam("", "observation_param", observationList.get(i).getObservationValuesId().trim())) {
                    observationSelected[i] = true;
                } else {
                    observationSelected[i] = false;
                }
            }
            for (int i = 0; i < trackerList.size(); i++) {
                if (containsParam(trackerList.get(i).getHealthDetailId().trim(), "health_param", "")) {
                    String keyTitle = trackerList.get(i).getHealthParameterKey();
                    String keyValue = trackerList.get(i).getHealthDetailValue();
                    healthSelected[i] = true;
                } else {
                    healthSelected[i] = false;
                }
            }
            // observationFlags and this.observationSelected now point to the same array, so the
            // loop below reads the flags just computed.
            this.observationSelected = observationSelected;
            observationFlags = observationSelected;
            healthFlags = healthSelected;
            StringBuilder builder = new StringBuilder("");
            // New lists rather than clear(), so a caller already holding a list from a static
            // getter keeps its old contents.
            patientHealthCards = new ArrayList<>();
            observations = new ArrayList<>();
            int size = observationList.size();
            int healthCardSize = trackerList.size();
            int selectedHealthCardSize = healthCards.size();
            for (int i = 0; i < observationList.size(); i++) {
                if (observationList.size() > 0 && observationFlags[i]) {
                    builder.append(observationList.get(i).getObservationTitle() + " : " + observationList.get(i).getObservationValue() + ",");
                    observationSelected[i] = true;
                    observations.add(observationList.get(i));
                }
            }
            for (int i = 0; i < trackerList.size(); i++) {
                if (trackerList.size() > 0 && healthSelected[i]) {
                    // Same display form as in the populate methods: # becomes / and $ is dropped.
                    String healthDetailValue = trackerList.get(i).getHealthDetailValue().replace("#", "/").replace("$", "");
                    builder.append(trackerList.get(i).getHealthParameterKey() + " : " + healthDetailValue + ",");
                    patientHealthCards.add(new PatientHealthCardModel(trackerList.get(i).getHealthDetailValue(), trackerList.get(i).getHealthParameterKey(), trackerList.get(i).getHealthType(), trackerList.get(i).getHealthTypeId(), trackerList.get(i).getHealthMasterId(), "",
                            trackerList.get(i).getHealthDateTime(), trackerList.get(i).getHealthDetailId()));
                }
            }
            // setText replaces detailOne's text, unlike the appends in the populate methods.
            binding.detailOne.setText(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads lists fetched from the server, showing the loader while it works. Unlike
     * populateNotes, it always fills the fields, restores the three patient-card checkboxes and
     * stores the health cards. It then collects the entries with non-blank values and ends with
     * updateNotesText. An exception before the last line leaves the loader showing.
     */
    public final void populateFromServer(ArrayList<ClinicalListModel> clinicalList, ArrayList<ObservationListModel> observations, ArrayList<TrackerListModel> trackers, ArrayList<InvestigationModel> investigations, ArrayList<MedicationModel> medications, ArrayList<ComplaintParameterDetail> complaintDetails, ArrayList<PatientHealthCardModel> patientHealthCardModels) {
        LoaderDialog.getInstance().show();
        trackerList = trackers;
        healthCards = patientHealthCardModels;

        observationList = observations;
        this.investigations = investigations;
        this.medications = medications;
        AppUtils.getCurrentTimestamp();
        observationSelected = new boolean[observationList.size()];
        // Fixed at 100 entries here; updateNotesText at the end replaces both with arrays big
        // enough for their lists.
        observationFlags = new boolean[100];
        healthFlags = new boolean[100];
        this.clinicalList = clinicalList;
        this.complaintDetails = complaintDetails;
        // Marks the data as not coming from a saved note.
        loadedFromSaved = false;
        // Runs after complaintDetails is stored, so the summary uses the new list.
        updateComplaintSummary();
        for (int k = 0; k < clinicalList.size(); k++) {
            binding.fieldOne.setText(clinicalList.get(k).getComplaints().trim());
            binding.fieldFour.setText(clinicalList.get(k).getObservation().trim());
            binding.fieldTwo.setText(clinicalList.get(k).getDiagnosis());
            binding.fieldThree.setText(clinicalList.get(k).getExtraInfo());
            binding.checkBoxOne.setChecked(clinicalList.get(k).isCompalints_AddToPatientInfo());
            binding.checkBoxThree.setChecked(clinicalList.get(k).isObservation_AddToPatientInfo());
            binding.checkBoxTwo.setChecked(clinicalList.get(k).isDiagnosis_AddToPatientInfo());
        }
        // Observations for this prescription go straight into detailOne and the static list, but
        // updateNotesText below rebuilds both from the value-based selection.
        for (int j = 0; j < observations.size(); j++) {
            if (observations.get(j).getEPrescriptionId().equals(prescriptionId)) {
                binding.detailOne.append(observations.get(j).getObservationTitle() + " : " + observations.get(j).getObservationValue() + ",");
                observationSelected[j] = true;
                this.observations.add(observations.get(j));
            }
        }
        for (int j = 0; j < trackers.size(); j++) {
            if (trackers.get(j).getEPrescriptionId().equals(prescriptionId)) {
                String healthDetailValue = trackers.get(j).getHealthDetailValue().replace("#", "/").replace("$", "");
                binding.detailOne.append(trackers.get(j).getHealthParameterKey() + " : " + healthDetailValue + ",");
                patientHealthCards.add(new PatientHealthCardModel(trackers.get(j).getHealthDetailValue(), trackers.get(j).getHealthParameterKey(), trackers.get(j).getHealthType(), trackers.get(j).getHealthTypeId(), trackers.get(j).getHealthMasterId(), "",
                        trackers.get(j).getHealthDateTime(), trackers.get(j).getHealthDetailId()));
            }
        }
        saveInvestigations(investigations);
        saveMedications(medications);
        if (EvraVoDoctorApplication.isShowExtraField()) {
            binding.fieldThree.setVisibility(View.VISIBLE);
        } else {
            binding.fieldThree.setVisibility(View.GONE);
        }
        if (observations.size() > 0) {
            for (int i = 0; i < observations.size(); i++) {
                // Blank values are skipped after trim: "  " counts as empty, while "72" is kept.
                if (observations.get(i).getObservationValue().trim().length() > 0) {
                    observationsWithValue.add(observations.get(i));
                }
            }
        }
        if (trackers.size() > 0) {
            for (int i = 0; i < trackers.size(); i++) {
                if (trackers.get(i).getHealthDetailValue().trim().length() > 0)
                    trackersWithValue.add(trackers.get(i));
            }
        }
        int size = trackersWithValue.size();
        String temp = trackersWithValue.toString();
        // Replaces detailOne's appended text and the static lists filled above with the selection
        // derived from the with-value lists.
        updateNotesText();
        LoaderDialog.getInstance().dismiss();
    }

    /**
     * Empties the four text fields and unticks the three checkboxes; detailOne, detailTwo and the
     * lists stay as they are.
     */
    public final void clearFields() {
        binding.fieldOne.setText("");
        binding.fieldFour.setText("");
        binding.fieldTwo.setText("");
        binding.checkBoxOne.setChecked(false);
        binding.checkBoxThree.setChecked(false);
        binding.checkBoxTwo.setChecked(false);
        binding.fieldThree.setText("");
    }

    /**
     * Joins the selected complaint parameters as title:value with "; " between them: selected
     * Fever with "2 days" and Cough with "dry" give "Fever:2 days; Cough:dry". detailTwo is hidden
     * when nothing is selected or complaintDetails is null or empty.
     */
    public final void updateComplaintSummary() {
        StringBuilder builder = new StringBuilder();
        if (complaintDetails != null && complaintDetails.size() > 0) {
            for (int i = 0; i < complaintDetails.size(); i++) {
                if (complaintDetails.get(i).isSelcted()) {
                    if (builder.toString().trim().equals("")) {
                        builder.append(complaintDetails.get(i).getComplaintTitle() + ":" + complaintDetails.get(i).getComplaintValue());
                    } else {
                        builder.append("; " + complaintDetails.get(i).getComplaintTitle() + ":" + complaintDetails.get(i).getComplaintValue());
                    }
                }
            }
        }
        if (!builder.toString().trim().equals("")) {
            binding.detailTwo.setText(builder.toString());
            binding.detailTwo.setVisibility(View.VISIBLE);
        } else {
            binding.detailTwo.setText("");
            binding.detailTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the view from the inflated binding and starts loading. It registers for EventBus
     * events if not yet registered, wires every button, creates the NotesRepository and shows
     * PrescriptionActivity.date in detailThree. Online, it requests all observations for the
     * current patient; offline, it only dismisses the loader.
     */
    @Override
    public final void init(ViewDataBinding binding) {
        AppUtils.getCurrentTimestamp();
        // The binding must be a FieldFormBinding; any other type throws ClassCastException.
        this.binding = (FieldFormBinding) binding;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The dialogs, resources and loaders used later read this captured activity, so they need
        // init to have run.
        activity = getActivity();
        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        this.binding.secondButton.setOnClickListener(this);
        this.binding.thirdButton.setOnClickListener(this);
        presenter = new NotesRepository(this);
        this.binding.captionText.setTypeface(typeface);
        this.binding.captionText.setVisibility(View.GONE);
        this.binding.checkBoxThree.setOnCheckedChangeListener(this);
        this.binding.checkBoxOne.setOnCheckedChangeListener(this);
        this.binding.checkBoxTwo.setOnCheckedChangeListener(this);
        this.binding.firstButton.setOnClickListener(this);
        AppUtils.getCurrentTimestamp();
        this.binding.detailThree.setText(PrescriptionActivity.date);
        this.binding.subtitleText.setOnClickListener(this);
        this.binding.actionButton.setOnClickListener(this);
        AppUtils.getCurrentTimestamp();
        // fieldFour gets ParentTouchListener so that drags inside it are not taken over by its
        // parent.
        this.binding.fieldFour.setOnTouchListener(new ParentTouchListener());
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ComplaintParameterActivity.class);
                startActivity(intent);
            }
        });
        this.binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the complaint parameter list; only onComplaintListLoaded acts on the
                // result.
                new ComplaintParamListLoader(activity, new ComplaintSelectionCallback() {
                    @Override
                    public void onComplaintSelected(ComplaintParameterDetail detail) {

                    }

                    @Override
                    public void onComplaintEdit(ComplaintParameterDetail detail) {

                    }

                    @Override
                    public void onComplaintRemove(ComplaintParameterDetail detail) {

                    }

                    @Override
                    public void onComplaintListLoaded(ComplaintParamListResponse response) {
                        // An empty server list shows a toast; a null list changes nothing.
                        if (response.getResult().getComplaintParamList() != null && response.getResult().getComplaintParamList().size() == 0) {
                            Toast.makeText(activity, "Records not found", Toast.LENGTH_LONG).show();
                        } else if (response.getResult().getComplaintParamList() != null && response.getResult().getComplaintParamList().size() > 0
                        && complaintDetails != null && complaintDetails.size() > 0) {
                            // Each stored complaint detail is matched to the first server entry
                            // with the same id, compared trimmed and lowercased. A match marks it
                            // selected and takes the trimmed server value; details with no match
                            // keep their previous state.
                            for (int i = 0; i < complaintDetails.size(); i++) {
                                ComplaintParameterDetail complaintParameterDetail = complaintDetails.get(i);
                                for (int j = 0; j < response.getResult().getComplaintParamList().size(); j++) {
                                    if (complaintParameterDetail.getComplaintDetailsID().toLowerCase().trim().equals(response.getResult().getComplaintParamList().get(j).getComplaintDetailsID().toLowerCase().trim())) {
                                        complaintParameterDetail.setSelcted(true);
                                        complaintParameterDetail.setComplaintValue(response.getResult().getComplaintParamList().get(j).getComplaintValues().trim());
                                        break;
                                    }
                                }
                            }
                            // Re-renders detailTwo so the newly selected values show.
                            updateComplaintSummary();
                        }
                    }
                }).fetchComplaintParamList();
            }
        });
        this.binding.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshNotes();
            }
        });

        AppUtils.getCurrentTimestamp();
        NotesRepository repository = presenter;
        FragmentActivity context = getActivity();
        String currentPatientId = PrescriptionActivity.getPatientId();
        // Empty lists handed to ObservationsResponseCallback together with the repository, the
        // request and this fragment.
        ArrayList clinicalItems = new ArrayList<>();
        ArrayList observationItems = new ArrayList<>();
        ArrayList trackerItems = new ArrayList<>();
        ArrayList investigationItems = new ArrayList<>();
        ArrayList medicationItems = new ArrayList<>();
        ArrayList complaintItems = new ArrayList<>();
        AppUtils.getCurrentTimestamp();
        if (NetworkUtils.isNetworkConnected()) {
            EvraVoDoctorApplication.getPatientId();
            ObservationRequestModel model = new ObservationRequestModel();
            // The request asks for every observation of the current patient under the master
            // doctor and doctor ids.
            model.setCommandType("get_all_observations");
            model.setPatientId(currentPatientId);
            model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            Call<String> observationsList = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(model)).getObservationsList(model);
            // Logs the request JSON before the call is queued.
            AppUtils.logApiResponse(0, "Old API: get_all_observations Request", new Gson().toJson(model), "", "get_all_observations",
                    EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
            new Gson().toJson(model);
            AppUtils.getCurrentTimestamp();
            new Gson().toJson(model);
            // enqueue runs the call asynchronously, so init returns before any observations
            // arrive.
            observationsList.enqueue(new ObservationsResponseCallback(repository, model, context, clinicalItems, observationItems, trackerItems, investigationItems, medicationItems, complaintItems, this));
        } else {
            // Offline, nothing is requested; only the loader is dismissed.
            LoaderDialog.getInstance(context).dismiss();
        }
    }

    /**
     * Fetches the patient's health details only while trackersWithValue is empty, handing the
     * result to HealthTrackerCallback with the repository. Otherwise it recomputes the summary
     * from the data already held. Offline with an empty list, nothing happens.
     */
    public final void refreshNotes() {
        if (trackersWithValue.size() == 0) {
            NotesRepository repository = presenter;
            FragmentActivity context = getActivity();
            if (NetworkUtils.isNetworkConnected()) {
                PatientHealthParameterRequest request = new PatientHealthParameterRequest();
                request.setCommandType("get_patient_healthdetails");
                request.setPatientId(EvraVoDoctorApplication.getPatientId());
                request.setDoctorId(EvraVoDoctorApplication.getDoctorId());
                request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                request.setNewVersion(true);
                request.setCallFromModuleId(1);
                Call<String> patientHealthParameter = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(request))
                        .getPatientHealthParameter(request);
                new Gson().toJson(request);
                patientHealthParameter.enqueue(new HealthTrackerCallback(repository, context));
            }
        } else {
            updateNotesText();
        }
    }

    @Override
    public final void onClick(View v) {
        // Dispatches by view id; ids with no case are ignored.
        switch (v.getId()) {
            case R.id.actionButton:
                // Packs the three text fields, their patient-card checkboxes, the extra info and
                // the date into a Notes object, inserts it into the listener and then adds the
                // "notes" entry.
                Notes notes = new Notes();
                Complaints complaints = new Complaints();
                complaints.setData(binding.fieldOne.getText().toString().trim());
                complaints.setPatient_Card(binding.checkBoxOne.isChecked());
                complaints.setExtraInfo(binding.fieldThree.getText().toString().trim());
                Diagonsis diagonsis = new Diagonsis();
                diagonsis.setData(binding.fieldTwo.getText().toString().trim());
                diagonsis.setPatient_Card(binding.checkBoxTwo.isChecked());
                Observation observation = new Observation();
                observation.setData(binding.fieldFour.getText().toString().trim());
                observation.setPatient_Card(binding.checkBoxThree.isChecked());
                notes.setComplaints(complaints);
                notes.setDiagonsis(diagonsis);
                notes.setObservation(observation);
                notes.setDate(binding.detailThree.getText().toString().trim());
                listener.insert(notes);
                listener.add("notes");
                break;
            case R.id.clone:
                // Empties investigations, medications and trackerList in place and unticks every
                // observation flag, then blanks the text fields. The first two are the static
                // lists, so other readers see them emptied too.
                if (investigations != null) {
                    investigations.clear();
                }
                if (medications != null) {
                    medications.clear();
                }
                if (trackerList != null) {
                    trackerList.clear();
                }
                if (observationSelected != null) {
                    for (int i = 0; i < observationSelected.length; i++) {
                        observationSelected[i] = false;
                    }
                }
                binding.fieldOne.setText("");
                binding.fieldFour.setText("");
                binding.fieldTwo.setText("");
                binding.detailOne.setText("");
                binding.fieldThree.setText("");
                break;
            // With no stored health cards, this branch fetches them and passes
            // PatientHealthCardCallback an empty list and the observations. With cards, it copies
            // them and opens the selection dialog at once.
            case R.id.secondButton:
                FragmentActivity context = activity;
                String currentPatientId = PrescriptionActivity.getPatientId();
                ArrayList<ObservationListModel> observationListModels = observationList;
                ArrayList<PatientHealthCardModel> healthCards = this.healthCards;
                LoaderDialog.getInstance().show();
                ArrayList<PatientHealthCardModel> healthCardList = new ArrayList<>();
                // The break inside the online branch leaves the loader showing while the request
                // is pending; offline, it is dismissed just below.
                if (healthCards.size() == 0) {
                    if (NetworkUtils.isNetworkConnected()) {
                        EvraVoDoctorApplication.getPatientId();
                        PatientHealthParameterRequest request = new PatientHealthParameterRequest();
                        request.setCommandType("get_patient_healthdetails");
                        request.setPatientId(currentPatientId);
                        request.setDoctorId(EvraVoDoctorApplication.getDoctorId());
                        request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                        request.setNewVersion(true);
                        request.setCallFromModuleId(1);
                        Call<String> patientHealthParameter = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(request))
                                .getPatientHealthParameter(request);
                        new Gson().toJson(request);
                        patientHealthParameter.enqueue(new PatientHealthCardCallback(context, healthCardList, this, observationListModels));
                        break;
                    }
                    LoaderDialog.getInstance().dismiss();
                    break;
                }
                // A copy, so the dialog does not hold the field's own list.
                healthCardList.addAll(healthCards);
                showSelectionDialog(healthCardList, observationListModels);
                LoaderDialog.getInstance().dismiss();
                break;
            case R.id.duplicate:
                LoaderDialog.getInstance().show();
                // Copies a previous note into the fields. Each entry whose three parts are all
                // blank shows the not-found alert, and each other entry overwrites the fields, so
                // the last such entry wins.
                if (clinicalList.size() > 0) {
                    for (int i = 0; i < clinicalList.size(); i++) {
                        if (clinicalList.get(i).getComplaints().trim().isEmpty() && clinicalList.get(i).getObservation().trim().isEmpty() && clinicalList.get(i).getDiagnosis().trim().isEmpty()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "No Previous Note(s) Found");
                        } else {
                            binding.fieldOne.setText(clinicalList.get(i).getComplaints().trim());
                            binding.fieldFour.setText(clinicalList.get(i).getObservation().trim());
                            binding.fieldTwo.setText(clinicalList.get(i).getDiagnosis().trim());
                            binding.fieldThree.setText(clinicalList.get(i).getExtraInfo());
                        }
                    }

                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "No Previous Note(s) Found");
                }
                LoaderDialog.getInstance().dismiss();
                break;
            case R.id.thirdButton:
                try {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // hide the keyboard if a view has focus
                    View view = this.getView().findFocus();
                    if (view != null) {
                        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } catch (Exception f) {
                    f.fillInStackTrace();
                }

                // A date is required, and at least one of complaints, observation and diagnosis
                // must be non-blank; extra info alone is not enough.
                boolean isValid = true;
                if (binding.detailThree.getText().toString().trim().isEmpty()) {
                    showError(getString(R.string.msg_required, "Note Date"));
                    isValid = false;
                } else if (binding.fieldOne.getText().toString().trim().isEmpty() && binding.fieldFour.getText().toString().trim().isEmpty() && binding.fieldTwo.getText().toString().trim().isEmpty()) {
                    showMessage(R.string.validation_clinical_note);
                    isValid = false;
                }
                if (isValid) {
                    // When the listener already holds items, a confirmation dialog comes first and
                    // the note is saved from its callback; otherwise it is saved directly. Both
                    // paths pass the static observations and patientHealthCards lists.
                    if (!listener.isEmpty()) {
                        final ConfirmForDeleteDialog dialog = new ConfirmForDeleteDialog(getActivity(), new ConfirmForDeleteDialog.ConfirmForDeleteDialogListner() {
                            @Override
                            public void shouldDelete(boolean shouldDelete) {
                                presenter.addClinicalNote2(ResponseHelper.trimmedText(binding.fieldOne), ResponseHelper.trimmedText(binding.fieldFour), ResponseHelper.trimmedText(binding.fieldTwo)
                                        , binding.checkBoxOne.isChecked(), binding.checkBoxTwo.isChecked(), binding.checkBoxThree.isChecked(), UiHelper.getTrimmedText(binding.detailThree), PrescriptionActivity.getPatientId()
                                        , observations, patientHealthCards);
                            }
                        }, getString(R.string.clear_data), getString(R.string.want_to_clear_data), "Yes", "No", "");
                        dialog.openDialog();
                    } else {
                        presenter.addClinicalNote2(ResponseHelper.trimmedText(binding.fieldOne), ResponseHelper.trimmedText(binding.fieldFour), ResponseHelper.trimmedText(binding.fieldTwo)
                                , binding.checkBoxOne.isChecked(), binding.checkBoxTwo.isChecked(), binding.checkBoxThree.isChecked(), UiHelper.getTrimmedText(binding.detailThree), PrescriptionActivity.getPatientId()
                                , observations, patientHealthCards);
                    }
                }
                break;
        }
    }

    @Override
    public final void showMessage(int msgId) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(msgId));
    }

    @Override
    public final void showError(String error) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), error);
    }

    @Override
    public final void hideLoader() {

    }

    @Override
    public final void onPasswordChanged() {

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listener comes from the "listener" serializable argument; without arguments it stays
        // null.
        Bundle args = getArguments();
        if (args != null) {
            listener = (ObjectList) args.getSerializable("listener");
        }
        AppUtils.getCurrentTimestamp();
        // Registered here, again in init when the view is recreated, and unregistered in
        // onDestroyView. No events arrive after the view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when registered, so running this again does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread and puts the event's date into detailThree, so it needs the binding
     * that init sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImplDataPass implDataPass) {
        binding.detailThree.setText(implDataPass.getmDate());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-renders the complaint summary on every resume, so it shows complaintDetails as it
        // stands at that moment.
        updateComplaintSummary();
    }
}
