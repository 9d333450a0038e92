/*
 * Backs the form picker's ListView, drawing one row per DoctorFormModel with its name and
 * highlighting at most one row. Each row's click handler reads the row position back from the
 * layout tag and marks only that position as selected in selectedStates. It then pushes the form
 * id into PatientInfoFragment's static selection and calls notifyDataSetChanged, so getView
 * repaints every row from the map.
 */
package patientform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class FormListAdapter extends BaseAdapter {
    Context context;
    ArrayList<DoctorFormModel> forms = new ArrayList<>();
    /**
     * Keyed by row position as text ("0", "1", ...) with the values "true" or "false"; a position
     * with no entry is drawn as unselected.
     */
    HashMap selectedStates = new HashMap();

    public final int getCount() {
        ArrayList<DoctorFormModel> arrayList = this.forms;
        return arrayList != null ? arrayList.size() : 0;
    }

    public FormListAdapter(Context context2, ArrayList<DoctorFormModel> arrayList) {
        this.context = context2;
        this.forms = arrayList;
    }

    public final Object getItem(int i) {
        ArrayList<DoctorFormModel> arrayList = this.forms;
        if (arrayList != null) {
            return arrayList.get(i);
        }
        return null;
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View view2;
        // Views are inflated and looked up only for a fresh row; a recycled row reuses the
        // ViewHolder stored in its tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view2 = LayoutInflater.from(this.context).inflate(R.layout.list_item_form, viewGroup, false);
            viewHolder.titleView = view2.findViewById(R.id.formNametxt);
            ImageView imageView = view2.findViewById(R.id.formImage);
            viewHolder.rowLayout = view2.findViewById(R.id.rowLayout);
            view2.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            view2 = view;
        }
        DoctorFormModel doctorFormModel = this.forms.get(i);
        viewHolder.titleView.setText(doctorFormModel.getFormName());
        // The position is stored as text on the layout because the click handler receives only the
        // view; Integer.parseInt turns it back into an index.
        viewHolder.rowLayout.setTag(i + "");
        viewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Only the tapped row stays selected
                int parseInt = Integer.parseInt(view.getTag().toString());
                // For example, tapping row 2 of four writes "false" for keys "0" to "3" and then
                // "true" for "2".
                for (int i = 0; i < FormListAdapter.this.forms.size(); i++) {
                    FormListAdapter.this.selectedStates.put(i + "", "false");
                }
                FormListAdapter.this.selectedStates.put(parseInt + "", "true");
                PatientInfoFragment.setSelectedFormId(((DoctorFormModel) FormListAdapter.this.forms.get(parseInt)).getFormId());
                FormListAdapter.this.notifyDataSetChanged();
            }
        });
        // A missing or non-"true" entry is normalised to "false" and drawn as black text on white;
        // the selected row gets white text on the list highlight colour.
        if (this.selectedStates.get(i + "") == null || !this.selectedStates.get(i + "").toString().equals("true")) {
            this.selectedStates.put(i + "", "false");
            ObservationUtils.setTextColorRes(this.context, R.color.black, viewHolder.titleView);
            UiHelper.setLayoutBackgroundColor(this.context, R.color.white, viewHolder.rowLayout);
        } else {
            ObservationUtils.setTextColorRes(this.context, R.color.white, viewHolder.titleView);
            UiHelper.setLayoutBackgroundColor(this.context, R.color.app_blue_color_list_back, viewHolder.rowLayout);
        }
        return view2;
    }

    public final class ViewHolder {
        TextView titleView;
        LinearLayout rowLayout;

        public ViewHolder() {
        }
    }
}
