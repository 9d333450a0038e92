/*
 * Declares typed fields for the consent form's views: the address and date texts, two spinners,
 * the record-type checkboxes, a select-all control, an action bar and two buttons. The constructor
 * assigns each field once, in parameter order, and passes 0 observable fields up to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the consent request screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class ConsentRequestActivityBinding extends ViewDataBinding {
	
	/**
	 * Fields are filled from the slots in the same positions in ConsentRequestActivityBindingImpl,
	 * from tvAbhaAddress at slot 1 in order through cbSelectAll at slot 20. Each field name equals
	 * its layout id.
	 */
	public final TextView tvAbhaAddress;
	public final TextView tvFromDateIcon;
	public final TextView tvToDateIcon;
	public final Spinner spinnerPurpose;
	public final Spinner spinnerDateRange;
	public final LinearLayout layoutSelectAll;
	public final TextView tvExpiryDate;
	public final TextView tvFromDate;
	public final TextView tvToDate;
	public final Button btnCancel;
	public final Button btnSubmit;
	/**
	 * Seven record-type boxes, cbDiagnosticReport through cbHealthDocumentRecord, take slots 12 to
	 * 18. cbSelectAll sits after actionbar, at slot 20.
	 */
	public final CheckBox cbDiagnosticReport;
	public final CheckBox cbOpConsultation;
	public final CheckBox cbDischargeSummary;
	public final CheckBox cbPrescription;
	public final CheckBox cbImmunizationRecord;
	public final CheckBox cbWellnessRecord;
	public final CheckBox cbHealthDocumentRecord;
	public final RelativeLayout actionbar;
	public final CheckBox cbSelectAll;
	
	/**
	 * Adding a view means a new parameter here plus a matching slot and cast in the subclass, in
	 * the same position.
	 */
	protected ConsentRequestActivityBinding(final Object o, final View view, final TextView tvAbhaAddress, final TextView tvFromDateIcon, final TextView tvToDateIcon, final Spinner spinnerPurpose, final Spinner spinnerDateRange, final LinearLayout layoutSelectAll, final TextView tvExpiryDate, final TextView tvFromDate, final TextView tvToDate, final Button btnCancel, final Button btnSubmit, final CheckBox cbDiagnosticReport, final CheckBox cbOpConsultation, final CheckBox cbDischargeSummary, final CheckBox cbPrescription, final CheckBox cbImmunizationRecord, final CheckBox cbWellnessRecord, final CheckBox cbHealthDocumentRecord, final RelativeLayout actionbar, final CheckBox cbSelectAll) {
		// o is the binding component, and 0 local fields means onFieldChange never has anything to
		// report.
		super(o, view, 0);
		this.tvAbhaAddress = tvAbhaAddress;
		this.tvFromDateIcon = tvFromDateIcon;
		this.tvToDateIcon = tvToDateIcon;
		this.spinnerPurpose = spinnerPurpose;
		this.spinnerDateRange = spinnerDateRange;
		this.layoutSelectAll = layoutSelectAll;
		this.tvExpiryDate = tvExpiryDate;
		this.tvFromDate = tvFromDate;
		this.tvToDate = tvToDate;
		this.btnCancel = btnCancel;
		this.btnSubmit = btnSubmit;
		this.cbDiagnosticReport = cbDiagnosticReport;
		this.cbOpConsultation = cbOpConsultation;
		this.cbDischargeSummary = cbDischargeSummary;
		this.cbPrescription = cbPrescription;
		this.cbImmunizationRecord = cbImmunizationRecord;
		this.cbWellnessRecord = cbWellnessRecord;
		this.cbHealthDocumentRecord = cbHealthDocumentRecord;
		this.actionbar = actionbar;
		this.cbSelectAll = cbSelectAll;
	}
}
