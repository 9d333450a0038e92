/*
 * Placeholder click handler that casts the view's tag to ProductDetailModel and takes no further
 * action.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.Billing.model.ProductDetailModel;

final class ProductDetailNoOpClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        ProductDetailModel productDetailModel =(ProductDetailModel)view.getTag();
    }
}
