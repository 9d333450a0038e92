/*
 * Holds the icon, list and title views of one inflated layout as public final references, each set
 * once by a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCardBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  protected BaseCardBinding(Object _bindingComponent, View _root, ImageView iconView,
      RecyclerView recyclerView, TextView titleText) {
    // The 0 tells ViewDataBinding that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
