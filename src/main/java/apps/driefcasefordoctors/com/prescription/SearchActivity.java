/*
 * Medicine search screen for prescriptions. The activity is its own TextWatcher on the upper-cased
 * query field: each edit of two or more non-blank characters schedules a timer that, 600 ms later,
 * asks PrescriptionPresenter to search, and showMedicineList takes the matches into the shared
 * list behind the adapter. Tapping a result copies its fields into medicineDetails and requests
 * full details, which applyMedicineDetails writes over them. The timers list ties scheduling,
 * trimming and cancelling together. The toolbar button switches between add and select labels as
 * results appear or a name is chosen.
 */
package apps.driefcasefordoctors.com.prescription;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.MedicineSearchAdapter;
import app.callbacks2.PatientClickListener;
import app.databinding.ActivitySearchBinding;
import app.util2.AppUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.MedicineDetailRequest;
import apps.driefcasefordoctors.com.models.MedicineDetailResponse;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.prescription.model.ImplMedicineDetails;
import apps.driefcasefordoctors.com.prescription.model.MedicineSearchResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends BaseActivity implements PrescriptionView, PatientClickListener, TextWatcher {
    /**
     * Toolbar action button; its label switches between the add and select strings, and it is
     * hidden when the query turns blank.
     */
    Button actionButton;
    ActivitySearchBinding binding;
    /**
     * Set to this activity in init.
     */
    SearchActivity context;
    private MedicineSearchAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same list object.
     */
    private ArrayList<MedicineSearchResponseModel.MedicinesList> medicines;
    /**
     * The most recently scheduled search timer.
     */
    private Timer debounceTimer;
    private PrescriptionPresenter presenter;
    /**
     * This activity itself, registered on the query field as its TextWatcher; every removal and
     * re-add goes through this reference.
     */
    private SearchActivity watcher;
    /**
     * Every scheduled search timer, in scheduling order; afterTextChanged trims it and onDestroy
     * cancels all of it. Its size when a search runs is passed to the presenter as the timer
     * index.
     */
    private ArrayList<Timer> timers;
    /**
     * Filled from the tapped search row, then overwritten field by field by applyMedicineDetails.
     */
    ImplMedicineDetails medicineDetails;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        this.binding = (ActivitySearchBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        ViewGroup header = findViewById(R.id.top_divider);
        Toolbar toolbar = header.findViewById(R.id.layout7);
        TextView back = header.findViewById(R.id.toolbar_action_left);
        TextView save = header.findViewById(R.id.toolbar_action_right);
        TextView title = header.findViewById(R.id.toolbar_title);
        TextView insetView = header.findViewById(R.id.toolbar_inset_view);
        // Only shown on Android 14 and newer
        insetView.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 34) {
            insetView.setVisibility(View.VISIBLE);
        }
        actionButton = header.findViewById(R.id.view_7f0900c7);
        title.setText(getString(R.string.search_medicine_title));
        back.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new SearchBackClickListener(this));
        // Saving goes through the action button and SearchSaveClickListener; the toolbar's own
        // save text stays hidden.
        actionButton.setOnClickListener(new SearchSaveClickListener(this));

        save.setVisibility(View.GONE);

        // Initialize variables
        context = this;
        watcher = this;
        medicines = new ArrayList<>();
        adapter = new MedicineSearchAdapter(medicines, this);
        // Initialize Recycler View
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.resultList.setLayoutManager(linearLayoutManager);
        binding.resultList.setItemAnimator(new DefaultItemAnimator());
        binding.resultList.setAdapter(adapter);
        // At start-up an empty query shows the status text.
        if (binding.queryInput.getText().toString().isEmpty()) {
            binding.statusText.setVisibility(View.VISIBLE);
        }
        timers = new ArrayList<>();
        presenter = new PrescriptionPresenter(this);
        // AllCaps upper-cases every typed character, so searches and the name comparison in the
        // key listener both see upper-case text.
        binding.queryInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Any key press makes sure the watcher is registered exactly once. Returning false lets
        // the key still reach the field.
        binding.queryInput.setOnKeyListener((view, i, keyEvent) -> {
            binding.queryInput.removeTextChangedListener(watcher);
            binding.queryInput.addTextChangedListener(watcher);
            // If the current text equals a listed medicine name exactly, case-sensitive, the
            // button is relabelled as select.
            if (medicines.size() > 0) {
                for (int j = 0; j < medicines.size(); j++) {
                    if (binding.queryInput.getText().toString().
                            equals(medicines.get(j).getMedicineName())) {
                        actionButton.setText(R.string.select_medicine);
                    }
                }
            }
            return false;
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every tracked timer so no pending search runs after the activity is gone.
        for (Timer t : timers) {
            t.cancel();
        }
        actionButton.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void showMessage(int resId) {
        // Shows the resource string in the shared alert dialog.
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(resId));
    }

    @Override
    public void showError(String error) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, error);
    }
    @Override
    public void onItemClick() {

    }

    @Override
    public void onItemClick(PatientListResponseModel.PatientList patientList, int position, int type) {

    }

    // ---------------------- ADAPTER Related ----------------------------//
    @Override
    public void onItemClickListner(int pos, int type) {
        // Any exception, such as a position outside the list, is logged and swallowed, and the
        // fields set before it stay as they are.
        try {
            // The watcher is removed while the chosen name is written into the field, so this
            // setText schedules no new search; it is re-added right after.
            binding.queryInput.removeTextChangedListener(watcher);
            binding.queryInput.setText(medicines.get(pos).getMedicineName());
            binding.queryInput.addTextChangedListener(watcher);
            // A fresh details object is built from the row with addNew set to false; guID and
            // medicineId both take the row's medicine id.
            medicineDetails = new ImplMedicineDetails();
            medicineDetails.setMedicineName(medicines.get(pos).getMedicineName());
            medicineDetails.setGuID(medicines.get(pos).getMedicineId());
            medicineDetails.setAddNew(false);
            medicineDetails.setMedicineComposition(medicines.get(pos).getMedicineComposition());
            medicineDetails.setNoofdays(medicines.get(pos).getNoofdays());
            medicineDetails.setIsliquid(medicines.get(pos).getIsliquid());
            medicineDetails.setIsbeforefood(medicines.get(pos).getIsbeforefood());
            medicineDetails.setIsafterfood(medicines.get(pos).getIsafterfood());
            medicineDetails.setTimes(medicines.get(pos).getTimes());
            medicineDetails.setDosage(medicines.get(pos).getDosage());
            medicineDetails.setTotaltablets(medicines.get(pos).getTotaltablets());
            medicineDetails.setTimeaday(medicines.get(pos).getTimeaday());
            medicineDetails.setFoundindoctor(medicines.get(pos).getFoundindoctor());
            medicineDetails.setEprescriptionmedicineid(medicines.get(pos).getEprescriptionmedicineid());
            medicineDetails.setDosageunit(medicines.get(pos).getDosageunit());
            medicineDetails.setMedicineId(medicines.get(pos).getMedicineId());
            medicineDetails.setTotalTabletsBreakfast(medicines.get(pos).getTotalTabletsBreakfast());
            medicineDetails.setTotalTabletsLunch(medicines.get(pos).getTotalTabletsLunch());
            medicineDetails.setTotalTabletsDinner(medicines.get(pos).getTotalTabletsDinner());
            // Either way the button ends visible and labelled select.
            if (actionButton.getVisibility() != View.VISIBLE) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(getString(R.string.select_medicine));
            } else {
                actionButton.setText(getString(R.string.select_medicine));
            }

            // Full details are requested for the chosen id, with the master doctor id as the
            // assistant id.
            String medId = (medicines.get(pos).getMedicineId());
            MedicineDetailRequest request = new MedicineDetailRequest();
            request.setCommandType("get_medicine_details");
            request.setMedicineId(medId);
            request.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
            presenter.loadMedicineDetails(request);
        } catch (Exception e) {
            AppUtils.logToStream("SearchActivity: onItemClickListener: Error : " + AppUtils.getStackTraceString(e), "");
        }
    }

    // ---------------------- Medicine Related -----------------------------//
    public void showMedicineList(ArrayList<MedicineSearchResponseModel.MedicinesList> medicinesList, int timerIndex) {
        if (timers.size() >= 1 && timerIndex < timers.size()) {
            timers.remove(timerIndex - 1);
        }

        // The shared list is cleared first; with no results it stays empty.
        medicines.clear();
        // No results: a blank query shows only the status text; otherwise the add button and hint
        // label appear and the status text is hidden.
        if (medicinesList.size() == 0) {
            binding.resultList.setVisibility(View.GONE);
            if (binding.queryInput.getText().toString().isEmpty()) {
                binding.statusText.setVisibility(View.VISIBLE);
                binding.hintLabel.setVisibility(View.GONE);
                binding.resultList.setVisibility(View.GONE);
            } else {
                binding.resultList.setVisibility(View.GONE);
                if (actionButton.getVisibility() != View.VISIBLE) {
                    actionButton.setText(R.string.add_medicine);
                    actionButton.setVisibility(View.VISIBLE);
                } else {
                    actionButton.setText(R.string.add_medicine);
                }
                binding.hintLabel.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.GONE);
            }
        } else {
            // With results the new list replaces the old one and the adapter is notified; the
            // button is relabelled only if it is already visible, so this path never makes it
            // appear.
            if (actionButton.getVisibility() == View.VISIBLE) {
                actionButton.setText(R.string.select_medicine);
            }
            binding.resultList.setVisibility(View.VISIBLE);
            binding.statusText.setVisibility(View.GONE);
            binding.hintLabel.setVisibility(View.GONE);
            medicines.clear();
            medicines.addAll(medicinesList);
            adapter.notifyDataSetChanged();
        }
    }

    // ---------------------- Text Watcher Auto Complete Related -----------------------------//

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // The length check sees the text after this edit. A search fires 600 ms later
        // on each timer scheduled here.
        if (s.toString().trim().length() >= 2) {
            final CharSequence text = s;
            int delay = 600;
            // A new Timer is made for each edit; earlier timers stay scheduled, so quick typing
            // can queue several searches, which only afterTextChanged and onDestroy cancel.
            debounceTimer = new Timer();
            final Timer timer = debounceTimer;
            debounceTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // The timer cancels itself after firing so its background thread ends; the
                    // search is posted to the UI thread rather than run on the timer's thread.
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Objects.toString(text);
                            int NO_FLAGS = AppUtils.NO_FLAGS;
                            // The timer index is the list size when the search runs, not when it
                            // was scheduled.
                            presenter.searchMedicines(text.toString(), timers.size());
                        }
                    });
                }
            }, delay);
            timers.add(debounceTimer);
        }
        // A blank query resets the screen to the status text and hides the list, hint and button.
        if (s.toString().trim().length() == 0) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.hintLabel.setVisibility(View.GONE);
            binding.resultList.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // At four or more non-blank characters every timer except the two newest is cancelled and
        // dropped. Example: with five timers the loop visits indices 2, 1 and 0, removing from the
        // high end so lower indices stay valid, and indices 3 and 4 remain.
        if (editable.toString().trim().length() >= 4) {
            if (timers.size() > 2) {
                for (int pos = timers.size() - 3; pos >= 0; pos--) {
                    if (timers.get(pos) != null) {
                        timers.get(pos).cancel();
                        timers.remove(pos);
                    }
                }
            }
        }
        // The same blank-query reset runs again here once the edit is applied.
        if (editable.toString().trim().length() == 0) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.hintLabel.setVisibility(View.GONE);
            binding.resultList.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Must follow onItemClickListner, which creates medicineDetails; called before any tap it
     * throws a NullPointerException.
     */
    public void applyMedicineDetails(MedicineDetailResponse response) {
        // The number of days becomes blank unless the server gives a positive count: 0 gives "", 5
        // gives "5".
        medicineDetails.setNoofdays("");
        if (response.getResult().getNoofdays() > 0) {
            medicineDetails.setNoofdays("" + response.getResult().getNoofdays());
        }
        // Booleans are stored as their string form, "true" or "false".
        medicineDetails.setIsliquid("" + response.getResult().isIsliquid());
        medicineDetails.setIsbeforefood("" + response.getResult().isIsbeforefood());
        medicineDetails.setIsafterfood("" + response.getResult().isIsafterfood());
        medicineDetails.setTimes(response.getResult().getTimes());
        medicineDetails.setDosage(response.getResult().getDosage());
        // Total tablets follows the same rule: blank unless the count is positive.
        medicineDetails.setTotaltablets(("") + "");
        if (response.getResult().getTotaltablets() > 0) {
            medicineDetails.setTotaltablets("" + response.getResult().getTotaltablets());
        }
        medicineDetails.setTimeaday(response.getResult().getTimeaday());
        medicineDetails.setFoundindoctor("" + response.getResult().isFoundindoctor());
        medicineDetails.setEprescriptionmedicineid(response.getResult().getEprescriptionmedicineid());
        medicineDetails.setDosageunit(response.getResult().getDosageunit());
        medicineDetails.setTotalTabletsBreakfast(response.getResult().getTotalTabletsBreakfast());
        medicineDetails.setTotalTabletsLunch(response.getResult().getTotalTabletsLunch());
        medicineDetails.setTotalTabletsDinner(response.getResult().getTotalTabletsDinner());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The watcher is registered exactly once on every resume.
        binding.queryInput.removeTextChangedListener(watcher);
        binding.queryInput.addTextChangedListener(watcher);
        // Focus is switched off and back on for both touch mode and keys, so the field is
        // focusable again after each resume.
        binding.queryInput.setFocusableInTouchMode(false);
        binding.queryInput.setFocusable(false);
        binding.queryInput.setFocusableInTouchMode(true);
        binding.queryInput.setFocusable(true);
    }
}
