/*
 * Concrete binding for a layout of thirteen views. It locates them through mapBindings, passes
 * seven of them up to ActionBarBinding, registers itself on the root view and marks itself dirty.
 * No variables or observable fields are declared, so setVariable and onFieldChange always decline
 * and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class ActivityDocumentLinkSettingBindingImpl extends ActionBarBinding  {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 are absent because
     * mapBindings finds those two views by their binding tags, not by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_7f090723, 2);
        sViewsWithIds.put(R.id.view_7f09031e, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.logo_image_3, 5);
        sViewsWithIds.put(R.id.view_7f09077b, 6);
        sViewsWithIds.put(R.id.menu_image, 7);
        sViewsWithIds.put(R.id.view_7f09077c, 8);
        sViewsWithIds.put(R.id.footer_subtitle, 9);
        sViewsWithIds.put(R.id.action_button_2, 10);
        sViewsWithIds.put(R.id.close_button, 11);
        sViewsWithIds.put(R.id.second_view, 12);
    }

    public ActivityDocumentLinkSettingBindingImpl(DataBindingComponent bindingComponent,View root) {
        // Thirteen slots cover the highest index, 12. For example, close_button maps to slot 11,
        // which becomes closeButton in the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityDocumentLinkSettingBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // container received bindings[0], so this clears the root view's binding tag just as the
        // line above does for slot 1; slots 2, 3, 6, 8 and 12 are located but kept in no field.
        this.container.setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // Raises the dirty flag from its initial -1 to 1 and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
