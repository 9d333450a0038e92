/*
 * init takes the master's id from the intent and asks a PrescriptionSettingPresenter to load its
 * medicines. showMedications, the view callback for that list, binds it as two-line rows. Tapping
 * a row, or the subtitle for a new entry, opens showMedicationDialog. That method first stores the
 * entry's details id, active flag and interval id in fields, then wires the form's listeners.
 * Those fields, together with inputCleared, are the state shared with the package's listener
 * classes, so each new sheet overwrites what the previous one left there.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.MedicineTimeInterval;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetMedicationListResponseModel;
import apps.driefcasefordoctors.com.prescription.model.ImplMedicineDetails;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.bramebex.ui.PrescriptionSettingView;
import app.databinding.ListPanelBindingBase;

import java.util.ArrayList;

/**
 * Lists the medicines of one medication master (extras "Id" and "title", as for
 * InvestigationSettingListActivity) and adds or edits one in a bottom sheet. Its helpers
 * (MedicationSaveClickListener and the focus/check listeners) read the package-visible fields.
 */
public class MedicationSettingListActivity extends BaseActivity implements PrescriptionSettingView {

    /** The activity itself; the check listeners hide the keyboard with it. */
    MedicationSettingListActivity rootView = this;
    /** Set once the dose form was reset on focus (ResetFormFocusListener), cleared by a times check. */
    boolean inputCleared;
    /** Presenter. */
    PrescriptionSettingPresenter presenter;
    /** Id of the medication master. */
    String medicationId;
    /** IsActive of the medicine being edited (1 for a new one). */
    int isActive = 1;
    /** MedicationDetailsID of the medicine being edited (all zeros for a new one). */
    String medicationDetailsId = "00000000-0000-0000-0000-000000000000";
    /** Time interval parameter id of the medicine being edited. */
    String timeIntervalId = "";

    /**
     * Assigned in init, and showMedications reads it, so the list cannot be bound before init has
     * run.
     */
    private ListPanelBindingBase binding;

    /**
     * The binding that init receives is cast to ListPanelBindingBase, so this layout must produce
     * that binding class or the cast throws.
     */
    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_patient_information;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void init(ViewDataBinding binding) {
        this.binding = (ListPanelBindingBase) binding;
        this.binding.subtitleView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        this.binding.subtitleView.setVisibility(View.VISIBLE);
        // Passing null makes showMedicationDialog open an empty form that adds a new medicine.
        this.binding.subtitleView.setOnClickListener(v -> showMedicationDialog(null));
        this.binding.imageView.setOnClickListener(new ActivityClickListener(this));
        // The id is read before the presenter is built so that the load on the last line gets it;
        // a missing extra gives null.
        this.medicationId = this.getIntent().getStringExtra("Id");
        this.binding.titleView.setText(this.getIntent().getStringExtra("title"));
        this.presenter = new PrescriptionSettingPresenter(this);
        this.presenter.loadMedicationDetails(this.medicationId);
    }

    void onNavigateBack() {
        finish();
    }

