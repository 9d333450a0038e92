/*
 * Clinics response adding a ClinicsListResult, read from the JSON key Result, to the base error
 * flag and message.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GetClinicsLocationResponse extends ResponseBaseModel {
    private ClinicsListResult Result;

    public ClinicsListResult getResult() {
        return this.Result;
    }
}
