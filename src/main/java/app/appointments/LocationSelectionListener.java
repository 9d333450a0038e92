/*
 * Spinner listener that handles a location choice by storing its id on the fragment, parsing the
 * calendar's selected date again, reloading appointments for that location along with the locally
 * stored list, and asking the presenter for the doctor's timings there. The fragment's fields are
 * written before refreshAppointments and loadDoctorTimings read them, so this order must be kept.
 */
package app.appointments;

import android.view.View;
import android.widget.AdapterView;

import app.util2.AppUtils;
import app.util2.DateUtils;

import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import java.util.ArrayList;
import java.util.Calendar;

final class LocationSelectionListener implements AdapterView.OnItemSelectedListener {
    final AppointmentCalendarFragment owner;
    final ArrayList locations;

    @Override 
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override 
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Any failure, such as a position outside the list or an unparsable date, is swallowed,
        // and fields written before the failure keep their new values.
        try {
            ((LocationResponseModel.LocationList) this.locations.get(i)).getLocationId();
            this.owner.locationId = ((LocationResponseModel.LocationList) this.locations.get(i)).getLocationId();
            AppointmentCalendarFragment appointmentCalendarFragment = this.owner;
            // The calendar adapter's selected date text is parsed with the pattern dd-MM-yyyy.
            appointmentCalendarFragment.selectedDate = DateUtils.parseDate(appointmentCalendarFragment.calendarAdapter.selectedDate, "dd-MM-yyyy");
            AppointmentCalendarFragment fragment = this.owner;
            // refreshAppointments gets the location, a value formatted from the current time and
            // the selected date in yyyy-MM-dd form, and the stored list looked up by location and
            // todayDate.
            fragment.refreshAppointments(fragment.locationId, AppUtils.formatDate(Calendar.getInstance().getTime(), AppUtils.formatDate(this.owner.selectedDate, "yyyy-MM-dd")), MessagesDataSource.getmMessageDataSourceInstance(this.owner.getActivity()).getAppointmentList(this.owner.locationId, this.owner.todayDate));
            AppointmentPresenter presenter = this.owner.presenter;
            String doctorAssistantId = this.owner.doctorAssistantId;
            String locationId = this.owner.locationId;
            DateAdapter calendarAdapter = this.owner.calendarAdapter;
            ((AppointmentPresenter) presenter).loadDoctorTimings(doctorAssistantId, locationId);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Keeps the caller's list object, so positions reported by the spinner must match its order.
     */
    LocationSelectionListener(AppointmentCalendarFragment appointmentCalendarFragment, ArrayList arrayList) {
        this.owner = appointmentCalendarFragment;
        this.locations = arrayList;
    }
}
