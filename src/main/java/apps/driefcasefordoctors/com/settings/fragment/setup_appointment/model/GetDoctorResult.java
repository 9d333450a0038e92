/*
 * Wraps the doctor list. getDoctorList returns the stored list itself, or null if it was never
 * set.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import java.util.ArrayList;

public class GetDoctorResult {


    private ArrayList<GetDoctorModel> DoctorList;

    public ArrayList<GetDoctorModel> getDoctorList() {
        return DoctorList;
    }

    public void setDoctorList(ArrayList<GetDoctorModel> doctorList) {
        DoctorList = doctorList;
    }

}
