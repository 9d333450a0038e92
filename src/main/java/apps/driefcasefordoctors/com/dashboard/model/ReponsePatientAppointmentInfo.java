/*
 * Holds a server reply about one patient appointment. The class extends ResponseBaseModel and adds
 * a private Result of the inner wrapper type. That wrapper carries seven strings: appointment
 * date-time, appointment id, doctor name, location id, number of slots booked, patient id and
 * time-slot id. The wrapper is a non-static inner class, so creating one directly needs an
 * enclosing instance, as in info.new ReponsePatientAppointmentInfoWrapper().
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ReponsePatientAppointmentInfo extends ResponseBaseModel {

    public class ReponsePatientAppointmentInfoWrapper {
        /**
         * No field has a default, so any value that is never set stays null. NoOfSlotBooked is a
         * string and must be parsed before it can be used as a count.
         */
        String AppointmentDateTime;
        String AppointmentId;
        String DoctorName;
        String LocationId;
        String NoOfSlotBooked;
        String PatientId;
        String TimeSlotId;

        public String getAppointmentDateTime() {
            return AppointmentDateTime;
        }

        public String getAppointmentId() {
            return AppointmentId;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public String getLocationId() {
            return LocationId;
        }

        public String getNoOfSlotBooked() {
            return NoOfSlotBooked;
        }

        public String getPatientId() {
            return PatientId;
        }

        public String getTimeSlotId() {
            return TimeSlotId;
        }

        public void setAppointmentDateTime(String appointmentDateTime) {
            AppointmentDateTime = appointmentDateTime;
        }

        public void setAppointmentId(String appointmentId) {
            AppointmentId = appointmentId;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public void setLocationId(String locationId) {
            LocationId = locationId;
        }

        public void setNoOfSlotBooked(String noOfSlotBooked) {
            NoOfSlotBooked = noOfSlotBooked;
        }

        public void setPatientId(String patientId) {
            PatientId = patientId;
        }

        public void setTimeSlotId(String timeSlotId) {
            TimeSlotId = timeSlotId;
        }
    }

    public ReponsePatientAppointmentInfoWrapper getResult() {
        return Result;
    }

    public void setResult(ReponsePatientAppointmentInfoWrapper result) {
        Result = result;
    }

    /**
     * Null until setResult is called, so callers of getResult must check it.
     */
    private ReponsePatientAppointmentInfoWrapper Result;
}
