/*
 * Binds a layout holding a card, a text input and a button, with no variables or expressions.
 * Construction maps the views by id, keeps the root in the base class, registers the binding on
 * the view and marks it dirty. A rebind then only clears the dirty flag, because nothing is
 * written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardInputBinding extends HeaderBinding {
    private static final SparseIntArray viewIdToIndex;
    /**
     * Dirty flag, read and written only under synchronized (this); any nonzero value means
     * bindings are pending.
     */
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
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because
        // mapBindings puts the root view, found by its layout tag, there. For example,
        // R.id.btn_primary maps to 6, so bindings[6] is cast to Button below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.card_view, 1);
        sparseIntArray.put(R.id.til_secondary, 2);
        sparseIntArray.put(R.id.text_input_edit_text, 3);
        sparseIntArray.put(R.id.text_view_5, 4);
        sparseIntArray.put(R.id.view_7f09043c, 5);
        sparseIntArray.put(R.id.btn_primary, 6);
    }

    public CardInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots cover indices 0 through 6: the root plus the six mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdToIndex));
    }

    private CardInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RelativeLayout) bindings[0]);
        // Every bit dirty until invalidateAll() below replaces it with 1, which still reads as dirty.
        this.mDirt_flg = -1L;
        // views not kept by the base class are only type-checked
        Button button = (Button) bindings[6];
        CardView cardView = (CardView) bindings[1];
        TextInputEditText textInputEditText = (TextInputEditText) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[2];
        TextView textView = (TextView) bindings[4];
        // Clears the root's tag once mapBindings has read it.
        this.root.setTag(null);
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
