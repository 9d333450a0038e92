/*
 * Supplies spinner rows for units, showing each UnitModel's unit text in a spinner_item_row.
 * getView and getDropDownView both call bindRow, giving the closed spinner and the drop-down list
 * identical rows. New rows are inflated and get a UnitItemHolder in their tag. Recycled rows take
 * their holder from that tag and only have their text rebound.
 */
package billing.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.Billing.model.UnitModel;

import apps.driefcasefordoctors.com.R;
import java.util.ArrayList;

public final class UnitArrayAdapter extends ArrayAdapter
{
    ArrayList units;
    LayoutInflater inflater;

    public UnitArrayAdapter(Activity activity, ArrayList<UnitModel> units) {
        super(activity, R.layout.spinner_item_row, units);
        this.units = units;
        // Gets the LayoutInflater system service by its service name string.
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public final View bindRow(int position, View view, ViewGroup viewgroup)
    {
        UnitItemHolder holder;
        if (view == null)
        {
            holder = new UnitItemHolder();
            view = inflater.inflate(R.layout.spinner_item_row, viewgroup, false);
            holder.nameView = view.findViewById(R.id.spinner_item_name);
            view.setTag(holder);
        } else
        {
            // This cast depends on the holder set as the tag when the view was first inflated
            // above.
            holder = (UnitItemHolder)view.getTag();
        }
        // Elements come from the untyped list kept here and are cast to UnitModel.
        UnitModel item = (UnitModel)units.get(position);
        holder.nameView.setText(item.getUnit());

        return view;
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewgroup)
    {
        return bindRow(position, view, viewgroup);
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        return bindRow(position, view, viewgroup);
    }

    public final class UnitItemHolder
    {
        TextView nameView;

        public UnitItemHolder() {
            super();
        }
    }

}
