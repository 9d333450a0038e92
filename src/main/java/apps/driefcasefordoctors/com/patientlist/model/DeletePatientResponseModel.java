/*
 * Delete response whose nested Result type has no fields and no accessor.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeletePatientResponseModel extends ResponseBaseModel {

    private Result Result;

    class Result {
    }
}
