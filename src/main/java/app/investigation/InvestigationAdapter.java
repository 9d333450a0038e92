/*
 * Supplies investigation names to a filterable list: getView shows each entry's name, and the
 * filter narrows the shown entries to those whose name starts with the typed text. The list passed
 * in is both the ArrayAdapter's backing list and the investigations field, so clear() and add() in
 * publishResults change what getView reads. allInvestigations, a shallow copy taken at
 * construction, keeps the full set that every search runs against.
 */
package app.investigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.prescription.model.InvestigationListResponseModel.LstInvestigation;

import java.util.ArrayList;
import java.util.TreeSet;

public final class InvestigationAdapter extends ArrayAdapter<LstInvestigation> {
  /**
   * As with any android.widget.Filter, performFiltering runs on a worker thread and publishResults
   * on the UI thread. Only publishResults touches the adapter contents.
   */
  Filter investigationFilter = new Filter() {
    @Override
    public final CharSequence convertResultToString(final Object resultValue) {
      // The string used for a chosen result is the investigation name.
      return ((LstInvestigation) resultValue).getInvestigation();
    }

    @Override
    protected final FilterResults performFiltering(final CharSequence constraint) {
      FilterResults filterResults;
      if (constraint != null) {
        // A new list on every pass, so each filter run starts from the full copy and is not
        // narrowed by the previous query, and a list being published is never changed.
        filteredInvestigations = new ArrayList<>();
        for (LstInvestigation investigation : allInvestigations) {
          // Case-insensitive prefix match: typing "bl" keeps "Blood Sugar" because "blood sugar"
          // starts with "bl", but drops "Serum Blood Urea".
          if (investigation.getInvestigation().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
            filteredInvestigations.add(investigation);
          }
        }

        // The TreeSet drops entries that compare equal and sorts the rest by LstInvestigation's
        // natural order. The result is therefore ordered by that comparison, not by the source
        // list.
        final TreeSet<LstInvestigation> set = new TreeSet<>();
        set.addAll(filteredInvestigations);
        filteredInvestigations = new ArrayList<>(set);
        // Assign the data to the FilterResults
        filterResults = new FilterResults();
        filterResults.values = filteredInvestigations;
        filterResults.count = filteredInvestigations.size();
        return filterResults;
      } else {
        // A null constraint yields count 0, which publishResults ignores.
        filterResults = new FilterResults();
        return filterResults;
      }
    }

    @Override
    protected final void publishResults(final CharSequence constraint, final FilterResults results) {
      @SuppressWarnings("unchecked") final ArrayList<LstInvestigation> values =
          (ArrayList<LstInvestigation>) results.values;
      try {
        // With no match the count is 0 and the adapter keeps what it showed before. Otherwise its
        // contents are replaced by the matches and the view is told to redraw.
        if (results.count > 0) {
          clear();
          for (LstInvestigation investigation : values) {
            add(investigation);
          }

          notifyDataSetChanged();
        }
      } catch (final Exception ignored) {
      }
    }
  };
  private final ArrayList<LstInvestigation> investigations;
  private final int layoutId;
  private ArrayList<LstInvestigation> allInvestigations;
  private ArrayList<LstInvestigation> filteredInvestigations;

  public InvestigationAdapter(final Context context, final ArrayList objects) {
    super(context, R.layout.investigations_list_items, objects);
    // The backing list is kept here so that getView sees filtered results. The clone preserves the
    // full list, because clear() empties the backing list.
    investigations = objects;
    allInvestigations = (ArrayList<LstInvestigation>) objects.clone();
    layoutId = R.layout.investigations_list_items;
    filteredInvestigations = new ArrayList<>();
  }

  @Override
  public final View getView(final int position, View view, final ViewGroup parent) {
    if (view == null) {
      final LayoutInflater layoutInflater =
          (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = layoutInflater.inflate(layoutId, null);
    }

    // position indexes the backing list, which after filtering holds only the matches.
    final LstInvestigation investigation = investigations.get(position);
    if (investigation != null) {
      final TextView textView = view.findViewById(R.id.list_item_special_instruction);
      if (textView != null) {
        textView.setText(investigation.getInvestigation());
      }
    }

    return view;
  }

  @Override
  public final Filter getFilter() {
    return investigationFilter;
  }
}
