/*
 * Links a question header to a doctor with an integer sort position. Nothing here checks that
 * positions are unique or non-negative. No equals or hashCode is defined, so two models with equal
 * fields still compare as different objects.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class HeaderSortingModel {
    String QuestionHeaderId, DoctorId;
    int SortOrder;

    public HeaderSortingModel(String questionHeaderId, String doctorId, int sortOrder) {
        QuestionHeaderId = questionHeaderId;
        DoctorId = doctorId;
        SortOrder = sortOrder;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getQuestionHeaderId() {
        return QuestionHeaderId;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setQuestionHeaderId(String questionHeaderId) {
        QuestionHeaderId = questionHeaderId;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }
}
