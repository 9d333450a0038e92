/*
 * Binds an inflated card-form layout. The public constructor has mapBindings collect the layout's
 * views into a 19-slot array using the static id-to-slot table, passes the root RelativeLayout in
 * slot 0 to HeaderBinding, and casts the other slots to check their types. The binding declares no
 * variables and observes no fields, so its only state is dirtyFlags. invalidateAll sets that flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it, each under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardFormBinding extends HeaderBinding
{
    /**
     * Gives each view id in the layout its slot in the array that mapBindings fills. Slots run
     * from 1 to 18; slot 0 has no id entry here and is read by the constructor as the root
     * RelativeLayout.
     */
    private static final SparseIntArray viewIdIndex;

    static {
        // Ids shared with other layouts get their own slots here, e.g. R.id.card_view is slot 1 here
        // and slot 57 in ProfileFormBinding3.
        viewIdIndex = new SparseIntArray();
        CardFormBinding.viewIdIndex.put(R.id.card_view, 1);
        CardFormBinding.viewIdIndex.put(R.id.ll_form, 2);
        CardFormBinding.viewIdIndex.put(R.id.til_primary, 3);
        CardFormBinding.viewIdIndex.put(R.id.city_input_2, 4);
        CardFormBinding.viewIdIndex.put(R.id.til_secondary, 5);
        CardFormBinding.viewIdIndex.put(R.id.et_secondary, 6);
        CardFormBinding.viewIdIndex.put(R.id.view_7f09043c, 7);
        CardFormBinding.viewIdIndex.put(R.id.btn_primary, 8);
        CardFormBinding.viewIdIndex.put(R.id.ll_summary, 9);
        CardFormBinding.viewIdIndex.put(R.id.tv_title, 10);
        CardFormBinding.viewIdIndex.put(R.id.til_extra, 11);
        CardFormBinding.viewIdIndex.put(R.id.edit_text8_2, 12);
        CardFormBinding.viewIdIndex.put(R.id.ll_secondary_actions, 13);
        CardFormBinding.viewIdIndex.put(R.id.btn_secondary, 14);
        CardFormBinding.viewIdIndex.put(R.id.ll_list, 15);
        CardFormBinding.viewIdIndex.put(R.id.rv_items, 16);
        CardFormBinding.viewIdIndex.put(R.id.ll_footer, 17);
        CardFormBinding.viewIdIndex.put(R.id.button_three, 18);
    }

    /**
     * Zero means nothing is pending and any other value means a rebind is due. It is only written
     * and read inside synchronized blocks on this instance.
     */
    private long dirtyFlags;

    public CardFormBinding(final DataBindingComponent component, final View view) {
        // The size 19 is the highest slot in viewIdIndex, 18, plus one. A view id added with slot
        // 19 needs this size raised to 20 so the array has room for it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, CardFormBinding.viewIdIndex));
    }

    private CardFormBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Counting this call and the casts below, every slot from 0 to 18 is read exactly once.
        super(component, view, (RelativeLayout)bindings[0]);
        this.dirtyFlags = -1L;
        // views the base binding does not keep, cast only for their type check
        final Button btnSecondary = (Button)bindings[14];
        final Button btnPrimary = (Button)bindings[8];
        final Button btnFooter = (Button)bindings[18];
        final CardView cardView = (CardView)bindings[1];
        final TextInputEditText etSecondary = (TextInputEditText)bindings[6];
        final TextInputEditText etPrimary = (TextInputEditText)bindings[4];
        final TextInputEditText etExtra = (TextInputEditText)bindings[12];
        final RecyclerView rvItems = (RecyclerView)bindings[16];
        final LinearLayout llForm = (LinearLayout)bindings[2];
        final LinearLayout llSecondaryActions = (LinearLayout)bindings[13];
        final LinearLayout llFooter = (LinearLayout)bindings[17];
        final LinearLayout llPrimaryActions = (LinearLayout)bindings[7];
        final LinearLayout llSummary = (LinearLayout)bindings[9];
        final LinearLayout llList = (LinearLayout)bindings[15];
        final TextInputLayout tilSecondary = (TextInputLayout)bindings[5];
        final TextInputLayout tilPrimary = (TextInputLayout)bindings[3];
        final TextView tvTitle = (TextView)bindings[10];
        final TextInputLayout tilExtra = (TextInputLayout)bindings[11];
        // The plain tag is cleared after mapping. The keyed R.id.dataBinding tag set next is
        // stored separately and is not affected by this call.
        this.root.setTag(null);
        // register this binding as the root view's tag
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with 1 and requests a rebind, so hasPendingBindings stays true
        // from construction until the first executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so executing only clears the pending flag.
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
        // Returns false for every variable id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }
}
