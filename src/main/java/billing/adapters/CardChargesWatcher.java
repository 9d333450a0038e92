/*
 * Copies the text of a surcharge EditText into the CardSurchargeModel at a fixed list index after
 * each edit, so the model list holds what the user last typed; the other two TextWatcher callbacks
 * do nothing.
 */
package billing.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;

import java.util.ArrayList;

/*
 • Class that watches if any change in edit text.
 */

public final class CardChargesWatcher implements TextWatcher {

  ArrayList cardSurcharges;
  int index;

  public CardChargesWatcher(final ArrayList cardSurcharges, final int index) {
    this.cardSurcharges = cardSurcharges;
    this.index = index;
  }

  @Override
  public final void afterTextChanged(final Editable s) {
    final CardSurchargeModel surchargeModel = (CardSurchargeModel) cardSurcharges.get(index);

    // Leading and trailing spaces are dropped, so typing " 2.5 " stores "2.5".
    surchargeModel.setCardCharges(s.toString().trim());
  }

  @Override
  public final void beforeTextChanged(
      final CharSequence s, final int start, final int count, final int after) {
  }

  @Override
  public final void onTextChanged(
      final CharSequence s, final int start, final int before, final int count) {
  }
}