    /** Whether a meal dose parses as a number (MedicationSaveClickListener sums them as numbers). */
    boolean isNumber(String dose) {
        // Double.parseDouble trims surrounding whitespace and accepts forms such as "1.5", "-2",
        // "1e3", "NaN" and "Infinity", so all of these count as numbers. By contrast, "" and "1/2"
        // return false. A null dose throws NullPointerException, which this catch does not handle.
        try {
            Double.parseDouble(dose);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public final void showMedications(final ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingDetailMedicationList> medicationList, final ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingMedicationTimesList> timesList) {
        // A new layout manager and a new anonymous adapter are set on each call, replacing
        // whatever list was shown before.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // simple_list_item_2 supplies the two TextViews, text1 and text2, that
                // onBindViewHolder fills.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                GetMedicationListResponseModel.Result.PrescriptionSettingDetailMedicationList item = medicationList.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getMedicineName());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getDosage() + " x " + item.getNoOfDays());
                // The lambda captures this row's item, so the sheet opens pre-filled for that
                // medicine.
                holder.itemView.setOnClickListener(v -> showMedicationDialog(item));
            }

            @Override
            public int getItemCount() {
                // A null list yields zero rows, so onBindViewHolder never indexes into it.
                return medicationList == null ? 0 : medicationList.size();
            }
        });
    }

    /** Bottom sheet for one medicine; a null item adds a new one. */
    void showMedicationDialog(GetMedicationListResponseModel.Result.PrescriptionSettingDetailMedicationList item) {
        // Each call builds a new dialog and new listener objects, so nothing from an earlier sheet
        // is reused.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.medication_setting_form);
        // These lookups work only after setContentView above; an id missing from
        // medication_setting_form gives a null view.
        AutoCompleteTextView name = dialog.findViewById(R.id.medicine_name_et);
        EditText composition = dialog.findViewById(R.id.composition_et);
        EditText dosage = dialog.findViewById(R.id.dosage_et);
        EditText unit = dialog.findViewById(R.id.dosage_unit_et);
        EditText times = dialog.findViewById(R.id.tv_dose_name_et);
        EditText breakfast = dialog.findViewById(R.id.breakfast_et);
        EditText lunch = dialog.findViewById(R.id.lunch_et);
        EditText dinner = dialog.findViewById(R.id.dinner_et);
        EditText days = dialog.findViewById(R.id.no_of_days_et);
        CheckBox once = dialog.findViewById(R.id.single_dose_cb);
        CheckBox twice = dialog.findViewById(R.id.twice_daily_cb);
        CheckBox four = dialog.findViewById(R.id.four_times_cb);
        CheckBox before = dialog.findViewById(R.id.before_food_cb);
        CheckBox after = dialog.findViewById(R.id.after_food_cb);
        CheckBox liquid = dialog.findViewById(R.id.liquid_cb);
        // details carries the add-or-edit flag to the save listener and, when editing, the
        // medicine id.
        ImplMedicineDetails details = new ImplMedicineDetails();
        details.setAddNew(item == null);
        // All three shared fields are reset for a new entry, so values left by an earlier edit are
        // not carried into the new one.
        this.medicationDetailsId = item == null ? "00000000-0000-0000-0000-000000000000" : item.getMedicationDetailsID();
        this.isActive = item == null ? 1 : item.getIsActive();
        this.timeIntervalId = item == null ? "" : item.getTimeIntervalId();
        if (item != null) {
            details.setMedicineId(item.getMedicineId());
            name.setText(item.getMedicineName());
            composition.setText(item.getMedicineComposition());
            dosage.setText(item.getDosage());
            unit.setText(item.getDosageUnit());
            times.setText(item.getTimes());
            // String.valueOf turns the day count into text; an int passed to setText would be read
            // as a string resource id instead.
            days.setText(String.valueOf(item.getNoOfDays()));
            // A flag counts as set only when it equals 1. The meal doses and the three frequency
            // boxes get no value from the item, so they start empty when editing.
            before.setChecked(item.getIsBeforeFood() == 1);
            after.setChecked(item.getIsAfterFood() == 1);
            liquid.setChecked(item.getIsLiquid() == 1);
        }
        // The times field's focus listener receives the three frequency boxes and the three meal
        // fields. Each frequency box's check listener receives the times field;
        // FourTimesClearFocusCheckListener, for example, clears that field's text when its box is
        // checked.
        times.setOnFocusChangeListener(new ResetFormFocusListener(this, twice, four, once, lunch, dinner, breakfast));
        once.setOnCheckedChangeListener(new ClearFocusCheckListener(this, times));
        twice.setOnCheckedChangeListener(new TwiceDailyClearFocusCheckListener(this, times));
        four.setOnCheckedChangeListener(new FourTimesClearFocusCheckListener(this, times));
        dialog.findViewById(R.id.medication_cancel).setOnClickListener(new MedicationCancelClickListener(dialog));
        // The save listener receives every input view, details and the dialog. The details id,
        // active flag and interval id it may need stay in this activity's fields, set above.
        dialog.findViewById(R.id.medication_save).setOnClickListener(new MedicationSaveClickListener(this, dosage, unit, after, before,
                liquid, details, name, days, times, composition, breakfast, lunch, dinner, once, twice, four, dialog));
        dialog.show();
    }

    @Override
    public final void showTimeIntervals(final ArrayList<MedicineTimeInterval> intervals) {
    }

    @Override
    public final void updateInvestigationStatus(final String status) {
    }

    @Override
    public final void removeInvestigation(final String investigationId) {
    }

    @Override
    public final void showInvestigationList(final ArrayList<apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListResponseModel.Result.InvestMediDetails> list) {
    }

    /**
     * A picked interval replaces the id taken from the edited item, so the last choice made before
     * saving is the one kept.
     */
    @Override
    public void onTimeIntervalSelected(MedicineTimeInterval interval) {
        this.timeIntervalId = interval.getParameterID();
    }

    @Override
    public final void onLoadStarted() {
    }

    /**
     * Both error paths show the same alert; this one first looks up the text in the activity's
     * resources.
     */
    @Override
    public final void showErrorResId(final int resId) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, this.getString(resId));
    }

    @Override
    public final void showError(final String error) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, error);
    }
}
