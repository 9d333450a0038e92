/*
 * Feeds a list of Model_Relationship items into a spinner, showing each item's Relation text in
 * the simple_spinner_item layout. When isHint is set, the last list entry is treated as a hint.
 * getCount leaves it out of the rows, and if that position is ever drawn its text gets a faded
 * colour.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember;

import app.prescription.callbacks.ObservationUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

import java.util.ArrayList;

public class RelationSpinnerAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList<Model_Relationship> arrayList;
    private boolean isHint;

    public RelationSpinnerAdapter(Context context, ArrayList<Model_Relationship> arrayList, boolean isHint) {
        this.context = context;
        this.arrayList = arrayList;
        this.isHint = isHint;
    }

    /**
     * A fresh view is inflated on every call and convertView is never reused. getView and
     * getDropDownView both come here, so the closed spinner and its dropdown look the same.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.simple_spinner_item, parent, false);
        ((TextView)view.findViewById(R.id.textView1)).setText(arrayList.get(position).getRelation());

        // The last entry is the hint; it is shown greyed out
        if(isHint && arrayList.size()-1==position)
            ObservationUtils.setTextColorRes(context, R.color.black_color_fifty, ((TextView)view.findViewById(R.id.textView1)));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        // The last entry is always hidden from the count, whether or not isHint is set. For
        // example, 4 entries give 3 rows, and an empty list gives 0 instead of -1.
        int size = arrayList.size();
        return size > 0? size-1:size;
    }

    @Override
    public Object getItem(int i) {
        // Indexes the full list, so getItem(size-1) still returns the hidden hint entry even
        // though getCount never offers that position.
        return arrayList.get(i);

    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers must work from the position or from getItem rather
        // than the id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
