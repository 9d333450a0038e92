/*
 * Shows the patient queue in a ListView and lets it be searched. setPatients installs one list as
 * both the shown rows and the search source. getView binds each row's token, name, queue time,
 * pending-amount colour, photo and ABHA address, and wires each tappable part to the
 * PatientClickListener with the row position and a view id. The scan badge opens a popup menu
 * whose assign-doctor item is forwarded to the listener, which must be a PatientQueueFragment.
 * PatientFilter builds a matching list on the filter thread and swaps it into patients when it
 * publishes.
 */
package app.adapter;

import app.prescription.callbacks.ObservationUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientQueueModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.util2.AppUtils;
import app.callbacks2.PatientClickListener;
import patientqueue.PatientListItemListener;
import patientqueue.PatientQueueFragment;

import java.util.ArrayList;

public final class PatientQueueAdapter extends BaseAdapter implements Filterable {

    /**
     * Created lazily by getFilter and reused afterwards, so repeated searches share one filter.
     */
    PatientFilter filter;
    /**
     * Rows currently shown; each published filter result replaces this reference.
     */
    private ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> patients = new ArrayList<>();
    /**
     * Source list that searches run against.
     */
    private ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> allPatients = new ArrayList<>();
    private Context context;
    private PatientListItemListener listener;
    /**
     * Glide options shared by every row: the default_user drawable while loading and on error, and
     * a circular crop.
     */
    private final com.bumptech.glide.request.RequestOptions options;
    private PatientClickListener itemClickHandler;
    private Typeface typeface;

    public PatientQueueAdapter(Context context, PatientClickListener itemClickHandler, PatientListItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.options = new com.bumptech.glide.request.RequestOptions();
        this.options.placeholder(R.drawable.default_user);
        this.options.error(R.drawable.default_user);
        this.options.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        this.itemClickHandler = itemClickHandler;
        // Looked up once here and reapplied in getView on each bind.
        this.typeface = EvraVoDoctorApplication.getPrimaryTypeface();
    }

    /**
     * Both fields hold the same list object afterwards, so removePatient and clearPatients also
     * remove from the search source until a filter result replaces patients.
     */
    public final void setPatients(ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> patients) {
        this.patients = patients;
        this.allPatients = patients;
        this.notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when the position is out of range or the list is missing,
     * after logging the stack trace.
     */
    public final ResponsePatientQueueModel.PatientQueueListWrapper.PatientList getPatient(final int position) {
        try {
            return this.patients.get(position);
        } catch (Exception e) {
            String messageLog = "PatientQueueAdapter: getItemModel: Error : " + AppUtils.getStackTraceString(e);
            AppUtils.logInfo(messageLog, "");
        }
        return null;
    }

    /**
     * The filter is built on first use and kept in the field, so later calls return the same
     * instance.
     */
    @Override
    public final Filter getFilter() {
        Filter filter;
        if (this.filter == null) {
            filter = new PatientFilter();
            this.filter = (PatientFilter) filter;
        }
        return this.filter;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        PatientViewHolder holder = new PatientViewHolder();
        View view;
        // Only a freshly inflated row looks up its child views and stores the holder as its tag; a
        // recycled row takes the holder back from that tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_patient_queue, parent, false);
            holder.titleText = view.findViewById(R.id.txt_pat_name_content);
            holder.titleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
            holder.nameText = view.findViewById(R.id.txt_patient_name);
            holder.nameText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
            holder.fullNameText = view.findViewById(R.id.txt_pat_name);
            holder.dateText = view.findViewById(R.id.txt_date);
            holder.tokenText = view.findViewById(R.id.txt_token_no);
            holder.scanLayout = view.findViewById(R.id.scan_layout);
            holder.abhaText = view.findViewById(R.id.txt_abha);
            holder.abhaLayout = view.findViewById(R.id.layout_abha);
            holder.callLayout = view.findViewById(R.id.call_layout);
            holder.profileImage = view.findViewById(R.id.img_profile);
            holder.noteLayout = view.findViewById(R.id.note_layout);
            holder.detailsLayout = view.findViewById(R.id.details_layout);
            holder.reportLayout = view.findViewById(R.id.report_layout);
            holder.recordLayout = view.findViewById(R.id.record_layout);
            holder.chatLayout = view.findViewById(R.id.chat_layout);
            holder.phoneText = view.findViewById(R.id.txt_phone_no_content);
            holder.genderText = view.findViewById(R.id.txt_gender_content);
            holder.ageText = view.findViewById(R.id.txt_age_content);
            holder.dobText = view.findViewById(R.id.txt_dob_content);
            holder.statusText = view.findViewById(R.id.txt_status_content);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PatientViewHolder) view.getTag();
        }
        this.patients.get(position).getTokenNo();
        // A token of 0 hides both the token number and the scan badge; any other token shows the
        // number, and shows the badge only for scan-and-share entries.
        if (this.patients.get(position).getTokenNo() != 0) {
            holder.tokenText.setText("" + this.patients.get(position).getTokenNo());
            holder.tokenText.setVisibility(View.VISIBLE);
            if (this.patients.get(position).isFromScanAndShare()) {
                holder.scanLayout.setVisibility(View.VISIBLE);
            } else {
                holder.scanLayout.setVisibility(View.GONE);
            }
        } else {
            holder.tokenText.setVisibility(View.GONE);
            holder.scanLayout.setVisibility(View.GONE);
        }

