/*
 * Opens the invoice detail screen for a tapped invoice row. The InvoiceDetailBean comes from the
 * clicked view's tag, which InvoiceListAdapter sets on each row's container before attaching this
 * listener. The bean's fields travel as Intent extras, and the activity is started from the
 * adapter's context.
 */
package billing.adapters;

import android.content.Intent;
import android.view.View;

import apps.driefcasefordoctors.com.Billing.ProductInvoiceDetailActivity;
import apps.driefcasefordoctors.com.Billing.model.InvoiceDetailBean;

final class InvoiceDetailClickListener implements View.OnClickListener {

    final InvoiceListAdapter adapter;

    InvoiceDetailClickListener(final InvoiceListAdapter invoiceListAdapter) {
      adapter = invoiceListAdapter;
    }

    @Override
    public final void onClick(final View view) {
      final InvoiceDetailBean bean = (InvoiceDetailBean) view.getTag();
      final Intent actIntent =
          new Intent(adapter.context, ProductInvoiceDetailActivity.class);
      // The receiving activity can only find each value under the same key string, so these keys
      // must stay in step with what it reads.
      actIntent.putExtra("purchaseInvoiceId", bean.getPurchaseInvoiceId());
      actIntent.putExtra("supplierId", bean.getSupplierId());
      actIntent.putExtra("amountUnitId", bean.getAmountUnitId());
      actIntent.putExtra("invoiceRefNo", bean.getInvoiceRefNo());
      actIntent.putExtra("invoiceDate", bean.getInvoiceDate());
      actIntent.putExtra("totalAmount", bean.getTotalAmount());
      actIntent.putExtra("cgst", bean.getCGST());
      actIntent.putExtra("sgst", bean.getSGST());
      actIntent.putExtra("igst", bean.getIGST());
      adapter.context.startActivity(actIntent);
    }
  }
