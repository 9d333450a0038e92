/*
 * Binds a search-style layout with an icon, a RecyclerView, a title, an input, a button and a
 * subtitle. The constructor maps the views into a 10-slot array by id, passes six to
 * ImageRecyclerBinding, and casts the other four to check their types, including the root in slot
 * 0. It then clears the root's plain tag, registers itself, and marks bindings pending. dirtyFlags
 * only goes between 1, set by invalidateAll, and 0, set by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class RecyclerFormBinding extends ImageRecyclerBinding
{
    /**
     * Slots 1 to 9 come from view ids. Slot 0 has no entry and is read by the constructor as the
     * root RelativeLayout.
     */
    private static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        RecyclerFormBinding.viewIdIndex.put(R.id.view_7f09031e, 1);
        RecyclerFormBinding.viewIdIndex.put(R.id.subtitleView, 2);
        RecyclerFormBinding.viewIdIndex.put(R.id.title_view_3, 3);
        RecyclerFormBinding.viewIdIndex.put(R.id.view_7f090537, 4);
        RecyclerFormBinding.viewIdIndex.put(R.id.icon_view_2, 5);
        RecyclerFormBinding.viewIdIndex.put(R.id.list_view_5, 6);
        RecyclerFormBinding.viewIdIndex.put(R.id.edit_text_3, 7);
        RecyclerFormBinding.viewIdIndex.put(R.id.action_button_4, 8);
        RecyclerFormBinding.viewIdIndex.put(R.id.second_view, 9);
    }

    private long dirtyFlags;

    public RecyclerFormBinding(final DataBindingComponent component, final View view) {
        // The size 10 is the highest mapped slot, 9, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, RecyclerFormBinding.viewIdIndex));
    }

    private RecyclerFormBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // The six views must follow ImageRecyclerBinding's parameter order. The two TextViews,
        // slots 3 and 2, could be swapped and still compile. Across this call and the locals
        // below, each slot from 0 to 9 is read exactly once.
        super(component, view, (ImageView)bindings[5], (RecyclerView)bindings[6], (TextView)bindings[3], (EditText)bindings[7], (Button)bindings[8], (TextView)bindings[2]);
        this.dirtyFlags = -1L;
        // views the base binding does not keep, cast only for their type check
        final View dividerDown = (View)bindings[9];
        final LinearLayout llToolbar = (LinearLayout)bindings[1];
        final ImageView ivSearchSend = (ImageView)bindings[4];
        final RelativeLayout rlRoot = (RelativeLayout)bindings[0];
        // Only the plain tag is cleared; the keyed R.id.dataBinding tag set next is separate.
        rlRoot.setTag(null);
        // register this binding as the root view's tag
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 1 and requests a rebind, so a binding is pending from construction
        // on.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, as this binding has no variables to apply.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
