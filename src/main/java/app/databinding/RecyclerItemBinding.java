/*
 * Binds a layout with an image, a RecyclerView and a subtitle TextView, with no variables. The
 * constructor maps nine slots, passes four views to the base class, type-checks four more, clears
 * tags and registers itself on the root view. After that, executeBindings only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class RecyclerItemBinding extends ImageListBinding3 {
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
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slots 0 and 1 come from view tags, so the id map starts at 2. R.id.recycler_list maps to
        // 7, which the constructor casts to RecyclerView.
        sparseIntArray.put(R.id.view_7f090723, 2);
        sparseIntArray.put(R.id.view_7f09031e, 3);
        sparseIntArray.put(R.id.subtitleView, 4);
        sparseIntArray.put(R.id.view_7f090537, 5);
        sparseIntArray.put(R.id.image_view_5, 6);
        sparseIntArray.put(R.id.recycler_list, 7);
        sparseIntArray.put(R.id.second_view, 8);
    }

    public RecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nine slots, indices 0 to 8: one per mapped id plus the two tagged views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdToIndex));
    }

    private RecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base arguments run image, list, root layout and subtitle, from slots 6, 7, 0 and 4. A
        // type mismatch in any slot throws ClassCastException when the binding is created.
        super(bindingComponent, view, (ImageView) bindings[6], (RecyclerView) bindings[7],
                (RelativeLayout) bindings[0], (TextView) bindings[4]);
        // Every bit dirty until invalidateAll() below replaces it with 1, which still reads as dirty.
        this.mDirt_flg = -1L;
        // views not kept by the base class are only type-checked
        View view2 = (View) bindings[8];
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        ImageView imageView2 = (ImageView) bindings[5];
        View view3 = (View) bindings[2];
        ((LinearLayout) bindings[1]).setTag(null);
        // Together with the slot 1 LinearLayout on the line above, which the base class does not
        // receive, this clears tags that mapBindings has already read.
        this.containerLayout.setTag(null);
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
