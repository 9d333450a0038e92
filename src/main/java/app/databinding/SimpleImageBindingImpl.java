/*
 * Binds a concrete layout to RelativeTwoBinding. mapBindings walks the root into 16 slots. The
 * private constructor passes the RelativeLayouts in slots 1 and 0 and the TextViews in slots 11
 * and 13 to the parent, and casts twelve other slots into locals. It then clears the tags on both
 * layouts and registers itself on the root. With no variables or observable fields, dirtyFlags
 * alone tracks pending work: invalidateAll() sets it to 1 and executeBindings() sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class SimpleImageBindingImpl extends RelativeTwoBinding {

    /**
     * Ids cover slots 2 to 15. Slots 0 and 1, the two RelativeLayouts, are not listed and are
     * placed by mapBindings from their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 2);
        sViewsWithIds.put(R.id.fourth_view, 3);
        sViewsWithIds.put(R.id.second_view, 4);
        sViewsWithIds.put(R.id.third_image_view, 5);
        sViewsWithIds.put(R.id.first_linear_layout, 6);
        sViewsWithIds.put(R.id.first_image_view, 7);
        sViewsWithIds.put(R.id.fourth_image_view, 8);
        sViewsWithIds.put(R.id.second_image_view, 9);
        sViewsWithIds.put(R.id.second_linear_layout, 10);
        sViewsWithIds.put(R.id.left_text, 11);
        sViewsWithIds.put(R.id.third_view, 12);
        sViewsWithIds.put(R.id.right_text, 13);
        sViewsWithIds.put(R.id.text_view, 14);
        sViewsWithIds.put(R.id.frame_layout, 15);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll() sets it to 1.
     */
    private long dirtyFlags = -1L;

    public SimpleImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the highest slot, 15, plus 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private SimpleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to leftLayout and slot 0 to rightLayout, so slot 0, not slot 1, ends up as
        // the right-hand field. left_text (11) and right_text (13) fill leftText and rightText.
        super(bindingComponent, root, (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[13]);
        // Views without a field of their own; the casts still check their types
        android.view.View firstView = (android.view.View) bindings[2];
        android.view.View secondView = (android.view.View) bindings[4];
        android.widget.ImageView firstImageView = (android.widget.ImageView) bindings[7];
        android.widget.LinearLayout firstLinearLayout = (android.widget.LinearLayout) bindings[6];
        android.view.View thirdView = (android.view.View) bindings[12];
        android.widget.ImageView secondImageView = (android.widget.ImageView) bindings[9];
        android.widget.ImageView thirdImageView = (android.widget.ImageView) bindings[5];
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) bindings[15];
        android.widget.LinearLayout secondLinearLayout = (android.widget.LinearLayout) bindings[10];
        android.widget.TextView textView = (android.widget.TextView) bindings[14];
        android.view.View fourthView = (android.view.View) bindings[3];
        android.widget.ImageView fourthImageView = (android.widget.ImageView) bindings[8];
        // These two fields hold slots 1 and 0, the only views here not found by id, so both tags
        // are cleared through the parent's fields.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        // Lets the library retrieve this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // This is the last step of construction: it moves dirtyFlags from -1 to 1 and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There is no bound data, so the pass just marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending: -1 before the constructor's invalidateAll(), 1 after it.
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
        // Called outside the lock, after the flags already read as 1.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so nothing marks the binding dirty here.
        return false;
    }
}
