/*
 * Exposes seventeen views of a list screen as public final fields: two buttons, two spinners, five
 * text views, an AppCompatImageView, a LinearLayout, a RecyclerView, two RelativeLayouts, an
 * EditText, a SwipeListView and a SwipeRefreshLayout. The protected constructor is its only code;
 * it hands the root to ViewDataBinding and copies each view reference into the matching field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.driefcasefordoctors.com.customviews.SwipeListView;

public abstract class BaseListBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  public final Spinner firstSpinner;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatImageView iconView;

  public final LinearLayout container;

  public final Spinner secondSpinner;

  public final RecyclerView recyclerView;

  public final RelativeLayout headerLayout;

  public final RelativeLayout contentLayout;

  public final EditText searchField;

  public final SwipeListView swipeListView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  public final TextView countText;

  public final TextView footerText;

  /**
   * Five TextViews, two Buttons, two Spinners and two RelativeLayouts share types, so the compiler
   * cannot catch a subclass passing them in swapped order; keep the subclass casts aligned with
   * this parameter list.
   */
  protected BaseListBinding(Object _bindingComponent, View _root, Button primaryButton,
      Button secondaryButton, Spinner firstSpinner, TextView titleText, TextView subtitleText,
      AppCompatImageView iconView, LinearLayout container, Spinner secondSpinner,
      RecyclerView recyclerView, RelativeLayout headerLayout, RelativeLayout contentLayout,
      EditText searchField, SwipeListView swipeListView, SwipeRefreshLayout refreshLayout,
      TextView emptyText, TextView countText, TextView footerText) {
    // Zero local fields: this base registers no observable data with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstSpinner = firstSpinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.container = container;
    this.secondSpinner = secondSpinner;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.searchField = searchField;
    this.swipeListView = swipeListView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.countText = countText;
    this.footerText = footerText;
  }
}
