/*
 * Groups seven views of one inflated layout for callers, including a PDFView. PdfViewerBinding
 * casts the mapped views and passes them to the protected constructor, which stores each once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views of the layout PdfViewerBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class BasePdfBinding extends ViewDataBinding {
	
	/**
	 * relativeLayout1 and relativeLayout2 share a type, as do the three TextView fields. Only the
	 * argument order keeps each field bound to the right view.
	 */
	public final RelativeLayout relativeLayout1;
	public final RelativeLayout relativeLayout2;
	public final LinearLayout menuButton;
	public final TextView pageNumberText;
	public final PDFView pdfView;
	public final TextView previousButton;
	public final TextView nextButton;
	
	protected BasePdfBinding(final Object o, final View view, final RelativeLayout relativeLayout1, final RelativeLayout relativeLayout2, final LinearLayout menuButton, final TextView pageNumberText, final PDFView pdfView, final TextView previousButton, final TextView nextButton) {
		// The 0 declares that no observable fields are tracked.
		super(o, view, 0);
		this.relativeLayout1 = relativeLayout1;
		this.relativeLayout2 = relativeLayout2;
		this.menuButton = menuButton;
		this.pageNumberText = pageNumberText;
		this.pdfView = pdfView;
		this.previousButton = previousButton;
		this.nextButton = nextButton;
	}
}
