/*
 * Handles a tap on a member checkbox and reports the choice to the adapter's ItemSelectListener. A
 * member whose stored family count is 20 or more is refused with an alert, and no flags change.
 * Otherwise the tapped member's flag is flipped and every member with a different id is unchecked.
 */
package app.reports;

import android.app.Activity;
import android.view.View;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.MemberDetails;

final class FamilyMemberClickListener implements View.OnClickListener {
    final FamilyMemberAdapter adapter;

    @Override
    public void onClick(View view) {
        MemberDetails model = (MemberDetails) view.getTag();
        // Uses the count that FamilyMemberAdapter stored while binding: a count of 20 blocks the
        // tap, while 19 passes.
        if (model.getFamilyMemberCount() >= 20) {
            // Casts the adapter's context to Activity, so that context must be an Activity.
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.adapter.context, "You can create only 20 family members in one family account");
            return;
        }

        if (model.isChecked()) {
            model.setChecked(false);
        } else {
            model.setChecked(true);
        }

        int i;
        // Clears every member whose id differs from the tapped one, ignoring case, so among
        // distinct ids only the tapped member can remain checked.
        for (i = 0; i < this.adapter.members.size(); ++i) {
            if (!this.adapter.members.get(i).getMemberId().equalsIgnoreCase(model.getMemberId())) {
                this.adapter.members.get(i).setChecked(false);
            }
        }

        // If the member is now checked, its id and count are reported. If it was unchecked, an
        // empty id is reported together with the count.
        if (model.isChecked()) {
            model.setChecked(true);
            this.adapter.selectionListener.itemSelectedListener(model.getMemberId(), model.getFamilyMemberCount());
        } else {
            this.adapter.selectionListener.itemSelectedListener("", model.getFamilyMemberCount());
        }

    }

    FamilyMemberClickListener(FamilyMemberAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
