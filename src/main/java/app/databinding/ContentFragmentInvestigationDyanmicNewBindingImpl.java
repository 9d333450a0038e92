/*
 * Binds a layout with a RelativeLayout root to BaseSearchBinding. mapBindings collects the root,
 * found by tag, and fifteen views found by id into a sixteen-slot array, and twelve of these go up
 * to the base fields. There are no variables and no observed fields, so the only binding state is
 * the dirty flag: invalidateAll raises it and executeBindings clears it without writing to any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class ContentFragmentInvestigationDyanmicNewBindingImpl extends BaseSearchBinding {
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags = -1L;

    public ContentFragmentInvestigationDyanmicNewBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // Sixteen slots: the root at 0 plus mapped indices 1 to 15.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, viewIndexMap));
    }
    private ContentFragmentInvestigationDyanmicNewBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Traced through viewIndexMap into BaseSearchBinding: search_button (15) becomes
        // saveButton, back_button_2 (13) investigationSheetButton, footer_title (6) titleText,
        // title_text_2 (3) subtitleText, image_view_empty (8) emptyView, actionButton (7)
        // addButton, recycler (11) investigationRecycler, spinner_layout (1) favouriteLayout,
        // spinner_view (2) favouriteSpinner, name_text_2 (10) dateText and source_text (12)
        // listHeader.
        super(component, view, (Button) bindings[15], (AppCompatImageView) bindings[13], (TextView) bindings[6], (TextView) bindings[3],
                (ImageView) bindings[8], (Button) bindings[7], (RecyclerView) bindings[11], (RelativeLayout) bindings[1],
                (Spinner) bindings[2], (TextView) bindings[10],
                (TextView) bindings[12], (TextView) bindings[5]);
        // Indices 4, 9 and 14 are cast only in this block. A layout that puts another view type at
        // any of them still throws ClassCastException here.
        Button searchButton = (Button) bindings[15];
        AppCompatImageView backButton = (AppCompatImageView) bindings[13];
        TextView titleTextView = (TextView) bindings[6];
        TextView subtitleTextView = (TextView) bindings[3];
        ImageView imageViewEmpty = (ImageView) bindings[8];
        LinearLayout filterLayout = (LinearLayout) bindings[14];
        Button filterButton = (Button) bindings[7];
        RecyclerView recycler = (RecyclerView) bindings[11];
        RelativeLayout spinnerLayout = (RelativeLayout) bindings[9];
        RelativeLayout headerLayout = (RelativeLayout) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * True from construction until the first executeBindings: the flag starts at -1, invalidateAll
     * sets it to 1 and executeBindings sets it to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.spinner_layout, 1);
        viewIndexMap.put(R.id.spinner_view, 2);
        viewIndexMap.put(R.id.title_text_2, 3);
        viewIndexMap.put(R.id.relative_layout4, 4);
        viewIndexMap.put(R.id.twelfth_text_view, 5);
        viewIndexMap.put(R.id.footer_title, 6);
        viewIndexMap.put(R.id.actionButton, 7);
        viewIndexMap.put(R.id.image_view_empty, 8);
        viewIndexMap.put(R.id.spinner_layout_2, 9);
        viewIndexMap.put(R.id.name_text_2, 10);
        viewIndexMap.put(R.id.recycler, 11);
        viewIndexMap.put(R.id.source_text, 12);
        viewIndexMap.put(R.id.back_button_2, 13);
        viewIndexMap.put(R.id.filter_layout, 14);
        viewIndexMap.put(R.id.search_button, 15);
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
