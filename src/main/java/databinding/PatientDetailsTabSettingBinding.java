/*
 * Exposes nine views of one layout as fields fixed at construction: two buttons, the root
 * RelativeLayout, two radio groups, the radio buttons rbQueueDay1, rbQueueDay3 and rbQueueDay7,
 * and a back text. A subclass must pass them in the constructor's order, since several parameters
 * share a type and a swapped pair would still compile.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the default patient tab setting layout as public final fields, set once by
 * app.databinding.RadioOptionsBindingImpl in this constructor's parameter order.
 */
public abstract class PatientDetailsTabSettingBinding extends ViewDataBinding {
	
	public final Button btnCancel;
	public final RelativeLayout layoutRoot;
	public final RadioGroup rgQueueDays;
	public final RadioGroup rgTabs;
	public final RadioButton rbQueueDay1;
	public final RadioButton rbQueueDay3;
	public final RadioButton rbQueueDay7;
	public final Button btnSave;
	public final TextView txtBack;
	
	protected PatientDetailsTabSettingBinding(final Object o, final View view, final Button btnCancel, final RelativeLayout layoutRoot, final RadioGroup rgQueueDays, final RadioGroup rgTabs, final RadioButton rbQueueDay1, final RadioButton rbQueueDay3, final RadioButton rbQueueDay7, final Button btnSave, final TextView txtBack) {
		// 0 tells ViewDataBinding that the layout observes no local fields.
		super(o, view, 0);
		this.btnCancel = btnCancel;
		this.layoutRoot = layoutRoot;
		this.rgQueueDays = rgQueueDays;
		this.rgTabs = rgTabs;
		this.rbQueueDay1 = rbQueueDay1;
		this.rbQueueDay3 = rbQueueDay3;
		this.rbQueueDay7 = rbQueueDay7;
		this.btnSave = btnSave;
		this.txtBack = txtBack;
	}
}
