package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views of the document viewer screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class ViewDocumentActivityBinding extends ViewDataBinding {
	
	public final RelativeLayout actionbar;
	public final PDFView pdfView;
	
	protected ViewDocumentActivityBinding(final Object o, final View view, final RelativeLayout actionbar, final PDFView pdfView) {
		super(o, view, 0);
		this.actionbar = actionbar;
		this.pdfView = pdfView;
	}
}
