/*
 * Declares the single callback that receives the patient list, as a flat list plus a map of lists
 * keyed by string.
 */
package app.patientlist;

import apps.driefcasefordoctors.com.models.MemberDetails;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives the patient list.
 */
public interface PatientListView {

    void setPatientList(ArrayList<MemberDetails> empty, HashMap<String, ArrayList<MemberDetails>> sortedList);

}
