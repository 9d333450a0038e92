/*
 * Declares the abstract binding for a list screen. It exposes two Buttons, a TextView, a ListView
 * and a RelativeLayout as final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button openButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final Button closeButton;

  /**
   * Protected, so only subclasses such as ListScreenBindingImpl build it. Fields are assigned in
   * parameter order after super() receives a local field count of 0.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, Button openButton,
      TextView titleText, ListView itemList, RelativeLayout emptyView, Button closeButton) {
    super(_bindingComponent, _root, 0);
    this.openButton = openButton;
    this.titleText = titleText;
    this.itemList = itemList;
    this.emptyView = emptyView;
    this.closeButton = closeButton;
  }
}
