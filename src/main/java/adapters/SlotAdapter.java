/*
 * Shows hour slots as text chips, with the selection kept in the SlotItem models rather than in
 * the adapter. A tap clears every item's flag, sets the tapped one and rebinds the list. It then
 * asks the activity to show sub slots for that label, passing the timing result given at
 * construction. After any tap exactly one item is selected; before the first tap the flags are
 * whatever the caller set.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment.RecyclerAppointmentActivity;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;

import contract.SlotItem;

import java.util.ArrayList;

/**
 * Hour chips of RecyclerAppointmentActivity. A tap selects the chip and asks the activity for that
 * hour's sub slots.
 */
public class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.ChipHolder> {
    private final Context context;
    private final RecyclerAppointmentActivity activity;
    private final ArrayList<SlotItem> items;
    /**
     * Held only to pass on to showSubSlotsForTime on each tap.
     */
    private final AppointmentTimingResult timingResult;

    public SlotAdapter(Context context, RecyclerAppointmentActivity activity, ArrayList<SlotItem> items, AppointmentTimingResult timingResult) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.timingResult = timingResult;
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
        SlotItem item = items.get(position);
        holder.text.setText(item.getLabel());
        holder.text.setBackgroundColor(item.isSelected() ? Color.parseColor("#669EF2") : Color.TRANSPARENT);
        holder.text.setOnClickListener(v -> {
            // Clearing all flags first keeps a single selection, even if several items came in
            // flagged.
            for (SlotItem other : items) {
                other.setSelected(false);
            }
            item.setSelected(true);
            // A full rebind repaints the cleared chips as well as the new one.
            notifyDataSetChanged();
            activity.showSubSlotsForTime(item.getLabel(), timingResult);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ChipHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
