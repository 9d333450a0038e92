/*
 * Holds an image view, a list and a title text view as public final fields, each set once by the
 * protected constructor. The 0 passed to ViewDataBinding means there are no locally observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBindingBase extends ViewDataBinding
{
    public final ImageView imageView;
    public final RecyclerView listView;
    public final TextView titleView;
    
    protected ImageListBindingBase(final Object o, final View view, final ImageView imageView, final RecyclerView listView, final TextView titleView) {
        super(o, view, 0);
        this.imageView = imageView;
        this.listView = listView;
        this.titleView = titleView;
    }
}
