/*
 * One section of a PatientFormModel, holding a header id and name with the ordered list of
 * QuestionDetailModel questions under it.
 */
package apps.driefcasefordoctors.com.models;

import java.util.ArrayList;

public class QuetionHeaderModel {
    public String HeaderID = "";
    public String HeaderName = "";


    /**
     * Starts empty; setAlQuestionList replaces the reference and can leave it null.
     */
    public ArrayList<QuestionDetailModel> alQuestionList = new ArrayList<>();

    public ArrayList<QuestionDetailModel> getAlQuestionList() {
        return alQuestionList;
    }

    public String getHeaderID() {
        return HeaderID;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    public void setAlQuestionList(ArrayList<QuestionDetailModel> alQuestionList) {
        this.alQuestionList = alQuestionList;
    }

    public void setHeaderID(String headerID) {
        HeaderID = headerID;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }
}
