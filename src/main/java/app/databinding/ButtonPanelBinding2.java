package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding with no bound variables that fills the ActionBarBinding fields.
 */
public final class ButtonPanelBinding2 extends ActionBarBinding  {

    /**
     * Maps a view id to its slot. Slots 0 and 1 are placed by mapBindings from tags. Both have
     * their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298083, 2);
        sViewsWithIds.put(2131297054, 3);
        sViewsWithIds.put(2131298277, 4);
        sViewsWithIds.put(2131297089, 5);
        sViewsWithIds.put(2131298171, 6);
        sViewsWithIds.put(2131297090, 7);
        sViewsWithIds.put(2131298172, 8);
        sViewsWithIds.put(2131298188, 9);
        sViewsWithIds.put(2131296520, 10);
        sViewsWithIds.put(2131297469, 11);
        sViewsWithIds.put(2131296426, 12);
    }

    public ButtonPanelBinding2(DataBindingComponent bindingComponent,View root) {
        // The length 13 must exceed the highest slot used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ButtonPanelBinding2(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        // Arguments follow ActionBarBinding's parameter order. Slot 10 becomes actionButton and
        // slot 11 closeButton. Slot 0 is the container.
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
        // container is slot 0. Its tag is cleared the same way as slot 1's.
        this.container.setTag(null);
        // register this binding on the root view
        root.setTag(2131296692, this);
        // Called last so the first rebind sees every field set.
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
