/*
 * Lists prescription setting master entries by name and routes row gestures to the owning
 * AlertDismissListener. A tap calls showEditDialog with the entry's name and id; a long press
 * calls confirmDelete with the whole entry. The list is shared by reference through getItems, so
 * the listener can change it and then notify this adapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bramebex.ui.AlertDismissListener;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList;

import java.util.ArrayList;

/**
 * Rows of the investigation masters: a tap opens the edit dialog for the row's name, a long press asks to
 * delete it.
 */
public class InvestigationAdapter extends RecyclerView.Adapter<InvestigationAdapter.ViewHolder> {

    private final ArrayList<PrescriptionSettingMasterList> items;
    private final AlertDismissListener fragment;

    public InvestigationAdapter(ArrayList<PrescriptionSettingMasterList> items, AlertDismissListener fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    /**
     * Returns the live list, not a copy; changes made through it show after a notify call.
     */
    public ArrayList<PrescriptionSettingMasterList> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrescriptionSettingMasterList item = items.get(position);
        holder.name.setText(item.getName());
        // Name and id are captured at bind time; a rebind after a list change refreshes them.
        holder.itemView.setOnClickListener(v -> fragment.showEditDialog(item.getName(), item.getId()));
        holder.itemView.setOnLongClickListener(v -> {
            fragment.confirmDelete(item);
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
