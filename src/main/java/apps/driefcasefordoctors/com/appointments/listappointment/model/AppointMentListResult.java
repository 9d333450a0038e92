/*
 * Payload of an appointment-list response: the Appointment rows plus a LastCheckedDtm string.
 * AppointmentModel exposes it as its Result. The list setter stores the given list itself, without
 * copying.
 */
package apps.driefcasefordoctors.com.appointments.listappointment.model;

import java.util.List;

public class AppointMentListResult {
    private List<Appointment> lstAppointmentList;
    private String LastCheckedDtm;

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public List<Appointment> getLstAppointmentList() {
        return lstAppointmentList;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    public void setLstAppointmentList(List<Appointment> lstAppointmentList) {
        this.lstAppointmentList = lstAppointmentList;
    }
}
