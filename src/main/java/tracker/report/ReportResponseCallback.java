/*
 * Handles the asynchronous reply to a tracker report history request. When the response is
 * accepted and its signature checks out, it copies the parsed report entries, history entries and
 * date-time slots into the three lists it was given, then passes those lists to
 * TrackerReportDialog.exportAndShare. TrackerReportDialog.fetchReportHistory creates the lists
 * empty for each request, so one callback fills one fresh set. Nothing is added if the success
 * check fails, the signature check fails or the parsed model flags an error.
 */
package tracker.report;

import app.util2.MiscUtils;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerDateTimeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerHistoryReportResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerReportHistoryModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerReportListModel;

import app.evravo.network.RequestSigner;
import app.reports.UiHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ReportResponseCallback implements Callback<String> {
    /**
     * The dialog whose context is used for the response check and which is handed to the export
     * step.
     */
    final TrackerReportDialog owner;

    /**
     * Receives one TrackerReportListModel per report entry; its order sets the parameter column
     * order in the sheet.
     */
    final ArrayList reportList;

    /**
     * Receives one TrackerReportHistoryModel per recorded value, matched later by parameter key,
     * date and time.
     */
    final ArrayList historyList;

    /**
     * Receives one TrackerDateTimeModel per date and time, and each one becomes a data row of the
     * sheet.
     */
    final ArrayList dateTimeList;

    /**
     * The third argument is the date-time list and the fourth is the history list, the reverse of
     * the field order; fetchReportHistory passes them in this order.
     */
    ReportResponseCallback(TrackerReportDialog trackerReportDialog, ArrayList trackerReportList, ArrayList trackerDateTimeList, ArrayList trackerReportHistoryList) {
        owner = trackerReportDialog;
        reportList = trackerReportList;
        historyList = trackerReportHistoryList;
        dateTimeList = trackerDateTimeList;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The success check receives the response and the value
        // UiHelper.dismissLoaderAndCreateGson returns for the dialog's context; a false result
        // skips all parsing.
        if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(owner.context))) {
            TrackerHistoryReportResponseModel mTrackerHistoryReportHistoryModel = new TrackerHistoryReportResponseModel();
            Gson mGson = new Gson();
            mTrackerHistoryReportHistoryModel = mGson.fromJson(response.body(), TrackerHistoryReportResponseModel.class);
            // The body is parsed first, then RequestSigner verifies the response and body; an
            // invalid signature or an error flag ends the handler before any list is touched.
            boolean isValid = new RequestSigner().verifyResponse(response, response.body());
            if (!isValid
                    || mTrackerHistoryReportHistoryModel.isError()) {
                return;
            }
            // Each entry is copied field by field into a new list model; the list was empty on
            // entry, so afterwards it holds exactly the parsed entries in server order.
            for (int rowIndex = 0; rowIndex < mTrackerHistoryReportHistoryModel.getResult().getTrackerReportList().size(); rowIndex++) {
                TrackerReportListModel mTrackerReportListModel = new TrackerReportListModel(mTrackerHistoryReportHistoryModel.getResult().getTrackerReportList().get(rowIndex).getHealthDetailId(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportList().get(rowIndex).getHealthMasterId(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportList().get(rowIndex).getHealthTypeId(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportList().get(rowIndex).getHealthType(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportList().get(rowIndex).getHealthParameterKey(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportList().get(rowIndex).getHealthDetailValue(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportList().get(rowIndex).getHealthDetailComment(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportList().get(rowIndex).getHealthDateTime());
                reportList.add(mTrackerReportListModel);
            }
            // History entries keep date and time as separate fields, which exportAndShare compares
            // with each date-time slot.
            for (int historyIndex = 0; historyIndex < mTrackerHistoryReportHistoryModel.getResult().getTrackerReportHistoryList().size(); historyIndex++) {
                TrackerReportHistoryModel mTrackerReportHistoryModel = new TrackerReportHistoryModel(mTrackerHistoryReportHistoryModel.getResult().getTrackerReportHistoryList().get(historyIndex).getHealthDetailId(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportHistoryList().get(historyIndex).getHealthMasterId(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportHistoryList().get(historyIndex).getHealthTypeId(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportHistoryList().get(historyIndex).getHealthParameterKey(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportHistoryList().get(historyIndex).getHealthDetailValue(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportHistoryList().get(historyIndex).getHealthDetailComment(),
                        mTrackerHistoryReportHistoryModel.getResult().getTrackerReportHistoryList().get(historyIndex).getHealthDate(), mTrackerHistoryReportHistoryModel.getResult().getTrackerReportHistoryList().get(historyIndex).getHealthTime());
                historyList.add(mTrackerReportHistoryModel);
            }
            for (int index = 0; index < mTrackerHistoryReportHistoryModel.getResult().getTrackerDateTimeList().size(); index++) {
                TrackerDateTimeModel mTrackerReportListModel = new TrackerDateTimeModel(mTrackerHistoryReportHistoryModel.getResult().getTrackerDateTimeList().get(index).getHealthDate(), mTrackerHistoryReportHistoryModel.getResult().getTrackerDateTimeList().get(index).getHealthTime());
                dateTimeList.add(mTrackerReportListModel);
            }
            // Reached only after all three lists are filled.
            TrackerReportDialog.exportAndShare(owner, reportList, historyList, dateTimeList);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {

    }
}
