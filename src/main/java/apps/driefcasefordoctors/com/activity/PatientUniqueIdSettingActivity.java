/*
 * Lets the user choose how patient unique IDs are assigned: automatic default (fourthOption), or
 * custom (secondOption) using either a typed predefined format (thirdOption with inputField) or
 * auto numbering (firstOption). Four boolean flags record the choice and are kept in step by the
 * firstGroup and secondGroup listeners. secondButton reads them and turns them into an
 * InsertPatientUniqueIdSettingRequest that saveSetting sends. On open, init also asks the server
 * for the current setting, and the two responses go to PatientUniqueIdSettingCallback and
 * PatientUniqueIdInsertCallback, each built with the presenter.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import R.ResponseHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.databinding.RadioFormBinding;
import app.evravo.network.ApiClientProvider;
import app.reports.PatientUniqueIdListener;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.GetPatientUniqueIdSettingRequest;
import apps.driefcasefordoctors.com.models.InsertPatientUniqueIdSettingRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;

public class PatientUniqueIdSettingActivity extends BaseActivity implements PatientUniqueIdListener {

    RadioFormBinding binding;
    /**
     * isAutoDefault starts as Java's default false until init sets it. In custom mode
     * isCustomFormat is true and the listeners make exactly one of isPredefinedFormat and
     * isAutoNumbered true.
     */
    boolean isAutoDefault, isCustomFormat=false, isPredefinedFormat=false, isAutoNumbered=false;
    /**
     * Created in init before either network call. Its context field supplies the loader dialog and
     * the alerts, and it is handed to both response callbacks.
     */
    PatientUniqueIdSettingParams presenter;

    @Override
    public final int getLayoutResId() {
        return R.layout.patient_unique_id_setting_layout;
    }

    @Override
    public final void init(ViewDataBinding viewDataBinding) {

        this.binding = (RadioFormBinding)viewDataBinding;

        EvraVoDoctorApplication.initAnalytics(this);

        // Keeps the keyboard hidden when the screen opens, even though inputField is an editable
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Typeface typeface = EvraVoDoctorApplication.getIconTypeface();

        // Must run before the fetch at the end of init, which reads presenter.context.
        presenter = new PatientUniqueIdSettingParams(this, this);

        // secondText shows an icon glyph and closes the screen like a back button. firstButton
        // below does the same without saving.
        binding.secondText.setTypeface(typeface);
        binding.secondText.setVisibility(View.VISIBLE);
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // firstGroup's listener is attached after this, so checking fourthOption does not run it. The auto-default
        // state is applied here by hand and must match that listener's first branch.
        binding.fourthOption.setChecked(true);
        if(binding.fourthOption.isChecked()){
            isAutoDefault=true;
            isCustomFormat=false;
            isPredefinedFormat=false;
            isAutoNumbered=false;
            // In default mode the secondGroup sub-options are disabled, so they cannot be clicked
            // until custom mode enables them.
            for (int i = 0; i < binding.secondGroup.getChildCount(); i++) {
                ((RadioButton) binding.secondGroup.getChildAt(i)).setEnabled(false);
            }
            binding.inputField.setVisibility(View.GONE);
            binding.firstText.setVisibility(View.GONE);
            binding.thirdText.setVisibility(View.GONE);
        }
        // Only fourthOption and secondOption are handled. Any other checked id leaves the flags
        // and views unchanged.
        binding.firstGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.fourth_option == i) {
                    isAutoDefault=true;
                    isCustomFormat=false;
                    isPredefinedFormat=false;
                    isAutoNumbered=false;
                    for (int i2 = 0; i2 < binding.secondGroup.getChildCount(); i2++){
                        ((RadioButton) binding.secondGroup.getChildAt(i2)).setEnabled(false);
                    }
                    binding.inputField.setVisibility(View.GONE);
                    binding.firstText.setVisibility(View.GONE);
                    binding.thirdText.setVisibility(View.GONE);
                }
                else if (R.id.second_option == i) {
                    // Custom mode enables the buttons in secondGroup and checks thirdOption. The sub-flags are set
                    // here to match thirdOption, since its listener does not run if it is already checked.
                    isAutoDefault=false;
                    isCustomFormat=true;
                    isPredefinedFormat=true;
                    isAutoNumbered=false;
                    for (int i2 = 0; i2 < binding.secondGroup.getChildCount(); i2++){
                        ((RadioButton) binding.secondGroup.getChildAt(i2)).setEnabled(true);
                    }
                    binding.thirdOption.setChecked(true);
                    binding.inputField.setVisibility(View.VISIBLE);
                    binding.thirdText.setVisibility(View.VISIBLE);
                    binding.firstText.setVisibility(View.GONE);
                }

            }
        });
        // Changes only the sub-flags and the visible field. isCustomFormat and isAutoDefault stay
        // as firstGroup set them.
        binding.secondGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.third_option == i) {
                    isPredefinedFormat=true;
                    isAutoNumbered=false;
                    binding.inputField.setVisibility(View.VISIBLE);
                    binding.thirdText.setVisibility(View.VISIBLE);
                    binding.firstText.setVisibility(View.GONE);
                }
                else if (R.id.first_option == i) {
                    isAutoNumbered=true;
                    isPredefinedFormat=false;
                    binding.inputField.setVisibility(View.GONE);
                    binding.thirdText.setVisibility(View.GONE);
                    binding.firstText.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags are read at click time. Auto-default sends 0/0/"". Custom with predefined
                // format sends 1/1 and the trimmed text of inputField. Custom with auto numbering sends
                // 1/0/"". Custom with neither sub-flag set sends nothing and shows no alert.
                boolean isAutoDef=isAutoDefault;
                boolean isCustom=isCustomFormat;
                boolean isPredef=isPredefinedFormat;
                boolean isAutoNum=isAutoNumbered;
                // Auto-default is tested first, so it wins even if stale sub-flags are still true
                // from an earlier custom choice.
                if(isAutoDef){
                    InsertPatientUniqueIdSettingRequest insertPatientUniqueIdSettingRequest=new InsertPatientUniqueIdSettingRequest();
                    insertPatientUniqueIdSettingRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                    insertPatientUniqueIdSettingRequest.setCreatedOrUpdateBy(EvraVoDoctorApplication.getDoctorId());
                    insertPatientUniqueIdSettingRequest.setIsAutogeneratePatientID(0);
                    insertPatientUniqueIdSettingRequest.setIsPredefinedPatientIDFormat(0);
                    insertPatientUniqueIdSettingRequest.setPatientIDFormat("");
                    saveSetting(insertPatientUniqueIdSettingRequest);
                }
                else if(isCustom){
                    if(isPredef){
                        // An empty inputField shows an alert and sends nothing. Otherwise the trimmed text
                        // is sent.
                        if(MiscUtils.isTextEqual(binding.inputField, ""))
                            EvravoAlertDialog.getInstance().onShowAlertDialog(PatientUniqueIdSettingActivity.this, "Enter Custom Format.");
                        else{
                            // The format is sent trimmed. The emptiness check above uses MiscUtils
                            // on the same field.
                            String patient_id_format=ResponseHelper.trimmedText(binding.inputField);
                            InsertPatientUniqueIdSettingRequest insertPatientUniqueIdSettingRequest=new InsertPatientUniqueIdSettingRequest();
                            insertPatientUniqueIdSettingRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                            insertPatientUniqueIdSettingRequest.setCreatedOrUpdateBy(EvraVoDoctorApplication.getDoctorId());
                            insertPatientUniqueIdSettingRequest.setIsAutogeneratePatientID(1);
                            insertPatientUniqueIdSettingRequest.setIsPredefinedPatientIDFormat(1);
                            insertPatientUniqueIdSettingRequest.setPatientIDFormat(patient_id_format);
                            saveSetting(insertPatientUniqueIdSettingRequest);
                        }

                    }
                    else if(isAutoNum){
                        InsertPatientUniqueIdSettingRequest insertPatientUniqueIdSettingRequest=new InsertPatientUniqueIdSettingRequest();
                        insertPatientUniqueIdSettingRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                        insertPatientUniqueIdSettingRequest.setCreatedOrUpdateBy(EvraVoDoctorApplication.getDoctorId());
                        insertPatientUniqueIdSettingRequest.setIsAutogeneratePatientID(1);
                        insertPatientUniqueIdSettingRequest.setIsPredefinedPatientIDFormat(0);
                        insertPatientUniqueIdSettingRequest.setPatientIDFormat("");
                        saveSetting(insertPatientUniqueIdSettingRequest);
                    }
                }
            }
        });
        // Load the current setting from the server
        if (NetworkUtils.isNetworkConnected()) {
            GetPatientUniqueIdSettingRequest getPatientUniqueIdSettingRequest = new GetPatientUniqueIdSettingRequest();
            getPatientUniqueIdSettingRequest.setCommandType("get_patient_unique_id_setting");
            getPatientUniqueIdSettingRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
            LoaderDialog.getInstance(presenter.context).dismiss();
            LoaderDialog.getInstance(presenter.context).show();
            // The client is built from the request's JSON and the call runs asynchronously. The
            // loader shown above stays up until the callback handles the response.
            Call<String> patientUniqueIdSetting = ApiClientProvider.newInstance().getClient(new Gson().toJson(getPatientUniqueIdSettingRequest))
                    .getPatientUniqueIdSetting(getPatientUniqueIdSettingRequest);
            new Gson().toJson(getPatientUniqueIdSettingRequest);
            // The response is handled by PatientUniqueIdSettingCallback through the presenter.
            patientUniqueIdSetting.enqueue(new PatientUniqueIdSettingCallback(presenter));
        } else {
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            Context context = presenter.context;
            // Offline, no request is made and no loader is shown. The cast requires
            // presenter.context to be an Activity.
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
        }
    }

    /**
     * Sets the save command type for every caller. The loader is shown only when the request is
     * actually sent, and the response goes to PatientUniqueIdInsertCallback.
     */
    public final void saveSetting(InsertPatientUniqueIdSettingRequest insertPatientUniqueIdSettingRequest){
        insertPatientUniqueIdSettingRequest.setCommandType("save_patient_unique_id_setting");

        // Whatever the caller built, the command type set above is applied before this check.
        // Offline, the alert below replaces the request.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(presenter.context).show();
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(insertPatientUniqueIdSettingRequest))
                    .insertPatientUniqueIdSetting(insertPatientUniqueIdSettingRequest);
            new Gson().toJson(insertPatientUniqueIdSettingRequest);
            call.enqueue(new PatientUniqueIdInsertCallback(presenter));
        } else {
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            Context context = presenter.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
        }
    }
}
