/*
 * Shows doctors in a RecyclerView list in which at most one row is marked as selected. The caller
 * supplies the list through setDoctors and the click callback through setListener. Each bind
 * attaches a PositionClickListener that calls selectDoctor and then the listener. selectDoctor
 * flips the selection flags stored on the doctor models themselves and redraws every row, so the
 * highlight colour chosen in onBindViewHolder follows those flags.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.GetDoctorListResponseModel;

import patientqueue.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class DoctorListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount returns 0 before setDoctors is called.
     */
    private List<GetDoctorListResponseModel.DoctorList> doctors = new ArrayList<>();
    /**
     * Package-private so PositionClickListener can call it; it is used without a null check, so it
     * must be set before the first row is clicked.
     */
    ItemClickListener listener;
    private final Context context;

    public DoctorListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets the flag on the item at position and clears it on every other item, so at most one
     * doctor is selected; a position outside the list clears all of them. Every row is redrawn
     * because the previously selected one must lose its highlight too.
     */
    public final void selectDoctor(int position) {
        for (int i = 0; i < doctors.size(); i++) {
            if (i == position) {
                doctors.get(i).setItemSelected(true);
            } else {
                doctors.get(i).setItemSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorViewHolder viewHolder = (DoctorViewHolder) holder;
        GetDoctorListResponseModel.DoctorList doctor = doctors.get(position);

        // With a single doctor the row fills the parent's width; with more, each row gets the
        // fixed _140sdp width so several fit side by side.
        if (doctors.size() == 1) {
            ViewGroup.MarginLayoutParams margins = (RecyclerView.LayoutParams) viewHolder.container.getLayoutParams();
            margins.height = RecyclerView.LayoutParams.MATCH_PARENT;
            margins.width = RecyclerView.LayoutParams.MATCH_PARENT;
            margins.rightMargin = 0;
            viewHolder.container.setLayoutParams(margins);
        } else {
            ViewGroup.MarginLayoutParams margins = (RecyclerView.LayoutParams) viewHolder.container.getLayoutParams();
            margins.height = RecyclerView.LayoutParams.MATCH_PARENT;
            margins.width = (int) this.context.getResources().getDimension(R.dimen._140sdp);
            margins.rightMargin = 0;
            viewHolder.container.setLayoutParams(margins);
        }

        // String concatenation turns a null first or last name into the text "null" rather than
        // failing.
        String patientName = "" + doctor.getFirstName() + " " + doctor.getLastName();
        viewHolder.name.setText(patientName);

        if (doctor.getIsItemSelected()) {
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(this.context, R.color.selected_patient_in_pres_back));
        } else {
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(this.context, R.color.item_back));
        }
        // A new listener is attached on each bind and holds the position of that bind, so a click
        // reports the position the row was last bound to.
        viewHolder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor, parent, false);
        return new DoctorViewHolder(layoutView);
    }

    public final GetDoctorListResponseModel.DoctorList getDoctor(int position) {
        return doctors.get(position);
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the rows change only after a
     * later notify call such as the one in selectDoctor.
     */
    public final void setDoctors(List<GetDoctorListResponseModel.DoctorList> doctors) {
        this.doctors = doctors;
    }

    public final void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.doctors.size();
    }

    public final class DoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView name;
        public FrameLayout container;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.txt_name);
            this.container = itemView.findViewById(R.id.item_container);
        }

        @Override
        public final void onClick(View view) {
            // Reads the holder's current adapter position rather than a stored one, selects it,
            // then reports it.
            DoctorListAdapter.this.selectDoctor(this.getAdapterPosition());
            DoctorListAdapter.this.listener.onItemClick(view, this.getAdapterPosition());
        }
    }
}
