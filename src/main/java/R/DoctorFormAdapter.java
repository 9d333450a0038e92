/*
 * List adapter that shows each element of a raw list as one text row holding that element's
 * trimmed form name. Elements are cast to DoctorFormModel when bound, so any other element type
 * fails with ClassCastException in getView. Each row is inflated once and keeps a holder in its
 * tag, so a recycled row only has its label text set again.
 */
package R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

import java.util.ArrayList;

public final class DoctorFormAdapter extends BaseAdapter {
    Context context;
    /**
     * The empty list is a placeholder; the constructor replaces it with the caller's list.
     */
    ArrayList items = new ArrayList();

    final class FormViewHolder {
        TextView label;
    }

    public DoctorFormAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        // Keeps the caller's list object itself, not a copy, so changes made to it appear after
        // the list is told to refresh.
        this.items = arrayList;
    }

    @Override 
    public final View getView(int i, View view, ViewGroup viewGroup) {
        FormViewHolder formViewHolder;
        // A fresh row and holder are made only when there is no view to reuse; a reused view
        // already carries its holder in its tag.
        if (view == null) {
            FormViewHolder newHolder = new FormViewHolder();
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.doctor_form_label_row, viewGroup, false);
            newHolder.label = itemView.findViewById(R.id.title_view_3);
            itemView.setTag(newHolder);
            formViewHolder = newHolder;
            view = itemView;
        } else {
            formViewHolder = (FormViewHolder) view.getTag();
        }
        formViewHolder.label.setText(((DoctorFormModel) this.items.get(i)).getFormName().trim());
        return view;
    }

    @Override 
    public final int getCount() {
        return this.items.size();
    }

    @Override 
    public final Object getItem(int i) {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.get(i);
        }
        return null;
    }

    @Override 
    public final long getItemId(int i) {
        // The position doubles as the row id, so an item's id changes when items before it are
        // added or removed.
        return (long) i;
    }
}
