package apps.driefcasefordoctors.com.letterhead;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.ScaleImageBinding;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.letterhead.model.AddedSignatureModel;
import apps.driefcasefordoctors.com.models.AssistantModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import views.UploadSignatureView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Upload or choose the signature of a doctor, shown in the diet plan and the prescription. Opened
 * from the settings screen.
 */
public class UploadSignature extends BaseActivity implements UploadSignatureView {
    /** Read by ClearSignatureClickListener before it clears the local signature folder. */
    static String[] strings;
    UploadSignaturePresenter presenter;
    /** Doctors of the spinner, in the spinner's order (SignatureSelectedListener indexes it). */
    ArrayList<AssistantModel> doctorAssistantList = new ArrayList<>();
    String selectedDoctorAssistantId;
    /** The signature shown for the selected doctor; the save button sends it with the check box's flag. */
    String signature = "";
    ScaleImageBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.upload_signature;
    }

    @Override
    public void init(ViewDataBinding dataBinding) {
        binding = (ScaleImageBinding) dataBinding;
        presenter = new UploadSignaturePresenter(this, this);
        // The spinner lists the stored doctors in doctorAssistantList's order; picking one loads
        // that doctor's saved signatures.
        doctorAssistantList.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getDoctorList());
        ArrayList<String> names = new ArrayList<>();
        for (AssistantModel doctor : doctorAssistantList) {
            names.add(doctor.getFirstName() + " " + doctor.getLastName());
        }
        binding.spinner9.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        binding.spinner9.setOnItemSelectedListener(new SignatureSelectedListener(this));
        binding.button15.setOnClickListener(new ClearSignatureClickListener(this));
        binding.button16.setOnClickListener(v -> presenter.saveSignatureChanges2(selectedDoctorAssistantId, signature, binding.checkBox14.isChecked() ? 1 : 0, false));
        findViewById(R.id.toolbar_action_left).setOnClickListener(v -> finish());
    }

    /**
     * Shows the first saved signature and its "show in diet plan and prescription" flag.
     */
    void showSignatures(ArrayList<AddedSignatureModel> signatures) {
        LoaderDialog.getInstance(this).dismiss();
        signature = signatures.get(0).getSignature();
        Glide.with(this).load(signature).into(binding.scaleImageView11);
        binding.checkBox14.setChecked(signatures.get(0).getShowSignatureInDietAndPrescription() == 1);
    }

    /** The server's answer to a save; its button closes the screen. */
    void showMessage(String message) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.show_alert_dialog);
        ((TextView) dialog.findViewById(R.id.dialogText)).setText(message);
        dialog.findViewById(R.id.btnPositive).setOnClickListener(new DismissAndFinishClickListener(this, dialog));
        dialog.show();
    }

    void showError() {
        LoaderDialog.getInstance(this).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.alert_network_error));
    }
}
