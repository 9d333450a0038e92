/*
 * Binds a list of appointments to RecyclerView rows built from the platform's two-line list item.
 * The patient name goes on the first line and the appointment date-time on the second. The list is
 * held by reference, so a caller that changes it must notify the adapter itself.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.appointments.listappointment.model.Appointment;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;

import java.util.ArrayList;

/**
 * Rows of AppointmentsActivity: one appointment each, patient name over the appointment time.
 * The slot timings of the day are kept with the list.
 */
public final class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Appointment> appointments;
    private final AppointmentTimingResult timings;

    public AppointmentListAdapter(Context context, ArrayList<Appointment> appointments, AppointmentTimingResult timings) {
        this.context = context;
        this.appointments = appointments;
        this.timings = timings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Appointment appointment = appointments.get(position);
        holder.nameText.setText(appointment.getPatientName());
        // Shown exactly as the model returns it; no date formatting happens here.
        holder.timeText.setText(appointment.getAppointmentDateTime());
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView timeText;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the two TextViews of simple_list_item_2; they are looked up once
            // per holder, so binding only sets text.
            nameText = itemView.findViewById(android.R.id.text1);
            timeText = itemView.findViewById(android.R.id.text2);
        }
    }
}
