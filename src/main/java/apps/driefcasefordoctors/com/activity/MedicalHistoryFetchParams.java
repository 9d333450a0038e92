/*
 * Bundles the Context and listener that MedicalHistoryCallback reads, where the context must be an
 * Activity and the listener a MedicalHistoryActivity.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.Context;

import app.reports.MedicalHistoryListener;

public final class MedicalHistoryFetchParams {
   Context context;

   MedicalHistoryListener listener;

   public MedicalHistoryFetchParams(Context context, MedicalHistoryListener listener) {
      this.context = context;
      this.listener = listener;
   }
}
