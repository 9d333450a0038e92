/*
 * Lists the calls DialogConfirmListener makes to report results: loaded or filtered masters go to
 * showList, server messages to showError, string resource ids to showErrorResource, a finished
 * save to onAddSuccess and a finished deletion to removeItem.
 */
package app.bramebex.ui;

import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList;

import java.util.ArrayList;

/**
 * Screen of the investigation or medication masters, fed by DialogConfirmListener.
 */
public interface AlertDismissListener {

    void showError(String e);

    void showErrorResource(int message);

    void showList(ArrayList<PrescriptionSettingMasterList> list);

    void onSearch(String s);

    void removeItem(PrescriptionSettingMasterList item);

    void onAddSuccess();

    void showEditDialog(String name, String id);

    void confirmDelete(PrescriptionSettingMasterList item);
}
