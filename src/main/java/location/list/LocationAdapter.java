/*
 * Shows locations in a RecyclerView, one item_location row per entry, displaying each entry's
 * location text. Each row's holder applies the primary typeface to its next button and forwards a
 * click anywhere on the row to ItemClickListener.isNextButtonClicked with the adapter position.
 */
package location.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import listeners.ItemClickListener;

/**
 * Adapter to load data into location list.
 */
public final class LocationAdapter extends RecyclerView.Adapter {

    /**
     * Holds the list object passed in, not a copy. The constructor takes a raw ArrayList, so
     * elements that are not LocationList fail with ClassCastException only when they are bound.
     */
    private ArrayList<LocationResponseModel.LocationList> locations;
    private ItemClickListener listener;

    public LocationAdapter(ArrayList locationList, ItemClickListener itemListener) {
        this.locations = locationList;
        this.listener = itemListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates LocationViewHolder.
        LocationViewHolder holderObj = (LocationViewHolder) holder;

        final LocationResponseModel.LocationList location = locations.get(position);
        holderObj.locationText.setText(location.getLocation());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return locations.size();
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView locationText;

        public LocationViewHolder(View view) {
            super(view);

            locationText = view.findViewById(R.id.locationText);

            final TextView nextButton;
            nextButton = view.findViewById(R.id.nextButton);
            nextButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

            // The listener is set on the whole row, not only on nextButton. getAdapterPosition
            // returns RecyclerView.NO_POSITION (-1) while a row is being removed, and that value
            // is passed through unchanged.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.isNextButtonClicked(getAdapterPosition());
                }
            });
        }
    }

}
