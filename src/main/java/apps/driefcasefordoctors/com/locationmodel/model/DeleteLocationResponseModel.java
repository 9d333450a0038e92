/*
 * Models the reply to a delete-location call, whose Result wrapper declares no fields of its own.
 */
package apps.driefcasefordoctors.com.locationmodel.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteLocationResponseModel extends ResponseBaseModel {
    private DeleteLocationResponseWrapper Result;

    public class DeleteLocationResponseWrapper {
    }
}
