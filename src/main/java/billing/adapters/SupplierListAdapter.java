/*
 * Feeds a RecyclerView with one row per SupplierModel, showing the supplier's name beside a type
 * text. Each bind tags the row's container with its supplier and attaches a SupplierClickListener.
 * That listener reads the tag back and passes the supplier to the SupplierView held here. The
 * suppliers list is the caller's own list, held by reference, and its size sets the item count.
 */
package billing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.Billing.SupplierView;
import apps.driefcasefordoctors.com.Billing.model.SupplierModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.drfcase.apps.drfcaseappointwell.R;

import java.util.ArrayList;

/*
 • Class that displays the supllier list data.
 */
public final class SupplierListAdapter extends RecyclerView.Adapter {

  Context context;

  ArrayList<SupplierModel> suppliers = new ArrayList<>();

  SupplierView view;

  public SupplierListAdapter(
      final Context context, final ArrayList<SupplierModel> suppliers, final SupplierView view) {
    this.context = context;
    this.suppliers = suppliers;
    this.view = view;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    final View header =
        layoutInflater.inflate(R.layout.inc_supplier_row, parent, false);

    return new ViewHolder(header);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final ViewHolder holder = (ViewHolder) viewHolder;
    holder.nameText.setText(suppliers.get(position).getSupplierName());
    // Tag and listener are set on every bind because RecyclerView reuses holders; a stale tag
    // would send the previously shown supplier.
    holder.container.setTag(suppliers.get(position));
    holder.container.setOnClickListener(new SupplierClickListener(this));
    holder.typeText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
  }

  @Override
  public final int getItemCount() {
    return suppliers.size();
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {

    TextView nameText, typeText;
    LinearLayout container;

    public ViewHolder(final View itemView) {
      super(itemView);

      // The name is shown in the view found by this id in the supplier row layout. All three ids
      // must exist in that layout, or these lookups return null.
      nameText = itemView.findViewById(R.id.inc_service_row_date_text);
      container = itemView.findViewById(R.id.inc_invoice_row_action_container);
      typeText = itemView.findViewById(R.id.inc_product_row_action_text);
    }
  }
}
