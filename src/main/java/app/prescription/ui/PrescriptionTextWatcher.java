/*
 * After each change, copies the trimmed text of the watched view into PrescriptionActivity.date;
 * PrescriptionFragment attaches it to the prescription date label.
 */
package app.prescription.ui;

import android.text.Editable;
import android.text.TextWatcher;

import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;

final class PrescriptionTextWatcher implements TextWatcher{
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        PrescriptionActivity.date=editable.toString().trim();
    }
}
