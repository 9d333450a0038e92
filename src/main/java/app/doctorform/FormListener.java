/*
 * Callback contract that a doctor-form screen implements to hear about resets, form selection,
 * field edits, choice toggles and loaded form lists.
 */
package app.doctorform;

import android.widget.Switch;

import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

import java.util.ArrayList;

public interface FormListener {
    void onReset();

    void onFormSelected(DoctorFormModel form);

    void onFieldChanged(String questionId, String value);

    void onChoiceSelected(String questionId, boolean isChecked, Switch aSwitch, DoctorFormModel form);

    void onListLoaded(ArrayList<DoctorFormModel> forms);

    void resetFormData();
}
