/*
 * Spinner adapter that shows each OptionType's getType text in a spinner_label_item row, using the
 * same row for the closed spinner and its drop-down list.
 */
package apps.driefcasefordoctors.com.healthcard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import java.util.List;

public class OptionTypeCustomAdapter extends ArrayAdapter {

    List alOptionList;
    Activity activity;

    LayoutInflater inflater;
    Resources resources;


    /**
     * Rows are inflated from spinner_label_item in getCustomView; textViewResourceId only reaches
     * ArrayAdapter, whose own view building both view methods override.
     */
    public OptionTypeCustomAdapter(Activity activity, int textViewResourceId, List
            alOptionList, Resources resLocal) {
        super(activity, textViewResourceId, alOptionList);

        this.activity = activity;
        this.alOptionList = alOptionList;
        this.resources = resLocal;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    /**
     * Reuses convertView when one is given and takes its TextView from the ViewHolder tag, so
     * findViewById runs once per inflated row. Every item must be an OptionType, or the cast
     * throws.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder;
        if (row == null) {

            row = inflater.inflate(R.layout.spinner_label_item, parent, false);
            holder = new ViewHolder();
            holder.optionType = row.findViewById(R.id.item_label);
            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();

        }

        // With an empty list no text is set, and the row is returned as it was inflated or
        // recycled.
        if (alOptionList.size() > 0) {
            OptionType optionType = (OptionType) alOptionList.get(position);

            holder.optionType.setText(optionType.getType());



        }
        return row;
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
        TextView optionType;

    }

}
