/*
 * Supplies filtered speciality suggestions to an auto-complete field. Every filter pass searches a
 * private copy of the full list, made at construction. Matches are stored in suggestions and then
 * written into the adapter with clear and add. getView and getCount read alDoctorSpecialities, the
 * same list handed to ArrayAdapter. Choosing a suggestion puts its speciality text into the field.
 */
package apps.driefcasefordoctors.com.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;

import java.util.ArrayList;

public class SpecializationAutoCompleteAdapter extends ArrayAdapter<DoctorSpecialitiesModel> {

    ArrayList<DoctorSpecialitiesModel> alDoctorSpecialities = new ArrayList<>();
    ArrayList<DoctorSpecialitiesModel> suggestions = new ArrayList<>();
    ArrayList<DoctorSpecialitiesModel> doctorSpecialitiesList;
    Context mContext;

    public SpecializationAutoCompleteAdapter(Context context, int textViewResourceId, ArrayList<DoctorSpecialitiesModel> DoctorSpecialities) {
        super(context, android.R.layout.simple_list_item_1, DoctorSpecialities);
        this.mContext = context;
        this.alDoctorSpecialities = DoctorSpecialities;
        // The copy is taken once, so later changes to the caller's list or to the adapter's
        // contents never alter what filtering searches.
        this.doctorSpecialitiesList = new ArrayList<>(DoctorSpecialities);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = null;
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.item_statu_spinner, parent, false);
            holder = new ViewHolder();
            holder.optionname = row.findViewById(R.id.text_sub_name);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            row = convertView;
        }
        // An empty list leaves the row's text as it was.
        if (alDoctorSpecialities.size() > 0) {
            holder.optionname.setText(alDoctorSpecialities.get(position).getSpeciality());
        }
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    @Override
    public int getCount() {
        return alDoctorSpecialities.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public DoctorSpecialitiesModel getItem(int position) {
        // Falls back to a model with empty id and speciality when there are no suggestions, and
        // also when position is past their end, because the index error is caught.
        DoctorSpecialitiesModel model = new DoctorSpecialitiesModel("", "");
        try {
            if (this.suggestions != null && this.suggestions.size() > 0) {
                model = this.suggestions.get(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public ArrayList<DoctorSpecialitiesModel> getSuggestions() {
        return suggestions;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            String model = ((DoctorSpecialitiesModel) resultValue).getSpeciality();
            return model;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<DoctorSpecialitiesModel> matches = new ArrayList<>();
            // A null constraint yields no matches and null values, which publishResults treats as
            // keeping the previous suggestions.
            if (constraint != null) {
                for (int i = 0; i < doctorSpecialitiesList.size(); i++) {
                    // Matching is a case-insensitive substring test on the trimmed speciality,
                    // while the typed text is not trimmed: "card" matches " Cardiology ", but "
                    // card" with a leading space does not.
                    if (doctorSpecialitiesList.get(i).getSpeciality().trim().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        matches.add(doctorSpecialitiesList.get(i));
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            // The results hold a new list; suggestions is updated in publishResults.
            filterResults.values = constraint != null ? matches : null;
            filterResults.count = matches.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<DoctorSpecialitiesModel> filterList = (ArrayList<DoctorSpecialitiesModel>) results.values;
            // Suggestions are replaced only when new values arrive; with null values the earlier
            // list is shown again.
            if (filterList != null) {
                suggestions.clear();
                suggestions.addAll(filterList);
            }
            filterList = suggestions;
            // The adapter contents are rebuilt from suggestions each time, and an empty result
            // clears them, so the drop-down has nothing to show.
            if (filterList.size() > 0) {
                clear();
                for (DoctorSpecialitiesModel DoctorSpeciality : filterList) {
                    add(DoctorSpeciality);

                }
                notifyDataSetChanged();
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

    class ViewHolder {
        TextView optionname;
    }
}
