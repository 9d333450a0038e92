/*
 * Lists top medicines as checkable rows whose check mark mirrors each model's selected flag. A tap
 * hands the model to PrescriptionFragment.fillFromTopMedicine. The adapter itself never changes
 * the flag, so the mark only moves when the model is updated and the rows are rebound.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.prescription.model.TopMedicineDetailModel;

import app.prescription.ui.PrescriptionFragment;

import java.util.ArrayList;

/**
 * The doctor's top medicines in PrescriptionFragment's bottom sheet. A row shows whether the
 * medicine is already in the prescription; a tap copies it into the form.
 */
public final class TopMedicineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<TopMedicineDetailModel> topMedicines;
    private final PrescriptionFragment fragment;

    public TopMedicineAdapter(Context context, ArrayList<TopMedicineDetailModel> topMedicines, PrescriptionFragment fragment) {
        this.context = context;
        this.topMedicines = topMedicines;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; binding needs
        // nothing beyond the row view itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_checked, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopMedicineDetailModel medicine = topMedicines.get(position);
        // The cast holds because simple_list_item_checked's root is a CheckedTextView.
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(medicine.getMedicineName());
        row.setChecked(medicine.isSelected());
        // The model from this bind is captured, so a recycled row always reports the medicine it
        // currently shows.
        row.setOnClickListener(view -> fragment.fillFromTopMedicine(medicine));
    }

    @Override
    public int getItemCount() {
        return topMedicines.size();
    }
}
