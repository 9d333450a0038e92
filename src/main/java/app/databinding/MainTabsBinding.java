/*
 * Declares the abstract binding for a tabbed screen. It holds the root RelativeLayout, header and
 * footer RelativeLayouts, a CustomViewPager and a material TabLayout as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TabLayout tabs;

  /**
   * Tells ViewDataBinding there are 0 local fields to observe, then stores each view exactly as
   * passed.
   */
  protected MainTabsBinding(Object _bindingComponent, View _root, RelativeLayout root,
      CustomViewPager pager, RelativeLayout header, RelativeLayout footer, TabLayout tabs) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.pager = pager;
    this.header = header;
    this.footer = footer;
    this.tabs = tabs;
  }
}
