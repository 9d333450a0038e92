/*
 * Feeds a RecyclerView with one row per ProductBean, showing the product name beside an action
 * text. Each bind tags the row's container with its bean and attaches a ProductClickListener. That
 * listener reads the tag and opens the product info screen through this adapter's context. The
 * products list is the caller's own list, held by reference, and getItemCount follows its size.
 */
package billing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.Billing.ProductListView;
import apps.driefcasefordoctors.com.Billing.model.ProductBean;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.drfcase.apps.drfcaseappointwell.R;

import java.util.ArrayList;

/*
 • Class that dispalys the product list data.
 */
public final class ProductListAdapter extends RecyclerView.Adapter {

  Context context;

  ProductListView view;

  ArrayList<ProductBean> products = new ArrayList<>();

  public ProductListAdapter(
      final Context context, final ProductListView view, final ArrayList<ProductBean> products) {
    this.context = context;
    this.view = view;
    this.products = products;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    // Rows use the service row layout, so every id looked up in ViewHolder must exist in that
    // layout.
    final View header =
        layoutInflater.inflate(R.layout.inc_service_row, parent, false);

    return new ViewHolder(header);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final ViewHolder holder = (ViewHolder) viewHolder;
    holder.nameText.setText(products.get(position).getProductName());
    holder.actionText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
    // The container carries both the tag and the listener, so a tap anywhere on it opens the
    // product. Both are reset on each bind so that a reused holder opens its current product.
    holder.container.setTag(products.get(position));
    holder.container.setOnClickListener(new ProductClickListener(this));
  }

  @Override
  public final int getItemCount() {
    return products.size();
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {

    TextView nameText, actionText;
    LinearLayout container;

    public ViewHolder(final View itemView) {
      super(itemView);

      nameText = itemView.findViewById(R.id.inc_product_row_item_text);
      container = itemView.findViewById(R.id.inc_invoice_row_action_container);
      actionText = itemView.findViewById(R.id.inc_product_row_action_text);
    }
  }
}
