package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the delete account screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class DeleteAccountActivityBinding extends ViewDataBinding {
	
	public final RelativeLayout parent;
	public final ProgressBar progressView;
	public final TextView backText;
	public final Button deleteButton;
	public final Button cancelButton;
	public final Button submitButton;
	public final Button closeButton;
	public final RadioGroup feedbackGroup;
	
	protected DeleteAccountActivityBinding(final Object o, final View view, final RelativeLayout parent, final ProgressBar progressView, final TextView backText, final Button deleteButton, final Button cancelButton, final Button submitButton, final Button closeButton, final RadioGroup feedbackGroup) {
		super(o, view, 0);
		this.parent = parent;
		this.progressView = progressView;
		this.backText = backText;
		this.deleteButton = deleteButton;
		this.cancelButton = cancelButton;
		this.submitButton = submitButton;
		this.closeButton = closeButton;
		this.feedbackGroup = feedbackGroup;
	}
}
