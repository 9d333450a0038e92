package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the layout ProfileListBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class ProfileListBaseBinding extends ViewDataBinding {
	
	public final ImageView imageView2;
	public final AppCompatImageView appCompatImageView1;
	public final LinearLayout linearLayout3;
	public final RecyclerView rvMembers;
	public final TextView textView28;
	public final TextView textView26;
	public final LinearLayout rootLayout;
	public final LinearLayout linearLayout27;
	public final TextView textView24;
	public final TextView textView17;
	public final TextView textView16;
	public final TextView textView19;
	public final TextView textView18;
	public final TextView textView22;
	public final TextView textView15;
	public final TextView textView23;
	public final TextView textView30;
	public final TextView textView20;
	public final TextView textView11;
	public final TextView textView21;
	public final TextView textView25;
	
	protected ProfileListBaseBinding(final Object o, final View view, final ImageView imageView2, final AppCompatImageView appCompatImageView1, final LinearLayout linearLayout3, final RecyclerView rvMembers, final TextView textView28, final TextView textView26, final LinearLayout rootLayout, final LinearLayout linearLayout27, final TextView textView24, final TextView textView17, final TextView textView16, final TextView textView19, final TextView textView18, final TextView textView22, final TextView textView15, final TextView textView23, final TextView textView30, final TextView textView20, final TextView textView11, final TextView textView21, final TextView textView25) {
		super(o, view, 0);
		this.imageView2 = imageView2;
		this.appCompatImageView1 = appCompatImageView1;
		this.linearLayout3 = linearLayout3;
		this.rvMembers = rvMembers;
		this.textView28 = textView28;
		this.textView26 = textView26;
		this.rootLayout = rootLayout;
		this.linearLayout27 = linearLayout27;
		this.textView24 = textView24;
		this.textView17 = textView17;
		this.textView16 = textView16;
		this.textView19 = textView19;
		this.textView18 = textView18;
		this.textView22 = textView22;
		this.textView15 = textView15;
		this.textView23 = textView23;
		this.textView30 = textView30;
		this.textView20 = textView20;
		this.textView11 = textView11;
		this.textView21 = textView21;
		this.textView25 = textView25;
	}
}
