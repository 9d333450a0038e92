package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Medication settings screen, with the members its listeners (MedicationSaveClickListener,
 * ClearFocusCheckListener*, EditTextToggleListener, ResetFormFocusListener, ActivityClickListener)
 * read.
 */
public class MedicationSettingListActivity extends AppCompatActivity {

    /** The activity itself, for hiding the keyboard. */
    MedicationSettingListActivity rootView = this;
    boolean inputCleared;
    /** Active flag of the medication being edited. */
    int i;
    /** Medication details ID. */
    String k;
    /** Medication ID. */
    String g;
    /** Time interval parameter ID. */
    String m;
    PrescriptionSettingPresenter f;

    void onNavigateBack() {
        finish();
    }

    /**
     * Whether a meal dosage parses as a number (MedicationSaveClickListener sums them as numbers).
     */
    boolean j0(String dosage) {
        try {
            Double.parseDouble(dosage);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }
}
