/*
 * Requests two reports from the server and delivers them to the RedFlagCallback given at
 * construction: per-patient red-flag document counts and analysis report details. Both methods
 * check connectivity, show the shared LoaderDialog, log the request JSON and enqueue a Retrofit
 * call whose client is built from that JSON. On a response they dismiss the loader, parse the body
 * with Gson, log it and verify it with RequestSigner. Then they either show the server's message
 * in an alert or convert the result into model lists for the callback. The context is cast to
 * Activity for every alert, so it must be an Activity.
 */
package app.reports;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.AnalysisReportDetail;
import apps.driefcasefordoctors.com.models.OverallAnalysisReportRequest;
import apps.driefcasefordoctors.com.models.OverallAnalysisReportResponse;
import apps.driefcasefordoctors.com.models.PatientRedFlagDocumentModel;
import apps.driefcasefordoctors.com.models.RedFlagDocumentRequest;
import apps.driefcasefordoctors.com.models.RedFlagDocumentResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.util2.AppUtils;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportLoader {
    /**
     * Used as the context for the offline alert and, cast to Activity, as the host of every alert
     * dialog; it is held for as long as this loader and its pending calls live.
     */
    Context context;
    /**
     * Receives results only on the success paths; transport failures, unsuccessful or unverified
     * responses and server-side errors never reach it.
     */
    RedFlagCallback callback;

    public ReportLoader(Context context, RedFlagCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Loads red-flag document counts, sending the id from getMasterDoctorId as the doctor
     * assistant id. Exceptions thrown while building or enqueueing the call are caught and logged
     * here. Those inside onResponse are caught and logged separately, since that handler runs
     * after this method has returned.
     */
    public void fetchRedFlagDocumentCount() {
        if (NetworkUtils.isNetworkConnected()) {
            try {
                // The shared loader is dismissed before it is shown again, then left up until
                // onResponse dismisses it or the failure handler runs.
                LoaderDialog.getInstance().dismiss();
                LoaderDialog.getInstance().show();
                final RedFlagDocumentRequest request = new RedFlagDocumentRequest();
                request.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                request.setCommandType("get_patient_red_flag_document_count");
                new Gson().toJson(request);
                // Logged with an empty response field and the label "Request"; onResponse logs the
                // same request JSON again, paired with the parsed response.
                AppUtils.logApiResponse(0, "Old API: get_patient_red_flag_document_count Request", new Gson().toJson(request), "", "get_patient_red_flag_document_count", "",
                        "Request", "");

                // The request JSON is passed to getClient and the request object to the endpoint
                // method; both come from the same request.
                Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getRedFlagDocumentCount(request);
                call.enqueue(new Callback<String>() {
                    RedFlagDocumentResponse response1;

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Dismissed before any parsing, so the loader goes away even when the
                        // response is unsuccessful or a later step throws.
                        LoaderDialog.getInstance().dismiss();
                        try {
                            int code = response.code();
                            String str1 = response.body();
                            if (response.isSuccessful()) {
                                response1 = new RedFlagDocumentResponse();
                                // The object created just above is replaced at once by the Gson
                                // result, which is parsed from the raw body string.
                                response1 = new Gson().fromJson(response.body(), RedFlagDocumentResponse.class);
                               AppUtils.logApiResponse(0, "Old API: get_patient_red_flag_document_count Request", new Gson().toJson(request), new Gson().toJson(response1),
                                       "get_patient_red_flag_document_count", "",
                                        "Response", "");
                                // Verification takes both the Response and its body; when it
                                // fails, no alert is shown and the callback is not called.
                                boolean isVerified = new RequestSigner().verifyResponse(response, response.body());
                                if (isVerified) {
                                    // A server-side error flag sends the server's message to an
                                    // alert instead of to the callback.
                                    if (response1.isError()) {
                                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, response1.getMessage());
                                    } else {
                                        ArrayList<PatientRedFlagDocumentModel> patientRedFlagList = new ArrayList<>();
                                        // Each server entry is copied field by field into a new
                                        // PatientRedFlagDocumentModel (patient id, first and last
                                        // name, mobile, email, count, Abha address), keeping
                                        // server order. An empty server list yields an empty list
                                        // passed to the callback.
                                        for (int i = 0; i < response1.getResult().PatientRedFlagDocumentList.size(); i++) {
                                            PatientRedFlagDocumentModel mPatientRedFlagDocumentModel =
                                                    new PatientRedFlagDocumentModel(response1.getResult().PatientRedFlagDocumentList.get(i).getPatientId(),
                                                            response1.getResult().PatientRedFlagDocumentList.get(i).getFirstName(),
                                                            response1.getResult().PatientRedFlagDocumentList.get(i).getLastName(),
                                                            response1.getResult().PatientRedFlagDocumentList.get(i).getMobileNumber(),
                                                            response1.getResult().PatientRedFlagDocumentList.get(i).getEmail(),
                                                            response1.getResult().PatientRedFlagDocumentList.get(i).getRedFlagDocumentCount(),
                                                            response1.getResult().PatientRedFlagDocumentList.get(i).getAbhaAddress());
                                            patientRedFlagList.add(mPatientRedFlagDocumentModel);

                                        }
                                        callback.onRedFlagDocumentsLoaded(patientRedFlagList);
                                    }
                                }

                            }
                        } catch (Exception ex) {
                            // Any exception in the handler, for example a null result in the
                            // parsed body, is logged with its stack trace, and the user sees no
                            // alert.
                            AppUtils.logToStream("getRedFlagDocumentCount: error: " + AppUtils.getStackTraceString(ex), "");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // The throwable's message is shown in the alert dialog returned by the
                        // MiscUtils helper; the callback is not called.
                        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, t.getMessage());
                    }
                });
            } catch (Exception ex) {
                AppUtils.logToStream("getRedFlagDocumentCount: Exception: " + AppUtils.getStackTraceString(ex), "");
            }
        } else {
            // When offline, no call is made, the loader is not shown, and the network-error string
            // resource is shown in an alert.
            MiscUtilsKt.showAlertFromResource(context, R.string.alert_network_error, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }


    /**
     * Loads analysis report rows for the given request and groups them according to groupBy.
     * Values 1, 2 and 4 put every row in one group, and value 3 splits the rows by from-date. Any
     * other value ends without a callback, as does an empty detail list.
     */
    public void fetchAnalysisReport(OverallAnalysisReportRequest request, int groupBy) {


        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            new Gson().toJson(request);
            AppUtils.logApiResponse(0, "Old API: get_analysis_report_data Request", new Gson().toJson(request), "", "get_analysis_report_data", "",
                    "Request", "");
            Call<String> call = ApiClientProvider.newInstance().
                    getClient(new Gson().toJson(request)).getReportData(request);
            call.enqueue(new Callback<String>() {
                OverallAnalysisReportResponse response1;

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Dismissed first, so the loader closes on every response, whether successful
                    // or not.
                    LoaderDialog.getInstance().dismiss();
                    String str1 = (String) UiHelper.dismissLoaderAndGetBody(response);
                    if (response.isSuccessful()) {
                        response1 = new OverallAnalysisReportResponse();
                        response1 = new Gson().fromJson(response.body(), OverallAnalysisReportResponse.class);
                        AppUtils.logApiResponse(0, "Old API: get_analysis_report_data Request", new Gson().toJson(request), new Gson().toJson(response1), "get_analysis_report_data", "",
                                "Response", "");
                        // An unverified body is dropped with no alert and no callback.
                        boolean isVerified = new RequestSigner().verifyResponse(response, response.body());
                        if (isVerified) {
                            if (response1.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, response1.getMessage());
                            } else {
                                ArrayList<ArrayList<AnalysisReportDetail>> mListAnalysisReportDetail = new ArrayList<>();
                                if (response1.getResult().getReportDetail().size() > 0) {
                                    // These three modes need no splitting: all rows, in server
                                    // order, form one inner list, so the callback receives an
                                    // outer list of size one.
                                    if (groupBy == 1 || groupBy == 2 || groupBy == 4) {

                                        ArrayList<AnalysisReportDetail> detailArrayList = new ArrayList<>();
                                        for (int j = 0; j < response1.getResult().getReportDetail().size(); j++) {
                                            // Seven fields are copied: particulars, total till
                                            // date, total today, total till, total, from date and
                                            // to date.
                                            AnalysisReportDetail analysisReportDetail = new AnalysisReportDetail(response1.getResult().getReportDetail().get(j).getParticulars(),
                                                    response1.getResult().getReportDetail().get(j).getTotalTillDate(), response1.getResult().getReportDetail().get(j).getTotalToday(),
                                                    response1.getResult().getReportDetail().get(j).getTotalTill(), response1.getResult().getReportDetail().get(j).getTotal(),
                                                    response1.getResult().getReportDetail().get(j).getFromDate(), response1.getResult().getReportDetail().get(j).getToDate());

                                            detailArrayList.add(analysisReportDetail);
                                        }
                                        mListAnalysisReportDetail.add(detailArrayList);
                                        callback.onReportLoaded(mListAnalysisReportDetail);
                                    } else if (groupBy == 3){
                                        // group consecutive details by their from-date
                                        ArrayList<AnalysisReportDetail> detailArrayList = new ArrayList<>();
                                        // An empty prevDate marks the first row, so no group is
                                        // closed before anything has been added.
                                        String prevDate = "";
                                        for (int j = 0; j < response1.getResult().getReportDetail().size(); j++) {

                                            // A row whose from-date differs from the previous
                                            // row's, ignoring case, closes the current group. Only
                                            // consecutive rows are merged: from-dates A, A, B, A
                                            // yield groups [A, A], [B], [A], because the second A
                                            // differs from the B before it.
                                            if (!prevDate.equals("") && !prevDate.equalsIgnoreCase(response1.getResult().getReportDetail().get(j).getFromDate())) {

                                                mListAnalysisReportDetail.add(detailArrayList);
                                                detailArrayList = new ArrayList<>();

                                            }
                                                // prevDate is updated on every row, so each
                                                // comparison is against the row immediately before.
                                                prevDate = response1.getResult().getReportDetail().get(j).getFromDate();
                                                AnalysisReportDetail analysisReportDetail = new AnalysisReportDetail(response1.getResult().getReportDetail().get(j).getParticulars(),
                                                        response1.getResult().getReportDetail().get(j).getTotalTillDate(), response1.getResult().getReportDetail().get(j).getTotalToday(),
                                                        response1.getResult().getReportDetail().get(j).getTotalTill(), response1.getResult().getReportDetail().get(j).getTotal(),
                                                        response1.getResult().getReportDetail().get(j).getFromDate(), response1.getResult().getReportDetail().get(j).getToDate());

                                                detailArrayList.add(analysisReportDetail);
                                            }

                                        // The last group is never closed inside the loop, so it is
                                        // added here; because the list has at least one row, this
                                        // group always holds at least one row.
                                        mListAnalysisReportDetail.add(detailArrayList);
                                        callback.onReportLoaded(mListAnalysisReportDetail);
                                    }

                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a transport failure the loader is dismissed and the throwable's message
                    // is shown; the callback is not called.
                    LoaderDialog.getInstance().dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, t.getMessage());

                }
            });

        } else {
            // When offline, no call is made and the network-error string resource is shown in an
            // alert.
            MiscUtilsKt.showAlertFromResource(context, R.string.alert_network_error, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }
}
