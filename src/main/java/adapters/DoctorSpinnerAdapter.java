/*
 * Spinner adapter over doctor entries that replaces the default toString label with first name, a
 * space, then last name. This label shows both in the closed spinner and in its drop-down. Both
 * views come from the platform's dropdown item layout, whose root is a single TextView.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import apps.driefcasefordoctors.com.dashboard.model.GetDoctorListResponseModel;

/**
 * The doctor spinner of PaymentSettingActivity: one row per doctor, showing first and last name.
 */
public class DoctorSpinnerAdapter extends ArrayAdapter<GetDoctorListResponseModel.DoctorList> {

    public DoctorSpinnerAdapter(Context context, ArrayList<GetDoctorListResponseModel.DoctorList> doctors) {
        super(context, android.R.layout.simple_spinner_dropdown_item, doctors);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setName(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setName(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * The cast to TextView holds because of that layout; a null name part is printed by string
     * concatenation as "null".
     */
    private View setName(int position, View view) {
        GetDoctorListResponseModel.DoctorList doctor = getItem(position);
        ((TextView) view).setText(doctor.getFirstName() + " " + doctor.getLastName());
        return view;
    }
}
