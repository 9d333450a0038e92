/*
 * Declares the abstract binding for a screen with an ImageView, two Buttons and a RecyclerView,
 * each stored in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PrescriptionRemarkActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView gallery;

  /**
   * Only subclasses call this constructor. It passes 0 local fields up and assigns the four views
   * in parameter order.
   */
  protected PrescriptionRemarkActivityBinding(Object _bindingComponent, View _root, ImageView imageView,
      Button prevButton, Button nextButton, RecyclerView gallery) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.gallery = gallery;
  }
}
