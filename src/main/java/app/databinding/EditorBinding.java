/*
 * Binds a scrolling form of ten EditTexts plus layout and text views to the view fields of
 * EditFormBinding, with no data variables. The constructor resolves twenty-three slots, passes
 * every slot from 1 to 22 to the superclass, clears the root tag, registers itself on the root and
 * calls invalidateAll(). The dirty flags start at -1, are set to 1 on invalidation and are cleared
 * to 0 when executeBindings() runs, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class EditorBinding extends EditFormBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Ids map to slots 1 through 22. The even slots 8 to 16 hold EditTexts and the odd slots 7
        // to 15 hold TextViews, so the two types alternate in that range.
        VIEW_IDS.put(R.id.relative_layout4, 1);
        VIEW_IDS.put(R.id.twelfth_text_view, 2);
        VIEW_IDS.put(R.id.footer_title, 3);
        VIEW_IDS.put(R.id.view_7f09045f, 4);
        VIEW_IDS.put(R.id.view_7f0907ea, 5);
        VIEW_IDS.put(R.id.view_7f0907eb, 6);
        VIEW_IDS.put(R.id.view_7f090860, 7);
        VIEW_IDS.put(R.id.view_7f09026b, 8);
        VIEW_IDS.put(R.id.view_7f090861, 9);
        VIEW_IDS.put(R.id.view_7f09026c, 10);
        VIEW_IDS.put(R.id.view_7f090862, 11);
        VIEW_IDS.put(R.id.view_7f09026d, 12);
        VIEW_IDS.put(R.id.view_7f090863, 13);
        VIEW_IDS.put(R.id.view_7f09026e, 14);
        VIEW_IDS.put(R.id.view_7f090864, 15);
        VIEW_IDS.put(R.id.view_7f09026f, 16);
        VIEW_IDS.put(R.id.name_text_2, 17);
        VIEW_IDS.put(R.id.view_7f09024c, 18);
        VIEW_IDS.put(R.id.view_7f09024d, 19);
        VIEW_IDS.put(R.id.view_7f09024e, 20);
        VIEW_IDS.put(R.id.view_7f09024f, 21);
        VIEW_IDS.put(R.id.view_7f090250, 22);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    public EditorBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is one more than the highest slot, 22, and matches the array length that
        // mapBindings() must return.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, VIEW_IDS));
    }
    private EditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root selects an EditFormBinding constructor that takes views, while
        // FragmentContactUsBindingImpl calls one that takes none. The ten EditTexts come first, slots 18 to 22
        // and then the even slots 8 to 16. Order matters, because same-typed views can be swapped
        // without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so that the binding can be retrieved from that
        // view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind before the constructor returns, so the
        // first pass is requested as soon as the views are mapped.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    /**
     * Any nonzero value counts as pending, so both the initial -1 and the 1 set by invalidateAll()
     * make this return true.
     */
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
                // Set under the lock before requestRebind() runs, so hasPendingBindings() already reports pending work by then.
                mDirtyFlags = 1;
        }
        requestRebind();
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
