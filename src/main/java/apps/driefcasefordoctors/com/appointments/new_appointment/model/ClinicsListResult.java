/*
 * Wraps the location list from a clinics response. The getter returns the stored list itself, and
 * it is null when the JSON has no LocationList key.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import java.util.List;

public class ClinicsListResult {
    private List<LocationListWrapper> LocationList;

    public List<LocationListWrapper> getLocationList() {
        return this.LocationList;
    }

    public void setLocationList(List<LocationListWrapper> locationList) {
        this.LocationList = locationList;
    }
}
