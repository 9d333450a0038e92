package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.Billing.model.ProductDetailModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.BillingViewPresenter;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

/**
 * Shows product rows; rows marked deleted stay in the list but are hidden, so adapter positions
 * still match list indices.
 */
public final class ProductListAdapter extends RecyclerView.Adapter{
    ArrayList<ProductDetailModel> products;
    Context context;
    BillingViewPresenter billingPresenter;
    /**
     * Total of the amounts of visible rows; it is recomputed from the whole list during binding,
     * and setTotalAmount sets it back to zero.
     */
    double totalAmount = 0.0;

    public ProductListAdapter(Context context, ArrayList<ProductDetailModel> productList, BillingViewPresenter billingPresenter){
        this.context= context;
        this.billingPresenter = billingPresenter;
        this.products = productList;
    }

    // Resets the running total; the argument is not used
    public void setTotalAmount(double totalAmount){
        this.totalAmount = 0.0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType)
    {
        // inflate the item layout
        LayoutInflater inflater =
                LayoutInflater.from(context);
        View v = inflater
                .inflate(R.layout.product_item,
                         parent, false);

        // return the view holder
        ProductViewHolder viewHolder
                = new ProductViewHolder(v);
        return viewHolder;
    }

    // Binds the product at this position and recomputes the total of visible rows
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position)
    {
        ProductViewHolder itemHolder
                = (ProductViewHolder)holder;
        int totalSize= products.size();
        String isDelete = products.get(position).getIsDelete();
        // Stores the current adapter position on the model, so the model tagged on the buttons
        // carries its row index.
        products.get(position).setIndex(position);
        // Getting "1" means deleted and hides the row; a null flag throws here.
        if(!products.get(position).getIsDelete().equals("1")) {
            itemHolder.itemLayout.setVisibility(View.VISIBLE);
            itemHolder.productNameView.setText(products.get(position).getProductName());
            itemHolder.quantityView.setText("Quantity: "+ products.get(position).getSupplyQnty()+"   MRP: "+products.get(position).getMRP()+" Rs.");
            itemHolder.amountView.setText("Amount: "+ products.get(position).getAmountPaid() +" Rs.");
            // Trimming allows padded text, so " 250.50 " adds 250.5; text that is not a number
            // throws NumberFormatException. The sum covers every row not marked deleted.
            this.totalAmount = 0.0;
            for (ProductDetailModel product : products) {
                if (!"1".equals(product.getIsDelete())) {
                    this.totalAmount = this.totalAmount+Double.parseDouble(product.getAmountPaid().trim());
                }
            }
            itemHolder.priceView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
            itemHolder.taxView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
            itemHolder.editButton.setTag( products.get(position));
            itemHolder.deleteButton.setTag( products.get(position));
            itemHolder.editButton.setOnClickListener(new ProductDetailNoOpClickListener());
            itemHolder.deleteButton.setOnClickListener(new ProductDetailDeleteClickListener(this));
            // The presenter gets the updated total after each visible row is bound.
            billingPresenter.setTotalAmount(this.totalAmount);
        }else{
            itemHolder.itemLayout.setVisibility(View.GONE);
        }
        // Runs whenever the last position is bound, even when that row is deleted and hidden.
        if(position== products.size()-1){
            billingPresenter.applyCardCharges();
        }
    }

    // This method returns the number
    // of items we want in the list
    @Override
    public int getItemCount()
    {
        return products.size();
    }

    // Holds references to the views of one product row
    public final class ProductViewHolder
            extends RecyclerView.ViewHolder {
        TextView productNameView;
        TextView quantityView;
        TextView amountView;
        LinearLayout editButton;
        LinearLayout deleteButton;
        TextView priceView;
        TextView taxView;
        LinearLayout itemLayout;

        public ProductViewHolder(View itemView)
        {
            super(itemView);
            productNameView = itemView.findViewById(R.id.productNameView);
            amountView = itemView.findViewById(R.id.amountText);
            editButton = itemView.findViewById(R.id.editButton);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            priceView = itemView.findViewById(R.id.priceView);
            taxView = itemView.findViewById(R.id.taxView);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            quantityView = itemView.findViewById(R.id.quantityView);
        }


    }



}
