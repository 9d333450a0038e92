/*
 * Maps the 47-slot layout's view ids to array slots, lets ViewDataBinding.mapBindings fill that
 * array from the inflated tree, and hands the views to the superclass fields by casting each slot.
 * Slots 0 and 1 have no id entry and are found through layout tags, which the constructor then
 * clears. The layout declares no variables or observed fields, so the only state is dirtyFlags.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under this object's monitor. A rebind therefore changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

/**
 * Binding for a layout of 47 slots. Each view is cast to its widget type and passed to
 * TokenSettingActivityBinding in that constructor's parameter order.
 */
public final class TokenSettingActivityBindingImpl extends TokenSettingActivityBinding
{
    /**
     * Slot index for each view id, which is where mapBindings stores the found view in the array
     * the private constructor reads.
     */
    private static final SparseIntArray viewIndexMap;
    /**
     * Only ever written as -1L, 1L or 0L, and read and written only inside synchronized (this)
     * blocks.
     */
    private long dirtyFlags;
    
    static {
        (viewIndexMap = new SparseIntArray()).put(R.id.top_divider, 2);
        // Slots 2 to 46 are each given once; an added view needs the next free slot, and the 47
        // passed to mapBindings must grow to match.
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0905e5, 3);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.text_view_b, 4);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0905fb, 5);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0907d7, 6);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.switch_enabled, 7);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.layout_top, 8);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.check_box_five, 9);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f090742, 10);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.edit_text4, 11);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.first_check_box, 12);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.second_check_box, 13);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0903c7, 14);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f090870, 15);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.switch_last, 16);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0903c8, 17);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f090821, 18);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.edit_text3_2, 19);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.check_box_seven, 20);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.layout_c, 21);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0907d8, 22);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.edit_text5, 23);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.check_box_two, 24);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.layout_b, 25);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0907d9, 26);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.edit_text6, 27);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f09071b, 28);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.spinner_two, 29);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.header_text, 30);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.spinner_one, 31);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.sixth_text, 32);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0903c9, 33);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0907ec, 34);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.switch_alternate, 35);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0903ca, 36);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.check_box_six, 37);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.layout_a, 38);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0907b5, 39);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.edit_text1, 40);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.check_box_one, 41);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.layout_linear, 42);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.view_7f0907b6, 43);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.edit_text2_2, 44);
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.save_button_3, 45);
        // 46 is the highest slot, which is why the array has 47 entries.
        TokenSettingActivityBindingImpl.viewIndexMap.put(R.id.cancel_button, 46);
    }
    
    public TokenSettingActivityBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // A slot whose view is not found stays null, and the casts in the private constructor pass
        // that null on to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 47, null, TokenSettingActivityBindingImpl.viewIndexMap));
    }
    
    // bindings holds the views found by mapBindings, at the indexes given in viewIndexMap
    private TokenSettingActivityBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The order of arguments must follow the superclass constructor's parameters, and a slot
        // cast to the wrong widget type throws ClassCastException here. Thirty slots are passed.
        // Slot 0 is only used for its tag below, and slots 2, 3, 5, 6, 14, 15, 17, 18, 22, 26, 28,
        // 33, 34, 36, 39 and 43 are mapped but kept by no field.
        super(bindingComponent, view, (Switch)bindings[7], (RelativeLayout)bindings[1], (LinearLayout)bindings[42], (Switch)bindings[35], (Button)bindings[45], (CheckBox)bindings[41], (CheckBox)bindings[24], (CheckBox)bindings[12], (CheckBox)bindings[13], (CheckBox)bindings[9], (CheckBox)bindings[37], (CheckBox)bindings[20], (EditText)bindings[40], (EditText)bindings[44], (EditText)bindings[19], (EditText)bindings[11], (EditText)bindings[23], (EditText)bindings[27], (TextView)bindings[30], (TextView)bindings[32], (RelativeLayout)bindings[8], (Button)bindings[46], (Spinner)bindings[31], (Spinner)bindings[29], (Switch)bindings[16], (LinearLayout)bindings[38], (LinearLayout)bindings[25], (LinearLayout)bindings[21], (TextView)bindings[10], (TextView)bindings[4]);
        // -1L sets all 64 bits. invalidateAll() below narrows this to 1L, and hasPendingBindings() reports true for both
        // values.
        this.dirtyFlags = -1L;
        // container is a field set by the superclass constructor above, so it can only be read
        // after that call.
        this.container.setTag(null);
        ((ScrollView)bindings[0]).setTag(null);
        // Uses the dataBinding key, which is separate from the plain tag cleared above, so the
        // binding can be looked up from the root view.
        view.setTag(R.id.dataBinding, this);
        // Runs last so requestRebind() sees every field and tag already set.
        this.invalidateAll();
    }
    
    /**
     * No variables exist to apply, so executing the bindings only marks them clean.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    /**
     * True while any bit is set, e.g. 1L after invalidateAll(). Returns false only once executeBindings() has reset it to
     * 0L.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Sets bit 0 under the lock and calls requestRebind() only after releasing it, so requestRebind() never runs while
     * this monitor is held here.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Returns false for every id, since the layout declares no variables; the call changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a change report never marks this binding dirty or
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
