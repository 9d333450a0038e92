/*
 * Spinner adapter over RegistrationItem entries, where the final entry can serve as a hint.
 * getCount hides that last entry. getView and getDropDownView both build a fresh row through
 * getCustomView. It colours the row with the primary text colour, or with the secondary one for
 * the hint position.
 */
package apps.driefcasefordoctors.com.register;

import app.prescription.callbacks.ObservationUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

import registration.RegistrationItem;

import java.util.ArrayList;
import java.util.Objects;

public class RegistrationSpinnerAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<RegistrationItem> arrayList;
    private boolean isHint;

    public RegistrationSpinnerAdapter(Context context, ArrayList<RegistrationItem> arrayList, boolean isHint) {
        this.context = context;
        this.arrayList = arrayList;
        this.isHint = isHint;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is never reused.
        View v = inflater.inflate(R.layout.item_registration_spinner, parent, false);
        TextView tvStatus = v.findViewById(R.id.tvStatus);
        // A null entry at position throws NullPointerException before the row is styled.
        Objects.requireNonNull(arrayList.get(position));
        tvStatus.setText(null);
        ObservationUtils
                .setTextColorRes(context, R.color.me_text_primary, tvStatus);
        // The last entry is the hint and is shown in the secondary colour
        if (isHint && (arrayList.size() - 1 == position)) {
            ObservationUtils
                    .setTextColorRes(context, R.color.dc_text_secondary, tvStatus);
        }
        return v;
    }

    @Override
    public int getCount() {
        int count = arrayList.size();
        // One fewer than the list size is reported, whether or not isHint is set, so the final
        // entry is never offered: four items give a count of 3, and an empty list gives 0.
        return count > 0 ? count - 1 : count;
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
