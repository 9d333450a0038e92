/*
 * Shows each Details of the shared list as a platform multiple-choice row whose check mark mirrors
 * the item's selected flag.
 */
package app.investigation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.prescription.model.Details;

import app.investigation.InvestigationFragment;

import java.util.ArrayList;

/**
 * The investigations in InvestigationFragment's bottom sheet. A tap toggles one in or out of the
 * prescription through the fragment's updateSelectedDetail.
 */
public final class InvestigationSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Details> details;
    private final InvestigationFragment fragment;

    public InvestigationSheetAdapter(Context context, ArrayList<Details> details, InvestigationFragment fragment) {
        this.context = context;
        // The caller's list is kept, not copied, so getItemCount always reads its current size.
        this.details = details;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of that platform layout is a CheckedTextView, which onBindViewHolder casts to;
        // the empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Details detail = details.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(detail.getData());
        row.setChecked(detail.isSelected());
        // The listener is replaced on each bind, so a recycled row toggles the item now at its
        // position; the row is redrawn directly, without notifying the adapter.
        row.setOnClickListener(view -> {
            detail.setSelected(!detail.isSelected());
            row.setChecked(detail.isSelected());
            fragment.updateSelectedDetail(detail);
        });
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
