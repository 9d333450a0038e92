/*
 * Callback for the analysis report screen. AnalysisReportAdapter calls onRedFlagDocumentsLoaded
 * when a nonzero red-flag count is tapped, and the other methods signal a refresh or a loaded
 * report.
 */
package app.reports;

import apps.driefcasefordoctors.com.models.AnalysisReportDetail;
import apps.driefcasefordoctors.com.models.PatientRedFlagDocumentModel;

import java.util.ArrayList;

public interface RedFlagCallback {
    void onReportRefresh();

    void onRedFlagDocumentsLoaded(ArrayList<PatientRedFlagDocumentModel> arrayList);

    void onReportLoaded(ArrayList<ArrayList<AnalysisReportDetail>> arrayList);
}
