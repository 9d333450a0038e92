/*
 * Shows a patient's vaccination schedule as an expandable list grouped by age group, and can
 * request a PDF of it. init reads the patient id and stored birth date from the application. With
 * a usable date it calls checkBirthdateAndLoad; otherwise it shows a picker whose confirm handler
 * saves a date and calls the same method. Only a patient under 12 is loaded: fetchPatientVaccines
 * groups the patient's rows into headers and a child map, then requests the common vaccine list,
 * whose callback builds the adapter. The icon view leads through the storage-permission check to
 * fetchAllVaccines, which repeats the member request with PDF generation on.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.model.RequestGetAllVaccineListModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestPatientVaccineListModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientVaccineListModel;
import apps.driefcasefordoctors.com.dashboard.model.VaccineBean;
import apps.driefcasefordoctors.com.dashboard.model.VaccineChildBean;
import apps.driefcasefordoctors.com.dashboard.model.VaccineListModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.patientform.DashboardHost;
import app.databinding.ExpandableListBinding3;
import app.util2.AppUtils2;
import app.util2.CryptoUtils;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import patientform.PatientInfoFragment;
import R.ResponseHelper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientVaccineListFragment extends BaseBindingFragment implements DashboardHost {

    /**
     * The single permission requested, always with code 2, which onRequestPermissionsResult
     * matches.
     */
    private static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    ExpandableListBinding3 binding;
    ExpandableListView vaccineList;
    /**
     * Keyed by AgeGroupID, each value holding that group's VaccineChildBean rows in server order;
     * it is replaced wholesale on each successful fetch.
     */
    HashMap<String, List<VaccineChildBean>> childVaccineMap = new HashMap<>();
    /**
     * One VaccineBean header per age group, in the order the groups first appear; ageGroupIds
     * keeps the same ids in the same order.
     */
    ArrayList<VaccineBean> vaccines = new ArrayList<>();
    /**
     * Filled by AllVaccineCallback and never cleared in this class, so repeated loads append to
     * it.
     */
    ArrayList<VaccineListModel> allVaccines = new ArrayList<>();
    ArrayList<String> ageGroupIds = new ArrayList<>();
    /**
     * birthDate's initial text is overwritten in init before any read; after that it holds
     * dd-MMM-yyyy text, the form checkBirthdateAndLoad can parse.
     */
    String memberId = "", birthDate = "02/03/2015", vaccineSummary = "";
    String userId = "";
    MessagesDataSource messagesSource;
    /**
     * Created in init; fetchAllVaccines and AllVaccineCallback pass it to their callbacks and cast
     * its context to Activity.
     */
    PatientDashboardReceiver presenter;
    File pdfFile = null;
    private PatientInfoActions listener;
    String patientName;

    /**
     * Decrypts the whole stream with AES, using a key decoded from keyBase64, and writes the
     * plaintext to destinationFile in reads of up to 1 MiB. Closing the CipherOutputStream writes
     * the final block and closes the file stream. Returns the same File it was given.
     */
    public static File decryptToFile(String keyBase64, File destinationFile, InputStream inputStream)
            throws Exception {
        byte[] key = CryptoUtils.decodeKey(keyBase64);
        SecretKeySpec secretKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, secretKey);

        FileOutputStream outputStream = new FileOutputStream(destinationFile);
        CipherOutputStream cipherOutputStream = new CipherOutputStream(
                outputStream, cipher);
        byte[] buf = new byte[1048576];
        int l;
        while ((l = inputStream.read(buf, 0, buf.length)) != -1) {
            cipherOutputStream.write(buf, 0, l);
        }
        cipherOutputStream.close();
        inputStream.close();

        return destinationFile;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.expandable_list;
    }

    public final void checkStoragePermission() {
        // Whether or not a rationale should be shown, the same request with code 2 is made; the
        // grant arrives in onRequestPermissionsResult, while an already-held permission fetches at
        // once.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(permissions, 2);
            } else {
                requestPermissions(permissions, 2);
            }
        } else {
            fetchAllVaccines();
        }
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        binding = (ExpandableListBinding3) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(requireActivity());
        AppUtils2.applyTypeface(binding.rootLayout, EvraVoDoctorApplication.getSecondaryTypeface());
        vaccineList = binding.expandableList;
        binding.titleText.setText(new StringBuilder().append("Vaccines : ").append(vaccineSummary).toString());

        // Both ids take the patient id; userId goes into requests and memberId into the headers
        // and adapter.
        userId = EvraVoDoctorApplication.getPatientId();
        memberId = EvraVoDoctorApplication.getPatientId();
        // getPendingEmail holds the dd-MMM-yyyy birth date saved by BirthdateConfirmListener.
        birthDate = EvraVoDoctorApplication.getPendingEmail();
        Log.v("PatientVaccineList", "DOB : " + PatientInfoFragment.getBirthDate());
        messagesSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        // The presenter must exist before any load starts, since the fetch callbacks use it.
        presenter = new PatientDashboardReceiver(getContext(), this);
        // Blank text and the literal "null" count as missing and lead to the picker instead of
        // loading.
        if (birthDate != null && !birthDate.trim().equals("") && !birthDate.trim().equals("null")) {
            checkBirthdateAndLoad();
        } else {
            final Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_date_pickerlayout);
            final DatePicker picker = dialog.findViewById(R.id.simpleDatePicker);
            Button btn_Ok = dialog.findViewById(R.id.btn_ok);
            Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
            btn_Ok.setOnClickListener(new BirthdateConfirmListener(this, dialog, picker));
            btn_cancel.setOnClickListener(new DialogDismissListener(dialog));
            // Not cancelable, so back or outside taps can't close it; only the two buttons can.
            dialog.setCancelable(false);
            dialog.show();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int displayWidth = displayMetrics.widthPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Width is set after show, from a copy of the window's current attributes; at 0.8 a
            // 1080-pixel-wide display gives an 864-pixel dialog.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            int dialogWindowWidth = (int) (displayWidth * 0.8f);

            layoutParams.width = dialogWindowWidth;
            dialog.getWindow().setAttributes(layoutParams);
        }
        // The icon starts the PDF path through the permission check.
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStoragePermission();
            }
        });
    }

    /**
     * Decides from birthDate whether the patient gets the vaccine list. The split needs at least
     * three dash-separated parts with a numeric third part, so slash-separated text throws here
     * and shows invalid_dob. A failed parse leaves date null, and calculateAge then throws into
     * the same outer catch, as does a future date.
     */
    public final void checkBirthdateAndLoad() {
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        try {
            String[] dateParts = Pattern.compile("-").split(birthDate);

            int year = Integer.parseInt(dateParts[2]);
            String dateString = birthDate;
            DateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
            Date date = null;
            try {
                date = format.parse(dateString);
            } catch (Exception e) {
            }

            int age = calculateAge(date);
            // Under 12 loads the schedule; 12 or older shows an alert and, when the info form's
            // views exist, hides the status view, sets the form's weight sum to 4 and asks the
            // host activity to show medications.
            if (age < 12) {
                fetchPatientVaccines();
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(requireActivity(), "Vaccine available only for child below 12 years.");
                if (PatientInfoFragment.getFormLayout() != null && PatientInfoFragment.getStatusView() != null) {
                    PatientInfoFragment.getStatusView().setVisibility(View.GONE);
                    PatientInfoFragment.getFormLayout().setWeightSum(4);
                    // listener must already be set through setListener; otherwise this access
                    // throws into the outer catch.
                    if (listener.activity != null)
                        ((PatientInfoActivity) listener.activity).showMedications();
                }
            }
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(requireActivity(), getString(R.string.invalid_dob));
        }
    }

    /**
     * Parses input_date with one pattern and prints it with another, both in the default locale;
     * with MM/dd/yyyy in and dd-MMM-yy out, 03/05/yyyy becomes 05-Mar-yy in an English locale.
     * Callers check for null or empty input first.
     */
    public final String formatDate(String input_date, String input_format, String output_format) {
        Date date = new Date();
        try {
            date = new SimpleDateFormat(input_format).parse(input_date);
        } catch (ParseException e) {
            // unparseable input falls back to the current date
        }

        String formattedDate = new SimpleDateFormat(output_format).format(date);
        return formattedDate;
    }

    /**
     * Requests the patient's own vaccine rows and rebuilds the grouped data from them; offline it
     * does nothing, not even an alert.
     */
    public final void fetchPatientVaccines() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(requireActivity()).show();
            RequestPatientVaccineListModel requestPatientVaccineListModel = new RequestPatientVaccineListModel();
            requestPatientVaccineListModel.setCommandType("get_all_vaccine_by_member");
            requestPatientVaccineListModel.setUserId(userId);
            Log.v("PatientVaccineList", "Patient Vaccine Request : " + new Gson().toJson(requestPatientVaccineListModel));
            ApiClientProvider.newInstance().getClient(new Gson().toJson(requestPatientVaccineListModel)).onGetPatientVaccineList(requestPatientVaccineListModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance().dismiss();
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        ResponsePatientVaccineListModel responsePatientVaccineListModel = new ResponsePatientVaccineListModel();
                        responsePatientVaccineListModel = new Gson().fromJson(response.body(), ResponsePatientVaccineListModel.class);
                        Log.v("PatientVaccineList", new StringBuilder().append("Patient Vaccine Response : ").append(new Gson().toJson(responsePatientVaccineListModel)).toString());
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (responsePatientVaccineListModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(requireActivity(), responsePatientVaccineListModel.getMessage());
                            } else if (responsePatientVaccineListModel.getResult() != null) {
                                // All three collections are replaced rather than cleared, so a
                                // reload starts from empty data.
                                childVaccineMap = new HashMap<>();
                                vaccines = new ArrayList<>();
                                ageGroupIds = new ArrayList<>();
                                List<VaccineChildBean> vaccineChildBeans = new ArrayList<>();
                                String currentAgeGroup = "";
                                // Rows must arrive grouped by AgeGroupID, since each change of
                                // group closes the previous list into the map and opens a new
                                // header. For groups A, A, B, row 2 stores A→[row0, row1], adds
                                // header B and starts a new list, and as the last row matching B
                                // it stores B→[row2].
                                for (int i = 0; i < responsePatientVaccineListModel.getResult().getPatientVaccineList().size(); i++) {
                                    // The i != 0 test keeps the empty starting group id out of the
                                    // map.
                                    if (i != 0 && !ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).AgeGroupID.equals(currentAgeGroup)) {
                                        // Part of new agegroup
                                        childVaccineMap.put(currentAgeGroup, vaccineChildBeans);
                                        vaccineChildBeans = new ArrayList<>();
                                    }
                                    if(!ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).AgeGroupID.equals(currentAgeGroup)) {
                                        // A header's due date comes only from its group's first
                                        // row, converted from MM/dd/yyyy to dd-MMM-yy; a missing
                                        // or empty value becomes empty text.
                                        String dueDate = ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).DueOn != null && !ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).DueOn.equals("") ? formatDate(ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).DueOn, "MM/dd/yyyy", "dd-MMM-yy") : "";
                                        VaccineBean vaccineBean = new VaccineBean(ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).AgeGroupID,
                                                ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).AgeGroup,
                                                dueDate, 0);
                                        vaccineBean.setMemberid(memberId);
                                        vaccines.add(vaccineBean);
                                        currentAgeGroup = responsePatientVaccineListModel.getResult().getPatientVaccineList().get(i).AgeGroupID;
                                        ageGroupIds.add(ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).AgeGroupID);
                                    }
                                    // The child's status text is the given date as dd-MM-yy; when
                                    // none is given it is NA for a passed due date and empty
                                    // otherwise.
                                    String notApplicableFlag = "";
                                    if (ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).GivenOn == null ||
                                            ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).GivenOn.equals("")) {
                                        if (isPastDate(ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).DueOn)) {
                                            notApplicableFlag = "NA";
                                        } else {
                                            notApplicableFlag = "";
                                        }
                                    }
                                    VaccineChildBean vaccineChildBean = new VaccineChildBean(ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).VaccineId,
                                            ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).Vaccine,
                                            ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).GivenOn != null && !ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).GivenOn.equals("") ? formatDate(ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).GivenOn, "MM/dd/yyyy", "dd-MM-yy")
                                                    : notApplicableFlag,
                                            ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).Remarks != null ? ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).Remarks : "",
                                            ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).ContentTag != null ? ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).ContentTag : "");
                                    vaccineChildBeans.add(vaccineChildBean);
                                    // Stores the final group, since no later change of group will
                                    // do it.
                                    if (i == responsePatientVaccineListModel.getResult().getPatientVaccineList().size() - 1 && ResponseHelper.getVaccineAt(responsePatientVaccineListModel, i).AgeGroupID.equals(currentAgeGroup)) {
                                        childVaccineMap.put(currentAgeGroup, vaccineChildBeans);
                                    }
                                }
                                // The common list is fetched only when at least one header was
                                // built, and its callback installs the adapter.
                                if (vaccines.size() > 0) {
                                    LoaderDialog.getInstance(requireActivity()).show();
                                    RequestGetAllVaccineListModel requestGetAllVaccineListModel = new RequestGetAllVaccineListModel();
                                    requestGetAllVaccineListModel.setCommandType("get_all_vaccine_common");
                                    // UpdatedDtm is the current device time as yyyy-MM-dd
                                    // HH:mm:ss.
                                    requestGetAllVaccineListModel.setUpdatedDtm(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                                    Log.v("PatientVaccineList", "All Vaccine Request : " + new Gson().toJson(requestGetAllVaccineListModel));
                                    ApiClientProvider.newInstance().getClient(new Gson().toJson(requestGetAllVaccineListModel)).onGetAllVaccineList(requestGetAllVaccineListModel).enqueue(new AllVaccineCallback(PatientVaccineListFragment.this));
                                }
                            }
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(requireActivity(), "Unauthorized Access!");
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    if (!isAdded()) return;
                    EvravoAlertDialog.getInstance().onShowAlertDialog(requireActivity(), "Check your internet connection");
                }
            });
        }
    }

    /**
     * Parses dueOnDate as MM/dd/yyyy and compares it with now. A null or unparseable value leaves
     * date null, so date.before throws and the outer catch returns false; such rows then show
     * empty text rather than NA.
     */
    public boolean isPastDate(String dueOnDate) {
        boolean isPast = false;
        try {

            String dateString = dueOnDate;

            DateFormat format = new SimpleDateFormat("MM/dd/yyyy");
            Calendar cal = Calendar.getInstance();
            Date date = null;
            try {
                date = format.parse(dateString);
            } catch (Exception e) {
            }

            // true when the due date lies before now
            isPast = date.before(new Date());


        } catch (Exception e) {
            e.printStackTrace();
            isPast = false;
        }

        return isPast;
    }

    /**
     * Counts whole years by subtracting calendar years and taking one off while this year's
     * birthday is still ahead; a July birthday checked in June with the years ten apart gives 9. A
     * future date throws IllegalArgumentException and a null date fails in setTime;
     * checkBirthdateAndLoad catches both.
     */
    public int calculateAge(Date birthDate) {
        Calendar today = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        dob.setTime(birthDate);
        if (dob.after(today)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }
        int year1 = today.get(Calendar.YEAR);
        int year2 = dob.get(Calendar.YEAR);
        int age = year1 - year2;
        // birthday not reached yet this year; the day-of-year check allows a few days for leap years
        if (dob.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) > 3
                || dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)
                || dob.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            age -= 1;
        }
        Log.v("PatientVaccineList", "age = " + age);
        return age;
    }

    /**
     * Only code 2 is handled, and only a grant in the first entry starts fetchAllVaccines; a
     * denial does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchAllVaccines();
            }
        }
    }

    /**
     * Sends the same get_all_vaccine_by_member request as fetchPatientVaccines but with
     * generatePdf set, and hands the reply to PatientVaccineCallback with the presenter instead of
     * building the list here. Offline it shows the network-error string on the presenter's
     * context, and any exception is only printed.
     */
    public final void fetchAllVaccines() {
        RequestPatientVaccineListModel requestPatientVaccineListModel = new RequestPatientVaccineListModel();
        requestPatientVaccineListModel.setCommandType("get_all_vaccine_by_member");
        requestPatientVaccineListModel.setUserId(userId);
        requestPatientVaccineListModel.setGeneratePdf(true);
        new Gson().toJson(requestPatientVaccineListModel);
        PatientDashboardReceiver receiver = presenter;
        try {
            if (NetworkUtils.isNetworkConnected()) {
                LoaderDialog.getInstance().show();
                Log.v("PatientVaccineApiImpl", "Patient Vaccine Request : " + new Gson().toJson(requestPatientVaccineListModel));
                ApiClientProvider.newInstance().getClient(new Gson().toJson(requestPatientVaccineListModel)).onGetPatientVaccineList(requestPatientVaccineListModel).enqueue(new PatientVaccineCallback(receiver));
            } else {
                Context context = receiver.context;
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getResources().getString(R.string.network_error_check_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the host actions whose activity checkBirthdateAndLoad reads for a patient aged 12
     * or over.
     */
    public void setListener(PatientInfoActions listener) {
        this.listener = listener;
    }
}
