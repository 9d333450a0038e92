package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout with no bound variables. It only hands the views to the inherited fields,
 * so a rebind does nothing but clear the dirty flag.
 */
public final class ProfileFormBinding5 extends SettingsPanelBinding  {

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
        sViewsWithIds.put(2131298083, 2);
        sViewsWithIds.put(2131297054, 3);
        sViewsWithIds.put(2131298277, 4);
        sViewsWithIds.put(2131297876, 5);
        sViewsWithIds.put(2131297776, 6);
        sViewsWithIds.put(2131298137, 7);
        sViewsWithIds.put(2131297766, 8);
        sViewsWithIds.put(2131297933, 9);
        sViewsWithIds.put(2131297108, 10);
        sViewsWithIds.put(2131297803, 11);
        sViewsWithIds.put(2131296767, 12);
        sViewsWithIds.put(2131297804, 13);
        sViewsWithIds.put(2131298114, 14);
        sViewsWithIds.put(2131296913, 15);
        sViewsWithIds.put(2131296565, 16);
        sViewsWithIds.put(2131296566, 17);
        sViewsWithIds.put(2131297802, 18);
        sViewsWithIds.put(2131296977, 19);
        sViewsWithIds.put(2131297796, 20);
        sViewsWithIds.put(2131298110, 21);
        sViewsWithIds.put(2131297831, 22);
        sViewsWithIds.put(2131296440, 23);
        sViewsWithIds.put(2131298117, 24);
        sViewsWithIds.put(2131298192, 25);
        sViewsWithIds.put(2131297794, 26);
        sViewsWithIds.put(2131296530, 27);
        sViewsWithIds.put(2131298412, 28);
        sViewsWithIds.put(2131298252, 29);
        sViewsWithIds.put(2131296810, 30);
        sViewsWithIds.put(2131298250, 31);
        sViewsWithIds.put(2131296807, 32);
        sViewsWithIds.put(2131298228, 33);
        sViewsWithIds.put(2131296787, 34);
        sViewsWithIds.put(2131297340, 35);
        sViewsWithIds.put(2131296430, 36);
        sViewsWithIds.put(2131296449, 37);
        sViewsWithIds.put(2131297782, 38);
    }

    public ProfileFormBinding5(DataBindingComponent bindingComponent,View root) {
        // 39 is the array length. It must exceed the highest slot in use, which is 38, or
        // mapBindings writes out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private ProfileFormBinding5(DataBindingComponent bindingComponent,View root,Object[] bindings) {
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
        root.setTag(2131296692, this);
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
