/*
 * Feeds a RecyclerView with one row per ManufacturerModel, showing its name and an action text.
 * The action text, not the whole row, carries the model as its tag and a
 * ManufacturerClickListener. Only taps on that text therefore reach the ProductManufacturerView
 * held here and open its dialog.
 */
package billing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.Billing.ProductManufacturerView;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.drfcase.apps.drfcaseappointwell.R;

import java.util.ArrayList;

/*
 • Class that displays the manufacturer data.
 */
public final class ManufacturerListAdapter extends RecyclerView.Adapter {

  Context context;
  ArrayList<ManufacturerModel> manufacturers;
  ProductManufacturerView view;

  public ManufacturerListAdapter(
      final Context context,
      final ArrayList<ManufacturerModel> manufacturers,
      final ProductManufacturerView view) {
    this.context = context;
    this.manufacturers = manufacturers;
    this.view = view;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    final View header =
        layoutInflater.inflate(R.layout.inc_manufacturer_row, parent, false);

    return new ViewHolder(header);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final ViewHolder holder = (ViewHolder) viewHolder;
    // The list is read by position on every bind, so changes to the caller's list appear once the
    // adapter is notified of them.
    holder.nameText.setText(manufacturers.get(position).getManufacturerName());
    holder.itemText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
    // The tag is reset on every bind because RecyclerView reuses holders; without it, a recycled
    // row would open the manufacturer it showed before.
    holder.itemText.setTag(manufacturers.get(position));
    holder.itemText.setOnClickListener(new ManufacturerClickListener(this));
  }

  @Override
  public final int getItemCount() {
    return manufacturers.size();
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {

    TextView nameText, itemText;

    public ViewHolder(final View itemView) {
      super(itemView);

      nameText = itemView.findViewById(R.id.inc_manufacturer_row_name_text);
      itemText = itemView.findViewById(R.id.inc_product_row_action_text);
    }
  }
}
