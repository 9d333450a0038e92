/*
 * Click handler for the header close button; it hides the soft keyboard, then finishes the
 * create/edit assistant screen.
 */
package apps.driefcasefordoctors.com.assistant.createeditassistant;

import app.util2.AppUtils2;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {
    final CreateEditAssistantActivity activity;

    CloseButtonListener(CreateEditAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils2.hideKeyboard(activity);
        activity.finish();
    }
}
