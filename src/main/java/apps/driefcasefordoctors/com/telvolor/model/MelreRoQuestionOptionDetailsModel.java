/*
 * Holds one option together with the question it belongs to: answer id, question id and text,
 * option text, quantity and unit as strings, an and/or joiner, and an int Index. The constructor
 * fills every field except Index, and each value has a setter for later changes.
 */
package apps.driefcasefordoctors.com.telvolor.model;

public class MelreRoQuestionOptionDetailsModel {

    String MelreRoPredefinedAnsId;
    String QuestionId;
    String Question;
    String QuestionOption;
    String Quantity;
    String UnitId;
    String Unit;
    /**
     * Stored as given; nothing here limits it to particular values.
     */
    String AndOr;
    /**
     * Not set by the constructor, so it stays 0 until setIndex is called; two options built
     * without setIndex both report index 0.
     */
    int Index = 0;

    /**
     * Arguments are assigned in order; quantity comes before unitId and unit, and since all are
     * strings, swapping them compiles and stores a unit where a quantity is expected.
     */
    public MelreRoQuestionOptionDetailsModel(String melreRoPredefinedAnsId, String questionId, String question, String questionOption, String quantity, String unitId, String unit, String andOr) {
        MelreRoPredefinedAnsId = melreRoPredefinedAnsId;
        QuestionId = questionId;
        Question = question;
        QuestionOption = questionOption;
        Quantity = quantity;
        UnitId = unitId;
        Unit = unit;
        AndOr = andOr;
    }

    public String getAndOr() {
        return AndOr;
    }

    public String getMelreRoPredefinedAnsId() {
        return MelreRoPredefinedAnsId;
    }

    public int getIndex() {
        return Index;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getQuestion() {
        return Question;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public String getQuestionOption() {
        return QuestionOption;
    }

    public String getUnit() {
        return Unit;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setAndOr(String andOr) {
        AndOr = andOr;
    }

    public void setMelreRoPredefinedAnsId(String melreRoPredefinedAnsId) {
        MelreRoPredefinedAnsId = melreRoPredefinedAnsId;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setQuestionOption(String questionOption) {
        QuestionOption = questionOption;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }
}
