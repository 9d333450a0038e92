/*
 * Request carrying a master doctor id and a list of QuestionSortOrderModel pairs that give each
 * question id a position. Both fields are public; the list starts empty and getQuestionOrderList
 * returns that same list, so entries can be added to it directly.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class QuestionOrderRequest extends RequestBaseModel {

    public String MasterDoctorId = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public ArrayList<QuestionSortOrderModel> getQuestionOrderList() {
        return QuestionOrderList;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setQuestionOrderList(ArrayList<QuestionSortOrderModel> questionOrderList) {
        QuestionOrderList = questionOrderList;
    }

    public ArrayList<QuestionSortOrderModel> QuestionOrderList = new ArrayList<>();

}
