/*
 * Binds the detail entries of one investigation setting to two-line rows, with the title above the
 * comment. Row gestures go to InvestigationSettingListActivity. A tap passes title, comment,
 * detail id and investigation id to showEditDialog; a long press passes the whole entry to
 * confirmDelete. The activity reads and changes the same list through getItems, then notifies this
 * adapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.InvestigationSettingListActivity;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListResponseModel;

import java.util.ArrayList;

/**
 * Rows of one investigation setting: title and comment. A tap opens the edit dialog for the row, a
 * long press asks to delete it.
 */
public class InvestigationListAdapter extends RecyclerView.Adapter<InvestigationListAdapter.ViewHolder> {

    private final ArrayList<GetInvestigationListResponseModel.Result.InvestMediDetails> items;
    private final InvestigationSettingListActivity activity;

    public InvestigationListAdapter(ArrayList<GetInvestigationListResponseModel.Result.InvestMediDetails> items, InvestigationSettingListActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * The live list shared with the activity; no copy is made, so edits through it change what the
     * rows show after a notify.
     */
    public ArrayList<GetInvestigationListResponseModel.Result.InvestMediDetails> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetInvestigationListResponseModel.Result.InvestMediDetails item = items.get(position);
        holder.title.setText(item.getInvestigationTitle());
        holder.comment.setText(item.getInvestigationComment());
        // All four values are captured from the item at bind time; rebinding after a list change
        // refreshes them.
        holder.itemView.setOnClickListener(v -> activity.showEditDialog(item.getInvestigationTitle(), item.getInvestigationComment(), item.getInvestigationDetailsID(), item.getInvestigationID()));
        holder.itemView.setOnLongClickListener(v -> {
            activity.confirmDelete(item);
            // true consumes the long press, so no click is reported after it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView comment;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            // text1 and text2 are the two TextViews of simple_list_item_2.
            comment = itemView.findViewById(android.R.id.text2);
        }
    }
}
