/*
 * Shows one hour's minute parts as tappable text chips and keeps a single selected start time.
 * Each chip's label is the hour joined to a minute part, and the chip whose label equals
 * selectedTime gets the highlight colour. A tap stores the new time and rebinds every chip so the
 * old highlight clears. It then reports the time to the activity.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment.RecyclerAppointmentActivity;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;

import java.util.ArrayList;

/**
 * Sub slot chips of one hour in RecyclerAppointmentActivity: minute parts such as "15AM" shown as
 * "10:15AM". A tap hands that start time to onSubSlotSelected.
 */
public class HourAdapter extends RecyclerView.Adapter<HourAdapter.ChipHolder> {
    private final Context context;
    private final RecyclerAppointmentActivity activity;
    private final ArrayList<String> minutes;
    private final String hour;
    private final AppointmentTimingResult timingResult;
    /**
     * Compared against whole labels such as "10:15AM"; a value in any other form highlights no
     * chip.
     */
    private String selectedTime;

    public HourAdapter(Context context, RecyclerAppointmentActivity activity, ArrayList<String> minutes, String hour, AppointmentTimingResult timingResult, String selectedTime) {
        this.context = context;
        this.activity = activity;
        this.minutes = minutes;
        this.hour = hour;
        this.timingResult = timingResult;
        this.selectedTime = selectedTime;
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        // Padding is in pixels: 24 left and right, 16 top and bottom.
        chip.setPadding(24, 16, 24, 16);
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        // The hour is trimmed, so "10 " with minute part "15AM" gives "10:15AM"; no other
        // normalising is done.
        String time = hour.trim() + ":" + minutes.get(position);
        holder.text.setText(time);
        holder.text.setBackgroundColor(time.equals(selectedTime) ? Color.parseColor("#669EF2") : Color.TRANSPARENT);
        holder.text.setOnClickListener(v -> {
            selectedTime = time;
            // Rebinds all rows rather than only the two that changed, so no chip keeps a stale
            // highlight.
            notifyDataSetChanged();
            activity.onSubSlotSelected(time);
        });
    }

    @Override
    public int getItemCount() {
        return minutes.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ChipHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
