/*
 * Supplies payment-mode rows to a spinner, using one layout for both the closed spinner and its
 * drop-down list. getView and getDropDownView both call getPaymentModeView. When there is no
 * recycled view it inflates spinner_dropdown_item and stores a holder with the label in the row's
 * tag; otherwise it reuses the holder. It then sets the label to the mode text of the
 * PaymentModeModel at that position. Every list element must be a PaymentModeModel, or the cast
 * fails.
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
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeModel;

import java.util.ArrayList;
import java.util.Objects;

public final class PaymentModeAdapter extends ArrayAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList paymentModes;


    public final class PaymentModeViewHolder {
        TextView modeLabel;
    }

    public PaymentModeAdapter(Context context, Activity activity, ArrayList paymentModes) {
        // The base class gets the same list, so its count bounds the positions later passed to
        // getPaymentModeView.
        super(activity, R.layout.spinner_dropdown_item, paymentModes);
        this.context = context;
        this.paymentModes = paymentModes;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getPaymentModeView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        PaymentModeViewHolder dropDownModeViewHolder;
        // A null view means the spinner has no row to recycle, so one is built.
        if (view == null) {
            dropDownModeViewHolder = new PaymentModeViewHolder();
            Objects.toString(this.context);
            rowView = this.inflater.inflate(R.layout.spinner_dropdown_item, viewGroup, false);
            dropDownModeViewHolder.modeLabel = rowView.findViewById(R.id.spinnerTarget);
            // The holder travels in the tag, so reused rows skip findViewById.
            rowView.setTag(dropDownModeViewHolder);
        } else {
            rowView = view;
            // A recycled view must come from this method, or its tag is not a
            // PaymentModeViewHolder.
            dropDownModeViewHolder = (PaymentModeViewHolder) view.getTag();
        }
        PaymentModeModel dropDownModeModel = (PaymentModeModel) this.paymentModes.get(i);
        dropDownModeViewHolder.modeLabel.setText(dropDownModeModel.getPaymentMode());
        return rowView;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // Drop-down entries look the same as the closed spinner.
        return getPaymentModeView(i, view, viewGroup);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return getPaymentModeView(i, view, viewGroup);
    }
}
