package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the health card settings screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class HealthcardBinding extends ViewDataBinding {
	
	public final TextView titleView;
	public final ImageView imageView;
	public final RecyclerView recyclerView;
	
	protected HealthcardBinding(final Object o, final View view, final TextView titleView, final ImageView imageView, final RecyclerView recyclerView) {
		super(o, view, 0);
		this.titleView = titleView;
		this.imageView = imageView;
		this.recyclerView = recyclerView;
	}
}
