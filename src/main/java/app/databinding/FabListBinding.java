/*
 * Exposes fourteen views of a layout as public final fields, set once by the protected
 * constructor. FabEditBinding resolves these views from its slot array and passes them in this
 * constructor's parameter order. Nothing here looks up, casts or checks a view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class FabListBinding extends ViewDataBinding {
	
	public final RelativeLayout rootLayout;
	public final Button btnCloseSearch;
	public final Button btnSearchFacility;
	public final EditText etFacilityId;
	public final EditText etFacilityName;
	public final FloatingActionButton fabCreateFacility;
	public final FloatingActionButton fabLinkFacility;
	public final FloatingActionMenu fabMenu;
	public final AppCompatImageView fabAddLocation;
	public final LinearLayout buttonBar;
	public final RecyclerView rvLocations;
	/**
	 * Typed as RelativeLayout. FabEditBinding fills it from slot 2 and clears its tag.
	 */
	public final RelativeLayout tvNoLocations;
	public final RelativeLayout layoutSearchFacility;
	public final RelativeLayout progressSearch;
	
	/**
	 * Arguments are stored by position. Some pairs share a type: btnCloseSearch and
	 * btnSearchFacility, etFacilityId and etFacilityName, and fabCreateFacility and
	 * fabLinkFacility. Swapping either member of a pair compiles, but fills the wrong field.
	 */
	protected FabListBinding(final Object o, final View view, final RelativeLayout rootLayout, final Button btnCloseSearch, final Button btnSearchFacility, final EditText etFacilityId, final EditText etFacilityName, final FloatingActionButton fabCreateFacility, final FloatingActionButton fabLinkFacility, final FloatingActionMenu fabMenu,
	                         final AppCompatImageView fabAddLocation, final LinearLayout buttonBar, final RecyclerView rvLocations, final RelativeLayout tvNoLocations, final RelativeLayout layoutSearchFacility, final RelativeLayout progressSearch) {
		// 0 local fields means the binding registers no observables, which is why
		// FabEditBinding.onFieldChange never has a change to handle.
		super(o, view, 0);
		this.rootLayout = rootLayout;
		this.btnCloseSearch = btnCloseSearch;
		this.btnSearchFacility = btnSearchFacility;
		this.etFacilityId = etFacilityId;
		this.etFacilityName = etFacilityName;
		this.fabCreateFacility = fabCreateFacility;
		this.fabLinkFacility = fabLinkFacility;
		this.fabMenu = fabMenu;
		this.fabAddLocation = fabAddLocation;
		this.buttonBar = buttonBar;
		this.rvLocations = rvLocations;
		this.tvNoLocations = tvNoLocations;
		this.layoutSearchFacility = layoutSearchFacility;
		this.progressSearch = progressSearch;
	}
}
