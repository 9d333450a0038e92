/*
 * Adapts a list of locations for an AdapterView such as a spinner, showing each location's text in
 * an item_location row. Both getView and getDropDownView go through getLocationView, so the
 * selected item and the dropdown rows look the same. Recycled rows reuse the LocationViewHolder
 * stored in their tag instead of looking up the text view again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;

import java.util.ArrayList;

public final class LocationAdapter extends BaseAdapter {

    Context context;
    ArrayList<LocationResponseModel.LocationList> locations;

    public LocationAdapter(final Context context, final ArrayList<LocationResponseModel.LocationList> locationList) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it show up on the next
        // redraw.
        this.locations = locationList;
    }

    @Override
    public final int getCount() {
        return this.locations.size();
    }

    @Override
    public final View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        return this.getLocationView(position, convertView, parent);
    }

    @Override
    public final Object getItem(final int index) {
        return this.locations.get(index);
    }

    @Override
    public final long getItemId(final int index) {
        // The position doubles as the id, so an id names the same location only while the list is
        // unchanged.
        return index;
    }

    public final View getLocationView(final int position, View convertView, final ViewGroup parent) {
        LocationViewHolder holder;

        // A new row is inflated and its holder attached as the tag only when no view is offered
        // for reuse; a reused view must have been made here so that its tag is a
        // LocationViewHolder.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.item_location, parent, false);
            holder = new LocationViewHolder();
            holder.locationText = convertView.findViewById(R.id.txt_location);
            convertView.setTag(holder);
        } else {
            holder = (LocationViewHolder) convertView.getTag();
        }
        String location = this.locations.get(position).getLocation();
        holder.locationText.setText(location);
        return convertView;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        return this.getLocationView(position, convertView, parent);
    }

    final class LocationViewHolder {
        TextView locationText;
    }
}
