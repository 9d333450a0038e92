/*
 * Holds the list of PatientHealthModel entries that PatientGetHealthResponse carries as its
 * result.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model;

import java.util.ArrayList;

public class HealthResult {
    private ArrayList<PatientHealthModel> lstHealthType;

    /**
     * Returns the stored list itself, not a copy, and null if it was never set.
     */
    public ArrayList<PatientHealthModel> getLstHealthType() {
        return lstHealthType;
    }

    public void setLstHealthType(ArrayList<PatientHealthModel> lstHealthType) {
        this.lstHealthType = lstHealthType;
    }
}
