/*
 * Forwards every click on its view to onReportRefresh of the listener held by the
 * AnalysisReportAdapter passed in.
 */
package app.reports;

import android.view.View;

final class SecondClickForwarder implements View.OnClickListener {
    final AnalysisReportAdapter owner;

    SecondClickForwarder(AnalysisReportAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.listener.onReportRefresh();
    }
}
