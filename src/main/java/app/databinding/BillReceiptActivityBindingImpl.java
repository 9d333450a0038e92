/*
 * Looks up twenty-four view slots of a form layout and hands views to the superclass in the order
 * its constructor declares. It then clears a tag, records this binding on the root and requests a
 * rebind. The layout has no variables or observable fields, so setVariable() and onFieldChange()
 * always return false. executeBindings() only resets the dirty flags that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class BillReceiptActivityBindingImpl extends SpinnerFormBindingBase {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot 0 is the only slot without an id entry here. It is cast to RelativeLayout and
        // passed to the superclass.
        VIEW_IDS.put(R.id.second_view, 1);
        VIEW_IDS.put(R.id.view_7f090320, 2);
        VIEW_IDS.put(R.id.ll_check_row, 3);
        VIEW_IDS.put(R.id.subtitleView, 4);
        VIEW_IDS.put(R.id.view_7f09005e, 5);
        VIEW_IDS.put(R.id.fourth_view, 6);
        VIEW_IDS.put(R.id.result_count_text, 7);
        VIEW_IDS.put(R.id.label_uri, 8);
        VIEW_IDS.put(R.id.label_sample, 9);
        VIEW_IDS.put(R.id.filter_label, 10);
        VIEW_IDS.put(R.id.query_input, 11);
        VIEW_IDS.put(R.id.note_required2, 12);
        VIEW_IDS.put(R.id.footer_2, 13);
        VIEW_IDS.put(R.id.input_field_2, 14);
        VIEW_IDS.put(R.id.view_7f090504, 15);
        VIEW_IDS.put(R.id.spinner_encoding, 16);
        VIEW_IDS.put(R.id.header_text, 17);
        VIEW_IDS.put(R.id.sort_spinner, 18);
        VIEW_IDS.put(R.id.sixth_text, 19);
        VIEW_IDS.put(R.id.layout_input, 20);
        VIEW_IDS.put(R.id.input_uri, 21);
        VIEW_IDS.put(R.id.action_button_2, 22);
        VIEW_IDS.put(R.id.set_drive_uri, 23);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears the flags to zero.
     */
    private long mDirtyFlags = -1L;

    public BillReceiptActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is one more than the highest slot, 23. mapBindings() fills an array of that length,
        // so adding a slot above 23 means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, VIEW_IDS));
    }
    private BillReceiptActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 13 goes first and
        // slot 0 goes twelfth. Several TextView arguments sit next to each other, so swapping two
        // of them still compiles but binds the wrong view.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.Button) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[23]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.bottomLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be looked up
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Uses the same lock as hasPendingBindings() and invalidateAll(), so a reset cannot interleave with a flag write.
        synchronized(this) {
                mDirtyFlags = 0;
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
                mDirtyFlags = 1;
        }
        // requestRebind() runs outside the lock, after the flag write has become visible to
        // hasPendingBindings().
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
