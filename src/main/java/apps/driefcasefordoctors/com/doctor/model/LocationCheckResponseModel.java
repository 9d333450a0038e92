/*
 * Reply that adds one LocationId string to ResponseBaseModel's fields; getLocationId returns null
 * when the reply set none.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class LocationCheckResponseModel extends ResponseBaseModel {

    private String LocationId;

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String LocationId) {
        this.LocationId = LocationId;
    }
}
