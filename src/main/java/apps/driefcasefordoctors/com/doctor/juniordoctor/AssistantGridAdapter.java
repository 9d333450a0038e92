/*
 * Binds a list of work locations to check boxes and keeps the selection in the location objects
 * themselves, through their checked flag, rather than in the views. A tap toggles that flag and
 * reports the row index to a DoctorFormCallback. getSelectedLocationIds later reads the flags back
 * to collect the ids of checked entries. setLocations swaps the backing list without notifying the
 * RecyclerView.
 */
package apps.driefcasefordoctors.com.doctor.juniordoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.listeners.DoctorFormCallback;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;

/**
 * Work locations as a grid of check boxes. A tap flips the location's checked flag and tells the
 * listener its index.
 */
public class AssistantGridAdapter extends RecyclerView.Adapter<AssistantGridAdapter.LocationHolder> {

    private final Context context;
    private ArrayList<LocationResponseModel.LocationList> locations;
    private final DoctorFormCallback listener;
    private final int type;

    public AssistantGridAdapter(Context context, ArrayList<LocationResponseModel.LocationList> locations, DoctorFormCallback listener, int type) {
        this.context = context;
        this.locations = locations;
        this.listener = listener;
        this.type = type;
    }

    public void setLocations(ArrayList<LocationResponseModel.LocationList> locations) {
        this.locations = locations;
    }

    /**
     * Every location with its checked flag; the update request sends them all.
     */
    public ArrayList<LocationResponseModel.LocationList> getSelectedLocations() {
        return locations;
    }

    /**
     * Ids are collected in list order and only for entries whose flag is set. Flags true, false,
     * true give the first and third ids; with none checked the result is empty.
     */
    public ArrayList<String> getSelectedLocationIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (LocationResponseModel.LocationList location : locations) {
            if (location.isChecked()) {
                ids.add(location.getLocationId());
            }
        }
        return ids;
    }

    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(LayoutInflater.from(context).inflate(R.layout.item_location_check, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        final LocationResponseModel.LocationList location = locations.get(position);
        // A recycled holder first drops the handler it got when bound to another row, before its
        // text and checked state are rebound.
        holder.checkLocation.setOnClickListener(null);
        holder.checkLocation.setText(location.getLocation());
        holder.checkLocation.setChecked(location.isChecked());
        holder.checkLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // follows the row if items have moved since binding.
                int index = holder.getAdapterPosition();
                locations.get(index).setChecked(!locations.get(index).isChecked());
                listener.onLocationSelected(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return locations == null ? 0 : locations.size();
    }

    static class LocationHolder extends RecyclerView.ViewHolder {
        final CheckBox checkLocation;

        LocationHolder(View itemView) {
            super(itemView);
            checkLocation = itemView.findViewById(R.id.checkLocation);
        }
    }
}
