/*
 * Dispatches a click by its fixed mode to a consent-list back action, an OTP dialog handler, a
 * profile back action, or a health-id adapter item click. The host is held as Object and cast to
 * the single type each mode expects.
 */
package apps.driefcasefordoctors.com.hrp;

import android.view.View;

public final class HealthIdClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    public HealthIdClickListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConsentListActivity.onActionBarBackClicked((ConsentListActivity) host, view);
                return;
            case 1:
                ((CreateAbhaActivity) host).handleOpenDialogForOtpView8(view);
                return;
            case 2:
                CreateAbhaProfileActivity.onBackButtonClick((CreateAbhaProfileActivity) host, view);
                return;
            // Mode 3 and any other unlisted value reach here and require a HealthIdListAdapter
            // host.
            default:
                HealthIdListAdapter.onItemClick((HealthIdListAdapter) host, view);
                return;
        }
    }
}
