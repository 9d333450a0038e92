/*
 * Concrete binding for a fourteen-view layout. mapBindings fills slots 1 to 13 from the ids in
 * sViewsWithIds and slot 0 from the root's tag, and the constructor passes all fourteen, after an
 * int 0 argument, to HeaderBinding. Clearing the root tag and registering under R.id.dataBinding
 * let the binding be recovered from the view later. The dirty flag is the only state, since there
 * are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class CardItemBinding extends HeaderBinding  {

    /**
     * Every slot from 1 to 13 appears exactly once here, so every slot except 0 is reached by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fourth_view, 1);
        sViewsWithIds.put(R.id.second_view, 2);
        sViewsWithIds.put(R.id.third_image_view, 3);
        sViewsWithIds.put(R.id.first_linear_layout, 4);
        sViewsWithIds.put(R.id.first_image_view, 5);
        sViewsWithIds.put(R.id.fourth_image_view, 6);
        sViewsWithIds.put(R.id.second_image_view, 7);
        sViewsWithIds.put(R.id.second_linear_layout, 8);
        sViewsWithIds.put(R.id.left_text, 9);
        sViewsWithIds.put(R.id.third_view, 10);
        sViewsWithIds.put(R.id.right_text, 11);
        sViewsWithIds.put(R.id.text_view, 12);
        sViewsWithIds.put(R.id.frame_layout, 13);
    }

    public CardItemBinding(DataBindingComponent bindingComponent,View root) {
        // Fourteen slots hold indices 0 through 13. For example, frame_layout maps to 13 and is
        // passed as the FrameLayout argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            );
        // this.root is an inherited field, not the root parameter, which the bare name would refer
        // to; its tag is cleared once the lookup is done.
        this.root.setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so executing bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
