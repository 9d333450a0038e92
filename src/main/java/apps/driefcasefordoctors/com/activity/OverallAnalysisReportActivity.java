/*
 * Lets the user pick a report period from spinner6 (overall, monthly, weekly or a custom date
 * range), builds an OverallAnalysisReportRequest for that period and sends it through the
 * ReportLoader held in presenter. The result arrives in onReportLoaded as groups of
 * AnalysisReportDetail rows, which are shown in recyclerView26 inside relativeLayout22. The detail
 * adapter is given this activity as its last argument, and onReportRefresh asks the loader for the
 * red flag document count; those documents are shown by onRedFlagDocumentsLoaded in recyclerView32
 * inside relativeLayout30. The selected* fields are written by the spinner listeners, then read
 * both when the submit control builds the request and when the report arrives.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.OverallAnalysisReportActivityBinding;
import app.reports.AnalysisReportAdapter;
import app.reports.RedFlagCallback;
import app.reports.RedFlagDocumentAdapter;
import app.reports.ReportLoader;
import R.UiHelper;
import app.util2.AppUtils2;
import app.util2.DateUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.hprRegistration.SimpleSpinnerAdapter;
import apps.driefcasefordoctors.com.hprRegistration.model.CodeNameModel;
import apps.driefcasefordoctors.com.models.AnalysisReportDetail;
import apps.driefcasefordoctors.com.models.OverallAnalysisReportRequest;
import apps.driefcasefordoctors.com.models.PatientRedFlagDocumentModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*
    This class is used to show the analysis report.
 */
public class OverallAnalysisReportActivity extends BaseActivity implements RedFlagCallback {

    /**
     * Code of the spinner6 entry: 0 Select, 1 Overall, 2 Monthly, 3 Weekly, 4 Custom Dates. It
     * decides which inputs are visible, which request submit builds, and it is passed to every
     * AnalysisReportAdapter.
     */
    int selectedOption=0;
    /**
     * Month code 1 to 12 from spinner9 and the year from spinner12. Both stay 0 until their
     * spinner listener runs. Only the monthly and weekly requests send them.
     */
    int selectedMonth=0,selectedYear=0;
    /**
     * Display name of the chosen month. It goes only to the adapter and is never part of a
     * request.
     */
    String selectedMonthName="";
    OverallAnalysisReportActivityBinding binding;

    /**
     * Created in init. Submit uses it to fetch the analysis report, and onReportRefresh uses it to
     * fetch the red flag document count.
     */
    ReportLoader presenter;
    /**
     * Replaced, never reused: the reset button and every loaded report each build a new adapter.
     */
    AnalysisReportAdapter detailAdapter;
    /**
     * Holds this activity so the anonymous listeners can pass it as a Context, where a bare this
     * would mean the listener itself.
     */
    OverallAnalysisReportActivity activity;


    @Override
    public final int getLayoutResId() {
        return R.layout.overall_analysis_report_activity;
    }

