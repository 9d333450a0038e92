/*
 * Lists service providers in a RecyclerView using the bill_service_row layout, showing each
 * provider's name and amount. On bind, the provider model is stored in the row container's tag,
 * and a ProviderClickListener is attached. On a tap, that listener reads the tag and hands the
 * model to the BillServiceProviderView held here, so the click path needs no position lookup.
 */
package billing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.Billing.BillServiceProviderView;
import apps.driefcasefordoctors.com.Billing.model.ServiceProviderModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class ServiceProviderAdapter extends RecyclerView.Adapter
{
    Context context;
    ArrayList<ServiceProviderModel> providers;
    /**
     * ProviderClickListener reads this field through package access to open the provider dialog.
     */
    BillServiceProviderView providerView;

    public ServiceProviderAdapter(Context context, ArrayList<ServiceProviderModel> serviceProviderArrayList, BillServiceProviderView providerView)
    {
        this.context = context;
        this.providers = serviceProviderArrayList;
        this.providerView = providerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.bill_service_row, viewgroup, false);
        return new ProviderViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int j)
    {
        ProviderViewHolder holder = (ProviderViewHolder) viewholder;
        holder.nameView.setText(providers.get(j).getServiceProviderName());
        // The amount is held as text and parsed here, so a value that is not numeric throws
        // NumberFormatException during binding; the parsed number is then formatted with the #,###
        // pattern.
        holder.amountView.setText(AppUtils.formatDecimal(Double.parseDouble(providers.get(j).getAmount()), "#,###"));
        // The click listener casts this tag back to ServiceProviderModel, so it has to be set on
        // every bind.
        holder.container.setTag(providers.get(j));
        holder.labelView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // A new listener is made on each bind; it holds only the adapter, because the row's data
        // travels through the tag.
        holder.container.setOnClickListener(new ProviderClickListener(this));

    }

    @Override
    public final int getItemCount()
    {
        return providers.size();
    }


    public final class ProviderViewHolder extends RecyclerView.ViewHolder
    {
        TextView labelView;
        TextView nameView;
        TextView amountView;
        LinearLayout container;
        public ProviderViewHolder(View view) {
            super(view);
            nameView =  view.findViewById(R.id.service_name_view);
            container =  view.findViewById(R.id.select_container);
            amountView = view.findViewById(R.id.service_amount_view);
            labelView = view.findViewById(R.id.service_label_view);
        }
    }

}
