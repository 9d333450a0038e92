/*
 * Carries the Context and listener that both patient unique id callbacks read, where the context
 * must be an Activity and the listener a PatientUniqueIdSettingActivity.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.Context;

import app.reports.PatientUniqueIdListener;

public final class PatientUniqueIdSettingParams {
   Context context;

   PatientUniqueIdListener listener;

   public PatientUniqueIdSettingParams(Context context, PatientUniqueIdListener listener) {
      this.context = context;
      this.listener = listener;
   }
}
