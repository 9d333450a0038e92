/*
 * Binds prescribed medications to prescription rows, each showing the name with its daily dose,
 * the duration, the times of day, food timing and a total quantity. calculateDailyDose supplies
 * the dose shown in the name and, when a per-day dosage table exists, the total; it also fills
 * blank table entries in the model. Binding writes back into each Medication (time-of-day list,
 * total tablets). It also tags the row container with the Medication so EditMedicineClickListener
 * can send it to IMedicationView.editMedicine. A tap on the image reports the row position to the
 * PatientClickListener.
 */
package app.prescription.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.MedicineTimeInterval;
import apps.driefcasefordoctors.com.prescription.model.IMedicationView;
import apps.driefcasefordoctors.com.prescription.model.Medication;

import app.callbacks2.PatientClickListener;
import app.prescription.callbacks.NotesFragment;
import app.prescription.callbacks.ObservationUtils;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Hashtable;

public final class MedicineAdapter extends RecyclerView.Adapter {
  private PatientClickListener listener;

  private ArrayList<Medication> medications;

  /**
   * Package-visible so EditMedicineClickListener can call editMedicine on it.
   */
  IMedicationView view;

  /**
   * Looks up the row's subviews once per inflated row so binding does not search the layout again.
   */
  final class MedicineViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;

    TextView nameText;

    TextView timeOfDayText;

    TextView timesText;

    TextView daysText;

    TextView totalText;

    TextView foodText;

    RelativeLayout container;

