/*
 * Binds a profile-creation layout to the view fields declared in DetailFormBaseBinding, with no
 * layout variables and no observed data. The public constructor asks ViewDataBinding.mapBindings
 * to walk the view tree once and fill a 37-slot array, using sViewsWithIds for views found by id.
 * The private constructor then hands chosen slots to the base class in that class's parameter
 * order, clears the tags on views found by tag, and registers itself on the root. The dirty flag
 * is the only mutable state: invalidateAll() sets it and requests a rebind, executeBindings()
 * clears it, and hasPendingBindings() reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class CreateAbhaProfileActivityBindingImpl extends DetailFormBaseBinding {

    /**
     * Static and shared by every instance, and filled once when the class loads. Slots 0 to 2 have
     * no entry here, so mapBindings must find those views by their binding tags instead of by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.section_divider, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.button_bar, 6);
        sViewsWithIds.put(R.id.first_text, 7);
        sViewsWithIds.put(R.id.text_view_5, 8);
        sViewsWithIds.put(R.id.status_panel3, 9);
        sViewsWithIds.put(R.id.set_collection, 10);
        sViewsWithIds.put(R.id.status_panel2, 11);
        sViewsWithIds.put(R.id.email, 12);
        sViewsWithIds.put(R.id.source, 13);
        sViewsWithIds.put(R.id.emf_status, 14);
        sViewsWithIds.put(R.id.type_label, 15);
        sViewsWithIds.put(R.id.view_7f09030a, 16);
        sViewsWithIds.put(R.id.rbtnthird, 17);
        sViewsWithIds.put(R.id.rbtnMale, 18);
        sViewsWithIds.put(R.id.rbtnfemale, 19);
        sViewsWithIds.put(R.id.status_label, 20);
        sViewsWithIds.put(R.id.street, 21);
        sViewsWithIds.put(R.id.view_7f09043c, 22);
        sViewsWithIds.put(R.id.delete_button, 23);
        sViewsWithIds.put(R.id.second_button_2, 24);
        sViewsWithIds.put(R.id.action_layout, 25);
        sViewsWithIds.put(R.id.card_view, 26);
        sViewsWithIds.put(R.id.text_view22_4, 27);
        sViewsWithIds.put(R.id.view_7f090412, 28);
        sViewsWithIds.put(R.id.extra_field, 29);
        sViewsWithIds.put(R.id.tag, 30);
        sViewsWithIds.put(R.id.contacts, 31);
        sViewsWithIds.put(R.id.title, 32);
        sViewsWithIds.put(R.id.view_7f090427, 33);
        sViewsWithIds.put(R.id.view_7f0900cc, 34);
        sViewsWithIds.put(R.id.done, 35);
        sViewsWithIds.put(R.id.bottom_layout_5, 36);
    }

    /**
     * Every bit set until invalidateAll() in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public CreateAbhaProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 must be larger than the largest slot in sViewsWithIds, which is 36
        // (R.id.bottom_layout_5); a slot at or beyond the length would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private CreateAbhaProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DetailFormBaseBinding's parameter order, not slot order: bindings[35]
        // (R.id.done) becomes done and bindings[7] (R.id.first_text) becomes comment. Each cast
        // throws ClassCastException if the layout puts a different view type in that slot.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (View) bindings[3], (Button) bindings[35], (Button) bindings[23], (Button) bindings[10], (Button) bindings[24], (TextView) bindings[32], (EditText) bindings[7], (EditText) bindings[12], (EditText) bindings[14], (EditText) bindings[13], (TextView) bindings[15], (EditText) bindings[21], (EditText) bindings[29], (RadioGroup) bindings[16], (LinearLayout) bindings[6], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (RadioButton) bindings[18], (RadioButton) bindings[19], (RadioButton) bindings[17], (RelativeLayout) bindings[2], (RelativeLayout) bindings[25], (RelativeLayout) bindings[36], (RecyclerView) bindings[31], (TextView) bindings[30], (TextView) bindings[20], (TextView) bindings[5], (TextView) bindings[8]);
        // Slots 1, 0 and 2 were located by tag, so their tags are cleared once the references are
        // held.
        this.headerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.formLayout.setTag(null);
        // associate this binding with its root view
        root.setTag(R.id.dataBinding, this);
        // Schedules the first binding pass through requestRebind(), so hasPendingBindings() is
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // No view is updated here; the pass only records that nothing is pending.
        synchronized (this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings() and invalidateAll() write under.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as unknown, since this binding holds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super is given a local field count of 0, so no observed field can report a change here.
        return false;
    }
}
