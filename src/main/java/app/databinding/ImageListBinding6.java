/*
 * Abstract base that stores an image, a RecyclerView and two text views as public final fields, in
 * the order a concrete subclass passes them, and declares no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding6 extends ViewDataBinding {

    public final android.widget.ImageView image;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;

    protected ImageListBinding6(Object bindingComponent, View root
        , android.widget.ImageView image
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView subtitle
        , android.widget.TextView title
        ) {
        // Zero: there are no observable local fields to watch.
        super(bindingComponent, root, 0);
        this.image = image;
        this.list = list;
        this.subtitle = subtitle;
        this.title = title;
    }

}
