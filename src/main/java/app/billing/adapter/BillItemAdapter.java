/*
 * Shows bill items in a RecyclerView, one row each with service name, provider name, final price
 * and a check box, and tracks which items are checked. onBindViewHolder fills a row and attaches a
 * BillItemCheckedListener, which edits this adapter's selectedItems directly. getSelectedItems
 * returns that same list, so a caller reads the current selection without copying it. Check state
 * is restored from selectedItems on every bind because RecyclerView reuses row views for other
 * positions.
 */
package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.BillItemModel;

import java.util.ArrayList;

public final class BillItemAdapter extends RecyclerView.Adapter{
    /**
     * The constructor keeps the caller's list itself, so getItemCount and binding always follow
     * its current contents.
     */
    ArrayList<BillItemModel> items;
    Context context ;
    /**
     * Rows bind as checked only when this list contains their item; entries are added and removed
     * by BillItemCheckedListener.
     */
    ArrayList<BillItemModel> selectedItems = new ArrayList<>();

    public BillItemAdapter(Context context, ArrayList items){
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType)
    {
        // inflate the item layout
        LayoutInflater inflater =
                LayoutInflater.from(context);
        // The row is inflated with the parent for layout params but not attached, since
        // RecyclerView attaches it itself.
        View v = inflater
                .inflate(R.layout.activity_bill_item,
                         parent, false);

        // return the view holder
        BillItemViewHolder viewHolder
                = new BillItemViewHolder(v);
        return viewHolder;
    }

    // Binds the bill item at this position; the check box adds it to or removes it from the selection
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position)
    {
        BillItemViewHolder itemHolder
                = (BillItemViewHolder)holder;
        String serviceName = items.get(position).getServiceName();
        itemHolder.itemLayout.setVisibility(View.VISIBLE);
        itemHolder.serviceNameView.setText(items.get(position).getServiceName());
        itemHolder.providerNameView.setText(items.get(position).getProviderName());
        itemHolder.finalPriceView.setText( ""+ items.get(position).getFinalPrice());
        // Detaching the listener first matters: otherwise restoring the state of a reused row
        // would fire the old listener and add or remove an item the user never touched.
        itemHolder.selectCheckBox.setOnCheckedChangeListener(null);
        // The tag lets the listener find which item the check box belongs to.
        itemHolder.selectCheckBox.setTag(items.get(position));
        itemHolder.selectCheckBox.setChecked(selectedItems.contains(items.get(position)));
        itemHolder.selectCheckBox.setOnCheckedChangeListener(new BillItemCheckedListener(this));

    }

    // This method returns the number
    // of items we want in the list
    @Override
    public int getItemCount()
    {
        return items.size();
    }

    // Holds references to the views of one bill item row
    public final class BillItemViewHolder
            extends RecyclerView.ViewHolder {
        TextView serviceNameView;
        TextView providerNameView;
        TextView finalPriceView;
        CheckBox selectCheckBox;
        LinearLayout itemLayout;

        /**
         * Views are looked up once here so binding a reused row skips findViewById.
         */
        BillItemViewHolder(View itemView)
        {
            super(itemView);
            serviceNameView = itemView.findViewById(R.id.textViewServiceName);
            providerNameView =itemView.findViewById(R.id.textViewProviderName);
            finalPriceView =itemView.findViewById(R.id.textViewFinalPrice);
            selectCheckBox =itemView.findViewById(R.id.checkboxServiceSelect);
            itemLayout = itemView.findViewById(R.id.itemLayout);
        }
    }

    /**
     * This is the adapter's own list, so changing it changes which rows bind as checked.
     */
    public ArrayList<BillItemModel> getSelectedItems(){
        return selectedItems;
    }
}
