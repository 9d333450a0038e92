/*
 * Runs the medication form of a prescription screen and the list of medications below it. A
 * medicine reaches the form from search (an EventBus event), the top-medicines sheet, a saved
 * favourite, the previous prescription or a list row being edited. validateForm checks the fields,
 * and the confirm handler turns them into a Medication. Entries added by the form, by favourites
 * or by the previous-prescription button go to the presenter and to the ObjectList listener from
 * the arguments; removals go to the listener. Watchers keep Times and the per-meal dosages
 * mutually exclusive, while timeOfDayList and dosagePerDay carry that state into saving.
 */
package app.prescription.ui;

import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import app.util2.AppUtils2;
import R.UiHelper;
import app.reports.TimeIntervalAdapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dialogs.DeleteConfirmationDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.models.MedicineTimeInterval;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.prescription.PrescriptionRemarkActivity;
import apps.driefcasefordoctors.com.prescription.PreviewPrescriptionActivity;
import apps.driefcasefordoctors.com.prescription.SearchActivity;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetMedicationListResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.MedicationModel;
import apps.driefcasefordoctors.com.prescription.model.CheckIsSOSMedicineRequest;
import apps.driefcasefordoctors.com.prescription.model.FollowUpParameterRequestModel;
import apps.driefcasefordoctors.com.prescription.model.FollowUpParameterResponseModel;
import apps.driefcasefordoctors.com.prescription.model.IMedicationView;
import apps.driefcasefordoctors.com.prescription.model.ImplDataPass;
import apps.driefcasefordoctors.com.prescription.model.ImplMedicineDetails;
import apps.driefcasefordoctors.com.prescription.model.Medication;
import apps.driefcasefordoctors.com.prescription.model.SearchUnitRemarkRequest;
import apps.driefcasefordoctors.com.prescription.model.TopMedicineDetailModel;
import apps.driefcasefordoctors.com.prescription.model.UnitRemarkModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.ConfirmListener;
import app.callbacks2.ObjectList;
import app.callbacks2.PatientClickListener;
import app.databinding.FormBinding;
import app.evravo.network.ApiClientProvider;
import app.prescription.callbacks.NotesFragment;


import app.spinners.FavouriteSpinnerAdapter;
import app.adapters.FollowUpAdapter;
import app.adapters.TopMedicineAdapter;
import app.adapters.UnitSuggestionAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Prescription entry screen. A medication is composed in the form at the top
 * (name, breakfast/lunch/dinner doses, days, instructions, composition) and
 * added to the list below; the follow-up and remark are entered here too.
 */
public class PrescriptionFragment extends BaseBindingFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PrescriptionView, View.OnFocusChangeListener, ConfirmListener, PatientClickListener, IMedicationView {
    /**
     * Created near the end of init. Every Medication built by the form, a favourite or the
     * previous-prescription button is passed to it, and it also serves the favourite details,
     * last-remark and fetchBrameBex requests.
     */
    private MedicationPresenter presenter;

    /**
     * Adapter over the medications list below. resetAndBindList replaces the adapter and the list
     * together, so the two always refer to the same list.
     */
    private MedicineAdapter medicationAdapter;
    /**
     * Rows shown in the RecyclerView. Most removals from it are mirrored to listener with remove;
     * rows added by the form or by the previous-prescription button are mirrored with insert.
     */
    private ArrayList<Medication> medications;

    /**
     * Assigned in init. Most methods use it without a null check, so they must run after init;
     * only resetAndBindList tests it first.
     */
    transient FormBinding binding;
    private FragmentActivity activity;

    /**
     * Set true the first time the Times field gains focus or is clicked, and back to false
     * whenever a meal or SOS time option is checked. While it is false, a meal-option change takes
     * focus away from Times.
     */
    boolean focusHandled;
    /**
     * Labels of the chosen times of day, in the order they were checked. Checkbox events append or
     * drop entries, validateForm and convertMedicationModels rebuild it, and focusing Times or
     * saving a medication sets it to null. Confirm stores a copy of it in the new Medication.
     */
    private ArrayList<String> timeOfDayList;
    /**
     * Per-meal dosages keyed "1" for breakfast, "2" for lunch and "4" for dinner. validateForm
     * fills it, the confirm handler hands it to the new Medication and then replaces it with an
     * empty table.
     */
    Hashtable<String, String> dosagePerDay;

    /**
     * Keeps validateForm from opening the same alert twice within one attempt. The confirm handler
     * clears it after each failed validation.
     */
    private boolean hasShownError;
    /**
     * Read from the fragment arguments in onCreate. It is told about each medication added or
     * removed through insert and remove.
     */
    private ObjectList listener;
    UnitSuggestionAdapter unitAdapter;
    /**
     * Also read from the arguments; the reset button notifies it after the follow-up and remark
     * values are published.
     */
    private PatientClickListener itemClickListener;
    /**
     * Details of the medicine picked in search or being edited. When set, confirm takes the
     * medicine ID and new flag from it in preference to selectedTopMedicine. resetForm clears it.
     */
    private ImplMedicineDetails medicineDetails;
    /**
     * Static and recreated by init; the reset button hands it to PreviewPrescriptionActivity.
     */
    public static ArrayList<String> selectedRemarks = new ArrayList<>();
    /**
     * Set after the previous prescription is copied in, so that moving the favourite spinner back
     * to its placeholder does not remove the medications just added.
     */
    private boolean suppressNextSelection = false;
    /**
     * The last fragment that ran init; getInstance returns it to callers that hold no reference.
     */
    static PrescriptionFragment instance;

    /**
     * Today's date, refreshed each time the follow-up date label is tapped and used as the
     * starting date of the picker.
     */
    int year, month, dayOfMonth;
    /**
     * When above zero in edit mode, setUserVisibleHint copies it into the follow-up count field.
     */
    public static int savedDays;

    /**
     * ID of the follow-up unit selected in categorySpinner; the reset button publishes it.
     */
    public String parameterId;
    /**
     * Unit ID of the prescription being edited. setFollowUpParameters selects the spinner row with
     * the same ID, ignoring case and surrounding spaces.
     */
    public static String savedParameterId;
    /**
     * Label of the selected follow-up unit, such as "Week(s)"; the reset button publishes it.
     */
    public static String periodUnit;

    /**
     * Parallel to followUpLabels: the spinner shows the labels, and a selected position indexes
     * both lists, so they must have the same order and length.
     */
    ArrayList<FollowUpParameterResponseModel.Result.FollowUpParameters> followUpParameters;
    ArrayList<String> followUpLabels = new ArrayList<>();

    /**
     * Set when the form is filled from the top-medicines sheet. Its unit is restored when liquid
     * is checked, and it is marked selected when the medication is saved.
     */
    TopMedicineDetailModel selectedTopMedicine;
    /**
     * Rows of the top-medicines sheet. A row is unselected again when its medication is removed or
     * when a favourite is chosen.
     */
    ArrayList<TopMedicineDetailModel> topMedicines = new ArrayList<>();
    /**
     * Taken from NotesFragment when the fragment becomes visible. Its first entry is the default
     * interval for a new medication.
     */
    ArrayList<MedicineTimeInterval> timeIntervals;
    /**
     * Read by fillFromTopMedicine, keyed by medicine ID with list values.
     */
    HashMap medicineSelections = new HashMap<>();
    /**
     * timeIntervalId is the interval saved with each new Medication; prescriptionDate holds the
     * last follow-up date picked, as dd/MM/yyyy.
     */
    String timeIntervalId = "", prescriptionDate;
    /**
     * The open time-interval dialog, kept so that onTimeIntervalSelected can close it.
     */
    Dialog dialog;
    /**
     * "insert" adds a new entry after a duplicate-name check. "update" replaces the entry with the
     * same ID and keeps its sort index. editMedicine sets it, and each save or cancel resets it.
     */
    private String saveMode = "insert";

    /**
     * Returns null until some fragment has run init.
     */
    public static PrescriptionFragment getInstance() {
        return instance;
    }


    /**
     * Opens an alert with the message, or with the generic missing-value text when the message is
     * null.
     */
    private void showErrorDialog(String message) {
        if (message == null)
            new ShowAlertDialog(activity, getString(R.string.err_missing_value), this).openDialog();
        else
            new ShowAlertDialog(activity, message, this).openDialog();
    }

