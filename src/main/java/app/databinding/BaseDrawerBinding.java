/*
 * Keeps a drawer screen's views as public final fields, which a subclass constructor fills once
 * from its bindings array. The 1 given to ViewDataBinding reserves one local-field slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

public abstract class BaseDrawerBinding extends ViewDataBinding {
  public final View emptyPane;

  public final DrawerLayout layoutDrawer;

  /**
   * This is an included layout's binding, not a view, so the subclass has to invalidate, check and
   * execute it along with its own bindings.
   */
  public final SummaryBinding navHeader;

  public final NavigationView navView;

  public final RecyclerView recyclerView;

  protected BaseDrawerBinding(Object _bindingComponent, View _root,
      View emptyPane, DrawerLayout layoutDrawer, SummaryBinding navHeader, NavigationView navView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.emptyPane = emptyPane;
    this.layoutDrawer = layoutDrawer;
    this.navHeader = navHeader;
    this.navView = navView;
    this.recyclerView = recyclerView;
  }

}
