/*
 * Holds final references to two RelativeLayouts and two TextViews of one layout, set once by a
 * subclass through the protected constructor. The 0 passed to the base class means no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeTwoBinding extends ViewDataBinding {

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * Takes the two layouts before the two labels; each same-typed pair is told apart only by
   * position.
   */
  protected RelativeTwoBinding(Object _bindingComponent, View _root, RelativeLayout leftLayout,
      RelativeLayout rightLayout, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, 0);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
