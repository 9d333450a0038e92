/*
 * Flips the selected flag of the ComplaintParameterDetail tagged on the tapped checkbox, then
 * calls notifyDataSetChanged. Every visible row then rebinds and redraws its icon from the new
 * flag. No callback is told about the change.
 */
package app.reports;

import android.view.View;

import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;

final class ComplaintToggleListener implements View.OnClickListener {
    final ComplaintAdapter adapter;

    @Override
    public void onClick(View view) {
        ComplaintParameterDetail model = (ComplaintParameterDetail) view.getTag();
        if (model.isSelcted()) {
            model.setSelcted(false);
        } else {
            model.setSelcted(true);
        }

        adapter.notifyDataSetChanged();
    }

    ComplaintToggleListener(ComplaintAdapter adapter) {
        this.adapter = adapter;
    }
}