        // The patient rides on the badge's tag, so the click handler works on the patient bound at
        // that moment even after the row is recycled.
        holder.scanLayout.setTag(this.patients.get(position));
        holder.scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Object anObjectTag = view.getTag();
                ResponsePatientQueueModel.PatientQueueListWrapper.PatientList patient =
                        (ResponsePatientQueueModel.PatientQueueListWrapper.PatientList) anObjectTag;
                PatientQueueAdapter.this.showPopupMenu(view, patient);
            }
        });

        String patientname = this.patients.get(position).getFirstName() + " " + this.patients.get(position).getLastName();
        holder.fullNameText.setText(patientname);

        // getIsWalkIn is a string; "true" in any letter case prefixes the queue time with "Walk-In
        // - ".
        if (this.patients.get(position).getIsWalkIn().equalsIgnoreCase("true")) {
            String dateTime = "Walk-In - " + this.patients.get(position).getQueueDateTime();
            holder.dateText.setText(dateTime);
        } else {
            holder.dateText.setText(this.patients.get(position).getQueueDateTime());
        }

        // Names of patients with a pending amount are shown in a different colour
        this.patients.get(position).getPendingAmount();
        // The amount arrives as a string: with a dot it is parsed as a double, without one as an
        // int, and null or blank leaves 0. For example "12.50" gives 12.5 and colours the name
        // section_seperator, while "0" gives 0 and keeps normal_text_dark. Text that is not a
        // number makes the parse throw NumberFormatException.
        double pendingPayment = 0;
        if (this.patients.get(position).getPendingAmount() != null && !this.patients.get(position).getPendingAmount().trim().equals("") && this.patients.get(position).getPendingAmount().trim().indexOf(".") != -1) {
            pendingPayment = Double.parseDouble(this.patients.get(position).getPendingAmount().trim());
        } else if (this.patients.get(position).getPendingAmount() != null && !this.patients.get(position).getPendingAmount().trim().equals("") && this.patients.get(position).getPendingAmount().trim().indexOf(".") == -1) {
            pendingPayment = Integer.parseInt(this.patients.get(position).getPendingAmount().trim());
        }

        if (pendingPayment > 0) {
            ObservationUtils.setTextColorRes(context, R.color.section_seperator, holder.fullNameText);
        } else {
            ObservationUtils.setTextColorRes(context, R.color.normal_text_dark, holder.fullNameText);
        }

        // A missing profile link loads the default_user drawable, so a recycled row never keeps
        // the previous patient's photo.
        if (this.patients.get(position).getPatientProfile() != null) {
            com.bumptech.glide.Glide.with(context).load(this.patients.get(position).getPatientProfile())
                    .apply(this.options).into(holder.profileImage);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.default_user)
                    .apply(this.options).into(holder.profileImage);
        }
        holder.nameText.setTypeface(typeface);
        holder.titleText.setTypeface(typeface);
        // The ABHA row shows only when the ABDM setting parses as true, ignoring case, and the
        // patient has a non-blank ABHA address, which is shown trimmed.
        if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null &&
                !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") &&
                Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
            if (this.patients.get(position).getABHAAddress() != null &&
                    !this.patients.get(position).getABHAAddress().trim().equals("")) {
                holder.abhaLayout.setVisibility(View.VISIBLE);
                String trim = this.patients.get(position).getABHAAddress().trim();
                holder.abhaText.setText("ABHA: " + trim);
            } else {
                holder.abhaLayout.setVisibility(View.GONE);
                holder.abhaText.setText("ABHA: NA");
            }
        } else {
            holder.abhaLayout.setVisibility(View.GONE);
            holder.abhaText.setVisibility(View.GONE);
            holder.abhaText.setText("ABHA: NA");
        }

        // Each click handler captures the position of this bind and passes it with a view id, so
        // the receiver tells the tapped part apart by that id; fresh handlers are attached on
        // every bind.
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.txt_pat_name_content);
            }
        });

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.txt_patient_name);
            }
        });
        holder.noteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.note_layout);
            }
        });
        holder.reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.report_layout);
            }
        });
        holder.recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.record_layout);
            }
        });
        holder.chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.chat_layout);
            }
        });
        holder.callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.call_layout);
            }
        });
        // These detail texts report the id of a layout rather than their own: phone as
        // note_layout, gender as report_layout, age as record_layout, date of birth as chat_layout
        // and status as call_layout.
        holder.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.note_layout);
            }
        });
        holder.genderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.report_layout);
            }
        });
        holder.ageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.record_layout);
            }
        });
        holder.dobText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.chat_layout);
            }
        });
        holder.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.call_layout);
            }
        });
        holder.detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PatientQueueAdapter.this.itemClickHandler.onItemClickListner(position, R.id.details_layout);
            }
        });
        return view;
    }

    /**
     * Builds the popup from menu_my_patient with icons forced on; every item click is reported as
     * handled.
     */
    public final void showPopupMenu(final View view,
                                    final ResponsePatientQueueModel.PatientQueueListWrapper.PatientList patient) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_my_patient, popup.getMenu());
        popup.setForceShowIcon(true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                // The listener is cast to PatientQueueFragment, so an adapter built with any other
                // PatientListItemListener throws ClassCastException when this item is chosen.
                if (menuItem.getItemId() == R.id.menu_assign_doctor) {
                    ((PatientQueueFragment) PatientQueueAdapter.this.listener).showAssignDoctorLayout(patient);
                }
                return true;
            }
        });
        popup.show();
    }

    /**
     * Removes under the adapter lock that performFiltering also takes while copying the search
     * source; the redraw runs outside the lock.
     */
    public final void removePatient(int position) {
        synchronized (this) {
            this.patients.remove(position);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Same locking as removePatient; while patients is still the list given to setPatients, this
     * empties the search source as well.
     */
    public final void clearPatients() {
        synchronized (this) {
            this.patients.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Reports 0 when patients is null instead of throwing.
        return this.patients == null ? 0 : this.patients.size();
    }

    @Override
    public final Object getItem(final int index) {
        return this.patients.get(index);
    }

    @Override
    public final long getItemId(final int index) {
        // The position doubles as the id.
        return index;
    }

    /**
     * Static and holds only view references, looked up once per inflated row.
     */
    static final class PatientViewHolder {
        RelativeLayout callLayout;
        RelativeLayout chatLayout;
        RelativeLayout recordLayout;
        RelativeLayout reportLayout;
        RelativeLayout noteLayout;
        RelativeLayout detailsLayout;
        RelativeLayout scanLayout;

        TextView statusText;
        TextView dobText;
        TextView ageText;
        TextView genderText;
        TextView phoneText;
        TextView nameText;
        TextView titleText;
        TextView fullNameText;
        TextView dateText;
        TextView tokenText;
        TextView abhaText;
        AppCompatImageView profileImage;
        View abhaLayout;

    }

    // Matches patients by name, email, mobile number or unique id
    private final class PatientFilter extends Filter {
        PatientFilter() {
        }

        /**
         * Runs on the filter's worker thread. A patient is added at most once, on the first of
         * first name, last name, email, mobile number or trimmed unique id that contains the
         * query, ignoring case; for "ra", a first name "Ravi" matches. The result is a new list,
         * so the search source stays whole.
         */
        @Override
        protected final FilterResults performFiltering(final CharSequence constraint) {
            FilterResults results = new Filter.FilterResults();
            if (constraint != null && constraint.length() > 0) {
                final ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> filterList = new ArrayList<>();
                // Searches a copy taken under the adapter lock, so removals on the UI thread cannot
                // shrink the list during the loop.
                final ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> allPatients;
                synchronized (PatientQueueAdapter.this) {
                    allPatients = new ArrayList<>(PatientQueueAdapter.this.allPatients);
                }
                for (int index = 0; index < allPatients.size(); ++index) {
                    if (allPatients.get(index).getFirstName().toUpperCase().contains(constraint.toString().toUpperCase()) || allPatients.get(index).getLastName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(allPatients.get(index));
                    } else if (allPatients.get(index).getEmail().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(allPatients.get(index));
                    } else if (allPatients.get(index).getMobileNumber().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(allPatients.get(index));
                    } else if (allPatients.get(index).getPatientUniqueId().trim().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(allPatients.get(index));
                    }

                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // Here allPatients is the adapter's field, not the local copy, so an empty or null
                // query shows the search source list itself and later removals act on it directly.
                results.count = allPatients.size();
                results.values = allPatients;
            }
            return results;
        }

        /**
         * Runs on the UI thread; after the swap getPatient and the positions captured by click
         * handlers index into the filtered list.
         */
        @Override
        protected final void publishResults(final CharSequence constraint, final FilterResults results) {
            patients = (ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList>) results.values;
            notifyDataSetChanged();
        }
    }
}
