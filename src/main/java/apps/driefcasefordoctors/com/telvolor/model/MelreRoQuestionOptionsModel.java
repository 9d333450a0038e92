/*
 * Option entry for a question: an id and option text, unit id, quantity, and/or joiner, an
 * OptionId, a deleted flag and an int sort order. The constructor sets five of these; OptionId
 * starts as "", IsDeleted as false and SortOrder as 0 until set. It carries a unit id but no unit
 * name, unlike MelreRoQuestionOptionModel.
 */
package apps.driefcasefordoctors.com.telvolor.model;

/**
 * Option entry carried in InsertMelreRoQuestionDetailsRequest. Its fields are public, so callers
 * can read and write them without the accessors.
 */
public class MelreRoQuestionOptionsModel {

    /**
     * Parameter order is id, option text, unitId, quantity, andOr; passing quantity and unitId the
     * other way round compiles and is stored without complaint, since both are strings.
     */
    public MelreRoQuestionOptionsModel(String telvoLorDefaultQuestionOptionId, String telvoLorDefaultQuestionOption, String unitId, String quantity, String andOr) {
        TelvoLorDefaultQuestionOptionId = telvoLorDefaultQuestionOptionId;
        TelvoLorDefaultQuestionOption = telvoLorDefaultQuestionOption;
        UnitId = unitId;
        Quantity = quantity;
        AndOr = andOr;
    }

    public String getAndOr() {
        return AndOr;
    }

    public String getTelvoLorDefaultQuestionOption() {
        return TelvoLorDefaultQuestionOption;
    }

    public String getTelvoLorDefaultQuestionOptionId() {
        return TelvoLorDefaultQuestionOptionId;
    }

    public String getOptionId() {
        return OptionId;
    }

    public String getQuantity() {
        return Quantity;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public String getUnitId() {
        return UnitId;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setAndOr(String andOr) {
        AndOr = andOr;
    }

    /**
     * Setter is setDeleted, matching the getter isDeleted but not the field name IsDeleted.
     */
    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setTelvoLorDefaultQuestionOption(String telvoLorDefaultQuestionOption) {
        TelvoLorDefaultQuestionOption = telvoLorDefaultQuestionOption;
    }

    public void setTelvoLorDefaultQuestionOptionId(String telvoLorDefaultQuestionOptionId) {
        TelvoLorDefaultQuestionOptionId = telvoLorDefaultQuestionOptionId;
    }

    public void setOptionId(String optionId) {
        OptionId = optionId;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }

    public boolean IsDeleted;

    public String TelvoLorDefaultQuestionOption;
    /**
     * Only OptionId has an initializer; the others are null until the constructor or a setter
     * assigns them.
     */
    public String OptionId = "", TelvoLorDefaultQuestionOptionId, UnitId, Quantity, AndOr;
    /**
     * Is 0 until setSortOrder is called, because Java zero-initializes int fields and the
     * constructor does not set it.
     */
    public int SortOrder;

}
