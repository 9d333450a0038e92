/*
 * Doctor-list response adding a DoctorListResult, read from the JSON key Result, to the base error
 * flag and message.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GetAllDoctorForTimeSlotResponse extends ResponseBaseModel {
    private DoctorListResult Result;

    public DoctorListResult getResult() {
        return this.Result;
    }
}
