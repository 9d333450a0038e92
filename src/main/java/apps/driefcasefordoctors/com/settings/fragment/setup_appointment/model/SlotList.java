/*
 * Holds the SlotModel entries carried by GetAppointmentSlotListResponseModel. The getter returns
 * the stored list itself, or null when it was never set.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import java.util.ArrayList;

public class SlotList {
    public ArrayList<SlotModel> getLstDoctorTimeSlotList() {
        return lstDoctorTimeSlotList;
    }

    public void setLstDoctorTimeSlotList(ArrayList<SlotModel> lstDoctorTimeSlotList) {
        this.lstDoctorTimeSlotList = lstDoctorTimeSlotList;
    }

    private ArrayList<SlotModel> lstDoctorTimeSlotList;
}
