/*
 * Turns a list of bill items into billing rows. Each row shows the service, the provider, a
 * formatted price or a dash, a yellow tint on package rows, and a delete icon that hands its row
 * index to the presenter. Each bind re-sums every priced item and pushes the sum to the presenter.
 * Binding the last position then also asks the presenter to apply card charges. The caller's list
 * is kept itself, not copied, so the rows and the total reflect that list as it stands at bind
 * time.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import app.util2.AppUtils;

import app.reports.UiHelper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.BillItemModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

/**
 * Binds bill items to list rows and passes the total of the priced rows to the presenter as rows
 * are bound.
 */
public class BillingItemAdapter extends RecyclerView.Adapter<BillingItemAdapter.MyViewHolder> {

    ArrayList<BillItemModel> alItemList = new ArrayList<>();
    Context mContext;
    Typeface typeface;
    BillingViewPresenter billingViewPresenter;
    double dTotalAmount = 0.0;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView serviceName, providerName, amount,editIcon,deleteIcon;
        LinearLayout linearLayout;

        MyViewHolder(View view) {
            super(view);

            serviceName = view.findViewById(R.id.serviceName);
            providerName = view.findViewById(R.id.providerName);
            amount = view.findViewById(R.id.amount);
            editIcon = view.findViewById(R.id.editIcon);
            deleteIcon = view.findViewById(R.id.deleteIcon);
            linearLayout = view.findViewById(R.id.linearLayout);
        }
    }


    /**
     * Elements must be BillItemModel, since binding calls their methods and casts them; a null
     * list makes getItemCount throw.
     */
    public BillingItemAdapter(Context mContext, BillingViewPresenter billingViewPresenter, ArrayList alItemList) {
        this.mContext = mContext;
        this.alItemList = alItemList;
        this.billingViewPresenter=billingViewPresenter;
        typeface = EvraVoDoctorApplication.getPrimaryTypeface();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_billing, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Stamps each item with the position it was last bound at; the stored value changes only
        // when that row is bound again.
        alItemList.get(position).setIndex(position);

        BillItemModel serviceNameModel = (BillItemModel) alItemList.get(position);
        holder.serviceName.setText(serviceNameModel.getServiceName());
        holder.providerName.setText(alItemList.get(position).getProviderName());
        // Items inside a package show no price of their own; only packages and standalone items are summed
        if( alItemList.get(position).getPackageId().equals("") || alItemList.get(position).isPackage()){
            // getFinalPrice must parse as a double or binding throws.
            holder.amount.setText(AppUtils.formatDecimal(Double.parseDouble( alItemList.get(position).getFinalPrice()), "#,###.0"));
        }
        else {
            // Both branches set text here, and the background is set both ways below, so a
            // recycled row never keeps the price or tint of the item it showed before.
            holder.amount.setText("--");
        }
        if(alItemList.get(position).isPackage()){
            UiHelper.setLayoutBackgroundColor(mContext,R.color.table_item_yellow_fillcolor,holder.linearLayout);
        }
        else {
            UiHelper.setLayoutBackgroundColor(mContext,R.color.transparent,holder.linearLayout);

        }

        holder.editIcon.setTypeface(typeface);
        holder.deleteIcon.setTypeface(typeface);

        // The listener reads the item back from the tag at click time, so the popup gets the item
        // most recently bound to this row.
        holder.editIcon.setTag((alItemList.get(position)));
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillItemModel item = (BillItemModel)v.getTag();

                billingViewPresenter.showPopup(item);
            }
        });


        // The position is stored as text and parsed back on click, so a row bound at position 3
        // calls confirmDialogBox(3).
        holder.deleteIcon.setTag(""+position);
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int position = Integer.parseInt(v.getTag().toString());

                billingViewPresenter.confirmDialogBox(position);
            }
        });
        holder.editIcon.setVisibility(View.GONE);

        // The total is recomputed from the whole list and reported after every bind, for example
        // prices 100 and 250.5 give 350.5.
        dTotalAmount = 0.0;
        // An empty list gives 0.0; one non-numeric final price anywhere in the list makes every
        // bind throw, not just that row's.
        for (BillItemModel item : alItemList) {
            if (item.getPackageId().equals("") || item.isPackage()) {
                dTotalAmount = dTotalAmount + Double.parseDouble(item.getFinalPrice());
            }
        }
        billingViewPresenter.setTotalAmount(dTotalAmount);

        // Only the last position asks for card charges, so while the last row is never bound, for
        // example when it stays off screen, the presenter is not asked.
        if(alItemList.size()-1 == position){

            billingViewPresenter.applyCardCharges();

        }


    }

    @Override
    public int getItemCount() {
        return alItemList.size();
    }

    /**
     * Replaces the total until the next bind recomputes it.
     */
    public void setTotalAmount(double dTotalAmount){
        this.dTotalAmount = dTotalAmount;
    }


}
