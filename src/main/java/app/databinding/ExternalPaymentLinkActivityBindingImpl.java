package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

/**
 * Binding for a layout with no bound variables. It only hands the views to the inherited fields,
 * so a rebind does nothing but clear the dirty flag.
 */
public final class ExternalPaymentLinkActivityBindingImpl extends SettingsPanelBinding  {

    /**
     * Maps a view id to that view's slot in the array built by mapBindings. Slots 0 and 1 are not
     * listed here: mapBindings places them from the views' tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_7f090723, 2);
        sViewsWithIds.put(R.id.view_7f09031e, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.view_7f090654, 5);
        sViewsWithIds.put(R.id.view_7f0905f0, 6);
        sViewsWithIds.put(R.id.view_7f090759, 7);
        sViewsWithIds.put(R.id.view_7f0905e6, 8);
        sViewsWithIds.put(R.id.mode_spinner, 9);
        sViewsWithIds.put(R.id.header_text, 10);
        sViewsWithIds.put(R.id.view_7f09060b, 11);
        sViewsWithIds.put(R.id.first_switch, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.view_7f090742, 14);
        sViewsWithIds.put(R.id.fourth_input, 15);
        sViewsWithIds.put(R.id.first_check_box, 16);
        sViewsWithIds.put(R.id.second_check_box, 17);
        sViewsWithIds.put(R.id.view_7f09060a, 18);
        sViewsWithIds.put(R.id.second_switch, 19);
        sViewsWithIds.put(R.id.middle_layout, 20);
        sViewsWithIds.put(R.id.label1, 21);
        sViewsWithIds.put(R.id.item_list, 22);
        sViewsWithIds.put(R.id.ll_buttons, 23);
        sViewsWithIds.put(R.id.label3, 24);
        sViewsWithIds.put(R.id.label4, 25);
        sViewsWithIds.put(R.id.top_layout, 26);
        sViewsWithIds.put(R.id.card_view, 27);
        sViewsWithIds.put(R.id.label5, 28);
        sViewsWithIds.put(R.id.view_7f0907cc, 29);
        sViewsWithIds.put(R.id.third_input, 30);
        sViewsWithIds.put(R.id.view_7f0907ca, 31);
        sViewsWithIds.put(R.id.second_input, 32);
        sViewsWithIds.put(R.id.view_7f0907b4, 33);
        sViewsWithIds.put(R.id.first_input, 34);
        sViewsWithIds.put(R.id.view_7f09043c, 35);
        sViewsWithIds.put(R.id.button_one, 36);
        sViewsWithIds.put(R.id.button_three, 37);
        sViewsWithIds.put(R.id.view_7f0905f6, 38);
    }

    public ExternalPaymentLinkActivityBindingImpl(DataBindingComponent bindingComponent,View root) {
        // 39 is the array length. It must exceed the highest slot in use, which is 38, or
        // mapBindings writes out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private ExternalPaymentLinkActivityBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction throws
        // ClassCastException. The argument order must follow the base constructor's parameter
        // order.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[37]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.Switch) bindings[12]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[15]
            , (android.widget.Switch) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            );
        // These two views were placed by tag. Their tags are cleared once they are mapped.
        this.leftMain.setTag(null);
        this.rootLayout.setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // Must come last, after every field and tag is set, because it schedules the first rebind.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because no variables are tracked.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the flag lock is never held across the rebind
        // request.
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
            // There is nothing to apply. Clearing the flag is what makes hasPendingBindings return
            // false.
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
