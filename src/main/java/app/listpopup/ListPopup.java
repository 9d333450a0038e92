/*
 * Contract for a popup list that can be shown, queried, dismissed and that exposes its ListView.
 */
package app.listpopup;

import android.widget.ListView;

public interface ListPopup {
    void show();
    boolean isShowing();
    void dismiss();
    ListView getListView();
}
