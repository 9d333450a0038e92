/*
 * Maps a 12-slot view array into ProfileBaseBinding; it declares no variables and observes no
 * fields. The public constructor has mapBindings place views whose ids are in viewIndexes at slots
 * 2 to 11. The private constructor casts slots into the superclass and sets tvMessage separately.
 * It then clears two tags, stores itself on the root and calls invalidateAll. dirtyFlags, under
 * the lock, is set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ProfileBinding extends ProfileBaseBinding {
	
	private long dirtyFlags = -1L;
	/**
	 * Has no entries for slots 0 and 1, so those two views are not found by id.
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
		ProfileBinding.viewIndexes.put(R.id.second_view, 3);
		ProfileBinding.viewIndexes.put(R.id.fourth_view, 4);
		ProfileBinding.viewIndexes.put(R.id.third_image_view, 5);
		ProfileBinding.viewIndexes.put(R.id.layout_content, 6);
		ProfileBinding.viewIndexes.put(R.id.view_7f0908f2, 7);
		ProfileBinding.viewIndexes.put(R.id.view_7f0908b6, 8);
		ProfileBinding.viewIndexes.put(R.id.et_verification_code, 9);
		ProfileBinding.viewIndexes.put(R.id.button10, 10);
		ProfileBinding.viewIndexes.put(R.id.button11, 11);
	}
	
	@Override
	protected final void executeBindings() {
		synchronized (this) {
			// A binding pass only resets the flag, since there are no expressions to evaluate.
			this.dirtyFlags = 0L;
		}
	}
	
	public ProfileBinding(final DataBindingComponent dataBindingComponent, final View view) {
		// 12 is one more than the highest slot, 11.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, ProfileBinding.viewIndexes));
	}
	
	private ProfileBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		super(dataBindingComponent, view, (RelativeLayout) array[1], (View) array[2], (Button) array[11], (Button) array[10], (LinearLayout) array[6], (RelativeLayout) array[0], (TextView) array[8], (EditText) array[9]);
		// Slot 7 is cast to ViewGroup and assigned after the superclass constructor instead of
		// being passed to it. It is the only slot handled this way.
		tvMessage = (ViewGroup) array[7];
		headerLayout.setTag(null);
		layoutRoot.setTag(null);
		// Stores this binding as a tag on the root under key R.id.dataBinding before the first
		// invalidateAll.
		view.setTag(R.id.dataBinding, this);
		// Sets the flag to 1L and schedules executeBindings, which zeroes it.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is reported as not handled.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
