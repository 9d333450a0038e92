/*
 * Feeds a RecyclerView with a mixed list of bills and receipts, each held as an InvoiceModel.
 * onCreateViewHolder inflates one shared row layout, and onBindViewHolder fills it in one of two
 * ways. A bill row shows its total, its date and an unpaid balance worked out from its amount
 * fields, while a receipt row shows receipt number, amount and date. Each clickable view gets the
 * row's model as its tag plus a listener from this package, and those listeners read the adapter's
 * view field to call back into the screen with a bill id, a receipt id or the whole model.
 */
package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reports.UiHelper;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.BillingDisplayAllInvoiceView;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;

import java.util.ArrayList;

/**
 * Uses the raw RecyclerView.Adapter type, so binding casts each holder to InvoiceViewHolder;
 * onCreateViewHolder only ever returns that type, which keeps the cast valid.
 */
public final class InvoiceListAdapter extends RecyclerView.Adapter
{
    Context context;
    /**
     * Kept by reference rather than copied, so changes the caller makes to this list show up here
     * once the adapter is notified, and getItemCount follows its size.
     */
    ArrayList<InvoiceModel> invoices;
    /**
     * Callback target for every row listener; they reach it as adapter.view, so it must be set
     * before any row is clicked.
     */
    BillingDisplayAllInvoiceView view;

    public InvoiceListAdapter(Context context, ArrayList<InvoiceModel> invoices, BillingDisplayAllInvoiceView view)
    {
        this.context = context;
        this.invoices = invoices;
        this.view = view;

    }

    /**
     * Runs for each row shown and again for each recycled holder. Every branch therefore resets
     * the texts, visibility, layout weight, background and listeners it uses; otherwise values
     * from the row the holder last showed would remain.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        InvoiceViewHolder viewHolder = (InvoiceViewHolder)holder;
        // entries without a receipt id are bills, the others are receipts
        if(invoices.get(position).getReceiptId().equals(""))
        {
            viewHolder.titleText.setText((new StringBuilder("Bill No.: ")).append(((InvoiceModel) invoices.get(position)).getInvoiceNumber()).toString());
            viewHolder.amountText.setText((new StringBuilder("Total: ")).append(((InvoiceModel) invoices.get(position)).getTotalAmount()).toString());
            viewHolder.dateText.setText((new StringBuilder("Bill Date: ")).append(((InvoiceModel) invoices.get(position)).getBillDate()).toString());

            // Paid and receipt amounts default to zero, and a blank or exactly "0" string is
            // skipped rather than parsed, so a missing value never reaches parseDouble.
            double amt=0.0;
            double receiptAmt=0.0;

            if(!invoices.get(position).getAmountPaid().trim().equals("")&&
                    !invoices.get(position).getAmountPaid().trim().equals("0"))
            {
                amt=Double.parseDouble(invoices.get(position).getAmountPaid());

            }

            if(!invoices.get(position).getReceiptAmount().trim().equals("")&&
                    !invoices.get(position).getReceiptAmount().trim().equals("0"))
            {
                receiptAmt=Double.parseDouble(invoices.get(position).getReceiptAmount());
            }


            // The total has no blank check, so a bill row needs a numeric total or parseDouble
            // throws NumberFormatException.
            double totalAmt=Double.parseDouble(((InvoiceModel) invoices.get(position)).getTotalAmount());

            // Unpaid balance is the total minus both payments. Example: total "1000", paid "300"
            // and receipt "200" give 1000 - (300 + 200) = 500, shown as "Pending: 500.0" because a
            // double is appended.
            double pendingAmt=totalAmt-(amt+receiptAmt);
            viewHolder.pendingText.setText("Pending: "+pendingAmt);

            viewHolder.titleText.setTag(invoices.get(position));
            viewHolder.titleText.setOnClickListener(new InvoiceBillClickListener(this));

            viewHolder.pendingText.setTag(invoices.get(position));
            viewHolder.pendingText.setOnClickListener(new InvoiceNoOpClickListener());

            // Details start narrow at weight 0.45 to leave room for the pay button; the fully paid
            // branch below widens them to 0.85.
            LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams) viewHolder.detailsLayout.getLayoutParams();
            paramsRight.weight = 0.45f;
            viewHolder.detailsLayout.setLayoutParams(paramsRight);


            // Only a positive balance shows the pay button; a zero balance, or a negative one
            // where payments exceed the total, hides it.
            if (pendingAmt > 0)
            {
                viewHolder.payLayout.setTag(invoices.get(position));
                viewHolder.payLayout.setVisibility(View.VISIBLE);
                viewHolder.payLayout.setOnClickListener(new InvoiceShowClickListener(this));

            }


            else
            {
                viewHolder.payLayout.setVisibility(View.GONE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.detailsLayout.getLayoutParams();
                params.weight = 0.85f;
                viewHolder.detailsLayout.setLayoutParams(params);


            }


            UiHelper.setLayoutBackgroundColor(context,R.color.alaram_button_background,
                    viewHolder.statusLayout);



        }

        else
            {

            UiHelper.setLayoutBackgroundColor(context,R.color.green_light,
                    viewHolder.statusLayout);

            viewHolder.payLayout.setVisibility(View.GONE);
            if(!invoices.get(position).getInvoiceNumber().equals(""))
            {
                viewHolder.titleText.setText((new StringBuilder("Receipt No.: ")).append(((InvoiceModel) invoices.get(position)).getReceiptNumber()).append("\nBill No.: ").append(((InvoiceModel) invoices.get(position)).getInvoiceNumber()).toString());
            }
            else
                {
                viewHolder.titleText.setText((new StringBuilder("Receipt No.: ")).append(((InvoiceModel) invoices.get(position)).getReceiptNumber()).toString());
                }

            viewHolder.amountText.setText((new StringBuilder("Amout: ")).append(((InvoiceModel) invoices.get(position)).getAmount()).toString());
            viewHolder.dateText.setText((new StringBuilder("Receipt Date: ")).append(((InvoiceModel) invoices.get(position)).getReceiptDate()).toString());
            viewHolder.pendingText.setText("");

            viewHolder.titleText.setTag(invoices.get(position));
            viewHolder.titleText.setOnClickListener(new InvoiceReceiptClickListener(this));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.detailsLayout.getLayoutParams();
            params.weight = 0.85f;
            viewHolder.detailsLayout.setLayoutParams(params);

        }
        // Set after both branches, so bills and receipts alike send a details click to the delete
        // listener.
        viewHolder.detailsLayout.setTag(invoices.get(position));
        viewHolder.detailsLayout.setOnClickListener(new InvoiceDeleteClickListener(this));

    }

    @Override
    public final int getItemCount()
    {
        return invoices.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position)
    {
        return (new InvoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false)));

    }





    public final class InvoiceViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleText;
        TextView amountText;
        TextView dateText;
        TextView pendingText;
        LinearLayout statusLayout;
        LinearLayout payLayout;
        LinearLayout detailsLayout;


        public InvoiceViewHolder(View view)
        {
            super(view);
            titleText = view.findViewById(R.id.titleText);
            amountText = view.findViewById(R.id.amount_text);
            dateText = view.findViewById(R.id.date_text);
            pendingText = view.findViewById(R.id.pendingText);
            statusLayout= view.findViewById(R.id.statusLayout);
            payLayout= view.findViewById(R.id.payLayout);

            detailsLayout= view.findViewById(R.id.detailsLayout);
        }
    }


}
