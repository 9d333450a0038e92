package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views of the consent document viewer screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class PdfViewBinding extends ViewDataBinding {
	
	public final RelativeLayout rootLayout;
	public final RelativeLayout overlayView;
	public final PDFView pdfView;
	
	protected PdfViewBinding(final Object o, final View view, final RelativeLayout rootLayout, final RelativeLayout overlayView, final PDFView pdfView) {
		super(o, view, 0);
		this.rootLayout = rootLayout;
		this.overlayView = overlayView;
		this.pdfView = pdfView;
	}
}
