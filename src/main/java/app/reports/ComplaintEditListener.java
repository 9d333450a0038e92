/*
 * Handles a tap on a complaint row's edit area. It reads the ComplaintParameterDetail tagged on
 * the view and passes it to the adapter's onComplaintEdit callback, without changing the list.
 */
package app.reports;

import android.view.View;

import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;

final class ComplaintEditListener implements View.OnClickListener {
    final ComplaintAdapter adapter;

    @Override
    public void onClick(View view) {
        ComplaintParameterDetail model = (ComplaintParameterDetail) view.getTag();
        adapter.listener.onComplaintEdit(model);
    }

    ComplaintEditListener(ComplaintAdapter adapter) {
        this.adapter = adapter;
    }
}
