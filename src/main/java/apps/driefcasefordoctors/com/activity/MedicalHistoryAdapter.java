/*
 * Lists a patient's past clinical notes in a RecyclerView, each row showing shortened complaint,
 * observation and diagnosis text plus the note's date. MedicalHistoryCallback builds this adapter
 * with the MedicalHistoryActivity as listener. Each row's layout is tagged with its item, so
 * MedicalHistoryClickListener can open the detail screen for that item.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reports.MedicalHistoryListener;
import app.util2.AppUtils;
import app.util2.DateUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.MedicalHistoryResponse;

import java.util.ArrayList;

public final class MedicalHistoryAdapter extends RecyclerView.Adapter {
   Context context;

   ArrayList<MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo> items;

   MedicalHistoryListener listener;

   public MedicalHistoryAdapter(Context context, ArrayList<MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo> items, MedicalHistoryListener listener) {
      this.context = context;
      this.items = items;
      this.listener = listener;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.row_medical_history, parent, false);
      return new MedicalHistoryViewHolder(view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      MedicalHistoryViewHolder viewHolder = (MedicalHistoryViewHolder)holder;
      // These three getters must not return null, since trim is called on each value without a
      // check.
      String complaint = ((MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo)this.items.get(position)).getComplaints();
      String observation = ((MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo)this.items.get(position)).getObservation();
      String diagnosis = ((MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo)this.items.get(position)).getDiagnosis();
      int mode = AppUtils.logLevel;
      // Long texts are cut to 26 characters followed by an ellipsis
      if (complaint.trim().length() > 27) {
         complaint = complaint.substring(0, 26) + "...";
      }
      if (observation.trim().length() > 27) {
         observation = observation.substring(0, 26) + "...";
      }
      if (diagnosis.trim().length() > 27) {
         diagnosis = diagnosis.substring(0, 26) + "...";
      }
      viewHolder.complaintsView.setText(complaint);
      viewHolder.observationView.setText(observation);
      viewHolder.diagnosisView.setText(diagnosis);
      // A null or blank date empties the date view. Setting it explicitly matters because a
      // recycled holder may still show an older row's date.
      if (((MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo)this.items.get(position)).getClinicalNoteDate() != null && !((MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo)this.items.get(position)).getClinicalNoteDate().trim().equals(""))
         try {
            // Turns the stored year-month-day date into day-month-year. A parse failure is caught
            // below and blanks the field instead of breaking the bind.
            String currDate = DateUtils.reformatDate(((MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo)this.items.get(position)).getClinicalNoteDate().trim(), "yyyy-MM-dd", "dd-MM-yyyy");
            viewHolder.dateView.setText(currDate);
         } catch (Exception e) {
            e.printStackTrace();
            viewHolder.dateView.setText("");
         }
      else
         viewHolder.dateView.setText("");
      viewHolder.itemLayout.setTag(this.items.get(position));
      // Opening a row relies on the tag set on the line above.
      viewHolder.itemLayout.setOnClickListener(new MedicalHistoryClickListener(this));
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   /**
    * Holds the row's views, looked up once from row_medical_history.
    */
   public final class MedicalHistoryViewHolder extends RecyclerView.ViewHolder {
      TextView complaintsView;

      TextView dateView;

      TextView diagnosisView;

      LinearLayout itemLayout;

      TextView observationView;

      public MedicalHistoryViewHolder(View itemView) {
         super(itemView);
         this.complaintsView = itemView.findViewById(R.id.txtComplaints);
         this.observationView = itemView.findViewById(R.id.txtObservation);
         this.diagnosisView = itemView.findViewById(R.id.txtDiagnosis);
         this.dateView = itemView.findViewById(R.id.txtDate);
         this.itemLayout = itemView.findViewById(R.id.layHistory);
      }
   }
}
