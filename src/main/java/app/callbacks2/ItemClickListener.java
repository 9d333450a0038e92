/*
 * Callback that receives a clicked MemberList entry together with its checked state.
 */
package app.callbacks2;

import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

public interface ItemClickListener {
    void onItemClick(PatientSearchResponseModel.MemberList responseModel, boolean checked);
}
