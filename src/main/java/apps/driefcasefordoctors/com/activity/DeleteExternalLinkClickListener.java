/*
 * Asks for confirmation before deleting a payment link row, using the model stored on the clicked
 * view.
 */
package apps.driefcasefordoctors.com.activity;

import android.view.View;

import apps.driefcasefordoctors.com.dialogs.YesNoDialog;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;

final class DeleteExternalLinkClickListener implements View.OnClickListener {
   final ExternalLinkAdapter adapter;

   DeleteExternalLinkClickListener(ExternalLinkAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onClick(View view) {
      // The tag holds the row's model, set in ExternalLinkAdapter.onBindViewHolder.
      ExternalLinkDataModel dataModel = (ExternalLinkDataModel)view.getTag();
      // The adapter's listener must be a PaymentSettingActivity, or this cast throws.
      PaymentSettingActivity activity = (PaymentSettingActivity)this.adapter.listener;
      // The model goes to DeleteExternalLinkListener, which the dialog gets as its listener for
      // the user's answer.
      YesNoDialog yesNoDialog = new YesNoDialog(activity.activity, new DeleteExternalLinkListener(activity, dataModel), "Do you want to delete Payment Link?");
      yesNoDialog.setPositiveBtnText("Delete");
      yesNoDialog.openDialog();
   }
}
