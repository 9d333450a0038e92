/*
 * Holds final, non-null references to the thirteen views of one layout: an ExpandableListView, a
 * RecyclerView, three EditText inputs, a Spinner, two TextViews, two ImageViews, two Buttons and a
 * LinearLayout container. A subclass finds the views and passes them to the protected constructor,
 * which stores each one once; callers then reach the views through these public fields instead of
 * looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableSearchBinding extends ViewDataBinding {

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button confirmButton;

  /**
   * Arguments come in an order unlike the field declarations: containerLayout is sixth and
   * cancelButton eighth. editText, firstInput and secondInput share the EditText type, as do the
   * two Buttons, so a subclass must match positions exactly.
   */
  protected ExpandableSearchBinding(Object _bindingComponent, View _root,
      ExpandableListView expandableList, RecyclerView recyclerView, TextView titleView,
      EditText editText, Spinner spinner, LinearLayout containerLayout, ImageView imageView,
      Button cancelButton, Button confirmButton, ImageView iconView, TextView headerText,
      EditText firstInput, EditText secondInput) {
    // The 0 tells the base class there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.expandableList = expandableList;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.editText = editText;
    this.spinner = spinner;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.headerText = headerText;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }
}
