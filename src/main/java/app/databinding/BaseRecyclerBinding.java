/*
 * Keeps a list screen's top panel, divider, bottom panel and RecyclerView as public final fields,
 * which a subclass fills from its bindings array. The 0 given to ViewDataBinding means no local
 * fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
  public final RelativeLayout topPanel;

  public final View divider;

  public final RelativeLayout bottomPanel;

  public final RecyclerView itemList;

  protected BaseRecyclerBinding(Object _bindingComponent, View _root,
      RelativeLayout topPanel, View divider, RelativeLayout bottomPanel, RecyclerView itemList) {
    super(_bindingComponent, _root, 0);
    this.topPanel = topPanel;
    this.divider = divider;
    this.bottomPanel = bottomPanel;
    this.itemList = itemList;
  }

}
