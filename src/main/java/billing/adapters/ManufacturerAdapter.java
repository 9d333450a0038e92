/*
 * Supplies spinner rows that show each ManufacturerModel's name in both the closed spinner and its
 * drop-down, since getView and getDropDownView both defer to populateView. The LayoutInflater is
 * fetched once in the constructor from the activity and reused for every row. A row is inflated
 * only when no recycled view is offered; recycled rows give back their ViewHolder from the view
 * tag.
 */
package billing.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;

import java.util.ArrayList;

/*
 • Class that sets the manufacturer data to spinner.
 */
public final class ManufacturerAdapter extends ArrayAdapter {

  ArrayList manufacturers;
  LayoutInflater inflater;

  public ManufacturerAdapter(final Activity context, final ArrayList manufacturers) {
    super(context, com.drfcase.apps.drfcaseappointwell.R.layout.inc_spinner_row, manufacturers);
    this.manufacturers = manufacturers;

    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final View populateView(final int position, final View convertView, final ViewGroup parent) {
    final View viewItem;
    final ViewHolder holder;

    if (convertView == null) {
      holder = new ViewHolder();

      viewItem =
          inflater.inflate(com.drfcase.apps.drfcaseappointwell.R.layout.inc_spinner_row, parent, false);

      holder.nameText =
          (TextView) viewItem.findViewById(com.drfcase.apps.drfcaseappointwell.R.id.inc_spinner_text);

      viewItem.setTag(holder);
    } else {
      // This cast holds only for views built by this method, which are the only ones given a
      // ViewHolder tag.
      holder = (ViewHolder) convertView.getTag();
      viewItem = convertView;
    }

    // Every element of manufacturers must be a ManufacturerModel; any other type fails this cast.
    final ManufacturerModel manufacturerModel = (ManufacturerModel) manufacturers.get(position);

    holder.nameText.setText(manufacturerModel.getManufacturerName());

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
