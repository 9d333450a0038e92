/*
 * Holds one investigation entry: its id, its name and a comment, all set through the constructor.
 * It also has an integer IsFasting that is public and is changed separately.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

public class InvestigationModel {
    private String InvestigationId, Investigation, Comment;
    /**
     * Public and not set by the constructor, so it stays 0 until setFasting is called or the field
     * is written directly.
     */
    public int IsFasting;


    public InvestigationModel(String investigationId, String investigation, String comment) {
        InvestigationId = investigationId;
        Investigation = investigation;
        Comment = comment;
    }

    public String getComment() {
        return Comment;
    }

    public String getInvestigation() {
        return Investigation;
    }

    public String getInvestigationId() {
        return InvestigationId;
    }

    /**
     * Returns an int, not a boolean, despite the is-prefix. Callers compare the result against a
     * number.
     */
    public int isFasting() {
        return IsFasting;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setFasting(int fasting) {
        IsFasting = fasting;
    }

    public void setInvestigation(String investigation) {
        Investigation = investigation;
    }

    public void setInvestigationId(String investigationId) {
        InvestigationId = investigationId;
    }
}
