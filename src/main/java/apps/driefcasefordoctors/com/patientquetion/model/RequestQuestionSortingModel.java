/*
 * Carries a doctor id, a doctor form id and two sort-order lists, one for questions and one for
 * headers, as a request body; only the form id has a getter.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class RequestQuestionSortingModel extends RequestBaseModel
{
    String DoctorId = "";

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    String DoctorFormListId = "00000000-0000-0000-0000-000000000000";

    public void setDoctorId(String docotrId)
    {
        DoctorId = docotrId;
    }

    ArrayList<QuestionSortingModel> QuestionSortOrderList = new ArrayList<>();

    /**
     * Takes a raw ArrayList, so element types are not checked on assignment; a list of other
     * objects only fails when an element is read as QuestionSortingModel. The header setter below
     * works the same way.
     */
    public void setQuestionSortOrderList(ArrayList questionSortOrderList)
    {
        QuestionSortOrderList = questionSortOrderList;
    }

    ArrayList<HeaderSortingModel> QuestionHeaderSortOrderList = new ArrayList<>();

    public void setQuestionHeaderSortOrderList(ArrayList questionHeaderSortOrderList)
    {
        QuestionHeaderSortOrderList = questionHeaderSortOrderList;
    }

}
