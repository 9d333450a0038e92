/*
 * Copies the trimmed text of the date field into the static PrescriptionActivity.date after every
 * edit. The other two callbacks do nothing.
 */
package app.investigation;

import android.text.Editable;
import android.text.TextWatcher;

import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;

final class NotesTextWatcher implements TextWatcher {
  @Override
  public final void afterTextChanged(final Editable s) {
    PrescriptionActivity.date = s.toString().trim();
  }

  @Override
  public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
  }

  @Override
  public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
  }
}
