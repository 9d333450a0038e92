/*
 * Binds a layout holding two CustomSpinnerSelection views, a RecyclerView, a SwipeListView, a
 * SwipeRefreshLayout and a FloatingActionMenu with two FloatingActionButtons to MainScreenBinding.
 * The public constructor collects the views into 34 slots with mapBindings. The private
 * constructor casts the slots to widget and custom view types and passes them to the superclass.
 * Once the root is tagged with this binding, invalidateAll() marks it dirty and requests a rebind.
 * executeBindings() then only clears the flag, because no variable is accepted and no field change
 * triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.SwipeListView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class FloatingMenuBinding extends MainScreenBinding {

    /**
     * Maps ids to slots 1 through 33, one id per slot. Only slot 0, the root RelativeLayout, is
     * left for mapBindings to find by tag. For example, R.id.logo_image maps to 31, so that view
     * is cast to FloatingActionMenu and passed as the seventh view argument.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * All bits start set, so hasPendingBindings() reports a pending change until executeBindings() clears it. This initializer
     * only runs after the superclass constructor returns, so anything that reads the field during
     * that call sees 0.
     */
    private long dirtyFlags = -1L;

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.view_7f090723, 1);
        FloatingMenuBinding.viewIndexes.put(R.id.view_7f0900a6, 2);
        FloatingMenuBinding.viewIndexes.put(R.id.layout2_2, 3);
        FloatingMenuBinding.viewIndexes.put(R.id.view_7f0905bb, 4);
        FloatingMenuBinding.viewIndexes.put(R.id.first_spinner, 5);
        FloatingMenuBinding.viewIndexes.put(R.id.count_text, 6);
        FloatingMenuBinding.viewIndexes.put(R.id.layout7_2, 7);
        FloatingMenuBinding.viewIndexes.put(R.id.second_spinner_4, 8);
        FloatingMenuBinding.viewIndexes.put(R.id.footer_title, 9);
        FloatingMenuBinding.viewIndexes.put(R.id.view_7f090462, 10);
        FloatingMenuBinding.viewIndexes.put(R.id.view_7f09020f, 11);
        FloatingMenuBinding.viewIndexes.put(R.id.edit_text_2, 12);
        FloatingMenuBinding.viewIndexes.put(R.id.footerText, 13);
        FloatingMenuBinding.viewIndexes.put(R.id.layout3_2, 14);
        FloatingMenuBinding.viewIndexes.put(R.id.next_icon, 15);
        FloatingMenuBinding.viewIndexes.put(R.id.status_text, 16);
        FloatingMenuBinding.viewIndexes.put(R.id.prev_icon, 17);
        FloatingMenuBinding.viewIndexes.put(R.id.layout4_2, 18);
        FloatingMenuBinding.viewIndexes.put(R.id.divider, 19);
        FloatingMenuBinding.viewIndexes.put(R.id.shadow_divider, 20);
        FloatingMenuBinding.viewIndexes.put(R.id.top_divider_2, 21);
        FloatingMenuBinding.viewIndexes.put(R.id.section_divider_2, 22);
        FloatingMenuBinding.viewIndexes.put(R.id.bottom_divider, 23);
        FloatingMenuBinding.viewIndexes.put(R.id.footer_divider, 24);
        FloatingMenuBinding.viewIndexes.put(R.id.last_divider, 25);
        FloatingMenuBinding.viewIndexes.put(R.id.item_list_7, 26);
        FloatingMenuBinding.viewIndexes.put(R.id.layout, 27);
        FloatingMenuBinding.viewIndexes.put(R.id.footer_text_2, 28);
        FloatingMenuBinding.viewIndexes.put(R.id.refresh_layout, 29);
        FloatingMenuBinding.viewIndexes.put(R.id.swipe_list, 30);
        FloatingMenuBinding.viewIndexes.put(R.id.logo_image, 31);
        FloatingMenuBinding.viewIndexes.put(R.id.add_button, 32);
        FloatingMenuBinding.viewIndexes.put(R.id.edit_button_2, 33);
    }

    /**
     * The count 34 is one past the highest slot, 33. mapBindings sizes the array from it and walks
     * root once, leaving null in any slot whose view it does not find.
     */
    public FloatingMenuBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, FloatingMenuBinding.viewIndexes));
    }
    /**
     * Passes 24 slots to MainScreenBinding in the order that constructor declares, not in slot
     * order. It then clears the tag on the root at slot 0 and stores this binding on root.
     */
    private FloatingMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 8 become CustomSpinnerSelection, 15 and 17 become IconView, and 30 becomes
        // SwipeListView. Slots 19 through 25 are cast only to View, so any widget type there is
        // accepted. A view of the wrong type under any other id throws ClassCastException during
        // construction.
        super(bindingComponent, root, (EditText) bindings[12], (FloatingActionButton) bindings[32], (FloatingActionButton) bindings[33], (View) bindings[23], (TextView) bindings[9], (TextView) bindings[6], (FloatingActionMenu) bindings[31], (View) bindings[19], (IconView) bindings[17], (IconView) bindings[15], (RecyclerView) bindings[26], (RelativeLayout) bindings[4],
                (View) bindings[24], (CustomSpinnerSelection) bindings[5], (CustomSpinnerSelection) bindings[8], (View) bindings[25], (SwipeListView) bindings[30], (SwipeRefreshLayout) bindings[29], (View) bindings[22], (View) bindings[20], (TextView) bindings[16],
                (TextView) bindings[28], (TextView) bindings[13], (View) bindings[21]);
        View view1 = (View) bindings[2];
        RelativeLayout layout = (RelativeLayout) bindings[27];
        FrameLayout layout1 = (FrameLayout) bindings[11];
        EditText text = (EditText) bindings[12];
        FloatingActionButton button = (FloatingActionButton) bindings[32];
        FloatingActionButton button1 = (FloatingActionButton) bindings[33];
        View view2 = (View) bindings[23];
        TextView view3 = (TextView) bindings[9];
        TextView view4 = (TextView) bindings[6];
        FloatingActionMenu menu = (FloatingActionMenu) bindings[31];
        LinearLayout layout2 = (LinearLayout) bindings[3];
        LinearLayout layout3 = (LinearLayout) bindings[14];
        LinearLayout layout4 = (LinearLayout) bindings[18];
        LinearLayout layout5 = (LinearLayout) bindings[10];
        View view5 = (View) bindings[19];
        IconView view6 = (IconView) bindings[17];
        IconView view7 = (IconView) bindings[15];
        RecyclerView view8 = (RecyclerView) bindings[26];
        RelativeLayout layout6 = (RelativeLayout) bindings[4];
        RelativeLayout layout7 = (RelativeLayout) bindings[7];
        View view9 = (View) bindings[24];
        CustomSpinnerSelection selection = (CustomSpinnerSelection) bindings[5];
        CustomSpinnerSelection selection1 = (CustomSpinnerSelection) bindings[8];
        View view10 = (View) bindings[25];
        SwipeListView view11 = (SwipeListView) bindings[30];
        SwipeRefreshLayout layout8 = (SwipeRefreshLayout) bindings[29];
        View view12 = (View) bindings[22];
        View view13 = (View) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Setting R.id.dataBinding on root lets the library find this binding again from the view.
        // The root's own tag was cleared just before, after mapBindings had used it.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty through invalidateAll(), which also calls requestRebind(). It runs last, so every field
        // is already assigned.
        this.invalidateAll();
    }

    /**
     * Runs in the rebind pass that requestRebind() schedules. Nothing is bound, so it only clears
     * dirtyFlags.
     */
    @Override
    protected final void executeBindings() {
        // Every read and write of dirtyFlags holds this monitor, so executeBindings(), hasPendingBindings() and invalidateAll() see each
        // other's writes across threads.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Reports true from construction until the first executeBindings(), and again after every
     * invalidateAll().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Storing 1 overwrites any earlier value, so repeated calls before a rebind leave the same
     * state.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // This call comes after the lock is released, so requestRebind() never runs while this monitor is
        // held.
        this.requestRebind();
    }

    /**
     * Rejects every variable id by returning false, and never stores the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * A false result means that no change notification causes a rebind, whatever its ids.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
