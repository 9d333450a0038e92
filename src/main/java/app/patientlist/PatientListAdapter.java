/*
 * Adapts a list of patient records to list rows and filters it by a typed search. setPatients
 * stores one list as both the full set and the shown set; the nested filter builds a narrowed list
 * from the full set and swaps it in as the shown set. getView binds the row at a position to a
 * recycled row view, whose child views are cached in a holder on first inflation. Every row action
 * reports the patient, its position and an action id to the click listener, so callers read
 * results through that callback and through getDisplayedPatients.
 */
package app.patientlist;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel.PatientList;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.OnResultCountListener;
import app.callbacks2.PatientClickListener;
import app.prescription.callbacks.ObservationUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class PatientListAdapter extends BaseAdapter implements Filterable {

    /**
     * Glide options built once in the constructor and shared by every row: a placeholder and error
     * image plus a circular crop.
     */
    private final com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
    /**
     * The unfiltered source the filter always searches; it is the same list reference that
     * setPatients received.
     */
    private ArrayList<PatientList> allPatients;
    /**
     * The list the rows and getCount read; it is either allPatients itself or a filtered list
     * built by PatientFilter.
     */
    private ArrayList<PatientList> displayedPatients;
    private Context context;
    private PatientFilter filter;
    Typeface typeface;
    private PatientClickListener itemClickListener;
    private OnResultCountListener countListener;

    /**
     * Sets up image options and the typeface once, so getView applies them without rebuilding them
     * for each row.
     */
    PatientListAdapter(Context context, PatientClickListener itemClickListener, OnResultCountListener countListener) {
        requestOptions.placeholder(R.drawable.user_business);
        requestOptions.error(R.drawable.user_business);
        requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        this.context = context;
        typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        this.itemClickListener = itemClickListener;
        this.countListener = countListener;
    }

    /**
     * Both fields point to the same list, so any earlier filter is dropped until the filter runs
     * again. The list is stored as given, and later changes to it show up in both fields.
     */
    final void setPatients(ArrayList<PatientList> patients) {
        allPatients = patients;
        displayedPatients = patients;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Before setPatients has been called, the shown list is null and the list shows no rows.
        return displayedPatients == null ? 0 : displayedPatients.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final Filter getFilter() {
        // Built lazily and then reused, so repeated calls to getFilter share one filter instance
        // bound to this adapter.
        if (filter == null) {
            filter = new PatientFilter();
        }
        return filter;
    }

    /**
     * Returns the shown list itself, so the position passed to the click listener indexes into
     * this list.
     */
    final ArrayList<PatientList> getDisplayedPatients() {
        return displayedPatients;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // On a recycled row this new holder is replaced by the one stored in the view's tag, so
        // only freshly inflated rows use it.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_new_patient, parent, false);
            RelativeLayout nameAndApptLayout = convertView.findViewById(R.id.rl_patient_details);
            holder.containerLayout = convertView.findViewById(R.id.rl_container_layout);
            holder.divider=convertView.findViewById(R.id.divider);
            LinearLayout callActionLayout = convertView.findViewById(R.id.ll_call_action_button);
            holder.profileImage = convertView.findViewById(R.id.iv_profile_image);
            holder.nameText = convertView.findViewById(R.id.tv_patient_name);
            holder.contactText = convertView.findViewById(R.id.tv_contact_number);
            holder.primaryActionText = convertView.findViewById(R.id.tv_primary_action);
            holder.iconOne = convertView.findViewById(R.id.iv_appt_list_call);
            holder.iconTwo = convertView.findViewById(R.id.iv_diagnosis_plan);
            holder.secondaryActionText = convertView.findViewById(R.id.tv_secondary_action);
            holder.iconThree = convertView.findViewById(R.id.iv_appt_list_video_call);
            holder.iconFour = convertView.findViewById(R.id.iv_rx);
            holder.iconFive = convertView.findViewById(R.id.iv_pay_now);
            holder.uniqueIdText = convertView.findViewById(R.id.tv_unique_id);
            holder.labelOne = convertView.findViewById(R.id.tv_appt_list_call);
            holder.labelTwo = convertView.findViewById(R.id.tv_diagnosis_plan);
            holder.labelThree = convertView.findViewById(R.id.tv_appt_list_video_call);
            holder.labelFour = convertView.findViewById(R.id.tv_rx);
            holder.labelFive = convertView.findViewById(R.id.tv_pay_now);
            holder.touchAreaOne = convertView.findViewById(R.id.rl_appt_list_call);
            holder.touchAreaTwo = convertView.findViewById(R.id.rl_diagnosis_plan);
            holder.touchAreaSix = convertView.findViewById(R.id.rl_secondary_action);
            holder.touchAreaThree = convertView.findViewById(R.id.rl_appt_list_video);
            holder.touchAreaFour = convertView.findViewById(R.id.rl_rx);
            holder.touchAreaFive = convertView.findViewById(R.id.rl_pay_now);
            holder.primaryActionText.setTypeface(typeface);
            holder.secondaryActionText.setTypeface(typeface);
            holder.abhaDivider = convertView.findViewById(R.id.divider_abha);
            holder.abhaText = convertView.findViewById(R.id.tv_abha_address);
            // The holder is kept as the row's tag so later binds of this view skip every
            // findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PatientList patientList = displayedPatients.get(position);
        // A first name of "Blank Appointment", after trimming and ignoring case, hides the row's
        // contents and divider. The row still counts in getCount and keeps its position. Both
        // branches set visibility because a recycled view keeps whatever the previous row set.
        if (patientList.getFirstName().trim().equalsIgnoreCase("Blank Appointment")) {
            holder.containerLayout.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.containerLayout.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }
        String name = patientList.getFirstName() + " " + patientList.getLastName();
        holder.nameText.setText(name);
        // The unique id is shown trimmed, and hidden when it is null or only whitespace.
        if (displayedPatients.get(position).getPatientUniqueId() != null && !displayedPatients.get(position).getPatientUniqueId().trim().equals("")){
            holder.uniqueIdText.setVisibility(View.VISIBLE);
            holder.uniqueIdText.setText(ObservationUtils.newBuilder("").append(displayedPatients.get(position).getPatientUniqueId().trim()).toString());
        }else {
            holder.uniqueIdText.setVisibility(View.GONE);
        }

        // The pending amount arrives as text. A value containing a dot is parsed as a double, for
        // example "120.50" gives 120.5, and one without a dot as an integer, for example "300"
        // gives 300. A null or blank value leaves 0.0.
        double amount = 0.0;
        if (displayedPatients.get(position).getPendingAmount() !=null && !displayedPatients.get(position).getPendingAmount().trim().equals("") && displayedPatients.get(position).getPendingAmount().trim().indexOf(".") != -1){
            amount = Double.parseDouble(displayedPatients.get(position).getPendingAmount().trim());
        }else {
            if (displayedPatients.get(position).getPendingAmount() !=null && !displayedPatients.get(position).getPendingAmount().trim().equals("") && displayedPatients.get(position).getPendingAmount().trim().indexOf(".") == -1) {
                amount = Integer.parseInt(displayedPatients.get(position).getPendingAmount().trim());
            }
        }

        // A positive pending amount colours the name with the pending colour. The else branch
        // restores black so a recycled row does not keep the previous patient's colour.
        if (amount > 0){
            ObservationUtils.setTextColorRes(context,R.color.colorPendingAmount,holder.nameText);
        }else {
            ObservationUtils.setTextColorRes(context,R.color.colorBlack,holder.nameText);
        }

        // With no profile image the default drawable is loaded through Glide too, so the same
        // circle crop applies and any load still running for this recycled view is replaced.
        if (displayedPatients.get(position).getPatientProfile() != null) {
            com.bumptech.glide.Glide.with(context).load(displayedPatients.get(position).getPatientProfile()).apply(requestOptions).into(holder.profileImage);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.user_business).apply(requestOptions).into(holder.profileImage);
        }

        String contact;
        if (TextUtils.isEmpty(patientList.getMobileNumber())) {
            contact = patientList.getEmail();
        } else if (!TextUtils.isEmpty(patientList.getEmail())) {
            contact = patientList.getMobileNumber() + "\n" + patientList.getEmail();
        } else {
            contact = patientList.getMobileNumber();
        }
        holder.contactText.setText(contact);
        // Listeners are set again on every bind and capture this call's position, so a recycled
        // row reports its current patient. The patient is read from displayedPatients when the
        // click happens. The text and touch area of the secondary action both report
        // tv_secondary_action.
        holder.secondaryActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.tv_secondary_action);
            }
        });
        holder.touchAreaSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.tv_secondary_action);
            }
        });
        // Only the primary text reports tv_primary_action. No enclosing touch area is wired for it
        // here.
        holder.primaryActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.tv_primary_action);
            }
        });
        // For each of the five actions, the icon, its touch area and its label all report the
        // icon's id, so the listener only has to handle one id per action.
        holder.iconFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_pay_now);
            }
        });
        holder.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_appt_list_call);
            }
        });
        holder.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_diagnosis_plan);
            }
        });
        holder.iconThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_appt_list_video_call);
            }
        });
        holder.iconFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_rx);
            }
        });
        holder.touchAreaFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_pay_now);
            }
        });
        holder.touchAreaOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_appt_list_call);
            }
        });
        holder.touchAreaTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_diagnosis_plan);
            }
        });
        holder.touchAreaThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_appt_list_video_call);
            }
        });
        holder.touchAreaFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_rx);
            }
        });

        holder.labelFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_pay_now);
            }
        });
        holder.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_appt_list_call);
            }
        });
        holder.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_diagnosis_plan);
            }
        });
        holder.labelThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_appt_list_video_call);
            }
        });
        holder.labelFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                itemClickListener.onItemClick(displayedPatients.get(position), position, R.id.iv_rx);
            }
        });

        // ABHA address row, shown only when the ABHA flag is true
        holder.abhaDivider.setVisibility(View.GONE);
        // Defaults for every bind: the divider is hidden and the text is shown, so state left over
        // from a recycled row is reset before the checks below.
        holder.abhaText.setVisibility(View.VISIBLE);
        // The setting is a string parsed by Boolean.parseBoolean, so only "true" in any case turns
        // the row on. For example "TRUE" enables it, while "yes" or "1" hides the text.
        if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null && !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())){
            if (patientList.getABHAAddress() != null && !patientList.getABHAAddress().trim().equals("")) {
                holder.abhaText.setText(ObservationUtils.newBuilder("ABHA: ").append(patientList.getABHAAddress().trim()).toString());
                holder.abhaDivider.setVisibility(View.VISIBLE);
            } else {
                // A patient without an address still gets the ABHA line, showing "ABHA: NA", but
                // the divider stays hidden.
                holder.abhaText.setText("ABHA: NA");
            }
        } else {
            holder.abhaText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Android's Filter runs performFiltering off the main thread and publishResults on it. The
     * search reads allPatients only, so results never narrow an already narrowed list.
     */
    private final class PatientFilter extends Filter {

        @Override
        protected final FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty or null constraint returns the full list reference itself, so clearing the
            // search makes displayedPatients the same object as allPatients again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<PatientList> tempList = new ArrayList<>();
                // Each field is matched by case-insensitive substring. A patient is appended once
                // for every field that matches, so tempList can hold the same patient several
                // times.
                for (int i = 0; i < allPatients.size(); i++) {
                    if (allPatients.get(i).getEmail() != null && allPatients.get(i).getEmail().split(" ")[0].toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    if (allPatients.get(i).getMasterEmail() != null && allPatients.get(i).getMasterEmail().split(" ")[0].toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    if (allPatients.get(i).getMobileNumber() != null && allPatients.get(i).getMobileNumber().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    if (allPatients.get(i).getMasterMobile() != null && allPatients.get(i).getMasterMobile().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    if (allPatients.get(i).getFirstName() != null && allPatients.get(i).getFirstName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    if (allPatients.get(i).getLastName() != null && allPatients.get(i).getLastName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    if (allPatients.get(i).getCurrentMedication() != null && allPatients.get(i).getCurrentMedication().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    if (allPatients.get(i).getMedicalHistory() != null && allPatients.get(i).getMedicalHistory().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    if (allPatients.get(i).getExistingCondition() != null && allPatients.get(i).getExistingCondition().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    if (allPatients.get(i).getPatientUniqueId() != null && allPatients.get(i).getPatientUniqueId().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                    // Searching the joined name catches text that spans both names. For example "B
                    // C" matches first name "AB" and last name "CD" through "AB CD", though
                    // neither name contains it alone. A null name part joins as the text "null".
                    String search = (allPatients.get(i).getFirstName() + " " + allPatients.get(i).getLastName()).trim();
                    if (search.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allPatients.get(i));
                    }
                }
                // drop patients matched by several fields, keeping the order
                ArrayList<PatientList> finalList = new ArrayList<>(new LinkedHashSet<>(tempList));
                results.count = finalList.size();
                results.values = finalList;
            } else {
                results.count = allPatients.size();
                results.values = allPatients;
            }
            return results;
        }

        @Override
        protected final void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the filter's list, then redraws the rows before
            // reporting the new size.
            displayedPatients = (ArrayList<PatientList>) results.values;
            notifyDataSetChanged();
            // The count listener is used as a PatientListFragment and receives the number of shown
            // rows, so it can update its empty-state display.
            if (displayedPatients != null) {
                ((PatientListFragment) countListener).updateEmptyState(displayedPatients.size());
            }
        }
    }

    /**
     * Caches the child views of one inflated row, so binding a recycled row only sets data and
     * listeners. The labels, icons and touch areas are numbered in the same order as the ids they
     * report in getView.
     */
    private static final class ViewHolder {
        private View divider;
        private RelativeLayout containerLayout;
        private ImageView profileImage;
        private TextView nameText;
        private TextView contactText;
        private TextView primaryActionText;
        private TextView secondaryActionText;
        private TextView uniqueIdText;
        private TextView labelOne;
        private TextView labelTwo;
        private TextView labelThree;
        private TextView labelFour;
        private TextView labelFive;
        private AppCompatImageView iconOne;
        private AppCompatImageView iconTwo;
        private AppCompatImageView iconThree;
        private AppCompatImageView iconFour;
        private AppCompatImageView iconFive;
        private RelativeLayout touchAreaOne;
        private RelativeLayout touchAreaTwo;
        private RelativeLayout touchAreaThree;
        private RelativeLayout touchAreaFour;
        private RelativeLayout touchAreaFive;
        private RelativeLayout touchAreaSix;
        private View abhaDivider;
        private TextView abhaText;

        private ViewHolder() {
        }
    }
}
