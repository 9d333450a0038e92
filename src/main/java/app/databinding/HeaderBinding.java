/*
 * Declares the abstract header binding. It keeps a single view, the RelativeLayout root, and both
 * constructors give ViewDataBinding a local field count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * HeaderBindingImpl uses this short form and passes bindings[0] as root.
   */
  public HeaderBinding(Object _bindingComponent, View _root, RelativeLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }

  /**
   * Takes fourteen views but stores only root; the others are dropped after super().
   * _localFieldCount is ignored and 0 is used instead.
   */
  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bellDot, ImageView bellIcon, LinearLayout containerLayout, View divider, ImageView icon,
      ImageView leaderNote, FrameLayout frameLayout, RelativeLayout root, LinearLayout toolbar,
      TextView subtitle, View lineView, TextView titleText, TextView detailText, ImageView endIcon) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
