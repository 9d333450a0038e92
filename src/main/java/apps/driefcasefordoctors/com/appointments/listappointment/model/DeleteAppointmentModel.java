/*
 * Request model for deleting an appointment. It adds AppointmentId, UpdatedBy and a
 * recurring-series flag to RequestBaseModel's fields.
 */
package apps.driefcasefordoctors.com.appointments.listappointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteAppointmentModel extends RequestBaseModel {
    private String AppointmentId;
    private String UpdatedBy;
    /**
     * The flag is text rather than a boolean and defaults to "false". It is the only field here
     * with a getter, so AppointmentId and UpdatedBy can be set but not read back.
     */
    private String IsDeleteAllRecurringAppointment = "false";

    public String getIsDeleteAllRecurringAppointment() {
        return IsDeleteAllRecurringAppointment;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public void setIsDeleteAllRecurringAppointment(String isDeleteAllRecurringAppointment) {
        IsDeleteAllRecurringAppointment = isDeleteAllRecurringAppointment;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }
}
