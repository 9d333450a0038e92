/*
 * Binds an inflated form layout whose superclass takes no view arguments. mapBindings fills a
 * 43-slot array, and only slot 0 is read back, as a ScrollView whose tag is cleared. A one-bit
 * dirty flag records whether a rebind is pending. invalidateAll sets it during construction and
 * requests a rebind, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class FilterFormBinding extends EditFormBinding {

    /**
     * Slot 0 has no entry, so mapBindings fills it from a binding tag rather than an id. The 42
     * listed ids fill slots 1 through 42.
     */
    private static final SparseIntArray viewIdIndex;
    /**
     * Starts at -1, and invalidateAll sets it to 1 before the constructor returns. A nonzero value
     * means a rebind is pending.
     */
    private long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.view_7f090475, 1);
        viewIdIndex.put(R.id.view_7f0903ae, 2);
        viewIdIndex.put(R.id.view_7f090438, 3);
        viewIdIndex.put(R.id.relative_layout4, 4);
        viewIdIndex.put(R.id.twelfth_text_view, 5);
        viewIdIndex.put(R.id.footer_title, 6);
        viewIdIndex.put(R.id.view_7f090090, 7);
        viewIdIndex.put(R.id.view_7f0907fe, 8);
        viewIdIndex.put(R.id.view_7f09044d, 9);
        viewIdIndex.put(R.id.view_7f0907ff, 10);
        viewIdIndex.put(R.id.view_7f090800, 11);
        viewIdIndex.put(R.id.view_7f090259, 12);
        viewIdIndex.put(R.id.view_7f090444, 13);
        viewIdIndex.put(R.id.view_7f090258, 14);
        viewIdIndex.put(R.id.view_7f09025a, 15);
        viewIdIndex.put(R.id.checkBoxTwo, 16);
        viewIdIndex.put(R.id.view_7f090261, 17);
        viewIdIndex.put(R.id.checkBoxThree, 18);
        viewIdIndex.put(R.id.view_7f09086b, 19);
        viewIdIndex.put(R.id.view_7f09042f, 20);
        viewIdIndex.put(R.id.optionOne, 21);
        viewIdIndex.put(R.id.optionFour, 22);
        viewIdIndex.put(R.id.optionTwo, 23);
        viewIdIndex.put(R.id.optionThree, 24);
        viewIdIndex.put(R.id.view_7f09082d, 25);
        viewIdIndex.put(R.id.view_7f090260, 26);
        viewIdIndex.put(R.id.checkBoxOne, 27);
        viewIdIndex.put(R.id.view_7f0900fa, 28);
        viewIdIndex.put(R.id.view_7f0900c7, 29);
        viewIdIndex.put(R.id.actionButton, 30);
        viewIdIndex.put(R.id.view_7f0905ca, 31);
        viewIdIndex.put(R.id.view_7f090872, 32);
        viewIdIndex.put(R.id.tenth_text_view, 33);
        viewIdIndex.put(R.id.recycler_view_2, 34);
        viewIdIndex.put(R.id.view_7f0900d5, 35);
        viewIdIndex.put(R.id.view_7f0902c3, 36);
        viewIdIndex.put(R.id.confirmButton, 37);
        viewIdIndex.put(R.id.view_7f0901c5, 38);
        viewIdIndex.put(R.id.view_7f0905ba, 39);
        viewIdIndex.put(R.id.view_7f090693, 40);
        viewIdIndex.put(R.id.title_text_2, 41);
        viewIdIndex.put(R.id.view_7f090101, 42);
    }

    public FilterFormBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 43 is one above the highest slot, 42, so no mapped index falls outside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, viewIdIndex));
    }

    private FilterFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass is built before any view is read. The cast of slot 0 to ScrollView that
        // follows throws ClassCastException if that view is another class, and the view's tag is
        // then cleared.
        super(bindingComponent, root);
        ((ScrollView) objects[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the library looks it
        // up.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock so a concurrent hasPendingBindings call reads it
            // consistently.
            dirtyFlags = 0x1L;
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
