/*
 * Routes a click to one of four handlers, chosen by an integer fixed at construction, so one
 * listener class can serve several screens. The target is stored as Object and cast to the type
 * its branch expects only when the click arrives.
 */
package app.reports;

import android.view.View;

import apps.driefcasefordoctors.com.activity.DeleteAccountActivity;
import apps.driefcasefordoctors.com.hrp.AbhaListAdapter;
import apps.driefcasefordoctors.com.hrp.ConsentRequestActivity;
import apps.driefcasefordoctors.com.hrp.CreatePatientWithAbhaUsingMobile;

/**
 * Forwards a click to the handler of the target selected by {@code kind}.
 */
public final class AbhaClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it must agree with the runtime type of target, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AbhaClickListener(Object obj, int actionKind) {
        this.kind = actionKind;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DeleteAccountActivity.showProgress((DeleteAccountActivity) target);
                break;
            case 1:
                AbhaListAdapter.onAbhaItemClick((AbhaListAdapter) target, view);
                break;
            case 2:
                ConsentRequestActivity.onSubmitClicked(
                        (ConsentRequestActivity) target, view);
                break;
            // Every kind other than 0, 1 or 2 lands here, so the target must then be a
            // CreatePatientWithAbhaUsingMobile.
            default:
                ((CreatePatientWithAbhaUsingMobile) target).onClearProfileClick(view);
                break;
        }
    }
}
