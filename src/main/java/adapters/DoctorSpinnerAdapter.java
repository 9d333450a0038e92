package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.GetDoctorListResponseModel;

import java.util.ArrayList;

/**
 * Spinner adapter for doctors, showing "first last". The closed view and the drop-down rows use
 * the same layout.
 */
public final class DoctorSpinnerAdapter extends BaseAdapter {

    Context context;
    ArrayList<GetDoctorListResponseModel.DoctorList> doctors;

    public DoctorSpinnerAdapter(final Context context, final ArrayList<GetDoctorListResponseModel.DoctorList> doctorList) {
        this.context = context;
        this.doctors = doctorList;
    }

    @Override
    public final int getCount() {
        return this.doctors.size();
    }

    @Override
    public final Object getItem(final int index) {
        return this.doctors.get(index);
    }

    @Override
    public final long getItemId(final int index) {
        return index;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_location, parent, false);
        }
        GetDoctorListResponseModel.DoctorList doctor = this.doctors.get(position);
        ((TextView) convertView.findViewById(R.id.txt_location)).setText(doctor.getFirstName() + " " + doctor.getLastName());
        return convertView;
    }

    @Override
    public final View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        return this.getView(position, convertView, parent);
    }
}
