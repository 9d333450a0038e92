/*
 * Abstract holder that exposes two images, a `ListView` and a text view as public final fields,
 * assigned in parameter order by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding
{
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ListView listView;
  public final TextView textView;

  protected ImageListBinding(Object bindingComponent, View root, ImageView firstImage, ImageView secondImage, ListView listView, TextView textView)
  {
    // Zero local observable fields are tracked.
    super(bindingComponent, root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.listView = listView;
    this.textView = textView;
  }
}
