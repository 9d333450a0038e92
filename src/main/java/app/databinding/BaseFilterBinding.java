/*
 * Groups seven views of one inflated layout for callers. FilterBinding casts the mapped views and
 * passes them to the protected constructor, which stores each once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the layout FilterBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class BaseFilterBinding extends ViewDataBinding {
	
	public final RelativeLayout headerLayout;
	/**
	 * The three CheckBox parameters are adjacent, so their arguments can be swapped with no
	 * compile error. Only the argument order keeps each field bound to its own box.
	 */
	public final CheckBox swTeleconsulting;
	public final CheckBox swPaymentLink;
	public final CheckBox swAllowAssistant;
	public final RelativeLayout listLayout;
	public final RecyclerView rvDoctorPayment;
	public final Button btnSave;
	
	protected BaseFilterBinding(final Object o, final View view, final RelativeLayout headerLayout, final CheckBox swTeleconsulting, final CheckBox swPaymentLink, final CheckBox swAllowAssistant, final RelativeLayout listLayout, final RecyclerView rvDoctorPayment, final Button btnSave) {
		// The 0 declares that no observable fields are tracked.
		super(o, view, 0);
		this.headerLayout = headerLayout;
		this.swTeleconsulting = swTeleconsulting;
		this.swPaymentLink = swPaymentLink;
		this.swAllowAssistant = swAllowAssistant;
		this.listLayout = listLayout;
		this.rvDoctorPayment = rvDoctorPayment;
		this.btnSave = btnSave;
	}
}
