/*
 * Editable option row: option text, quantity, unit name and unit id come from the constructor,
 * while the and/or joiner, predefined answer id, deleted flag and index keep their defaults until
 * their setters are called.
 */
package apps.driefcasefordoctors.com.telvolor.model;

public class MelreRoQuestionOptionModel {

    String Option;
    String Quantity;
    String Unit;
    String UnitId;
    /**
     * Defaults to "and"; only setAndor changes it.
     */
    String Andor = "and";
    /**
     * Empty string rather than null when no predefined answer id has been set.
     */
    String MelreRoPredefinedAnsId = "";
    boolean IsDeleted = false;
    int Index = 0;


    /**
     * Parameter order is option, quantity, unit, unitId, which differs from
     * MelreRoQuestionOptionsModel, where unitId comes before quantity.
     */
    public MelreRoQuestionOptionModel(String option, String quantity, String unit, String unitId) {
        Option = option;
        Quantity = quantity;
        Unit = unit;
        UnitId = unitId;
    }

    public String getAndor() {
        return Andor;
    }

    public String getMelreRoPredefinedAnsId() {
        return MelreRoPredefinedAnsId;
    }

    public int getIndex() {
        return Index;
    }

    public String getOption() {
        return Option;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getUnit() {
        return Unit;
    }

    public String getUnitId() {
        return UnitId;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setAndor(String andor) {
        Andor = andor;
    }

    public void setMelreRoPredefinedAnsId(String melreRoPredefinedAnsId) {
        MelreRoPredefinedAnsId = melreRoPredefinedAnsId;
    }

    public void setIndex(int index) {
        Index = index;
    }

    /**
     * Named setIsDeleted while the getter is isDeleted; both use the same IsDeleted field.
     */
    public void setIsDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setOption(String option) {
        Option = option;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }
}
