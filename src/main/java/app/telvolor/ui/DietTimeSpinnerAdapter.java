/*
 * Supplies spinner rows that show each diet time's label, with one row layout for both the closed
 * spinner and its drop-down list. getView and getDropDownView both defer to getCustomView. That
 * method inflates a row once and keeps its label in a holder stored in the row's tag, so recycled
 * rows skip the view lookup.
 */
package app.telvolor.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoTimeModel;

import java.util.ArrayList;

public final class DietTimeSpinnerAdapter extends ArrayAdapter {

    ArrayList<MelreRoTimeModel> dietTimes;
    Activity activity;

    public DietTimeSpinnerAdapter(Activity activity,
                                  ArrayList<MelreRoTimeModel> dietTimes) {

        // The same list is given to ArrayAdapter, so the item count it reports comes from
        // dietTimes too.
        super(activity, R.layout.diet_time_spinner_row, dietTimes);

        this.dietTimes = dietTimes;
        this.activity = activity;
    }

    /**
     * position must lie within dietTimes, or get throws IndexOutOfBoundsException.
     */
    public final View getCustomView(int position,
                                    View convertView,
                                    ViewGroup parent) {

        DietTimeViewHolder holder;

        // A null convertView means there is no row to reuse; otherwise its tag already holds the
        // holder set when that row was inflated.
        if (convertView == null) {

            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.diet_time_spinner_row,
                            parent, false);

            holder = new DietTimeViewHolder();

            holder.label = convertView.findViewById(R.id.spinnerLabel);

            convertView.setTag(holder);

        } else {
            holder = (DietTimeViewHolder) convertView.getTag();
        }

        // BIND DATA
        holder.label.setText(
                dietTimes.get(position).getDietTime());

        return convertView;
    }

    @Override
    public final View getDropDownView(int position,
                                      View convertView,
                                      ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public final View getView(int position,
                              View convertView,
                              ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    final class DietTimeViewHolder {

        TextView label;

    }
}
