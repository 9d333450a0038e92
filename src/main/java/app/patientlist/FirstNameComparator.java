/*
 * Orders patients by first name with String.compareTo, which is case-sensitive, so "Zoe" sorts
 * before "bob".
 */
package app.patientlist;

import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;

import java.util.Comparator;

final class FirstNameComparator implements Comparator<PatientListResponseModel.PatientList> {
    @Override
    public int compare(PatientListResponseModel.PatientList first, PatientListResponseModel.PatientList second) {
        return first.getFirstName().compareTo(second.getFirstName());
    }
}
