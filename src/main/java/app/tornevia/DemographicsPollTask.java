/*
 * Background runnable that waits 5 s and then asks for the demographics detail status again for
 * fragment.requestId. It gives up with an alert on the UI thread after enough attempts. Attempts
 * are counted in fragment.demographicsPollCount, which this task and DemographicsStatusObserver's
 * retries share.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel;

import app.util2.AppUtils;
import app.util2.MiscUtils;

final class DemographicsPollTask implements Runnable {

    final PatientDocumentsFragment fragment;


    @Override
    public final void run() {
        // Any exception, including an interrupt or a null activity, is swallowed, and the
        // increment at the end is then skipped.
        try {
            Thread.sleep(5000L);
            int flags = AppUtils.NO_FLAGS;
            // Trace: at count 1 a run sends a request and leaves 2; at 2 it sends one and leaves
            // 3; at 3 it sends nothing, shows the alert and, after the reset to 1 and the
            // increment, leaves 2.
            if (fragment.demographicsPollCount < 3) {
                ConsentRequestDetailModel con = new ConsentRequestDetailModel();
                con.setRequestId(fragment.requestId);
                fragment.hrpViewModel.checkForDemographicsDetailStatus(fragment.authToken, con);
            }
            if (fragment.demographicsPollCount >= 3) {
                fragment.demographicsPollCount = 1;
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(fragment.getActivity(), "Can not process the request at the moment,Please try later");
                        if (fragment.linkDialog != null) {
                            fragment.linkDialog.dismiss();
                        }
                    }
                });
            }

            fragment.demographicsPollCount++;
        } catch (Exception ignored) {
        }
    }

    DemographicsPollTask(PatientDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
