/*
 * Supplies spinner rows for patients, showing each PatientModel's first and last name; getView and
 * getDropDownView both go through populateView. A row is inflated only when no recycled view is
 * given. Its ViewHolder, kept in the view tag, caches the name text and a status container whose
 * visibility follows the patient's deleted flag.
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

import apps.driefcasefordoctors.com.Billing.model.PatientModel;

import com.drfcase.apps.drfcaseappointwell.R;

import java.util.ArrayList;

/*
 • Class that sets the patients data to spinner.
 */

public final class PatientAdapter extends ArrayAdapter {

  Context context;
  ArrayList patients;

  public PatientAdapter(final Context context, final ArrayList patients) {
    // Callers must pass an Activity, since the context is cast to one here.
    super(((Activity) context), R.layout.inc_spinner_row, patients);
    this.context = context;
    this.patients = patients;
  }

  public final View populateView(final int position, final View convertView, final ViewGroup parent) {
    final View viewItem;
    final ViewHolder holder;

    if (convertView == null) {
      holder = new ViewHolder();
      final LayoutInflater layoutInflater = LayoutInflater.from(context);

      viewItem = layoutInflater.inflate(R.layout.inc_spinner_row, parent, false);

      holder.nameText = viewItem.findViewById(R.id.inc_spinner_text);

      holder.statusContainer =
          (LinearLayout) viewItem.findViewById(R.id.inc_spinner_status_container);

      viewItem.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
      viewItem = convertView;
    }

    final PatientModel patientModel = (PatientModel) patients.get(position);

    // The two parts are joined by one space, so first name "A" and last name "B" give "A B"; a
    // null part prints as "null".
    holder.nameText.setText(patientModel.getFirstName() + " " + patientModel.getLastName());

    // Both branches set visibility because a recycled row keeps whatever its previous patient
    // left. Deleted patients get the status container hidden; all others get it shown.
    if (patientModel.isDeleted()) {
      holder.statusContainer.setVisibility(View.GONE);
    } else {
      holder.statusContainer.setVisibility(View.VISIBLE);
    }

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
    LinearLayout statusContainer;
  }
}
