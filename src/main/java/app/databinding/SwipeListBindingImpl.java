/*
 * Binds a concrete layout to BaseListBinding. mapBindings walks the root view into 26 slots. The
 * private constructor passes seventeen of them to the parent, among them two Buttons, two
 * Spinners, an EditText, a RecyclerView, a custom SwipeListView, a SwipeRefreshLayout and five
 * TextViews. It then casts seven more into locals, clears the tags on the two RelativeLayouts in
 * slots 0 and 1, and registers itself on the root. Having no variables or observable fields, it
 * keeps only dirtyFlags to record whether a rebind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class SwipeListBindingImpl extends BaseListBinding {

    /**
     * 24 ids fill slots 2 to 25, one each. Slots 0 and 1 have no entry, and mapBindings places
     * those two RelativeLayouts from their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_space, 2);
        sViewsWithIds.put(R.id.view_7f0900ab, 3);
        sViewsWithIds.put(R.id.recycler_view_9_2, 4);
        sViewsWithIds.put(R.id.view_7f090462, 5);
        sViewsWithIds.put(R.id.view_7f0903e9, 6);
        sViewsWithIds.put(R.id.search_field_2, 7);
        sViewsWithIds.put(R.id.footerText, 8);
        sViewsWithIds.put(R.id.count_text_2, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.swipe_list_view, 12);
        sViewsWithIds.put(R.id.linear_layout7, 13);
        sViewsWithIds.put(R.id.content_layout_2, 14);
        sViewsWithIds.put(R.id.header_layout_2, 15);
        sViewsWithIds.put(R.id.card_view, 16);
        sViewsWithIds.put(R.id.label5, 17);
        sViewsWithIds.put(R.id.empty_text_2, 18);
        sViewsWithIds.put(R.id.first_spinner_4_2, 19);
        sViewsWithIds.put(R.id.header_text, 20);
        sViewsWithIds.put(R.id.second_spinner_6, 21);
        sViewsWithIds.put(R.id.sixth_text, 22);
        sViewsWithIds.put(R.id.view_7f09043c, 23);
        sViewsWithIds.put(R.id.button_one, 24);
        sViewsWithIds.put(R.id.button_three, 25);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the constructor's invalidateAll()
     * call.
     */
    private long dirtyFlags = -1L;

    public SwipeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 is the highest slot, 25, plus 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private SwipeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. button_one (24) and button_three (25)
        // come first, and the two Spinners arrive apart as slots 19 and 21. The last three
        // TextViews are empty_text_2 (18), count_text_2 (9) and footerText (8). Slots 12 and 11
        // must hold the custom SwipeListView and a SwipeRefreshLayout, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, (android.widget.Button) bindings[24], (android.widget.Button) bindings[25],
                (android.widget.Spinner) bindings[19], (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[22], (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (android.widget.LinearLayout) bindings[13], (android.widget.Spinner) bindings[21],
                (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.RelativeLayout) bindings[15],
                (android.widget.RelativeLayout) bindings[14], (android.widget.EditText) bindings[7],
                (apps.driefcasefordoctors.com.customviews.SwipeListView) bindings[12],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11],
                (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[8]);
        // Views without a field of their own; the casts still check their types
        android.view.View firstView = (android.view.View) bindings[3];
        androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) bindings[16];
        android.widget.LinearLayout firstLinearLayout = (android.widget.LinearLayout) bindings[6];
        android.widget.LinearLayout secondLinearLayout = (android.widget.LinearLayout) bindings[23];
        android.widget.LinearLayout thirdLinearLayout = (android.widget.LinearLayout) bindings[5];
        android.view.View secondView = (android.view.View) bindings[2];
        android.widget.TextView textView = (android.widget.TextView) bindings[17];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        // Registers this binding on the root after the tags on the slot 0 and slot 1
        // RelativeLayouts are cleared, so the library can look it up from the root.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field and tag is set. It sets dirtyFlags to 1 and calls requestRebind().
        invalidateAll();
    }

    /**
     * Clears all dirty bits. After this, hasPendingBindings() returns false until invalidateAll() runs again.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending; only executeBindings() brings the value to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites any previous bits with 1, then calls requestRebind() only after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so nothing here marks the binding dirty.
        return false;
    }
}
