/*
 * Binds a concrete layout to LinearListBinding. mapBindings walks the root into 17 slots; the
 * private constructor casts eleven of them into the parent's fields and four more into locals. It
 * then clears the tags on the RelativeLayouts in slots 0 and 1, registers itself on the root and
 * calls invalidateAll(). With no variables and no observable fields, the only state is dirtyFlags.
 * It is -1 from construction, 1 after invalidateAll() and 0 after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class FormBindingImpl extends LinearListBinding {

    /**
     * Slots 2 to 16 come from ids. Slots 0 and 1 have no entry and are filled by mapBindings from
     * the two tagged RelativeLayouts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_divider, 2);
        sViewsWithIds.put(R.id.header_divider, 3);
        sViewsWithIds.put(R.id.first_spinner_row, 4);
        sViewsWithIds.put(R.id.first_spinner, 5);
        sViewsWithIds.put(R.id.footer_title, 6);
        sViewsWithIds.put(R.id.list_view_2, 7);
        sViewsWithIds.put(R.id.footer_text_2, 8);
        sViewsWithIds.put(R.id.header_layout, 9);
        sViewsWithIds.put(R.id.logo_image, 10);
        sViewsWithIds.put(R.id.body_layout_2, 11);
        sViewsWithIds.put(R.id.text_view_2, 12);
        sViewsWithIds.put(R.id.footer_text, 13);
        sViewsWithIds.put(R.id.view_7f09044f, 14);
        sViewsWithIds.put(R.id.first_button, 15);
        sViewsWithIds.put(R.id.second_button, 16);
    }

    /**
     * Every bit stays set until invalidateAll() writes 1, and hasPendingBindings() reports true either way.
     */
    private long dirtyFlags = -1L;

    public FormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the highest slot, 16, plus 1, so every index used below fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ids do not follow the field names: header_layout (9) becomes headerLayout, but
        // footer_text (13) becomes titleText and footer_title (6) subtitleText. first_spinner_row
        // (4) becomes bottomLayout, and footer_text_2 (8) goes last to footerText.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[9],
                (android.widget.TextView) bindings[13], (android.widget.LinearLayout) bindings[11],
                (android.widget.Button) bindings[15], (android.widget.Button) bindings[16],
                (android.widget.TextView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.RelativeLayout) bindings[4],
                (android.widget.Spinner) bindings[5], (android.widget.TextView) bindings[8]);
        // Views without a field of their own; the casts still check their types
        android.view.View firstView = (android.view.View) bindings[3];
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[14];
        android.view.View secondView = (android.view.View) bindings[2];
        android.widget.TextView textView = (android.widget.TextView) bindings[12];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        // Lets the library return this instance for the root later. The two tags cleared just
        // before are the ones mapBindings used for slots 0 and 1.
        root.setTag(R.id.dataBinding, this);
        // Called after the fields and tags are in place. It sets dirtyFlags to 1 and asks for a
        // rebind pass.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether -1 or 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks the binding dirty for a field change.
        return false;
    }
}
