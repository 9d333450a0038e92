/*
 * Dispatches a click by its fixed mode to a static back-button handler, date-field handler or
 * back-bar handler, passing the stored host cast to the matching activity type.
 */
package apps.driefcasefordoctors.com.hrp;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public ActivityClickListener(androidx.appcompat.app.AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConsentDocumentViewActivity.onActionBarBackClicked((ConsentDocumentViewActivity) host, view);
                return;
            case 1:
                CreateAbhaProfileActivity.onDateFieldClick((CreateAbhaProfileActivity) host, view);
                return;
            // Any mode except 0 and 1 takes this branch, so the host must then be a
            // DisplayAbhaCard or the cast fails.
            default:
                DisplayAbhaCard.onActionBarBackClick((DisplayAbhaCard) host, view);
                return;
        }
    }
}
