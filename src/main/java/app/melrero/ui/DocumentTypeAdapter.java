/*
 * Feeds a list of DocumentType items to a spinner-style widget, drawing the closed view and each
 * drop-down row the same way through createRowView. Rows show the type's name and are recycled
 * through a holder kept in the view's tag. Text is grey unless the application's setting string
 * parses as true, in which case items flagged by isHiType turn green.
 */
package app.melrero.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.DocumentType;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.List;

public final class DocumentTypeAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Raw list cast to DocumentType for each row; getCount and getItem read it directly, so it
     * must not be null.
     */
    List documentTypes;
    LayoutInflater inflater;

    @Override
    public final int getCount() {
        return this.documentTypes.size();
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        return createRowView(position, view, parent);
    }

    @Override
    public final Object getItem(int position) {
        return this.documentTypes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id; nothing is read from the item.
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        return createRowView(position, view, parent);
    }

    public DocumentTypeAdapter(Activity activity, List documentTypes2) {
        this.documentTypes = documentTypes2;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
    }

    public View createRowView(int position, View view, ViewGroup viewgroup) {
        DocumentTypeViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in; a reused view is expected to
        // carry the DocumentTypeViewHolder tag set here.
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_label_item, viewgroup, false);
            viewHolder = new DocumentTypeViewHolder();
            viewHolder.title = view.findViewById(R.id.item_label);
            view.setTag(viewHolder);
        } else {
            viewHolder = (DocumentTypeViewHolder) view.getTag();
        }
        DocumentType item = (DocumentType) documentTypes.get(position);
        viewHolder.title.setText(item.getDocumentType());
        // Boolean.parseBoolean is true only for "true" in any letter case, so a setting of "TRUE"
        // turns on the colouring while "yes" or "1" leaves every row grey.
        if ((EvraVoDoctorApplication.getAbdmSettingEnabled() == null) || (EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("")) ||
                (!Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled()))){
            viewHolder.title.setTextColor(activity.getResources().getColor(R.color.list_text_grey));
        }else {
            // Health-information document types are highlighted when the setting is on
            if (item.isHiType()) {
                viewHolder.title.setTextColor(activity.getResources().getColor(R.color.verified_green));
            } else {
                viewHolder.title.setTextColor(activity.getResources().getColor(R.color.list_text_grey));
            }
        }
        return view;
    }

    final class DocumentTypeViewHolder {
        TextView title;
    }
}
