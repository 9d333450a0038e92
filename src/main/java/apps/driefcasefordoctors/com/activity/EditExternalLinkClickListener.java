package apps.driefcasefordoctors.com.activity;

import android.view.View;

import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;

import app.prescription.callbacks.ObservationUtils;

final class EditExternalLinkClickListener implements View.OnClickListener {
   final ExternalLinkAdapter adapter;

   EditExternalLinkClickListener(ExternalLinkAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onClick(View view) {
      ExternalLinkDataModel dataModel = (ExternalLinkDataModel)view.getTag();
      PaymentSettingActivity activity = (PaymentSettingActivity)this.adapter.listener;
      // Flags edit mode and keeps the tapped row's model. The form is then filled from that model
      // and shown (0 is View.VISIBLE).
      activity.isEditingLink = true;
      activity.editingLink = dataModel;
      activity.binding.remarkInput.setText(dataModel.getExternalLinkRemark());
      activity.binding.linkInput.setText(dataModel.getExternalLink());
      activity.binding.amountInput.setText(ObservationUtils.newBuilder("").append(dataModel.getExternalLinkAmount()).toString());
      activity.binding.formTitle.setText("Edit Link");
      activity.binding.linkFormLayout.setVisibility(0);
   }
}
