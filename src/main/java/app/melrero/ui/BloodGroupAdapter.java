/*
 * Shows a list of blood groups as spinner rows, where the final list entry acts as a hint:
 * getCount leaves it out of the count and getRowView draws it in grey whenever it is rendered.
 * getView and getDropDownView share getRowView, so the closed spinner and its open list look
 * alike.
 */
package app.melrero.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.BloodGroupModel;

import app.prescription.callbacks.ObservationUtils;

import java.util.ArrayList;

public final class BloodGroupAdapter extends BaseAdapter {
    private ArrayList<BloodGroupModel> bloodGroups;
    private Context context;
    /**
     * Set true in the constructor and not changed here, so the hint handling in getCount and
     * getRowView always applies.
     */
    private boolean showHint;

    public BloodGroupAdapter(Context context, ArrayList<BloodGroupModel> bloodGroups){
        this.context = context;
        this.bloodGroups = bloodGroups;
        this.showHint = true;
    }

    public View getRowView(int position, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is never reused, so the grey
        // colour of the hint row cannot leak into another row.
        View itemView = inflater.inflate(R.layout.row_blood_group, parent, false);
        TextView textView = itemView.findViewById(R.id.blood_group_text);
        textView.setText(bloodGroups.get(position).getBloodGroup());

        // The last entry is the hint; it gets its own text colour
        if (showHint) {
            // Example: nine entries give lastIndex 8; getCount reports 8, so only positions 0 to 7
            // are listed, and position 8 is drawn only when it is asked for directly.
            int lastIndex = bloodGroups.size() - 1;
            if (lastIndex==position) {
                ObservationUtils.setTextColorRes(context, R.color.list_text_grey, textView);
            }
        }
        return itemView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, parent);
    }

    @Override
    public int getCount() {
        int itemCount = bloodGroups.size();

        // The hint entry is not counted
        if (itemCount > 0) {
            if (showHint) {
                itemCount--;
            }
        }
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return bloodGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
