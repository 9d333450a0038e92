/*
 * Shows the speciality text of each DoctorSpecialitiesModel in a spinner, using the
 * item_statu_spinner row for both the closed view and the drop-down list. getView and
 * getDropDownView both go through getCustomView. It keeps a ViewHolder in each row's tag, so
 * recycled rows skip the findViewById lookup.
 */
package apps.driefcasefordoctors.com.register;

import app.util2.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;

import java.util.ArrayList;

/** This class would be used to populate doctor_specialities retrieved into a spinner. */
public class DoctorSpecialitiesSpinnerAdapter extends ArrayAdapter {

  Context mContext;
  ArrayList<DoctorSpecialitiesModel> DoctorSpecialities;

  public DoctorSpecialitiesSpinnerAdapter(Activity context, int textViewResourceId, ArrayList<DoctorSpecialitiesModel> DoctorSpecialities) {
    super(context, textViewResourceId, DoctorSpecialities);
    mContext = context;
    // Kept for getCustomView, which reads labels from this list by position.
    this.DoctorSpecialities=DoctorSpecialities;

  }

  /**
   * A null convertView means a new row is inflated and tagged with its holder; otherwise the
   * holder is read back from the recycled row's tag, so every row this adapter hands out must
   * carry one. Inflation errors are logged, not thrown.
   */
  public View getCustomView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    ViewHolder holder;
    if (convertView == null) {
      holder = null;
      try {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        row = inflater.inflate(R.layout.item_statu_spinner, parent, false);
        holder = new ViewHolder();
        holder.optionname = row.findViewById(R.id.text_sub_name);

        row.setTag(holder);
      } catch (Exception e) {
        e.toString();
        AppUtils.logInfo("DoctorSpecialitiesSpinnerAdapter: getCustomView: Error"+AppUtils.getStackTraceString(e),"");
      }
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // An empty list leaves the row's text untouched; otherwise position must be a valid index.
    if (DoctorSpecialities.size() > 0) {
      holder.optionname.setText(DoctorSpecialities.get(position).getSpeciality());
    }
    return row;
  }

  @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent);
  }



  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent);
  }

  class ViewHolder {
    TextView optionname;
  }
}
