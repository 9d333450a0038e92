/*
 * Feeds a RecyclerView with the product lines of an invoice, each showing name, supplied quantity,
 * MRP and net price, with edit and delete actions. Products flagged as deleted stay in the list
 * and keep their positions, but their row container is hidden. Edit and delete taps pass the
 * tagged ProductModel to the ProductInvoiceDetailView through ProductEditClickListener and
 * ProductDeleteClickListener. The unit map handed in is looked up by each product's unit id.
 */
package billing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.Billing.ProductInvoiceDetailView;
import apps.driefcasefordoctors.com.Billing.model.ProductModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.drfcase.apps.drfcaseappointwell.R;

import java.util.ArrayList;
import java.util.HashMap;

/*
 • Class that displays the billing products list data.
 */
public final class ProductAdapter extends RecyclerView.Adapter {

  Context context;
  ArrayList<ProductModel> products;
  ProductInvoiceDetailView view;
  HashMap unitMap;

  public ProductAdapter(
      final Context context,
      final ArrayList<ProductModel> products,
      final HashMap units,
      final ProductInvoiceDetailView view) {
    this.context = context;
    this.products = products;
    this.view = view;
    this.unitMap = units;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    final View header =
        layoutInflater.inflate(R.layout.inc_product_billing_row, parent, false);

    return new ViewHolder(header);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final ViewHolder holder = (ViewHolder) viewHolder;
    // Each bind writes the row's current position into the model, so the model a listener later
    // receives carries the index it was last shown at.
    products.get(position).setIndex(position);
    // Only an isDelete value of 0 counts as live. Any other value hides the container, and
    // getItemCount still counts that product.
    if (products.get(position).isDelete() == 0) {
      holder.container.setVisibility(View.VISIBLE);

      if (unitMap.get(products.get(position).getUnitId()) != null) {
        unitMap.get(products.get(position).getUnitId()).toString();
      }

      holder.itemText.setText("Item: " + products.get(position).getProductName());
      holder.quantityText.setText("Quanity: " + products.get(position).getSupplyQnty());
      // With an MRP of 100 and a net price of 90, this reads "MRP: 100 Rs. " and then, on a new
      // line, "NetPrice: 90 Rs.".
      holder.priceText.setText(
          "MRP: "
              + products.get(position).getMRP()
              + " Rs. \nNetPrice: "
              + products.get(position).getNetPrice()
              + " Rs.");

      holder.editButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
      holder.deleteButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

      // Tags and listeners are set again on every bind so that a reused holder never acts on the
      // product it showed earlier.
      holder.editButton.setTag(products.get(position));
      holder.editButton.setOnClickListener(new ProductEditClickListener(this));

      holder.deleteButton.setTag(products.get(position));
      holder.deleteButton.setOnClickListener(new ProductDeleteClickListener(this));
    } else {
      // Visibility is set in both branches because a holder reused from a hidden product would
      // otherwise stay hidden, and a holder reused from a shown product would stay shown.
      holder.container.setVisibility(View.GONE);
    }
  }

  @Override
  public final int getItemCount() {
    return products.size();
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {
    TextView itemText, quantityText, priceText, editButton, deleteButton;
    RelativeLayout container;

    public ViewHolder(final View itemView) {
      super(itemView);

      itemText = itemView.findViewById(R.id.inc_product_row_item_text);
      quantityText = itemView.findViewById(R.id.inc_product_row_quantity_text);
      priceText = itemView.findViewById(R.id.inc_product_row_price_text);
      editButton = itemView.findViewById(R.id.inc_product_row_action_text);
      deleteButton = itemView.findViewById(R.id.inc_product_delete_button);
      container = itemView.findViewById(R.id.inc_product_row_container);
    }
  }
}
