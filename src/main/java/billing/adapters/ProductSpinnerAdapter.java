/*
 * Supplies spinner rows that show each ProductBean's name in both the closed spinner and its
 * drop-down, since getView and getDropDownView both call populateView. A row is inflated only when
 * no recycled view is handed in. Otherwise its ViewHolder is taken back from the view tag, so only
 * the name text needs setting for each position.
 */
package billing.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.driefcasefordoctors.com.Billing.model.ProductBean;

import com.drfcase.apps.drfcaseappointwell.R;

import java.util.ArrayList;

/*
 • Class that sets the product list in spinner.
 */

public final class ProductSpinnerAdapter extends ArrayAdapter {

  Context context;
  ArrayList products;

  public ProductSpinnerAdapter(final Context context, final ArrayList products) {
    // The context is cast to Activity, so any other Context fails here with a ClassCastException.
    super(((Activity) context), R.layout.inc_spinner_row, products);
    this.context = context;
    this.products = products;
  }

  public final View populateView(final int position, final View convertView, final ViewGroup parent) {
    final View viewItem;
    final ViewHolder holder;

    if (convertView == null) {
      holder = new ViewHolder();
      final LayoutInflater layoutInflater = LayoutInflater.from(context);

      viewItem = layoutInflater.inflate(R.layout.inc_spinner_row, parent, false);

      holder.nameText = viewItem.findViewById(R.id.inc_spinner_text);

      final LinearLayout statusContainer =
          (LinearLayout) viewItem.findViewById(R.id.inc_spinner_status_container);

      viewItem.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
      viewItem = convertView;
    }

    // Every element of products must be a ProductBean, and position indexes the same list the base
    // adapter was given.
    final ProductBean productBean = (ProductBean) products.get(position);

    holder.nameText.setText(productBean.getProductName());

    return viewItem;
  }

  @Override
  public final View getDropDownView(
      final int position, final View convertView, final ViewGroup parent) {
    return populateView(position, convertView, parent);
  }

  @Override
  public final View getView(final int position, final View convertView, final ViewGroup parent) {
    return populateView(position, convertView, parent);
  }

  public final class ViewHolder {

    TextView nameText;
  }
}
