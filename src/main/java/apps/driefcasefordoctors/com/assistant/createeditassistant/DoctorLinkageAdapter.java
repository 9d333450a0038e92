/*
 * RecyclerView adapter that shows each doctor linkage as a checkbox labelled with the doctor's
 * name. A click writes the checkbox state back to that model, and both clicks and binds rebuild
 * selectedDoctorIds from every model's checked flag. The adapter keeps the caller's list rather
 * than a copy, so the caller can change the list and call notifyDataSetChanged to refresh it.
 */
package apps.driefcasefordoctors.com.assistant.createeditassistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.doctor.model.DoctorLinkageModel;

import java.util.ArrayList;

public final class DoctorLinkageAdapter extends RecyclerView.Adapter {
    private ArrayList<DoctorLinkageModel> doctors;
    /**
     * Rebuilt from scratch each time, so the order follows the doctor list and stale ids never
     * remain.
     */
    private ArrayList<String> selectedDoctorIds;

    DoctorLinkageAdapter(ArrayList<DoctorLinkageModel> doctors) {
        this.doctors = doctors;
        this.selectedDoctorIds = new ArrayList<>();
    }

    public final class DoctorLinkageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CheckBox checkBox;

        public DoctorLinkageViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox_item);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.checkbox_item) {
                if (checkBox.isChecked()) {
                    // getAdapterPosition maps the clicked holder back to its model in the shared
                    // list.
                    doctors.get(getAdapterPosition()).setChecked(true);
                } else {
                    doctors.get(getAdapterPosition()).setChecked(false);
                }
                collectSelectedIds(doctors);
            }
        }
    }

    /**
     * Clears and then rescans the whole list; for example, with doctors A and C checked out of A,
     * B and C, the result is [A, C].
     */
    private void collectSelectedIds(ArrayList<DoctorLinkageModel> permissionModels) {
        selectedDoctorIds.clear();
        for (DoctorLinkageModel model : permissionModels) {
            if (model.isChecked()) {
                selectedDoctorIds.add(model.getDoctorId());
            }
        }
    }

    /**
     * Returns the live list itself, so later clicks change what an earlier caller holds.
     */
    public ArrayList<String> getSelectedDoctorIds() {
        return selectedDoctorIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_item, parent, false);
        return new DoctorLinkageAdapter.DoctorLinkageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        DoctorLinkageViewHolder holder = (DoctorLinkageViewHolder) holders;
        DoctorLinkageModel permissionModel = doctors.get(position);
        holder.checkBox.setText(permissionModel.getName());
        holder.checkBox.setChecked(permissionModel.isChecked());
        // Rescanning on bind means models that were already checked when first displayed count as
        // selected before any click.
        collectSelectedIds(doctors);
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }
}
