/*
 * Binds a concrete layout to QrCodeActivityBinding. mapBindings walks the root into 13 slots. The
 * private constructor passes eight of them to the parent: two RelativeLayouts, a divider View,
 * three TextViews, an ImageView and a Spinner. It casts four more into locals, clears the tags on
 * mainLayout, contentLayout and slot 0, and registers itself on the root. No variables or
 * observable fields exist, so dirtyFlags is all the state: -1 at creation, 1 after
 * invalidateAll(), 0 after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class SpinnerBindingImpl extends QrCodeActivityBinding {

    /**
     * Ids fill slots 3 to 12. Slots 0 to 2 are left to mapBindings' tag lookup.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.section_divider, 4);
        sViewsWithIds.put(R.id.text_view_6, 5);
        sViewsWithIds.put(R.id.relative_layout_4, 6);
        sViewsWithIds.put(R.id.location_spinner, 7);
        sViewsWithIds.put(R.id.footer_title, 8);
        sViewsWithIds.put(R.id.linear_layout_3, 9);
        sViewsWithIds.put(R.id.qr_image_view, 10);
        sViewsWithIds.put(R.id.text_view11_3, 11);
        sViewsWithIds.put(R.id.text_view12_2, 12);
    }

    /**
     * -1 sets all 64 bits, so hasPendingBindings() already returns true while the constructor is
     * still running.
     */
    private long dirtyFlags = -1L;

    public SpinnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the highest slot, 12, plus 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is: the slot 1 RelativeLayout, the View from top_divider
        // (3), footer_title (8), qr_image_view (10), location_spinner (7), the slot 2
        // RelativeLayout, then text_view12_2 (12) before text_view11_3 (11).
        super(bindingComponent, root, (android.widget.RelativeLayout) bindings[1], (android.view.View) bindings[3],
                (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[10],
                (android.widget.Spinner) bindings[7], (android.widget.RelativeLayout) bindings[2],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11]);
        // Views without a field of their own; the casts still check their types
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[9];
        android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout) bindings[6];
        android.view.View view = (android.view.View) bindings[4];
        android.widget.TextView textView = (android.widget.TextView) bindings[5];
        // Uses the parent's field, so it must follow super(); the slot 0 layout gets the same
        // treatment next.
        this.mainLayout.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Final step: the flags become 1 and a rebind pass is requested.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flags is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after the lock is released, once the flags read 1.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a field change.
        return false;
    }
}
