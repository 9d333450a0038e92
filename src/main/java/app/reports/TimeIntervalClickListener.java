/*
 * Click handler for time-interval rows: it reads the MedicineTimeInterval stored as the view tag
 * and passes it to the adapter's PrescriptionSettingView listener. When that listener is null, it
 * passes it to the presenter cast to PrescriptionFragment instead.
 */
package app.reports;

import android.view.View;

import app.prescription.ui.PrescriptionFragment;
import app.bramebex.ui.PrescriptionSettingView;

import apps.driefcasefordoctors.com.models.MedicineTimeInterval;

final class TimeIntervalClickListener implements View.OnClickListener {
    TimeIntervalClickListener(final TimeIntervalAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        MedicineTimeInterval timeInterval = (MedicineTimeInterval) view.getTag();
        PrescriptionSettingView listener = adapter.listener;
        if (listener != null) {
            listener.onTimeIntervalSelected(timeInterval);
        } else {
            ((PrescriptionFragment) adapter.presenter).onTimeIntervalSelected(timeInterval);
        }

    }

    private final TimeIntervalAdapter adapter;
}
