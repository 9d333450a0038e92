/*
 * Asks for confirmation before a question is removed from a form. The clicked remove button's tag
 * supplies the question. A dialog built from the shared alert layout offers No, which only closes
 * it, and Yes, which closes it and then calls the adapter's removeQuestion2 for that question.
 */
package app.doctor.forms;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;

final class RemoveQuestionClickListener implements View.OnClickListener {
    final DoctorQuestionAdapter owner;

    @Override
    public final void onClick(View v) {
        final DoctorQuestionModel question = (DoctorQuestionModel) v.getTag();

        final Dialog dialog = new Dialog(owner.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.success_dialog);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This later call overrides the earlier true, so a touch outside does not close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_msg = dialog.findViewById(R.id.txt_alert_dialog_title);
        TextView txt_alert_dialog_header = dialog.findViewById(R.id.txt_alert_dialog_header);
        Button btn_alert_dialog_ok = dialog.findViewById(R.id.btn_alert_ok);
        Button btn_alert_dialog_ok2 = dialog.findViewById(R.id.btn_alert_ok2);

        txt_alert_dialog_header.setText("Remove Question");
        btn_alert_dialog_ok2.setText("Yes");

        btn_alert_dialog_ok.setText("No");

        tv_msg.setText("Save form as PDF to avoid losing answers to this question. Continue?");

        btn_alert_dialog_ok.setOnClickListener(new DismissClickListener(dialog));
        btn_alert_dialog_ok2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the dialog from staying open behind the loader that
                // removeQuestion2 may show.
                dialog.dismiss();
                owner.removeQuestion2(question);
            }
        });

        dialog.show();
    }

    RemoveQuestionClickListener(DoctorQuestionAdapter doctorquestionadapter) {
        owner = doctorquestionadapter;
    }
}
