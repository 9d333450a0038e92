/*
 * Named option with an id, an integer ordering and a flag, built from the name and id only. The
 * ordering starts at 0 and the flag at false until their setters run.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class OptionBean {
    String Name, Id;
    int QuestionTypeOrder = 0;
    boolean IsForQuestionTable = false;

    public OptionBean(String name, String id) {
        Name = name;
        Id = id;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getQuestionTypeOrder() {
        return QuestionTypeOrder;
    }

    /**
     * The boolean accessors drop the "Is" prefix: isForQuestionTable and setForQuestionTable read
     * and write IsForQuestionTable.
     */
    public boolean isForQuestionTable() {
        return IsForQuestionTable;
    }

    public void setForQuestionTable(boolean forQuestionTable) {
        IsForQuestionTable = forQuestionTable;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setQuestionTypeOrder(int questionTypeOrder) {
        QuestionTypeOrder = questionTypeOrder;
    }


}
