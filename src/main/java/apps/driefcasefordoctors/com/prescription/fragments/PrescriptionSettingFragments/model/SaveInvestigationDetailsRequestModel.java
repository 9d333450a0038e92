/*
 * Request body that holds the fields of one investigation detail: its own id, the parent
 * investigation id, title, comment and who created or updated it. It extends the shared request
 * base. The fields are declared at the end of the class but are public. Callers may fill them
 * either directly or through the setters, and both have the same result.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SaveInvestigationDetailsRequestModel extends RequestBaseModel {

    public String getCreatedUpdatedBy() {
        return CreatedUpdatedBy;
    }

    public String getInvestigationComment() {
        return InvestigationComment;
    }

    /**
     * Returns whatever was last assigned; before any assignment this is null, because the class
     * sets no defaults.
     */
    public String getInvestigationDetailsID() {

        return InvestigationDetailsID;
    }

    public String getInvestigationID() {
        return InvestigationID;
    }

    public String getInvestigationTitle() {
        return InvestigationTitle;
    }

    public void setCreatedUpdatedBy(String createdUpdatedBy) {

        CreatedUpdatedBy = createdUpdatedBy;
    }

    public void setInvestigationComment(String investigationComment) {
        InvestigationComment = investigationComment;
    }

    public void setInvestigationDetailsID(String investigationDetailsID) {
        InvestigationDetailsID = investigationDetailsID;
    }

    public void setInvestigationID(String investigationID) {
        InvestigationID = investigationID;
    }

    public void setInvestigationTitle(String investigationTitle) {
        InvestigationTitle = investigationTitle;
    }

    /**
     * All five fields start as null, because the class has no constructor and sets no defaults.
     * Anything the caller does not assign stays null in the request.
     */
    public String InvestigationDetailsID, InvestigationID, CreatedUpdatedBy, InvestigationComment, InvestigationTitle;
}
