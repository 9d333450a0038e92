/*
 * Holds a location string paired with an enabled flag, both set through the constructor.
 */
package app.appointments;

public final class LocationSelection {
    String location;
    boolean enabled;

    public LocationSelection(String location, boolean enabled) {
        this.location = location;
        this.enabled = enabled;
    }
}
