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
	
	public final RelativeLayout relativeLayout1;
	public final RelativeLayout relativeLayout2;
	public final LinearLayout linearLayout10;
	public final TextView textView7;
	public final PDFView pdfView;
	public final TextView textView8;
	public final TextView textView9;
	
	protected BasePdfBinding(final Object o, final View view, final RelativeLayout relativeLayout1, final RelativeLayout relativeLayout2, final LinearLayout linearLayout10, final TextView textView7, final PDFView pdfView, final TextView textView8, final TextView textView9) {
		super(o, view, 0);
		this.relativeLayout1 = relativeLayout1;
		this.relativeLayout2 = relativeLayout2;
		this.linearLayout10 = linearLayout10;
		this.textView7 = textView7;
		this.pdfView = pdfView;
		this.textView8 = textView8;
		this.textView9 = textView9;
	}
}
