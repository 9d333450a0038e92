/*
 * Question with its text, its own id, a parent question id, a parent option id, an option type,
 * header fields, a raw option list and a selection flag. The parent ids and the option type have
 * getters only, so they are fixed at construction; the text, id, header fields, options and flag
 * can be replaced through setters.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import java.util.List;

public class QuetionModel {
    /**
     * Only QuestionHeadersId and HeaderName have initializers here; the other five strings come
     * from the constructor.
     */
    String Quetion, Id, ParentQuetionId, ParentOptionId, OptionType, QuestionHeadersId = "", HeaderName = "";
    /**
     * Raw List that is null until setOptionList runs, so getOptionList can return null.
     */
    List optionList;
    boolean isSelected = false;

    public QuetionModel(String quetion, String id, String parentQuetionId, String parentOptionId, String optionType) {
        Quetion = quetion;
        Id = id;
        ParentQuetionId = parentQuetionId;
        ParentOptionId = parentOptionId;
        OptionType = optionType;


    }

    public String getHeaderName() {
        return HeaderName;
    }

    public String getId() {
        return Id;
    }

    public List getOptionList() {
        return optionList;
    }

    public String getOptionType() {
        return OptionType;
    }

    public String getParentOptionId() {
        return ParentOptionId;
    }

    public String getParentQuetionId() {
        return ParentQuetionId;
    }

    public String getQuestionHeadersId() {
        return QuestionHeadersId;
    }

    public String getQuetion() {
        return Quetion;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setOptionList(List optionList) {
        this.optionList = optionList;
    }

    public void setQuestionHeadersId(String questionHeadersId) {
        QuestionHeadersId = questionHeadersId;
    }

    public void setQuetion(String quetion) {
        Quetion = quetion;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
