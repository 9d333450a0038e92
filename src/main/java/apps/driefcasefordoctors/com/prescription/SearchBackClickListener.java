package apps.driefcasefordoctors.com.prescription;

import app.util2.AppUtils2;
import android.view.View;

/**
 * Closes search without returning a medicine.
 */
final class SearchBackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils2.hideKeyboardForView(SearchActivity.getContext(activity), activity.binding.searchInput);
        // Hides the keyboard, then closes with an exit animation and no enter animation.
        activity.overridePendingTransition(0, 2130771997);
        activity.finish();
    }

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }
}
