/*
 * Click listener that asks the owning AnalysisReportAdapter's listener to refresh the report on
 * every click.
 */
package app.reports;

import android.view.View;

final class FirstClickForwarder implements View.OnClickListener {
    final AnalysisReportAdapter owner;

    FirstClickForwarder(AnalysisReportAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.listener.onReportRefresh();
    }
}
