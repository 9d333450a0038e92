/*
 * Locates the views of a layout and hands them to FabListBinding's fields; it declares no
 * variables and observes no fields. The public constructor has mapBindings fill a 23-slot array,
 * using viewIndexes to place views by id. The private constructor casts slots into the superclass,
 * clears three tags, stores itself on the root and then calls invalidateAll. dirtyFlags, guarded
 * by the object's lock, is the only shared state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class FabEditBinding extends FabListBinding {
	
	/**
	 * -1L sets every bit, so a new binding reports pending work until its first executeBindings.
	 */
	private long dirtyFlags = -1L;
	/**
	 * Ids map to slots 3 to 22. Slots 0 to 2 are found by tag: the root, rootLayout and
	 * tvNoLocations, whose tags the constructor clears.
	 */
	private static final SparseIntArray viewIndexes;
	
	@Override
	public final void invalidateAll() {
		// The lock keeps this write consistent with the reads and the reset done by the other two
		// methods when callers use different threads.
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		// Schedules executeBindings, which is the only place the flag returns to 0.
		this.requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// True both for 1L after invalidateAll and for the initial -1L.
			return this.dirtyFlags != 0L;
		}
	}
	
	static {
		(viewIndexes = new SparseIntArray()).put(R.id.top_divider, 3);
		FabEditBinding.viewIndexes.put(R.id.line_space, 4);
		FabEditBinding.viewIndexes.put(R.id.view_7f0900ab, 5);
		FabEditBinding.viewIndexes.put(R.id.progress_layout, 6);
		FabEditBinding.viewIndexes.put(R.id.card_view, 7);
		FabEditBinding.viewIndexes.put(R.id.label5, 8);
		FabEditBinding.viewIndexes.put(R.id.view15, 9);
		FabEditBinding.viewIndexes.put(R.id.title_input, 10);
		FabEditBinding.viewIndexes.put(R.id.view_7f0907c4, 11);
		FabEditBinding.viewIndexes.put(R.id.description_input, 12);
		FabEditBinding.viewIndexes.put(R.id.view_7f09043c, 13);
		FabEditBinding.viewIndexes.put(R.id.button_one, 14);
		FabEditBinding.viewIndexes.put(R.id.done_button, 15);
		FabEditBinding.viewIndexes.put(R.id.view_7f0905f6, 16);
		FabEditBinding.viewIndexes.put(R.id.item_list_10, 17);
		FabEditBinding.viewIndexes.put(R.id.linear_layout7, 18);
		FabEditBinding.viewIndexes.put(R.id.icon_image_2, 19);
		FabEditBinding.viewIndexes.put(R.id.vorgang_auswahlen, 20);
		FabEditBinding.viewIndexes.put(R.id.first_fab, 21);
		FabEditBinding.viewIndexes.put(R.id.second_fab, 22);
	}
	
	@Override
	protected final void executeBindings() {
		synchronized (this) {
			// There are no expressions to evaluate, so a binding pass consists only of resetting
			// the flag.
			this.dirtyFlags = 0L;
		}
	}
	
	public FabEditBinding(final DataBindingComponent dataBindingComponent, final View view) {
		// 23 is one more than the highest slot, 22, in viewIndexes.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, null, FabEditBinding.viewIndexes));
	}
	
	private FabEditBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// The order follows FabListBinding's parameters, not slot numbers. For example, btnCloseSearch
		// takes slot 14 and btnSearchFacility slot 15. A mismatch between a slot's view and its cast
		// throws ClassCastException here.
		super(dataBindingComponent, view, (RelativeLayout) array[1], (Button) array[14], (Button) array[15], (EditText) array[10], (EditText) array[12], (FloatingActionButton) array[21], (FloatingActionButton) array[22], (FloatingActionMenu) array[20], (AppCompatImageView) array[19],
				(LinearLayout) array[18], (RecyclerView) array[17], (RelativeLayout) array[2], (RelativeLayout) array[6], (RelativeLayout) array[16]);
		rootLayout.setTag(null);
		((RelativeLayout) array[0]).setTag(null);
		tvNoLocations.setTag(null);
		// Stores this binding as a tag on the root under key R.id.dataBinding before the first
		// invalidateAll.
		view.setTag(R.id.dataBinding, this);
		// Moves the flag from -1L to 1L and schedules the first binding pass.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is reported as not handled, since the class has no variables.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Never reports a change. This matches the 0 local fields that FabListBinding's
		// constructor passes, so nothing is registered that could trigger a rebind.
		return false;
	}
}
