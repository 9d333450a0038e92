/*
 * Locates the views of a form layout and hands them, as typed fields, to CalendarFormBaseBinding;
 * it declares no variables and observes no fields. The public constructor has
 * ViewDataBinding.mapBindings walk the root view into a 46-slot array, placing each view whose id
 * appears in viewIndexes at that id's slot. The private constructor casts slots into the
 * superclass constructor, clears three tags, tags the root with this binding and calls
 * invalidateAll. The only state the methods share is dirtyFlags, guarded by the object's lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

public final class AppointmentFormBinding extends CalendarFormBaseBinding {
	
	/**
	 * Starts at -1L, with every bit set, so hasPendingBindings reports true from construction
	 * until executeBindings first runs.
	 */
	private long dirtyFlags = -1L;
	/**
	 * Maps view ids to slots 3 to 45 only. Slots 0 to 2 have no id entry, so their views are not
	 * found by id, yet the constructor still reads them as array[0], array[1] and array[2].
	 */
	private static final SparseIntArray viewIndexes;
	
	@Override
	public final void invalidateAll() {
		// The lock keeps this write from interleaving with the read in hasPendingBindings and the
		// reset in executeBindings when they run on different threads.
		synchronized (this) {
			// A single bit is enough because the class has no variables whose changes would need
			// separate bits.
			this.dirtyFlags = 1L;
		}
		// Asks ViewDataBinding to schedule a binding pass, which ends in executeBindings returning
		// the flag to 0.
		this.requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as pending, both 1L after invalidateAll and the initial
			// -1L.
			return this.dirtyFlags != 0L;
		}
	}
	
	static {
		(viewIndexes = new SparseIntArray()).put(R.id.top_divider, 3);
		AppointmentFormBinding.viewIndexes.put(R.id.section_divider, 4);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f0900a8, 5);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f090657, 6);
		AppointmentFormBinding.viewIndexes.put(R.id.relative_layout, 7);
		AppointmentFormBinding.viewIndexes.put(R.id.text_view15_3, 8);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f09019e, 9);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f0905bb, 10);
		AppointmentFormBinding.viewIndexes.put(R.id.first_spinner, 11);
		AppointmentFormBinding.viewIndexes.put(R.id.footer_title, 12);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f0905b7, 13);
		AppointmentFormBinding.viewIndexes.put(R.id.second_spinner_5, 14);
		AppointmentFormBinding.viewIndexes.put(R.id.month_text, 15);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f0903d8, 16);
		AppointmentFormBinding.viewIndexes.put(R.id.picker_icon, 17);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f090843, 18);
		AppointmentFormBinding.viewIndexes.put(R.id.header_icon, 19);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f090105, 20);
		AppointmentFormBinding.viewIndexes.put(R.id.next_icon, 21);
		AppointmentFormBinding.viewIndexes.put(R.id.calendar_view, 22);
		AppointmentFormBinding.viewIndexes.put(R.id.prev_icon, 23);
		AppointmentFormBinding.viewIndexes.put(R.id.icon_text, 24);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f090711, 25);
		AppointmentFormBinding.viewIndexes.put(R.id.time_seeker_picker, 26);
		AppointmentFormBinding.viewIndexes.put(R.id.view_7f09040a, 27);
		AppointmentFormBinding.viewIndexes.put(R.id.dcat, 28);
		AppointmentFormBinding.viewIndexes.put(R.id.picker_label, 29);
		AppointmentFormBinding.viewIndexes.put(R.id.drec, 30);
		AppointmentFormBinding.viewIndexes.put(R.id.input_label, 31);
		AppointmentFormBinding.viewIndexes.put(R.id.input_field_layout, 32);
		AppointmentFormBinding.viewIndexes.put(R.id.number_picker, 33);
		AppointmentFormBinding.viewIndexes.put(R.id.picker_text, 34);
		AppointmentFormBinding.viewIndexes.put(R.id.input_field_3, 35);
		AppointmentFormBinding.viewIndexes.put(R.id.footer_layout_2, 36);
		AppointmentFormBinding.viewIndexes.put(R.id.spinner_gender, 37);
		AppointmentFormBinding.viewIndexes.put(R.id.info_text, 38);
		AppointmentFormBinding.viewIndexes.put(R.id.bottom_layout_3, 39);
		AppointmentFormBinding.viewIndexes.put(R.id.footer_text_4, 40);
		AppointmentFormBinding.viewIndexes.put(R.id.action_button_6, 41);
		AppointmentFormBinding.viewIndexes.put(R.id.fee_text, 42);
		AppointmentFormBinding.viewIndexes.put(R.id.save_button, 43);
		AppointmentFormBinding.viewIndexes.put(R.id.remove_icon, 44);
		AppointmentFormBinding.viewIndexes.put(R.id.add_icon, 45);
	}
	
	@Override
	protected final void executeBindings() {
		synchronized (this) {
			// There are no variables or expressions to apply, so a binding pass only resets the
			// flag. After this, hasPendingBindings returns false until the next invalidateAll.
			this.dirtyFlags = 0L;
		}
	}
	
	/**
	 * 46 slots, one more than the highest index, 45, in viewIndexes.
	 */
	public AppointmentFormBinding(final DataBindingComponent dataBindingComponent, final View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 46, null, AppointmentFormBinding.viewIndexes));
	}
	
	private AppointmentFormBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// Several slots are passed at two parameter positions, so each pair of parameters receives
		// the same view object. For example, slot 22 goes in twice as MaterialCalendarView, slot 8
		// twice as TextView and slot 35 twice as EditText. If a slot holds a view of another type
		// than its cast, construction fails with ClassCastException.
		super(dataBindingComponent, view, (RelativeLayout) array[1], (Button) array[41], (MaterialCalendarView) array[22], (RelativeLayout) array[20], (EditText) array[35], (RecyclerView) array[28], (TextView) array[12], (TextView) array[15], (TextView) array[38], (RecyclerView) array[30], (IconView) array[19], (IconView) array[23], (TextView) array[29], (NumberPicker) array[33], (IconView) array[17], (IconView) array[21], (RelativeLayout) array[2], (RelativeLayout) array[10], (RelativeLayout) array[36], (NestedScrollView) array[6], (CustomSpinnerSelection) array[11], (CustomSpinnerSelection) array[14], (CustomSpinnerSelection) array[37], (TimePicker) array[26], (TextView) array[40], (TextView) array[18], (TextView) array[8], (MaterialCalendarView) array[22], (TextView) array[8], (EditText) array[35], (CustomSpinnerSelection) array[11], (CustomSpinnerSelection) array[14], (CustomSpinnerSelection) array[37], (NumberPicker) array[33], (TimePicker) array[26], (RecyclerView) array[28], (RecyclerView) array[30], (RelativeLayout) array[20], (RelativeLayout) array[10], (RelativeLayout) array[36], (TextView) array[12], (TextView) array[15], (TextView) array[29], (TextView) array[38], (IconView) array[21], (IconView) array[23], (NestedScrollView) array[6], (TextView) array[42], (Button) array[43], (IconView) array[44], (IconView) array[45]);
		// rootLayout was filled from slot 1, one of the slots with no id entry in viewIndexes.
		rootLayout.setTag(null);
		((RelativeLayout) array[0]).setTag(null);
		optionLayout.setTag(null);
		// Stores this binding as a tag on the root view under key R.id.dataBinding, so code reading that
		// key gets this instance.
		view.setTag(R.id.dataBinding, this);
		// Replaces the initial -1L with 1L and schedules the first executeBindings, which sets the
		// flag to 0.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every id because the class holds no variables, so callers see each set
		// as not handled.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false for every change, so no field change ever schedules a rebind.
		return false;
	}
}
