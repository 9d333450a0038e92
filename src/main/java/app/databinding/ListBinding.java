/*
 * Holds typed references to an image, a list, a container layout and a title, which GalleryBinding
 * supplies from its mapped view array. No observable fields are tracked, as set by the 0 passed to
 * the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final RecyclerView recyclerView;

    /**
     * GalleryBinding fills this from slot 0.
     */
    public final RelativeLayout containerLayout;

    public final TextView titleView;

    protected ListBinding(Object _bindingComponent, View _root
            , ImageView imageView
            , RecyclerView recyclerView
            , RelativeLayout containerLayout
            , TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }
}
