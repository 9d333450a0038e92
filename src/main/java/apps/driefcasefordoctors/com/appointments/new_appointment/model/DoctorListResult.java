/*
 * Wraps the doctor entries of the doctor-list response; getDoctorList returns the stored list,
 * which is null when the JSON lacks DoctorList.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import java.util.List;

public class DoctorListResult {
    private List<DoctorListWrapper> DoctorList;

    public List<DoctorListWrapper> getDoctorList() {
        return this.DoctorList;
    }

    public void setDoctorList(List<DoctorListWrapper> doctorList) {
        this.DoctorList = doctorList;
    }
}
