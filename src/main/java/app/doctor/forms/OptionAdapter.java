/*
 * Shows OptionBean names in a spinner-style list, using the same row layout for the closed view
 * and the drop-down. Both view callbacks delegate to bindView, which reuses a recycled row through
 * a holder kept in the row's tag.
 */
package app.doctor.forms;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;

import java.util.List;

public final class OptionAdapter extends ArrayAdapter {


    List options;
    LayoutInflater inflater;

    public OptionAdapter(Activity activity, List options) {
        super(activity, R.layout.doctor_form_list_item, options);
        this.options = options;
        // The inflater is taken from the activity, so rows are inflated with the activity's
        // context.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
        return bindView(pos, cnvtView, prnt);
    }

    @Override
    public final View getView(int pos, View cnvtView, ViewGroup prnt) {
        return bindView(pos, cnvtView, prnt);
    }

    public final View bindView(int position, View cnvtView, ViewGroup prnt) {
        OptionViewHolder holder;
        View layout;
        if (cnvtView == null) {
            // A row is inflated only when none is recycled, and its label lookup is cached in the
            // holder.
            layout = this.inflater.inflate(R.layout.doctor_form_list_item, prnt, false);
            holder = new OptionViewHolder();
            holder.optionName = layout.findViewById(R.id.item_label);
            layout.setTag(holder);
        } else {
            layout = cnvtView;
            holder = (OptionViewHolder) layout.getTag();
        }
        // An empty list leaves the row's text untouched; otherwise the position must lie within
        // the list.
        if (this.options.size() > 0) {
            OptionBean option = (OptionBean) this.options.get(position);
            holder.optionName.setText(option.getName());
        }
        return layout;
    }

    final class OptionViewHolder {
        TextView optionName;

        OptionViewHolder() {
        }
    }
}
