/*
 * On a click of a form's description, opens the activity's form-name dialog with that form's id
 * and name, found through the position string in the view's tag.
 */
package app.telvolor.ui;

import android.view.View;

import apps.driefcasefordoctors.com.telvolor.MelreRoListActivity;

final class MelreRoItemClickListener implements View.OnClickListener {
    private final MelreRoListAdapter host;

    MelreRoItemClickListener(MelreRoListAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position string. The listener must be a MelreRoListActivity.
        int position = Integer.parseInt(v.getTag().toString());
        ((MelreRoListActivity) host.listener).showFormNameDialog(host.forms.get(position).getMelreRoId(), host.forms.get(position).getMelreRoName());
    }
}
