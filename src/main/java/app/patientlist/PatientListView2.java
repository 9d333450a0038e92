package app.patientlist;

import apps.driefcasefordoctors.com.base.BaseView;

/**
 * Declares nothing of its own. The presenter casts it to PatientListFragment, so that is the
 * implementation expected.
 */
public interface PatientListView2 extends BaseView {

}
