/*
 * Holds final references to an ExpandableListView, a RelativeLayout, a Button and a TextView,
 * which a concrete subclass fills once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding2 extends ViewDataBinding {
  public final ExpandableListView groupList;
  
  public final RelativeLayout emptyLayout;
  
  public final Button retryButton;
  
  public final TextView messageText;
  
  /**
   * Each argument is stored in the field of the same name. The 0 tells ViewDataBinding that no
   * observable fields are tracked.
   */
  protected ExpandableListBinding2(Object bindingComponent, View root, ExpandableListView groupList, RelativeLayout emptyLayout, Button retryButton, TextView messageText) {
    super(bindingComponent, root, 0);
    this.groupList = groupList;
    this.emptyLayout = emptyLayout;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }
}
