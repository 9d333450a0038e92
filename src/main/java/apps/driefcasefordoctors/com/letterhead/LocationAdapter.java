/*
 * Lists the doctor's locations as checkable rows and keeps a selection list, shared with the
 * caller, in step with the checkboxes. A stored letterhead is applied by bindLetterHead, which
 * also sets locationMode from the letterhead type, and user taps go through the holder's onClick.
 * Both paths change the list through updateSelection, which passes it to SetupLetterHeadActivity.
 * At most eight can be selected, to match the letterhead's eight location slots.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.letterhead.model.LetterHeadModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;

import app.callbacks2.ResultCallback;
import callbacks.SelectionCallback;
import app.util2.AppUtils2;
import views.SetupLetterHeadView;

import java.util.ArrayList;
import java.util.Objects;

public final class LocationAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<LocationResponseModel.LocationList> locations;
    private SetupLetterHeadView setupView;
    private SelectionCallback selectionCallback;
    private ResultCallback resultCallback;
    private LetterHeadModel letterHead;
    /**
     * The constructor clears this initial empty list and then replaces it with the caller's list.
     * The caller's entries are kept, and later changes land in that same list.
     */
    private ArrayList<LocationResponseModel.LocationList> selectedLocations = new ArrayList<>();
    /**
     * 1 when the letterhead type is "0", otherwise 2. onBindViewHolder reads it to decide how a
     * row's checkbox starts.
     */
    private int locationMode = 1;

    LocationAdapter(Context context, ArrayList<LocationResponseModel.LocationList> locations, SetupLetterHeadView setupView, SelectionCallback selectionCallback, ArrayList<LocationResponseModel.LocationList> list, ResultCallback resultCallback, LetterHeadModel letterHead) {
        this.context = context;
        this.locations = locations;
        this.setupView = setupView;
        selectedLocations.clear();
        this.selectedLocations = list;
        this.selectionCallback = selectionCallback;
        this.resultCallback = resultCallback;
        this.letterHead = letterHead;
        new ArrayList<>();
    }

    /**
     * Checks every location whose id equals str and appends each one to the selection. A null id
     * or the all-zero id does nothing.
     */
    private void selectLocationById(String str) {
        if (str != null && !str.equals("00000000-0000-0000-0000-000000000000")) {
            int i = 0;
            while (i < locations.size()) {
                if (locations.get(i).getLocationId().equals(str)) {
                    locations.get(i).setChecked(true);
                    updateSelection(locations.get(i), true);
                }
                i++;
            }
        }
    }

    /**
     * Appending never checks for an existing entry. Removal deletes every entry with the id and
     * steps back after each one, so for [L1, L2, L1], removing L1 leaves [L2].
     */
    private void updateSelection(LocationResponseModel.LocationList locationList, boolean z) {
        if (z) {
            selectedLocations.add(locationList);
        } else {
            String locationId = locationList.getLocationId();
            for (int i = 0; i < selectedLocations.size(); i++) {
                if (locationId.equals(selectedLocations.get(i).getLocationId())) {
                    selectedLocations.remove(i);
                    i--;
                }
            }
        }
        ((SetupLetterHeadActivity) selectionCallback).setLocations(selectedLocations);
    }

    /**
     * Skipped entirely while SetupLetterHeadActivity.isBusy is true. Otherwise every location flag
     * is cleared first, and then the eight letterhead slots are checked again. selectedLocations
     * itself is not cleared, so a second bind appends the same locations once more.
     */
    final void bindLetterHead(LetterHeadModel letterHeadModel) {
        letterHead = letterHeadModel;
        if (!SetupLetterHeadActivity.isBusy) {
            if (letterHead != null) {
                int i = 0;
                while (i < locations.size()) {
                    locations.get(i).setChecked(false);
                    i++;
                }
                if (letterHead.getLetterheadType().equals("0")) {
                    locationMode = 1;
                } else {
                    locationMode = 2;
                }
                selectLocationById(letterHead.getLocationId1());
                selectLocationById(letterHead.getLocationId2());
                selectLocationById(letterHead.getLocationId3());
                selectLocationById(letterHead.getLocationId4());
                selectLocationById(letterHead.getLocationId5());
                selectLocationById(letterHead.getLocationId6());
                selectLocationById(letterHead.getLocationId7());
                selectLocationById(letterHead.getLocationId8());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Refills the adapter's list in place and drops deleted entries. It does not notify the
     * adapter, so the rows change only after the caller triggers a refresh. Passing the adapter's
     * own list leaves it empty, because it is cleared before the loop reads it.
     */
    public final void setVisibleLocations(ArrayList<LocationResponseModel.LocationList> arrayList) {
        locations.clear();
        for (LocationResponseModel.LocationList locationList : arrayList) {
            if (!locationList.isDeleted()) {
                locations.add(locationList);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        LocationResponseModel.LocationList locationList = locations.get(i);
        if (!locationList.isDeleted()) {
            locationViewHolder.nameText.setText(locationList.getLocation());
        }
        // Only mode 2 syncs the box from the model's flag. In mode 1 the box is cleared and only
        // the selection check below turns it on.
        if (locationMode == 2) {
            if (locationList.isChecked()) {
                locationViewHolder.checkBox.setChecked(true);
            } else {
                locationViewHolder.checkBox.setChecked(false);
                locationList.setChecked(false);
            }
        } else {
            locationViewHolder.checkBox.setChecked(false);
        }
        // Membership in the selection overrides both modes. For a selected location in mode 1, the
        // box is cleared above and set again here, and its flag is turned on.
        if (selectedLocations.size() > 0) {
            for (LocationResponseModel.LocationList locationList2 : selectedLocations) {
                if (locationList2.getLocationId().equals(locations.get(i).getLocationId())) {
                    locationViewHolder.checkBox.setChecked(true);
                    locations.get(i).setChecked(true);
                }
            }
        }
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private ImageView infoIcon;
        private CheckBox checkBox;

        /**
         * Runs after the box has toggled, so isChecked is the new state. Checking works while
         * fewer than eight are selected. Otherwise the box and the flag are reset and the limit
         * message followed by "Locations" is shown. Unchecking clears the flag and then removes
         * every entry with this id. An info tap reports the row's model and position to
         * resultCallback with the item_info id.
         */
        @Override
        public final void onClick(View view) {
            int id = view.getId();
            if (id != R.id.location_select) {
                if (id == R.id.item_info) {
                    resultCallback.onResult(locations.get(getAdapterPosition()), getAdapterPosition(), R.id.item_info);
                }
            } else {
                String str;
                if (this.checkBox.isChecked()) {
                    if (selectedLocations.size() < 8) {
                        locations.get(getAdapterPosition()).setChecked(true);
                        updateSelection(locations.get(getAdapterPosition()), true);
                    } else {
                        this.checkBox.setChecked(false);
                        locations.get(getAdapterPosition()).setChecked(false);
                        SetupLetterHeadView setupLetterHeadView = setupView;
                        str = context.getString(R.string.max_restrict_letterhead_details) + " " + "Locations";
                        SetupLetterHeadActivity setupLetterHeadActivity = (SetupLetterHeadActivity) setupLetterHeadView;
                        Objects.requireNonNull(setupLetterHeadActivity);
                        AppUtils2.showAlertAndFinish(str, setupLetterHeadActivity);
                    }
                } else {
                    locations.get(getAdapterPosition()).setChecked(false);
                    updateSelection(locations.get(getAdapterPosition()), false);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * The inflated location_item_view must contain location_name, item_info and
         * location_select. Only the checkbox and the info icon use this holder as their click
         * listener.
         */
        public LocationViewHolder(final View view) {
            super(view);
            nameText = view.findViewById(R.id.location_name);
            infoIcon = view.findViewById(R.id.item_info);
            checkBox = view.findViewById(R.id.location_select);
            checkBox.setOnClickListener(this);
            infoIcon.setOnClickListener(this);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LocationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_item_view, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return locations.size();
    }
}
