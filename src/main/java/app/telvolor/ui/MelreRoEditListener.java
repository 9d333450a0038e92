/*
 * On a click of a form's status text, asks the list activity to confirm deleting that form,
 * passing the form's id and name.
 */
package app.telvolor.ui;

import android.view.View;

import apps.driefcasefordoctors.com.telvolor.MelreRoListActivity;

final class MelreRoEditListener implements View.OnClickListener {
    private final MelreRoListAdapter host;

    MelreRoEditListener(MelreRoListAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position string written in onBindViewHolder. A non-numeric tag makes
        // parseInt throw.
        int position = Integer.parseInt(v.getTag().toString());
        ((MelreRoListActivity) host.listener).showDeleteConfirmation(host.forms.get(position).getMelreRoId(), host.forms.get(position).getMelreRoName());
    }
}
