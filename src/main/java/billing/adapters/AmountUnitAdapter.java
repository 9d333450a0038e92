/*
 * Supplies the rows of a spinner that lists amount units, showing each AmountUnitModel's unit text
 * in both the closed spinner and its drop-down. getView and getDropDownView both route to
 * populateView. populateView inflates a row only when the spinner hands in no recycled view, and
 * otherwise reuses the holder stored in that view's tag. The list given to the constructor is the
 * one read by position, so all its elements must be AmountUnitModel.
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

import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;

import com.drfcase.apps.drfcaseappointwell.R;

import java.util.ArrayList;

/*
 • Class that sets the amount unit list data to spinner.
 */
public final class AmountUnitAdapter extends ArrayAdapter {

  Context context;
  ArrayList amountUnits;

  public AmountUnitAdapter(final Context context, final ArrayList amountUnits) {
    // The context is cast to Activity, so callers must pass an Activity; any other Context fails
    // here with a ClassCastException.
    super((Activity) context, R.layout.inc_spinner_row, amountUnits);
    this.context = context;
    this.amountUnits = amountUnits;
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
      // A recycled view is assumed to come from this method, since only rows built here carry a
      // ViewHolder tag.
      holder = (ViewHolder) convertView.getTag();
      viewItem = convertView;
    }

    final AmountUnitModel amountUnitModel = (AmountUnitModel) amountUnits.get(position);

    holder.nameText.setText(amountUnitModel.getAmountUnit());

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
