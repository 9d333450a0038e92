/*
 * Click listener that finishes the ListAssistantActivity it was built with, whichever view it is
 * attached to.
 */
package apps.driefcasefordoctors.com.assistant.listassistant;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener{
        final ListAssistantActivity activity;

        @Override
        public final void onClick(View view) {
            activity.finish();
        }

        FinishOnClickListener(ListAssistantActivity activity1) {
            super();
            activity = activity1;
        }
    }
