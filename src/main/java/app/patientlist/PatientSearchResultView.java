package app.patientlist;

import apps.driefcasefordoctors.com.base.BaseView;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

import java.util.List;

/**
 * The two search results the patient list shows. The presenter casts it to PatientListFragment, so
 * that is the implementation expected.
 */
public interface PatientSearchResultView extends BaseView {

    void showMultipleUsersDialog(List<PatientSearchResponseModel.MemberList> lst, String searchString);

    void showAddPatientConfirmDialog(int flag);
}
