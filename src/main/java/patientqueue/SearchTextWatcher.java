/*
 * Filters the patient queue adapter on every text change, reaching the fragment through the owning
 * DelayTask; the before and after hooks do nothing.
 */
package patientqueue;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
    final PatientQueueFragment.DelayTask owner;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    /**
     * Blank input clears the filter, so the full list is shown again.
     */
    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Only all-whitespace input counts as blank. "  " filters by "", while " ab" is passed
        // untrimmed as " ab".
        if (!sequence.toString().trim().isEmpty()) {
            this.owner.fragment.patientQueueAdapter.getFilter().filter(sequence);
        } else {
            this.owner.fragment.patientQueueAdapter.getFilter().filter("");
        }

    }

    SearchTextWatcher(PatientQueueFragment.DelayTask owner) {
        this.owner = owner;
    }
}
