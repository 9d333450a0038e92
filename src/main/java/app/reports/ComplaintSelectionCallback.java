/*
 * Receives complaint events: a selection, a loaded list response, and the removal or edit of one
 * ComplaintParameterDetail. ComplaintAdapter's delete and edit listeners call the last two
 * methods.
 */
package app.reports;

import apps.driefcasefordoctors.com.models.ComplaintParamListResponse;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;

public interface ComplaintSelectionCallback {
    void onComplaintSelected(ComplaintParameterDetail complaintParameterDetail);

    void onComplaintListLoaded(ComplaintParamListResponse complaintParamListResponse);

    void onComplaintRemove(ComplaintParameterDetail complaintParameterDetail);

    void onComplaintEdit(ComplaintParameterDetail complaintParameterDetail);

}
