/*
 * Shows a patient's health card as a list, lets the doctor add health parameters and save edited
 * values, and exports the full tracker history as a spreadsheet to share. init binds the layout,
 * creates the presenter and asks it to load parameters. displayHealthCards then installs the list
 * adapter and keeps the same list for the duplicate-name check in the add popup. The add popup
 * fills its type spinner from a get_healthtype request, and the change button posts the adapter's
 * changed rows with add_patient_healthdetails. Tapping the title fetches get_full_tracker_report
 * and passes the result to createExcel. Each request shows the shared loader, acts on a body only
 * after RequestSigner verifies it, and reports a network failure in an alert dialog.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerDateTimeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerReportHistoryModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerReportListModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerReportRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerReportResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.healthcard.OptionType;
import apps.driefcasefordoctors.com.healthcard.OptionTypeCustomAdapter;
import apps.driefcasefordoctors.com.healthcard.ParamaterTypeRequestModel;
import apps.driefcasefordoctors.com.healthcard.ParameterTypeResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jxl.write.WriteException;

import app.databinding.ListScreenBinding;

import jxl.Workbook;

import app.reports.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Fragment whose list rows are PatientHealthCardModel items; it is its own click listener for the
 * two bottom buttons.
 */
public class PatientHealthFragment extends BaseBindingFragment implements View.OnClickListener

{

    /**
     * Same list object handed to the adapter in displayHealthCards, so it holds the rows currently
     * shown; the add popup compares new names against its keys.
     */
    ArrayList<PatientHealthCardModel> arrayList;
    ListScreenBinding mBinding;
    Button updateButton, addButton;

