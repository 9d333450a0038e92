/*
 * Makes the clicked link the selected item by id, clearing all others, then passes it to the
 * fragment and redraws the list.
 */
package app.melrero.ui;

import android.view.View;

import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;

import app.tornevia.PatientDocumentsFragment;

final class ExternalLinkClickListener implements View.OnClickListener {
    final ExternalLinkAdapter adapter;

    ExternalLinkClickListener(ExternalLinkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ExternalLinkDataModel linkModel = (ExternalLinkDataModel) view.getTag();
        for (int j = 0; j < adapter.items.size(); j++) {

            // Ids are compared trimmed and case-insensitively, so " AB1" matches "ab1"; if several
            // items share that id they all become selected.
            if (adapter.items.get(j).getExternalLinkId().trim().equalsIgnoreCase(linkModel.getExternalLinkId().trim())) {
                adapter.items.get(j).setSelected(true);
            } else {
                adapter.items.get(j).setSelected(false);
            }
        }

        ((PatientDocumentsFragment) adapter.callback).setSelectedExternalLink(linkModel);
        // Redraws every row so each icon matches the new selection; the callback must be a
        // PatientDocumentsFragment, or the cast above throws first.
        adapter.notifyDataSetChanged();
    }
}
