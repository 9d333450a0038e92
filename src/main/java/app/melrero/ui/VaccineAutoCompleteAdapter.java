/*
 * Suggests vaccines for an auto-complete field by filtering a snapshot of the full list on name.
 * The filter collects matches on a worker thread, replaces the adapter's contents in
 * publishResults on the UI thread, and when a suggestion is picked convertResultToString returns
 * its name and stores its id in selectedId. getView draws each suggestion's name and id from the
 * vaccines list.
 */
package app.melrero.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.VaccineListModel;

import java.util.ArrayList;
import java.util.List;

public final class VaccineAutoCompleteAdapter extends ArrayAdapter {
    /**
     * The same list is handed to ArrayAdapter, so the clear and add calls in publishResults change
     * it and getView sees the filtered entries.
     */
    List<VaccineListModel> vaccines;
    Context context;
    /**
     * True after a filter run with at least one match, false after a run with none.
     */
    boolean hasResults;
    ArrayList allVaccines, filteredVaccines;
    String selectedId="00000000-0000-0000-0000-000000000000";


    public VaccineAutoCompleteAdapter(Context ctx, List<VaccineListModel> vaccinesInputList) {
        super(ctx, R.layout.vaccine_name_item, R.id.vaccine_name_text, vaccinesInputList);
        this.context = ctx;
        this.vaccines = vaccinesInputList;
        // Copy taken at construction; every filter run searches this full set, not the suggestions
        // currently shown.
        allVaccines = new ArrayList(vaccinesInputList);
        filteredVaccines = new ArrayList();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A row is inflated only when no recycled view is supplied; both text views are set again
        // on each call.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.vaccine_suggestion_row, parent, false);
        }
        TextView strCountry = view.findViewById(R.id.vaccine_name_text);
        TextView txtVaccineId = view.findViewById(R.id.txt_vaccine_id);


        VaccineListModel v=(VaccineListModel)vaccines. get(position);
        strCountry.setText(v.getName());
        txtVaccineId.setText(v.getId());


        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    Filter filter = new Filter() {

        @Override
        public String convertResultToString(Object resultValue) {
            VaccineListModel v =(VaccineListModel) resultValue;
            String str = v.getName();
            // Picking a suggestion records its id as a side effect, so selectedId follows the last
            // item chosen.
            selectedId=v.getId();
            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test, so "pol" matches a name containing
            // "Polio". A new result list is built on each run.
            if(constraint != null) {
                filteredVaccines = new ArrayList();
                for (VaccineListModel vaccine : (ArrayList<VaccineListModel>) allVaccines ) {
                    if(vaccine.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredVaccines.add(vaccine);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredVaccines;
                filterResults.count = filteredVaccines.size();
                return filterResults;
            } else {
                // A null constraint yields a result with count 0, which publishResults treats as
                // no matches.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<VaccineListModel> filterList = (ArrayList<VaccineListModel>) results.values;
            // With no matches the current suggestions stay in place and only hasResults is
            // cleared.
            if(results.count > 0) {
                clear();
                for (VaccineListModel v : filterList) {
                    add(v);
                    notifyDataSetChanged();
                }
                hasResults = true;
            } else {
                hasResults = false;
            }
        }
    };
}
