/*
 * Dispatches a click to one of two activity handlers using an integer kind set once in the
 * constructor: kind 0 calls DeleteAccountActivity.deleteAccount, and every other value calls the
 * consent detail back handler.
 */
package app.reports;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import apps.driefcasefordoctors.com.activity.DeleteAccountActivity;
import apps.driefcasefordoctors.com.hrp.ConsentRequestDetailActivity;

/**
 * Forwards a click to the activity handler selected by {@code kind}.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public ActivityClickListener(AppCompatActivity activity, int actionKind) {
        this.kind = actionKind;
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DeleteAccountActivity.deleteAccount((DeleteAccountActivity) target);
                break;
            // Every kind except 0 reaches this branch, so target must be a
            // ConsentRequestDetailActivity or the cast throws.
            default:
                ConsentRequestDetailActivity.onActionBarBackClick(
                        (ConsentRequestDetailActivity) target, view);
                break;
        }
    }
}
