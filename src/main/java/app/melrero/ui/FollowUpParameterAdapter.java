/*
 * Shows follow-up parameter names in a spinner, using the same row layout for the closed and
 * drop-down views. getRowView inflates a row only when no recycled view is supplied and keeps its
 * label in a holder stored as the row's tag, so a recycled row only gets new text.
 */
package app.melrero.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.FollowUpParameterDetail;

import java.util.ArrayList;

public final class FollowUpParameterAdapter extends BaseAdapter {
    /**
     * Caches the label view so recycled rows skip findViewById.
     */
    final class ParameterViewHolder {protected TextView nameView;}

    Context context;
    /**
     * This empty list is replaced by the constructor argument.
     */
    ArrayList<FollowUpParameterDetail> items=new ArrayList<FollowUpParameterDetail>();

    public FollowUpParameterAdapter(Context ctx, ArrayList<FollowUpParameterDetail> data)
    {
        super();
        context = ctx;
        items = data;
    }

    public View getRowView(int position, View convertView, ViewGroup parent) {
        ParameterViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {

            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.spinner_label_item, parent, false);
            holder = new ParameterViewHolder();
            holder.nameView = rowView.findViewById(R.id.item_label);

            rowView.setTag(holder);
        } else {
            // A recycled view must have come from this method, since its tag is cast to the
            // holder.
            holder = (ParameterViewHolder) rowView.getTag();
        }

        FollowUpParameterDetail detail=items.get(position);

        holder.nameView.setText(detail.getParameterName());

        return rowView;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the item id, so ids change when items move within the list.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        return getRowView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }
}
