package apps.driefcasefordoctors.com.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the letterhead set-up screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class SetupLetterHeadBinding extends ViewDataBinding {
	
	public final View l;
	public final View f;
	public final ImageView k;
	public final CheckBox h;
	public final CheckBox g;
	public final CheckBox i;
	public final RecyclerView q;
	public final RecyclerView r;
	
	protected SetupLetterHeadBinding(final Object o, final View view, final View l, final View f, final ImageView k, final CheckBox h, final CheckBox g, final CheckBox i, final RecyclerView q, final RecyclerView r) {
		super(o, view, 0);
		this.l = l;
		this.f = f;
		this.k = k;
		this.h = h;
		this.g = g;
		this.i = i;
		this.q = q;
		this.r = r;
	}
}
