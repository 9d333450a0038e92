/*
 * Lists patients by full name for selection, with each row's details section hidden. Each bind
 * colours the name from the model's selected flag and attaches a PatientClickListener, which flips
 * that flag and recolours the same view. Because the flag lives on the model, a recycled row shows
 * the right state again when it is rebound. The listener passed in is what the click handler
 * reports selection changes to.
 */
package app.doctor.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.doctorform.PatientFormListener;
import app.prescription.callbacks.ObservationUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.PatientModel;

import java.util.ArrayList;

public final class PatientSelectAdapter extends RecyclerView.Adapter {


    Context context;
    PatientFormListener listener;
    /**
     * Held by reference; selection is stored on these models, not in the adapter.
     */
    ArrayList<PatientModel> patients;

    public PatientSelectAdapter(Context context, ArrayList<PatientModel> patients, PatientFormListener listener) {
        this.context=context;
        this.listener=listener;
        this.patients = patients;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        PatientViewHolder viewHolder = (PatientViewHolder) holder;
        // The details part of the row layout is always hidden here, leaving only the name.
        viewHolder.detailsLayout.setVisibility(View.GONE);
        // The click listener reads the patient back from this tag.
        viewHolder.nameText.setTag(this.patients.get(pos));
        viewHolder.nameText.setText(this.patients.get(pos).getFirstName() + " " + this.patients.get(pos).getLastName());

        // These colours match the ones the click listener applies, so rebinding keeps what the
        // user saw.
        if (this.patients.get(pos).isSelected()) {
            viewHolder.nameText.setBackgroundColor(this.context.getResources().getColor(R.color.teal_200));
            ObservationUtils.setTextColorRes(this.context, R.color.white, viewHolder.nameText);

        } else {
            viewHolder.nameText.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            ObservationUtils.setTextColorRes(this.context, R.color.black2, viewHolder.nameText);
        }

        viewHolder.nameText.setOnClickListener(new PatientClickListener(this));
    }

    @Override
    public final int getItemCount() {
        return this.patients.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PatientViewHolder(LayoutInflater.from(this.context).inflate(R.layout.patient_list_item2, parent, false));
    }

    public final class PatientViewHolder extends RecyclerView.ViewHolder {
        LinearLayout detailsLayout;
        TextView nameText;

        public PatientViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.itemPatientName);
            ImageView patientImage = itemView.findViewById(R.id.patientImage);
            this.detailsLayout = itemView.findViewById(R.id.patientDetailsLayout);
        }
    }
}
