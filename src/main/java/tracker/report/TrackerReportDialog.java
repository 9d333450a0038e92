/*
 * Shows a full-screen dialog listing a patient's readings for one health parameter and, on
 * request, exports that parameter's tracker history as a spreadsheet and offers it for sharing.
 * show builds the dialog and wires the close and report buttons. The report button calls
 * fetchReportHistory, which sends the request and hands three fresh lists to
 * ReportResponseCallback. The callback fills the lists and calls exportAndShare, which writes
 * Tracker.xls into the app's files directory and opens a share chooser. The constructor's context
 * serves every step: loader, toasts, file path and intents.
 */
package tracker.report;

import app.util2.NetworkUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthFragment;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerDateTimeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerHistoryReportModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerReportHistoryModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerReportListModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.util2.AppUtils;
import jxl.write.WritableWorkbook;
import jxl.write.Label;
import jxl.write.WritableSheet;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.write.WriteException;

import jxl.Workbook;

import retrofit2.Call;

public final class TrackerReportDialog {
    /**
     * Set only by show, so calling dismiss2 before show throws NullPointerException.
     */
    private Dialog dialog;

    /**
     * Package-private so that ReportResponseCallback can reach it for the response check.
     */
    Context context;

    public TrackerReportDialog(Context context) {
        this.context = context;
    }

