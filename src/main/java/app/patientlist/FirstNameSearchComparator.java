/*
 * Sorts search results by first name with the same case-sensitive String.compareTo. Any null first
 * name throws NullPointerException.
 */
package app.patientlist;

import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;

import java.util.Comparator;

final class FirstNameSearchComparator implements Comparator<PatientListResponseModel.PatientList> {
    @Override
    public int compare(PatientListResponseModel.PatientList first, PatientListResponseModel.PatientList second) {
        return first.getFirstName().compareTo(second.getFirstName());
    }
}
