/*
 * Shows form names in a spinner, using one row layout for both the closed spinner and its
 * drop-down list. Both view callbacks delegate to bindView, which reuses a recycled row through a
 * holder stored in the view tag and writes the form name at the given position.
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
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

import java.util.ArrayList;

public final class DoctorFormSpinnerAdapter extends ArrayAdapter {


    Context context;
    ArrayList<DoctorFormModel> forms;

    public DoctorFormSpinnerAdapter(Activity activity, Context context, ArrayList forms) {
        super(activity, R.layout.doctor_form_list_item, forms);
        this.forms = forms;
        this.context=context;
    }

    @Override
    public final View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return bindView(position, cnvtView, prnt);
    }

    @Override
    public final View getView(int pos, View cnvtView, ViewGroup prnt) {
        return bindView(pos, cnvtView, prnt);
    }

    public final View bindView(int position, View cnvtView, ViewGroup prnt) {
        View view;
        FormViewHolder holder;
        if (cnvtView == null) {
            // A row is inflated only when nothing is recycled; its label is cached in a holder
            // kept in the tag, so later binds skip the lookup.
            view = LayoutInflater.from(context).inflate(R.layout.doctor_form_list_item, prnt, false);
            holder = new FormViewHolder();
            holder.formName = view.findViewById(R.id.item_label);
            view.setTag(holder);
        } else {
            view = cnvtView;
            holder = (FormViewHolder) view.getTag();
        }

        // With an empty list the label keeps whatever text the row already has.
        if (this.forms.size() > 0) {
            holder.formName.setText(((DoctorFormModel) this.forms.get(position)).getFormName());
        }
        return view;
    }

    final class FormViewHolder {
        TextView formName;

        FormViewHolder() {
        }
    }
}
