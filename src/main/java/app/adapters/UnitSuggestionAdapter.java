/*
 * Drop-down adapter for the unit field whose filter does no local matching. Each non-null typed
 * constraint is sent to the view's searchText, and the result is always the whole current remark
 * list. New remarks appear only when that list is changed and a filter pass publishes, which just
 * calls notifyDataSetChanged.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.prescription.model.IMedicationView;
import apps.driefcasefordoctors.com.prescription.model.UnitRemarkModel;

import java.util.ArrayList;

/**
 * Unit remark suggestions under PrescriptionFragment's unit field. Typed text goes to the view's
 * searchText (the server search); the rows are the remarks last received.
 */
public final class UnitSuggestionAdapter extends ArrayAdapter<UnitRemarkModel> {
    private final ArrayList<UnitRemarkModel> remarks;
    private final IMedicationView view;

    public UnitSuggestionAdapter(Context context, ArrayList<UnitRemarkModel> remarks, IMedicationView view) {
        super(context, android.R.layout.simple_dropdown_item_1line, remarks);
        this.remarks = remarks;
        this.view = view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform row is a TextView; its label is replaced by the remark's unit text instead
        // of toString.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(remarks.get(position).getUnitRemark());
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint skips the search but still returns the list.
                if (constraint != null) {
                    // performFiltering runs on the Filter's worker thread, so searchText is called
                    // off the main thread.
                    view.searchText(constraint.toString());
                }
                FilterResults results = new FilterResults();
                results.values = remarks;
                // The count is the full list size, so every held remark is offered whatever was
                // typed.
                results.count = remarks.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This text is put into the field when a suggestion is picked.
                return ((UnitRemarkModel) resultValue).getUnitRemark();
            }
        };
    }
}