    /**
     * Raw list of OptionType entries; spinner positions index it directly, so its order must match
     * the adapter built from it.
     */
    List optionTypeList = new ArrayList();
    Spinner options;
    /**
     * Health type id and type from the last spinner selection in the add popup; both start empty
     * and are sent with the new parameter name, so a save before any selection event sends empty
     * strings.
     */
    String id = "", type = "";
    /**
     * Built in init and reused by the add popup and resetFormData, so init must run before either
     * of them.
     */
    PatientHealthFragmentPresenter patientHealthFragmentPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_patient_health;
    }

    @Override
    public void init(ViewDataBinding bind) {
        // The cast throws ClassCastException unless the binding passed in is a ListScreenBinding.
        ListScreenBinding binding = (ListScreenBinding) bind;
        mBinding = binding;

        updateButton = mBinding.closeButton;
        addButton = mBinding.openButton;
        patientHealthFragmentPresenter = new PatientHealthFragmentPresenter(mContext, getActivity(), this);
        EvraVoDoctorApplication.initAnalytics(getActivity());
        // Kept for the popup heading in openPopupForHealthCard.
        typeface = EvraVoDoctorApplication.getPrimaryTypeface();

        // Loads the card data as soon as the view is bound; resetFormData repeats this same call
        // after a successful save.
        patientHealthFragmentPresenter.getHealthParamters();


        mBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // A title tap starts the spreadsheet export.
                    checkPermissionforStorage();

            }
        });
        updateButton.setOnClickListener(this);
        addButton.setOnClickListener(this);


    }

    /**
     * Starts the export directly; nothing here checks or requests a permission, and the workbook
     * is written under the app's internal files directory.
     */
    private void checkPermissionforStorage() {
        getTrackerReport();

    }

    Typeface typeface;


    @Override
    public void onClick(View v) {
        // Routes clicks by view id: open_button opens the add popup and btn_change_password
        // submits the adapter's changed rows; any other id does nothing.
        switch (v.getId()) {
            case R.id.open_button:
                openPopupForHealthCard();
                break;
            case R.id.btn_change_password:
                // adapter is assigned in displayHealthCards, so this branch needs the card list to
                // have been displayed first.
                updateData(adapter.getChangedDataList());
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the value taken from getActivity at construction with the attached context; the
        // dialogs, loader and adapter use mContext from then on.
        mContext = context;
    }

    Typeface mTypeface = EvraVoDoctorApplication.getPrimaryTypeface();;
    Context mContext = getActivity();

    public void openPopupForHealthCard() {
        try {
            // A new dialog is built on each open, and options is reassigned below, so the spinner
            // field points at the newest popup.
            final Dialog mDialog = new Dialog(mContext);
            mDialog.setContentView(R.layout.pop_up_for_health_card);
            final TextView heathParameterName = mDialog.findViewById(R.id.heathParameterName);
            TextView headingName = mDialog.findViewById(R.id.popUptitleText);
            headingName.setTypeface(typeface);

            options = mDialog.findViewById(R.id.options);

            options.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position indexes optionTypeList, which lines up because
                    // getParameterTypes builds the spinner adapter from that same list.
                    OptionType optionType = (OptionType) optionTypeList.get(i);
                    id = optionType.getId();
                    type = optionType.getType();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // Button declaration on popup
            Button save_button = mDialog.findViewById(R.id.save_button);
            Button cancel_button = mDialog.findViewById(R.id.cancel_button);
            heathParameterName.setText("");
            // Called after options is assigned because the response callback sets its adapter on
            // options; the list arrives asynchronously, so the spinner stays empty until then.
            getParameterTypes();


            save_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UiHelper.textEquals(heathParameterName, "")) {
                        // The trimmed input is compared case-insensitively with existing keys, so
                        // "Weight" and " weight " count as the same. The save happens only after
                        // the last entry has been compared without a match. When arrayList is
                        // empty the name is saved directly.
                        if (arrayList.isEmpty()) {
                            // Sends the trimmed name with an empty value plus the currently
                            // selected type id and type.
                            patientHealthFragmentPresenter.saveDoctorParamterName(UiHelper.getTrimmedText(heathParameterName), "", id, type);
                            mDialog.dismiss();
                            return;
                        }
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (arrayList.get(i).getHealthParameterKey().equalsIgnoreCase(heathParameterName.getText().toString().trim())) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Health Parameter Already Exist!!");
                                return;
                            } else {
                                if (i == arrayList.size() - 1) {


                                    patientHealthFragmentPresenter.saveDoctorParamterName(UiHelper.getTrimmedText(heathParameterName), "", id, type);
                                    mDialog.dismiss();
                                }
                            }
                        }

                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Enter Attribute Name.");
                    }

                }
            });


            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            // An exception anywhere above is caught below, and the popup is then not shown.
            mDialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void getParameterTypes() {
        // Offline, no loader appears and the user gets an alert instead.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(getActivity()).show();
            final ParamaterTypeRequestModel paramaterTypeRequestModel = new ParamaterTypeRequestModel();
            // A null health type id goes with get_healthtype to fetch the type list; the same
            // model is serialized for getClient and also passed to the call.
            paramaterTypeRequestModel.setCommandType("get_healthtype");
            paramaterTypeRequestModel.setHealthTypeId(null);

            ApiClientProvider.newInstance().
                    getClient(new Gson().toJson(paramaterTypeRequestModel)).
                    getParamterType(paramaterTypeRequestModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Dismissed first so the loader closes on every response, including
                    // unsuccessful HTTP ones, which then end without any message.
                    LoaderDialog.getInstance(getActivity()).dismiss();
                    if (response.isSuccessful()) {
                        ParameterTypeResponseModel responseModel = new ParameterTypeResponseModel();
                        responseModel = new Gson().fromJson(response.body(), ParameterTypeResponseModel.class);
                        // The body is parsed before the signature check, but its content is used
                        // only when verifyResponse returns true.
                        boolean verified = new RequestSigner().verifyResponse(response, response.body());
                        responseModel.toString();
                        if (verified) {
                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), responseModel.getMessage());
                            } else {
                                if (responseModel.getResult() != null) {
                                    // Cleared before refilling so repeated opens do not accumulate
                                    // types; each OptionType gets the type name first and its id
                                    // second.
                                    optionTypeList.clear();
                                    optionTypeList.toString();

                                    for (int i = 0; i < responseModel.getResult().getHealthTypeList().size(); i++) {
                                        optionTypeList.add(new OptionType(responseModel.getResult().getHealthTypeList().get(i).getHealthType(), responseModel.getResult().getHealthTypeList().get(i).getHealthTypeId()));

                                    }
                                    optionTypeList.toString();
                                    // A new adapter per response, bound to the list that
                                    // onItemSelected reads from.
                                    OptionTypeCustomAdapter adapter = new OptionTypeCustomAdapter(getActivity(), R.layout.spinner_options_custom_layout, optionTypeList, getResources());

                                    options.setAdapter(adapter);
                                }
                            }
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Unauthorized Access!");
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure also closes the loader before the alert, so it never
                    // stays open.
                    LoaderDialog.getInstance(getActivity()).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Check your internet connection");
                }
            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please Check your internet connection");
        }

    }

    NewAdapter adapter;

    public void displayHealthCards(ArrayList<PatientHealthCardModel> mListHealthCardData) {

          // Each call replaces the adapter, dropping whatever changed rows the previous adapter
          // had collected.
          adapter = new NewAdapter(mContext, mListHealthCardData, this);
          mBinding.itemList.setAdapter(adapter);

          // Stored after the adapter is set, so the duplicate check and the list shown share one
          // list object.
          this.arrayList = mListHealthCardData;
    }


    public void updateData(final ArrayList<PatientHealthCardModel> changedDataList) {
        // Dismissing before showcancelable leaves a single loader on screen even if one was
        // already open; the offline branch below closes it again without a message.
        LoaderDialog.getInstance(mContext).dismiss();
        LoaderDialog.getInstance(mContext).showcancelable();

        if (NetworkUtils.isNetworkConnected()) {
            final UpdateHealthCardRequest model = new UpdateHealthCardRequest();
            // The request carries only the rows the adapter reports as changed, plus patient,
            // doctor and master doctor ids read from the application at call time.
            model.setCommandType("add_patient_healthdetails");
            model.setRecentHealthDetailList(changedDataList);
            model.setPatientId(EvraVoDoctorApplication.getPatientId());
            model.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            model.setNewVersion(true);
            Call<String> call = ApiClientProvider.newInstance().
                    getClient(AppUtils.getGson().toJson(model)).
                    updatePatientHealthCard(model);
            String modelJson = new Gson().toJson(model);


            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {

                    LoaderDialog.getInstance(mContext).dismiss();
                    // Continues only when MiscUtils judges the response successful; a failed
                    // signature check after that ends without a message.
                    if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(mContext))) {
                        UpdateHealthCardResponseModel responseModel;
                        responseModel = new UpdateHealthCardResponseModel();
                        responseModel = new Gson().fromJson(response.body(), UpdateHealthCardResponseModel.class);
                        boolean verified = new RequestSigner().verifyResponse(response, response.body());
                        if (verified) {

                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), responseModel.getMessage());
                            } else {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Health card save successfully");
                                // After the success alert the list redraws and resetFormData
                                // reloads the parameters through the presenter.
                                adapter.notifyDataSetChanged();
                                resetFormData();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(mContext).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), mContext.getResources().getString(R.string.ResponseFailed));
                }
            });
        } else {
            LoaderDialog.getInstance(mContext).dismiss();
        }
    }

    public void resetFormData() {
        patientHealthFragmentPresenter.getHealthParamters();

    }

    /**
     * Submits the adapter's changed rows exactly as the change button does.
     */
    public void setComment() {
        updateData(adapter.getChangedDataList());

    }




    /**
     * Reads a date string of epoch milliseconds wrapped in a 6-character prefix and a 2-character
     * suffix: "/Date(1000)/" leaves "1000" and gives a Date one second after the epoch. A shorter
     * string throws StringIndexOutOfBoundsException and non-digits throw NumberFormatException,
     * neither of which is a JsonParseException.
     */
    public class JsonDateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            String jsonStr = json.getAsJsonPrimitive().getAsString();
            long ts = Long.parseLong(jsonStr.substring(6, jsonStr.length() - 2));
            return new Date(ts);
        }
    }


    /**
     * Fetches the full tracker report for the current patient and hands three copied lists to
     * createExcel, which builds and shares the workbook.
     */
    public void getTrackerReport() {
        LoaderDialog.getInstance(mContext).dismiss();
        LoaderDialog.getInstance(mContext).showcancelable();

        // Fresh lists on each call, so a second export does not repeat rows from the first; final
        // because the callback fills them.
        final ArrayList<TrackerReportListModel> TrackerReportList = new ArrayList<>();
        final ArrayList<TrackerDateTimeModel> TrackerDateTimeList = new ArrayList<>();
        final ArrayList<TrackerReportHistoryModel> TrackerReportHistoryList = new ArrayList<>();

        if (NetworkUtils.isNetworkConnected()) {
            TrackerReportRequestModel model = new TrackerReportRequestModel();
            model.setCommandType("get_full_tracker_report");
            model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            model.setPatientId(EvraVoDoctorApplication.getPatientId());
            // The doctor id from the application goes into the doctor-assistant field of the
            // request.
            model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            Call<String> call = ApiClientProvider.newInstance().
                    getClient(AppUtils.getGson().toJson(model)).
                    getTrackerReport(model);
            Gson modelJson = new Gson();
            modelJson.toJson(model);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {

                    LoaderDialog.getInstance(mContext).dismiss();
                    if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(mContext))) {
                        TrackerReportResponseModel trackerReportResponseModel = new TrackerReportResponseModel();
                        trackerReportResponseModel = new Gson().fromJson(response.body(), TrackerReportResponseModel.class);
                        boolean verified = new RequestSigner().verifyResponse(response, response.body());
                        if (verified) {

                            // The report list decides the column order, the history list supplies
                            // the cell values and the date-time list supplies one row each; here
                            // each server entry is copied into a local model.
                            for (int i = 0; i <  trackerReportResponseModel.getResult().getTrackerReportList().size(); i++) {
                                final TrackerReportListModel model1 = new TrackerReportListModel(
                                         trackerReportResponseModel.getResult().getTrackerReportList().get(i).getHealthDetailId(),
                                         trackerReportResponseModel.getResult().getTrackerReportList().get(i).getHealthMasterId(),
                                         trackerReportResponseModel.getResult().getTrackerReportList().get(i).getHealthTypeId(),
                                         trackerReportResponseModel.getResult().getTrackerReportList().get(i).getHealthType(),
                                         trackerReportResponseModel.getResult().getTrackerReportList().get(i).getHealthParameterKey(),
                                         trackerReportResponseModel.getResult().getTrackerReportList().get(i).getHealthDetailValue(),
                                         trackerReportResponseModel.getResult().getTrackerReportList().get(i).getHealthDetailComment(),
                                         trackerReportResponseModel.getResult().getTrackerReportList().get(i).getHealthDateTime());

                                TrackerReportList.add(model1);

                            }

                            for (int j = 0; j <  trackerReportResponseModel.getResult().getTrackerReportHistoryList().size(); j++) {
                                final TrackerReportHistoryModel model2 = new TrackerReportHistoryModel(
                                         trackerReportResponseModel.getResult().getTrackerReportHistoryList().get(j).getHealthDetailId(),
                                         trackerReportResponseModel.getResult().getTrackerReportHistoryList().get(j).getHealthMasterId(),
                                         trackerReportResponseModel.getResult().getTrackerReportHistoryList().get(j).getHealthTypeId(),
                                         trackerReportResponseModel.getResult().getTrackerReportHistoryList().get(j).getHealthParameterKey(),
                                         trackerReportResponseModel.getResult().getTrackerReportHistoryList().get(j).getHealthDetailValue(),
                                         trackerReportResponseModel.getResult().getTrackerReportHistoryList().get(j).getHealthDetailComment(),
                                         trackerReportResponseModel.getResult().getTrackerReportHistoryList().get(j).getHealthDate(),
                                         trackerReportResponseModel.getResult().getTrackerReportHistoryList().get(j).getHealthTime());

                                TrackerReportHistoryList.add(model2);

                            }
                            for (int k = 0; k <  trackerReportResponseModel.getResult().getTrackerDateTimeList().size(); k++) {
                                final TrackerDateTimeModel model3 = new TrackerDateTimeModel(
                                         trackerReportResponseModel.getResult().getTrackerDateTimeList().get(k).getHealthDate(),
                                         trackerReportResponseModel.getResult().getTrackerDateTimeList().get(k).getHealthTime());
                                TrackerDateTimeList.add(model3);
                            }
                            // Runs only after signature verification and all three copies; an
                            // unsuccessful or unverified response produces no file and no chooser.
                            createExcel(TrackerReportList, TrackerReportHistoryList, TrackerDateTimeList);

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(mContext).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), mContext.getResources().getString(R.string.ResponseFailed));
                }
            });
        } else {
            LoaderDialog.getInstance(mContext).dismiss();
        }
    }

    private void createExcel(ArrayList<TrackerReportListModel> TrackerReportList, ArrayList<TrackerReportHistoryModel> TrackerReportHistoryList, ArrayList<TrackerDateTimeModel> TrackerDateTimeList) {

        // Always Tracker.xls in the internal files directory, so every export uses the same path.
        String path = getContext().getFilesDir().getAbsolutePath() + "/Tracker.xls";
        File file = new File(path);
        WritableWorkbook exporter = null;
        boolean written = false;

        try {

            exporter = Workbook.createWorkbook(file);
            WritableSheet sheetExporter = exporter.createSheet("Sheet1", 0);

            int colNum = 0;
            int rowNum = 0;
            // Header row 0 holds Date and Time in columns 0 and 1, then a key column and a Comment
            // column per report entry, so two entries fill columns 2 to 5.
            sheetExporter.addCell(new Label(colNum, rowNum, "Date"));
            colNum++;
            sheetExporter.addCell(new Label(colNum, rowNum, "Time"));
            colNum++;
            for (int i = 0; i < TrackerReportList.size(); i++) {
                sheetExporter.addCell(new Label(colNum, rowNum, TrackerReportList.get(i).getHealthParameterKey()));
                colNum++;
                sheetExporter.addCell(new Label(colNum, rowNum, "Comment"));
                colNum++;
            }

            rowNum++;
            colNum = 0;


            // one row per date/time; each parameter fills a value and a comment column, left empty when not recorded
            for (int t = 0; t < TrackerDateTimeList.size(); t++) {
                colNum = 0;
                // colNum is reset for each row and stays at 1 after Time, so each parameter begins
                // by stepping to its own value column.
                sheetExporter.addCell(new Label(colNum, rowNum, TrackerDateTimeList.get(t).getHealthDate()));
                colNum++;
                sheetExporter.addCell(new Label(colNum, rowNum, TrackerDateTimeList.get(t).getHealthTime()));

                for (int i = 0; i < TrackerReportList.size(); i++) {
                    // With params A, B, C and a match only for A and C: A moves 1 to 2 for the
                    // value and 3 for the comment, B finds none and jumps 3 to 5, C writes 6 and
                    // 7, lining up with the header columns.
                    for (int j = 0; j < TrackerReportHistoryList.size(); j++) {
                        if (TrackerReportList.get(i).getHealthParameterKey().equals(TrackerReportHistoryList.get(j).getHealthParameterKey()) && TrackerDateTimeList.get(t).getHealthDate().equals(TrackerReportHistoryList.get(j).getHealthDate()) && TrackerDateTimeList.get(t).getHealthTime().equals(TrackerReportHistoryList.get(j).getHealthTime())) {
                            colNum++;

                            // '#' becomes '/' and '$' is dropped, so "120#80$" is written as
                            // "120/80".
                            String str = TrackerReportHistoryList.get(j).getHealthDetailValue().replace("#", "/");
                            str = str.replace("$", "");
                            sheetExporter.addCell(new Label(colNum, rowNum, str));
                            colNum++;
                            sheetExporter.addCell(new Label(colNum, rowNum, TrackerReportHistoryList.get(j).getHealthDetailComment()));
                            // Stops at the first history entry matching key, date and time; a
                            // later duplicate for the same cell is ignored.
                            break;
                        } else {
                            // Only the last unmatched comparison moves the cursor, by two, leaving
                            // both columns of a missing value blank; with an empty history list
                            // this loop never runs and the row gets only its date and time.
                            if (j == TrackerReportHistoryList.size() - 1) {
                                colNum += 2;
                            }
                        }
                    }
                }
                rowNum++;
            }

            exporter.write();
            // Set only after write returns, so a write exception leaves it false and no share
            // happens.
            written = true;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } finally {
            // exporter stays null when createWorkbook throws, so close is attempted only for
            // an opened workbook. When it is, it runs whether or not write succeeded.
            if (exporter != null) {
                try {
                    exporter.close();
                } catch (IOException e) {
                    // A failed close also cancels the share, since the file may be incomplete.
                    written = false;
                    e.printStackTrace();
                } catch (WriteException e) {
                    written = false;
                    e.printStackTrace();
                }
            }

            // The authority must be the package name plus ".provider", declared for a FileProvider
            // whose paths cover the files directory; otherwise getUriForFile throws
            // IllegalArgumentException. The share chooser opens only when the workbook was
            // written and closed.
            if (written) {
            Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The MIME type lets receiving apps recognise the attachment as an Excel workbook.
            sendIntent.setType("application/vnd.ms-excel");
            if (fileUri != null) {
                sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }


            // The chooser lists the apps that handle ACTION_SEND for this type, with the given
            // title text.
            startActivity(Intent.createChooser(sendIntent, "Sending email..."));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 with the first result granted reruns the export; a denial or an empty
        // result array does nothing.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
             {
                 getTrackerReport();
             }

        }
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies empty creation extras, so view models built with the default factory get none
        // of the usual entries, such as this fragment's arguments.
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