    MedicineViewHolder(View view) {
      super(view);
      this.imageView = view.findViewById(R.id.medicine_image);
      this.nameText = view.findViewById(R.id.medicine_name_text);
      this.timeOfDayText = view.findViewById(R.id.time_of_day_text);
      this.timesText = view.findViewById(R.id.times_text);
      this.daysText = view.findViewById(R.id.view_7f09082d);
      this.totalText = view.findViewById(R.id.view_7f090872);
      this.foodText = view.findViewById(R.id.food_text);
      this.container = view.findViewById(R.id.medicine_container);
      this.imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          // Reads the position at tap time rather than bind time, so it stays correct after items
          // move; -1 is passed as the second argument.
          MedicineAdapter.this.listener.onItemClickListner(MedicineAdapter.MedicineViewHolder.this.getAdapterPosition(), -1);
        }
      });
    }
  }

  public MedicineAdapter(ArrayList<Medication> medications, PatientClickListener listener, IMedicationView view) {
    this.listener = listener;
    this.medications = medications;
    this.view = view;
  }

  /**
   * Sums the per-day dosage table entries under keys "1", "2" and "4"; other keys are ignored. A
   * key that is present but blank counts as 1 and is stored back as "1", so the medication's table
   * is changed. For example {"1":"1","2":"","4":"0.5"} gives 1 + 1 + 0.5 = 2.5 and sets "2" to
   * "1". A null or empty table gives 0, and a non-numeric entry makes Double.parseDouble throw.
   */
  public final double calculateDailyDose(Medication medication) {
    double totalDoseCount = 0.0D;
    if (medication.getHtMedicineDosagePerDay() != null && medication.getHtMedicineDosagePerDay().size() > 0) {
      Hashtable<String, String> table = medication.getHtMedicineDosagePerDay();
      if (table.get("1") != null) {
        if (!table.get("1").toString().trim().isEmpty()) {
          totalDoseCount = Double.parseDouble(table.get("1").toString());
        } else {
          table.put("1", "1");
          totalDoseCount += 1.0D;
        }
      }
      if (table.get("2") != null) {
        if (!table.get("2").toString().trim().isEmpty()) {
          totalDoseCount += Double.parseDouble(table.get("2").toString());
        } else {
          table.put("2", "1");
          totalDoseCount += 1.0D;
        }
      }
      if (table.get("4") != null) {
        if (!table.get("4").toString().trim().isEmpty()) {
          totalDoseCount += Double.parseDouble(table.get("4").toString());
        } else {
          totalDoseCount++;
          table.put("4", "1");
        }
      }
    }
    return totalDoseCount;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder uHolder, int position) {
      int i;
      MedicineViewHolder holder = (MedicineViewHolder) uHolder;
    Medication medication = this.medications.get(position);
    StringBuilder totalTablets = new StringBuilder();
    String dose = "";
    // Without a per-day table the dose stays empty, and the brackets are shown with nothing
    // inside.
    if (medication.getHtMedicineDosagePerDay() != null && medication.getHtMedicineDosagePerDay().size() > 0) {
      dose = ObservationUtils.newBuilder("").append(calculateDailyDose(medication)).toString();
    }
    if (medication.isLiquid()) {
      totalTablets.append(medication.getMedicineName());
      totalTablets.append(" ");
      totalTablets.append("(");
      totalTablets.append(dose);
      totalTablets.append(" ");
      totalTablets.append(medication.getDosageUnit());
      totalTablets.append(")");
    } else {
      totalTablets.append(medication.getMedicineName());
      totalTablets.append(" ");
      totalTablets.append("(");
      totalTablets.append(dose);
      totalTablets.append(")");
    }

    holder.nameText.setText(totalTablets.toString().trim());
    if (medication.isSOS()) {
      // SOS rows show the name followed by (1), replacing the dose text built above.
      holder.nameText.setText(medication.getMedicineName() + "(1)");
    }
    if (medication.getNo_of_days().equals("1")) {
      holder.daysText.setText(medication.getNo_of_days() + " day");
    } else {
      holder.daysText.setText(medication.getNo_of_days() + " days");
    }
    // When time intervals are loaded, the duration unit becomes the name of the interval whose id
    // matches the medication's timeIntervalId, ignoring case; a blank or all-zero id uses the
    // first interval. The loop stops at the first interval it uses. Any exception, such as a null
    // id, is printed and leaves the plain day count.
    ArrayList<MedicineTimeInterval> timeIntervalList = NotesFragment.getTimeIntervals();
    if (timeIntervalList != null) {
      try {
        medication.getTimeIntervalId();
        String timeIntervalName = "";
        for (i = 0; i < timeIntervalList.size(); ++i) {
          timeIntervalList.get(i).getParameterID();
          if (medication.getTimeIntervalId().trim().equals("") || medication.getTimeIntervalId().trim().equals("00000000-0000-0000-0000-000000000000")) {
            timeIntervalName = timeIntervalList.get(0).getParameterName();
          } else if (medication.getTimeIntervalId().equalsIgnoreCase(timeIntervalList.get(i).getParameterID())) {
            timeIntervalName = timeIntervalList.get(i).getParameterName();
          } else {
            continue;
          }
          if (!timeIntervalName.equals("")) {
            holder.daysText.setText(medication.getNo_of_days() + " " + timeIntervalName);
          }
          break;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    // Long term and SOS are applied last so they override the duration text; SOS also hides it.
    if (medication.isLongTem()) {
      holder.daysText.setText("Long Term");
    }
    if (medication.isSOS()) {
      holder.daysText.setVisibility(View.GONE);
      holder.daysText.setText("");
    } else {
      holder.daysText.setVisibility(View.VISIBLE);
    }
    totalTablets = new StringBuilder();
    if (medication.getTimeofDay() != null && !medication.getTimeofDay().isEmpty()) {
      // An empty list is handled like a missing one and shows the times count.
      if (medication.getTimeofDay().size() >= 1) {
          for (String str : medication.getTimeofDay()) {
            totalTablets.append(str);
            totalTablets.append(" ");
          }
        holder.timeOfDayText.setVisibility(View.VISIBLE);
        holder.timesText.setVisibility(View.GONE);
        holder.timeOfDayText.setText(totalTablets.toString().trim());
      }
    } else {
      holder.timeOfDayText.setVisibility(View.GONE);
      holder.timesText.setVisibility(View.VISIBLE);
      holder.timesText.setText(medication.getNo_of_times() + " times");
    }
    if (medication.isSOS()) {
      holder.timesText.setText("");
      holder.timeOfDayText.setText("");
    }
    totalTablets = new StringBuilder();
    if (medication.isBeforeFood()) {
      totalTablets.append("Before Food ");
    }
    if (medication.isAfterFood()) {
      totalTablets.append("After Food ");
    }
    if (totalTablets.length() > 0) {
      holder.foodText.setText(totalTablets.toString().trim());
      holder.foodText.setVisibility(View.VISIBLE);
    } else {
      holder.foodText.setVisibility(View.GONE);
    }
    if (medication.isSOS()) {
      holder.foodText.setText("");
    }
    // The base total is dosage × days × times per day, with blank dosage or days read as 0; for
    // example dosage "1", 5 days and 2 times gives 10.
    String dosage = medication.getDosage().trim();
    if (dosage.isEmpty()) {
      dosage = "0";
    }
    double totalTab = Double.parseDouble(dosage);
    dosage = medication.getNo_of_days().trim();
    if (dosage.isEmpty()) {
      dosage = "0";
    }
    totalTab *= Integer.parseInt(dosage);
    // Ensures a list exists for the size() fallback below; the empty list is also stored in the
    // model.
    if (medication.getTimeofDay() == null) {
      medication.setTimeofDay(new ArrayList());
    }
    // Times per day come from no_of_times unless it is blank or 0, in which case the number of
    // chosen times of day is used.
    if (!TextUtils.isEmpty(medication.getNo_of_times()) && Integer.parseInt(medication.getNo_of_times()) != 0) {
      i = Integer.parseInt(medication.getNo_of_times());
    } else {
      i = medication.getTimeofDay().size();
    }
    totalTab *= i;
    // A per-day table replaces the base total with daily dose × days; for example 2.5 per day for
    // 4 days gives 10.
    if (medication.getHtMedicineDosagePerDay() != null && medication.getHtMedicineDosagePerDay().size() > 0) {
      dose = medication.getNo_of_days().trim();
      if (dose.isEmpty()) {
        dose = "0";
      }
      totalTab = calculateDailyDose(medication) * Integer.parseInt(dose);
    }
    // Only non-liquid items get a number, and the same formatted string is saved in the model;
    // liquids show "--" and keep whatever total they had before.
    if (!medication.isLiquid()) {
      holder.totalText.setText(AppUtils.formatDecimal(totalTab, "##.00"));
      medication.setTotalTablets(AppUtils.formatDecimal(totalTab, "##.00"));
    } else {
      holder.totalText.setText("--");
    }
    if (medication.isSOS()) {
      holder.totalText.setText("--");
    }
    // The tag is how the shared click listener finds which medication was tapped.
    holder.container.setTag(medication);
    holder.container.setOnClickListener(new EditMedicineClickListener(this));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prescription_medicine_row, parent, false);
    return new MedicineViewHolder(view);
  }

  @Override
  public final int getItemCount() {
    return this.medications.size();
  }
}
