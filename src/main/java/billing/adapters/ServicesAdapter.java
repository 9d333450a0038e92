/*
 * Lists billing services in a RecyclerView with the same bill_service_row layout as the provider
 * list, showing each service name and its amount. On bind, the ServicesModel is stored in the row
 * container's tag. A tap on the container passes that model to the BillingServicePresenter, which
 * shows its add-service dialog. The services list is the caller's own list, read live by
 * getItemCount and binding.
 */
package billing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.Billing.BillingServicePresenter;
import apps.driefcasefordoctors.com.Billing.model.ServicesModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class ServicesAdapter extends RecyclerView.Adapter
{
    Context context;
    /**
     * The constructor always replaces this empty list with its argument.
     */
    ArrayList<ServicesModel> services = new ArrayList<>();
    BillingServicePresenter presenter;

    public ServicesAdapter(Context context, ArrayList<ServicesModel> services, BillingServicePresenter presenter)
    {
        this.context = context;
        this.services = services;
        this.presenter = presenter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.bill_service_row, viewgroup, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int j)
    {
        ServiceViewHolder holder = (ServiceViewHolder) viewholder;
        holder.nameView.setText(services.get(j).getService());
        // Here the amount is already a number, so it is formatted directly with the #,### pattern
        // without parsing.
        holder.amountView.setText(AppUtils.formatDecimal(services.get(j).getAmount(), "#,###"));
        holder.labelView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        holder.container.setTag(services.get(j));
        // The listener carries no row data; the model it opens comes from the tag set just above.
        holder.container.setOnClickListener(new ServiceClickListener(this));

    }

    @Override
    public final int getItemCount()
    {
        return services.size();
    }

    /**
     * Receives the adapter as an argument instead of using the outer instance, and reaches the
     * presenter through it.
     */
    private final class ServiceClickListener implements View.OnClickListener
    {
        private final ServicesAdapter adapter;

        ServiceClickListener(ServicesAdapter servicesadapter)
        {
            adapter = servicesadapter;
        }

        @Override
        public final void onClick(View view)
        {
            adapter.presenter.showAddServiceDialog((ServicesModel) view.getTag());
        }
    }

    public final class ServiceViewHolder extends RecyclerView.ViewHolder
    {
        TextView labelView;
        TextView nameView;
        TextView amountView;
        LinearLayout container;
        public ServiceViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.service_name_view);
            container =  view.findViewById(R.id.select_container);
            amountView =  view.findViewById(R.id.service_amount_view);
            labelView =  view.findViewById(R.id.service_label_view);
        }
    }

}
