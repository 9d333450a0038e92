/*
 * Abstract base that keeps 24 views of a screen as public final fields: a search field, floating
 * action buttons and a menu, icons, spinners, list views, a refresh layout, texts and divider
 * views. It takes them in one fixed order from a concrete subclass. It binds no data and declares
 * no observable fields, so callers use the fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {

    public final android.widget.EditText searchField;
    /**
     * The two floating action button fields share a type, as do the two IconView and the two
     * CustomSpinnerSelection fields, so their relative order in the argument list is the only
     * thing telling them apart.
     */
    public final com.github.clans.fab.FloatingActionButton addButton;
    public final com.github.clans.fab.FloatingActionButton editButton;
    /**
     * Seven plain View fields (bottomDivider, divider, footerDivider, lastDivider, sectionDivider,
     * shadowDivider, topDivider) accept any view type, so no cast can catch a wrong position.
     */
    public final android.view.View bottomDivider;
    /**
     * One of five TextView fields; the others are countText, statusText, subtitleText and
     * titleText.
     */
    public final android.widget.TextView headerText;
    public final android.widget.TextView countText;
    public final com.github.clans.fab.FloatingActionMenu actionMenu;
    public final android.view.View divider;
    public final apps.driefcasefordoctors.com.customviews.IconView leftIcon;
    public final apps.driefcasefordoctors.com.customviews.IconView rightIcon;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.RelativeLayout emptyContainer;
    public final android.view.View footerDivider;
    public final apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection firstSpinner;
    public final apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection secondSpinner;
    public final android.view.View lastDivider;
    public final apps.driefcasefordoctors.com.customviews.SwipeListView swipeList;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.view.View sectionDivider;
    public final android.view.View shadowDivider;
    public final android.widget.TextView statusText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.view.View topDivider;

    /**
     * Parameter order matches the field order exactly. A subclass that changes its layout must
     * keep this sequence, or the sequence must be updated here and in every subclass.
     */
    protected MainScreenBinding(Object bindingComponent, View root
        , android.widget.EditText searchField
        , com.github.clans.fab.FloatingActionButton addButton
        , com.github.clans.fab.FloatingActionButton editButton
        , android.view.View bottomDivider
        , android.widget.TextView headerText
        , android.widget.TextView countText
        , com.github.clans.fab.FloatingActionMenu actionMenu
        , android.view.View divider
        , apps.driefcasefordoctors.com.customviews.IconView leftIcon
        , apps.driefcasefordoctors.com.customviews.IconView rightIcon
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.RelativeLayout emptyContainer
        , android.view.View footerDivider
        , apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection firstSpinner
        , apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection secondSpinner
        , android.view.View lastDivider
        , apps.driefcasefordoctors.com.customviews.SwipeListView swipeList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.view.View sectionDivider
        , android.view.View shadowDivider
        , android.widget.TextView statusText
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
        , android.view.View topDivider
        ) {
        // Zero observable local fields, so the base class sets up no property-change listeners.
        super(bindingComponent, root, 0);
        this.searchField = searchField;
        this.addButton = addButton;
        this.editButton = editButton;
        this.bottomDivider = bottomDivider;
        this.headerText = headerText;
        this.countText = countText;
        this.actionMenu = actionMenu;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemList = itemList;
        this.emptyContainer = emptyContainer;
        this.footerDivider = footerDivider;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.lastDivider = lastDivider;
        this.swipeList = swipeList;
        this.refreshLayout = refreshLayout;
        this.sectionDivider = sectionDivider;
        this.shadowDivider = shadowDivider;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        // All 24 assignments store the arguments as given, with nothing checked, so a null
        // argument leaves that field null.
        this.topDivider = topDivider;
    }

}
