/*
 * Fills a spinner with payment types, and the closed spinner and its open list look alike. Both
 * getView and getDropDownView go through getPaymentTypeView. That method builds a row from
 * spinner_dropdown_item only when none is given for reuse, and it keeps the label in a holder
 * stored as the row's tag. In every case it then writes the getPaymentType text of the
 * PaymentTypeModel at that index. The list may contain only PaymentTypeModel objects, since each
 * element is cast to that type.
 */
package app.billing.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeModel;

import java.util.ArrayList;
import java.util.Objects;

public final class PaymentTypeAdapter extends ArrayAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList paymentTypes;

    public final class PaymentTypeViewHolder {
        TextView typeLabel;
    }

    public PaymentTypeAdapter(Context context, Activity activity, ArrayList paymentTypes) {
        // Passing the list to the base class makes its count match the indexes read from
        // paymentTypes.
        super(activity, R.layout.spinner_dropdown_item, paymentTypes);
        this.context = context;
        this.paymentTypes = paymentTypes;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getPaymentTypeView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        PaymentTypeViewHolder dropDownTypeViewHolder;
        // With no view to recycle, a new row is inflated without being attached to the parent.
        if (view == null) {
            dropDownTypeViewHolder = new PaymentTypeViewHolder();
            Objects.toString(this.context);
            rowView = this.inflater.inflate(R.layout.spinner_dropdown_item, viewGroup, false);
            dropDownTypeViewHolder.typeLabel = rowView.findViewById(R.id.spinnerTarget);
            // Storing the holder lets later calls reuse the label reference.
            rowView.setTag(dropDownTypeViewHolder);
        } else {
            rowView = view;
            // Reused rows are assumed to carry a PaymentTypeViewHolder tag set above.
            dropDownTypeViewHolder = (PaymentTypeViewHolder) view.getTag();
        }
        PaymentTypeModel dropDownTypeModel = (PaymentTypeModel) this.paymentTypes.get(i);
        dropDownTypeViewHolder.typeLabel.setText(dropDownTypeModel.getPaymentType());
        return rowView;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return getPaymentTypeView(i, view, viewGroup);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The closed spinner shows the same row as the drop-down.
        return getPaymentTypeView(i, view, viewGroup);
    }
}
