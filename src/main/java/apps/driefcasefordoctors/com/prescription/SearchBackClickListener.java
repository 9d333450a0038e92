/*
 * Closes the medicine search screen from its back control by hiding the keyboard for the query
 * field, setting a slide-out-bottom exit animation with no enter animation, and finishing the
 * activity.
 */
package apps.driefcasefordoctors.com.prescription;

import apps.driefcasefordoctors.com.R;
import app.util2.AppUtils2;
import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils2.hideKeyboardForView(activity.context, activity.binding.queryInput);
        activity.overridePendingTransition(0, R.anim.slide_out_bottom);
        activity.finish();
    }

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }
}
