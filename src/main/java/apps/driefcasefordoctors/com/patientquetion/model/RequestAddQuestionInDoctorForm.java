/*
 * Request carrying a question id, a header id, a doctor id and a selection flag. The strings start
 * as "" and the flag as false, so a request built without setters holds empty ids and an
 * unselected state. The boolean accessors are isSelected and setSelected.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestAddQuestionInDoctorForm extends RequestBaseModel
{

    boolean IsSelected;
    String QuestionId = "", QuestionHeadersId = "", DoctorId = "";

    public String getDoctorId() {
        return DoctorId;
    }

    public String getQuestionHeadersId() {
        return QuestionHeadersId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setQuestionHeadersId(String questionHeadersId) {
        QuestionHeadersId = questionHeadersId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }
}
