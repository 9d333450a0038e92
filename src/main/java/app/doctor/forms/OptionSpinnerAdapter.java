/*
 * Presents OptionBean items in a spinner by name, using spinner_label_item both for the selected
 * value and for the drop-down list. getView and getDropDownView share buildView, which inflates a
 * row only when no recycled view is given and otherwise takes the OptionItemHolder from the view's
 * tag.
 */
package app.doctor.forms;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;

import java.util.List;

public final class OptionSpinnerAdapter extends ArrayAdapter {
    List options;
    LayoutInflater inflater;

    public OptionSpinnerAdapter(final Activity activity, final List options) {
        // The list is also handed to ArrayAdapter, which takes the item count from it.
        super(activity, R.layout.spinner_label_item, options);
        this.options = options;
        this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public final View buildView(final int n, View inflate, final ViewGroup viewGroup) {
        OptionItemHolder tag;
        if (inflate == null) {
            inflate = this.inflater.inflate(R.layout.spinner_label_item, viewGroup, false);
            tag = new OptionItemHolder();
            tag.label = inflate.findViewById(R.id.item_label);
            inflate.setTag(tag);
        }
        else {
            tag = (OptionItemHolder)inflate.getTag();
        }
        // With an empty list the label is left untouched; an element that is not an OptionBean
        // throws ClassCastException here.
        if (this.options.size() > 0) {
            tag.label.setText(((OptionBean)this.options.get(n)).getName());
        }
        return inflate;
    }

    public final View getDropDownView(final int n, final View view, final ViewGroup viewGroup) {
        return this.buildView(n, view, viewGroup);
    }

    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        return this.buildView(n, view, viewGroup);
    }


    final class OptionItemHolder {
        TextView label;
    }
}
