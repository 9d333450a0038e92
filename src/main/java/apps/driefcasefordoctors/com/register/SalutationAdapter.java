/*
 * Spinner adapter that shows each SalutationModel's title in the item_statu_spinner row, for both
 * the closed and drop-down views. It gets a LayoutInflater once from the activity. It caches a
 * ViewHolder in each row's tag, so recycled rows are refilled without another lookup.
 */
package apps.driefcasefordoctors.com.register;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.register.model.SalutationModel;

import java.util.ArrayList;

public class SalutationAdapter extends ArrayAdapter {

  Context context;
  LayoutInflater inflater;
  ArrayList<SalutationModel> salutationList;
    Activity activity;

  /**
   * The list is untyped here, so each entry must be a SalutationModel, or reading its title fails
   * with ClassCastException.
   */
  public SalutationAdapter(Activity activity, int textViewResourceId, ArrayList salutationList) {
   super(activity, textViewResourceId, salutationList);
    this.salutationList = salutationList;
    this.activity = activity;
    inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

  }

  public View getCustomView(int position, View convertView, ViewGroup parent) {

    View row;
    ViewHolder holder;
    if (convertView == null) {
      row = inflater.inflate(R.layout.item_statu_spinner, parent, false);
      holder = new ViewHolder();
      holder.salutation = row.findViewById(R.id.text_sub_name);
      row.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
      row = convertView;
    }

        // There is no empty-list check; position must be a valid index into salutationList.
        holder.salutation.setText(salutationList.get(position).getSalutationTitle());
    return row;
  }

  @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent);
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent);
  }

  class ViewHolder {
    TextView salutation;
  }
}
