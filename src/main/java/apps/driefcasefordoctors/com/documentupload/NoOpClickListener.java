package apps.driefcasefordoctors.com.documentupload;

import android.view.View;

/**
 * Click listener whose onClick body is empty, so clicks have no effect.
 */
final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
