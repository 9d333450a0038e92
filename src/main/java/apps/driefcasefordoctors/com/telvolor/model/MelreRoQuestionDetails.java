/*
 * Holds one question row together with its header and default question, plus a position index, a
 * diet time and a multi-line flag. The constructor sets the identifying ids and texts; the
 * remaining fields start at defaults and change through their setters.
 */
package apps.driefcasefordoctors.com.telvolor.model;

public class MelreRoQuestionDetails
{

    /**
     * The six constructor fields have no setters, so changing a question's ids or texts means
     * building a new instance.
     */
    String Headerid;
    String HeaderName;
    String QuestionId;
    String Question;
    String DefaultQuestionId;
    String DefaultQuestion;
    boolean IsMultiLineText;
    /**
     * index starts at 0 and IsMultiLineText at false until their setters run. DietTimeId and
     * DietTime start empty.
     */
    int index = 0;
    String DietTimeId = "";
    String DietTime = "";

    public MelreRoQuestionDetails(String headerid, String headerName, String questionId, String question, String defaultQuestionId, String defaultQuestion)
    {
        Headerid = headerid;
        HeaderName = headerName;
        QuestionId = questionId;
        Question = question;
        DefaultQuestionId = defaultQuestionId;
        DefaultQuestion = defaultQuestion;
    }

    public String getDefaultQuestion()
    {
        return DefaultQuestion;
    }

    public String getDefaultQuestionId()
    {
        return DefaultQuestionId;
    }

    public String getDietTime()
    {
        return DietTime;
    }

    public String getDietTimeId()
    {
        return DietTimeId;
    }

    public String getHeaderName()
    {
        return HeaderName;
    }

    /**
     * Spelled getHeaderid to match the Headerid field, not getHeaderId as in the other models.
     */
    public String getHeaderid()
    {
        return Headerid;
    }

    public int getIndex()
    {
        return index;
    }

    public String getQuestion()
    {
        return Question;
    }

    public String getQuestionId()
    {
        return QuestionId;
    }

    public boolean isMultiLineText()
    {
        return IsMultiLineText;
    }

    public void setDietTime(String dietTime)
    {
        DietTime = dietTime;
    }

    public void setDietTimeId(String dietTimeId)
    {
        DietTimeId = dietTimeId;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setMultiLineText(boolean multiLineText)
    {
        IsMultiLineText = multiLineText;
    }
}
