/*
 * A click listener whose onClick does nothing; attaching it makes a view absorb taps.
 */
package apps.driefcasefordoctors.com.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {

    }
}
