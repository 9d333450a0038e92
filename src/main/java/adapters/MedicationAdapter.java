package adapters;

import app.bramebex.ui.MedicationFragment;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList;

import java.util.ArrayList;

/**
 * Rows of the medication masters, shown as the investigation masters' rows are: a tap opens the edit
 * dialog for the row's name, a long press asks to delete it.
 */
public class MedicationAdapter extends InvestigationAdapter {

    public MedicationAdapter(ArrayList<PrescriptionSettingMasterList> items, MedicationFragment fragment) {
        super(items, fragment);
    }
}
