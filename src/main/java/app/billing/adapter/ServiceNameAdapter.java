/*
 * Supplies service-name suggestions through an ArrayAdapter with its own Filter. The constructor
 * copies the starting list into allItems. Each filter pass asks the presenter for services
 * matching the typed text, then picks from allItems the names containing that text regardless of
 * case. publishResults swaps the adapter's contents for those matches, and getView and getItemAt
 * read items, the list handed to the superclass, so they see the current matches.
 */
package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.BillingViewPresenter;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceNameModel;

import java.util.ArrayList;
import java.util.List;

public final class ServiceNameAdapter extends ArrayAdapter
{
    LayoutInflater inflater;
    BillingViewPresenter presenter;
    Context context;
    /**
     * Full starting set copied at construction; every search scans it, so a pass that narrowed the
     * shown list does not shrink later searches.
     */
    ArrayList allItems;
    ArrayList filteredItems;
    List<ServiceNameModel> items;




    Filter filter = new Filter() {




        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs off the main thread, as Filter does; a null constraint returns empty results,
            // whose zero count leaves the shown list untouched.
            if (constraint != null) {

                presenter.getServiceList(constraint.toString());  //ask the presenter for matching services

                filteredItems = new ArrayList();  //fresh list per pass, so a list being published is never changed

                //Filter items based on constraint
                for (Object u : allItems) {
                    ServiceNameModel p = (ServiceNameModel) u;
                    // Case-insensitive substring match: typing "bl" keeps "Blood Test" but not
                    // "X-Ray".
                    if (p.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {

                        filteredItems.add(p);  //adding matched content to the list


                    }

                }

                FilterResults results = new FilterResults();
                results.values = filteredItems;
                results.count = filteredItems.size();

                int ss=filteredItems.size();



                return results;
            } else {
                return new FilterResults();
            }
        }

        // Runs on the main thread with the results; only a non-empty match set clears and refills
        // the list, so a search with no matches keeps the previous suggestions on screen.
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {

            ArrayList data=(ArrayList)results.values;

            String s=results.toString();
            if (results.count > 0) {

                clear();

                int size=data.size();

                for (Object u : data) {

                    ServiceNameModel p=(ServiceNameModel)u;
                    add(p);
                    notifyDataSetChanged();
                }

            }
        }




        // The text written into the input when a suggestion is picked is the entry's name.
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            ServiceNameModel product = (ServiceNameModel)resultValue;
            String str=product.getName();


            return str;
        }
    };




    /**
     * Reuses a recycled row when given one, finding the label only on first inflation and keeping
     * it in a ServiceNameViewHolder tag.
     */
    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        ServiceNameViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.support_simple_spinner_dropdown_item, parent, false);
            holder = new ServiceNameViewHolder();
            holder.label = view.findViewById((R.id.title));

            view.setTag(holder);
        } else {
            holder = (ServiceNameViewHolder) view.getTag();
        }

        holder.label.setText(items.get(pos).getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }




    /**
     * The simple_list_item_1 layout given to the superclass is not used by getView, which inflates
     * its own row.
     */
    public ServiceNameAdapter(Context ctx, List items, BillingViewPresenter presenter) {
        super(ctx, android.R.layout.simple_list_item_1, items);
        this.context = ctx;

        this.presenter=presenter;
        this.items=items;
        filteredItems = new ArrayList();
        this.allItems = new ArrayList(items);
        this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }




    /**
     * Reads items, so after filtering a position refers to the current matches.
     */
    public ServiceNameModel getItemAt(int position) {
        return items.get(position);
    }

    public final class ServiceNameViewHolder
    {
        TextView label;
    }

}
