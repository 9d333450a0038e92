/*
 * Declares what a presenter can call on a prescription setting screen: the start of a load, lists
 * of time intervals, medications and investigations, an investigation status update or removal by
 * id, a chosen interval, and errors.
 */
package app.bramebex.ui;

import android.app.Activity;

import apps.driefcasefordoctors.com.models.MedicineTimeInterval;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetMedicationListResponseModel;

import java.util.ArrayList;

/**
 * Screen of one prescription setting's entries (investigations or medications), fed by
 * PrescriptionSettingPresenter and its callbacks.
 */
public interface PrescriptionSettingView {

    Activity getActivity();

    void showTimeIntervals(ArrayList<MedicineTimeInterval> intervals);

    void showMedications(ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingDetailMedicationList> medicationList, ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingMedicationTimesList> timesList);

    void updateInvestigationStatus(String status);

    void removeInvestigation(String investigationId);

    void showInvestigationList(ArrayList<GetInvestigationListResponseModel.Result.InvestMediDetails> list);

    void onTimeIntervalSelected(MedicineTimeInterval interval);

    void onLoadStarted();

    /**
     * Takes an Android string resource id, while showError takes ready message text.
     */
    void showErrorResId(int resId);

    void showError(String error);
}
