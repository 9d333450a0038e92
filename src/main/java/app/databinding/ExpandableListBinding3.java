/*
 * Holds four views of a layout with an expandable list as public final fields, which a concrete
 * binding subclass sets once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding3 extends ViewDataBinding
{
    public final RelativeLayout rootLayout;
    public final ImageView iconView;
    public final ExpandableListView expandableList;
    public final TextView titleText;

    /**
     * Parameters come in a different order than the fields, with the list before the root layout.
     * 0 means no observed fields.
     */
    protected ExpandableListBinding3(final Object o, final View view, final ExpandableListView expandableList, final RelativeLayout rootLayout, final ImageView iconView, final TextView titleText) {
        super(o, view, 0);
        this.expandableList = expandableList;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