    /**
     * Loads medicineDetails into the form. Order matters because the text watchers fire on each
     * setText: text in a meal dosage field checks its option and empties Times, and text in Times
     * empties all three meal fields. When no details are set, only timeOfDayList is reset.
     */
    private void populateForm() {
        timeOfDayList = new ArrayList<>();
        if (medicineDetails == null)
            return;
        // A stored day count of "0" is shown as an empty field, not as 0.
        if (medicineDetails.getNoofdays().equals("0"))
            binding.nameEdit.setText("");
        else
            binding.nameEdit.setText(medicineDetails.getNoofdays());

        // The flags are the "true"/"false" strings that editMedicine writes. Any value other than
        // "false" counts as checked.
        if (medicineDetails.getIsliquid().equals("false"))
            binding.checkBoxThree.setChecked(false);
        else
            binding.checkBoxThree.setChecked(true);

        if (medicineDetails.getIsbeforefood().equals("false"))
            binding.checkBoxTwo.setChecked(false);
        else
            binding.checkBoxTwo.setChecked(true);

        if (medicineDetails.getIsafterfood().equals("false"))
            binding.checkBoxOne.setChecked(false);
        else
            binding.checkBoxOne.setChecked(true);


        // Times is set before the meal dosages, so a meal dosage set later empties it again
        // through the meal field's watcher.
        binding.phoneEdit.setText(medicineDetails.getTimes());

        binding.secondEditText.setText(medicineDetails.getDosage());

        binding.footerLabel.setText(medicineDetails.getTotaltablets());

        // Timeaday is searched for the characters 1, 2 and 4. A match fills that meal with the
        // single dosage value when that value is non-zero.
        if (medicineDetails.getTimeaday().indexOf("1") != -1 && isPositiveNumber(medicineDetails.getDosage())) {
            binding.emailEdit.setText(medicineDetails.getDosage());
        }

        if (medicineDetails.getTimeaday().indexOf("2") != -1 && isPositiveNumber(medicineDetails.getDosage())) {
            binding.zipEdit.setText(medicineDetails.getDosage());
        }

        if (medicineDetails.getTimeaday().indexOf("4") != -1 && isPositiveNumber(medicineDetails.getDosage())) {
            binding.addressEdit.setText(medicineDetails.getDosage());
        }

        binding.cityInput.setText(medicineDetails.getDosageunit());

        if (medicineDetails.getTimes() == null || medicineDetails.getTimes().trim().equals(""))
            binding.phoneEdit.setText("");

        // The meal fields and options are cleared here, so only the per-day table and the tablet
        // counts below decide which meals end up filled.
        binding.emailEdit.setText("");
        binding.optionOne.setChecked(false);
        binding.zipEdit.setText("");
        binding.optionFour.setChecked(false);
        binding.addressEdit.setText("");
        binding.optionTwo.setChecked(false);

        binding.searchField.setText(medicineDetails.getMedicineName());
        // Each entry in the per-day table fills its meal, checks the option and empties Times. For
        // example, {"1":"1","4":"0.5"} fills breakfast with 1 and dinner with 0.5.
        if (medicineDetails.getHtMedicineDosagePerDay() != null) {
            if (medicineDetails.getHtMedicineDosagePerDay().get("1") != null) {
                binding.emailEdit.setText(medicineDetails.getHtMedicineDosagePerDay().get("1").trim());
                binding.optionOne.setChecked(true);
                binding.phoneEdit.setText("");
            }

            if (medicineDetails.getHtMedicineDosagePerDay().get("2") != null) {
                binding.zipEdit.setText(medicineDetails.getHtMedicineDosagePerDay().get("2").trim());
                binding.optionFour.setChecked(true);
                binding.phoneEdit.setText("");
            }

            if (medicineDetails.getHtMedicineDosagePerDay().get("4") != null) {
                binding.addressEdit.setText(medicineDetails.getHtMedicineDosagePerDay().get("4").trim());
                binding.optionTwo.setChecked(true);
                binding.phoneEdit.setText("");
            }
        }

        // select the medicine's time interval, or the first one
        if (timeIntervals != null && timeIntervals.size() > 0) {
            if (medicineDetails.getTimeIntervalId() == null
                    || medicineDetails.getTimeIntervalId().trim().equals(""))
            {
                timeIntervalId = timeIntervals.get(0).getParameterID();
                binding.errorLabel.setText(timeIntervals.get(0).getParameterName());
            }else
            {
                // The loop has no break, so if several intervals match, the last one wins. With no
                // match, the interval selected before stays.
                for (int i = 0; i < timeIntervals.size(); i++) {
                    if (timeIntervals.get(i).getParameterID().trim().equalsIgnoreCase(medicineDetails.getTimeIntervalId().trim())) {
                        timeIntervalId = timeIntervals.get(i).getParameterID();
                        binding.errorLabel.setText(timeIntervals.get(i).getParameterName());
                    }
                }
            }
        }

        if(medicineDetails!=null)
        {
            double breakfstNoOfTab = medicineDetails.getTotalTabletsBreakfast();
            double lunchNoOfTab = medicineDetails.getTotalTabletsLunch();
            double dinnerNoOfTab = medicineDetails.getTotalTabletsDinner();

            // Positive tablet counts take precedence over the table values and are shown without a
            // zero fraction, so 2.0 appears as "2".
            if(medicineDetails.getTotalTabletsBreakfast()>0)
            {
                binding.emailEdit.setText(formatTablets(medicineDetails.getTotalTabletsBreakfast()));
                binding.optionOne.setChecked(true);
                binding.phoneEdit.setText("");
            }

            if(medicineDetails.getTotalTabletsLunch()>0)
            {
                binding.zipEdit.setText(formatTablets(medicineDetails.getTotalTabletsLunch()));
                binding.optionFour.setChecked(true);
                binding.phoneEdit.setText("");
            }

            if(medicineDetails.getTotalTabletsDinner()> 0)
            {
                binding.addressEdit.setText(formatTablets(medicineDetails.getTotalTabletsDinner()));
                binding.optionTwo.setChecked(true);
                binding.phoneEdit.setText("");
            }
        }

        // A non-empty composition is locked, and an empty one is left open for typing.
        binding.noteEdit.setText(medicineDetails.getMedicineComposition());
        binding.noteEdit.setEnabled(true);

        // a known composition can't be edited
        if (UiHelper.trimmedLength(binding.noteEdit) > 0) {
            binding.noteEdit.setEnabled(false);
        }
    }

