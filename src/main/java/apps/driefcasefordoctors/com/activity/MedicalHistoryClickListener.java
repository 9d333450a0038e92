/*
 * Opens MedicalHistoryParamShowActivity for the tapped medical history row.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.Intent;
import android.view.View;

import apps.driefcasefordoctors.com.models.MedicalHistoryResponse;

import java.util.Objects;

final class MedicalHistoryClickListener implements View.OnClickListener {
   final MedicalHistoryAdapter adapter;

   MedicalHistoryClickListener(MedicalHistoryAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onClick(View view) {
      // MedicalHistoryAdapter sets this tag to the row's item.
      MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo info = (MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo)view.getTag();
      MedicalHistoryActivity activity = (MedicalHistoryActivity)this.adapter.listener;
      Objects.requireNonNull(activity);
      // The selected item travels through this static field rather than the Intent, so it must be
      // set before startActivity, and the next tap replaces it.
      MedicalHistoryActivity.medicalInfo = info;
      Intent intent = new Intent(activity.self, MedicalHistoryParamShowActivity.class);
      activity.startActivity(intent);
   }
}
