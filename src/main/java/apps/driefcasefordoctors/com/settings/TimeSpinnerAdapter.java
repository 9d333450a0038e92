/*
 * Spinner adapter that shows each TimeDetailModel's time in a TextView, using one layout for both
 * the closed spinner and its dropdown rows.
 */
package apps.driefcasefordoctors.com.settings;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.settings.model.TimeDetailModel;

import java.util.ArrayList;

public class TimeSpinnerAdapter extends ArrayAdapter {
    /**
     * getCustomView reads this list by position.
     */
    ArrayList<TimeDetailModel> timeList = new ArrayList<>();
    Context mContext;

    public TimeSpinnerAdapter(@NonNull Activity context, int resourceId,
                              @NonNull ArrayList<TimeDetailModel> timeList) {
        super(context, resourceId, timeList);
        this.mContext = context;
        this.timeList = timeList;
    }

    public View getCustomView(int position, View convertView,  ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View row = convertView;
        ViewHolder holder = null;
        // A new row is inflated without attaching it to the parent, and it keeps its ViewHolder as
        // its tag. A recycled row reuses that tag, so the TextView lookup runs only once per row.
        if (row == null) {
            row = inflater.inflate(R.layout.time_spinner_layout, parent, false);
            holder = new ViewHolder();
            holder.optionname = row.findViewById(R.id.txttime);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // On an empty list the text is left untouched, so a recycled row keeps its old text. On a
        // non-empty list, position must be in range.
        if (timeList.size() > 0) {
            holder.optionname.setText(timeList.get(position).getTime());
        }
        return row;

    }

    @Override
    public View getDropDownView(int position, View convertView,  ViewGroup parent) {

        // The dropdown rows and the selected view both go through getCustomView.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }


    class ViewHolder {
        TextView optionname;
    }
}
