/*
 * Holds final references to eleven views of one layout: header, body and bottom containers, two
 * Buttons, three TextViews, an AppCompat image, a RecyclerView and a Spinner. A subclass casts the
 * views and passes them to the protected constructor. The constructor stores each under the field
 * of the same name and tells the base class there are no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Parameters follow neither field order nor type grouping: footerText comes last though it is
   * declared fifth. titleText, subtitleText and footerText share a type, so only position keeps
   * them apart.
   */
  protected LinearListBinding(Object _bindingComponent, View _root, LinearLayout headerLayout,
      TextView titleText, LinearLayout bodyLayout, Button leftButton, Button rightButton,
      TextView subtitleText, AppCompatImageView logoImage, RecyclerView listView,
      RelativeLayout bottomLayout, Spinner typeSpinner, TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
    this.listView = listView;
    this.bottomLayout = bottomLayout;
    this.typeSpinner = typeSpinner;
    this.footerText = footerText;
  }
}
