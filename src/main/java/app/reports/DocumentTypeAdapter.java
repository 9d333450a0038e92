/*
 * Supplies document-type rows to an ArrayAdapter-backed list. The closed view and each drop-down
 * row are both built by bindView from the same layout, showing the type's getDocumentType text.
 * Views are recycled with the holder pattern: the holder with its label view is stored as the
 * convert view's tag.
 */
package app.reports;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.DocumentTypeDetail;

import java.util.ArrayList;

public final class DocumentTypeAdapter extends ArrayAdapter {
    LayoutInflater inflater;

    public final class DocumentTypeViewHolder {

        TextView label;
    }

    ArrayList<DocumentTypeDetail> documentTypes;

    public DocumentTypeAdapter(Activity activity, ArrayList<DocumentTypeDetail> documentTypeDetails) {
        super(activity, R.layout.document_type_list_view, documentTypeDetails);
        this.documentTypes = documentTypeDetails;
        // Gets the inflater by its system service name string, which is the value of
        // Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    public final View bindView(int position, View convertView, ViewGroup parent) {
        DocumentTypeViewHolder holder;
        // A null convertView means there is nothing to reuse, so a new view is inflated and tagged
        // with a new holder. Otherwise the tag must be the DocumentTypeViewHolder that this method
        // stored.
        if (convertView == null) {
            holder = new DocumentTypeViewHolder();
            convertView = this.inflater.inflate(R.layout.document_type_list_view, parent, false);
            holder.label = convertView.findViewById(R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (DocumentTypeViewHolder) convertView.getTag();
        }
        // Reads from the same list that was handed to the superclass, and the superclass uses that
        // list for the row count.
        holder.label.setText(((DocumentTypeDetail) this.documentTypes.get(position)).getDocumentType());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return bindView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return bindView(pos, cnvtView, prnt);
    }
}
