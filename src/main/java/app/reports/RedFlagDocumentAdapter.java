/*
 * Shows a list of PatientRedFlagDocumentModel entries in a RecyclerView. Each row is inflated from
 * row_red_flag_document, and its view holder finds the three text views once. Each bind reads the
 * entry at the row's position and fills those views.
 */
package app.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.PatientRedFlagDocumentModel;

/**
 * The red-flag document list of AnalysisReportActivity and OverallAnalysisReportActivity: one row per
 * patient with name, mobile number and the number of red-flag documents.
 */
public final class RedFlagDocumentAdapter extends RecyclerView.Adapter<RedFlagDocumentAdapter.RedFlagViewHolder> {

    private final Context context;

    /**
     * Kept as passed, not copied; getItemCount and onBindViewHolder both read it directly, so the
     * two always agree on its size.
     */
    private final ArrayList<PatientRedFlagDocumentModel> documents;

    public RedFlagDocumentAdapter(Context context, ArrayList<PatientRedFlagDocumentModel> documents) {
        this.context = context;
        this.documents = documents;
    }

    @Override
    public RedFlagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row gets its layout params.
        return new RedFlagViewHolder(LayoutInflater.from(context).inflate(R.layout.row_red_flag_document, parent, false));
    }

    @Override
    public void onBindViewHolder(RedFlagViewHolder holder, int position) {
        PatientRedFlagDocumentModel document = documents.get(position);
        // First and last name are joined with one space; a null part prints as "null", so a
        // missing LastName gives "<first> null".
        holder.nameText.setText(document.FirstName + " " + document.LastName);
        holder.mobileText.setText(document.MobileNumber);
        holder.countText.setText(document.RedFlagDocumentCount);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public static final class RedFlagViewHolder extends RecyclerView.ViewHolder {

        final TextView nameText;

        final TextView mobileText;

        final TextView countText;

        /**
         * The lookups run once per holder, so a bind does not search the row's view tree again.
         */
        RedFlagViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtPatientName);
            mobileText = itemView.findViewById(R.id.txtMobileNumber);
            countText = itemView.findViewById(R.id.txtRedFlagCount);
        }
    }
}
