/*
 * Abstract base that keeps ten views of one bound layout in public final fields, so callers read
 * them directly. A subclass maps the views and passes each one up once through the protected
 * constructor. Nothing here observes data or reassigns a field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout FramedDetailBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class FrameBindingBase extends ViewDataBinding {
	
	public final RelativeLayout headerLayout;
	public final LinearLayout detailsLayout;
	public final TextView billingTab;
	public final TextView dietPlanTab;
	public final TextView healthCardTab;
	public final TextView historyTab;
	public final TextView medicationsTab;
	public final TextView trackerTab;
	public final TextView vaccinesTab;
	public final TextView vitalsTab;
	
	/**
	 * Each argument goes to the field of the same name, so a subclass that swaps two of the eight
	 * TextView parameters still compiles but puts the wrong views in those fields. The 0 passed to
	 * ViewDataBinding means no local fields are observed.
	 */
	protected FrameBindingBase(final Object o, final View view, final RelativeLayout headerLayout, final LinearLayout detailsLayout, final TextView billingTab, final TextView dietPlanTab, final TextView healthCardTab, final TextView historyTab, final TextView medicationsTab, final TextView trackerTab, final TextView vaccinesTab, final TextView vitalsTab) {
		super(o, view, 0);
		this.headerLayout = headerLayout;
		this.detailsLayout = detailsLayout;
		this.billingTab = billingTab;
		this.dietPlanTab = dietPlanTab;
		this.healthCardTab = healthCardTab;
		this.historyTab = historyTab;
		this.medicationsTab = medicationsTab;
		this.trackerTab = trackerTab;
		this.vaccinesTab = vaccinesTab;
		this.vitalsTab = vitalsTab;
	}
}
