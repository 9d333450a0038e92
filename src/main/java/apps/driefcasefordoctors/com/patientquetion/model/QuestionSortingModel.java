/*
 * Links a question to a doctor with an integer sort position, the same shape as the header sorting
 * model. There are no range or uniqueness checks and no equals or hashCode, so a list can hold
 * duplicate entries.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class QuestionSortingModel {
    String QuestionId, DoctorId;
    int SortOrder;

    public QuestionSortingModel(String questionId, String doctorId, int sortOrder) {
        QuestionId = questionId;
        DoctorId = doctorId;
        SortOrder = sortOrder;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }
}
