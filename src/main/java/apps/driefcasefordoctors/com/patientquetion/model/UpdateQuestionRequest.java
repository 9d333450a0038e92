/*
 * Request body for changing a question, made of its id and new text on top of the base request
 * fields. Both fields start as empty strings until they are set.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class UpdateQuestionRequest extends RequestBaseModel {

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getQuestionName() {
        return QuestionName;
    }

    public void setQuestionName(String questionName) {
        QuestionName = questionName;
    }

    /**
     * Package-private fields. Outside this package they are reached only through the accessors.
     */
    String QuestionId = "";
    String QuestionName = "";
}
