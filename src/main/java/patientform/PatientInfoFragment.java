/*
 * Shows one patient's profile screen and drives sending a questionnaire-form link to that patient.
 * On resume it shows a loader and asks PatientInfoLoader for the patient whose id is held in
 * EvraVoDoctorApplication; the loader calls back into showPatientInfo and setFamilyMembers.
 * Tapping Send Form Link requests the doctor's forms through FormListCallback, which calls
 * showFormListDialog. FormListAdapter writes the chosen form into the static selectedFormId, and
 * FormSendClickListener then calls sendFormLink, which posts that id with the name and mobile
 * number shown on screen. Static fields hold the selection and the last birth date so other
 * classes can read them.
 */
package patientform;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks2.PatientSelectListener;
import app.databinding.ProfileListBaseBinding;
import app.melrero.ui.PatientMemberAdapter;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils2;
import app.util2.DateUtils;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.model.RequestSendDoctorFormLink;
import apps.driefcasefordoctors.com.dashboard.model.ResponseSendDoctorFormLink;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.AddNewMemberActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseResult;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientMemberModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.DisplayAbhaCard;
import apps.driefcasefordoctors.com.patientlist.AddEditPatientActivity;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListRequest;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientInfoFragment extends BaseBindingFragment implements FragmentHost, View.OnClickListener, PatientSelectListener, FormListView {
    /**
     * Overwritten by each successful showPatientInfo and read through getBirthDate; it starts as
     * "".
     */
    private static String birthDate = "";
    private static LinearLayout formLayout = null;
    private static TextView statusView = null;
    /**
     * Shared static selection: reset to "" when the picker opens, set by FormListAdapter on a row
     * tap, and read by FormSendClickListener and sendFormLink.
     */
    static String selectedFormId = "00000000-0000-0000-0000-000000000000";
    ProfileListBaseBinding binding;
    /**
     * Built when the field initialises; onClick replaces it before each form-list request with the
     * activity and context current at click time.
     */
    FormContext formContext = new FormContext(this, getActivity(), getContext());
    private PatientInfoLoader loader = new PatientInfoLoader(this);
    /**
     * Size of the member list as received from the server, deleted entries included; onClick
     * refuses new members once it reaches 20.
     */
    private int memberCount;
    PatientMemberAdapter memberAdapter;
    private PatientInfoResponseResult patientInfo;
    private com.bumptech.glide.request.RequestOptions requestOptions;
    String uuid = "";
    private String mobileNo = "";

    public static LinearLayout getFormLayout() {
        return formLayout;
    }

    public static TextView getStatusView() {
        return statusView;
    }

    public static void setStatusView(TextView textView) {
        statusView = textView;
    }

    public static void setFormLayout(LinearLayout linearLayout) {
        formLayout = linearLayout;
    }

    /**
     * The application's current patient id is switched first, because the loader reads the id from
     * there rather than taking a parameter.
     */
    public final void reloadPatient(String str) {
        EvraVoDoctorApplication.setPatientId(str);
        LoaderDialog.getInstance(getActivity()).show();
        this.loader.loadPatientInfo();
    }

    /**
     * Every return to the screen refetches the patient; the loader's callbacks and showLoadError
     * are what dismiss this loader again.
     */
    public final void onResume() {
        super.onResume();
        LoaderDialog.getInstance(getActivity()).show();
        this.loader.loadPatientInfo();
    }

    public final void init(ViewDataBinding viewDataBinding) {
        this.binding = (ProfileListBaseBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(getActivity());
        AppUtils2.applyTypeface(this.binding.rootLayout, EvraVoDoctorApplication.getSecondaryTypeface());
        this.binding.tvAddMember.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        this.binding.tvEdit.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        this.requestOptions = new com.bumptech.glide.request.RequestOptions();
        // The same no_photo drawable serves as placeholder and error image, and CircleCrop makes
        // the loaded profile picture round.
        this.requestOptions.placeholder(R.drawable.no_photo);
        this.requestOptions.error(R.drawable.no_photo);
        this.requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        AppUtils2.hideKeyboard(getActivity());
        // Edit stays disabled until showPatientInfo has a patient record to hand to the edit
        // screen.
        this.binding.tvEdit.setEnabled(false);
        this.binding.tvEdit.setOnClickListener(this);
        this.binding.tvAddMember.setOnClickListener(this);
        this.binding.tvSendFormLink.setOnClickListener(this);
        try {
            DateUtils.reformatDate(DateUtils.getNextDay(new Date()), "dd-MM-yyyy", "dd/MM/yyyy");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any result other than 0 (PERMISSION_GRANTED) for READ_SMS requests both the read and
        // receive SMS permissions under request code 101.
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_SMS") != 0) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"}, 101);
        }
        // Hidden at setup; a tap on it only stores a new random UUID in the uuid field.
        this.binding.uuidView.setVisibility(View.GONE);
        this.binding.uuidView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PatientInfoFragment patientInfoFragment = PatientInfoFragment.this;
                patientInfoFragment.uuid = UUID.randomUUID().toString();
                String currentUuid = patientInfoFragment.uuid;
            }
        });
        // Kept hidden here; showPatientInfo makes it visible only when the patient has a non-blank
        // ABHA address.
        this.binding.abhaCardView.setVisibility(View.GONE);
        this.binding.abhaCardView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PatientInfoFragment.this.onAbhaClick();
            }
        });
    }

    /**
     * Opens DisplayAbhaCard with the trimmed address shown on screen; any exception, such as a
     * failed activity start, is swallowed without a message.
     */
    private void onAbhaClick() {
        try {
            Intent intent = new Intent(getContext(), DisplayAbhaCard.class);
            intent.putExtra("abha_address", this.binding.tvAbhaAddress.getText().toString().trim());
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The list is shown when the server returned any entries, with those flagged as deleted
     * dropped, while memberCount keeps the full count. For example, 5 entries with 2 deleted give
     * memberCount 5 and 3 rows; if every entry is deleted, the list is shown with no rows and the
     * no-members text stays hidden. An empty list shows the no-members text instead.
     */
    public final void setFamilyMembers(ArrayList<PatientMemberModel> arrayList) {
        if (arrayList.size() > 0) {
            this.memberCount = arrayList.size();
            ArrayList arrayList2 = new ArrayList();
            for (PatientMemberModel next : arrayList) {
                if (!next.isDeleted()) {
                    arrayList2.add(next);
                }
            }
            this.binding.tvNoMembers.setVisibility(View.GONE);
            this.binding.rvMembers.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built on every call, replacing whatever the
            // RecyclerView held before.
            this.memberAdapter = new PatientMemberAdapter(getActivity(), arrayList2, this, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            this.binding.rvMembers.setLayoutManager(linearLayoutManager);
            this.binding.rvMembers.setHasFixedSize(true);
            this.binding.rvMembers.setItemAnimator(new DefaultItemAnimator());
            this.binding.rvMembers.setAdapter(this.memberAdapter);
            this.memberAdapter.notifyDataSetChanged();
            return;
        }
        this.binding.tvNoMembers.setVisibility(View.VISIBLE);
        this.binding.rvMembers.setVisibility(View.GONE);
    }

    /**
     * Posts the send_questionform_sms command using selectedFormId and the name and mobile number
     * currently shown on screen, so it depends on showPatientInfo having filled those views.
     * Offline, it goes straight to showLoadError.
     */
    public final void sendFormLink() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(getActivity()).show();
            RequestSendDoctorFormLink requestSendDoctorFormLink = new RequestSendDoctorFormLink();
            requestSendDoctorFormLink.setCommandType("send_questionform_sms");
            // The master doctor id is placed in the request's assistant-id field.
            requestSendDoctorFormLink.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
            requestSendDoctorFormLink.setDoctorName(EvraVoDoctorApplication.getFirstName() + " " + EvraVoDoctorApplication.getLastName());
            requestSendDoctorFormLink.setPatientId(EvraVoDoctorApplication.getPatientId());
            requestSendDoctorFormLink.setMobileNo(this.binding.tvMobile.getText().toString());
            requestSendDoctorFormLink.setName(this.binding.tvName.getText().toString());
            requestSendDoctorFormLink.setDoctorFormListId(selectedFormId);
            Log.v("SendLink", "send_questionform_sms req : " + new Gson().toJson(requestSendDoctorFormLink));
            ApiClientProvider.newInstance().getClient(new Gson().toJson(requestSendDoctorFormLink)).sendDoctorFormLink(requestSendDoctorFormLink).enqueue(new Callback<String>() {
                public final void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance(PatientInfoFragment.this.getActivity()).dismiss();
                    new ResponseSendDoctorFormLink();
                    // The server's message is shown only when the reply is HTTP-successful and
                    // passes signature verification; otherwise the loader is dismissed and no
                    // message appears.
                    if (response.isSuccessful()) {
                        ResponseSendDoctorFormLink responseSendDoctorFormLink = (ResponseSendDoctorFormLink) new Gson().fromJson((String) response.body(), ResponseSendDoctorFormLink.class);
                        Log.v("SendLink", "send_questionform_sms resp : " + new Gson().toJson(responseSendDoctorFormLink));
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(PatientInfoFragment.this.getActivity(), responseSendDoctorFormLink.getMessage());
                        }
                    }
                }

                public final void onFailure(Call<String> call, Throwable th) {
                    LoaderDialog.getInstance(PatientInfoFragment.this.getActivity()).dismiss();
                    // The alert is skipped once the fragment is detached, because getString needs
                    // an attached fragment and would throw otherwise.
                    if (!PatientInfoFragment.this.isAdded()) {
                        return;
                    }
                    // A failed send shows the retry message through showAlertAndFinish, the same
                    // helper that load errors use.
                    AppUtils2.showAlertAndFinish(PatientInfoFragment.this.getString(R.string.request_failed_try_again), PatientInfoFragment.this.getActivity());
                }
            });
            return;
        }
        showLoadError();
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            // Hands the loaded record to AddEditPatientActivity under the key
            // "PatientInfoResponseResult"; the button is enabled only after a record has been
            // shown.
            case R.id.tvEdit /*2131297393*/:
                Intent intent = new Intent(getActivity(), AddEditPatientActivity.class);
                intent.putExtra("PatientInfoResponseResult", this.patientInfo);
                startActivity(intent);
                return;
            case R.id.txt_add_member:
                // Adding is refused at 20 or more members, with deleted ones counted, and is
                // silently ignored while no patient record has loaded.
                if (this.memberCount >= 20) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "You can create only 20 family members in one family account");
                    return;
                } else if (this.patientInfo == null) {
                    return;
                } else {
                    // For a master patient, the new member is attached to its own user-member id;
                    // otherwise it is attached to the member-of id the patient already carries.
                    if (this.patientInfo.isMasterPatient()) {
                        Intent intent2 = new Intent(getActivity(), AddNewMemberActivity.class);
                        intent2.putExtra("MemberOfUserId", this.patientInfo.getUserMemberId());
                        startActivity(intent2);
                        return;
                    }
                    Intent intent3 = new Intent(getActivity(), AddNewMemberActivity.class);
                    intent3.putExtra("MemberOfUserId", this.patientInfo.getMemberOfUserId());
                    startActivity(intent3);
                    return;
                }
            case R.id.txt_send_formlink /*2131297903*/:
                this.mobileNo = this.binding.tvMobile.getText().toString();
                Log.v("SendFormLink", "sMobileNo = " + this.mobileNo);
                // The form list is requested only when the patient has a non-empty mobile number
                // on screen.
                if (this.mobileNo != null && !this.mobileNo.equals("")) {
                    // Rebuilt here so FormListCallback sees the activity and context current at
                    // click time.
                    this.formContext = new FormContext(this, getActivity(), getContext());
                    FormContext formContext = this.formContext;
                    if (NetworkUtils.isNetworkConnected()) {
                        // The shared loader instance is dismissed and then shown again through
                        // showcancelable before the request is queued.
                        LoaderDialog.getInstance(formContext.context).dismiss();
                        LoaderDialog.getInstance(formContext.context).showcancelable();
                        DoctorFormListRequest doctorFormListRequest = new DoctorFormListRequest();
                        doctorFormListRequest.setCommandType("get_doctor_form_list");
                        doctorFormListRequest.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                        Call<String> doctorFormList = ApiClientProvider.newInstance().getClient(new Gson().toJson(doctorFormListRequest)).getDoctorFormList(doctorFormListRequest);
                        new Gson().toJson(doctorFormListRequest);
                        doctorFormList.enqueue(new FormListCallback(formContext));
                        return;
                    }
                    // Offline, this path shows the server error alert through
                    // showAlertFromResource rather than going through showLoadError.
                    MiscUtilsKt.showAlertFromResource(formContext.context, R.string.server_error, EvravoAlertDialog.getInstance(), formContext.activity);
                    return;
                }
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please update mobile number.");
                return;
            default:
                return;
        }
    }

    /**
     * Dismisses the loader before showing the server error through showAlertAndFinish; the loader
     * and sendFormLink use it for their offline paths.
     */
    public final void showLoadError() {
        LoaderDialog.getInstance(getActivity()).dismiss();
        AppUtils2.showAlertAndFinish(getString(R.string.server_error), getActivity());
    }

    public final int getLayoutResId() {
        return R.layout.fragment_patient_info;
    }

    /**
     * Dismisses the loader, stores the record and fills every profile view; a null result only
     * clears patientInfo and leaves the views as they were. The whole fill is wrapped in a try, so
     * an exception part-way leaves the earlier views updated and the later ones untouched.
     */
    public final void showPatientInfo(PatientInfoResponseResult patientInfoResponseResult) {
        LoaderDialog.getInstance(getActivity()).dismiss();
        this.patientInfo = patientInfoResponseResult;
        if (this.patientInfo != null) {
            try {
                this.binding.tvEdit.setEnabled(true);
                // Copies the id, names, email and mobile number into the application-wide store in
                // EvraVoDoctorApplication.
                EvraVoDoctorApplication.savePatientInfo(this.patientInfo.getPatientId(), this.patientInfo.getFirstName(), this.patientInfo.getLastName(), this.patientInfo.getEmail(), this.patientInfo.getMobileNumber());
                this.binding.tvName.setText(this.patientInfo.getFirstName() + " " + this.patientInfo.getLastName());
                // The toolbar title is set only while the fragment is attached, and the cast
                // requires the host to be a PatientInfoActivity.
                if (getActivity() != null) {
                    ((PatientInfoActivity) getActivity()).setupToolbar(this.patientInfo.getFirstName() + " " + this.patientInfo.getLastName());
                }
                this.binding.tvAge.setText("(" + this.patientInfo.getAge() + ")");
                this.binding.tvEmail.setText(this.patientInfo.getEmail());
                this.binding.tvMobile.setText(this.patientInfo.getMobileNumber());
                this.binding.tvBirthDate.setText(this.patientInfo.getBirthDate());
                this.binding.tvAbhaAddress.setText(this.patientInfo.getAbhaAddress());
                // A null or empty reference doctor clears the field; otherwise the name is
                // prefixed with "Dr. ".
                if (this.patientInfo.getReferenceDoctor() == null || this.patientInfo.getReferenceDoctor().equals("")) {
                    this.binding.tvReferenceDoctor.setText("");
                } else {
                    this.binding.tvReferenceDoctor.setText("Dr. " + this.patientInfo.getReferenceDoctor());
                }
                if (this.patientInfo.getPatientUniqueId() == null || this.patientInfo.getPatientUniqueId().equals("")) {
                    this.binding.tvPatientUniqueId.setText("");
                } else {
                    this.binding.tvPatientUniqueId.setText(this.patientInfo.getPatientUniqueId());
                }
                EvraVoDoctorApplication.setPendingEmail(this.patientInfo.getBirthDate());
                birthDate = this.patientInfo.getBirthDate();
                this.patientInfo.getFirstName();
                this.patientInfo.getLastName();
                this.patientInfo.getEmail();
                this.patientInfo.getMobileNumber();
                // The card is hidden again when the address is blank.
                if (this.patientInfo.getAbhaAddress() != null && !this.patientInfo.getAbhaAddress().trim().equals("")) {
                    this.binding.abhaCardView.setVisibility(View.VISIBLE);
                } else {
                    this.binding.abhaCardView.setVisibility(View.GONE);
                }
                // A null visit date shows the not_specified string instead.
                if (this.patientInfo.getLastVisit() != null) {
                    this.binding.tvLastVisit.setText(this.patientInfo.getLastVisit());
                } else {
                    this.binding.tvLastVisit.setText(getActivity().getResources().getString(R.string.not_specified));
                }
                if (this.patientInfo.getNextVisit() != null) {
                    this.binding.tvNextVisit.setText(this.patientInfo.getNextVisit());
                } else {
                    this.binding.tvNextVisit.setText(getActivity().getResources().getString(R.string.not_specified));
                }
                // When an ABHA number is present, the last-visit row is relabelled and reused to
                // show it, which overwrites the date set just above.
                if (this.patientInfo.getAbhaNumber() != null && this.patientInfo.getAbhaNumber().trim().length() > 0) {
                    this.binding.tvLastVisitLabel.setText("Abha Number");
                    this.binding.tvLastVisit.setText(this.patientInfo.getAbhaNumber().trim());
                }
                try {
                    if (this.patientInfo.getPatientProfile() != null) {
                        Glide.with(this).load(patientInfoResponseResult.getPatientProfile()).apply(this.requestOptions).into(this.binding.ivProfile);
                    } else {
                        RequestManager requestManager = Glide.with(this);
                        AppCompatImageView imageView = this.binding.ivProfile;
                        RequestBuilder<Drawable> builder = requestManager.asDrawable();
                        builder.into(imageView);
                        builder.apply(this.requestOptions).into(this.binding.ivProfile);
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                // Any gender code other than 1 is shown as Female.
                if (this.patientInfo.getCTGender() == 1) {
                    this.binding.tvGender.setText("Male");
                } else {
                    this.binding.tvGender.setText("Female");
                }
            } catch (Exception e2) {
                e2.fillInStackTrace();
            }
        }
    }

    /**
     * Dismisses the shared loader on detach, so a request still in flight does not leave it on
     * screen.
     */
    public final void onDetach() {
        super.onDetach();
        LoaderDialog.getInstance(getActivity()).dismiss();
    }

    public static String getBirthDate() {
        return birthDate;
    }

    public static void setSelectedFormId(String str) {
        selectedFormId = str;
    }

    /**
     * Clears the selection to "" before showing the dialog, so FormSendClickListener blocks
     * sending until a row is tapped; nothing is shown if the fragment has no context.
     */
    public final void showFormListDialog(ArrayList<DoctorFormModel> arrayList) {
        if (getContext() != null) {
            selectedFormId = "";
            Dialog dialog = new Dialog(getContext());
            dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.form_list_layout, (ViewGroup) null, false));
            ListView listView = dialog.findViewById(R.id.listView);
            Button button = dialog.findViewById(R.id.btCancel);
            Button button2 = dialog.findViewById(R.id.btSend);
            // Cancel only dismisses the dialog, while Send checks the selection, dismisses the
            // dialog and calls sendFormLink.
            listView.setAdapter(new FormListAdapter(getContext(), arrayList));
            button.setOnClickListener(new DialogDismissListener(dialog));
            button2.setOnClickListener(new FormSendClickListener(this, dialog));
            dialog.show();
        }
    }
}
