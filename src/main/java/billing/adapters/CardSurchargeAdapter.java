/*
 * Builds one list row per card surcharge entry, each with the card name, an editable charge field
 * and a spinner of amount units. Edits flow back into the shared cardSurcharges list through a
 * CardChargesWatcher bound to the row's position. Spinner choices flow back through the
 * CardSurchargeModel stored as the spinner's tag. The amountUnits list feeds every row's spinner
 * through its own AmountUnitAdapter, and its unit ids are matched against each model's saved unit
 * id to preselect a choice.
 */
package billing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.drfcase.apps.drfcaseappointwell.R;

import java.util.ArrayList;

/*
 • Class that displays all the cards with surcharge and unit.
 */
public final class CardSurchargeAdapter extends BaseAdapter {

  Context context;
  ArrayList cardSurcharges = new ArrayList();
  ArrayList amountUnits;

  public CardSurchargeAdapter(final Context context, final ArrayList cardSurcharges,
      final ArrayList amountUnits) {
    this.context = context;
    this.cardSurcharges = cardSurcharges;
    this.amountUnits = amountUnits;
  }

  @Override
  public final int getCount() {
    return cardSurcharges.size();
  }

  @Override
  public final Object getItem(final int position) {
    return cardSurcharges.get(position);
  }

  @Override
  public final long getItemId(final int position) {
    return position;
  }

  @Override
  public final View getView(final int position, final View convertView, final ViewGroup parent) {
    // A fresh row is inflated on every call instead of reusing convertView, so each call attaches
    // a new watcher to a new EditText rather than adding watchers to a recycled one.
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    final View listItem = layoutInflater.inflate(R.layout.inc_card_row, parent, false);
    final int[] selectedAmountUnit = { 0 };

    final RowHolder rowHolder = new RowHolder();
    rowHolder.cardNameText = listItem.findViewById(R.id.inc_card_name_text);
    rowHolder.chargesEdit = listItem.findViewById(R.id.inc_card_charges_edit);
    rowHolder.amountUnitSpinner = listItem.findViewById(R.id.inc_card_surcharge_spinner);
    rowHolder.titleText = listItem.findViewById(R.id.inc_card_amonut_text);

    listItem.setTag(rowHolder);

    final CardSurchargeModel surchargeModel = (CardSurchargeModel) cardSurcharges.get(position);

    rowHolder.cardNameText.setText(surchargeModel.getCardname());
    // The text is set before the watcher is added, so filling the field from the model does not
    // write back into the model.
    rowHolder.chargesEdit.setText(surchargeModel.getCardCharges());
    rowHolder.chargesEdit.addTextChangedListener(
        new CardChargesWatcher(cardSurcharges, position));
    final AmountUnitAdapter unitAdapter = new AmountUnitAdapter(context, amountUnits);
    // The onItemSelected handler below reads the model from this tag rather than from the row
    // position captured here.
    rowHolder.amountUnitSpinner.setTag(surchargeModel);

    rowHolder.amountUnitSpinner.setAdapter(unitAdapter);
    rowHolder.titleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

    // Ids are compared trimmed and case-insensitively: with units "1", "2", " 3 " and a saved id
    // "3", i stops at 2. If nothing matches, the first unit (index 0) stays selected. Both ids
    // must be non-null, because trim is called on each.
    for (int i = 0; i < amountUnits.size(); i++) {
      final String amountUnitId = ((AmountUnitModel) amountUnits.get(i)).getAmountUnitId();

      if (amountUnitId.trim().equalsIgnoreCase(surchargeModel.getAmountUnitId().trim())) {
        selectedAmountUnit[0] = i;
        break;
      }
    }
    rowHolder.amountUnitSpinner.setSelection(selectedAmountUnit[0]);

    rowHolder.amountUnitSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(
              final AdapterView<?> parent, final View view, final int position, final long id) {
            // Here position is the spinner's selected index, which shadows the row position. It
            // indexes amountUnits because the spinner's adapter holds that same list.
            final AmountUnitModel amountUnitModel = (AmountUnitModel) amountUnits.get(position);
            final CardSurchargeModel surchargeModel = (CardSurchargeModel) parent.getTag();
            surchargeModel.setAmountUnitId(amountUnitModel.getAmountUnitId());

            surchargeModel.getCardname();
            amountUnitModel.getAmountUnit();
          }

          @Override
          public void onNothingSelected(final AdapterView<?> parent) {
          }
        });

    return listItem;
  }

  public final class RowHolder {
    TextView cardNameText, titleText;
    EditText chargesEdit;
    Spinner amountUnitSpinner;
  }
}
