/*
 * Supplies header suggestions for an autocomplete field in AddQuetionActivity. Filtering runs
 * against allHeaders, a copy of the starting list. It keeps headers whose name contains the typed
 * text, ignoring case, and also passes the text to activity.searchHeaders. Results replace the
 * adapter contents only when at least one header matches. Picking a suggestion yields the header
 * name as the field's text.
 */
package app.doctor.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.AddQuetionActivity;
import apps.driefcasefordoctors.com.patientquetion.model.HeaderBean;

import java.util.ArrayList;
import java.util.List;

public final class HeaderSearchAdapter extends ArrayAdapter {

	Context context;
	/**
	 * The same list given to the superclass, so clear and add in publishResults change what
	 * getView reads.
	 */
	List<HeaderBean> items;
	ArrayList allHeaders;
	ArrayList filtered;
	LayoutInflater inflater;
	AddQuetionActivity activity;

	/**
	 * Constructor to Initialize data
	 *
	 */
	public HeaderSearchAdapter(Context context, AddQuetionActivity activity, List items) {
		super(context, android.R.layout.simple_list_item_1, items);
		this.context = context;
		this.activity = activity;
		this.items = items;
		filtered = new ArrayList<HeaderBean>();
		// Copy taken at construction, so later searches still see every header after clear empties
		// items.
		allHeaders = new ArrayList<HeaderBean>(items);
		inflater = (LayoutInflater) this.context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	final class HeaderViewHolder {
		TextView label;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		final HeaderViewHolder viewHolder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.custom_dropdown_hint_layout,
					viewGroup, false);

			viewHolder = new HeaderViewHolder();

			viewHolder.label = (TextView) convertView
					.findViewById(R.id.primary_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HeaderViewHolder) convertView.getTag();
		}

		HeaderBean item = items.get(position);
		viewHolder.label.setText(item.getName());

		return convertView;
	}

	/**
	 * @param position position to retrieve
	 * @return the item at the specified position
	 */
	public Object getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public Filter getFilter() {
		return searchFilter;
	}

	Filter searchFilter = new Filter() {

		@Override
		public CharSequence convertResultToString(Object resultValue) {
			HeaderBean final_ = (HeaderBean) resultValue;
			final_.getId();
			// The header name is what the autocomplete field shows once a suggestion is chosen.
			return final_.getName();
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			// Filter runs this off the UI thread, so activity.searchHeaders is also called there.
			if (constraint != null) {

				activity.searchHeaders(constraint.toString());

				// Each run fills a new list so results already handed to publishResults stay intact.
				filtered = new ArrayList<HeaderBean>();

				for (int index = 0; index < allHeaders.size(); index++) {

					HeaderBean final_ = (HeaderBean) allHeaders.get(index);

					// name filter
					if (final_.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
						filtered.add(final_);
					}
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = filtered;
				filterResults.count = filtered.size();

				return filterResults;

			} else {

				// A null constraint gives a count of 0, which publishResults ignores, leaving the
				// current suggestions.
				return new FilterResults();
			}
		}

		@Override
		protected void publishResults(CharSequence contraint, final FilterResults results) {

			try {


				ArrayList filterList = (ArrayList) results.values;

				// When nothing matches, the previous suggestions stay in place instead of an empty
				// list.
				if (results.count > 0) {



					clear();

					for (Object filterItem : filterList) {
						add((HeaderBean) filterItem);
						notifyDataSetChanged();
					}

				}

			} catch (Exception e) {

			}

		}

	};
}
