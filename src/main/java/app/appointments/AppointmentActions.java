package app.appointments;

import apps.driefcasefordoctors.com.appointments.listappointment.model.Appointment;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;

/**
 * The requests of the appointment calendar screen, as AppointmentPresenter carries them out.
 */
public interface AppointmentActions {
    void loadAppointments(String locationId, String forTheDate);

    void deleteAppointment2(Appointment appointment, int position);

    void loadDoctorsForTimeSlot();

    AppointmentTimingResult loadDoctorTimings(String doctorId, String locationId);
}
