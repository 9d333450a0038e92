/*
 * Binds a PDF viewer layout to BasePdfBinding. mapBindings fills thirteen slots: the root and two
 * layouts by tag and ten views by id. Seven of these, including the PDFView, go up to the base
 * fields. The binding has no variables or observed fields, and executeBindings only resets the
 * dirty flag that invalidateAll set in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewerBinding extends BasePdfBinding {
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags = -1L;

    public PdfViewerBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Thirteen slots: the highest mapped index is 12, and slots 0, 1 and 2 have no map entry.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, viewIndexMap));
    }
    private PdfViewerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // By the map, the arguments after the two layouts found by tag are linear_layout10 (10),
        // text_view7 (7), pdf_view (12), previous_button (8) and next_button (9). The last two are
        // cast to TextView, so those ids must name a TextView or one of its subclasses.
        super(component, view, (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (LinearLayout) bindings[10],
                (TextView) bindings[7], (PDFView) bindings[12], (TextView) bindings[8], (TextView) bindings[9]);
        // Slots 3, 4, 5, 6 and 11 are cast only in this block, and a layout with another view type
        // at any of them throws ClassCastException here.
        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
        View headerSpace = (View) bindings[3];
        LinearLayout centerLayout = (LinearLayout) bindings[6];
        View footerSpace = (View) bindings[5];
        RelativeLayout pdfLayout = (RelativeLayout) bindings[2];
        LinearLayout indicatorLayout = (LinearLayout) bindings[10];
        TextView indicatorText = (TextView) bindings[7];
        ImageView centerImage = (ImageView) bindings[11];
        PDFView pdfView = (PDFView) bindings[12];
        TextView titleText = (TextView) bindings[8];
        View lineSpace = (View) bindings[4];
        TextView descriptionText = (TextView) bindings[9];
        // Slots 1, 2 and 0 were placed from their tags, so those tags are cleared once mapBindings
        // has used them.
        headerLayout.setTag(null);
        pdfLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * True from construction until executeBindings first resets the flag to 0.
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
        // Starts at 3 because slots 0 to 2 come from tags. Each index appears once, and an id
        // added twice would keep only its last index.
        sparseIntArray.put(R.id.top_divider, 3);
        viewIndexMap.put(R.id.line_space, 4);
        viewIndexMap.put(R.id.view_7f0900a6, 5);
        viewIndexMap.put(R.id.center_layout, 6);
        viewIndexMap.put(R.id.text_view7, 7);
        viewIndexMap.put(R.id.previous_button, 8);
        viewIndexMap.put(R.id.next_button, 9);
        viewIndexMap.put(R.id.linear_layout10, 10);
        viewIndexMap.put(R.id.center_image, 11);
        viewIndexMap.put(R.id.pdf_view, 12);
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
