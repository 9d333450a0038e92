/*
 * Dispatches a click by its fixed mode to one of four handlers. The host is typed as Object
 * because one target is a RecyclerView adapter (mode 0) while the others are activities. Each
 * branch casts the host to the type its mode requires.
 */
package apps.driefcasefordoctors.com.hrp;

import android.view.View;

public final class ConsentAdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    public ConsentAdapterClickListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConsentListRecyclerViewAdapter.handleCardClick((ConsentListRecyclerViewAdapter) host, view);
                return;
            case 1:
                ((CreateAbhaActivity) host).handleSetActionBarView5(view);
                return;
            case 2:
                CreateAbhaProfileActivity.onAbhaSearchClick((CreateAbhaProfileActivity) host, view);
                return;
            // Every mode above 2, or below 0, is treated as a DisplayAbhaCard share click.
            default:
                DisplayAbhaCard.onShareClick((DisplayAbhaCard) host, view);
                return;
        }
    }
}
