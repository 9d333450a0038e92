/*
 * Serializable click callback with three overloads: a PatientList entry with position and flag,
 * position and flag alone, or no arguments.
 */
package app.callbacks2;

import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;

import java.io.Serializable;

public interface PatientClickListener extends Serializable {
    void onItemClick(PatientListResponseModel.PatientList responseModel, int position, int flag);

    void onItemClickListner(int position, int flag);

    void onItemClick();
}
