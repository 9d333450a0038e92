/*
 * Abstract binding that stores 25 views of one layout in public final fields, so screen code reads
 * them without lookups. A subclass maps the views and passes every one up through the single
 * protected constructor. That constructor assigns each argument to the field of the same name and
 * passes 0 as the observed local field count to ViewDataBinding. Nothing here rebinds a view or
 * changes a field after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the layout DetailFormBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class OverallAnalysisReportActivityBinding extends ViewDataBinding {
	
	public final LinearLayout titleLayout;
	public final Button button28;
	public final LinearLayout linearLayout19;
	public final Spinner spinner9;
	public final Spinner spinner6;
	/**
	 * Declared as RelativeLayout, so the subclass must pass a RelativeLayout here and callers see
	 * only that type.
	 */
	public final RelativeLayout viewPager;
	public final RelativeLayout relativeLayout14;
	public final RelativeLayout relativeLayout8;
	public final RelativeLayout relativeLayout30;
	public final RelativeLayout relativeLayout22;
	public final RelativeLayout relativeLayout17;
	public final RelativeLayout relativeLayout11;
	public final RecyclerView recyclerView32;
	public final RecyclerView recyclerView26;
	public final TextView textView4;
	public final TextView textView20;
	public final TextView textView34;
	public final TextView textView15;
	public final TextView textView13;
	public final TextView textView16;
	public final TextView textView21;
	public final TextView textView7;
	public final TextView textView10;
	public final TextView textView18;
	/**
	 * Declared after all the TextViews, apart from spinner9 and spinner6, and its constructor
	 * parameter is likewise last.
	 */
	public final Spinner spinner12;
	
	/**
	 * Parameters follow the field declaration order. Ten are TextView and six are RelativeLayout,
	 * so a transposed pair of the same type compiles but puts the wrong view in a field.
	 */
	protected OverallAnalysisReportActivityBinding(final Object o, final View view, final LinearLayout titleLayout, final Button button28, final LinearLayout linearLayout19, final Spinner spinner9, final Spinner spinner6, final RelativeLayout viewPager, final RelativeLayout relativeLayout14, final RelativeLayout relativeLayout8, final RelativeLayout relativeLayout30, final RelativeLayout relativeLayout22, final RelativeLayout relativeLayout17, final RelativeLayout relativeLayout11, final RecyclerView recyclerView32, final RecyclerView recyclerView26, final TextView textView4, final TextView textView20, final TextView textView34, final TextView textView15, final TextView textView13, final TextView textView16, final TextView textView21, final TextView textView7, final TextView textView10, final TextView textView18, final Spinner spinner12) {
		super(o, view, 0);
		this.titleLayout = titleLayout;
		this.button28 = button28;
		this.linearLayout19 = linearLayout19;
		this.spinner9 = spinner9;
		this.spinner6 = spinner6;
		this.viewPager = viewPager;
		this.relativeLayout14 = relativeLayout14;
		this.relativeLayout8 = relativeLayout8;
		this.relativeLayout30 = relativeLayout30;
		this.relativeLayout22 = relativeLayout22;
		this.relativeLayout17 = relativeLayout17;
		this.relativeLayout11 = relativeLayout11;
		this.recyclerView32 = recyclerView32;
		this.recyclerView26 = recyclerView26;
		this.textView4 = textView4;
		this.textView20 = textView20;
		this.textView34 = textView34;
		this.textView15 = textView15;
		this.textView13 = textView13;
		this.textView16 = textView16;
		this.textView21 = textView21;
		this.textView7 = textView7;
		this.textView10 = textView10;
		this.textView18 = textView18;
		this.spinner12 = spinner12;
	}
}
