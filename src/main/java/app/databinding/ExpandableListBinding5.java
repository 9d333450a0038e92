/*
 * Holds four views of one layout as final fields: an expandable list, a RelativeLayout, an image
 * and a title. A subclass fills them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding5 extends ViewDataBinding {
    public final ExpandableListView expandableList;
    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;

    protected ExpandableListBinding5(Object _bindingComponent, View _root,
        ExpandableListView expandableList, RelativeLayout rootLayout, ImageView imageView,
        TextView titleText) {
        // The 0 tells ViewDataBinding that no observable fields are watched, so no data-change
        // listeners are set up.
        super(_bindingComponent, _root, 0);
        this.expandableList = expandableList;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
