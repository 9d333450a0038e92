/*
 * Hands the ProductModel tagged on the tapped edit button to the adapter's
 * ProductInvoiceDetailView for editing; ProductAdapter sets that tag when binding each row.
 */
package billing.adapters;

import android.view.View;

import apps.driefcasefordoctors.com.Billing.model.ProductModel;

final class ProductEditClickListener implements View.OnClickListener {

    final ProductAdapter adapter;

    ProductEditClickListener(final ProductAdapter mProductAdapter) {
      adapter = mProductAdapter;
    }

    @Override
    public final void onClick(final View view) {
      final ProductModel bean = (ProductModel) view.getTag();
      adapter.view.editProductDetails(bean);
    }
  }
