/*
 * Plain holder pairing a unit id with its unit text, both set by the constructor and changeable
 * through setters.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class UnitModel {
    String UnitId = "";
    String Unit = "";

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

    public void setUnit(String unit) {
        Unit = unit;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }
}