    @Override
    public final void init(ViewDataBinding viewDataBinding) {
        final OverallAnalysisReportActivityBinding binding2 = (OverallAnalysisReportActivityBinding) viewDataBinding;
        this.binding = binding2;
        this.activity = this;
        EvraVoDoctorApplication.initAnalytics(this);
        AppUtils2.applyTypeface(binding2.viewPager, EvraVoDoctorApplication.getPrimaryTypeface());
        getWindow().setSoftInputMode(2);
        // textView4 shows an icon glyph in the icon typeface and acts as a back control that
        // closes the screen.
        this.binding.textView4.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        this.binding.textView4.setVisibility(View.VISIBLE);
        this.binding.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverallAnalysisReportActivity.this.finish();
            }
        });
        // The report panel stays hidden until onReportLoaded makes it visible.
        this.binding.relativeLayout22.setVisibility(View.GONE);
        // Hides the panel and installs an adapter holding one empty group, with year 0 and empty
        // month and date strings, so the earlier report rows are dropped.
        this.binding.button28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverallAnalysisReportActivity.this.binding.relativeLayout22.setVisibility(View.GONE);
                ArrayList<ArrayList<AnalysisReportDetail>> arrayList = new ArrayList<>();
                arrayList.add(new ArrayList<>());
                OverallAnalysisReportActivity overallAnalysisReportActivity = OverallAnalysisReportActivity.this;
                // The activity is passed last, as in onReportLoaded, so the adapter keeps the same
                // callback even while it is empty.
                overallAnalysisReportActivity.detailAdapter = new AnalysisReportAdapter(overallAnalysisReportActivity.activity, arrayList, overallAnalysisReportActivity.selectedOption, 0, "", "", "", overallAnalysisReportActivity);
                OverallAnalysisReportActivity.this.binding.recyclerView26.setLayoutManager(new LinearLayoutManager(OverallAnalysisReportActivity.this.activity));
                OverallAnalysisReportActivity overallAnalysisReportActivity2 = OverallAnalysisReportActivity.this;
                overallAnalysisReportActivity2.binding.recyclerView26.setAdapter(overallAnalysisReportActivity2.detailAdapter);
            }
        });
        // Must exist before any submit click, because each report branch calls
        // presenter.fetchAnalysisReport.
        presenter = new ReportLoader(this, this);
        // Each option's list index equals its code (index 2 holds "2", Monthly), so the spinner6
        // listener can look up the position directly and parse the code.
        final ArrayList arrayList = new ArrayList();
        arrayList.add(new CodeNameModel("0", "Select"));
        arrayList.add(new CodeNameModel("1", "Overall"));
        arrayList.add(new CodeNameModel("2", "Monthly"));
        arrayList.add(new CodeNameModel("3", "Weekly"));
        arrayList.add(new CodeNameModel("4", "Custom Dates"));
        // Month codes run 1 to 12 at indexes 0 to 11, so position 2 gives code 3 and name March.
        final ArrayList arrayList2 = new ArrayList();
        arrayList2.add(new CodeNameModel("1", "January"));
        arrayList2.add(new CodeNameModel("2", "February"));
        arrayList2.add(new CodeNameModel("3", "March"));
        arrayList2.add(new CodeNameModel("4", "April"));
        arrayList2.add(new CodeNameModel("5", "May"));
        arrayList2.add(new CodeNameModel("6", "June"));
        arrayList2.add(new CodeNameModel("7", "July"));
        arrayList2.add(new CodeNameModel("8", "August"));
        arrayList2.add(new CodeNameModel("9", "September"));
        arrayList2.add(new CodeNameModel("10", "October"));
        arrayList2.add(new CodeNameModel("11", "November"));
        arrayList2.add(new CodeNameModel("12", "December"));
        // Current year followed by the 20 years before it
        int i = Calendar.getInstance().get(1);
        final ArrayList arrayList3 = new ArrayList();
        arrayList3.add(new CodeNameModel(UiHelper.appendIndex("", i), UiHelper.appendIndex("", i)));
        // The decrement comes before each add, so the list holds 21 entries, and the last is 20
        // years before the first.
        for (int i2 = 0; i2 < 20; i2++) {
            i--;
            arrayList3.add(new CodeNameModel(UiHelper.appendIndex("", i), UiHelper.appendIndex("", i)));
        }
        // Sets selectedOption and decides which input rows are shown. Every branch clears
        // textView15 and textView18, so dates picked under Custom Dates never leak into another
        // mode.
        this.binding.spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Relies on arrayList being the same list given to adapter a2, so spinner
                // positions line up with entries.
                CodeNameModel codeNameModel = (CodeNameModel) arrayList.get(i);
                OverallAnalysisReportActivity.this.selectedOption = Integer.parseInt(codeNameModel.getCode());
                OverallAnalysisReportActivity overallAnalysisReportActivity = OverallAnalysisReportActivity.this;
                int e1 =overallAnalysisReportActivity.selectedOption;
                // Select (0) hides every input row and also linearLayout19, which holds the submit
                // and cancel controls.
                if (e1 == 0) {
                    overallAnalysisReportActivity.binding.textView7.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout8.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.textView10.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout11.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.textView13.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout14.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.textView16.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout17.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.linearLayout19.setVisibility(View.GONE);

                    overallAnalysisReportActivity.binding.textView15.setText("");
                    overallAnalysisReportActivity.binding.textView18.setText("");
                } else if (e1 == 1) {
                    overallAnalysisReportActivity.binding.textView7.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout8.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.textView10.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout11.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.textView13.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout14.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.textView16.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout17.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.linearLayout19.setVisibility(View.VISIBLE);

                    overallAnalysisReportActivity.binding.textView15.setText("");
                    overallAnalysisReportActivity.binding.textView18.setText("");

                } else if (e1 == 2 || e1 == 3) {
                    overallAnalysisReportActivity.binding.textView7.setVisibility(View.VISIBLE);
                    overallAnalysisReportActivity.binding.relativeLayout8.setVisibility(View.VISIBLE);
                    overallAnalysisReportActivity.binding.textView10.setVisibility(View.VISIBLE);
                    overallAnalysisReportActivity.binding.relativeLayout11.setVisibility(View.VISIBLE);
                    overallAnalysisReportActivity.binding.textView13.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout14.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.textView16.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout17.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.linearLayout19.setVisibility(View.VISIBLE);

                    overallAnalysisReportActivity.binding.textView15.setText("");
                    overallAnalysisReportActivity.binding.textView18.setText("");

                } else if(e1 == 4) {
                    overallAnalysisReportActivity.binding.textView7.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout8.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.textView10.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.relativeLayout11.setVisibility(View.GONE);
                    overallAnalysisReportActivity.binding.textView13.setVisibility(View.VISIBLE);
                    overallAnalysisReportActivity.binding.relativeLayout14.setVisibility(View.VISIBLE);
                    overallAnalysisReportActivity.binding.textView16.setVisibility(View.VISIBLE);
                    overallAnalysisReportActivity.binding.relativeLayout17.setVisibility(View.VISIBLE);

                    overallAnalysisReportActivity.binding.textView15.setText("");
                    overallAnalysisReportActivity.binding.textView18.setText("");
                    overallAnalysisReportActivity.binding.linearLayout19.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Stores both the numeric month code for the request and its name for the report adapter.
        this.binding.spinner9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                CodeNameModel codeNameModel = (CodeNameModel) arrayList2.get(i);
                OverallAnalysisReportActivity.this.selectedMonth = Integer.parseInt(codeNameModel.getCode());
                OverallAnalysisReportActivity.this.selectedMonthName = codeNameModel.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.binding.spinner12.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                CodeNameModel codeNameModel = (CodeNameModel) arrayList3.get(i);
                // Parses the year entry's code back into an int. The entry was built from an int,
                // so the parse matches it.
                OverallAnalysisReportActivity.this.selectedYear = Integer.parseInt(codeNameModel.getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The listeners are attached before the adapters, so any selection event the spinners
        // raise once populated is already handled.
        SimpleSpinnerAdapter a2 = new SimpleSpinnerAdapter(this.activity, R.layout.spinner_label_item, arrayList);
        this.binding.spinner6.setAdapter(a2);
        SimpleSpinnerAdapter a3 = new SimpleSpinnerAdapter(this.activity, R.layout.spinner_label_item, arrayList2);
        this.binding.spinner9.setAdapter(a3);
        SimpleSpinnerAdapter a4 = new SimpleSpinnerAdapter(this.activity, R.layout.spinner_label_item, arrayList3);
        this.binding.spinner12.setAdapter(a4);
        // Opens a date picker preset to today. The chosen day is written to textView15 as
        // dd/MM/yyyy, the format that submit parses.
        this.binding.relativeLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar instance = Calendar.getInstance();
                int i = instance.get(1);
                new DatePickerDialog(OverallAnalysisReportActivity.this.activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                        String str = "";
                        try {
                            // The picker's month is zero-based, hence the +1. Day 5, month index 2
                            // and year Y build "5/3/Y", which the parse and format below turn into
                            // "05/03/Y".
                            String str2 = i3 + "/" + (i2 + 1) + "/" + i;
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            str = simpleDateFormat.format(simpleDateFormat.parse(str2));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        OverallAnalysisReportActivity.this.binding.textView15.setText(str);
                    }
                }, i, instance.get(2), instance.get(5)).show();
            }
        });
        // Same as the from-date picker, but it writes the chosen day to textView18, the to-date
        // field.
        this.binding.relativeLayout17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar instance = Calendar.getInstance();
                int i = instance.get(1);
                new DatePickerDialog(OverallAnalysisReportActivity.this.activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                        String str = "";
                        try {
                            String str2 = i3 + "/" + (i2 + 1) + "/" + i;
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            str = simpleDateFormat.format(simpleDateFormat.parse(str2));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        OverallAnalysisReportActivity.this.binding.textView18.setText(str);
                    }
                }, i, instance.get(2), instance.get(5)).show();
            }
        });
        // textView20 leaves the screen without requesting anything.
        this.binding.textView20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverallAnalysisReportActivity.this.finish();
            }
        });
        // Submit. Custom Dates (4) is validated first, then weekly, monthly and overall each build
        // a request, and Select (0) only shows an alert.
        this.binding.textView21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverallAnalysisReportActivity overallAnalysisReportActivity = OverallAnalysisReportActivity.this;
                int i =overallAnalysisReportActivity.selectedOption;
                if (i != 4) {
                    if (i == 3) {
                        // The weekly request carries the same month and year as the monthly one.
                        // Only the option string differs.
                        OverallAnalysisReportRequest overallAnalysisReportRequest = new OverallAnalysisReportRequest();
                        overallAnalysisReportRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                        overallAnalysisReportRequest.setSelectedOption("weekly");
                        overallAnalysisReportRequest.setSelectedMonth(OverallAnalysisReportActivity.this.selectedMonth);
                        overallAnalysisReportRequest.setSelectedYear(OverallAnalysisReportActivity.this.selectedYear);
                        overallAnalysisReportRequest.setCommandType("get_analysis_report_data");
                        OverallAnalysisReportActivity overallAnalysisReportActivity2 = OverallAnalysisReportActivity.this;
                        // The numeric option is passed alongside the request, which already holds
                        // its own option string.
                        overallAnalysisReportActivity2.presenter.fetchAnalysisReport(overallAnalysisReportRequest, overallAnalysisReportActivity2.selectedOption);
                    } else if (overallAnalysisReportActivity.selectedOption == 2) {
                        OverallAnalysisReportRequest overallAnalysisReportRequest2 = new OverallAnalysisReportRequest();
                        overallAnalysisReportRequest2.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                        overallAnalysisReportRequest2.setSelectedOption("monthly");
                        overallAnalysisReportRequest2.setSelectedMonth(OverallAnalysisReportActivity.this.selectedMonth);
                        overallAnalysisReportRequest2.setSelectedYear(OverallAnalysisReportActivity.this.selectedYear);
                        overallAnalysisReportRequest2.setCommandType("get_analysis_report_data");
                        OverallAnalysisReportActivity overallAnalysisReportActivity3 = OverallAnalysisReportActivity.this;
                        overallAnalysisReportActivity3.presenter.fetchAnalysisReport(overallAnalysisReportRequest2, overallAnalysisReportActivity3.selectedOption);
                    } else if (overallAnalysisReportActivity.selectedOption == 1) {
                        // The overall request sends no month or year, so whatever the spinners
                        // hold is ignored.
                        OverallAnalysisReportRequest overallAnalysisReportRequest3 = new OverallAnalysisReportRequest();
                        overallAnalysisReportRequest3.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                        overallAnalysisReportRequest3.setSelectedOption("overall");
                        overallAnalysisReportRequest3.setCommandType("get_analysis_report_data");
                        OverallAnalysisReportActivity overallAnalysisReportActivity4 = OverallAnalysisReportActivity.this;
                        overallAnalysisReportActivity4.presenter.fetchAnalysisReport(overallAnalysisReportRequest3, overallAnalysisReportActivity4.selectedOption);

                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(OverallAnalysisReportActivity.this.activity, "Please select option from Dropdown");
                    }
                } else if (app.reports.UiHelper.textEquals(overallAnalysisReportActivity.binding.textView15, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(OverallAnalysisReportActivity.this.activity, "Please select FromDate");
                } else if (app.reports.UiHelper.textEquals(OverallAnalysisReportActivity.this.binding.textView18, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(OverallAnalysisReportActivity.this.activity, "Please select ToDate");
                } else {
                    try {
                        // Both texts were written by the pickers in dd/MM/yyyy, the same pattern
                        // used here to parse them.
                        Date parseDate = DateUtils.parseDate(OverallAnalysisReportActivity.this.binding.textView15.getText().toString().trim(), "dd/MM/yyyy");
                        Date parseDate2 = DateUtils.parseDate(OverallAnalysisReportActivity.this.binding.textView18.getText().toString().trim(), "dd/MM/yyyy");
                        // after() is strict, so equal from and to dates pass and a one-day range
                        // is allowed.
                        if (parseDate.after(parseDate2)) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(OverallAnalysisReportActivity.this.activity, "FromDate can not be grater than ToDate");
                            return;
                        }
                        // The request takes yyyy-MM-dd, so "05/03/Y" is sent as "Y-03-05".
                        String reformatDate = DateUtils.reformatDate(OverallAnalysisReportActivity.this.binding.textView15.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
                        String reformatDate2 = DateUtils.reformatDate(OverallAnalysisReportActivity.this.binding.textView18.getText().toString().trim(), "dd/MM/yyyy", "yyyy-MM-dd");
                        OverallAnalysisReportRequest overallAnalysisReportRequest4 = new OverallAnalysisReportRequest();
                        overallAnalysisReportRequest4.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                        overallAnalysisReportRequest4.setSelectedOption("customdate");
                        overallAnalysisReportRequest4.setFromDate(reformatDate);
                        overallAnalysisReportRequest4.setToDate(reformatDate2);
                        overallAnalysisReportRequest4.setCommandType("get_analysis_report_data");
                        OverallAnalysisReportActivity overallAnalysisReportActivity5 = OverallAnalysisReportActivity.this;
                        overallAnalysisReportActivity5.presenter.fetchAnalysisReport(overallAnalysisReportRequest4, overallAnalysisReportActivity5.selectedOption);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The red flag panel stays hidden until documents load. textView34 hides it again.
        this.binding.relativeLayout30.setVisibility(View.GONE);
        this.binding.textView34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverallAnalysisReportActivity.this.binding.relativeLayout30.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the option, year, month name and date texts when the response arrives, not when submit
     * was pressed. For modes other than Custom Dates the date texts were cleared, so the adapter
     * receives empty strings.
     */
    @Override
    public final void onReportLoaded(ArrayList<ArrayList<AnalysisReportDetail>> arrayList) {
        String trimmedText = app.reports.UiHelper.getTrimmedText(this.binding.textView15);
        String trimmedText2 = app.reports.UiHelper.getTrimmedText(this.binding.textView18);
        this.detailAdapter = new AnalysisReportAdapter(this.activity, arrayList, this.selectedOption, this.selectedYear, this.selectedMonthName, trimmedText, trimmedText2, this);
        // A new LinearLayoutManager is set with each new adapter, as in the reset handler.
        this.binding.recyclerView26.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.recyclerView26.setAdapter(this.detailAdapter);
        this.binding.relativeLayout22.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the loader for red flag documents. Their list comes back in onRedFlagDocumentsLoaded.
     */
    @Override
    public final void onReportRefresh() {
        this.presenter.fetchRedFlagDocumentCount();
    }

    /**
     * Shows the given documents in recyclerView32 and reveals relativeLayout30, which textView34
     * hides.
     */
    @Override
    public final void onRedFlagDocumentsLoaded(ArrayList<PatientRedFlagDocumentModel> arrayList) {
        RedFlagDocumentAdapter redFlagDocumentAdapter = new RedFlagDocumentAdapter(this.activity, arrayList);
        this.binding.recyclerView32.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.recyclerView32.setAdapter(redFlagDocumentAdapter);
        this.binding.relativeLayout30.setVisibility(View.VISIBLE);
    }
}
