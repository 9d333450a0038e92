/*
 * Binds a screen of two layouts, a tab strip and a pager, with no variables. The constructor maps
 * views into five slots, passes four to the base class, type-checks the fifth and registers itself
 * on the root view. After that, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import apps.driefcasefordoctors.com.R;
import com.google.android.material.tabs.TabLayout;

public final class HprRegisterActivityBindingImpl extends TabPagerBinding {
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
        // The map starts at 2 because slots 0 and 1 come from view tags that mapBindings reads,
        // not from ids. For example, R.id.tab_layout maps to 3 and is cast to TabLayout.
        sparseIntArray.put(R.id.top_divider, 2);
        sparseIntArray.put(R.id.tab_layout, 3);
        sparseIntArray.put(R.id.view_pager_2, 4);
    }

    public HprRegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    private HprRegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is passed before slot 0, so the base's first RelativeLayout parameter receives
        // bindings[1]. Swapping them compiles but binds the wrong layout.
        super(bindingComponent, view, (RelativeLayout) bindings[1], (RelativeLayout) bindings[0],
                (TabLayout) bindings[3], (ViewPager) bindings[4]);
        // Every bit dirty until invalidateAll() below replaces it with 1, which still reads as dirty.
        this.mDirt_flg = -1L;
        // view not kept by the base class is only type-checked
        View view2 = (View) bindings[2];
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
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
