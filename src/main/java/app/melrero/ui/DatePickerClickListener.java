package app.melrero.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import apps.driefcasefordoctors.com.R;

final class DatePickerClickListener implements View.OnClickListener {
    final DoctorQuestionForPatientExpListAdapter adapter;
    final String key;

    @Override
    public final void onClick(View v) {
        v.getTag().toString();
        // The tapped view must be a LinearLayout whose first child is the TextView that shows the
        // date.
        TextView textView = (TextView) ((LinearLayout) v).getChildAt(0);
        // Shows a date picker dialog; the chosen date goes into the row's text view
        if (this.adapter.inflater != null) {
            Dialog dialog = new Dialog(this.adapter.context);
            View popupView = this.adapter.inflater.inflate(R.layout.date_picker_dialog, null, false);
            dialog.setContentView(popupView);
            DatePicker datePicker = popupView.findViewById(R.id.date_picker);
            Button okButton = popupView.findViewById(R.id.close_button);
            ((Button) popupView.findViewById(R.id.action_button_2)).setOnClickListener(new DatePickerCancelListener(dialog));
            // The confirm button hands the picker, target text view, answer key and dialog to
            // DatePickerConfirmListener. The other button only dismisses the dialog.
            okButton.setOnClickListener(new DatePickerConfirmListener(this.adapter, datePicker, textView, this.key, dialog));
            dialog.show();
        }
    }

    DatePickerClickListener(DoctorQuestionForPatientExpListAdapter adapter, String str) {
        this.adapter = adapter;
        this.key = str;
    }
}
