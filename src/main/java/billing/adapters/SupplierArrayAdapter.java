/*
 * Supplies spinner rows for suppliers, showing each SupplierModel's supplier name in a
 * spinner_item_row. bindRow serves both the closed spinner view and each drop-down entry, so the
 * two look the same. A freshly inflated row gets a SupplierItemHolder in its tag, and a recycled
 * row reuses that holder, so the TextView is looked up only once per view.
 */
package billing.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.Billing.model.SupplierModel;

import apps.driefcasefordoctors.com.R;
import java.util.ArrayList;

public final class SupplierArrayAdapter extends ArrayAdapter
{
    ArrayList suppliers;
    LayoutInflater inflater;

    public SupplierArrayAdapter(Activity activity, ArrayList<SupplierModel> suppliers) {
        super(activity, R.layout.spinner_item_row, suppliers);
        this.suppliers = suppliers;
        // Gets the LayoutInflater system service by its service name string.
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public final View bindRow(int position, View view, ViewGroup viewgroup)
    {
        SupplierItemHolder holder;
        if (view == null)
        {
            holder = new SupplierItemHolder();
            view = inflater.inflate(R.layout.spinner_item_row, viewgroup, false);
            holder.nameView = view.findViewById(R.id.spinner_item_name);
            view.setTag(holder);
        } else
        {
            // The cast holds because every view this adapter inflates gets a SupplierItemHolder as
            // its tag in the branch above.
            holder = (SupplierItemHolder)view.getTag();
        }
        // The list is held untyped, so each element is cast back to SupplierModel before its name
        // is read.
        SupplierModel item = (SupplierModel)suppliers.get(position);
        holder.nameView.setText(item.getSupplierName());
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

    public final class SupplierItemHolder
    {
        TextView nameView;

        public SupplierItemHolder() {
            super();
        }
    }

}
