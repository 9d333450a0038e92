/*
 * Exposes eleven views of a detail layout as public final fields: two RelativeLayouts, a button,
 * four check boxes, a ScaleImageView, an ImageView and two RecyclerViews. A subclass supplies
 * every view through the protected constructor, which registers the root with ViewDataBinding and
 * then stores each reference.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.customviews.ScaleImageView;

public abstract class BaseDetailBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final Button actionButton;

  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final CheckBox thirdCheckBox;

  public final ScaleImageView photoView;

  public final ImageView badgeView;

  public final RelativeLayout panelLayout;

  public final RecyclerView listView;

  public final RecyclerView gridView;

  public final CheckBox optionCheckBox;

  /**
   * Several parameters share a type, such as the four check boxes and the two RecyclerViews, so a
   * subclass that passes them in the wrong order still compiles but fills the wrong field.
   */
  protected BaseDetailBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout,
      Button actionButton, CheckBox firstCheckBox, CheckBox secondCheckBox,
      CheckBox thirdCheckBox, ScaleImageView photoView, ImageView badgeView,
      RelativeLayout panelLayout, RecyclerView listView, RecyclerView gridView,
      CheckBox optionCheckBox) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.photoView = photoView;
    this.badgeView = badgeView;
    this.panelLayout = panelLayout;
    this.listView = listView;
    this.gridView = gridView;
    this.optionCheckBox = optionCheckBox;
  }
}
