/*
 * Holds final references to six views, two RelativeLayouts, an EditText, a RecyclerView and two
 * TextViews, that a concrete subclass supplies once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  public final RelativeLayout firstLayout;
  
  public final EditText queryInput;
  
  public final RecyclerView resultList;
  
  public final RelativeLayout secondLayout;
  
  public final TextView statusText;
  
  public final TextView hintLabel;
  
  /**
   * Parameters map to fields by position, not by name: editText becomes queryInput, recyclerView
   * becomes resultList, firstTextView becomes statusText and secondTextView becomes hintLabel.
   */
  protected ActivitySearchBinding(Object bindingComponent, View root, RelativeLayout firstLayout, EditText editText, RecyclerView recyclerView, RelativeLayout secondLayout, TextView firstTextView, TextView secondTextView) {
    super(bindingComponent, root, 0);
    this.firstLayout = firstLayout;
    this.queryInput = editText;
    this.resultList = recyclerView;
    this.secondLayout = secondLayout;
    this.statusText = firstTextView;
    this.hintLabel = secondTextView;
  }
}
