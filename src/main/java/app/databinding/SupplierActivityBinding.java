/*
 * Holds an image view, a RecyclerView and a text view as public final fields, set once by the
 * protected constructor, which tells ViewDataBinding that no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SupplierActivityBinding extends ViewDataBinding {
	
	public final ImageView imageView;
	public final RecyclerView listView;
	public final TextView emptyText;
	
	protected SupplierActivityBinding(final Object o, final View view, final ImageView imageView, final RecyclerView listView, final TextView emptyText) {
		super(o, view, 0);
		this.imageView = imageView;
		this.listView = listView;
		this.emptyText = emptyText;
	}
}
