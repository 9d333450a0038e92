/*
 * Editable state for one answer option of a question. It holds the texts passed to the
 * five-argument constructor, plus the order, the child index, the and/or text, the remarks, and
 * four flags for whether the option is extra, deleted, edited or checked. The no-argument
 * constructor leaves every field at its declared default, so an instance built through setters
 * starts with empty strings, zero ints and only the checked flag true.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class MelreRoQuestionOptionsWithAnsModel {

    String QuestionId = "";
    String OptionId = "";
    String QuestionOption = "";
    String Quantity = "";
    String Unit = "";
    String UnitId = "";
    /**
     * Has no initialiser, so it starts at 0, the same as childIndex.
     */
    int OptionOrder;
    int childIndex = 0;
    String Andor = "";
    boolean IsExtraOption = false;
    /**
     * Only marks the option as deleted; nothing here removes it from any list, so code that shows
     * or sends options has to filter on isDeleted().
     */
    boolean IsDeleted = false;
    boolean IsOptionEdited = false;
    /**
     * The only flag that starts true: a new option counts as checked until setOptionChecked(false)
     * is called.
     */
    boolean IsOptionChecked = true;
    String Remarks = "";

    /**
     * Sets the question ID, option ID, option text, quantity and unit. UnitId, Andor, Remarks and
     * the flags keep their defaults, and a null argument replaces the empty default with null.
     */
    public MelreRoQuestionOptionsWithAnsModel(String questionId, String optionId, String questionOption, String quantity, String unit) {
        QuestionId = questionId;
        OptionId = optionId;
        QuestionOption = questionOption;
        Quantity = quantity;
        Unit = unit;
    }
    public MelreRoQuestionOptionsWithAnsModel()
    {

    }
    public String getAndor() {
        return Andor;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public String getOptionId() {
        return OptionId;
    }

    public int getOptionOrder() {
        return OptionOrder;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public String getQuestionOption() {
        return QuestionOption;
    }

    public String getRemarks() {
        return Remarks;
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

    public boolean isExtraOption() {
        return IsExtraOption;
    }

    public boolean isIsOptionEdited() {
        return IsOptionEdited;
    }

    public boolean isOptionChecked() {
        return IsOptionChecked;
    }

    public void setAndor(String andor) {
        Andor = andor;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setIsExtraOption(boolean extraOption) {
        IsExtraOption = extraOption;
    }

    public void setOptionChecked(boolean optionChecked) {
        IsOptionChecked = optionChecked;
    }

    public void setOptionEdited(boolean optionEdited) {
        IsOptionEdited = optionEdited;
    }

    public void setOptionId(String optionId) {
        OptionId = optionId;
    }

    public void setOptionOrder(int optionOrder) {
        OptionOrder = optionOrder;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setQuestionOption(String questionOption) {
        QuestionOption = questionOption;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }
}
