/*
 * Keeps eight view references, from a Spinner to a RecyclerView and a FrameLayout, as public
 * fields that callers read directly. Nothing here observes or recomputes anything. The constructor
 * is the only writer, and whatever the subclass passes, including null, is kept as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the layout ActivityExistingQuetionListBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class ExistingQuestionListBinding extends ViewDataBinding {
	
	public final Spinner diseaseSpinner;
	public final Button button11;
	public final ImageView imageView5;
	public final FrameLayout filterPanel;
	public final TextView textView10;
	public final RecyclerView questionList;
	public final EditText editText6;
	public final TextView textView4;
	
	/**
	 * textView10 and textView4 are both TextViews, so passing them in swapped order compiles but
	 * binds each field to the other view.
	 */
	protected ExistingQuestionListBinding(final Object o, final View view, final Spinner diseaseSpinner, final Button button11, final ImageView imageView5, final FrameLayout filterPanel, final TextView textView10, final RecyclerView questionList, final EditText editText6, final TextView textView4) {
		// A local field count of 0 means no observable fields are registered for change tracking.
		super(o, view, 0);
		this.diseaseSpinner = diseaseSpinner;
		this.button11 = button11;
		this.imageView5 = imageView5;
		this.filterPanel = filterPanel;
		this.textView10 = textView10;
		this.questionList = questionList;
		this.editText6 = editText6;
		this.textView4 = textView4;
	}
}
