/*
 * Holds one SubslotId. AddAppointmentRequestModel keeps a list of these as its SubslotIdList.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment.model;

public class SlotListObject {

    private String SubslotId;

    public String getSubslotId() {
        return SubslotId;
    }

    public void setSubslotId(String SubslotId) {
        this.SubslotId = SubslotId;
    }
}
