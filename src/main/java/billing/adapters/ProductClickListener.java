/*
 * Opens the product info screen for a tapped product row. The ProductBean comes from the view's
 * tag, set by ProductListAdapter. Its id, name, minimum quantity and GST flag go along as Intent
 * extras, and the activity is started from the adapter's context.
 */
package billing.adapters;

import android.content.Intent;
import android.view.View;

import apps.driefcasefordoctors.com.Billing.ProductInfoActivity;
import apps.driefcasefordoctors.com.Billing.model.ProductBean;

final class ProductClickListener implements View.OnClickListener {

    final ProductListAdapter adapter;

    ProductClickListener(final ProductListAdapter mProductListAdapter) {
      adapter = mProductListAdapter;
    }

    @Override
    public final void onClick(final View view) {
      final ProductBean bean = (ProductBean) view.getTag();
      final Intent actIntent =
          new Intent(adapter.context, ProductInfoActivity.class);
      actIntent.putExtra("productId", bean.getProductId());
      actIntent.putExtra("productName", bean.getProductName());
      actIntent.putExtra("minQnt", bean.getMinQnty());
      actIntent.putExtra("isGstApplicable", bean.isGSTApplied());
      adapter.context.startActivity(actIntent);
    }
  }
