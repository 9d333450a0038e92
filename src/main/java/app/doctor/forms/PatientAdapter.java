/*
 * Lists chosen patients in a RecyclerView, each patient_result_row showing "first last" and a
 * remove icon. The name view's tag holds the PatientModel. The icon's tag holds the position as a
 * string, which PatientRemoveListener parses to remove the patient from this adapter's own list.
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

import apps.driefcasefordoctors.com.Billing.model.PatientModel;

import apps.driefcasefordoctors.com.R;
import java.util.ArrayList;

public final class PatientAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<PatientModel> patients;

    /**
     * The list is kept by reference, so removals made through the listener change the caller's
     * list too.
     */
    public PatientAdapter(final Context context, final ArrayList<PatientModel> patients) {
        this.context = context;
        this.patients = patients;
    }

    public final int getItemCount() {
        return this.patients.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new PatientViewHolder(LayoutInflater.from(this.context).inflate(R.layout.patient_result_row, viewGroup, false));
    }

    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int n) {
        final PatientViewHolder patientViewHolder = (PatientViewHolder)viewHolder;
        patientViewHolder.nameText.setTag(this.patients.get(n));
        // String concatenation turns a null first or last name into the text "null".
        patientViewHolder.nameText.setText(this.patients.get(n).getFirstName() + " " + this.patients.get(n).getLastName());
        
        // 0 is View.VISIBLE; the icon is shown again on every bind.
        patientViewHolder.removeIcon.setVisibility(0);
        patientViewHolder.removeIcon.setTag("" + n);

        // A new listener is made per bind; it reads the tag at click time, not the position passed
        // here.
        patientViewHolder.removeIcon.setOnClickListener(new PatientRemoveListener(this));
    }

    public final class PatientViewHolder extends RecyclerView.ViewHolder
    {
        ImageView removeIcon;
        TextView nameText;

        public PatientViewHolder(final View view) {
            super(view);
            this.nameText = view.findViewById(R.id.result_count_text);
            this.removeIcon = view.findViewById(R.id.remove_icon);
            final LinearLayout rowHolder = view.findViewById(R.id.patient_row_holder);
        }
    }
}
