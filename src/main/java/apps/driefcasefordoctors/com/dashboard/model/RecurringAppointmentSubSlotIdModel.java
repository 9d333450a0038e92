/*
 * Wraps a single sub-slot id string in a public field that the constructor sets and that can be
 * changed directly or through the setter.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class RecurringAppointmentSubSlotIdModel {
    public RecurringAppointmentSubSlotIdModel(String subslotId) {
        this.SubslotId = subslotId;
    }

    public String getSubslotId() {
        return SubslotId;
    }

    public void setSubslotId(String subslotId) {
        SubslotId = subslotId;
    }

    public String SubslotId;
}
