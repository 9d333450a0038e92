package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two layouts, a search field, a list and two text views as final fields.
 */
public abstract class SearchListBinding2 extends ViewDataBinding {
  public final RelativeLayout firstLayout;
  
  public final EditText editText;
  
  public final RecyclerView recyclerView;
  
  public final RelativeLayout secondLayout;
  
  public final TextView firstTextView;
  
  public final TextView secondTextView;
  
  /**
   * Fields are filled by position. The two RelativeLayouts and the two TextViews can each be
   * swapped without a compile error.
   */
  protected SearchListBinding2(Object bindingComponent, View root, RelativeLayout firstLayout, EditText editText, RecyclerView recyclerView, RelativeLayout secondLayout, TextView firstTextView, TextView secondTextView) {
    super(bindingComponent, root, 0);
    this.firstLayout = firstLayout;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.secondLayout = secondLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
