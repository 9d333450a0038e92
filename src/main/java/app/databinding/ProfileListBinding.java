/*
 * Binds a profile screen with a member list to ProfileListBaseBinding. mapBindings walks the root
 * once and fills a 31-slot array; every slot from 1 to 30 has an id entry, so slot 0, the root, is
 * the only view found by tag. The constructor passes 22 of the slots to the base class in that
 * class's parameter order, clears a tag, registers itself on the root and requests a first pass.
 * dirtyFlags is the only mutable state: invalidateAll() and executeBindings() write it, and
 * hasPendingBindings() reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class ProfileListBinding extends ProfileListBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.app_compat_image_view1, 1);
        sViewsWithIds.put(R.id.image_view2, 2);
        sViewsWithIds.put(R.id.linear_layout3, 3);
        sViewsWithIds.put(R.id.view_7f090333, 4);
        sViewsWithIds.put(R.id.view_7f0908d8, 5);
        sViewsWithIds.put(R.id.view_7f0908a8, 6);
        sViewsWithIds.put(R.id.view_7f0908ba, 7);
        sViewsWithIds.put(R.id.view_7f0908b6, 8);
        sViewsWithIds.put(R.id.view_7f0908e2, 9);
        sViewsWithIds.put(R.id.view_7f0908e5, 10);
        sViewsWithIds.put(R.id.text_view11, 11);
        sViewsWithIds.put(R.id.view_7f0908da, 12);
        sViewsWithIds.put(R.id.view_7f090885, 13);
        sViewsWithIds.put(R.id.view_7f090900, 14);
        sViewsWithIds.put(R.id.text_view15_2, 15);
        sViewsWithIds.put(R.id.text_view16, 16);
        sViewsWithIds.put(R.id.text_view17_2, 17);
        sViewsWithIds.put(R.id.text_view18_2, 18);
        sViewsWithIds.put(R.id.tvEdit, 19);
        sViewsWithIds.put(R.id.text_view20, 20);
        sViewsWithIds.put(R.id.text_view21, 21);
        sViewsWithIds.put(R.id.text_view22_2, 22);
        sViewsWithIds.put(R.id.text_view23_2, 23);
        sViewsWithIds.put(R.id.text_view24, 24);
        sViewsWithIds.put(R.id.txt_send_formlink, 25);
        sViewsWithIds.put(R.id.text_view26_2, 26);
        sViewsWithIds.put(R.id.linear_layout27, 27);
        sViewsWithIds.put(R.id.txt_add_member, 28);
        sViewsWithIds.put(R.id.rv_members, 29);
        sViewsWithIds.put(R.id.text_view30_2, 30);
    }

    /**
     * Same role as mDirtyFlags in the sibling bindings: all bits set, then 1 after invalidateAll() in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public ProfileListBinding(DataBindingComponent bindingComponent, View root) {
        // 31 is one more than the largest slot, 30 (R.id.text_view30_2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private ProfileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot order: slot 2 (R.id.image_view2) comes
        // before slot 1, and the root in slot 0 goes in seventh as a LinearLayout, so the layout
        // root must be a LinearLayout or the cast throws.
        super(bindingComponent, root, (ImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[29],
                (TextView) bindings[28],
                (TextView) bindings[26],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[27],
                (TextView) bindings[24],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[19],
                (TextView) bindings[18],
                (TextView) bindings[22],
                (TextView) bindings[15],
                (TextView) bindings[23],
                (TextView) bindings[30],
                (TextView) bindings[20],
                (TextView) bindings[11],
                (TextView) bindings[21],
                (TextView) bindings[25],
                (TextView) bindings[12]);

        // rootLayout is an inherited field; its tag is cleared once the reference is held.
        rootLayout.setTag(null);
        // associate this binding with its root view
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass; hasPendingBindings() stays true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 that is present
            // before the constructor's invalidateAll().
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
