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

/**
 * Holds the fourteen views of the list layout as public final fields. A subclass locates them and
 * passes them to this constructor in this exact order.
 */
public abstract class FabListBinding extends ViewDataBinding {
	
	public final RelativeLayout rootLayout;
	public final Button leftButton;
	public final Button rightButton;
	public final EditText titleInput;
	public final EditText descriptionInput;
	public final FloatingActionButton firstFab;
	public final FloatingActionButton secondFab;
	public final FloatingActionMenu fabMenu;
	public final AppCompatImageView iconImage;
	public final LinearLayout buttonBar;
	public final RecyclerView itemList;
	public final RelativeLayout emptyLayout;
	public final RelativeLayout progressLayout;
	public final RelativeLayout footerLayout;
	
	/**
	 * Several arguments share a type: three RelativeLayouts and two Buttons. Swapping two of them
	 * still compiles but binds the wrong view.
	 */
	protected FabListBinding(final Object o, final View view, final RelativeLayout rootLayout, final Button leftButton, final Button rightButton, final EditText titleInput, final EditText descriptionInput, final FloatingActionButton firstFab, final FloatingActionButton secondFab, final FloatingActionMenu fabMenu,
	                         final AppCompatImageView iconImage, final LinearLayout buttonBar, final RecyclerView itemList, final RelativeLayout emptyLayout, final RelativeLayout progressLayout, final RelativeLayout footerLayout) {
		// 0 is the number of observed local fields. None are tracked, so no change listeners are
		// registered.
		super(o, view, 0);
		this.rootLayout = rootLayout;
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.titleInput = titleInput;
		this.descriptionInput = descriptionInput;
		this.firstFab = firstFab;
		this.secondFab = secondFab;
		this.fabMenu = fabMenu;
		this.iconImage = iconImage;
		this.buttonBar = buttonBar;
		this.itemList = itemList;
		this.emptyLayout = emptyLayout;
		this.progressLayout = progressLayout;
		this.footerLayout = footerLayout;
	}
}
