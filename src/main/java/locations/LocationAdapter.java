/*
 * Shows a list of clinic locations in a RecyclerView. setLocations supplies the list, and
 * onBindViewHolder writes each location's name and first address line. Each holder sends taps on
 * its edit and delete icons to the listener, together with the clicked view and the row's
 * position. The screen reads a row back with getLocationAt and drops it with removeAt.
 */
package locations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;

import java.util.ArrayList;

import patientqueue.ItemClickListener;

/**
 * The clinic locations of the location screen, each with an edit and a delete icon; a tap on
 * either reports the icon and the row's position.
 */
public final class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationHolder> {
    private ArrayList<LocationResponseModel.LocationList> locations = new ArrayList<>();
    private ItemClickListener onItemClickListener;

    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final void setLocations(ArrayList<LocationResponseModel.LocationList> locations) {
        // Keeps the given list itself and calls no notify method, so the shown rows change only
        // once the adapter is told of the change.
        this.locations = locations;
    }

    public final LocationResponseModel.LocationList getLocationAt(int position) {
        return locations.get(position);
    }

    public final void removeAt(int position) {
        // Removing a row shifts the later rows up: with three rows, removeAt(1) leaves the old row
        // 2 at position 1.
        locations.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public final LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clinic_location, parent, false));
    }

    @Override
    public final void onBindViewHolder(LocationHolder holder, int position) {
        LocationResponseModel.LocationList location = locations.get(position);
        holder.locationName.setText(location.getLocation());
        holder.address.setText(location.getAddress1());
    }

    @Override
    public final int getItemCount() {
        return locations.size();
    }

    final class LocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView locationName;
        final TextView address;

        LocationHolder(View view) {
            super(view);
            locationName = view.findViewById(R.id.location_name);
            address = view.findViewById(R.id.address);
            view.findViewById(R.id.img_edit).setOnClickListener(this);
            view.findViewById(R.id.img_delete).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while no listener is set; the view passed is the tapped icon, so
            // its id tells edit from delete.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
