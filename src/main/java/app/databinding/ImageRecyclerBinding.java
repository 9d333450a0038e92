/*
 * Holds final references to six views of one layout: an icon, a RecyclerView, a title, a text
 * input, a button and a status label. A subclass sets them once through the protected constructor,
 * and no observable fields are registered (count 0).
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText inputText;

  /**
   * Parameter order differs from field order: actionButton is passed fifth, after inputText,
   * though it is declared first.
   */
  protected ImageRecyclerBinding(Object _bindingComponent, View _root, ImageView iconView,
      RecyclerView listView, TextView titleView, EditText inputText, Button actionButton,
      TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.listView = listView;
    this.titleView = titleView;
    this.inputText = inputText;
    this.actionButton = actionButton;
    this.statusText = statusText;
  }
}
