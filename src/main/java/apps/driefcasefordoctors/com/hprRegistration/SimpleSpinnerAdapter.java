/*
 * Spinner adapter that shows the name of each CodeNameModel item, building both the closed view
 * and the drop-down rows through one method that reuses recycled views via a ViewHolder tag.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.hprRegistration.model.CodeNameModel;

import java.util.ArrayList;

public class SimpleSpinnerAdapter extends ArrayAdapter {
    ArrayList<CodeNameModel> items;
    Activity activity;
    LayoutInflater inflater;

    /**
     * items is an untyped list that must hold CodeNameModel objects, since rows cast them to read
     * getName; giveLayout goes only to the superclass, because rows are inflated from
     * spinner_item_layout.
     */
    public SimpleSpinnerAdapter(Activity activity, int giveLayout, ArrayList items) {
        super(activity, giveLayout, items);
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getCustomView(int position, View convertView, ViewGroup parentView) {

        SimpleSpinnerAdapter.ViewHolder holder;
        // A new view gets its holder stored as a tag and a recycled view returns it, so the text
        // view lookup runs once per view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_item_layout,
                    parentView, false);
            holder = new SimpleSpinnerAdapter.ViewHolder();
            holder.name = convertView.findViewById(R.id.spinnerTarget);
            convertView.setTag(holder);
        } else {
            holder = (SimpleSpinnerAdapter.ViewHolder) convertView.getTag();
        }

        holder.name.setText(items.get(position).getName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    class ViewHolder {
        TextView name;
    }
}
