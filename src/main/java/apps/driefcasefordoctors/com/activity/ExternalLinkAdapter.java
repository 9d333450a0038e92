/*
 * Shows a PaymentSettingActivity's payment links in a RecyclerView, one row per
 * ExternalLinkDataModel. Each bind fills the row's text views and tags the delete, edit and verify
 * buttons with that row's model, and the click listener classes read the model back from the
 * clicked view. Those listeners cast the listener field to PaymentSettingActivity, so it must be
 * that activity. The list is stored by reference rather than copied, so the caller's later changes
 * are what the adapter reads.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prescription.callbacks.ObservationUtils;
import app.reports.PaymentSettingListener;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;

import java.util.ArrayList;

public final class ExternalLinkAdapter extends RecyclerView.Adapter {
   Context context;

   ArrayList<ExternalLinkDataModel> links;

   PaymentSettingListener listener;

   public ExternalLinkAdapter(Context context, ArrayList<ExternalLinkDataModel> links, PaymentSettingListener listener) {
      this.context = context;
      this.links = links;
      this.listener = listener;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View card = LayoutInflater.from(this.context).inflate(R.layout.row_external_link_list, parent, false);
      return new ExternalLinkViewHolder(card);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ExternalLinkViewHolder viewHolder = (ExternalLinkViewHolder)holder;
      // Each line reads the same list element, and position stays within the list's size because
      // getItemCount returns that size.
      viewHolder.remarkView.setText(((ExternalLinkDataModel)this.links.get(position)).getExternalLinkRemark());
      viewHolder.linkView.setText(((ExternalLinkDataModel)this.links.get(position)).getExternalLink());
      viewHolder.shortLinkView.setText(((ExternalLinkDataModel)this.links.get(position)).getShortLink());
      // The amount is turned into text through the ObservationUtils builder before it is
      // displayed.
      viewHolder.amountView.setText(ObservationUtils.newBuilder("").append(((ExternalLinkDataModel)this.links.get(position)).getExternalLinkAmount()).toString());
      // Tagging each button with its model lets one listener class serve all rows, and every bind
      // creates new listener objects.
      viewHolder.deleteButton.setTag(this.links.get(position));
      viewHolder.deleteButton.setOnClickListener(new DeleteExternalLinkClickListener(this));
      viewHolder.editButton.setTag(this.links.get(position));
      viewHolder.editButton.setOnClickListener(new EditExternalLinkClickListener(this));
      // A verified link hides the verify button (8 is View.GONE). The else branch must make it
      // visible again, because a recycled holder keeps the previous row's visibility.
      if (((ExternalLinkDataModel)this.links.get(position)).isVerified())
         viewHolder.verifyButton.setVisibility(8);
      else
         viewHolder.verifyButton.setVisibility(View.VISIBLE);
      viewHolder.verifyButton.setTag(this.links.get(position));
      // Verify goes through SaveExternalLinkClickListener, which takes the link text from the
      // activity's third input field rather than from this row.
      viewHolder.verifyButton.setOnClickListener(new SaveExternalLinkClickListener(this));
   }

   @Override
   public final int getItemCount() {
      return this.links.size();
   }

   /**
    * Holds the row's views, looked up once per inflation from row_external_link_list, so later
    * binds skip the lookups.
    */
   public final class ExternalLinkViewHolder extends RecyclerView.ViewHolder {
      TextView amountView;

      RelativeLayout deleteButton;

      RelativeLayout editButton;

      TextView linkView;

      TextView remarkView;

      RelativeLayout verifyButton;

      TextView shortLinkView;

      public ExternalLinkViewHolder(View itemView) {
         super(itemView);
         this.remarkView = itemView.findViewById(R.id.txtRemark);
         this.linkView = itemView.findViewById(R.id.txtPaymentLink);
         this.shortLinkView = itemView.findViewById(R.id.txtShortLink);
         this.amountView = itemView.findViewById(R.id.txtAmount);
         this.deleteButton = itemView.findViewById(R.id.layDelete);
         this.editButton = itemView.findViewById(R.id.layEdit);
         this.verifyButton = itemView.findViewById(R.id.layVerify);
      }
   }
}
