/*
 * Backs a list or spinner with a mixed list of objects, turning each into a single-line row whose
 * text depends on the object's runtime type: plain strings, several model types, or blank
 * SpinnerItems. Every call to getView or getDropDownView inflates and styles a new row, so both
 * views look the same. Two switches change that styling: enableHiType colors DocumentType rows
 * flagged as hi type when a feature setting is on, and setGravityCenter centers the text. The
 * setters do not redraw rows that are already shown.
 */
package app.util2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.items.SpinnerItem;
import app.prescription.callbacks.ObservationUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListWrapper;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.LocationListWrapper;
import apps.driefcasefordoctors.com.models.BloodGroupModel;
import apps.driefcasefordoctors.com.models.DocumentType;
import apps.driefcasefordoctors.com.register.model.RegisterStateResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.TimeLenghtSlotResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {
	/**
	 * Applied to each row's TextView; it stays START until setGravityCenter switches it.
	 */
	private int gravity = Gravity.START;


	private ArrayList<Object> items;
	private Context context;
    private boolean showLastItemMarker;
    private boolean showHiType = false;

	/**
	 * items has to be an ArrayList at runtime, or the cast throws ClassCastException; a null items
	 * is accepted and counts as empty.
	 */
	public ListItemAdapter(Context context, Object items, boolean showLastItemMarker) {
		this.context = context;
		this.items = (ArrayList<Object>) items;
        this.showLastItemMarker = showLastItemMarker;

	}

	/**
	 * A single item is shown, but for longer lists the last element is left out of the count. For
	 * example, 1 item gives 1, 3 items give 2, and an empty or null list gives 0.
	 */
	@Override
	public final int getCount() {
		int size = 0;
		if (items != null) {
			size = items.size();

			if (items.size() == 1)
				return items.size();
			else
				return size > 0 ? size - 1 : size;
		} else
			return 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; each call inflates a fresh row.
		return getViewForItem(position, parent);
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {

		return getViewForItem(position, parent);
	}

	/**
	 * The type checks are separate ifs rather than an else-if chain, so an object matching more
	 * than one type ends up with the text of the last matching block. An unlisted type keeps
	 * whatever text the inflated layout has.
	 */
	public final View getViewForItem(int position, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		view = inflater.inflate(R.layout.list_item_min, parent, false);
		TextView itemTxtView = view.findViewById(R.id.itemTxtView);

		itemTxtView.setGravity(gravity);
		if (items.get(position) instanceof String) {
			itemTxtView.setText(items.get(position).toString());
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);
		}
		if (items.get(position)  instanceof SpinnerItem){
			// SpinnerItem rows are shown blank, with the text cleared explicitly.
			itemTxtView.setText(null);
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);
		}
		if (items.get(position) instanceof RegisterStateResponseModel.RegStateList) {
			itemTxtView.setText(((RegisterStateResponseModel.RegStateList) items.get(position)).getRegState());
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);
		}

		if (items.get(position) instanceof BloodGroupModel) {
			itemTxtView.setText(((BloodGroupModel) items.get(position)).getBloodGroup());
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);
		}
		if (items.get(position) instanceof GetDoctorModel) {
			final GetDoctorModel obj = (GetDoctorModel) items.get(position);

			itemTxtView.setText(obj.getFirstName() + " " + obj.getLastName());
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);
		}

		if (items.get(position) instanceof TimeLenghtSlotResponseModel.LstLenghOfTimeslot) {
			itemTxtView.setText(((TimeLenghtSlotResponseModel.LstLenghOfTimeslot) items.get(position)).getLengthOfTimeSlot());
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);
		}
		if (items.get(position) instanceof GetLocationListResponseModel.LocationList) {
			itemTxtView.setText(((GetLocationListResponseModel.LocationList) items.get(position)).getLocation());
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);
		}
		if (items.get(position) instanceof DoctorListWrapper) {
			final DoctorListWrapper obj = (DoctorListWrapper) items.get(position);
			// A null last name shows the first name alone, which avoids the literal "null" that
			// string concatenation would add.
			if (obj.getLastName() != null)
				itemTxtView.setText(obj.getFirstName() + " " + obj.getLastName());
			else
				itemTxtView.setText(obj.getFirstName());
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);
		}

		if (items.get(position) instanceof LocationListWrapper) {
			itemTxtView.setText(((LocationListWrapper) items.get(position)).getLocation());
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);
		}

		if (items.get(position) instanceof DocumentType){
			final DocumentType data = (DocumentType) items.get(position);
			itemTxtView.setText(data.getDocumentType());
			ObservationUtils.setTextColorRes(context, R.color.feed_text_color, itemTxtView);

			// Hi-type highlighting needs all of these: enableHiType was called, the setting is
			// non-null, non-blank and parses as true in any letter case, and the item's isHiType
			// is true. Otherwise the row keeps feed_text_color.
			if (showHiType) {
				if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null) {
					if (!EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") &&
							Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
						if (data.isHiType()) {
							ObservationUtils.setTextColorRes(context, R.color.selected_diagnosis_shade, itemTxtView);
						}
					}
				}
			}
		}

		// When enabled, the row whose position equals the last index of items is recolored with
		// divider_line, overriding any color set above.
		if (showLastItemMarker){
		    if ((items.size() - 1) == position) {
                ObservationUtils.setTextColorRes(context, R.color.divider_line, itemTxtView);
            }
        }

		return view;
	}

    /**
     * Turns on the DocumentType hi-type coloring checked in getViewForItem.
     */
    public final void enableHiType() {
        this.showHiType = true;
    }

	/**
	 * Centers the text of rows drawn after this call.
	 */
	public final void setGravityCenter() {
		this.gravity = Gravity.CENTER;
	}
}
