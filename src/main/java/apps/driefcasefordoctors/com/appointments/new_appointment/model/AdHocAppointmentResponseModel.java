/*
 * Response model on top of ResponseBaseModel whose result is an inner wrapper with no fields, so
 * the parsed result holds no data beyond whether it is present.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AdHocAppointmentResponseModel extends ResponseBaseModel {
    public AdHocAppointmentResponseWrapper result;

    /**
     * A non-static inner class, so each instance belongs to an enclosing response object.
     */
    public class AdHocAppointmentResponseWrapper {
        public AdHocAppointmentResponseWrapper() {
        }
    }

    public AdHocAppointmentResponseWrapper getResult() {
        return this.result;
    }

    public void setResult(AdHocAppointmentResponseWrapper adHocAppointmentResponseWrapper) {
        this.result = adHocAppointmentResponseWrapper;
    }
}