    /**
     * The key is shown in the title view and is also sent with the report request; the history
     * list feeds the list adapter.
     */
    public final void show(String healthParameterKey, ArrayList<PatientHealthCardModel> history, ArrayList<PatientHealthCardModel> registeredListModels, PatientHealthFragment patientHealthFragment) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tracker_history_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_background);
        TextView tv_close = dialog.findViewById(R.id.tv_close);
        TextView tvCurrentKey = dialog.findViewById(R.id.tvCurrentKey);
        TextView tvReport = dialog.findViewById(R.id.tvReport);
        tvCurrentKey.setText(healthParameterKey);
        tv_close.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        ListView listView = dialog.findViewById(R.id.res_list);
        listView.setDivider(null);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a new request with new empty lists, and every successful reply
                // writes Tracker.xls again at the same path.
                fetchReportHistory(TrackerReportDialog.this, healthParameterKey);
            }
        });
        // The adapter receives the key read back from the title view, which was set just above,
        // together with a reference to this dialog.
        AlertDismissListener bloodPressureAlertAdapter = new AlertDismissListener(context, history, tvCurrentKey.getText().toString(), patientHealthFragment, this);
        listView.setAdapter(bloodPressureAlertAdapter);
        int height = listView.getHeight();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // The existing window attributes are copied first so that only the width and height
        // change, both set to fill the screen, before the dialog is shown.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    public final void dismiss2() {
        dialog.dismiss();
    }

    static void fetchReportHistory(TrackerReportDialog trackerReportDialog, String healthParameterKey) {
        // Dismissing first closes any loader left from an earlier tap before the cancelable one is
        // shown for this request.
        LoaderDialog.getInstance(trackerReportDialog.context).dismiss();
        LoaderDialog.getInstance(trackerReportDialog.context).showcancelable();
        // Fresh lists for each call; only ReportResponseCallback fills them.
        ArrayList<TrackerReportListModel> trackerReportList = new ArrayList();
        ArrayList<TrackerReportHistoryModel> trackerReportHistoryList = new ArrayList();
        ArrayList<TrackerDateTimeModel> trackerDateTimeList = new ArrayList();
        if (NetworkUtils.isNetworkConnected()) {
            TrackerHistoryReportModel trackerHistoryReportModel = new TrackerHistoryReportModel();
            // The request carries a command type, the doctor, patient and assistant ids held by
            // EvraVoDoctorApplication, and the parameter key.
            trackerHistoryReportModel.setCommandType("get_tracker_report_history");
            trackerHistoryReportModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            trackerHistoryReportModel.setPatientId(EvraVoDoctorApplication.getPatientId());
            trackerHistoryReportModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            trackerHistoryReportModel.setHealthParameterKey(healthParameterKey);
            // The client is obtained using the JSON of the same model that is then passed to
            // getTrackerHistoryReport.
            Call<String> requestHealthParam = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(trackerHistoryReportModel)).getTrackerHistoryReport(trackerHistoryReportModel);
            String s = new Gson().toJson(trackerHistoryReportModel);
            // enqueue returns at once, and the reply arrives in ReportResponseCallback.
            requestHealthParam.enqueue(new ReportResponseCallback(trackerReportDialog, trackerReportList, trackerDateTimeList, trackerReportHistoryList));
        } else {
            // When offline, the loader just shown is closed again and no request is made.
            LoaderDialog.getInstance(trackerReportDialog.context).dismiss();
            Toast.makeText(trackerReportDialog.context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes one sheet. Row 0 holds Date and Time, then a value column and a Comment column for
     * each report entry, so parameter i owns columns 2+2i and 3+2i. Each date-time slot adds one
     * row, starting at row 1. The file is Tracker.xls in the files directory, written at the same
     * path by every export.
     */
    static void exportAndShare(TrackerReportDialog trackerReportDialog, ArrayList trackerListModelReport, ArrayList trackerListModelHistory, ArrayList trackerDateTimeList) {
        WritableWorkbook writableWorkbook = null;
        boolean exported = false;
        String os_spreadSheet_Path = trackerReportDialog.context.getFilesDir().getAbsolutePath() + "/Tracker.xls";
        File file = new File(os_spreadSheet_Path);
        try {
            writableWorkbook = Workbook.createWorkbook(file);
            WritableSheet tableExporter = writableWorkbook.createSheet("Sheet1", 0);
            int curentColumn = 0;
            tableExporter.addCell(new Label(curentColumn, 0, "Date"));
            curentColumn = curentColumn + 1;
            tableExporter.addCell(new Label(curentColumn, 0, "Time"));
            curentColumn = curentColumn + 1;
            // Headers follow the order of the report list, and the data loop below relies on that
            // same order to place each value under its header.
            for (int headerIndex = 0; headerIndex < trackerListModelReport.size(); headerIndex++) {
                tableExporter.addCell(new Label(curentColumn, 0, ((TrackerReportListModel) trackerListModelReport.get(headerIndex)).getHealthParameterKey()));
                curentColumn = curentColumn + 1;
                tableExporter.addCell(new Label(curentColumn, 0, "Comment"));
                curentColumn = curentColumn + 1;
            }
            int reportRowIndex = 1;
            for (int reportDateTime = 0; reportDateTime < trackerDateTimeList.size(); reportDateTime++) {
                // The column cursor restarts at 0 for each row and stands at 1 after the time cell
                // is written.
                curentColumn = 0;
                tableExporter.addCell(new Label(curentColumn, reportRowIndex, ((TrackerDateTimeModel)trackerDateTimeList.get(reportDateTime)).getHealthDate()));
                curentColumn = curentColumn + 1;
                tableExporter.addCell(new Label(curentColumn, reportRowIndex, ((TrackerDateTimeModel)trackerDateTimeList.get(reportDateTime)).getHealthTime()));
                // Each parameter takes the first history entry of this date and time; without one its two columns stay empty
                for (int historyValuesIndex = 0; historyValuesIndex < trackerListModelReport.size(); historyValuesIndex++) {
                    // Each parameter moves the cursor exactly two columns. A match steps one
                    // column to write the value and one to write the comment, then breaks; if the
                    // last history entry does not match, the cursor jumps two instead. For
                    // example, with two parameters and a match only for the second, the first
                    // leaves the cursor at 3 and the second writes columns 4 and 5, under its
                    // headers. With an empty history list the cursor does not move, but nothing is
                    // written either.
                    for (int historyIndex = 0; historyIndex < trackerListModelHistory.size(); historyIndex++) {
                        if (((TrackerReportListModel) trackerListModelReport.get(historyValuesIndex)).getHealthParameterKey().equals(((TrackerReportHistoryModel) trackerListModelHistory.get(historyIndex)).getHealthParameterKey())) {
                            if (((TrackerDateTimeModel) trackerDateTimeList.get(reportDateTime)).getHealthDate().equals(((TrackerReportHistoryModel) trackerListModelHistory.get(historyIndex)).getHealthDate())) {
                                if (((TrackerDateTimeModel) trackerDateTimeList.get(reportDateTime)).getHealthTime().equals(((TrackerReportHistoryModel) trackerListModelHistory.get(historyIndex)).getHealthTime())) {
                                    curentColumn = curentColumn + 1;
                                    // '#' becomes '/' and '$' is removed, so "120#80$" is written
                                    // as "120/80".
                                    String replace = ((TrackerReportHistoryModel) trackerListModelHistory.get(historyIndex)).getHealthDetailValue().replace("#","/");
                                    String replace1 = replace.replace("$", "");
                                    tableExporter.addCell(new Label(curentColumn, reportRowIndex, replace1));
                                    curentColumn = curentColumn + 1;
                                    tableExporter.addCell(new Label(curentColumn, reportRowIndex, ((TrackerReportHistoryModel) trackerListModelHistory.get(historyIndex)).getHealthDetailComment()));
                                    break;
                                } else if (historyIndex == trackerListModelHistory.size() - 1) {
                                    curentColumn = curentColumn + 2;
                                }
                            } else if (historyIndex == trackerListModelHistory.size() - 1) {
                                curentColumn = curentColumn + 2;
                            }
                        } else if (historyIndex == trackerListModelHistory.size() - 1) {
                            curentColumn = curentColumn + 2;
                        }
                    }
                }
                reportRowIndex = reportRowIndex + 1;
            }
            // write runs inside the try; close runs in finally whenever a workbook was
            // created, even after a write error.
            writableWorkbook.write();
            exported = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } finally {
            // Stays null when createWorkbook itself failed, so close is skipped.
            if (writableWorkbook != null) {
                try {
                    writableWorkbook.close();
                } catch (IOException e) {
                    // A failing close also counts as a failed export, even if the write succeeded.
                    exported = false;
                    e.printStackTrace();
                } catch (WriteException e) {
                    exported = false;
                    e.printStackTrace();
                }
            }
            // The authority must be the package name plus ".provider" and must cover the files
            // directory, otherwise getUriForFile throws. The chooser opens only if the export
            // succeeded.
            if (exported) {
                Uri path = FileProvider.getUriForFile(trackerReportDialog.context, trackerReportDialog.context.getPackageName() + ".provider", file);
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                if (path != null) {
                    // The file URI is attached as the stream extra for whichever app the user
                    // picks in the chooser.
                    emailIntent.putExtra(Intent.EXTRA_STREAM, path);
                }
                trackerReportDialog.context.startActivity(Intent.createChooser(emailIntent, "Sending email..."));
            } else {
                Toast.makeText(trackerReportDialog.context, "Unable to export report", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
