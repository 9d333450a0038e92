/*
 * Holds a unit id and name set once by the constructor; there are no setters, though code in the
 * same package can still write the package-private fields.
 */
package apps.driefcasefordoctors.com.telvolor.model;

public class UnitModel {
    String UnitId;
    String Unit;

    public UnitModel(String unitId, String unit) {
        UnitId = unitId;
        Unit = unit;
    }

    public String getUnit() {
        return Unit;
    }

    public String getUnitId() {
        return UnitId;
    }
}
