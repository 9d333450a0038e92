/*
 * Handles a tap on a complaint row's delete area. It reads the ComplaintParameterDetail tagged on
 * the view and passes it to the adapter's onComplaintRemove callback, without changing the list
 * itself.
 */
package app.reports;

import android.view.View;

import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;

final class ComplaintDeleteListener implements View.OnClickListener {
    final ComplaintAdapter adapter;

    @Override
    public void onClick(View view) {
        ComplaintParameterDetail model = (ComplaintParameterDetail) view.getTag();
        adapter.listener.onComplaintRemove(model);
    }

    ComplaintDeleteListener(ComplaintAdapter adapter) {
        this.adapter = adapter;
    }
}
