/*
 * Keeps two RelativeLayouts, a divider view and a PDFView as public final fields, each set once by
 * the protected constructor. Passing 0 to ViewDataBinding registers no locally observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewBindingBase extends ViewDataBinding
{
    public final View divider;
    public final RelativeLayout logoLayout;
    public final PDFView pdfView;
    public final RelativeLayout rootLayout;
    
    protected PdfViewBindingBase(final Object o, final View view, final RelativeLayout rootLayout, final View divider, final PDFView pdfView, final RelativeLayout logoLayout) {
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.pdfView = pdfView;
        this.logoLayout = logoLayout;
    }
}
