/*
 * Routes a click to one of three activity handlers, chosen by the fixed mode. The stored host is
 * cast to the activity type that mode expects, so a host of any other type throws
 * ClassCastException when clicked.
 */
package apps.driefcasefordoctors.com.hrp;

import android.view.View;

public final class AbhaClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public AbhaClickListener(androidx.appcompat.app.AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConsentRequestActivity.onActionBackClicked((ConsentRequestActivity) host, view);
                return;
            case 1:
                ((CreateAbhaActivity) host).handleOnCreateView3(view);
                return;
            // Every mode other than 0 and 1 lands here. An unexpected mode therefore still casts
            // the host to CreatePatientWithAbhaUsingMobile.
            default:
                ((CreatePatientWithAbhaUsingMobile) host).onCreateAbhaClick(view);
                return;
        }
    }
}
