/*
 * Response with one private Result field and no accessor; its inner wrapper type declares no
 * fields.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeletePatientByIDResponseModel extends ResponseBaseModel {

    private DeleteAllPatientResponseWrapper Result;

    public class DeleteAllPatientResponseWrapper {

    }
}
