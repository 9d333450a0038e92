/*
 * Lists MedicineTimeInterval names in a RecyclerView and highlights the row whose parameter ID
 * matches selectedId. Each bound row carries its interval as the view tag and gets a
 * TimeIntervalClickListener. That listener reports the choice either to the
 * PrescriptionSettingView listener or to the PrescriptionView presenter, depending on which
 * constructor built the adapter.
 */
package app.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.ui.PrescriptionView;
import app.bramebex.ui.PrescriptionSettingView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.MedicineTimeInterval;

import java.util.ArrayList;

public final class TimeIntervalAdapter extends RecyclerView.Adapter {


    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public ItemViewHolder(final View view) {
            super(view);
            label =  view.findViewById(R.id.label);
        }
    }

    /**
     * Compared with equals against each row's parameter ID, so it must not be null; when nothing
     * matches, no row is highlighted.
     */
    String selectedId;
    PrescriptionView presenter;
    Context context;

    /**
     * Set only by the first constructor. The presenter-based constructor leaves it null, and
     * TimeIntervalClickListener uses that null to choose its target.
     */
    PrescriptionSettingView listener;
    ArrayList<MedicineTimeInterval> timeIntervals;

    public TimeIntervalAdapter(Context context, ArrayList<MedicineTimeInterval> timeIntervals, PrescriptionSettingView listener, String selectedId) {
        this.context = context;
        this.timeIntervals = timeIntervals;
        this.listener = listener;
        this.selectedId = selectedId;
    }


    public TimeIntervalAdapter(final Context context, final ArrayList<MedicineTimeInterval> timeIntervals, final PrescriptionView presenter, final String selectedId) {
        this.context = context;
        this.timeIntervals = timeIntervals;
        this.presenter = presenter;
        this.selectedId = selectedId;
    }

    @Override
    public final int getItemCount() {
        return timeIntervals.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_string, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holderData, final int pos) {
        final ItemViewHolder holder = (ItemViewHolder) holderData;
        holder.label.setText(timeIntervals.get(pos).getParameterName());

        // Both branches set the background and text colours because RecyclerView reuses holders.
        // Without this, a row bound while selected would keep its highlight when rebound to
        // another interval.
        if (this.selectedId.equals(timeIntervals.get(pos).getParameterID())) {
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.primary));
            ObservationUtils.setTextColorRes(context, R.color.white, holder.label);
        } else {
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.white));
            ObservationUtils.setTextColorRes(context, R.color.colorSubTitle, holder.label);
        }

        // The tag holds this row's model, so the click listener can read it without looking up a
        // position.
        holder.label.setTag(timeIntervals.get(pos));
        holder.label.setOnClickListener(new TimeIntervalClickListener(this));
    }
}
