/*
 * Builds the binding for one inflated layout. mapBindings walks the view tree once and fills an
 * array of views, and 25 of them go to the superclass constructor. After that, only a one-bit
 * dirty flag is kept. invalidateAll in the constructor marks the flag dirty and requests a rebind.
 * executeBindings later clears it without touching any view, because no variables or observables
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class DetailFormBinding extends OverallAnalysisReportActivityBinding {

    /**
     * Slots 0 and 1 have no entry here, so mapBindings places those two views by their binding
     * tags rather than by id. Every other listed view goes to its fixed slot.
     */
    private static final SparseIntArray viewIdIndex;
    /**
     * Starts at -1, then invalidateAll in the constructor sets it to 1. Any nonzero value means a
     * rebind is pending.
     */
    private long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.view_7f090723, 2);
        viewIdIndex.put(R.id.view_7f09031e, 3);
        viewIdIndex.put(R.id.subtitleView, 4);
        viewIdIndex.put(R.id.view_7f0905f3, 5);
        viewIdIndex.put(R.id.spinner_3, 6);
        viewIdIndex.put(R.id.text_view7_6, 7);
        viewIdIndex.put(R.id.relative_layout8, 8);
        viewIdIndex.put(R.id.spinner9, 9);
        viewIdIndex.put(R.id.text_view10_4, 10);
        viewIdIndex.put(R.id.relative_layout11, 11);
        viewIdIndex.put(R.id.spinner12, 12);
        viewIdIndex.put(R.id.text_view13_2, 13);
        viewIdIndex.put(R.id.relative_layout14, 14);
        viewIdIndex.put(R.id.text_view15_4, 15);
        viewIdIndex.put(R.id.text_view16_2, 16);
        viewIdIndex.put(R.id.relative_layout17, 17);
        viewIdIndex.put(R.id.text_view18_3, 18);
        viewIdIndex.put(R.id.ll_buttons, 19);
        viewIdIndex.put(R.id.label3, 20);
        viewIdIndex.put(R.id.label4, 21);
        viewIdIndex.put(R.id.relative_layout22, 22);
        viewIdIndex.put(R.id.card_view, 23);
        viewIdIndex.put(R.id.text_view22_4, 24);
        viewIdIndex.put(R.id.text_view23_3, 25);
        viewIdIndex.put(R.id.recycler_view26, 26);
        viewIdIndex.put(R.id.linear_layout25, 27);
        viewIdIndex.put(R.id.edit_button, 28);
        viewIdIndex.put(R.id.cancel_button_2, 29);
        viewIdIndex.put(R.id.content_layout, 30);
        viewIdIndex.put(R.id.view_7f09079f, 31);
        viewIdIndex.put(R.id.list_view_4, 32);
        viewIdIndex.put(R.id.back_button, 33);
        viewIdIndex.put(R.id.title_view, 34);
    }

    public DetailFormBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 35 is one more than the highest slot in viewIdIndex, which is 34, so
        // indices 0 through 34 all fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, viewIdIndex));
    }

    private DetailFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The arguments follow the superclass parameter order, not slot order. Each cast must
        // match the view class in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root
                , (LinearLayout) objects[1]
                , (Button) objects[28]
                , (LinearLayout) objects[19]
                , (Spinner) objects[9]
                , (Spinner) objects[6]
                , (RelativeLayout) objects[0]
                , (RelativeLayout) objects[14]
                , (RelativeLayout) objects[8]
                , (RelativeLayout) objects[30]
                , (RelativeLayout) objects[22]
                , (RelativeLayout) objects[17]
                , (RelativeLayout) objects[11]
                , (RecyclerView) objects[32]
                , (RecyclerView) objects[26]
                , (TextView) objects[4]
                , (TextView) objects[20]
                , (TextView) objects[34]
                , (TextView) objects[15]
                , (TextView) objects[13]
                , (TextView) objects[16]
                , (TextView) objects[21]
                , (TextView) objects[7]
                , (TextView) objects[10]
                , (TextView) objects[18]
                , (Spinner) objects[12]
        );
        this.titleLayout.setTag(null);
        this.viewPager.setTag(null);
        // Registers this binding on the root view so the library can later find it from that view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, because it schedules executeBindings.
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
            // The flag is written under the lock so hasPendingBindings sees it, and requestRebind
            // is called only after the lock is released.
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
