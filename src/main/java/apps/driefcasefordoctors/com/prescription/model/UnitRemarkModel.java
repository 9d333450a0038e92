/*
 * Holds one unit remark string; the only constructor takes it, so no no-argument constructor
 * exists, and the public field can be changed directly.
 */
package apps.driefcasefordoctors.com.prescription.model;

public class UnitRemarkModel {
    public String getUnitRemark() {
        return unitRemark;
    }

    public void setUnitRemark(String unitRemark) {
        this.unitRemark = unitRemark;
    }

    public UnitRemarkModel(String unitRemark) {
        this.unitRemark = unitRemark;

    }

    public String unitRemark;
}
