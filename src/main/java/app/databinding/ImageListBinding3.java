/*
 * Holds four views of a layout with an image, a RecyclerView and a caption as public final fields,
 * which a subclass sets once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding3 extends ViewDataBinding
{
    public final RelativeLayout containerLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerList;
    public final TextView captionText;

    /**
     * The image and the list come before the container in this parameter order, unlike the field
     * order. 0 means no observed fields.
     */
    protected ImageListBinding3(final Object o, final View view, final ImageView imageView, final RecyclerView recyclerList, final RelativeLayout containerLayout, final TextView captionText) {
        super(o, view, 0);
        this.imageView = imageView;
        this.recyclerList = recyclerList;
        this.containerLayout = containerLayout;
        this.captionText = captionText;
    }
}
