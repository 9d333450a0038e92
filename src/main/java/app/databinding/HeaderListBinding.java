/*
 * Holds typed references to a header layout, a content layout, a list and two text views for a
 * concrete binding subclass to supply. The constructor stores them unchanged and passes 0 as the
 * local field count, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;

    public final RelativeLayout contentLayout;

    public final RecyclerView itemList;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * No argument is checked for null.
     */
    protected HeaderListBinding(Object _bindingComponent, View _root
            , LinearLayout headerLayout
            , RelativeLayout contentLayout
            , RecyclerView itemList
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, 0);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
