/*
 * Supplies spinner rows for billing services, showing each ServicesModel's service name in a
 * spinner_item_row. getView and getDropDownView both delegate to bindRow, so the closed spinner
 * and its drop-down list use the same row and text. Rows are recycled: a new view gets a
 * ServiceItemHolder stored in its tag, and a reused view has its holder read back from that tag.
 */
package billing.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.Billing.model.ServicesModel;

import apps.driefcasefordoctors.com.R;
import java.util.ArrayList;

public final class ServicesArrayAdapter extends ArrayAdapter
{
    ArrayList services;
    LayoutInflater inflater;

    public ServicesArrayAdapter(Activity activity, ArrayList<ServicesModel> services) {
        super(activity, R.layout.spinner_item_row, services);
        this.services = services;
        // Gets the LayoutInflater system service by its service name string.
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public final View bindRow(int position, View view, ViewGroup viewgroup)
    {
        ServiceItemHolder holder;
        if (view == null)
        {
            holder = new ServiceItemHolder();
            view = inflater.inflate(R.layout.spinner_item_row, viewgroup, false);
            holder.nameView = view.findViewById(R.id.spinner_item_name);
            view.setTag(holder);
        } else
        {
            // This cast relies on every view inflated here having its holder set as the tag in the
            // branch above.
            holder = (ServiceItemHolder)view.getTag();
        }
        // Reads from the list kept by this class, which is the same list given to the superclass.
        ServicesModel item = (ServicesModel)services.get(position);
        holder.nameView.setText(item.getService());
        return view;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
        return bindRow(i, view, viewgroup);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        return bindRow(i, view, viewgroup);
    }

    public final class ServiceItemHolder
    {
        TextView nameView;

        public ServiceItemHolder() {
            super();
        }
    }

}
