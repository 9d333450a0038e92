/*
 * Routes a click by kind to one of three actions. Kind 0 finishes a DeleteAccountActivity, and 1
 * passes target and view to AbhaSuggetionAdapter.onSuggestionClick. Any other value calls
 * onCreateAbhaFromProfileClick, and a target of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.reports

import android.view.View

import apps.driefcasefordoctors.com.activity.DeleteAccountActivity
import apps.driefcasefordoctors.com.hrp.AbhaSuggetionAdapter
import apps.driefcasefordoctors.com.hrp.CreatePatientWithAbhaUsingMobile

class SuggestionClickListener(val target: Any, val kind: Int): android.view.View.OnClickListener {

  override fun onClick(view: View) {
    return when(kind) {
      0 -> (target as DeleteAccountActivity).finish()
      1 -> AbhaSuggetionAdapter.onSuggestionClick(target as AbhaSuggetionAdapter, view)
      else -> (target as CreatePatientWithAbhaUsingMobile).onCreateAbhaFromProfileClick(view)
    }
  }
}
