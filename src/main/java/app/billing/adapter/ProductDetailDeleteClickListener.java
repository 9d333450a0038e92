/*
 * Removes a product line from ProductListAdapter. The click marks the tagged ProductDetailModel
 * deleted with "1" and zeroes the adapter's totalAmount. It then calls remove on the adapter's
 * products with the model's getIndex value and refreshes the whole list.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.Billing.model.ProductDetailModel;

final class ProductDetailDeleteClickListener implements android.view.View.OnClickListener
{
	final ProductListAdapter adapter;
	
	ProductDetailDeleteClickListener(ProductListAdapter productlistadapter)
	{
		super();
		 adapter = productlistadapter;
	}

    @Override
    public final void onClick(View view)
    {
        ProductDetailModel productDetailModel =(ProductDetailModel)view.getTag();

        productDetailModel.setIsDelete("1");

        adapter.totalAmount=0.0;
        adapter.products.remove(productDetailModel.getIndex());
        adapter.notifyDataSetChanged();
    }
}
