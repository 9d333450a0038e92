/*
 * Exposes an image view, a list and two text views as public final fields, each set once by the
 * protected constructor, with no locally observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBindingBase extends ViewDataBinding
{
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    
    /**
     * titleView comes before subtitleView in the arguments. Because both are TextViews, swapping
     * them here still compiles without any error.
     */
    protected ListPanelBindingBase(final Object o, final View view, final ImageView imageView, final RecyclerView recyclerView, final TextView titleView, final TextView subtitleView) {
        super(o, view, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
