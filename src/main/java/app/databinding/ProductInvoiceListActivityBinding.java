/*
 * Holds final references to an ImageView, a RecyclerView and a TextView, which a concrete subclass
 * sets once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductInvoiceListActivityBinding extends ViewDataBinding {
  public final ImageView imageView;
  
  public final RecyclerView recyclerView;
  
  public final TextView textView;
  
  /**
   * The 0 passed up means ViewDataBinding tracks no observable fields.
   */
  protected ProductInvoiceListActivityBinding(Object bindingComponent, View root, ImageView imageView, RecyclerView recyclerView, TextView textView) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
