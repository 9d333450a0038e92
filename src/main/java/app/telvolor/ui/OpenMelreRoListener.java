/*
 * Opens TelvoLorActivity for the tapped form and passes the form's id and name as extras.
 */
package app.telvolor.ui;

import android.content.Intent;
import android.view.View;

import apps.driefcasefordoctors.com.telvolor.TelvoLorActivity;

final class OpenMelreRoListener implements View.OnClickListener {
    private final MelreRoListAdapter host;

    OpenMelreRoListener(MelreRoListAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The row tag holds the position string set in onBindViewHolder, and the position is used
        // to look up the form in the adapter's list.
        int position = Integer.parseInt(v.getTag().toString());
        Intent intent = new Intent(host.context, TelvoLorActivity.class);
        // The form id and name are passed as extras to TelvoLorActivity.
        intent.putExtra("melreRoId", host.forms.get(position).getMelreRoId());
        intent.putExtra("melreRoName", host.forms.get(position).getMelreRoName());
        host.context.startActivity(intent);
    }
}
