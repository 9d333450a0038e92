/*
 * Response whose only field, Result, is private with no accessor, and whose wrapper type declares
 * no fields.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteAllPatientResponseModel extends ResponseBaseModel {

    private DeleteAllPatientResponseWrapper Result;

    public class DeleteAllPatientResponseWrapper {


    }
}
