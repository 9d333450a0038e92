/*
 * Shows unit names both in the closed view and in the drop-down rows. Both come from getUnitView,
 * which inflates one row layout and fills its text from the UnitModel at that position.
 */
package app.telvolor.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.model.UnitModel;

import java.util.ArrayList;
import java.util.Objects;

public final class UnitAdapter extends ArrayAdapter {

    /**
     * Each element is cast to UnitModel in getUnitView, so an element of any other type throws
     * ClassCastException there.
     */
    ArrayList units;

    Context context;

    LayoutInflater inflater;

    public UnitAdapter(Context context, Activity activity, ArrayList users) {
        // The superclass and the inflater both use the activity, not the context argument.
        super(activity, R.layout.diet_form_question_option_units, users);
        this.context = context;
        this.units = users;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getUnitView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getUnitView(position, convertView, parent);
    }

    public View getUnitView(int position, View convertView, ViewGroup parent) {
        UnitViewHolder holder;
        // A new view is inflated and given a holder only when none is recycled. A recycled view
        // brings its holder in its tag.
        if (convertView == null) {
            holder = new UnitViewHolder();
            Objects.toString(context);
              convertView = inflater.inflate(R.layout.diet_form_question_option_units,
                                     parent,false);
            holder.unitName = (TextView) convertView
                .findViewById(R.id.unitText);
            convertView.setTag(holder);
        } else {
            holder = (UnitViewHolder) convertView.getTag();
        }
        UnitModel unit = (UnitModel) units.get(position);
        holder.unitName.setText(unit.getUnit());
        return convertView;
    }

    public final class UnitViewHolder {
        TextView unitName;
    }
}
