/*
 * Stores eight views of one layout in public final fields so other code reaches them through the
 * binding object. A concrete subclass supplies the views through the protected constructor, which
 * hands the binding component and root to ViewDataBinding and assigns each field once. The class
 * holds no other state and defines no methods.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the layout PatientQuestionLayoutBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class PatientQuestionSelectionBinding extends ViewDataBinding {
	
	public final ImageView firstImage;
	public final Spinner headerSpinner;
	public final TextView selectionLabel;
	public final RelativeLayout rootLayout;
	public final ImageView secondImage;
	public final Button actionButton;
	public final RecyclerView recyclerView;
	public final TextView textView5;
	
	/**
	 * Arguments bind by position. firstImage and secondImage are both ImageView, and
	 * selectionLabel and textView5 are both TextView, so a swap compiles yet fills the wrong
	 * field.
	 */
	protected PatientQuestionSelectionBinding(final Object o, final View view, final ImageView firstImage, final Spinner headerSpinner, final TextView selectionLabel, final RelativeLayout rootLayout, final ImageView secondImage, final Button actionButton, final RecyclerView recyclerView, final TextView textView5) {
		super(o, view, 0);
		this.firstImage = firstImage;
		this.headerSpinner = headerSpinner;
		this.selectionLabel = selectionLabel;
		this.rootLayout = rootLayout;
		this.secondImage = secondImage;
		this.actionButton = actionButton;
		this.recyclerView = recyclerView;
		this.textView5 = textView5;
	}
}
