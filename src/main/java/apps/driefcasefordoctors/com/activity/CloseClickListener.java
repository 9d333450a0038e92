/*
 * Click listener that finishes the held AnalysisReportActivity, closing the report screen whenever
 * the view it is attached to is tapped.
 */
package apps.driefcasefordoctors.com.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final AnalysisReportActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    CloseClickListener(AnalysisReportActivity analysisReportActivity) {
        this.activity = analysisReportActivity;
    }
}
