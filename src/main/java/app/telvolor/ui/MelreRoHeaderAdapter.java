/*
 * Supplies header names to a filterable list. Each query starts a MelreRoSearcher search whose
 * results go to the listener, and it also filters a local copy of the headers taken at
 * construction. The matches replace the adapter's contents. Choosing a suggestion stores its
 * header id on the listener, which is cast to AddMelreRoQuestion.
 */
package app.telvolor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.AddMelreRoQuestion;
import apps.driefcasefordoctors.com.telvolor.MelreRoSearcher;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoHeaderModel;

import java.util.ArrayList;
import java.util.List;

import listeners.BindingInitializer;

public final class MelreRoHeaderAdapter extends ArrayAdapter {
    /**
     * This is the same list object handed to ArrayAdapter, so clear() and add() in publishResults
     * change what getView reads.
     */
    List<MelreRoHeaderModel> headers;
    Context context;
    LayoutInflater inflater;
    ArrayList<MelreRoHeaderModel> filteredHeaders;
    ArrayList<MelreRoHeaderModel> allHeaders;
    MelreRoSearcher repository;
    BindingInitializer listener;

    public MelreRoHeaderAdapter(Context context, List<MelreRoHeaderModel> telvoLor, BindingInitializer listener) {
        super(context, android.R.layout.simple_list_item_1, telvoLor);
        this.context = context;
        this.headers = telvoLor;
        this.listener = listener;
        filteredHeaders = new ArrayList<MelreRoHeaderModel>();
        // A separate copy serves as the filter source, so clearing the shown list while publishing
        // doesn't lose the full set of headers.
        allHeaders = new ArrayList<MelreRoHeaderModel>(telvoLor);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        repository = new MelreRoSearcher(this.context);
    }

    public View getView(int position, View view, ViewGroup parent) {
        HeaderViewHolder holder;
        // Only new row views are inflated and given a holder in their tag. A recycled view reuses
        // its holder and skips the findViewById call.
        if (view == null) {
            view = inflater.inflate(R.layout.search_row, parent, false);
            holder = new HeaderViewHolder();
            holder.headerName = (TextView) view
                    .findViewById(R.id.searchText);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }
        MelreRoHeaderModel header = (MelreRoHeaderModel) headers.get(position);
        holder.headerName.setText(header.getHeaderName());

        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                ArrayList<MelreRoHeaderModel> matchedHeaders = (ArrayList<MelreRoHeaderModel>) results.values;
                // With zero matches the shown list is left as it was instead of being emptied.
                if (results.count > 0) {
                    clear();
                    for (MelreRoHeaderModel header : matchedHeaders) {
                        add(header);
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // This runs on the Filter's worker thread for every non-null query. The search's
                // results reach the listener separately from the local matching below.
                repository.searchMelreRoHeaders(constraint.toString(), listener);
                filteredHeaders = new ArrayList<MelreRoHeaderModel>();
                for (MelreRoHeaderModel header : allHeaders) {
                    // Matching is a case-insensitive substring test. For example, the query "card"
                    // keeps "Cardiology", since "cardiology" contains "card".
                    if ((header.getHeaderName().toLowerCase()).contains(constraint.toString().toLowerCase())) {
                        filteredHeaders.add(header);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredHeaders;
                filterResults.count = filteredHeaders.size();
                return filterResults;
            } else {
                // A null query gives results with count 0, which publishResults treats as no
                // change.
                return new FilterResults();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Turns a chosen result into its display text. As a side effect it records the header
            // id on the listener; the cast throws ClassCastException if the listener is not an
            // AddMelreRoQuestion.
            MelreRoHeaderModel header = (MelreRoHeaderModel) resultValue;

            ((AddMelreRoQuestion) listener).setHeaderId(header.getHeaderId());
            return header.getHeaderName();
        }
    };

    public final class HeaderViewHolder {
        TextView headerName;
    }
}
