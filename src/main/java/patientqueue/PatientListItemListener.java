/*
 * Callbacks a patient queue row sends: one with the row's patient, position and tapped button, and
 * one with no arguments.
 */
package patientqueue;

import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;

/**
 * Row callbacks of PatientQueueAdapter.
 */
public interface PatientListItemListener {

    void onItemClick(PatientListResponseModel.PatientList patientList, int position, int buttonId);

    void onItemClick();
}
