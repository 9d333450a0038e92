/*
 * Click handler bound to one DoctorListAdapter row position: it selects that doctor, then passes
 * the view and position to the adapter's listener.
 */
package app.adapter;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    final DoctorListAdapter adapter;
    final int position;

    PositionClickListener(DoctorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.selectDoctor(this.position);
        this.adapter.listener.onItemClick(v, this.position);
    }
}
