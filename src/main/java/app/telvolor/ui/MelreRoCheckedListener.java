package app.telvolor.ui;

import android.widget.CompoundButton;

import apps.driefcasefordoctors.com.telvolor.MelreRoListActivity;

final class MelreRoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final MelreRoListAdapter host;

    MelreRoCheckedListener(MelreRoListAdapter host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Here the tag is the form id, not a position. The listener must be a
        // MelreRoListActivity.
        String melreRoId = buttonView.getTag().toString();
        boolean value = isChecked;
        ((MelreRoListActivity) host.listener).updateFormStatus(melreRoId, value);
    }
}
