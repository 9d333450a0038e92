/*
 * Spinner adapter that shows each item of an untyped list by its toString text. The closed and
 * drop-down views share getRowView, which reuses recycled rows and keeps each row's label view in
 * a holder stored as the row's tag.
 */
package app.melrero.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import java.util.List;

// Adapter that acts as a data source for a list of items.
public final class SimpleListAdapter extends ArrayAdapter {
    final class LabelViewHolder {
        protected TextView labelView;
    }

    List items;
    LayoutInflater inflater;

    public SimpleListAdapter(Activity activity, List items_) {
        super(activity, R.layout.spinner_label_item, items_);

        items = items_;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public View getRowView(int position, View convertView, ViewGroup parent) {
        LabelViewHolder holder;
        View rowView = convertView;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.spinner_label_item, parent, false);

            holder = new LabelViewHolder();
            holder.labelView = rowView.findViewById(R.id.item_label);

            rowView.setTag(holder);
        }
        else {
            // A recycled row must have come from this method, since its tag is cast to the holder.
            holder = (LabelViewHolder)rowView.getTag();
        }

        // Labels come from toString, so a null item throws here.
        holder.labelView.setText(items.get(position).toString());

        return rowView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }
}
