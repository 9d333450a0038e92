/*
 * Binds a layout of a title, an icon and an expandable list, with no variables. The constructor
 * maps views by id into four slots, hands all four to the base class, registers itself on the root
 * view and marks itself dirty. After that, executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ExpandableListBinding4 extends ExpandableListBinding3 {
    private static final SparseIntArray viewIdToIndex;
    private long mDirt_flg;

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirt_flg = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirt_flg != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirt_flg = 1L;
        }
        requestRebind();
    }

    static {
        // R.id.expandable_list_3 maps to 3, so bindings[3] is the ExpandableListView passed first
        // to the base class. Slot 0 is the root, filled from its layout tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.title_text_5, 1);
        sparseIntArray.put(R.id.icon_view_5, 2);
        sparseIntArray.put(R.id.expandable_list_3, 3);
    }

    public ExpandableListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    private ExpandableListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: list, root, icon and title come
        // from slots 3, 0, 2 and 1. A wrong cast here throws ClassCastException when the binding
        // is created.
        super(bindingComponent, view, (ExpandableListView) bindings[3], (RelativeLayout) bindings[0],
                (ImageView) bindings[2], (TextView) bindings[1]);
        // Every bit dirty until invalidateAll() below replaces it with 1, which still reads as dirty.
        this.mDirt_flg = -1L;
        this.rootLayout.setTag(null);
        // registers this binding on its root view
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
