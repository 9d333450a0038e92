package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds an expandable list, its root layout, a button and a text view.
 */
public abstract class ExpandableListBinding2 extends ViewDataBinding {
  public final ExpandableListView expandableListView;
  
  public final RelativeLayout rootLayout;
  
  public final Button button;
  
  public final TextView textView;
  
  /**
   * Fields are assigned by position, so callers must pass the views in this order.
   */
  protected ExpandableListBinding2(Object bindingComponent, View root, ExpandableListView expandableListView, RelativeLayout rootLayout, Button button, TextView textView) {
    super(bindingComponent, root, 0);
    this.expandableListView = expandableListView;
    this.rootLayout = rootLayout;
    this.button = button;
    this.textView = textView;
  }
}
