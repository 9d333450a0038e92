/*
 * Routes a click to one of four handlers, chosen by an integer fixed at construction. The target
 * is stored as Object and cast to the type its branch expects only when the click arrives.
 */
package app.reports;

import android.view.View;

import apps.driefcasefordoctors.com.activity.DeleteAccountActivity;
import apps.driefcasefordoctors.com.hrp.ConsentTorneviaAdapter;
import apps.driefcasefordoctors.com.hrp.ConsentRequestActivity;
import apps.driefcasefordoctors.com.hrp.CreatePatientWithAbhaUsingMobile;

/**
 * Forwards a click to the handler of the target selected by {@code kind}.
 */
public final class ConsentClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it must agree with the runtime type of target, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ConsentClickListener(Object obj, int actionKind) {
        this.kind = actionKind;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DeleteAccountActivity.hideProgress((DeleteAccountActivity) target);
                break;
            case 1:
                ConsentTorneviaAdapter.onTorneViaClick((ConsentTorneviaAdapter) target, view);
                break;
            case 2:
                ConsentRequestActivity.onActionBackClicked((ConsentRequestActivity) target, view);
                break;
            // Every kind other than 0, 1 or 2 lands here, so the target must then be a
            // CreatePatientWithAbhaUsingMobile.
            default:
                ((CreatePatientWithAbhaUsingMobile) target).onSearchMobileClick(view);
                break;
        }
    }
}
