/*
 * Maps a 15-slot view array, filled by mapBindings from viewIndexes, into RadioChoiceBaseBinding;
 * it declares no variables and observes no fields. The private constructor casts slots into the
 * superclass and clears the tags on choiceValueB and on the slot-0 view. It then stores itself on
 * the root and calls invalidateAll. dirtyFlags, under the lock, is set by invalidateAll, cleared
 * by executeBindings and tested by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class RadioCardBinding extends RadioChoiceBaseBinding {
	
	/**
	 * -1L keeps hasPendingBindings true until the first binding pass.
	 */
	private long dirtyFlags = -1L;
	/**
	 * Covers slots 2 to 14 only. Slots 0 and 1 have no id entry.
	 */
	private static final SparseIntArray viewIndexes;
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}
	
	static {
		(viewIndexes = new SparseIntArray()).put(R.id.top_divider, 2);
		RadioCardBinding.viewIndexes.put(R.id.choice_layout, 3);
		RadioCardBinding.viewIndexes.put(R.id.choice_value, 4);
		RadioCardBinding.viewIndexes.put(R.id.section_four, 5);
		RadioCardBinding.viewIndexes.put(R.id.card_view, 6);
		RadioCardBinding.viewIndexes.put(R.id.tv_footer, 7);
		RadioCardBinding.viewIndexes.put(R.id.option_group, 8);
		RadioCardBinding.viewIndexes.put(R.id.first_radio, 9);
		RadioCardBinding.viewIndexes.put(R.id.second_radio, 10);
		RadioCardBinding.viewIndexes.put(R.id.ll_buttons, 11);
		RadioCardBinding.viewIndexes.put(R.id.button_one, 12);
		RadioCardBinding.viewIndexes.put(R.id.button_three, 13);
		RadioCardBinding.viewIndexes.put(R.id.choice_value_c, 14);
	}
	
	@Override
	protected final void executeBindings() {
		synchronized (this) {
			// Only resets the flag, since there are no expressions to apply.
			this.dirtyFlags = 0L;
		}
	}
	
	public RadioCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
		// 15 is one more than the highest slot, 14.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, RadioCardBinding.viewIndexes));
	}
	
	private RadioCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// Slot 3 goes first and slot 1 second, so the arguments follow RadioChoiceBaseBinding's
		// parameter order, not slot order. Slots 9 and 10 are both RadioButton, so swapping them
		// would compile but change which field receives which button.
		super(dataBindingComponent, view, (RelativeLayout) array[3], (RelativeLayout) array[1], (View) array[2], (RadioGroup) array[8], (Button) array[12], (Button) array[13], (RelativeLayout) array[14], (ImageView) array[4], (RadioButton) array[9], (RadioButton) array[10],
				(RelativeLayout) array[5]);
		// array[0] is not passed to the superclass, so its tag is cleared through a direct cast of
		// the slot.
		choiceValueB.setTag(null);
		((RelativeLayout) array[0]).setTag(null);
		// Stores this binding on the root under key R.id.dataBinding, so code reading that tag gets this
		// instance.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is reported as not handled.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false for every change, so no change schedules a rebind.
		return false;
	}
}
