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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Binds the editable list layout to the fields of FabListBinding. It has no bound variables, so a
 * binding pass only clears the dirty flag.
 */
public final class FabEditBinding extends FabListBinding {
	
	/**
	 * Nonzero means a rebind is pending. This initial value makes a new binding pending, and the
	 * constructor sets it to 1.
	 */
	private long dirtyFlags = -1L;
	/**
	 * Ids map to slots 3 to 22. Slots 0 to 2 are found by tag: the root, rootLayout and
	 * tvNoLocations, whose tags the constructor clears.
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
		(viewIndexes = new SparseIntArray()).put(2131296330, 3);
		FabEditBinding.viewIndexes.put(2131298087, 4);
		FabEditBinding.viewIndexes.put(2131296427, 5);
		FabEditBinding.viewIndexes.put(2131297795, 6);
		FabEditBinding.viewIndexes.put(2131296530, 7);
		FabEditBinding.viewIndexes.put(2131298412, 8);
		FabEditBinding.viewIndexes.put(2131298243, 9);
		FabEditBinding.viewIndexes.put(2131296799, 10);
		FabEditBinding.viewIndexes.put(2131298244, 11);
		FabEditBinding.viewIndexes.put(2131296800, 12);
		FabEditBinding.viewIndexes.put(2131297340, 13);
		FabEditBinding.viewIndexes.put(2131296430, 14);
		FabEditBinding.viewIndexes.put(2131296447, 15);
		FabEditBinding.viewIndexes.put(2131297782, 16);
		FabEditBinding.viewIndexes.put(2131297639, 17);
		FabEditBinding.viewIndexes.put(2131297272, 18);
		FabEditBinding.viewIndexes.put(2131297194, 19);
		FabEditBinding.viewIndexes.put(2131297083, 20);
		FabEditBinding.viewIndexes.put(2131296999, 21);
		FabEditBinding.viewIndexes.put(2131297001, 22);
	}
	
	/**
	 * With no expressions to evaluate, a pass only marks the binding clean until the next
	 * invalidateAll.
	 */
	@Override
	protected final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}
	
	public FabEditBinding(final DataBindingComponent dataBindingComponent, final View view) {
		// 23 slots, one more than the highest index, 22.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, null, FabEditBinding.viewIndexes));
	}
	
	private FabEditBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// The order follows FabListBinding's parameters, not slot numbers. For example, btnCloseSearch
		// takes slot 14 and btnSearchFacility slot 15. A mismatch between a slot's view and its cast
		// throws ClassCastException here.
		super(dataBindingComponent, view, (RelativeLayout) array[1], (Button) array[14], (Button) array[15], (EditText) array[10], (EditText) array[12], (FloatingActionButton) array[21], (FloatingActionButton) array[22], (FloatingActionMenu) array[20], (AppCompatImageView) array[19],
				(LinearLayout) array[18], (RecyclerView) array[17], (RelativeLayout) array[2], (RelativeLayout) array[6], (RelativeLayout) array[16]);
		rootLayout.setTag((Object)null);
		((RelativeLayout) array[0]).setTag((Object)null);
		tvNoLocations.setTag((Object)null);
		// Stores this binding as a tag on the root under key 2131296692 before the first
		// invalidateAll.
		view.setTag(2131296692, (Object)this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
