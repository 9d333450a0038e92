/*
 * Binds an eleven-slot form to EditTextBindingBase; the form holds two EditTexts, a button, a text
 * view and several layouts. Ids map to slots 2 to 10, while slots 0 and 1, both RelativeLayouts,
 * are found from binding tags. After the super call, the constructor clears the tags on topLayout
 * and rootLayout, tags the root with this object and schedules one binding pass that only resets
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class EditTextBinding extends EditTextBindingBase {

    // view id -> binding index
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.top_divider, 2);
        sViewsWithIds.put(R.id.second_view, 3);
        sViewsWithIds.put(R.id.fourth_view, 4);
        sViewsWithIds.put(R.id.third_image_view, 5);
        sViewsWithIds.put(R.id.linear_layout6, 6);
        sViewsWithIds.put(R.id.edit_text7_2, 7);
        sViewsWithIds.put(R.id.edit_text8_3, 8);
        sViewsWithIds.put(R.id.btn_change_password, 9);
        sViewsWithIds.put(R.id.tv_login, 10);
    }

    public EditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private EditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow EditTextBindingBase's parameter order, not slot order. Slot 8 comes
        // before slot 7, so swapping them would put each EditText into the other's field.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[9]
            );
        topLayout.setTag(null);
        rootLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        // Called last, after the root is tagged, so the scheduled pass runs on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused: callers get false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
