/*
 * Backs a list of appointments that has two row kinds: type 0 rows show a doctor-name header, and
 * type 1 rows show a patient card with a photo, a badge, a remark and action buttons. The adapter
 * keeps a full list, which its filter searches, and a visible list, which drives getCount, getItem
 * and getView. setAppointments and the filter replace the visible list, and removeAppointment
 * edits both lists. Button taps are passed to the ResultCallback with the appointment, its
 * position and an action id. The host is cast to AppointmentCalendarFragment to toggle its empty
 * view and to close swiped rows.
 */
package app.appointments;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;

import app.callbacks2.ResultCallback;
import app.prescription.callbacks.ObservationUtils;
import app.util2.AppUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.listappointment.model.Appointment;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppointmentAdapter extends BaseAdapter implements Filterable {
    /**
     * Master list taken from the constructor; the filter searches it and removeAppointment removes
     * from it.
     */
    private ArrayList<Appointment> allAppointments;
    /**
     * Glide options shared by every patient photo: the same placeholder for loading and error, and
     * a circle crop.
     */
    private final com.bumptech.glide.request.RequestOptions imageOptions;
    /**
     * Copy of the last list given to setAppointments.
     */
    private ArrayList<Appointment> newAppointments;
    private ResultCallback clickListener;
    /**
     * Created by getFilter on first use and reused after that.
     */
    private AppointmentFilter appointmentFilter;
    private Context context;
    /**
     * Width given to the constructor; it is applied as the left edge of each patient photo.
     */
    private int layoutWidth;
    private Typeface typeface;
    /**
     * Rows actually shown; every position used by getView, getItem and the click callbacks indexes
     * into this list.
     */
    private ArrayList<Appointment> visibleAppointments;
    /**
     * Cast to AppointmentCalendarFragment when filtering and when rows are swiped, so those paths
     * need that fragment as host.
     */
    private AppointmentView host;

    private final class AppointmentFilter extends Filter {
        @Override 
        protected final Filter.FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString();
            ArrayList<Appointment> filtered;
            // An empty query hands back the full list object itself, not a copy, so the visible
            // and full lists become the same object.
            if (query.isEmpty()) {
                AppointmentAdapter appointmentAdapter = AppointmentAdapter.this;
                filtered = appointmentAdapter.allAppointments;
            } else {
                ArrayList arrayList = new ArrayList();
                Iterator it = AppointmentAdapter.this.allAppointments.iterator();
                while (it.hasNext()) {
                    Appointment appointment = (Appointment) it.next();
                    // If a name, email or number is null, the exception is caught and that
                    // appointment is left out of the result; the search still goes on.
                    try {
                        // Name and email are matched without regard to case by upper-casing both
                        // sides, so "ann" matches "Joanne"; the mobile number is matched exactly
                        // as typed.
                        if (appointment.getPatientName().toUpperCase().contains(query.toUpperCase()) || appointment.getEmail().toUpperCase().contains(query.toUpperCase())) {
                            arrayList.add(appointment);
                        } else if (appointment.getMobileNumber().contains(query)) {
                            arrayList.add(appointment);
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        int level = AppUtils.logLevel;
                    }
                }
                filtered = arrayList;
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = filtered;
            filterResults.count = filtered.size();
            return filterResults;
        }

        @Override 
        protected final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            AppointmentAdapter appointmentAdapter = AppointmentAdapter.this;
            // The filtered list replaces the visible list; a null value skips the empty-view
            // toggle, but the list is still refreshed.
            appointmentAdapter.visibleAppointments = (ArrayList) filterResults.values;
            if (appointmentAdapter.visibleAppointments != null) {
                // Zero matches shows the host's empty view, and any match hides it.
                if (AppointmentAdapter.this.visibleAppointments.size() == 0) {
                    ((AppointmentCalendarFragment) AppointmentAdapter.this.host).showEmptyView(true);
                } else {
                    ((AppointmentCalendarFragment) AppointmentAdapter.this.host).showEmptyView(false);
                }
            }
            AppointmentAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Holds a row's child views so a reused row is filled without further lookups; type 0 rows
     * fill only the title, content row and recurring label, and type 1 rows fill the card fields.
     */
    public final class AppointmentViewHolder {
        TextView appointmentDateText;
        TextView callButton;
        RelativeLayout contentRow;
        TextView detailButton;
        TextView editButton;
        TextView emailButton;
        TextView cancelButton;
        TextView patientNameText;
        ImageView profileImage;
        TextView recurringText;
        TextView remarkText;
        TextView rescheduleButton;
        TextView titleText;

        public AppointmentViewHolder() {
        }
    }

    /**
     * The visible list starts as a copy of the given list, while allAppointments keeps the given
     * list object, so removing from one list object does not remove from the other.
     */
    AppointmentAdapter(Context context, int i, ArrayList<Appointment> arrayList, ResultCallback resultCallback, AppointmentView appointmentView) {
        this.context = context;
        this.layoutWidth = i;
        ArrayList<Appointment> visible = new ArrayList<>();
        this.visibleAppointments = visible;
        this.allAppointments = arrayList;
        visible.addAll(arrayList);
        this.clickListener = resultCallback;
        this.typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        this.host = appointmentView;
        this.imageOptions = new com.bumptech.glide.request.RequestOptions();
        this.imageOptions.placeholder(R.drawable.ic_appointment_patient_placeholder);
        this.imageOptions.error(R.drawable.ic_appointment_patient_placeholder);
        // Together these make every patient photo a circle, with the placeholder shown while
        // loading and on failure.
        this.imageOptions.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
    }

    final void setAppointments(ArrayList<Appointment> arrayList) {
        // The copy is taken first, so passing the visible list itself still works.
        // allAppointments, which the filter searches, is not changed.
        ArrayList<Appointment> copy = new ArrayList<>();
        this.newAppointments = copy;
        copy.addAll(arrayList);
        // The visible list gets a copy of its own, so later removals from it leave newAppointments
        // unchanged.
        this.visibleAppointments = new ArrayList<>(this.newAppointments);
        notifyDataSetChanged();
    }

    public final android.widget.Filter getFilter() {
        if (this.appointmentFilter == null) {
            this.appointmentFilter = new AppointmentFilter();
        }
        return this.appointmentFilter;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        AppointmentViewHolder appointmentViewHolder;
        AppointmentViewHolder newHolder = new AppointmentViewHolder();
        // The appointment is read before any view work, so the position must lie inside the
        // visible list.
        final Appointment appointment = this.visibleAppointments.get(i);
        int viewType = 0;
        // If the type lookup throws, the row is treated as type 0.
        try {
            viewType = getItemViewType(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new row is inflated only when none is handed back for reuse; because getViewTypeCount
        // and getItemViewType describe both kinds, a reused view has the same layout as this row.
        if (view == null) {
            if (viewType == 0) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_appointment_doctor, viewGroup, false);
                newHolder = new AppointmentViewHolder();
                newHolder.titleText = view.findViewById(R.id.appointment_title_text);
                newHolder.contentRow = view.findViewById(R.id.appointment_content_row);
                newHolder.recurringText = view.findViewById(R.id.recurring_text);
                newHolder.contentRow.setFocusable(false);
                newHolder.contentRow.setFocusableInTouchMode(false);
                newHolder.contentRow.setEnabled(false);
            } else if (viewType == 1) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_appointment, viewGroup, false);
                newHolder = new AppointmentViewHolder();
                newHolder.editButton = view.findViewById(R.id.appointment_edit_button);
                newHolder.profileImage = view.findViewById(R.id.appointment_profile_image);
                newHolder.patientNameText = view.findViewById(R.id.patient_name_text);
                newHolder.appointmentDateText = view.findViewById(R.id.badge_text);
                newHolder.contentRow = view.findViewById(R.id.appointment_content_row);
                newHolder.callButton = view.findViewById(R.id.call_button);
                newHolder.emailButton = view.findViewById(R.id.email_button);
                newHolder.cancelButton = view.findViewById(R.id.appointment_cancel_button);
                LinearLayout firstLayout = view.findViewById(R.id.swipe_first_action);
                LinearLayout secondLayout = view.findViewById(R.id.swipe_second_action);
                newHolder.rescheduleButton = view.findViewById(R.id.reschedule_button);
                newHolder.detailButton = view.findViewById(R.id.appointment_detail_button);
                newHolder.remarkText = view.findViewById(R.id.remark_text);
                // Uses the width given to the constructor as the photo's left position.
                newHolder.profileImage.setLeft(this.layoutWidth);
                newHolder.recurringText = view.findViewById(R.id.recurring_text);
                newHolder.editButton.setTypeface(this.typeface);
                newHolder.emailButton.setTypeface(this.typeface);
                newHolder.cancelButton.setTypeface(this.typeface);
                newHolder.callButton.setTypeface(this.typeface);
                newHolder.detailButton.setTypeface(this.typeface);
            }
            view.setTag(newHolder);
            appointmentViewHolder = newHolder;
        } else {
            appointmentViewHolder = (AppointmentViewHolder) view.getTag();
        }
        if (viewType == 0) {
            // Role 1 adds " (M)" after the doctor name; any other role shows the name alone.
            if (appointment.getRole() == 1) {
                appointmentViewHolder.titleText.setText(appointment.getDoctorName() + " (M)");
            } else {
                appointmentViewHolder.titleText.setText(appointment.getDoctorName());
            }
        } else if (viewType == 1) {
            // A trimmed flag of "1" shows the recurring label (0 is VISIBLE); any other value
            // hides it (8 is GONE).
            if (appointment.getIsRecurringAppointment().trim().equals("1")) {
                appointmentViewHolder.recurringText.setVisibility(0);
            } else {
                appointmentViewHolder.recurringText.setVisibility(8);
            }
            appointmentViewHolder.patientNameText.setText(appointment.getPatientName());
            appointmentViewHolder.appointmentDateText.setText(appointment.getAppointmentDateTime());
            com.bumptech.glide.Glide.with(this.context).load(appointment.getPatientProfile()).apply(this.imageOptions).into(appointmentViewHolder.profileImage);
            // Listeners are set again on every bind, so a reused row reports the appointment and
            // position from its latest bind.
            appointmentViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override 
                public final void onClick(View view) {
                    // Edit reports R.id.edit_action rather than its own view id, and reschedule
                    // reports the same id below, so the callback receives the same action for
                    // both.
                    AppointmentAdapter.this.clickListener.onResult(appointment, i, R.id.edit_action);
                }
            });
            appointmentViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override 
                public final void onClick(View view) {
                    AppointmentAdapter.this.clickListener.onResult(appointment, i, R.id.call_button);
                }
            });
            // Cancel, reschedule and detail first close the row's swipe in the host's list and
            // then report; edit, call and email report without closing it.
            appointmentViewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override 
                public final void onClick(View view) {
                    ((AppointmentCalendarFragment) AppointmentAdapter.this.host).binding.swipeList.closeItem(i);
                    AppointmentAdapter.this.clickListener.onResult(appointment, i, R.id.appointment_cancel_button);
                }
            });
            appointmentViewHolder.rescheduleButton.setOnClickListener(new View.OnClickListener() {
                @Override 
                public final void onClick(View view) {
                    ((AppointmentCalendarFragment) AppointmentAdapter.this.host).binding.swipeList.closeItem(i);
                    AppointmentAdapter.this.clickListener.onResult(appointment, i, R.id.edit_action);
                }
            });
            appointmentViewHolder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override 
                public final void onClick(View view) {
                    ((AppointmentCalendarFragment) AppointmentAdapter.this.host).binding.swipeList.closeItem(i);
                    AppointmentAdapter.this.clickListener.onResult(appointment, i, R.id.appointment_detail_button);
                }
            });
            appointmentViewHolder.emailButton.setOnClickListener(new View.OnClickListener() {
                @Override 
                public final void onClick(View view) {
                    AppointmentAdapter.this.clickListener.onResult(appointment, i, R.id.email_button);
                }
            });
            // The remark is shown only for a dummy patient whose remark is not blank, trimmed and
            // wrapped in parentheses: " late " becomes "(late)".
            if (appointment.getRemark().trim().isEmpty() || !appointment.isDummyPatient()) {
                appointmentViewHolder.remarkText.setVisibility(8);
            } else {
                appointmentViewHolder.remarkText.setVisibility(0);
                appointmentViewHolder.remarkText.setText(ObservationUtils.newBuilder("(").append(appointment.getRemark().trim()).append(")").toString());
            }
        }
        return view;
    }

    /**
     * Returns null for a position at or past the end instead of throwing; a negative position
     * still throws.
     */
    final Appointment getAppointmentAt(int i) {
        if (i >= this.visibleAppointments.size()) {
            return null;
        }
        return this.visibleAppointments.get(i);
    }

    /**
     * Removes the first equal element from both lists, so the row disappears whether or not a
     * filter is active.
     */
    public final void removeAppointment(Appointment appointment) {
        this.allAppointments.remove(appointment);
        this.visibleAppointments.remove(appointment);
        notifyDataSetChanged();
    }

    public final int getCount() {
        return this.visibleAppointments.size();
    }

    public final Object getItem(int i) {
        return this.visibleAppointments.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * The type comes from the appointment and must be 0 or 1 to fit the two declared types; any
     * failure, such as a bad position, gives 0.
     */
    public final int getItemViewType(int i) {
        try {
            return this.visibleAppointments.get(i).getType();
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Two layouts: the doctor header (0) and the patient card (1).
     */
    public final int getViewTypeCount() {
        return 2;
    }
}
