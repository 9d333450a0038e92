/*
 * Adapter that shows the reference number of each ExistingTorneviaModel in a drop-down list. The
 * closed view and each drop-down row are built the same way by getCustomView. Rows reuse recycled
 * views through a ViewHolder stored in the view's tag.
 */
package app.tornevia;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.ExistingTorneviaModel;

import java.util.ArrayList;

public final class ReferenceNumberAdapter extends ArrayAdapter {
	Context context;
	ArrayList<ExistingTorneviaModel> items;

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	public ReferenceNumberAdapter(Context context, ArrayList<ExistingTorneviaModel> items) {
		// The context is cast to Activity, so passing any other Context throws here. items ends up
		// as the same list handed to the superclass, so the count and getItem read one list.
		super((Activity)context, R.layout.reference_item_layout, items);
		this.items = new ArrayList<ExistingTorneviaModel>();
		this.context = context;
		this.items = items;
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = getCustomView(position, convertView, parent);
		return view;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = getCustomView(position, convertView, parent);
		return view;
	}

	public final View getCustomView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder = null;
		// A recycled row already carries its holder in the tag, so only new rows are inflated and
		// looked up. Either way the text is reset for the current position.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(this.context);
			view = inflater.inflate(R.layout.reference_item_layout, parent, false);
			holder.referenceNumberText = view.findViewById(R.id.reference_text);
			view.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
			view = convertView;
		}
		holder.referenceNumberText.setText((CharSequence)ReferenceNumberAdapter.this.items.get(position).getTorneViaReferenceNumber());
		return view;
	}
	public final class ViewHolder {
		TextView referenceNumberText;

		public ViewHolder() {
			super();
		}
	}
}
