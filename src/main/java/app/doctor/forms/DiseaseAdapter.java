/*
 * Adapts a list of DiseasesBean items to a spinner, showing each item's name in the
 * spinner_label_item layout both in the closed spinner and in its drop-down. getView and
 * getDropDownView both delegate to buildView, which inflates a row once and afterwards reuses it
 * through a holder stored in the view's tag.
 */
package app.doctor.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DiseasesBean;

import java.util.List;

public final class DiseaseAdapter extends ArrayAdapter {
    List diseases;
    LayoutInflater inflater;

    public DiseaseAdapter(final Context context, final List diseases) {
        // The same list goes to ArrayAdapter, so the item count the spinner asks for comes from it
        // too.
        super(context, R.layout.spinner_label_item, diseases);
        this.diseases = diseases;
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }


    /**
     * Every element must be a DiseasesBean, or the cast on the name lookup throws
     * ClassCastException; with an empty list the row keeps whatever text it had.
     */
    public final View buildView(final int n, View inflate, final ViewGroup viewGroup) {
        DiseaseViewHolder tag;
        if (inflate == null) {
            inflate = this.inflater.inflate(R.layout.spinner_label_item, viewGroup, false);
            tag = new DiseaseViewHolder();
            tag.label = inflate.findViewById(R.id.item_label);
            inflate.setTag(tag);
        }
        else {
            tag = (DiseaseViewHolder)inflate.getTag();
        }
        if (this.diseases.size() > 0) {
            tag.label.setText(((DiseasesBean)this.diseases.get(n)).getName());
        }
        return inflate;
    }

    public final View getDropDownView(final int n, final View view, final ViewGroup viewGroup) {
        return this.buildView(n, view, viewGroup);
    }

    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        return this.buildView(n, view, viewGroup);
    }


    final class DiseaseViewHolder
    {
        TextView label;
    }
}
