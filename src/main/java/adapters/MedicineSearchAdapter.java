/*
 * Lists medicine search results in a RecyclerView, one medicine_row per entry showing the medicine
 * name. A tap on a row's name layout is reported to the supplied PatientClickListener with the
 * holder's adapter position. The listener has to look the medicine up in the same list that was
 * given to the constructor, because that list is held by reference.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.prescription.model.MedicineSearchResponseModel;

import app.callbacks2.PatientClickListener;

import java.util.ArrayList;

public final class MedicineSearchAdapter extends RecyclerView.Adapter {
    private ArrayList<MedicineSearchResponseModel.MedicinesList> medicines;
    private PatientClickListener listener;

    @Override
    public final int getItemCount() {
        return this.medicines.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MedicineViewHolder medicineViewHolder = (MedicineViewHolder) viewHolder;
        // Guards against a position past the list's end. In that case the holder keeps whatever
        // name it showed before.
        if (i < this.medicines.size()) {
            MedicineSearchResponseModel.MedicinesList medicinesList = this.medicines.get(i);
            medicineViewHolder.nameText.setText(medicinesList.getMedicineName());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout parameters but not attached, because RecyclerView
        // attaches holder views itself.
        return new MedicineViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.medicine_row, viewGroup, false));
    }

    public MedicineSearchAdapter(ArrayList<MedicineSearchResponseModel.MedicinesList> arrayList, PatientClickListener patientClickListener) {
        this.medicines = arrayList;
        this.listener = patientClickListener;
    }

    final class MedicineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;

        /**
         * The click listener is set once here, when the holder is created, not on each bind. It
         * works across rebinds because the position is read at click time.
         */
        MedicineViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.medicineNameText);
            ((RelativeLayout) view.findViewById(R.id.nameLayout)).setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // The second argument is always -1 from this adapter. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound when the click
            // arrives.
            MedicineSearchAdapter.this.listener.onItemClickListner(getAdapterPosition(), -1);
        }
    }
}
