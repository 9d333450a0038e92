/*
 * Handles the save tap on a medication bottom sheet. It copies the sheet's inputs into one
 * medication-detail request entry, then validates them in a fixed order. If they pass, it computes
 * a total tablet count, may build times-a-day entries from three checkboxes, and passes both lists
 * to the activity's presenter. View references are captured when the listener is built, while the
 * activity's ids, active flag and interval id are read at tap time. Any failed check shows an
 * alert and returns early, which leaves the sheet open and sends nothing; only a fully valid form
 * reaches the presenter call and the dismiss.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveMedicationDetailRequestModel;
import apps.driefcasefordoctors.com.prescription.model.ImplMedicineDetails;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;
import java.util.Objects;

import R.ResponseHelper;
import app.util2.MiscUtils;

final class MedicationSaveClickListener implements View.OnClickListener {

    final EditText dosageInput;
    final EditText dosageUnitInput;
    final CheckBox afterFoodBox;
    final CheckBox beforeFoodBox;
    final CheckBox liquidBox;
    final ImplMedicineDetails medicineDetails;
    final AutoCompleteTextView medicineNameView;
    final EditText noOfDaysInput;
    final EditText timesInput;
    final EditText compositionInput;
    final EditText breakfastInput;
    final EditText lunchInput;
    final EditText dinnerInput;
    /**
     * Each of the three dose-frequency boxes adds its own times-a-day entry, with a count of 1, 2
     * or 4, so ticking several boxes sends several entries; the boxes are read only when the times
     * field is blank.
     */
    final CheckBox singleDoseBox;
    final CheckBox twiceDailyBox;
    final CheckBox fourTimesDailyBox;
    /**
     * Supplies the alert context, the isNumber check, the presenter, and the ids and flags copied
     * into the request; its fields are read when the button is tapped, not when the listener is
     * built.
     */
    final MedicationSettingListActivity medicationListActivity;

    /**
     * Closed only after the presenter call, so any validation failure keeps the sheet open for
     * correction.
     */
    final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;

    @Override
    public final void onClick(View v) {
        // Two separate lists because the presenter call takes medication details and times-a-day
        // entries apart; when that call is reached the details list holds exactly one entry.
        ArrayList<SaveMedicationDetailRequestModel.PrescriptionUdtDetailsMedicationList> medicationDetailsList = new ArrayList<SaveMedicationDetailRequestModel.PrescriptionUdtDetailsMedicationList>();
        ArrayList<SaveMedicationDetailRequestModel.PrescriptionUdtTimesMedicationTimesList> medicationTimesList = new ArrayList<SaveMedicationDetailRequestModel.PrescriptionUdtTimesMedicationTimesList>();
        SaveMedicationDetailRequestModel model = new SaveMedicationDetailRequestModel();
        // PrescriptionUdtDetailsMedicationList is a non-static inner class, so it needs an
        // enclosing SaveMedicationDetailRequestModel instance; model exists only to provide it.
        SaveMedicationDetailRequestModel.PrescriptionUdtDetailsMedicationList reqModel = model.new PrescriptionUdtDetailsMedicationList();

        // The request is filled before validation; if a check below fails, the partly filled
        // object is simply dropped.
        reqModel.setCreatedUpdatedBy(EvraVoDoctorApplication.getDoctorId());
        // A blank or whitespace-only dosage becomes "1"; a non-blank dosage is sent as typed,
        // without trimming.
        reqModel.setDosage(dosageInput.getText().toString().trim().isEmpty() ? "1" : dosageInput.getText().toString());
        reqModel.setDosageUnit(dosageUnitInput.getText().toString());
        reqModel.setIsActive(medicationListActivity.isActive);
        // Checkbox states go out as 0/1 integers rather than booleans.
        reqModel.setIsAfterFood((afterFoodBox.isChecked() ? 1 : 0));
        reqModel.setIsBeforeFood((beforeFoodBox.isChecked() ? 1 : 0));
        reqModel.setIsLiquid(liquidBox.isChecked() ? 1 : 0);
        reqModel.setIsNew((medicineDetails.isAddNew() ? 1 : 0));
        reqModel.setMedicationDetailsID(medicationListActivity.medicationDetailsId);
        reqModel.setMedicationID(medicationListActivity.medicationId);
        // When the selected medicine has no id, the all-zero identifier string is sent instead;
        // the same fallback is repeated for each times-a-day entry below.
        reqModel.setMedicineId( (medicineDetails.getMedicineId() != null) ? medicineDetails.getMedicineId() : "00000000-0000-0000-0000-000000000000");
        reqModel.setMedicineName(medicineNameView.getText().toString());
        // Blank days become "1"; otherwise the trimmed text goes through parseDaysOrDefault, so
        // text that is not an int yields 1 here, although the validation below then rejects it
        // before anything is sent.
        reqModel.setNoOfDays(parseDaysOrDefault(noOfDaysInput.getText().toString().trim().isEmpty() ? "1" : ResponseHelper.trimmedText(noOfDaysInput)));
        reqModel.setTimes(timesInput.getText().toString());
        reqModel.setTimeIntervalParameterId(medicationListActivity.timeIntervalId);
        // Composition is trimmed, while the medicine name, times and dosage unit are sent as
        // typed.
        reqModel.setMedicineComposition(compositionInput.getText().toString().trim());


        String interval = medicationListActivity.timeIntervalId;

        // validation
        {
            // A parsed value below 1 is rejected here. A parse failure is logged and also
            // rejected.
            if (!MiscUtils.isTextEqual(noOfDaysInput, "")) {
                try {
                    Objects.toString(noOfDaysInput.getText());
                    if (Integer.parseInt(noOfDaysInput.getText().toString().trim()) < 1) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(medicationListActivity, "Please enter valid data in No. of Days field");
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(medicationListActivity, "Please enter valid data in No. of Days field");
                    return;
                }
            }
            // This covers the blank case that the block above skips. After both checks the trimmed
            // days text is an int of at least 1, which the parseInt calls further down rely on.
            if (MiscUtils.isTextEqual(noOfDaysInput, "")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(medicationListActivity, "Please enter No. of Days");
                return;
            }
            // At least one of times or the three per-meal fields must be filled.
            if (MiscUtils.isTextEqual(timesInput, "") && MiscUtils.isTextEqual(breakfastInput, "") && MiscUtils.isTextEqual(lunchInput, "") && MiscUtils.isTextEqual(dinnerInput, "")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(medicationListActivity, "Please enter Dosage");
                return;
            }
            // Per-meal values are checked only when times is blank, which matches the tablet sum
            // below, since that sum also ignores them once times is set.
            if (MiscUtils.isTextEqual(timesInput, "")) {
                if (!MiscUtils.isTextEqual(breakfastInput, "")) {
                    if (!medicationListActivity.isNumber(breakfastInput.getText().toString().trim())) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(medicationListActivity, "Please enter valid dosage for Breakfast");
                        return;
                    }
                }
                if (!MiscUtils.isTextEqual(lunchInput, "")) {
                    if (!medicationListActivity.isNumber(lunchInput.getText().toString().trim())) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(medicationListActivity, "Please enter valid dosage for Lunch");
                        return;
                    }
                }
                if (!MiscUtils.isTextEqual(dinnerInput, "")) {
                    if (!medicationListActivity.isNumber(dinnerInput.getText().toString().trim())) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(medicationListActivity, "Please enter valid dosage for Dinner");
                        return;
                    }
                }
            }

            // At least one food box must be ticked; ticking both is accepted and sends 1 for both
            // flags.
            if (!(afterFoodBox.isChecked() || beforeFoodBox.isChecked())) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(medicationListActivity, "Please select Medicine Instruction (before / after food)");
                return;
            }
        }

        // Per-meal amounts are stored as trimmed strings whether or not times is set.
        reqModel.setTotalTabletsBreakfast(breakfastInput.getText().toString().trim());
        reqModel.setTotalTabletsLunch(lunchInput.getText().toString().trim());
        reqModel.setTotalTabletsDinner(dinnerInput.getText().toString().trim());
        // Sum of per-meal amounts; for example breakfast 1, lunch 0.5 and dinner 1 give 2.5, with
        // 0.5 taking the parseDouble path.
        double totalTabletsPerDay = 0;
        // Each per-meal field counts only when it is non-blank and times is blank.
        if (!MiscUtils.isTextEqual(breakfastInput, "") && MiscUtils.isTextEqual(timesInput, ""))
        {
            // If the value is not a whole number, parseInt throws, so fall back to parseDouble
            try{
                totalTabletsPerDay += Integer.parseInt(breakfastInput.getText().toString().trim());
            }
            catch (Exception ex)
            {
                totalTabletsPerDay += Double.parseDouble(breakfastInput.getText().toString().trim());
            }
        }
        if (!MiscUtils.isTextEqual(lunchInput, "") && MiscUtils.isTextEqual(timesInput, ""))
        {
            try{
                totalTabletsPerDay += Integer.parseInt(lunchInput.getText().toString().trim());
            }
            catch (Exception ex)
            {
                totalTabletsPerDay += Double.parseDouble(lunchInput.getText().toString().trim());
            }
        }
        if (!MiscUtils.isTextEqual(dinnerInput, "") && MiscUtils.isTextEqual(timesInput, ""))
        {
            try{
                totalTabletsPerDay += Integer.parseInt(dinnerInput.getText().toString().trim());
            }
            catch (Exception ex)
            {
                totalTabletsPerDay += Double.parseDouble(dinnerInput.getText().toString().trim());
            }
        }
        float totalTablets = 0f;
        // A blank dosage is written back into the view as "1" so the times-based formula below can
        // parse it; the request already carries "1" from the earlier default.
        if (MiscUtils.isTextEqual(dosageInput, "")) {
            dosageInput.setText("1");
        }
        // The per-meal sum can be positive only when times is blank, so the two branches never
        // compete; with 5 days and 2.5 per day the total is 12.5, and all-zero meals with blank
        // times leave it at 0.
        if (totalTabletsPerDay > 0) {
            totalTablets = (float) ((float) Integer.parseInt(noOfDaysInput.getText().toString().trim()) * totalTabletsPerDay);
        }
        else if(!TextUtils.isEmpty(timesInput.getText().toString()))
        {
            // (Number of days * Times) * Dosage
            double times_in_Day =  Integer.parseInt(noOfDaysInput.getText().toString().trim()) * Double.parseDouble(timesInput.getText().toString().trim());
            // Example: 5 days with times 3 gives 15 doses, and dosage 2 turns that into 30
            // tablets.
            double Tablets_Used_In_Day = Double.parseDouble(dosageInput.getText().toString().trim()) * times_in_Day;
            totalTablets = (float) Tablets_Used_In_Day;
        }


        // Liquids always send a total of 0, whatever count was computed.
        reqModel.setTotalTablets(liquidBox.isChecked() ? 0 : totalTablets);

        medicationDetailsList.add(reqModel);

        /* For Checking Selected item for TimeADay */
        if (timesInput.getText().toString().trim().isEmpty()) {

            // Times-a-day entries are built only when times is blank; with times set, the list
            // goes out empty.
            if (singleDoseBox.isChecked()) {
                // A fresh outer model is made only to construct the inner class. The three entries
                // carry the same doctor id, details id, medicine id and all-zero times-a-day id,
                // and differ only in the count.
                SaveMedicationDetailRequestModel.PrescriptionUdtTimesMedicationTimesList model1 = new SaveMedicationDetailRequestModel().new PrescriptionUdtTimesMedicationTimesList();
                model1.setCreatedUpdatedBy(EvraVoDoctorApplication.getDoctorId());
                model1.setMedicationDetailsID(medicationListActivity.medicationDetailsId);
                model1.setMedicineId((medicineDetails.getMedicineId() != null) ? medicineDetails.getMedicineId() : "00000000-0000-0000-0000-000000000000");
                model1.setMedicineTimesADayId("00000000-0000-0000-0000-000000000000");
                model1.setTimeADay(1);
                medicationTimesList.add(model1);
            }
            if (twiceDailyBox.isChecked()) {
                SaveMedicationDetailRequestModel.PrescriptionUdtTimesMedicationTimesList model1 = new SaveMedicationDetailRequestModel().new PrescriptionUdtTimesMedicationTimesList();
                model1.setCreatedUpdatedBy(EvraVoDoctorApplication.getDoctorId());
                model1.setMedicationDetailsID(medicationListActivity.medicationDetailsId);
                model1.setMedicineId((medicineDetails.getMedicineId() != null) ? medicineDetails.getMedicineId() : "00000000-0000-0000-0000-000000000000");
                model1.setMedicineTimesADayId("00000000-0000-0000-0000-000000000000");
                model1.setTimeADay(2);

                medicationTimesList.add(model1);
            }
            if (fourTimesDailyBox.isChecked()) {
                SaveMedicationDetailRequestModel.PrescriptionUdtTimesMedicationTimesList model1 = new SaveMedicationDetailRequestModel().new PrescriptionUdtTimesMedicationTimesList();
                model1.setCreatedUpdatedBy(EvraVoDoctorApplication.getDoctorId());
                model1.setMedicationDetailsID(medicationListActivity.medicationDetailsId);
                model1.setMedicineId((medicineDetails.getMedicineId() != null) ? medicineDetails.getMedicineId() : "00000000-0000-0000-0000-000000000000");
                model1.setMedicineTimesADayId("00000000-0000-0000-0000-000000000000");
                model1.setTimeADay(4);

                medicationTimesList.add(model1);
            }
        }

        // Both lists go to the activity's presenter in one call, and only then is the sheet
        // closed.
        medicationListActivity.presenter.saveMedicationDetails2(medicationDetailsList, medicationTimesList);
        bottomSheetDialog.dismiss();
    }

    /**
     * Returns the int value of text, or 1 when it is not a valid int, for example "abc" or a
     * number beyond int range such as "3000000000".
     */
    private static int parseDaysOrDefault(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ex) {
            return 1;
        }
    }

    /**
     * Only stores the references; nothing is read from the views or the activity until onClick
     * runs.
     */
    MedicationSaveClickListener(MedicationSettingListActivity medicationSettingListActivity, EditText dosageInput, EditText dosageUnitInput, CheckBox afterFoodBox, CheckBox beforeFoodBox, CheckBox liquidBox, ImplMedicineDetails medicineDetails, AutoCompleteTextView medicineNameView, EditText noOfDaysInput, EditText timesInput, EditText compositionInput, EditText breakfastInput, EditText lunchInput, EditText dinnerInput, CheckBox singleDoseBox, CheckBox twiceDailyBox, CheckBox fourTimesDailyBox, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog)
    {
        super();
        this.medicationListActivity = medicationSettingListActivity;
        this.dosageInput = dosageInput;
        this.dosageUnitInput = dosageUnitInput;
        this.afterFoodBox = afterFoodBox;
        this.beforeFoodBox = beforeFoodBox;
        this.liquidBox = liquidBox;
        this.medicineDetails = medicineDetails;
        this.medicineNameView = medicineNameView;
        this.noOfDaysInput = noOfDaysInput;
        this.timesInput = timesInput;
        this.compositionInput = compositionInput;
        this.breakfastInput = breakfastInput;
        this.lunchInput = lunchInput;
        this.dinnerInput = dinnerInput;
        this.singleDoseBox = singleDoseBox;
        this.twiceDailyBox = twiceDailyBox;
        this.fourTimesDailyBox = fourTimesDailyBox;
        this.bottomSheetDialog = bottomSheetDialog;
    }
}
