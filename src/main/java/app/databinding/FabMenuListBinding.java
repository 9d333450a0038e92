/*
 * Holds typed references to a floating action menu, its two buttons, a list container, a swipe
 * list and a title, which SwipeFabBinding supplies from its mapped view array. The constructor
 * stores them as given and passes 0 as the local field count, so the base class observes no
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.SwipeListView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class FabMenuListBinding extends ViewDataBinding {
    public final FloatingActionMenu fabMenu;

    public final FloatingActionButton primaryFab;

    public final FloatingActionButton secondaryFab;

    /**
     * SwipeFabBinding passes slot 0 here and clears that view's tag after construction.
     */
    public final RelativeLayout listContainer;

    public final SwipeListView swipeList;

    public final TextView titleView;

    protected FabMenuListBinding(Object _bindingComponent, View _root
            , FloatingActionMenu fabMenu
            , FloatingActionButton primaryFab
            , FloatingActionButton secondaryFab
            , RelativeLayout listContainer
            , SwipeListView swipeList
            , TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.fabMenu = fabMenu;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.listContainer = listContainer;
        this.swipeList = swipeList;
        this.titleView = titleView;
    }
}
