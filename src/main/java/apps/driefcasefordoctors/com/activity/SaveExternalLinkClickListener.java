/*
 * Resends a payment link row through the activity's presenter as an
 * add_edit_appointment_externallink request. The request combines the row's stored values with the
 * link currently typed in the activity's third input, and it is kept on the activity as
 * pendingRequest before being sent.
 */
package apps.driefcasefordoctors.com.activity;

import android.util.Base64;
import android.view.View;

import R.ResponseHelper;

import apps.driefcasefordoctors.com.models.AddEditExternalPaymentLinkRequest;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.nio.charset.StandardCharsets;

final class SaveExternalLinkClickListener implements View.OnClickListener {
   final ExternalLinkAdapter adapter;

   SaveExternalLinkClickListener(ExternalLinkAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onClick(View view) {
      ExternalLinkDataModel dataModel = (ExternalLinkDataModel)view.getTag();
      PaymentSettingActivity activity = (PaymentSettingActivity)this.adapter.listener;
      // The trimmed link text is sent Base64-encoded from its UTF-8 bytes, and the row's own
      // stored link is not used.
      String newLink = new String(Base64.encode(ResponseHelper.trimmedText(activity.binding.thirdInput).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
      AddEditExternalPaymentLinkRequest request = new AddEditExternalPaymentLinkRequest();
      request.setCommandType("add_edit_appointment_externallink");
      request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
      request.setExternalLink(newLink);
      request.setExternalLinkRemark(dataModel.getExternalLinkRemark());
      // Numbers and flags are sent as strings: an amount of 250 becomes "250", and the isShortLink
      // value becomes its string form.
      request.setExternalLinkAmount((new StringBuilder()).append("").append(dataModel.getExternalLinkAmount()).toString());
      // The master doctor id comes from the row's assistant id, while the request's assistant id
      // comes from the application.
      request.setMasterDoctorId(dataModel.getDoctorAssistantId());
      request.setForGeneral("1");
      request.setIsShortLink((new StringBuilder()).append("").append(dataModel.isShortLink()).toString());
      request.setShortLink(dataModel.getShortLink());
      request.setShortenLinkKey(dataModel.getShortenLinkKey());
      request.setExternalLinkId(dataModel.getExternalLinkId());
      activity.pendingRequest = request;
      activity.presenter.addEditExternalPaymentLink(request);
   }
}
