/*
 * Switches the payment settings form into edit mode for the clicked link row, copying the row's
 * remark, link and amount into the activity's three inputs.
 */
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
      // Marks the activity as editing and keeps the row's model on it for later use.
      activity.isEditingLink = true;
      activity.editingLink = dataModel;
      activity.binding.secondInput.setText(dataModel.getExternalLinkRemark());
      activity.binding.thirdInput.setText(dataModel.getExternalLink());
      // The amount is turned into text through the ObservationUtils builder before it fills the
      // first input.
      activity.binding.firstInput.setText(ObservationUtils.newBuilder("").append(dataModel.getExternalLinkAmount()).toString());
      activity.binding.label5.setText("Edit Link");
      // The value 0 is View.VISIBLE, so this reveals the form section.
      activity.binding.middleLayout.setVisibility(0);
   }
}
