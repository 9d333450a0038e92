/*
 * Fills a spinner with price rows, showing only the price text of each ProductPriceModel in the
 * given list. The closed spinner and its drop-down both route to getCustomView, so both show the
 * same single-line row built from product_price_spinner_item_layout.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

import java.util.ArrayList;

public class ProductPriceSpinnerAdapter extends ArrayAdapter {

    ArrayList<ProductPriceModel> priceList;
    Context context;
    public ProductPriceSpinnerAdapter(Context context, Activity resource, ArrayList<ProductPriceModel> priceList) {
        super(resource, R.layout.product_price_spinner_item_layout, priceList);
        this.context = context;
        this.priceList = priceList;
    }


    /**
     * Reuses a recycled row when one is passed in and reads its ViewHolder from the tag instead of
     * calling findViewById again. Any row handed back here must therefore carry that holder as its
     * tag. Position indexes priceList directly, so a position past its end throws
     * IndexOutOfBoundsException.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View row = convertView;
        if (row == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.product_price_spinner_item_layout, parent, false);
            holder.item = row.findViewById(R.id.price);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        holder.item.setText(priceList.get(position).getPrice());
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

    public class ViewHolder {
        TextView item;
    }
}
