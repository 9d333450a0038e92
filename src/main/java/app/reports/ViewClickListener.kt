/*
 * Sends a click to one of five actions on target, chosen by kind. Kind 0 finishes a
 * DeleteAccountActivity, and 1 and 2 pass target and view to static handlers on AbhaListAdapter
 * and ConsentRequestActivity. Kind 3 calls handleOnCreateView4, and any other value calls
 * onClearMobileClick.
 */
package app.reports

import android.view.View

import apps.driefcasefordoctors.com.activity.DeleteAccountActivity
import apps.driefcasefordoctors.com.hrp.AbhaListAdapter
import apps.driefcasefordoctors.com.hrp.ConsentRequestActivity
import apps.driefcasefordoctors.com.hrp.CreateAbhaActivity
import apps.driefcasefordoctors.com.hrp.CreatePatientWithAbhaUsingMobile

class ViewClickListener(val target: Any, val kind: Int): android.view.View.OnClickListener {

  override fun onClick(view: View) {
    // Nothing checks target against kind ahead of time, so a mismatched pair fails with
    // ClassCastException only when the view is clicked.
    return when(kind) {
      0 -> (target as DeleteAccountActivity).finish()
      1 -> AbhaListAdapter.onItemClick(target as AbhaListAdapter, view)
      2 -> ConsentRequestActivity.onCloseClicked(target as ConsentRequestActivity, view)
      3 -> (target as CreateAbhaActivity).handleOnCreateView4(view)
      else -> (target as CreatePatientWithAbhaUsingMobile).onClearMobileClick(view)
    }
  }
}
