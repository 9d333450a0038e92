/*
 * Adapts a list of health card records to a ListView. Each row is a plain TextView showing the
 * record's value, its date and time and, when present, its comment on a second line. A TextView
 * offered as convertView is reused rather than creating a new row.
 */
package tracker.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthFragment;

/**
 * The history list of TrackerReportDialog: one row per recorded value of the parameter, with its
 * date and comment.
 */
public class AlertDismissListener extends BaseAdapter {

    final Context context;
    final ArrayList<PatientHealthCardModel> history;
    final String healthParameterKey;
    final PatientHealthFragment patientHealthFragment;
    final TrackerReportDialog dialog;

    public AlertDismissListener(Context context, ArrayList<PatientHealthCardModel> history, String healthParameterKey, PatientHealthFragment patientHealthFragment, TrackerReportDialog dialog) {
        this.context = context;
        this.history = history;
        this.healthParameterKey = healthParameterKey;
        this.patientHealthFragment = patientHealthFragment;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // A null history counts as empty and shows no rows.
        return history == null ? 0 : history.size();
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        PatientHealthCardModel model = history.get(position);
        String comment = model.getHealthDetailComment();
        // For value 98, date text T and comment "after meal", the row reads 98, two spaces and T,
        // then "after meal" on a new line; an empty or null comment adds nothing.
        row.setText(model.getHealthDetailValue() + "  " + model.getHealthDateTime()
                + (comment == null || comment.isEmpty() ? "" : "\n" + comment));
        return row;
    }
}
