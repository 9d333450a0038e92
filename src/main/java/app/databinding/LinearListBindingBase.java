/*
 * Keeps a LinearLayout, a list and a text view as public final fields, each set once in the
 * protected constructor. The constructor registers no locally observed fields with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearListBindingBase extends ViewDataBinding
{
    public final RecyclerView listView;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    
    /**
     * Takes rootLayout before listView, unlike the field order.
     */
    protected LinearListBindingBase(final Object o, final View view, final LinearLayout rootLayout, final RecyclerView listView, final TextView titleView) {
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.titleView = titleView;
    }
}