    /**
     * Copies the Medication into a new ImplMedicineDetails, writing booleans as "true"/"false"
     * text for populateForm to read. It then switches to update mode: the name is locked, cancel
     * is shown and submit is hidden.
     */
    @Override
    public void editMedicine(Medication medication){
        medicineDetails = new ImplMedicineDetails();
        medicineDetails.setMedicineName(medication.getMedicineName());
        // The same ID goes into GuID, which confirm reads back, so the save finds and replaces
        // this entry.
        medicineDetails.setGuID(medication.getMedicineID());
        medicineDetails.setAddNew(medication.isAddedNew());
        medicineDetails.setNoofdays(medication.getNo_of_days());
        medicineDetails.setIsliquid(medication.isLiquid() + "");
        medicineDetails.setIsbeforefood(medication.isBeforeFood() + "");
        medicineDetails.setIsafterfood(medication.isAfterFood() + "");
        medicineDetails.setTimes(medication.getNo_of_times());
        medicineDetails.setDosage(medication.getDosage());
        medicineDetails.setTotaltablets(medication.getTotalTablets());
        medicineDetails.setTimeaday(medication.getTimeofDay() + "");
        medicineDetails.setFoundindoctor("");
        medicineDetails.setEprescriptionmedicineid(medication.getMedicineID());
        medicineDetails.setDosageunit(medication.getDosageUnit());
        medicineDetails.setMedicineId(medication.getMedicineID());
        medicineDetails.setHtMedicineDosagePerDay(medication.getHtMedicineDosagePerDay());
        // The sort index is kept so the replaced entry stays in its place after sorting.
        medicineDetails.setSortIndex(medication.getSortIndex());
        medicineDetails.setTimeIntervalId(medication.getTimeIntervalId());
        medicineDetails.setMedicineComposition(medication.getMedicineComposition());
        binding.searchField.setEnabled(false);
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.GONE);
        saveMode = "update";
        populateForm();

    }

    /**
     * Records the chosen interval for the next saved Medication and shows its name; the dialog
     * opened by showTimeIntervalDialog is closed first.
     */
    public void onTimeIntervalSelected(MedicineTimeInterval timeInterval) {
        if (dialog != null)
            dialog.dismiss();
        timeIntervalId = timeInterval.getParameterID();
        binding.errorLabel.setText(timeInterval.getParameterName());
    }

    /**
     * Several interface callbacks below do nothing in this fragment.
     */
    @Override
    public void showError(String error) {

    }

    public void showMessage(String Message) {
        new ShowAlertDialog(activity, Message, this).openDialog();
    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showMessage(int clear) {

    }

    /**
     * Appends the given entries, re-sorts the whole list by sort index, scrolls to the last row
     * and switches between the empty label and the list. setUserVisibleHint calls it with the
     * medications converted from NotesFragment, and nothing is sent to the listener here.
     */
    public void addMedications(ArrayList<Medication> medications) {

        this.medications.addAll(medications);
        Collections.sort(this.medications, new MedicineSortIndexComparator());
        medicationAdapter.notifyDataSetChanged();
        binding.itemList.scrollToPosition(this.medications.size() - 1);
        if (this.medications.size() == 0) {
            binding.valueLabel.setVisibility(View.VISIBLE);
            binding.footerLabel.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.GONE);

        } else {
            binding.itemList.setVisibility(View.VISIBLE);
            binding.footerLabel.setVisibility(View.VISIBLE);
            binding.valueLabel.setVisibility(View.GONE);
        }
    }


    /**
     * Unchecks the three meal options and the SOS time option. Each uncheck runs onCheckedChanged,
     * which drops one timeOfDayList entry.
     */
    private void clearFrequencyChecks() {
        binding.optionFour.setChecked(false);
        binding.optionThree.setChecked(false);
        binding.optionTwo.setChecked(false);
        binding.optionOne.setChecked(false);
    }


    /**
     * Returns true when the form holds a medication that can be saved. Besides checking, it
     * rebuilds timeOfDayList and dosagePerDay from the meal options for confirm to use, and it may
     * rewrite the dosage field: emptied for liquids, or set to "1" when days and Times are both
     * given. SOS entries return true before that rebuild.
     */
    private boolean validateForm() {

        // The detailed checks run when the date label differs from the placeholder resource text,
        // or when the dosage, unit or medicine name has text. Otherwise the else branch decides.
        if ((!binding.hintLabel.getText().toString().equalsIgnoreCase(getResources().getString(R.string.action_add_patient_via_gallery))
                || !TextUtils.isEmpty(binding.secondEditText.getText())
                || !TextUtils.isEmpty(binding.cityInput.getText())
                || !TextUtils.isEmpty(binding.searchField.getText()))) {
            try {
                // One of after food, before food or SOS must be checked.
                if (((!binding.checkBoxFive.isChecked()) && (!binding.checkBoxOne.isChecked()) && (!binding.checkBoxTwo.isChecked()))) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please select Medicine Instruction (before / after food)");
                    return false;
                }

                if ((binding.hintLabel.getText().toString().isEmpty() ||
                        binding.hintLabel.getText().toString()
                                .equalsIgnoreCase(getResources().getString(R.string.action_add_patient_via_gallery)))) {
                    showErrorDialog(getString(R.string.err_please_enter, "Date"));
                    return false;
                }


                if (TextUtils.isEmpty(binding.searchField.getText())) {
                    showErrorDialog(getString(R.string.err_please_enter, "Medicine Name"));
                    return false;

                }
                // Days and Times are checked only when long term is unchecked. Text that isn't an
                // integer throws, and the NumberFormatException handler returns false with an
                // invalid-input message.
                if ((binding.checkBoxFour.isChecked() == false) && !binding.nameEdit.getText().toString().trim().equals("") && (Integer.parseInt(binding.nameEdit.getText().toString().trim()) < 1)) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter valid value for No. of Days field");
                    return false;

                }

                if ((binding.checkBoxFour.isChecked() == false) && !binding.phoneEdit.getText().toString().trim().equals("") && (Integer.parseInt(binding.phoneEdit.getText().toString().trim()) < 1)) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter valid value for Times field");
                    return false;
                }

                // SOS needs no dosage
                if (binding.checkBoxFive.isChecked()) {
                    return true;
                }

                // From here the meal options are read in breakfast, lunch, dinner order. For
                // example, breakfast "1" and dinner "0.5" give dosagePerDay {"1":"1","4":"0.5"}
                // and two labels.
                timeOfDayList = new ArrayList<>();
                dosagePerDay = new Hashtable<>();

                // A checked meal needs a non-zero number; an empty field, zero or text fails with
                // its own message.
                if (binding.optionOne.isChecked()) {
                    if (binding.emailEdit.getText().toString().trim().equals("")) {
                        showMessage("Please enter dosage of BreakFast");
                        return false;
                    } else {

                        if (!binding.emailEdit.getText().toString().trim().equals("")) {
                            if (!isPositiveNumber(binding.emailEdit.getText().toString().trim())) {
                                showMessage("Please enter valid dosage of BreakFast");
                                return false;
                            } else {
                                dosagePerDay.put("1", binding.emailEdit.getText().toString().trim());
                                timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_breakfast));
                            }
                        }
                    }
                }

                if (binding.optionFour.isChecked()) {
                    if (binding.zipEdit.getText().toString().trim().equals("")) {
                        showMessage("Please enter dosage of Lunch");
                        return false;
                    } else {
                        if (!binding.zipEdit.getText().toString().trim().equals("")) {
                            if (!isPositiveNumber(binding.zipEdit.getText().toString().trim())) {
                                showMessage("Please enter valid dosage of Lunch");
                                return false;
                            } else {
                                dosagePerDay.put("2", binding.zipEdit.getText().toString().trim());
                                timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_lunch));
                            }
                        }
                    }
                }

                if (binding.optionTwo.isChecked()) {
                    if (binding.addressEdit.getText().toString().trim().equals("")) {
                        showMessage("Please enter dosage of Dinner");
                        return false;
                    } else {
                        if (!binding.addressEdit.getText().toString().trim().equals("")) {
                            if (!isPositiveNumber(binding.addressEdit.getText().toString().trim())) {
                                showMessage("Please enter valid dosage of Dinner");
                                return false;
                            } else {
                                dosagePerDay.put("4", binding.addressEdit.getText().toString().trim());
                                timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_dinner));
                            }
                        }
                    }
                }

                if (binding.checkBoxThree.isChecked()) {
                    binding.secondEditText.setText("");
                }

                // The dosage starts from the dosage field unless the entry is liquid. It is then
                // replaced by the first meal value found for keys 1 to 4, and, when days and Times
                // are both filled, by the Times number. Breakfast "0.5" with dinner "2" gives 0.5.
                double dosage = (!binding.checkBoxThree.isChecked() && !TextUtils.isEmpty(binding.secondEditText.getText())) ? Double.parseDouble(binding.secondEditText.getText().toString()) : 0;

                if (dosagePerDay.size()>0) {
                    for (int i = 1; i <= 4; i++) {
                        if (dosagePerDay.get(i + "") != null) {
                            dosage = Double.parseDouble(dosagePerDay.get(i+"").toString());
                            break;
                        }
                    }
                }

                Objects.toString(dosagePerDay);

                // With days and Times both filled, the dosage field is forced to "1", and the
                // Times value becomes the dosage checked below.
                if (binding.checkBoxThree.isChecked() == false && !TextUtils.isEmpty(binding.nameEdit.getText().toString()) && !TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {

                    binding.secondEditText.setText("1");
                    dosage = Double.parseDouble(binding.phoneEdit.getText().toString());
                }

                Objects.toString(dosagePerDay);

                // A zero dosage on a non-liquid entry fails. The message asks for Times when days
                // is filled but Times is empty, and for days otherwise.
                if (dosage == 0 && !binding.checkBoxThree.isChecked()) {
                    if (!hasShownError) {
                        String message = "";
                        if (!binding.nameEdit.getText().toString().trim().equals("") && binding.phoneEdit.getText().toString().trim().equals(""))
                            message = "Please enter Times a Day or Times";
                        else
                            message = "Please enter No. Days";

                        ShowAlertDialog alertDialog = new ShowAlertDialog(activity, message, this);
                        alertDialog.openDialog();
                        hasShownError = true;
                    }
                    return false;
                }

                // No of Days
                if (!binding.checkBoxFour.isChecked() && TextUtils.isEmpty(binding.nameEdit.getText())) {
                    showErrorDialog(getString(R.string.err_please_enter, "No. Of Days"));
                    return false;
                }

                // Long-term entries use zero days and skip the day checks.
                int noOfDays;
                if (!binding.checkBoxFour.isChecked()) {
                    noOfDays = Integer.parseInt(binding.nameEdit.getText().toString());
                }
                else {
                    noOfDays = 0;
                }

                if(!binding.checkBoxFour.isChecked() && noOfDays ==0)
                {
                    if (!hasShownError) {

                        ShowAlertDialog alertDialog = new ShowAlertDialog(activity, "Please enter Times a day or Times ", this);
                        alertDialog.openDialog();
                        hasShownError = true;
                    }
                    return false;
                }

                // either times or at least one time of day is needed
                if (TextUtils.isEmpty(binding.phoneEdit.getText()) && timeOfDayList == null) {
                    showErrorDialog(getString(R.string.err_please_enter, "Times a Day or Times"));
                    return false;
                } else if (TextUtils.isEmpty(binding.phoneEdit.getText()) && timeOfDayList.size() == 0) {
                    showErrorDialog(getString(R.string.err_please_enter, "Times a Day or Times"));
                    return false;
                }


                // Times of zero is rejected here. The earlier check covers values below 1 only
                // when long term is unchecked, so this catches long-term entries.
                if (!TextUtils.isEmpty(binding.phoneEdit.getText().toString()) && Integer.parseInt(binding.phoneEdit.getText().toString()) == 0) {
                    if (!hasShownError) {

                        ShowAlertDialog alertDialog = new ShowAlertDialog(activity, "Invalid Input", this);
                        alertDialog.openDialog();
                        hasShownError = true;

                    }
                    return false;
                }

            } catch (Resources.NotFoundException e) {
                e.fillInStackTrace();
                return false;
            } catch (NumberFormatException e) {
                e.fillInStackTrace();
                showMessage("Invalid Input");
                return false;
            } catch (Exception e) {
                e.fillInStackTrace();
                return false;
            }

            return true;
        }
        else
        {

            // Without the listed input, it returns false silently when Times is empty and no
            // time-of-day list exists, or when Times is set together with chosen times. In the
            // other cases it asks the user to fill all data.
            if (TextUtils.isEmpty(binding.phoneEdit.getText())) {
                if (timeOfDayList == null) {
                    return false;
                }
            } else if (timeOfDayList != null && timeOfDayList.size() >= 1) {
                return false;
            }
            new ShowAlertDialog(activity, "Please fill all data", this).openDialog();
            return false;
        }
    }

    /**
     * Clears every form field, checkbox and the selected medicine, reselects the first time
     * interval and unlocks composition. The medication list and follow-up fields are left as they
     * are.
     */
    private void resetForm() {
        binding.checkBoxThree.setChecked(false);
        binding.checkBoxTwo.setChecked(false);
        binding.checkBoxOne.setChecked(false);
        binding.secondEditText.getText().clear();
        binding.phoneEdit.getText().clear();
        binding.nameEdit.getText().clear();
        binding.cityInput.getText().clear();
        clearFrequencyChecks();
        binding.searchField.getText().clear();
        selectedTopMedicine = null;
        medicineDetails = null;
        binding.checkBoxFive.setChecked(false);
        binding.emailEdit.getText().clear();
        binding.zipEdit.getText().clear();
        binding.addressEdit.getText().clear();
        binding.checkBoxFour.setChecked(false);
        binding.footerLabel.setText("");
        if (timeIntervals != null && timeIntervals.size() > 0) {
            timeIntervalId = timeIntervals.get(0).getParameterID();
            binding.errorLabel.setText(timeIntervals.get(0).getParameterName());
        }
        binding.noteEdit.setText("");
        binding.noteEdit.setEnabled(true);
    }

    /**
     * Like resetForm, but it also replaces the medication list and adapter with empty ones and
     * moves the favourite spinner back to its placeholder. It leaves medicineDetails, composition
     * and total tablets as they are, and does nothing while binding is unset.
     */
    public void resetAndBindList() {


        Objects.toString(binding);
        if (binding != null) {

            binding.checkBoxThree.setChecked(false);
            binding.checkBoxTwo.setChecked(false);
            binding.checkBoxOne.setChecked(false);
            binding.secondEditText.getText().clear();
            binding.phoneEdit.getText().clear();
            binding.nameEdit.getText().clear();
            binding.cityInput.getText().clear();
            clearFrequencyChecks();
            binding.searchField.getText().clear();
            selectedTopMedicine = null;
            binding.checkBoxFive.setChecked(false);
            binding.emailEdit.getText().clear();
            binding.zipEdit.getText().clear();
            binding.addressEdit.getText().clear();
            binding.checkBoxFour.setChecked(false);
            if (timeIntervals != null && timeIntervals.size() > 0) {
                timeIntervalId = timeIntervals.get(0).getParameterID();
                binding.errorLabel.setText(timeIntervals.get(0).getParameterName());
            }
            medications = new ArrayList<>();
            medicationAdapter = new MedicineAdapter(medications, this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
            binding.itemList.setLayoutManager(layoutManager);
            binding.itemList.setItemAnimator(new DefaultItemAnimator());
            binding.itemList.setAdapter(medicationAdapter);
            binding.typeSpinner.setSelection(0);
            // Clears the flag that made setUserVisibleHint call this method, so the list is
            // rebuilt once per request.
            PrescriptionActivity.refreshMedicationFlag = false;
        }
    }

    /**
     * Removes the first entry whose trimmed ID matches, ignoring case, tells listener, and
     * unselects the same medicine among the top medicines. An ID not in the list changes nothing.
     */
    public void removeimpl(Medication medication) {
        int medicationIndex = -1;
        for (int i = 0; i < medications.size(); i++) {
            if (medications.get(i).getMedicineID().trim().equalsIgnoreCase(medication.getMedicineID().trim())) {
                medicationIndex = i;
                break;
            }
        }
        if (medicationIndex > -1) {
            listener.remove(medications.get(medicationIndex));
            Medication topmedicine = medications.get(medicationIndex);
            for (int i = 0; i < topMedicines.size(); i++) {
                if (topMedicines.get(i).getMedicineId().trim().equalsIgnoreCase(topmedicine.getMedicineID().trim())) {
                    topMedicines.get(i).setSelected(false);
                    break;
                }
            }
            medications.remove(medicationIndex);
            medicationAdapter.notifyDataSetChanged();

            if (medications.size() == 0) {
                binding.valueLabel.setVisibility(View.VISIBLE);
                binding.footerLabel.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);
            } else {
                binding.itemList.setVisibility(View.VISIBLE);
                binding.footerLabel.setVisibility(View.VISIBLE);
                binding.valueLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True for any parseable non-zero number: "2" and "-1" give true, while "0" and "0.00" give
     * false. Text or null throws inside the try and also gives false.
     */
    public boolean isPositiveNumber(String value) {
        boolean isValid = false;

        try {
            double val = Double.parseDouble(value.trim());
            double val1 = Double.parseDouble("0");
            if (Double.compare(val, val1) != 0)
                isValid = true;

        } catch (Exception e) {
            // not a number
        }

        return isValid;
    }

    /**
     * Drops a zero fraction from the double's text: 2.0 becomes "2", and 1.5 stays "1.5". Text
     * such as "1.0E7" fails the integer parse of its fraction and is returned unchanged.
     */
    public String formatTablets(double value) {
        String retValue = "";
        retValue = retValue.valueOf(value);

        try
        {
            if (retValue.indexOf(".") != -1) {
                Pattern pattern = Pattern.compile("[.]");
                String[] items = pattern.split(retValue);

                // drop a zero fraction
                int doublePart = Integer.parseInt(String.valueOf(items[1]));
                if (doublePart == 0)
                    retValue = items[0];
            }
        }catch(Exception e)
        {

        }
        return retValue;
    }

    /**
     * Fills the form from a top-medicine row and remembers the row so confirm can use its ID.
     * medicineDetails is not cleared here, and confirm prefers it when it is set.
     */
    public void fillFromTopMedicine(TopMedicineDetailModel medicine) {
        String medicineName = medicine.getMedicineName();
        String medicineId = medicine.getMedicineId();

        selectedTopMedicine = medicine;
        binding.searchField.setText(medicine.getMedicineName());
        binding.secondEditText.setText(medicine.getDosage());
        binding.cityInput.setText(medicine.getDosageUnit());
        binding.nameEdit.setText(medicine.getNoOfDays() + "");
        binding.checkBoxThree.setChecked(medicine.isLiquid());
        binding.checkBoxTwo.setChecked(medicine.isBeforeFood());
        binding.checkBoxOne.setChecked(medicine.isAfterFood());

        // When a non-empty selection list is stored for this medicine, the three meal options are
        // unchecked.
        if(medicineSelections.get(medicine.getMedicineId())!=null && ((ArrayList)medicineSelections.get(medicine.getMedicineId())).size()>0)
        {
            binding.optionOne.setChecked(false);
            binding.optionFour.setChecked(false);
            binding.optionTwo.setChecked(false);
        }
    }

    /**
     * Receives EventBus posts on the main thread while registered, from init to onDestroyView. A
     * date event sets the prescription date label. A medicine-details event loads that medicine,
     * drops any top-medicine choice so confirm takes the new ID, asks the server whether it is an
     * SOS medicine when online, and fills the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

        if (object instanceof ImplDataPass) {
            ImplDataPass event = (ImplDataPass) object;
            binding.hintLabel.setText(event.getmDate());
        }

        if (object instanceof ImplMedicineDetails) {
            medicineDetails = (ImplMedicineDetails) object;
            binding.searchField.setText(medicineDetails.getMedicineName());
            binding.noteEdit.setText(medicineDetails.getMedicineComposition());
            binding.noteEdit.setEnabled(true);
            if (UiHelper.trimmedLength(binding.noteEdit) > 0) {
                binding.noteEdit.setEnabled(false);
            }
            selectedTopMedicine = null;
            MedicationPresenter medicationPresenter = presenter;
            String medicineId = medicineDetails.getMedicineId();
            String patientId = PrescriptionActivity.getPatientId();
            if (NetworkUtils.isNetworkConnected()) {
                CheckIsSOSMedicineRequest request = new CheckIsSOSMedicineRequest();
                request.setCommandType("is_sos_medicine");
                request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                request.setPatientId(patientId);
                request.setEprescriptionMedicineId(medicineId);
                // The call is asynchronous, so the SOS answer reaches SosCheckCallback after
                // populateForm has already run.
                Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(request)).checkIsSOSMedicine(request);
                new Gson().toJson(request);
                call.enqueue(new SosCheckCallback(medicationPresenter));
            }
            populateForm();
        }
    }

    /**
     * Row delete. After confirmation it tells listener, unselects the matching top medicine,
     * removes the row at index and updates the empty state. The index is read when the user
     * confirms, so it must still point at the same row.
     */
    @Override
    public void onItemClickListner(int index, int position) {
        new DeleteConfirmationDialog(activity, new ConfirmListener() {
            @Override
            public void onPositive() {
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.prescription_deleted));
                listener.remove(medications.get(index));

                Medication topmedicine = medications.get(index);
                for (int i1 = 0; i1 < topMedicines.size(); i1++) {
                    if (topMedicines.get(i1).getMedicineId().trim().equalsIgnoreCase(topmedicine.getMedicineID().trim())) {
                        topMedicines.get(i1).setSelected(false);
                        break;
                    }
                }
                medications.remove(index);
                medicationAdapter.notifyDataSetChanged();

                if (medications.size() == 0) {
                    binding.valueLabel.setVisibility(View.VISIBLE);
                    binding.footerLabel.setVisibility(View.GONE);
                    binding.itemList.setVisibility(View.GONE);
                } else {
                    binding.itemList.setVisibility(View.VISIBLE);
                    binding.footerLabel.setVisibility(View.VISIBLE);
                    binding.valueLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNegative() {

            }
        }, "Delete").openDialog();
    }


    /**
     * The arguments bundle must hold serializable "listener" and "itemClickListener" entries;
     * without arguments, getArguments returns null and this throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        listener = (ObjectList) bundle.getSerializable("listener");
        itemClickListener = (PatientClickListener) bundle.getSerializable("itemClickListener");
    }

    /**
     * Request 999 comes from the remark screen. Its remark replaces an empty remark field or is
     * appended on a new line; only the presence of data is checked, not the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null && requestCode == 999) {
            if (MiscUtils.isTextEqual(binding.remarkEdit, "")) {
                binding.remarkEdit.setText(data.getStringExtra("remark").trim());
            } else {
                binding.remarkEdit.setText(binding.remarkEdit.getText().toString().trim() + "\n" + data.getStringExtra("remark").trim());
            }
        }
    }

    /**
     * Liquid toggles the dosage field: checked empties and disables it and restores the top
     * medicine's unit, unchecked puts back "1". Checking a meal or SOS time appends its label to
     * timeOfDayList and empties Times; unchecking drops the last label.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.checkBoxThree:
                binding.cityInput.getText().clear();

                if (isChecked) {
                    binding.secondEditText.setText("");
                    binding.secondEditText.setEnabled(false);
                    if(selectedTopMedicine!=null) binding.cityInput.setText(selectedTopMedicine.getDosageUnit() );
                } else {
                    binding.secondEditText.setText("1");
                    binding.secondEditText.setEnabled(true);
                }
                break;
            case R.id.optionOne:
                if (buttonView.isChecked()) {
                    focusHandled = false;
                    if (timeOfDayList != null)
                        timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_breakfast));
                    else {
                        timeOfDayList = new ArrayList<>();
                        timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_breakfast));
                    }
                    binding.phoneEdit.getText().clear();
                } else {
                    // The last entry is dropped whatever its label; for non-SOS saves,
                    // validateForm rebuilds the list from the checkboxes.
                    if (timeOfDayList != null && timeOfDayList.size() > 0)
                        timeOfDayList.remove(timeOfDayList.size() - 1);
                }
                if (!focusHandled)
                    binding.phoneEdit.clearFocus();

                break;
            case R.id.optionFour:
                if (buttonView.isChecked()) {
                    focusHandled = false;
                    if (timeOfDayList != null)
                        timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_lunch));
                    else {
                        timeOfDayList = new ArrayList<>();
                        timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_lunch));
                    }
                    binding.phoneEdit.getText().clear();
                } else {
                    if (timeOfDayList != null && timeOfDayList.size() > 0)
                        timeOfDayList.remove(timeOfDayList.size() - 1);
                }
                if (!focusHandled)
                    binding.phoneEdit.clearFocus();
                break;
            case R.id.optionTwo:
                if (buttonView.isChecked()) {
                    focusHandled = false;
                    if (timeOfDayList != null)
                        timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_dinner));
                    else {
                        timeOfDayList = new ArrayList<>();
                        timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_dinner));
                    }
                    binding.phoneEdit.getText().clear();
                } else {
                    if (timeOfDayList != null && timeOfDayList.size() > 0)
                        timeOfDayList.remove(timeOfDayList.size() - 1);
                }
                if (!focusHandled)
                    binding.phoneEdit.clearFocus();
                break;

            case R.id.optionThree:
                AppUtils2.hideKeyboard(getActivity());
                if (buttonView.isChecked()) {
                    focusHandled = false;
                    if (timeOfDayList != null)
                        timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_sos));
                    else {
                        timeOfDayList = new ArrayList<>();
                        timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_sos));
                    }
                    binding.phoneEdit.getText().clear();
                } else {
                    if (timeOfDayList != null && timeOfDayList.size() > 0)
                        timeOfDayList.remove(timeOfDayList.size() - 1);
                }
                if (!focusHandled)
                    binding.phoneEdit.clearFocus();
                break;
            default:
                break;
        }


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Publishes the remark, follow-up date, count, unit ID, remarks and unit label into
            // static fields for the preview screen, then notifies itemClickListener.
            case R.id.resetButton:
                PrescriptionActivity.remark = binding.remarkEdit.getText().toString();
                PreviewPrescriptionActivity.followUpDate = app.reports.UiHelper.getTrimmedText(binding.titleText);
                PreviewPrescriptionActivity.followUpValue = app.reports.UiHelper.getTrimmedText(binding.firstEditText);
                PreviewPrescriptionActivity.parameterId = parameterId;
                PreviewPrescriptionActivity.remarks = selectedRemarks;
                PreviewPrescriptionActivity.parameter = periodUnit;
                if (itemClickListener != null)
                    itemClickListener.onItemClick();
                break;

            // Builds and stores a Medication only when validateForm passes. That call has already
            // rebuilt timeOfDayList and dosagePerDay, which are read below.
            case R.id.confirmButton:

                AppUtils2.hideKeyboard(getActivity());
                if (validateForm()) {
                    Medication medication = new Medication();
                    medication.setMedicineName(binding.searchField.getText().toString().trim());

                    if(binding.checkBoxThree.isChecked()) binding.secondEditText.setText("");

                    medication.setDosage(binding.secondEditText.getText().toString().trim());


                    // The ID comes first from the searched or edited medicine, otherwise from the
                    // top-medicine row, which is then marked selected. With neither, no ID is set.
                    if (medicineDetails != null) {
                        medication.setMedicineID(medicineDetails.getGuID());
                        medication.setAddedNew(medicineDetails.isAddNew());
                    } else if (selectedTopMedicine != null) {
                        selectedTopMedicine.setSelected(true);
                        medication.setMedicineID(selectedTopMedicine.getMedicineId());
                        medication.setAddedNew(false);
                    }

                    medication.setNo_of_days(binding.nameEdit.getText().toString().trim());
                    medication.setTimeOfPrescription(binding.hintLabel.getText().toString().trim());
                    medication.setAfterFood(binding.checkBoxOne.isChecked());
                    medication.setBeforeFood(binding.checkBoxTwo.isChecked());
                    medication.setLiquid(binding.checkBoxThree.isChecked());
                    medication.setSOS(binding.checkBoxFive.isChecked());
                    medication.setNo_of_times(binding.phoneEdit.getText().toString().trim());
                    medication.setDosageUnit(binding.cityInput.getText().toString().trim());
                    medication.setLongTem(binding.checkBoxFour.isChecked());
                    medication.setTimeIntervalId(timeIntervalId);

                    int timesADay;
                    timesADay = (!TextUtils.isEmpty(medication.getNo_of_times())) ?
                            Integer.parseInt(medication.getNo_of_times()) * 0 : 0;

                    // Liquid entries store an empty total-tablets value.
                    if (!medication.isLiquid()) {
                        medication.setTotalTablets(String.valueOf(timesADay));
                    } else {
                        medication.setTotalTablets("");
                    }


                    // A copy is stored, so setting timeOfDayList to null after saving does not
                    // affect the saved entry.
                    if (timeOfDayList != null) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.addAll(timeOfDayList);
                        medication.setTimeofDay(arrayList);
                    }

                    Objects.toString(dosagePerDay);

                    // The table itself is handed over, and the field then gets a fresh table so
                    // the next entry starts empty.
                    if (dosagePerDay.size() > 0)
                        medication.setHtMedicineDosagePerDay(dosagePerDay);
                    else
                        medication.setHtMedicineDosagePerDay(new Hashtable<String, String>());

                    medication.setMedicineComposition(binding.noteEdit.getText().toString().trim());
                    dosagePerDay = new Hashtable<>();
                    boolean isMedicineExists = false;

                    // Insert mode rejects a name already in the list, ignoring case; the form is
                    // cleared and nothing is added.
                    if(saveMode.equals("insert")) {
                        for (int i = 0; i < medications.size(); i++) {
                            if (medication.getMedicineName().equalsIgnoreCase(medications.get(i).getMedicineName())) {

                                isMedicineExists = true;
                            }
                        }

                        if (isMedicineExists) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.medicine_exists));
                            resetForm();
                            return;
                        }
                    }

                    // Update mode keeps the edited entry's sort index and removes the old entry
                    // with the same ID before the new one is added. A failure while telling
                    // listener is logged and does not stop the removal.
                    if(saveMode.equals("update") && medications != null && medications.size()>0)
                    {
                        medication.setSortIndex(medicineDetails.getSortIndex());
                        for(int i=0;i<medications.size();i++)
                        {
                            if(medications.get(i).getMedicineID().trim().toLowerCase().equals(medication.getMedicineID().trim().toLowerCase()))
                            {
                                try {
                                    listener.remove(medications.get(i));
                                }catch(Exception e){ e.printStackTrace();}

                                medications.remove(i);

                            }
                        }
                    }else
                    {
                        // Otherwise the entry goes last: with sort indexes 1, 3 and 2 it gets 4,
                        // and with an empty list it gets 1.
                        int maxSort = 0;
                        for(int i=0;i<medications.size();i++)
                        {
                            if(maxSort<medications.get(i).getSortIndex())
                                maxSort=medications.get(i).getSortIndex();
                        }
                        medication.setSortIndex(maxSort+1);

                    }

                    // The presenter receives the entry before listener. The form is then cleared
                    // and returned to insert mode with submit visible.
                    presenter.addMedication(medication);

                    listener.insert(medication);
                    resetForm();
                    timeOfDayList = null;
                    saveMode = "insert";
                    binding.cancelButton.setVisibility(View.GONE);
                    binding.submitButton.setVisibility(View.VISIBLE);
                    binding.searchField.setEnabled(true);
                } else {
                    if (hasShownError)
                        hasShownError = false;
                }
                break;


            // After food and before food exclude each other; clicking one unchecks the other.
            case R.id.checkBoxOne:
                binding.checkBoxTwo.setChecked(false);
                break;
            case R.id.checkBoxTwo:
                binding.checkBoxOne.setChecked(false);
                break;
            // The first click on Times while it holds a non-zero value clears the meal options, as
            // onFocusChange does.
            case R.id.phoneEdit:

                if (!focusHandled) {
                    focusHandled = true;
                    if (!MiscUtils.isTextEqual(binding.phoneEdit, "") && !MiscUtils.isTextEqual(binding.phoneEdit, "0"))
                        clearFrequencyChecks();
                }

                break;

            default:
                break;

        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.new_fragment_medication;
    }

    /**
     * Sets up the view once the binding exists. It registers with EventBus, sets the static
     * instance, wires the buttons, checkboxes and watchers, creates an empty medication list and
     * creates the presenter. The liquid and food checkbox listeners are wired later, in onStart.
     */
    @Override
    public void init(ViewDataBinding viewDataBinding) {
        dosagePerDay = new Hashtable<String, String>();
        binding = (FormBinding) viewDataBinding;
        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        binding.confirmButton.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        activity = getActivity();
        EventBus.getDefault().register(this);
        instance = this;
        selectedRemarks = new ArrayList<>();
        binding.optionOne.setOnCheckedChangeListener(this);
        binding.optionTwo.setOnCheckedChangeListener(this);
        binding.optionThree.setOnCheckedChangeListener(this);
        binding.optionFour.setOnCheckedChangeListener(this);

        binding.headerLayout.setOnClickListener(this);

        binding.labelOne.setTypeface(typeface);
        binding.labelThree.setTypeface(typeface);

        medications = new ArrayList<>();
        medicationAdapter = new MedicineAdapter(medications, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.setItemAnimator(new DefaultItemAnimator());
        binding.itemList.setAdapter(medicationAdapter);

        // The list was just created empty, so the empty label is shown.
        if (medications.size() == 0) {
            binding.valueLabel.setVisibility(View.VISIBLE);
            binding.footerLabel.setVisibility(View.GONE);

            binding.itemList.setVisibility(View.GONE);
        } else {
            binding.itemList.setVisibility(View.VISIBLE);
            binding.footerLabel.setVisibility(View.VISIBLE);
            binding.valueLabel.setVisibility(View.GONE);
        }

        binding.itemList.setTag(this);
        binding.phoneEdit.setOnFocusChangeListener(this);
        // Every change to the date label is copied into PrescriptionActivity.date.
        binding.hintLabel.addTextChangedListener(new PrescriptionTextWatcher());

        // Touching the name field opens SearchActivity. Returning false lets the touch be handled
        // as usual.
        binding.searchField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    startActivity(new Intent(getActivity(), SearchActivity.class));

                return false;
            }
        });

        binding.labelTwo.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // Lets the user pick the follow-up date, with the picker starting at today.
        binding.titleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                final Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        try {
                            // The picked date is built as text and parsed again so it is formatted
                            // as dd/MM/yyyy with leading zeros: day 5, month 3 becomes 05/03.
                            String selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Date dateObj;
                            dateObj = sdf.parse(selectedDate);

                            prescriptionDate = sdf.format(dateObj);

                            Date currentdate = Calendar.getInstance().getTime();

                            // The count is the whole days from now to midnight of the chosen date,
                            // truncated, plus one. Picking tomorrow at 10:00 gives 14 hours, which
                            // is 0 days, so the count shows 1.
                            long diff = dateObj.getTime() - currentdate.getTime();
                            long difference = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                            // follow-up count in days from today
                            binding.firstEditText.setText(String.valueOf(difference + 1));
                            binding.categorySpinner.setSelection(0);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // Set last because setting the count above made the count watchers
                        // overwrite this label.
                        binding.titleText.setText(prescriptionDate);
                        // Type 2 marks a picked date; unit and count changes use type 1.
                        PreviewPrescriptionActivity.followUpType = 2;
                    }
                }, year, month, dayOfMonth);

                // Earlier days can't be picked; subtracting one second keeps today selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

                datePickerDialog.show();
            }
        });



        // Selecting a unit records its ID and label. When a count is entered, it recomputes the
        // date from today by that unit: a count of 2 with "Week(s)" gives today plus 14 days.
        // Labels other than the four handled leave the date as it is.
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String currentDate = "";
                String folowUpSelected = followUpLabels.get(position);
                Objects.toString(followUpLabels);
                String parameterID = followUpParameters.get(position).getParameterId();
                parameterId = parameterID;
                periodUnit = folowUpSelected;

                if (!binding.firstEditText.getText().toString().trim().isEmpty()) {
                    PreviewPrescriptionActivity.followUpType = 1;
                    switch (folowUpSelected) {

                        case "Week(s)":
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.WEEK_OF_YEAR, Integer.valueOf(binding.firstEditText.getText().toString()));

                            String dateFormat = "dd/MM/yyyy";
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
                            currentDate = simpleDateFormat.format(calendar.getTime());

                            binding.titleText.setText(currentDate);
                            PreviewPrescriptionActivity.parameter = "Week(s)";
                            periodUnit = "Week(s)";
                            break;

                        case "Month(s)":
                            calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, Integer.valueOf(binding.firstEditText.getText().toString()));

                            dateFormat = "dd/MM/yyyy";
                            simpleDateFormat = new SimpleDateFormat(dateFormat);
                            currentDate = simpleDateFormat.format(calendar.getTime());

                            binding.titleText.setText(currentDate);
                            PreviewPrescriptionActivity.parameter = "Month(s)";
                            periodUnit = "Month(s)";
                            break;
                        case "Year(s)":
                            calendar = Calendar.getInstance();
                            calendar.add(Calendar.YEAR, Integer.valueOf(binding.firstEditText.getText().toString()));

                            dateFormat = "dd/MM/yyyy";
                            simpleDateFormat = new SimpleDateFormat(dateFormat);
                            currentDate = simpleDateFormat.format(calendar.getTime());

                            binding.titleText.setText(currentDate);
                            PreviewPrescriptionActivity.parameter = "Year(s)";
                            periodUnit = "Year(s)";
                            break;
                        case "Day(s)":
                            calendar = Calendar.getInstance();
                            calendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(binding.firstEditText.getText().toString()));

                            dateFormat = "dd/MM/yyyy";
                            simpleDateFormat = new SimpleDateFormat(dateFormat);
                            currentDate = simpleDateFormat.format(calendar.getTime());

                            binding.titleText.setText(currentDate);

                            PreviewPrescriptionActivity.parameter = "Day(s)";
                            periodUnit = "Day(s)";
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Recomputes the follow-up date from today on each count change, reading spinner positions
        // 0 to 3 as days, weeks, months and years, so the labels must keep that order. An empty
        // count leaves the date as it is.
        binding.firstEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                int position = binding.categorySpinner.getSelectedItemPosition();
                String currentDate = "";
                String dateFormat;
                SimpleDateFormat simpleDateFormat;
                Calendar calendar;
                if (!binding.firstEditText.getText().toString().trim().isEmpty()) {
                    calendar = Calendar.getInstance();
                    switch (position) {

                        case 0:
                            calendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(binding.firstEditText.getText().toString()));

                            break;

                        case 1:
                            calendar.add(Calendar.WEEK_OF_YEAR, Integer.valueOf(binding.firstEditText.getText().toString()));

                            break;
                        case 2:

                            calendar.add(Calendar.MONTH, Integer.valueOf(binding.firstEditText.getText().toString()));

                            break;

                        case 3:
                            calendar.add(Calendar.YEAR, Integer.valueOf(binding.firstEditText.getText().toString()));
                            break;
                    }
                    dateFormat = "dd/MM/yyyy";

                    simpleDateFormat = new SimpleDateFormat(dateFormat);
                    currentDate = simpleDateFormat.format(calendar.getTime());

                    binding.titleText.setText(currentDate);
                }

            }
        });

        binding.firstEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int position = binding.categorySpinner.getSelectedItemPosition();
                String currentDate = "";
                String dateFormat;
                SimpleDateFormat simpleDateFormat;
                Calendar calendar;
                if (!binding.firstEditText.getText().toString().trim().isEmpty()) {

                    calendar = Calendar.getInstance();
                    switch (position) {

                        case 0:
                            calendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(binding.firstEditText.getText().toString()));

                            break;

                        case 1:
                            calendar.add(Calendar.WEEK_OF_YEAR, Integer.valueOf(binding.firstEditText.getText().toString()));

                            break;
                        case 2:

                            calendar.add(Calendar.MONTH, Integer.valueOf(binding.firstEditText.getText().toString()));

                            break;

                        case 3:
                            calendar.add(Calendar.YEAR, Integer.valueOf(binding.firstEditText.getText().toString()));
                            break;
                    }
                    dateFormat = "dd/MM/yyyy";
                    simpleDateFormat = new SimpleDateFormat(dateFormat);
                    currentDate = simpleDateFormat.format(calendar.getTime());

                    binding.titleText.setText(currentDate);
                }
            }
        });

        // Opens the bottom sheet of top medicines.
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTopMedicineSheet();
            }
        });

        // Typing a breakfast dosage checks breakfast and empties Times; clearing it unchecks
        // breakfast. The lunch and dinner watchers below follow the same rule.
        binding.emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().trim().equals("")) {
                    binding.optionOne.setChecked(true);
                    binding.phoneEdit.setText("");

                } else {
                    binding.optionOne.setChecked(false);
                }
            }
        });

        binding.zipEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().trim().equals("")) {
                    binding.optionFour.setChecked(true);
                    binding.phoneEdit.setText("");
                } else {
                    binding.optionFour.setChecked(false);
                }
            }
        });

        binding.addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().trim().equals("")) {
                    binding.optionTwo.setChecked(true);
                    binding.phoneEdit.setText("");

                } else {
                    binding.optionTwo.setChecked(false);
                }
            }
        });


        // Any text in Times empties the three meal dosages and unchecks their options, so the two
        // kinds of input exclude each other.
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().trim().equals("")) {
                    binding.emailEdit.setText("");
                    binding.zipEdit.setText("");
                    binding.addressEdit.setText("");

                    binding.optionOne.setChecked(false);
                    binding.optionFour.setChecked(false);
                    binding.optionTwo.setChecked(false);
                }

            }
        });
        // Created after all listeners are wired; fetchBrameBex is requested right away.
        presenter = new MedicationPresenter(this);
        presenter.fetchBrameBex();

        binding.remarkLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is matched by the request code 999 in onActivityResult.
                startActivityForResult(new Intent(getActivity(), PrescriptionRemarkActivity.class), 999);
            }
        });

        // Leaves update mode without saving: the name is unlocked, submit is shown again and the
        // form is cleared.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.searchField.setEnabled(true);
                binding.cancelButton.setVisibility(View.GONE);
                binding.submitButton.setVisibility(View.VISIBLE);
                resetForm();
                saveMode = "insert";
            }
        });
        // Asks the presenter for the last remark.
        binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.fetchLastRemark();
            }
        });

        // Picks from the unit suggestions are handled by UnitRemarkItemClickListener.
        binding.cityInput.setOnItemClickListener(new UnitRemarkItemClickListener(this));

        // Starts with an empty suggestion list.
        setUnitSuggestions(new ArrayList<>());
        // Follow-up type 1 means the date is computed from the count and unit.
        PreviewPrescriptionActivity.followUpType = 1;

    }

    /**
     * Fills the favourite spinner with a placeholder followed by the active favourites only.
     * Position p loads favourites[p-1] through the presenter. With no active favourite, the footer
     * is hidden and no handler is set.
     */
    public void setFavouriteOptions(ArrayList<GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList> masterList) {
        final ArrayList<String> labels = new ArrayList<>();
        final ArrayList<GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList> favourites = new ArrayList<>();
        labels.add("Select Favourite");
        for (int i = 0; i < masterList.size(); i++) {
            if (masterList.get(i).getIsActive() == 1) {
                labels.add(masterList.get(i).getName());
                favourites.add(masterList.get(i));
            }
        }

        if (labels.size() > 1) {

            FavouriteSpinnerAdapter adapter = new FavouriteSpinnerAdapter(activity, labels);
            binding.typeSpinner.setAdapter(adapter);

            binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    if (position != 0) {
                        presenter.fetchMedicationDetails(favourites.get(position - 1).getId());
                    } else {
                        // Choosing the placeholder removes every medication, from the end
                        // backwards, and tells listener each time. If suppressNextSelection is
                        // set, the flag is used up instead and nothing is removed.
                        if (!suppressNextSelection) {
                            for (int i = medications.size(); --i >= 0; ) {
                                listener.remove(medications.get(i));
                                medications.remove(i);
                                medicationAdapter.notifyDataSetChanged();
                            }

                        } else
                            suppressNextSelection = false;


                    }
                    // Any selection unselects all top medicines.
                    for (int i = 0; i < topMedicines.size(); i++) {

                        topMedicines.get(i).setSelected(false);

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Adds each active favourite medication to the presenter and listener. Time-of-day rows are
     * matched by detail ID, with codes 1, 2 and 4 for breakfast, lunch and dinner; other codes are
     * ignored. The sort index is the position in the full list plus one, so inactive rows leave
     * gaps.
     */
    public void loadBrameBex(ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingDetailMedicationList> medications,
                                         ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingMedicationTimesList> medicationTimes) {

        if (medications.size() > 0) {

            for (int i = 0; i < medications.size(); i++) {

                if (medications.get(i).getIsActive() == 1) {
                    Medication medication = new Medication();
                    medication.setTimeOfPrescription("");
                    medication.setMedicineName(medications.get(i).getMedicineName());
                    medication.setDosage(medications.get(i).getDosage());
                    medication.setNo_of_days(String.valueOf(medications.get(i).getNoOfDays()));
                    medication.setNo_of_times(medications.get(i).getTimes());
                    medication.setTotalTablets(String.valueOf(medications.get(i).getTotalTablets()));
                    medication.setLiquid(medications.get(i).getIsLiquid()==1);
                    medication.setBeforeFood(medications.get(i).getIsBeforeFood()==1);
                    medication.setAfterFood(medications.get(i).getIsAfterFood()==1);
                    medication.setMedicineID(medications.get(i).getMedicineId());
                    medication.setLongTem(medications.get(i).getIsLongTerm()==1);
                    medication.setTimeIntervalId(medications.get(i).getTimeIntervalId());
                    medication.setMedicineComposition(medications.get(i).getMedicineComposition());
                    medication.setSortIndex(i+1);


                    // A unit of "0" means none and is stored empty.
                    if (medications.get(i).getDosageUnit().equals("0"))
                        medication.setDosageUnit("");
                    else
                        medication.setDosageUnit(medications.get(i).getDosageUnit());

                    medication.setAddedNew(false);
                    ArrayList<String> timeOfDay = new ArrayList<>();
                    for (int j = 0; j < medicationTimes.size(); j++) {
                        if (medications.get(i).getMedicationDetailsID().equals(medicationTimes.get(j).getMedicationDetailsID())) {
                            switch (medicationTimes.get(j).getTimeADay()) {
                                case 1:
                                    timeOfDay.add(activity.getResources().getString(R.string.time_of_day_breakfast));
                                    break;
                                case 2:
                                    timeOfDay.add(activity.getResources().getString(R.string.time_of_day_lunch));
                                    break;
                                case 4:
                                    timeOfDay.add(activity.getResources().getString(R.string.time_of_day_dinner));
                                    break;
                            }
                        }
                    }

                    medication.setTimeofDay(timeOfDay);

                    String timeofDay= timeOfDay.toString();

                    // Each chosen time first gets the plain dosage, and then positive per-meal
                    // tablet counts replace it. Dosage "1" at breakfast and dinner with a dinner
                    // count of 2 stores "1" under key "1" and the count's text under key "4".
                    Hashtable<String, String> ht = new Hashtable<String, String>();
                    if (timeOfDay != null && timeOfDay.size() > 0) {
                        if(timeOfDay.contains(activity.getResources().getString(R.string.time_of_day_breakfast)))
                            ht.put("1", medications.get(i).getDosage());
                        if(timeOfDay.contains(activity.getResources().getString(R.string.time_of_day_lunch)))
                            ht.put("2", medications.get(i).getDosage());
                        if(timeOfDay.contains(activity.getResources().getString(R.string.time_of_day_dinner)))
                            ht.put("4", medications.get(i).getDosage());
                    }

                    if(medications.get(i).getTotalTabletsBreakfast()>0)  ht.put("1", medications.get(i).getTotalTabletsBreakfast()+"");
                    if(medications.get(i).getTotalTabletsLunch()>0)
                        ht.put("2", medications.get(i).getTotalTabletsLunch()+"");
                    if(medications.get(i).getTotalTabletsDinner()>0)
                        ht.put("4", medications.get(i).getTotalTabletsDinner()+"");

                    String htP= ht.toString();

                    medication.setHtMedicineDosagePerDay(ht);

                    presenter.addMedication(medication);

                    listener.insert(medication);
                }
            }
        }
    }

    /**
     * Offline nothing is sent. Results arrive through UnitRemarkCallback.
     */
    @Override
    public void searchText(String text) {
        // Sends the typed unit text as a search_unit_remark request for the current doctor.
        MedicationPresenter medicationPresenter = presenter;
        if (NetworkUtils.isNetworkConnected()) {
            SearchUnitRemarkRequest request = new SearchUnitRemarkRequest();
            request.setCommandType("search_unit_remark");
            request.setSearchText(text);
            request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            new Gson().toJson(request);
            ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(request)).searchText(request).enqueue(new UnitRemarkCallback(medicationPresenter));
        }
    }

    /**
     * Only 1 checks SOS; any other value unchecks it.
     */
    public void setSosChecked(int isSOS) {
        if (isSOS == 1)
            binding.checkBoxFive.setChecked(true);
        else
            binding.checkBoxFive.setChecked(false);
    }

    /**
     * A null or blank remark shows a toast and leaves the field unchanged.
     */
    public void showLastRemark(String remark) {
        if (remark != null && !remark.trim().equals("")) {
            binding.remarkEdit.setText(remark);
        } else {
            Toast.makeText(getContext(), "Remark not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Suggestions appear after three typed characters. Nothing is done while the fragment has no
     * context.
     */
    public void setUnitSuggestions(ArrayList<UnitRemarkModel> unitRemark) {
        if (getContext() != null) {
            unitAdapter = new UnitSuggestionAdapter(getContext(), unitRemark, this);
            binding.cityInput.setThreshold(3);
            binding.cityInput.setDropDownHeight(500);
            binding.cityInput.setDropDownWidth(700);
            binding.cityInput.setAdapter(unitAdapter);
        }
    }

    /**
     * Installs the follow-up labels and their parameters, which must be parallel lists. In edit
     * mode it selects the row whose ID matches savedParameterId, ignoring case and surrounding
     * spaces.
     */
    public void setFollowUpParameters(ArrayList<String> followUpLables, ArrayList<FollowUpParameterResponseModel.Result.FollowUpParameters> followUpParameters) {

        followUpLabels.clear();
        followUpLabels = followUpLables;
        this.followUpParameters = followUpParameters;
        FollowUpAdapter adapter = new FollowUpAdapter(activity, followUpLables);
        binding.categorySpinner.setAdapter(adapter);
        ArrayList<FollowUpParameterResponseModel.Result.FollowUpParameters> parameterse = this.followUpParameters;



        if (PrescriptionActivity.editPrescription) {
            if (parameterse != null && parameterse.size() > 0) {
                for (int j = 0; j < parameterse.size(); j++) {
                    if (parameterse.get(j).getParameterId() != null && savedParameterId != null && parameterse.get(j).getParameterId().trim().toLowerCase().equals(savedParameterId.trim().toLowerCase())) {
                        binding.categorySpinner.setSelection(j);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Runs when visibility changes; the work below runs only when the fragment becomes visible. It
     * fetches follow-up units when online, wires the previous-prescription button and the
     * time-interval picker, loads NotesFragment's medications once, and rebuilds the list when
     * PrescriptionActivity asks for it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {

            FragmentActivity currentActivity = activity;
            // Any loader still open is dismissed before a cancellable one is shown. Without
            // network, it is dismissed again after the alert.
            LoaderDialog.getInstance(currentActivity).dismiss();
            LoaderDialog.getInstance(currentActivity).showcancelable();
            if (NetworkUtils.isNetworkConnected()) {
                FollowUpParameterRequestModel model = new FollowUpParameterRequestModel();
                model.setCommandType("api_get_followup_parameters");
                model.setActive(true);
                model.setDeleted(false);
                model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(model)).getFollowUpParameters(model);
                new Gson().toJson(model);
                call.enqueue(new FollowUpParametersCallback(currentActivity, this));
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(currentActivity, currentActivity.getResources().getString(R.string.no_internet_connection));
                LoaderDialog.getInstance(currentActivity).dismiss();
            }

            // Replaces the whole list with the previous medications from NotesFragment. When there
            // are none, the list is emptied and the user is told so.
            binding.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LoaderDialog.getInstance().show();
                    if (isVisibleToUser) {
                        ArrayList<MedicationModel> latestMedication = NotesFragment.getMedications();

                        ArrayList<Medication> newmedicationList = new ArrayList<>();

                        if (latestMedication.size() == 0) {
                            for (int i = medications.size() - 1; i >= 0; i--) {
                                listener.remove((Medication) medications.get(i));
                                medications.remove(i);
                                medicationAdapter.notifyDataSetChanged();
                            }
                            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "No Previous Medication(s) Found.");
                        } else {
                            for (int i = medications.size() - 1; i >= 0; i--) {
                                listener.remove((Medication) medications.get(i));
                                medications.remove(i);
                                medicationAdapter.notifyDataSetChanged();
                            }
                            for (int i = 0; i < latestMedication.size(); i++) {
                                Medication medication = new Medication();
                                medication.setTimeOfPrescription("");
                                medication.setMedicineName(latestMedication.get(i).getMedicineName());
                                medication.setDosage(latestMedication.get(i).getDosage());
                                medication.setNo_of_days(String.valueOf(latestMedication.get(i).getNoOfDays()));
                                medication.setNo_of_times(latestMedication.get(i).getTimes());
                                medication.setTotalTablets(String.valueOf(latestMedication.get(i).getTotalTablets()));
                                Objects.toString(latestMedication.get(i).getTimeADay());
                                medication.setTimeofDay(latestMedication.get(i).getTimeADay());
                                medication.setLiquid(latestMedication.get(i).isLiquid());
                                medication.setBeforeFood(latestMedication.get(i).isBeforeFood());
                                medication.setAfterFood(latestMedication.get(i).isAfterFood());
                                medication.setMedicineID(latestMedication.get(i).getMedicineId());
                                if (latestMedication.get(i).getDosageUnit().equals("0"))
                                    medication.setDosageUnit("");
                                else
                                    medication.setDosageUnit(latestMedication.get(i).getDosageUnit());
                                medication.setAddedNew(false);

                                medication.setSOS(latestMedication.get(i).isSOS());

                                // Each medication gets its own table of the breakfast, lunch and
                                // dinner dosages that are present.
                                dosagePerDay = new Hashtable<>();

                                if (latestMedication.get(i).isGivenBreakfastDosage()) {
                                    dosagePerDay.put("1", latestMedication.get(i).getBreakfastDosage());
                                }

                                if (latestMedication.get(i).isGivenLunchDosage()) {
                                    dosagePerDay.put("2", latestMedication.get(i).getLunchDosage());
                                }

                                if (latestMedication.get(i).isGivenDinnerDosage()) {
                                    dosagePerDay.put("4", latestMedication.get(i).getDinnerDosage());
                                }

                                medication.setHtMedicineDosagePerDay(dosagePerDay);
                                Objects.toString(dosagePerDay);
                                // no per-meal dosage: use the dosage for each time of day
                                if (dosagePerDay.size() == 0) {

                                    // A dosage that is text or zero becomes "1".
                                    String dosageValue = latestMedication.get(i).getDosage();
                                    if (!isPositiveNumber(latestMedication.get(i).getDosage())) {
                                        dosageValue = "1";
                                    }

                                    if (latestMedication.get(i).getTimeADay().contains("Breakfast")) {
                                        dosagePerDay.put("1", dosageValue);
                                    }
                                    if (latestMedication.get(i).getTimeADay().contains("Lunch")) {
                                        dosagePerDay.put("2", dosageValue);
                                    }
                                    if (latestMedication.get(i).getTimeADay().contains("Dinner")) {
                                        dosagePerDay.put("4", dosageValue);
                                    }

                                    medication.setHtMedicineDosagePerDay(dosagePerDay);
                                }
                                medication.setLongTem(latestMedication.get(i).getIsLongTerm() == 1);
                                medication.setTimeIntervalId(latestMedication.get(i).getTotalDaysTimeIntervalId());
                                newmedicationList.add(medication);
                                presenter.addMedication(medication);
                                listener.insert(medication);
                            }
                            // Resetting the favourite spinner below would clear the list just
                            // loaded, so the next placeholder selection is skipped. If the spinner
                            // is already at 0, no selection event fires, so the flag is dropped at
                            // once.
                            suppressNextSelection = true;
                        }

                        if (binding.typeSpinner.getSelectedItemPosition() == 0)
                            suppressNextSelection = false;
                        binding.typeSpinner.setSelection(0);

                    }
                    LoaderDialog.getInstance().dismiss();
                }
            });

            // The first interval becomes the default for new entries.
            timeIntervals = NotesFragment.getTimeIntervals();

            Objects.toString(timeIntervals);

            if (timeIntervals != null && timeIntervals.size() > 0) {
                binding.errorLabel.setText(timeIntervals.get(0).getParameterName());
                timeIntervalId = timeIntervals.get(0).getParameterID();
            }

            // The interval picker opens only when intervals are loaded.
            binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeIntervals != null && timeIntervals.size() > 0)
                        showTimeIntervalDialog();
                }
            });


            // NotesFragment's medications are added only once, because setting isEditable true
            // keeps later visibility changes from adding them again. The edit branch also fills
            // the remark and the saved follow-up count.
            if (NotesFragment.isLoaded() && !NotesFragment.isEditable && NotesFragment.isLoaded()) {
                NotesFragment.isEditable = true;
                ArrayList<MedicationModel> medications = NotesFragment.getMedications();
                ArrayList<Medication> prescedMedications = convertMedicationModels(medications);

                addMedications(prescedMedications);
            } else if (PrescriptionActivity.editPrescription && !NotesFragment.isEditable) {
                NotesFragment.isEditable = true;
                ArrayList<MedicationModel> medications = NotesFragment.getMedications();
                ArrayList<Medication> prescedMedications = convertMedicationModels(medications);

                addMedications(prescedMedications);
                String patientId = "";

                if (NotesFragment.getPatientId() != null) {
                    patientId = NotesFragment.getPatientId();
                }
                // The text is used without its first character, so "xabc" becomes "abc".
                if (patientId.length() > 1)
                    patientId = patientId.substring(1, patientId.length());
                binding.remarkEdit.setText(patientId);
                if(savedDays>0)
                {
                    binding.firstEditText.setText(savedDays+"");
                }
            }

            // Set elsewhere to ask for a fresh list; it is cleared before resetAndBindList runs.
            if (PrescriptionActivity.refreshMedicationFlag) {
                PrescriptionActivity.refreshMedicationFlag = false;
                resetAndBindList();
            }
        }
    }

    /**
     * Turns NotesFragment models into Medication entries, using today's date as the prescription
     * time. It reuses the timeOfDayList and dosagePerDay fields as scratch, leaving timeOfDayList
     * with the last model's labels and dosagePerDay empty. An exception stops the loop, and the
     * entries converted so far are returned.
     */
    public ArrayList<Medication> convertMedicationModels(ArrayList<MedicationModel> prescriptionDetailsList) {

        ArrayList<Medication> newMedication = new ArrayList<>();

        try {
            for (int i = 0; i < prescriptionDetailsList.size(); i++) {
                Medication medication = new Medication();
                medication.setMedicineName(prescriptionDetailsList.get(i).getMedicineName().trim());
                medication.setLiquid(prescriptionDetailsList.get(i).isLiquid());
                medication.setDosage(prescriptionDetailsList.get(i).getDosage().trim());
                medication.setMedicineID(prescriptionDetailsList.get(i).getMedicineId());
                medication.setAddedNew(false);
                medication.setNo_of_days(prescriptionDetailsList.get(i).getNoOfDays() + "");
                medication.setTimeOfPrescription(DateUtils.getCurrentDate("dd-MMM-yyyy"));
                medication.setAfterFood(prescriptionDetailsList.get(i).isAfterFood());
                medication.setBeforeFood(prescriptionDetailsList.get(i).isBeforeFood());
                medication.setSOS(prescriptionDetailsList.get(i).isSOS());
                medication.setNo_of_times(prescriptionDetailsList.get(i).getTimes());
                medication.setDosageUnit(prescriptionDetailsList.get(i).getDosageUnit());

                int timesADay;
                timesADay = (!TextUtils.isEmpty(medication.getNo_of_times())) ?
                        Integer.parseInt(medication.getNo_of_times()) * 0 : 0;

                if (!medication.isLiquid()) {
                    medication.setTotalTablets(String.valueOf(timesADay));
                } else {
                    medication.setTotalTablets("");
                }


                timeOfDayList = new ArrayList<>();
                dosagePerDay = new Hashtable<>();

                // Per-meal values keyed 1, 2 and 4 go into the table, and the matching labels go
                // into the time-of-day list, in breakfast, lunch, dinner order.
                if (prescriptionDetailsList.get(i).isGivenBreakfastDosage()) {
                    dosagePerDay.put("1", prescriptionDetailsList.get(i).getBreakfastDosage());
                    timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_breakfast));
                }

                if (prescriptionDetailsList.get(i).isGivenLunchDosage()) {
                    dosagePerDay.put("2", prescriptionDetailsList.get(i).getLunchDosage());
                    timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_lunch));
                }

                if (prescriptionDetailsList.get(i).isGivenDinnerDosage()) {
                    dosagePerDay.put("4", prescriptionDetailsList.get(i).getDinnerDosage());
                    timeOfDayList.add(activity.getResources().getString(R.string.time_of_day_dinner));
                }

                medication.setHtMedicineDosagePerDay(dosagePerDay);
                Objects.toString(dosagePerDay);

                if (timeOfDayList != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.addAll(timeOfDayList);
                    medication.setTimeofDay(arrayList);
                }
                medication.setLongTem(prescriptionDetailsList.get(i).getIsLongTerm() == 1);
                medication.setTimeIntervalId(prescriptionDetailsList.get(i).getTotalDaysTimeIntervalId());
                String timeIntervalID = prescriptionDetailsList.get(i).getTotalDaysTimeIntervalId();
                dosagePerDay = new Hashtable<>();
                newMedication.add(medication);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newMedication;
    }

    /**
     * Shows topMedicines in a bottom sheet, or the empty message when there are none. The adapter
     * gets this fragment for its callbacks.
     */
    public void showTopMedicineSheet() {

        RelativeLayout showEmpty;
        LinearLayout showContent;

        RecyclerView listItems;

        final View dialogSheet = getLayoutInflater().inflate(R.layout.topmedicine, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(dialogSheet);

        listItems = dialog.findViewById(R.id.listArea);

        showEmpty = dialog.findViewById(R.id.messageArea);
        showContent = dialog.findViewById(R.id.contentArea);

        if (topMedicines.size() > 0) {
            showEmpty.setVisibility(View.GONE);
            showContent.setVisibility(View.VISIBLE);
        } else {
            showEmpty.setVisibility(View.VISIBLE);
            showContent.setVisibility(View.GONE);
        }


        TopMedicineAdapter adapter = new TopMedicineAdapter(getContext(), topMedicines, this);
        listItems.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        listItems.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Opens an untitled, full-screen dialog listing timeIntervals, with the current interval ID
     * passed to the adapter. The dialog is kept in the field so that a selection can close it.
     */
    public void showTimeIntervalDialog() {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.time_interval);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);


        RecyclerView listItem = dialog.findViewById(R.id.timeIntervalList);
        Button cancelButton = dialog.findViewById(R.id.cancelButton);
        TimeIntervalAdapter adapter = new TimeIntervalAdapter(activity, timeIntervals, this, timeIntervalId);
        listItem.setLayoutManager(new LinearLayoutManager(activity));
        listItem.setAdapter(adapter);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        dialog.show();
    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void onItemClick(PatientListResponseModel.PatientList patientList, int index, int use) {

    }

    @Override
    public void onItemClick() {

    }

    /**
     * Redraws the rows in case entries changed while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        medicationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {

    }

    /**
     * The liquid and food checkboxes get their listeners here, after init. Setting them again on
     * each start replaces the previous listeners.
     */
    @Override
    public void onStart() {
        super.onStart();
        binding.checkBoxThree.setOnCheckedChangeListener(this);
        binding.checkBoxOne.setOnClickListener(this);
        binding.checkBoxTwo.setOnClickListener(this);
    }

    /**
     * When Times gains focus for the first time and holds a non-zero value, the meal options are
     * cleared. timeOfDayList is set to null whenever that first focus is handled.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (view.getId() == R.id.phoneEdit) {
            if (b) {
                if (!focusHandled) {
                    focusHandled = true;
                    if (!MiscUtils.isTextEqual(binding.phoneEdit, "") && !MiscUtils.isTextEqual(binding.phoneEdit, "0"))
                        clearFrequencyChecks();
                    timeOfDayList = null;
                }
            }
        }
    }

    /**
     * Pairs with the register call in init, so events stop arriving once the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
