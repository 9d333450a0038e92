/*
 * Feeds a RecyclerView with one row per InvoiceDetailBean, showing its reference number, date and
 * total. Each bound row stores its bean as the container's tag and gets an
 * InvoiceDetailClickListener. That listener reads the tag back and opens the detail screen through
 * this adapter's context. The invoices list is the caller's own list, held by reference, and its
 * size sets the item count.
 */
package billing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.Billing.ProductInvoiceListView;
import apps.driefcasefordoctors.com.Billing.model.InvoiceDetailBean;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.util2.DateUtils;

import com.drfcase.apps.drfcaseappointwell.R;

import java.util.ArrayList;

/*
 • Class that displays the invoice list data.
 */
public final class InvoiceListAdapter extends RecyclerView.Adapter {

  Context context;

  ArrayList<InvoiceDetailBean> invoices = new ArrayList<>();

  ProductInvoiceListView view;

  public InvoiceListAdapter(
      final Context context, final ArrayList<InvoiceDetailBean> invoices, final ProductInvoiceListView view) {
    this.context = context;
    this.invoices = invoices;
    this.view = view;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    final View listItem = layoutInflater.inflate(R.layout.inc_invoice_row, parent, false);

    return new ViewHolder(listItem);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final ViewHolder holder = (ViewHolder) viewHolder;
    holder.refNoText.setText("Invoice Ref. No.: " + invoices.get(position).getInvoiceRefNo());
    // This prefixed text is only a fallback: the block below replaces it with the bare reformatted
    // date when reformatting succeeds.
    holder.dateText.setText("Invoice Date: " + invoices.get(position).getInvoiceDate());
    holder.totalText.setText("Total Amount: " + invoices.get(position).getTotalAmount());
    holder.labelText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
    holder.container.setTag(invoices.get(position));

    // The stored date is expected as yyyy-MM-dd and is shown as dd-MM-yyyy. If reformatDate
    // throws, the catch keeps the raw value with its "Invoice Date: " prefix.
    try {
      final String date =
          DateUtils.reformatDate(invoices.get(position).getInvoiceDate(), "yyyy-MM-dd", "dd-MM-yyyy");
      holder.dateText.setText(date);
    } catch (final Exception e) {
      // the unformatted date text stays
    }

    // A new listener is created on every bind. It holds only this adapter, so the invoice it opens
    // is whatever the container's tag holds at click time.
    holder.container.setOnClickListener(new InvoiceDetailClickListener(this));
  }

  @Override
  public final int getItemCount() {
    return invoices.size();
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {

    TextView refNoText, dateText, labelText, totalText;
    LinearLayout container;

    public ViewHolder(final View itemView) {
      super(itemView);

      refNoText = itemView.findViewById(R.id.inc_invoice_row_refno_text);
      dateText = itemView.findViewById(R.id.inc_invoice_row_date_text);
      final TextView totalLabel = itemView.findViewById(R.id.inc_invoice_row_total_label);
      labelText = itemView.findViewById(R.id.inc_product_row_action_text);
      totalText = itemView.findViewById(R.id.inc_invoice_row_total_text);
      container = itemView.findViewById(R.id.inc_invoice_row_action_container);
    }
  }
}
