/*
 * Applies the chosen form: the row position indexes activity.extraList, the list the adapter
 * shows, so each row maps straight to its DoctorFormModel, whose id and name are stored and
 * displayed.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

final class FormItemClickListener implements AdapterView.OnItemClickListener {
    final BookAppointmentActivity activity;
    final Dialog dialog;

    FormItemClickListener(BookAppointmentActivity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DoctorFormModel formModel = (DoctorFormModel) activity.extraList.get(position);
        activity.emptyAppointmentId = formModel.getFormId();
        activity.binding.tvFormName.setText(formModel.getFormName());
        // Only the tapped row's view is tinted, and the dialog then closes.
        view.setBackgroundColor(activity.getResources().getColor(R.color.highlight_blue));
        this.dialog.dismiss();
    }
}
