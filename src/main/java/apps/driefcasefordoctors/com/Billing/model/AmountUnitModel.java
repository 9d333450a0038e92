/*
 * Holds one amount unit as an id and a label, both strings. The fields are public, so callers can
 * read or replace them directly as well as through the accessors.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class AmountUnitModel {
    public String AmountUnitId;
    public String AmountUnit ;

    public AmountUnitModel(String amountUnitId, String amountUnit) {
        AmountUnitId = amountUnitId;
        AmountUnit = amountUnit;
    }

    public String getAmountUnit() {
        return AmountUnit;
    }

    public String getAmountUnitId() {
        return AmountUnitId;
    }

    public void setAmountUnit(String amountUnit) {
        AmountUnit = amountUnit;
    }

    public void setAmountUnitId(String amountUnitId) {
        AmountUnitId = amountUnitId;
    }
}
